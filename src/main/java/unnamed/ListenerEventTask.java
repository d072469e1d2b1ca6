/*
 * One object serves two roles, chosen by mode. As a ListenerSet event, it forwards the controller
 * and value with a Player.Listener to a static controller helper. As a remote session task, it
 * forwards them with an IMediaSession and a sequence number. The listener switch names modes 0, 2,
 * 4, 5 and 10, and the session switch names modes 1, 3, 6, 7 and 8. Each switch sends any unnamed
 * mode to its own default helper.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * 事件分发任务
 *
 * <p>
 * 分发监听器事件，或将调用转换为 IMediaSession 的方法调用
 */
public final class ListenerEventTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {

  /**
   * The mode is stored as given, with no range check.
   */
  public ListenerEventTask(MediaControllerImplBase base, int value, int mode) {
    this.mode = mode;
    this.base = base;
    this.value = value;
  }

  /**
   * 执行事件分发
   *
   * @param listener 执行的监听器
   */
  @Override
  public void invoke(Object listener) {
    // Any mode not matched here, session modes such as 1 included, reaches the default helper, so
    // the helper that runs depends on the object being used in the role its mode was built for.
    switch (mode) {
      case 0:
        MediaControllerImplBase.ٲ(
            base, value, (Player.Listener) listener);
        return;
      case 2:
        MediaControllerImplBase.ڑ(
            base, value, (Player.Listener) listener);
        return;
      case 4:
        MediaControllerImplBase.أ(
            base, value, (Player.Listener) listener);
        return;
      case 5:
        MediaControllerImplBase.ث(base, value, (Player.Listener) listener);
        return;
      case 10:
        MediaControllerImplBase.ט(base, value, (Player.Listener) listener);
        return;
      default:
        MediaControllerImplBase.ل(base, value, (Player.Listener) listener);
    }
  }

  /**
   * 执行方法调用，将当前方法转换为 IMediaSession 调用
   *
   * @param iSession 接口
   * @param seq      序列号
   */
  @Override
  public void run(IMediaSession iSession, int seq) {
    // Unmatched modes, listener modes such as 0 included, go to the default helper.
    switch (mode) {
      case 1:
        MediaControllerImplBase.ٮ(base, value, iSession, seq);
        return;
      case 3:
        MediaControllerImplBase.ش(base, value, iSession, seq);
        return;
      case 6:
        MediaControllerImplBase.ٻ(base, value, iSession, seq);
        return;
      case 7:
        MediaControllerImplBase.ا(base, value, iSession, seq);
        return;
      case 8:
        MediaControllerImplBase.ٺ(base, value, iSession, seq);
        return;
      default:
        MediaControllerImplBase.چ(base, value, iSession, seq);
    }
  }

  public final MediaControllerImplBase base;
  public final int mode;
  public final int value;
}

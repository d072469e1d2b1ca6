package unnamed;

import android.view.View;

import com.evrato.talkmaster.en.model.scene.SceneMsgPlus;
import com.evrato.talkmaster.en.ui.activity.SceneActivity;
import com.evrato.talkmaster.en.ui.activity.TalkerActivity;

import java.util.List;
import java.util.Objects;

/**
 * One listener class serves three buttons; action picks the behaviour: 0 toggles playback, 1
 * closes the scene, any other value opens TalkerActivity.
 */
public final class SceneClickListener implements View.OnClickListener {
    public final int action;
    public final SceneActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SceneActivity sceneActivity = this.activity;
                SceneActivity.Companion companion = SceneActivity.companion;
                Checks.checkNotNullParameter(sceneActivity, "this$0");
                // A selected view marks playback as running, so this click pauses it and clears
                // the selection.
                if (view.isSelected()) {
                    view.setSelected(!view.isSelected());
                    sceneActivity.getViewModel().pause(true);
                    return;
                } else if (sceneActivity.getSceneAdapter().items.size() >= 0) {
                    view.setSelected(!view.isSelected());
                    ScenePlayerViewModel viewModel = sceneActivity.getViewModel();
                    List<SceneMsgPlus> list = viewModel.sceneMessages;
                    // With a null or empty message list the view is still toggled to selected, but
                    // nothing plays and loading is never set.
                    if (!(list == null || list.isEmpty())) {
                        viewModel.loadingState.setValue(Boolean.TRUE);
                        MsgPlayer msgPlayer = viewModel.player;
                        List<SceneMsgPlus> list2 = viewModel.sceneMessages;
                        Checks.checkNotNull(list2);
                        Objects.requireNonNull(msgPlayer);
                        // The queue is replaced only when it differs, so an equal list keeps the
                        // current index.
                        if (!Checks.areEqual(msgPlayer.msgQueue, list2)) {
                            msgPlayer.msgQueue = list2;
                        }
                        // Restarts from the top when the index is at or past the last message,
                        // e.g. 5 messages and index 4 gives 0.
                        if (msgPlayer.msgIndex >= list2.size() - 1) {
                            msgPlayer.msgIndex = 0;
                        }
                        msgPlayer.playMsg(list2.get(msgPlayer.msgIndex));
                        // Looping is enabled only after the first message has been handed to
                        // playMsg.
                        msgPlayer.looping = true;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                SceneActivity sceneActivity2 = this.activity;
                SceneActivity.Companion companion2 = SceneActivity.companion;
                Checks.checkNotNullParameter(sceneActivity2, "this$0");
                sceneActivity2.finish();
                return;
            default:
                SceneActivity sceneActivity3 = this.activity;
                SceneActivity.Companion companion3 = SceneActivity.companion;
                Checks.checkNotNullParameter(sceneActivity3, "this$0");
                // This scene is finished right after starting TalkerActivity, so it is not left on
                // the back stack.
                TalkerActivity.Companion.start$default(TalkerActivity.companion, sceneActivity3, false, false, 6);
                sceneActivity3.finish();
                return;
        }
    }

    public SceneClickListener(SceneActivity sceneActivity, int i) {
        this.action = i;
        this.activity = sceneActivity;
    }
}

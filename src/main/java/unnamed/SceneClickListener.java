/*
 * Routes clicks either to a SceneAdapter row or to SceneActivity, depending on which constructor
 * built it: a non-null adapter sends every click to the adapter branch, and only listeners without
 * one reach the activity branch.
 */
package unnamed;

import android.view.View;

import com.evrato.talkmaster.en.model.scene.SceneMsgPlus;
import com.evrato.talkmaster.en.ui.activity.SceneActivity;
import com.evrato.talkmaster.en.ui.activity.TalkerActivity;
import com.evrato.talkmaster.en.ui.adapters.SceneAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three buttons; action picks the behaviour: 0 toggles playback, 1
 * closes the scene, any other value opens TalkerActivity. Built with an adapter, it serves the
 * controls of a SceneAdapter row: codes 0-3 robot rows and 4-7 user rows, in the same order:
 * translate toggle, play button, play row, read-aloud.
 */
public final class SceneClickListener implements View.OnClickListener {
    public final int action;
    public final SceneActivity activity;
    public final SceneAdapter adapter;
    public final SceneMsgPlus msg;
    public final int position;

    @Override
    public final void onClick(View view) {
        // In the adapter branch, codes 1, 2, 5, 6 and any code outside 0 to 7 go to the play
        // callback; a missing callback makes the click do nothing.
        if (adapter != null) {
            switch (action) {
                case 0:
                case 4:
                    // Flips the row's translation flag, then rebinds only that row so it shows the
                    // change.
                    msg.setOpenTranslate(!msg.getOpenTranslate());
                    adapter.notifyItemChanged(position);
                    return;
                case 3:
                case 7:
                    if (adapter.getOnAudioListener() != null) adapter.getOnAudioListener().invoke(msg, position);
                    return;
                default:
                    if (adapter.getOnPlayClick() != null) adapter.getOnPlayClick().invoke(msg, position);
                    return;
            }
        }
        // Reached only with a null adapter; the activity constructor alone sets the activity, so
        // checkNotNullParameter below throws if the adapter constructor was given a null adapter.
        switch (action) {
            case 0:
                SceneActivity sceneActivity = this.activity;
                SceneActivity.Companion companion = SceneActivity.companion;
                Intrinsics.checkNotNullParameter(sceneActivity, "this$0");
                // A selected button means playing: clearing it and pausing stops playback.
                // Starting needs at least one message in the scene adapter.
                if (view.isSelected()) {
                    view.setSelected(!view.isSelected());
                    sceneActivity.getViewModel().pause(true);
                    return;
                } else if (sceneActivity.getSceneAdapter().getMessages().size() > 0) {
                    view.setSelected(!view.isSelected());
                    ScenePlayerViewModel viewModel = sceneActivity.getViewModel();
                    List<SceneMsgPlus> list = viewModel.sceneMessages;
                    if (!(list == null || list.isEmpty())) {
                        viewModel.loadingState.setValue(Boolean.TRUE);
                        MsgPlayer msgPlayer = viewModel.player;
                        List<SceneMsgPlus> list2 = viewModel.sceneMessages;
                        Intrinsics.checkNotNull(list2);
                        Objects.requireNonNull(msgPlayer);
                        // The queue is replaced only when it does not equal the view model's list,
                        // so the index keeps its place on the same list.
                        if (!Intrinsics.areEqual(msgPlayer.msgQueue, list2)) {
                            msgPlayer.msgQueue = list2;
                        }
                        // Restarts from the top when the index is on or past the last message:
                        // with 5 messages, index 4 resets to 0 while index 3 plays message 3.
                        // looping is set after playMsg is called.
                        if (msgPlayer.msgIndex >= list2.size() - 1) {
                            msgPlayer.msgIndex = 0;
                        }
                        msgPlayer.playMsg(list2.get(msgPlayer.msgIndex));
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
                Intrinsics.checkNotNullParameter(sceneActivity2, "this$0");
                sceneActivity2.finish();
                return;
            default:
                SceneActivity sceneActivity3 = this.activity;
                SceneActivity.Companion companion3 = SceneActivity.companion;
                Intrinsics.checkNotNullParameter(sceneActivity3, "this$0");
                TalkerActivity.Companion.startActivity(sceneActivity3);
                sceneActivity3.finish();
                return;
        }
    }

    /**
     * Activity listener: no adapter, message or row, and position -1.
     */
    public SceneClickListener(SceneActivity sceneActivity, int i) {
        this.action = i;
        this.activity = sceneActivity;
        this.adapter = null;
        this.msg = null;
        this.position = -1;
    }

    /**
     * Same fields as the next constructor, with the first two arguments swapped.
     */
    public SceneClickListener(SceneMsgPlus msg, SceneAdapter adapter, int position, int code) {
        this(adapter, msg, position, code);
    }

    public SceneClickListener(SceneAdapter adapter, SceneMsgPlus msg, int position, int code) {
        this.action = code;
        this.activity = null;
        this.adapter = adapter;
        this.msg = msg;
        this.position = position;
    }
}

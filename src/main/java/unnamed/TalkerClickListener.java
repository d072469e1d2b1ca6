/*
 * Handles clicks across the talker screen. A single listener class serves many buttons, and the
 * case number passed in at construction picks which action runs against the owning TalkerActivity.
 * Actions either navigate (MineActivity, settings, VIP, selection dialogs, leaving), toggle Talker
 * options (keyboard, video, sound, microphone), or drive the conversation (send typed text, stop,
 * disconnect, start talking). Several actions first check the Talker's busy or connection state
 * and show a toast instead of acting. Any case number outside 0 to 18 falls to the default branch,
 * which handles the microphone.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;

import com.brivaza.base.ui.base.VBActivity;
import com.brivaza.base.utils.AndroidKt;
import com.evrato.camera.manager.UserManager;
import com.evrato.talkmaster.en.databinding.ActivityTalkerBinding;
import com.evrato.talkmaster.en.model.talk.AudioManager;
import com.evrato.talkmaster.en.model.talk.Talker;
import com.evrato.talkmaster.en.model.talk.TalkerOption;
import com.evrato.talkmaster.en.ui.activity.MineActivity;
import com.evrato.talkmaster.en.ui.activity.TalkerActivity;
import com.evrato.talkmaster.en.ui.activity.VipActivity;
import com.evrato.talkmaster.en.ui.dialog.SelectLogicDialog;
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TalkerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int caseId;
    /**
     * The screen whose Talker, view binding, view model and navigation helpers the branches use.
     */
    public final TalkerActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean hasText = true;
        switch (this.caseId) {
            case 0: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AndroidKt.startActivity(activity, MineActivity.class);
                return;
            }
            // Cases 1, 8 and 9 all open the settings through the same activity method.
            case 1: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openSettings();
                return;
            }
            case 2: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The order is scroll first, then turn listening back on through the Talker.
                activity.scrollToLatest();
                activity.getTalker().setListenEnabled(true);
                return;
            }
            case 3: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Flips the chat panel's visibility, so visible becomes hidden and hidden becomes
                // visible.
                activity.setChatVisible(!activity.getChatVisible());
                return;
            }
            case 4: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only a connected Talker asks for disconnect confirmation; otherwise the click
                // does nothing.
                if (activity.getTalker().getConnectStatus().isConnected()) {
                    activity.confirmDisconnect();
                    return;
                }
                return;
            }
            case 5: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getTalker().toggleOption(TalkerOption.OptionType.SOFT_KEYBOARD);
                return;
            }
            case 6: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SelectRoleDialog selectRoleDialog = new SelectRoleDialog();
                Lifecycle lifecycle = activity.getLifecycle();
                // The dialog is shown only while the activity is RESUMED. A click in any other
                // lifecycle state is dropped, which avoids a fragment commit after state has been
                // saved.
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    selectRoleDialog.show(activity.getSupportFragmentManager(), "dialog_select_role");
                }
                return;
            }
            case 7: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Scene switching is refused while the Talker is busy or connected, and the toast
                // tells the user to hang up first. Otherwise the logic dialog follows the same
                // RESUMED rule as the role dialog.
                if (activity.getTalker().isBusy() || activity.getTalker().getConnectStatus().isConnected()) {
                    AndroidKt.showToast(activity, "先挂断才能切换场景哦~", false, true);
                    return;
                }
                SelectLogicDialog selectLogicDialog = new SelectLogicDialog();
                Lifecycle lifecycle = activity.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    selectLogicDialog.show(activity.getSupportFragmentManager(), "dialog_select_logic");
                }
                return;
            }
            case 8: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openSettings();
                return;
            }
            case 9: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openSettings();
                return;
            }
            // Hides the tip bar with GONE, so it no longer takes layout space.
            case 10: {
                VBActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityTalkerBinding) activity.getBinding()).llTip.setVisibility(View.GONE);
                return;
            }
            case 11: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Talker talker = activity.getTalker();
                // Cancels the talk logic first and then the audio task. When the Talker has no
                // audio manager, only the logic is cancelled.
                talker.getTalkLogic().cancel();
                AudioManager audioManager = talker.getAudioManager();
                if (audioManager != null) {
                    audioManager.cancelTask();
                }
                // The toast only reports that stopping has begun; nothing here waits for it to
                // finish.
                AndroidKt.showToast(activity, "正在停止...", false, true);
                return;
            }
            case 12: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The chat input's Editable may be null, which is treated the same as blank text.
                Editable text = ((ActivityTalkerBinding) activity.getBinding()).containerChat.etInput.getText();
                if (text != null) {
                    // Worked cases: null text, or text that StringUtils3.isBlank accepts, reaches
                    // the enter-content toast. Non-blank text while the Talker is idle is sent,
                    // the field is cleared and the keyboard is hidden. Non-blank text while the
                    // Talker is busy returns silently and stays in the field.
                    if (StringUtils3.isBlank(text)) {
                        hasText = false;
                    }
                    if (hasText) {
                        if (!activity.getTalker().isBusy()) {
                            // A String copy is sent before the field is cleared, because text
                            // still refers to the field's live Editable.
                            activity.getTalker().sendText(text.toString());
                            ((ActivityTalkerBinding) activity.getBinding()).containerChat.etInput.setText("");
                            AppCompatEditText appCompatEditText = ((ActivityTalkerBinding) activity.getBinding()).containerChat.etInput;
                            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "vb.containerChat.etInput");
                            AndroidKt.hideKeyboard(appCompatEditText);
                            return;
                        }
                        return;
                    }
                }
                AndroidKt.showToast(activity, "请输入内容", false, true);
                return;
            }
            case 13: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 13 and 14 both leave through finishOrGoHome, passing in the activity's own
                // shouldGoHome decision.
                activity.finishOrGoHome(activity.shouldGoHome());
                return;
            }
            case 14: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finishOrGoHome(activity.shouldGoHome());
                return;
            }
            case 15: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserManager instance = UserManager.INSTANCE;
                // The gates run in order and the first failing one wins. Not logged in starts
                // login. Logged in but not VIP opens VipActivity. VIP but the Talker cannot talk
                // shows a wait toast and reloads talk data. Only when all pass is record
                // permission requested with true.
                if (!instance.isLoggedIn()) {
                    activity.login();
                    return;
                } else if (!instance.isVip()) {
                    VipActivity.Companion.startActivity(activity, false);
                    return;
                } else if (!activity.getTalker().canTalk()) {
                    AndroidKt.showToast(activity, "尚未准备好， 请稍后", false, true);
                    // Reloads talk data for the current Talker, passing null as the second
                    // argument.
                    activity.getTalkVm().loadTalkData(activity.getTalker(), null);
                    return;
                } else {
                    activity.requireRecordPermission(true);
                    return;
                }
            }
            case 16: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Asks the view model to reload everything, passing true.
                activity.getTalkVm().loadAll(true);
                return;
            }
            case 17: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getTalker().toggleOption(TalkerOption.OptionType.VIDEO);
                return;
            }
            case 18: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getTalker().toggleOption(TalkerOption.OptionType.SOUND);
                return;
            }
            // Any caseId not matched above, such as 19 or -1, handles the microphone.
            default: {
                TalkerActivity activity = this.activity;
                TalkerActivity.Companion companion = TalkerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Talker talker = activity.getTalker();
                TalkerOption.OptionType optionType = TalkerOption.OptionType.MIC;
                Objects.requireNonNull(talker);
                Intrinsics.checkNotNullParameter(optionType, "type");
                // canUse decides from the Talker's current option. When it refuses, recording
                // permission is requested with false instead of toggling the microphone.
                if (optionType.canUse(talker.getOption())) {
                    activity.getTalker().toggleOption(optionType);
                    return;
                } else {
                    activity.requireRecordPermission(false);
                    return;
                }
            }
        }
    }

    /**
     * The case number is stored as given, and its range is not checked.
     */
    public TalkerClickListener(TalkerActivity talkerActivity, int i) {
        this.caseId = i;
        this.activity = talkerActivity;
    }
}

/*
 * Handles clicks from six controls of a ReadDialog, chosen by kind. Kind 0 starts recording only
 * if the user is logged in, is VIP and holds the microphone permission, asking for whatever is
 * missing. Kind 1 stops recording. Kinds 2 and 3 toggle playback in two modes that share the
 * dialog's useAltPlayerLayout flag, and both refuse while the mic is not IDLE. Kind 4 and the
 * default step to the previous or next message in msgList through the dialog's audio view model.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brivaza.base.ui.dialogs.ConfirmDialog;
import com.brivaza.base.utils.AndroidKt;
import com.brivaza.base.utils.SpanBuilder;
import com.evrato.camera.manager.UserManager;
import com.evrato.talkmaster.en.core.deviceid.DeviceManager;
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus;
import com.evrato.talkmaster.en.ui.activity.VipActivity;
import com.evrato.talkmaster.en.ui.dialog.ReadDialog;
import com.evrato.talkmaster.en.ui.dialog.ReadDialogOneKeyLogin;
import com.evrato.talkmaster.en.ui.dialog.ReadDialogRecordAction;
import com.evrato.talkmaster.en.ui.dialog.ReadDialogRecordPermission;
import com.evrato.talkmaster.en.utils.PermissionXUtils;
import com.evrato.talkmaster.en.vms.AudioReadingVm;
import com.evrato.talkmaster.en.vms.MicState;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ReadDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final ReadDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ReadDialog dialog1 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog1, "this$0");
                UserManager um = UserManager.INSTANCE;
                // The checks run in order: login, then VIP, then permission, so a user who is not
                // logged in never reaches the VIP page.
                if (!um.isLoggedIn()) {
                    DeviceManager deviceManager = DeviceManager.instance;
                    deviceManager.loadDevice(dialog1.requireActivity(), new ReadDialogOneKeyLogin(dialog1));
                } else if (!um.isVip()) {
                    VipActivity.Companion.startActivity(dialog1.requireContext(), false);
                } else {
                    // Any playback is stopped before recording is started or the permission is
                    // requested.
                    dialog1.getAudioVm().stop();
                    // The same action is run directly when the permission is already held, and is
                    // also passed to the permission request below.
                    ReadDialogRecordAction onGranted = new ReadDialogRecordAction(dialog1);
                    if (AndroidKt.hasPermission(dialog1.requireActivity(), "android.permission.RECORD_AUDIO")) {
                        onGranted.invoke();
                    } else {
                        SpanBuilder builder = new SpanBuilder();
                        // Builds the title, "Recording permission explanation", in black at 14sp.
                        builder.appendColor("录音权限说明", Color.BLACK, (int) AndroidKt.spToPx(14), 1);
                        builder.append("\n", null, 0, 1);
                        // The body says the microphone records the user's speech during spoken
                        // practice; its full length is passed as the span end.
                        builder.append("用于在口语训练中， 录制您讲话内容。", null, 0, "用于在口语训练中， 录制您讲话内容。".length());
                        CharSequence msg = builder.build();
                        FragmentManager childFm = dialog1.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFm, "childFragmentManager");
                        // The explanation is shown on the child fragment manager before the
                        // permission request starts.
                        ConfirmDialog.Companion.showTimed(childFm, msg, 4000L, "", 48, null);
                        PermissionXUtils.INSTANCE.requestPermission(dialog1.requireActivity(), "android.permission.RECORD_AUDIO", onGranted, new ReadDialogRecordPermission(onGranted));
                    }
                }
                break;
            }
            case 1: {
                ReadDialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                dialog2.stopRecording();
                break;
            }
            case 2: {
                ReadDialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "this$0");
                // While the mic is not IDLE, a toast asks the user to cancel read-along before
                // playing.
                if (dialog3.getAudioVm().getMicState().getValue() != MicState.IDLE) {
                    AndroidKt.showSuccessToast(dialog3.requireContext(), "请在取消跟读后播放", false, true);
                } else if (dialog3.getAudioVm().isPlaying() && !dialog3.useAltPlayerLayout) {
                    dialog3.getAudioVm().stop();
                } else {
                    dialog3.useAltPlayerLayout = false;
                    dialog3.getAudioVm().play(false);
                }
                break;
            }
            case 3: {
                ReadDialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog4, "this$0");
                if (dialog4.getAudioVm().getMicState().getValue() != MicState.IDLE) {
                    AndroidKt.showSuccessToast(dialog4.requireContext(), "请在取消跟读后播放", false, true);
                } else if (dialog4.getAudioVm().isPlaying() && dialog4.useAltPlayerLayout) {
                    dialog4.getAudioVm().stop();
                } else {
                    dialog4.useAltPlayerLayout = true;
                    if (dialog4.getAudioVm().getCurrentMsg().getValue() != null) {
                        dialog4.getAudioVm().play(true);
                    }
                }
                break;
            }
            case 4: {
                ReadDialog dialog5 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog5, "this$0");
                AudioReadingVm vm = dialog5.getAudioVm();
                List<FragmentMsgPlus> list = dialog5.msgList;
                // Both the message list and the view model must be non-null; otherwise these
                // checks throw before any navigation.
                Intrinsics.checkNotNull(list);
                Objects.requireNonNull(vm);
                boolean canMovePrevious = true;
                int index = list.indexOf(vm.getCurrentMsg().getValue());
                // An index of -1 (current message not in the list) or 0 gives the "already the
                // first sentence" toast and moves nothing; otherwise playback stops and the
                // message before it becomes current.
                if (index <= 0) {
                    canMovePrevious = false;
                } else {
                    vm.stop();
                    vm.setCurrentFragmentMsg(list.get(index - 1));
                }
                if (!canMovePrevious) {
                    AndroidKt.showSuccessToast(dialog5.requireContext(), "已经是第一句了", false, true);
                }
                break;
            }
            default: {
                ReadDialog dialog6 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog6, "this$0");
                AudioReadingVm vm2 = dialog6.getAudioVm();
                List<FragmentMsgPlus> list2 = dialog6.msgList;
                Intrinsics.checkNotNull(list2);
                Objects.requireNonNull(vm2);
                boolean canMoveNext = true;
                int index2 = list2.indexOf(vm2.getCurrentMsg().getValue());
                // Only the last index shows the "already the last sentence" toast. If the current
                // message is missing (index -1), index2 + 1 is 0 and the first message becomes
                // current. If the list is empty, size - 1 is also -1, so the toast is shown
                // instead.
                if (index2 == list2.size() - 1) {
                    canMoveNext = false;
                } else {
                    vm2.stop();
                    vm2.setCurrentFragmentMsg(list2.get(index2 + 1));
                }
                if (!canMoveNext) {
                    AndroidKt.showSuccessToast(dialog6.requireContext(), "已经是最后一句了", false, true);
                }
                break;
            }
        }
    }

    /**
     * The dialog comes first and kind second.
     */
    public ReadDialogClickListener(ReadDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}

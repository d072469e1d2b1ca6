/*
 * Sends every teen-mode switch change through a TeenPasswordDialog instead of applying it
 * directly. The new checked state is compared with TeenUtils.isTeenMode(). If they differ, the
 * dialog's onResult gets the requested state with an apply callback, and its onCancel gets a
 * revert callback that carries the mode from before the click.
 */
package unnamed;

import android.widget.CompoundButton;

import com.evrato.talkmaster.en.ui.activity.TalkerSettingActivity;
import com.evrato.talkmaster.en.ui.activity.TalkerSettingActivity$settingTeenager$2$1;
import com.evrato.talkmaster.en.ui.activity.TalkerSettingActivity$settingTeenager$2$2;
import com.evrato.talkmaster.en.utils.TeenUtils;
import com.evrato.talkmaster.en.utils.TeenUtils$Companion$updateTeenModel$1;
import com.evrato.talkmaster.en.utils.TeenUtils$Companion$updateTeenModel$2;

public final class TeenSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TalkerSettingActivity activity;

    public TeenSwitchListener(TalkerSettingActivity talkerSettingActivity) {
        this.activity = talkerSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TalkerSettingActivity talkerSettingActivity = this.activity;
        int i = TalkerSettingActivity.defaultValue;
        NullChecks.checkParameter(talkerSettingActivity, "this$0");
        TeenUtils teenUtils = TeenUtils.INSTANCE;
        boolean currentTeenMode = TeenUtils.isTeenMode();
        // When the values are equal there is nothing to change, so no dialog is shown, including
        // when the switch is set to the mode already stored.
        if (isChecked != currentTeenMode) {
            TalkerSettingActivity$settingTeenager$2$1 applyChange = new TalkerSettingActivity$settingTeenager$2$1(talkerSettingActivity, isChecked);
            // Captures currentTeenMode at click time, so the revert callback holds the value from
            // before this change.
            TalkerSettingActivity$settingTeenager$2$2 revertChange = new TalkerSettingActivity$settingTeenager$2$2(talkerSettingActivity, currentTeenMode);
            NullChecks.checkParameter(talkerSettingActivity, "context");
            TeenPasswordDialog teenPasswordDialog = new TeenPasswordDialog();
            teenPasswordDialog.onResult = new TeenUtils$Companion$updateTeenModel$1(isChecked, applyChange);
            teenPasswordDialog.onCancel = new TeenUtils$Companion$updateTeenModel$2(revertChange);
            // Shown under the tag updateTeenModel through the fragment manager that the activity's
            // ت() returns.
            teenPasswordDialog.show(talkerSettingActivity.ت(), "updateTeenModel");
        }
    }
}

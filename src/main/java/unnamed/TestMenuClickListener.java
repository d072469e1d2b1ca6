/*
 * Handles clicks on a debug menu: one listener class serves every entry, and the index fixed at
 * construction picks the action in onClick. Most entries launch a screen from the held
 * TestActivity. Others show dialogs, open fragments in a container activity, run a scripted talk
 * test, start a login flow or toast a key value. Every branch first null-checks the activity and
 * then returns, so one action runs per click.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import com.brivaza.base.ui.activity.FragmentContainerActivity;
import com.brivaza.base.ui.base.BaseDialog;
import com.brivaza.base.utils.AndroidKt;
import com.evrato.talkmaster.en.model.talk.Person;
import com.evrato.talkmaster.en.model.talk.TalkLogic;
import com.evrato.talkmaster.en.model.talk.TalkerRole;
import com.evrato.talkmaster.en.moudle.ali.AliLogin;
import com.evrato.talkmaster.en.moudle.video.VConfig;
import com.evrato.talkmaster.en.ui.activity.AboutActivity;
import com.evrato.talkmaster.en.ui.activity.ConfirmDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.InputDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.LoginAgreeDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.PlaceholderDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.ProgressDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.SelectListDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.TalkTestRunnerKt;
import com.evrato.talkmaster.en.ui.activity.UserAgreeDialogSupplier;
import com.evrato.talkmaster.en.ui.activity.FeedbackListActivity;
import com.evrato.talkmaster.en.ui.activity.GuideActivity;
import com.evrato.talkmaster.en.ui.activity.HomeActivity;
import com.evrato.talkmaster.en.ui.activity.MineActivity;
import com.evrato.talkmaster.en.ui.activity.NetDebugActivity;
import com.evrato.talkmaster.en.ui.activity.OrderListActivity;
import com.evrato.talkmaster.en.ui.activity.SceneActivity;
import com.evrato.talkmaster.en.ui.activity.SplashActivity;
import com.evrato.talkmaster.en.ui.activity.TalkerActivity;
import com.evrato.talkmaster.en.ui.activity.TestActivity;
import com.evrato.talkmaster.en.ui.activity.VipActivity;
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog;
import com.evrato.talkmaster.en.ui.fragment.LogicTestFragment;
import com.evrato.talkmaster.en.ui.fragment.TestAudioFragment;

public final class TestMenuClickListener implements View.OnClickListener {
    public final TestActivity activity;
    /**
     * Values 0 to 16 select a specific action; any other value, negative ones included, falls to
     * the default branch.
     */
    public final int index;

    /**
     * The switch has only a default branch, so every index stores the activity the same way; null
     * is not rejected here, but onClick throws on it.
     */
    public TestMenuClickListener(TestActivity testActivity, int i) {
        this.index = i;
        switch (i) {
            default:
                this.activity = testActivity;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        boolean z = false;
        switch (i) {
            case 0: {
                Activity activity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the splash screen and then finishes this test screen, so it is not left in
                // the back stack.
                AndroidKt.startActivity(activity, SplashActivity.class);
                activity.finish();
                return;
            }
            case 1: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, HomeActivity.class);
                return;
            }
            case 2: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                SelectRoleDialog selectRoleDialog = new SelectRoleDialog();
                // show() commits a fragment transaction, which fails once the activity has saved
                // its state; outside RESUMED the click is dropped.
                Lifecycle lifecycle = testActivity.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "activity.lifecycle");
                // Only show the dialog while the activity is in the foreground.
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    selectRoleDialog.show(testActivity.getSupportFragmentManager(), "dialog_select_role");
                }
                return;
            }
            case 3: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                // Calls verify before reading the key; String.valueOf turns a null key into the
                // text "null" instead of throwing.
                VConfig.verify(testActivity);
                AndroidKt.showToast(testActivity, String.valueOf(VConfig.getKey(testActivity)), false, true);
                return;
            }
            case 4: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                // Passes position 0 and seven suppliers, from ConfirmDialogSupplier to
                // UserAgreeDialogSupplier, in that order.
                testActivity.showNextDialog(0, Arrays.<Supplier<BaseDialog<?>>>asList(ConfirmDialogSupplier.INSTANCE, InputDialogSupplier.INSTANCE, LoginAgreeDialogSupplier.INSTANCE, PlaceholderDialogSupplier.INSTANCE, ProgressDialogSupplier.INSTANCE, SelectListDialogSupplier.INSTANCE, UserAgreeDialogSupplier.INSTANCE));
                return;
            }
            case 5: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                Boolean bool = Boolean.FALSE;
                Bundle bundle = new Bundle();
                // bool is Boolean.FALSE and never null, so this block is skipped and z stays
                // false: LogicTestFragment opens with an empty bundle and false.
                if (bool == null) {
                    if (!WindowStyle.Companion.getDEFAULT().getPadding()) {
                        z = true;
                    }
                }
                FragmentContainerActivity.Companion.open(testActivity, LogicTestFragment.class, bundle, z, null);
                return;
            }
            case 6: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                Boolean bool = Boolean.TRUE;
                Bundle bundle = new Bundle();
                // With bool set to Boolean.TRUE the else branch runs, so TestAudioFragment opens
                // with z true, unlike case 5.
                if (bool == null) {
                    if (!WindowStyle.Companion.getDEFAULT().getPadding()) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                FragmentContainerActivity.Companion.open(testActivity, TestAudioFragment.class, bundle, z, null);
                return;
            }
            case 7: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                // lifecycleScope ties the coroutines launched in this scope to the activity and
                // cancels them when it is destroyed.
                TalkLogic talkLogic = new TalkLogic(LifecycleOwnerKt.getLifecycleScope(testActivity));
                ChatModel defaultModel = ChatModel.DEFAULT;
                ChatModel chatModel = ChatModel.GLM4_AIRX;
                TalkerRole talkerRole = new TalkerRole(1L, "翻译器", "Hello, my friend!", "", chatModel, 3000, 6, 500, "", "", 0, false);
                talkerRole.setPrefix("");
                // The role config and the TestTalkLogic log tag are set before runTalkTest gets
                // this logic and the activity.
                talkLogic.setRoleConfig(new PersonRole(talkerRole, new Person("bob", 12, true), false));
                Logger4.setTagEnabled("TestTalkLogic", true);
                TalkTestRunnerKt.runTalkTest(talkLogic, testActivity);
                return;
            }
            case 8: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                // Login is delegated to the activity's member view model, which receives the
                // activity itself.
                testActivity.getMemberViewModel().startOneKeyLogin(testActivity);
                return;
            }
            case 9: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                // Cases 9 to 16 each launch one activity and, unlike case 0, leave this screen
                // open underneath.
                AndroidKt.startActivity(testActivity, OrderListActivity.class);
                return;
            }
            case 10: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, NetDebugActivity.class);
                return;
            }
            case 11: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, TalkerActivity.class);
                return;
            }
            case 12: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, VipActivity.class);
                return;
            }
            case 13: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, MineActivity.class);
                return;
            }
            case 14: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, FeedbackListActivity.class);
                return;
            }
            case 15: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, AboutActivity.class);
                return;
            }
            case 16: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                AndroidKt.startActivity(testActivity, GuideActivity.class);
                return;
            }
            default: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                // Any index outside 0 to 16 lands here and opens SceneActivity with a fixed string
                // and long value.
                SceneActivity.Companion.startActivity(testActivity, "测试", 10086L);
                return;
            }
        }
    }
}

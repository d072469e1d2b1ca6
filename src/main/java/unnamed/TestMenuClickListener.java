package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.brivaza.base.ui.activity.FragmentContainerActivity;
import com.brivaza.base.ui.activity.FragmentContainerActivity$Companion$open$1;
import com.brivaza.base.ui.base.BaseFragment;
import com.brivaza.base.utils.AndroidKt;
import com.evrato.talkmaster.en.model.talk.Person;
import com.evrato.talkmaster.en.model.talk.TalkLogic;
import com.evrato.talkmaster.en.model.talk.TalkerRole;
import com.evrato.talkmaster.en.moudle.ali.AliLogin;
import com.evrato.talkmaster.en.moudle.video.VConfig;
import com.evrato.talkmaster.en.ui.activity.AboutActivity;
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
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$1$1;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$1;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$2;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$3;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$4;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$5;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$6;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$14$list$7;
import com.evrato.talkmaster.en.ui.activity.TestActivity$initView$18$1;
import com.evrato.talkmaster.en.ui.activity.VipActivity;
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog;
import com.evrato.talkmaster.en.ui.fragment.LogicTestFragment;
import com.evrato.talkmaster.en.ui.fragment.TestAudioFragment;

/**
 * One listener serves every test-menu entry, and index selects the action. Any index above 16
 * falls through to the default case.
 */
public final class TestMenuClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final int index;

    /**
     * The switch has only a default case, so the activity is always stored.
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
        // Only cases 5 and 6 read this flag. It decides the status-bar padding extra.
        boolean z = false;
        switch (i) {
            case 0: {
                Activity activity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(activity, "this$0");
                // Splash is started and then the test activity is finished, so Back does not
                // return to it.
                AndroidKt.startActivity(activity, SplashActivity.class, TestActivity$initView$1$1.INSTANCE);
                activity.finish();
                return;
            }
            case 1: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, HomeActivity.class, null, 2);
                return;
            }
            case 2: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                // When the activity is not resumed, the click is dropped and the dialog is never
                // shown.
                BaseDialogFragment selectRoleDialog = new SelectRoleDialog();
                androidx.lifecycle.u5d3 lifecycle = testActivity.ٽ;
                NullChecks.checkExpressionValue(lifecycle, "activity.lifecycle");
                // Only show the dialog while the activity is in the foreground.
                if (lifecycle.ג == Lifecycle.State.RESUMED) {
                    selectRoleDialog.show(testActivity.ت(), "dialog_select_role");
                }
                return;
            }
            case 3: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                // Verification runs first, then the key is shown. String.valueOf turns a null key
                // into the text "null".
                VConfig.verify(testActivity);
                AndroidKt.toast$default(testActivity, String.valueOf(VConfig.getKey(testActivity)), false, false, 6);
                return;
            }
            case 4: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                // Dialogs start at position 0 of a fixed list of seven actions, kept in this
                // order.
                testActivity.showNextDialog(0, CollectionUtils.listOf(new ActionFunction[]{TestActivity$initView$14$list$1.INSTANCE, TestActivity$initView$14$list$2.INSTANCE, TestActivity$initView$14$list$3.INSTANCE, TestActivity$initView$14$list$4.INSTANCE, TestActivity$initView$14$list$5.INSTANCE, TestActivity$initView$14$list$6.INSTANCE, TestActivity$initView$14$list$7.INSTANCE}));
                return;
            }
            case 5: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                Boolean bool = Boolean.FALSE;
                Bundle bundle = new Bundle();
                // bool is always FALSE here, so this branch never runs. The padding flag stays
                // false for LogicTestFragment.
                if (bool == null) {
                    WindowStyle.Companion companion = WindowStyle.Companion;
                    if (!WindowStyle.DEFAULT.immersive) {
                        z = true;
                    }
                }
                BaseFragment.Companion fragmentCompanion = BaseFragment.companion;
                bundle.putBoolean(BaseFragment.Keys.KEY_PADDING_STATUS_BAR.name(), z);
                AndroidKt.startActivity(testActivity, FragmentContainerActivity.class, new FragmentContainerActivity$Companion$open$1(null, bundle, (Class<BaseFragment>) (Class) LogicTestFragment.class));
                return;
            }
            case 6: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                Boolean bool = Boolean.TRUE;
                Bundle bundle = new Bundle();
                // bool is always TRUE, so the else branch sets the flag and TestAudioFragment gets
                // status-bar padding.
                if (bool == null) {
                    WindowStyle.Companion companion = WindowStyle.Companion;
                    if (!WindowStyle.DEFAULT.immersive) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                BaseFragment.Companion fragmentCompanion = BaseFragment.companion;
                bundle.putBoolean(BaseFragment.Keys.KEY_PADDING_STATUS_BAR.name(), z);
                AndroidKt.startActivity(testActivity, FragmentContainerActivity.class, new FragmentContainerActivity$Companion$open$1(null, bundle, (Class<BaseFragment>) (Class) TestAudioFragment.class));
                return;
            }
            case 7: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                // This builds a talk session with a fixed role and person, bound to the activity's
                // lifecycle scope.
                TalkLogic talkLogic = new TalkLogic(LifecycleScopes.getScope(testActivity));
                ChatModel defaultModel = ChatModel.DEFAULT;
                ChatModel chatModel = ChatModel.GLM4_AIRX;
                TalkerRole talkerRole = new TalkerRole(1L, "翻译器", "Hello, my friend!", "", chatModel, 3000, 6, 500, "", "", 0, false);
                talkerRole.prefix = "";
                talkLogic.setRoleConfig(new PersonRole(talkerRole, new Person("bob", 12, true), false, 4));
                // The debug flag is turned on before launch, so it is already set when the
                // coroutine runs.
                DebugFlags.set("TestTalkLogic", true);
                CoroutineBuilders.launch$default(LifecycleScopes.getScope(testActivity), null, null, new TestActivity$initView$18$1(talkLogic, testActivity, null), 3, null);
                return;
            }
            case 8: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                ((AliLogin) testActivity.viewModel.getValue()).startOneKeyLogin(testActivity);
                return;
            }
            case 9: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                // Cases 9 to 16 only open a screen, with no extras.
                AndroidKt.startActivity$default(testActivity, OrderListActivity.class, null, 2);
                return;
            }
            case 10: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, NetDebugActivity.class, null, 2);
                return;
            }
            case 11: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, TalkerActivity.class, null, 2);
                return;
            }
            case 12: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, VipActivity.class, null, 2);
                return;
            }
            case 13: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, MineActivity.class, null, 2);
                return;
            }
            case 14: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, FeedbackListActivity.class, null, 2);
                return;
            }
            case 15: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, AboutActivity.class, null, 2);
                return;
            }
            case 16: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                AndroidKt.startActivity$default(testActivity, GuideActivity.class, null, 2);
                return;
            }
            default: {
                TestActivity testActivity = this.activity;
                int startIndex = TestActivity.START_INDEX;
                NullChecks.checkParameter(testActivity, "this$0");
                // This opens the scene screen with fixed test arguments.
                SceneActivity.companion.startActivity(testActivity, "测试", 10086L);
                return;
            }
        }
    }
}

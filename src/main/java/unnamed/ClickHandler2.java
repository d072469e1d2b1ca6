/*
 * Serves as one click listener shared by many screens, dialogs and view controllers. Each
 * constructor stores a target object and a kind code chosen by the constructor's parameter type.
 * onClick switches on that code, casts target back to that type and runs one action on it. The
 * actions close or navigate screens, dismiss dialogs, check form input before sending a report,
 * advance an intro pager, toggle an agreement checkbox or clear an edit field. Both fields are
 * final and set together, so the code and the target's type stay paired for the handler's whole
 * lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivaza.base.ui.activity.WebViewActivity;
import com.brivaza.base.ui.base.BaseActivity;
import com.brivaza.base.ui.base.BaseDialog;
import com.brivaza.base.ui.base.BaseFragment;
import com.brivaza.base.ui.base.VBActivity;
import com.brivaza.base.ui.dialogs.SelectListDialog;
import com.brivaza.base.utils.AndroidKt;
import com.evrato.camera.manager.UserManager;
import com.evrato.talkmaster.en.App;
import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.core.deviceid.DeviceManager;
import com.evrato.talkmaster.en.databinding.ActivityGuideBinding;
import com.evrato.talkmaster.en.databinding.ActivityOrderListBinding;
import com.evrato.talkmaster.en.databinding.ActivityReportBinding;
import com.evrato.talkmaster.en.moudle.AppConfig;
import com.evrato.talkmaster.en.moudle.HomeManager;
import com.evrato.talkmaster.en.ui.activity.FeedbackActivity;
import com.evrato.talkmaster.en.ui.activity.GuideActivity;
import com.evrato.talkmaster.en.ui.activity.LoginActivity;
import com.evrato.talkmaster.en.ui.activity.OrderListActivity;
import com.evrato.talkmaster.en.ui.activity.ReportActivity;
import com.evrato.talkmaster.en.ui.activity.ReportVM;
import com.evrato.talkmaster.en.ui.activity.SessionRecordActivity;
import com.evrato.talkmaster.en.ui.activity.SplashActivity;
import com.evrato.talkmaster.en.ui.activity.VipActivity;
import com.evrato.talkmaster.en.ui.dialog.PayChannelDialog;
import com.evrato.talkmaster.en.ui.dialog.SelectLogicDialog;
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog;
import com.evrato.talkmaster.en.ui.fragment.home.ZoneFragment;
import com.evrato.talkmaster.en.ui.viewcontroller.OptionEditTextAreaController;
import com.evrato.talkmaster.en.ui.viewcontroller.OptionEditTextController;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler2 implements View.OnClickListener {
    // selects which click behaviour runs for the stored target
    public final int kind;
    /**
     * The object the click acts on; its runtime type must match the cast made in the case for
     * kind, or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Runs synchronously in the click callback; each branch performs at most one action and then
     * leaves the method.
     */
    @Override
    public final void onClick(View view) {
        // Kinds 3 to 19 are matched explicitly. Only the OptionEditTextController constructor sets
        // 20, and it reaches the default branch.
        switch (this.kind) {
            case 3: {
                Activity activity = (WebViewActivity) this.target;
                int defaultIndex = WebViewActivity.DEFAULT_INDEX;

                // Intrinsics.checkNotNullParameter throws a NullPointerException when target is
                // null, so a handler built with null fails on its first click rather than later
                // inside the action; every case repeats this check.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Closes the web view screen directly, the same action case 12 takes for the
                // session record screen.
                activity.finish();
                return;
            }
            case 4: {
                Activity activity = (BaseActivity) this.target;
                boolean restartHandled = BaseActivity.Companion.getRestartHandled();

                Intrinsics.checkNotNullParameter(activity, "this$0");


                activity.finish();
                return;
            }
            case 5: {
                Fragment fragment = (BaseFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Goes through onBackPressed rather than finish, so the host activity's own back
                // handling decides what closes; requireActivity throws IllegalStateException if
                // the fragment is no longer attached.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 6: {
                BaseDialog2 dialog = (SelectListDialog) this.target;
                SelectListDialog.Companion companion = SelectListDialog.Companion;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // Closes the list dialog through dismissInternal, unlike the dialogs in cases 14
                // to 16, which use safeDismiss.
                dialog.dismissInternal(false, false);
                return;
            }
            case 7: {
                FeedbackActivity activity = (FeedbackActivity) this.target;
                int requestFlag = FeedbackActivity.REQUEST_FLAG;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The send runs directly only when a user is logged in. Otherwise the device is
                // loaded first and the callAfterLogin callback takes over.
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    DeviceManager.instance.loadDevice(activity, new FeedbackActivity.CallAfterLogin(activity));
                    return;
                } else {
                    activity.send();
                    return;
                }
            }
            case 8: {
                GuideActivity activity = (GuideActivity) this.target;
                int initialFlag = GuideActivity.INITIAL_FLAG;

                Intrinsics.checkNotNullParameter(activity, "this$0");


                // Pages are indexed from 0, so with three intros, items 0 and 1 move to the next
                // page and item 2, the last one, runs the finishing branch below.
                if (((ActivityGuideBinding) activity.getBinding()).viewPager.getCurrentItem() < activity.getIntros().size() - 1) {
                    ((ActivityGuideBinding) activity.getBinding()).viewPager.setCurrentItem(((ActivityGuideBinding) activity.getBinding()).viewPager.getCurrentItem() + 1);
                } else {
                    // The guide flag is stored before any navigation; commit writes synchronously,
                    // so the flag is saved by the time the next screen is chosen and this one
                    // finishes.
                    SharedPreferences.Editor edit = App.AppHolder.INSTANCE.getSettings().getPrefs().getSp().edit();
                    edit.putBoolean("OPERATE_GUIDE", true);
                    edit.commit();


                    // The VIP screen opens only when the config asks for direct entry and the user
                    // is not VIP; every other combination goes to home.
                    if (AppConfig.instance.isDirectEnterVip() && !UserManager.INSTANCE.isVip()) {
                        VipActivity.Companion.startActivity(activity, true);
                    } else {
                        HomeManager.instance.startHome(activity);
                    }
                    // Finishing after either start removes the guide from the back stack, so
                    // pressing back on the next screen does not return to it.
                    activity.finish();
                    return;
                }
                return;
            }
            case 9: {
                LoginActivity activity = (LoginActivity) this.target;

                int defaultCode = LoginActivity.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The warning toast is shown unconditionally; this case reads no input and never
                // checks the code itself.
                AndroidKt.showWarningToast(activity, "请输入正确的验证码", false, false);

                return;
            }
            case 10: {
                VBActivity activity = (OrderListActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ((ActivityOrderListBinding) activity.getBinding()).refreshLayout.setVisibility(View.VISIBLE);
                ((ActivityOrderListBinding) activity.getBinding()).layoutNodata.getRoot().setVisibility(View.GONE);
                ((ActivityOrderListBinding) activity.getBinding()).refreshLayout.autoRefresh();
                return;
            }
            case 11: {
                ReportActivity activity = (ReportActivity) this.target;

                int defaultFlag = ReportActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(activity, "this$0");


                String info = ((ActivityReportBinding) activity.getBinding()).etInfo.getText().toString();
                String reason = ((ActivityReportBinding) activity.getBinding()).etReportReason.getText().toString();

                // The reason is checked before the info, so when both fail the check only the
                // reason message appears; both messages go through showSuccessToast.
                if (StringUtils3.isBlank(reason)) {
                    AndroidKt.showSuccessToast(activity, "请填写举报原因， 方便我们尽快把违规信息拦截");
                } else if (StringUtils3.isBlank(info)) {
                    AndroidKt.showSuccessToast(activity, "请您描述一下举报问题");
                } else {
                    ReportVM viewModel = activity.getViewModel();
                    // The address is not validated and may be empty. report() shows loading
                    // before its coroutine starts, so it covers the whole report request.
                    String address = ((ActivityReportBinding) activity.getBinding()).etFeedbackAddress.getText().toString();
                    viewModel.report(info, reason, address);
                }
                return;
            }
            case 12: {
                Activity activity = (SessionRecordActivity) this.target;

                SessionRecordActivity.Companion companion = SessionRecordActivity.Companion;


                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.finish();
                return;
            }

            case 13: {
                SplashActivity activity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // While checking is true a tap only shows a toast; prepareEnterMain runs only on a
                // tap after checking has ended, so taps during loading never start entry early.
                if (activity.getChecking()) {
                    AndroidKt.showSuccessToast(activity, "正在加载数据， 请稍后");
                    return;
                } else {
                    activity.prepareEnterMain();
                    return;
                }
            }

            case 14: {
                BaseDialog dialog = (PayChannelDialog) this.target;
                int defaultValue = PayChannelDialog.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // safeDismiss closes the pay channel dialog; cases 15 and 16 do the same for the
                // logic and role dialogs.
                dialog.safeDismiss();
                return;
            }

            case 15: {
                BaseDialog dialog = (SelectLogicDialog) this.target;
                int defaultIndex = SelectLogicDialog.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                dialog.safeDismiss();
                return;
            }

            case 16: {
                BaseDialog dialog = (SelectRoleDialog) this.target;
                int defaultIndex = SelectRoleDialog.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                dialog.safeDismiss();
                return;
            }

            case 17: {
                ZoneFragment fragment = (ZoneFragment) this.target;
                int defaultIndex = ZoneFragment.defaultIndex;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Requests the category with the fixed argument 51 again through the fragment's
                // view model.
                fragment.getViewModel().getCategory(51);
                return;
            }
            case 18: {
                LoginAgreementPresenter presenter = (LoginAgreementPresenter) this.target;

                Intrinsics.checkNotNullParameter(presenter, "this$0");

                // The flag is flipped first and then read back, so the icon always matches the new
                // state: false becomes true and shows the checked drawable.
                presenter.setAgreed(!presenter.getAgreed());
                int resId = presenter.getAgreed() ? R.drawable.svg_checkbox_checked : R.drawable.svg_checkbox_uncheck;
                presenter.getBinding().cbAgree.setImageResource(resId);
                return;
            }
            case 19: {
                OptionEditTextAreaController controller = (OptionEditTextAreaController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");

                controller.getBinding().etOptionValue.setText("");
                // break leaves the switch and the method then ends, so this behaves like the
                // return in the other cases.
                break;
            }

            default: {
                // Clears the field to an empty string, the same action case 19 takes for the text
                // area controller.
                OptionEditTextController controller = (OptionEditTextController) this.target;

                Intrinsics.checkNotNullParameter(controller, "this$0");

                controller.getBinding().etOptionValue.setText("");
                return;
            }

        }
    }

    /**
     * Each constructor pairs its target with one kind; the constructors are not listed in kind
     * order, so match a kind to its case by the number, not by position.
     */
    public ClickHandler2(OptionEditTextController optionEditTextController) {
        this.kind = 20;
        this.target = optionEditTextController;
    }

    public ClickHandler2(LoginAgreementPresenter loginAgreementPresenter) {
        this.kind = 18;
        this.target = loginAgreementPresenter;
    }

    public ClickHandler2(WebViewActivity activity2) {
        this.kind = 3;
        this.target = activity2;
    }

    /**
     * Java picks a constructor by the argument's static type, so a subclass held in a
     * BaseActivity-typed variable gets kind 4 rather than any kind its own constructor would set.
     */
    public ClickHandler2(BaseActivity baseActivity) {
        this.kind = 4;
        this.target = baseActivity;
    }

    public ClickHandler2(BaseFragment baseFragment) {
        this.kind = 5;
        this.target = baseFragment;
    }

    public ClickHandler2(SelectListDialog selectListDialog) {
        this.kind = 6;
        this.target = selectListDialog;
    }

    public ClickHandler2(FeedbackActivity feedbackActivity) {
        this.kind = 7;
        this.target = feedbackActivity;
    }

    public ClickHandler2(GuideActivity guideActivity) {
        this.kind = 8;
        this.target = guideActivity;
    }

    public ClickHandler2(LoginActivity loginActivity) {
        this.kind = 9;
        this.target = loginActivity;
    }

    public ClickHandler2(OrderListActivity orderListActivity) {
        this.kind = 10;
        this.target = orderListActivity;
    }

    public ClickHandler2(ReportActivity reportActivity) {
        this.kind = 11;
        this.target = reportActivity;
    }

    public ClickHandler2(SessionRecordActivity sessionRecordActivity) {
        this.kind = 12;
        this.target = sessionRecordActivity;
    }

    public ClickHandler2(SplashActivity splashActivity) {
        this.kind = 13;
        this.target = splashActivity;
    }

    public ClickHandler2(PayChannelDialog payChannelDialog) {
        this.kind = 14;
        this.target = payChannelDialog;
    }

    public ClickHandler2(SelectLogicDialog selectLogicDialog) {
        this.kind = 15;
        this.target = selectLogicDialog;
    }

    public ClickHandler2(SelectRoleDialog selectRoleDialog) {
        this.kind = 16;
        this.target = selectRoleDialog;
    }

    public ClickHandler2(ZoneFragment zoneFragment) {
        this.kind = 17;
        this.target = zoneFragment;
    }

    public ClickHandler2(OptionEditTextAreaController optionEditTextAreaController) {
        this.kind = 19;
        this.target = optionEditTextAreaController;
    }
}

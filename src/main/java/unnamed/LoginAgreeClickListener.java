/*
 * Handles a click on one of two login actions in LoginActivity, gated by whether the agreement
 * presenter reports acceptance. Kind 0 opens WxLoginFragment and any other kind submits the login
 * through the activity. When agreement is missing, either branch shows a LoginAgreeDialog tagged
 * "login_agree" instead. That dialog's confirm callback is a WxLoginAction or SubmitAction built
 * on the same activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evrato.talkmaster.en.ui.activity.LoginActivity;
import com.evrato.talkmaster.en.ui.dialog.LoginAgreeDialog;
import com.evrato.talkmaster.en.ui.fragment.WxLoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAgreeClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginAgreementPresenter agreeController;
    public final LoginActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other kind value takes the submit branch, not
        // just 1.
        switch (this.kind) {
            case 0:
                LoginAgreementPresenter loginAgreementPresenter = this.agreeController;
                LoginActivity loginActivity = this.activity;
                int i = LoginActivity.DEFAULT_CODE;
                // These checks throw if either captured reference is null, before any UI work
                // happens.
                Intrinsics.checkNotNullParameter(loginAgreementPresenter, "$agreeController");
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Agreement already given: skip the dialog and show the fragment straight through
                // the activity's support fragment manager.
                if (loginAgreementPresenter.getAgreed()) {
                    FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    WxLoginFragment.Companion.show(supportFragmentManager);
                    return;
                }
                // Not yet agreed: the fragment launch is deferred to the dialog's confirm
                // callback.
                LoginAgreeDialog loginAgreeDialog = new LoginAgreeDialog();
                loginAgreeDialog.setOnConfirm(new LoginActivity.WxLoginAction(loginActivity));
                loginAgreeDialog.show(loginActivity.getSupportFragmentManager(), "login_agree");
                return;
            default:
                LoginAgreementPresenter loginAgreementPresenter2 = this.agreeController;
                LoginActivity loginActivity2 = this.activity;
                int i2 = LoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginAgreementPresenter2, "$agreeController");
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                // Same gate on the submit path: an agreed user submits at once.
                if (loginAgreementPresenter2.getAgreed()) {
                    loginActivity2.submitLogin();
                    return;
                }
                LoginAgreeDialog loginAgreeDialog2 = new LoginAgreeDialog();
                // The confirm callback carries the submit step, so submission waits for the user
                // to confirm.
                loginAgreeDialog2.setOnConfirm(new LoginActivity.SubmitAction(loginActivity2));
                loginAgreeDialog2.show(loginActivity2.getSupportFragmentManager(), "login_agree");
                return;
        }
    }

    /**
     * kind is passed last; pass 0 for the fragment path and any other value for direct submit.
     */
    public LoginAgreeClickListener(LoginAgreementPresenter agreeController, LoginActivity activity, int kind) {
        this.kind = kind;
        this.agreeController = agreeController;
        this.activity = activity;
    }
}

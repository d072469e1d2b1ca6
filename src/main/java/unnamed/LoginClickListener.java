/*
 * Turns a click into a failed login result passed to the login object. Kind 0 sends code 10001 and
 * any other kind sends 10002, both with an empty message and null for the other two arguments.
 */
package unnamed;

import android.view.View;

import com.brivaza.base.bean.Rest;
import com.evrato.talkmaster.en.moudle.ali.AliLogin;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final AliLogin login;

    public LoginClickListener(AliLogin aliLogin, int n) {
        this.kind = n;
        this.login = aliLogin;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        if (n != 0) {
            AliLogin aliLogin = this.login;
            Intrinsics.checkNotNullParameter(aliLogin, "this$0");
            // Both branches go through the same handleLoginResult call, so only the numeric code
            // tells them apart.
            aliLogin.handleLoginResult(Rest.Companion.failure(null, 10002, "", null));
            return;
        }
        AliLogin aliLogin = this.login;
        Intrinsics.checkNotNullParameter(aliLogin, "this$0");
        aliLogin.handleLoginResult(Rest.Companion.failure(null, 10001, "", null));
    }
}

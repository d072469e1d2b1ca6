/*
 * Handles a dialog button for the web payment activity, with kind choosing one of three outcomes,
 * and every branch dismisses the dialog before acting. Kind 0 reports success, kind 1 reloads the
 * stored payment URL, and any other value reports failure with a fixed message.
 */
package unnamed;

import android.content.DialogInterface;

import com.evrato.talkmaster.en.ui.activity.AlipayWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlipayDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlipayWebActivity activity;

    public AlipayDialogClickListener(AlipayWebActivity alipayWebActivity, int n) {
        this.kind = n;
        this.activity = alipayWebActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                AlipayWebActivity webActivity = this.activity;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                dialog.dismiss();
                webActivity.sendFailureResult("\u653e\u5f03\u652f\u4ed8");
            } else {
                AlipayWebActivity webActivity = this.activity;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                dialog.dismiss();
                // payUrl must be set before a kind 1 click arrives; if it is still null, the
                // Kotlin uninitialized-property exception is thrown and the page is not reloaded,
                // although the dialog is already dismissed.
                String payUrl = webActivity.payUrl;
                if (payUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payUrl");
                    throw null;
                }
                webActivity.loadPayUrl(payUrl);
            }
        } else {
            AlipayWebActivity webActivity = this.activity;
            Intrinsics.checkNotNullParameter(webActivity, "this$0");
            dialog.dismiss();
            webActivity.sendSuccessResult();
        }
    }
}

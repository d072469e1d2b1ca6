/*
 * When any dialog button is clicked, cancels the dialog held by the owning DialogHost and clears
 * that field, so a click when no dialog is held does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final DialogHost owner;

    public DialogCancelListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        Dialog dialog = owner.dialog;
        if (dialog != null) {
            dialog.cancel();
            owner.dialog = null;
        }
    }
}

/*
 * Supplies a dialog for a fragment built on BaseDialog2: a dialog preset in the public dialog
 * field wins, otherwise a plain AlertDialog is created once and reused. Cancellation goes to an
 * optional listener, and show simply defers to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class AlertDialogFragment extends BaseDialog2 {
   /**
    * When set before onCreateDialog runs, this dialog is returned as is and exposedDialog is never
    * touched.
    */
   public Dialog dialog;
   public DialogInterface.OnCancelListener onCancelListener;
   public Dialog exposedDialog;

   public AlertDialogFragment() {
   }

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      // Read into a local so the null check and the call see the same listener; with none set, a
      // cancel is ignored.
      DialogInterface.OnCancelListener listener = onCancelListener;
      if (listener != null) {
         listener.onCancel(dialogInterface);
      }

   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = this.dialog;
      if (dialog == null) {
         // Only the fallback path clears the superclass's showsDialog flag; a preset dialog leaves
         // it as it was.
         super.showsDialog = false;
         if (exposedDialog == null) {
            Context context = getContext();
            // Throws NullPointerException when the fragment has no context, for example before it
            // is attached.
            Objects.requireNonNull(context, "null reference");
            Dialog dialog2 = new AlertDialog.Builder(context).create();
            // Cached, so later onCreateDialog calls return this same AlertDialog instead of
            // building another.
            exposedDialog = dialog2;
         }

         dialog = exposedDialog;
      }

      return dialog;
   }

   @Override
   public void show(FragmentManager fragmentManager, String string) {
      super.show(fragmentManager, string);
   }
}

/*
 * Holds the views of the dialog_teen_psw layout: a password EditText, a title, and cancel and
 * confirm texts, under a LinearLayout root. inflate checks for each of the four children in turn
 * and only then calls the constructor, which stores all of them. If a child is missing, inflate
 * stops at that child and throws with its resource name. getRoot gives back the root view that
 * callers add to or show in a dialog.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogTeenPswBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only editable view in this binding; reading the typed password goes through this field.
   */
  @NonNull
  public final EditText editDialogPsw;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogPswTitle;

  @NonNull
  public final TextView tvDialogSure;

  public DialogTeenPswBinding(@NonNull LinearLayout rootView, @NonNull EditText editDialogPsw,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogPswTitle,
      @NonNull TextView tvDialogSure) {
    this.rootView = rootView;
    this.editDialogPsw = editDialogPsw;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogPswTitle = tvDialogPswTitle;
    this.tvDialogSure = tvDialogSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.dialog_teen_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // Example: a missing tv_dialog_sure is reported even when the other three were found.
    missingId: {
      id = R.id.edit_dialog_psw;
      EditText editDialogPsw = ScopeProvider.findChildViewById(root, id);
      if (editDialogPsw == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ScopeProvider.findChildViewById(root, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_psw_title;
      TextView tvDialogPswTitle = ScopeProvider.findChildViewById(root, id);
      if (tvDialogPswTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      TextView tvDialogSure = ScopeProvider.findChildViewById(root, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching rootView's type.
      return new DialogTeenPswBinding((LinearLayout) root, editDialogPsw, tvDialogCancel,
          tvDialogPswTitle, tvDialogSure);
    }
    // getResourceName gives the full resource name, so the message tells which entry is absent
    // from the layout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the dialog_vip_agree layout: cancel and confirm texts, a close image and a
 * message text, under a ConstraintLayout root. The three-argument inflate looks up each of the
 * four in turn and builds the binding only when all are present. The constructor stores every one
 * of them. Any absent view stops inflation with an exception that names it. getRoot returns the
 * root for placing in a dialog.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogVipAgreeBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttonCancel and buttonConfirm are plain TextViews, so the layout may use any TextView
   * subclass for them, but not a non-text view.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  public DialogVipAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonConfirm, @NonNull ImageView ivClose,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_vip_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // id is reassigned before each search, so after a break it still identifies the view that
      // was not found.
      id = R.id.buttonCancel;
      TextView buttonCancel = ScopeProvider.findChildViewById(root, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      TextView buttonConfirm = ScopeProvider.findChildViewById(root, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ScopeProvider.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ScopeProvider.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root element in the layout.
      return new DialogVipAgreeBinding((ConstraintLayout) root, buttonCancel, buttonConfirm, ivClose,
          tvMessage);
    }
    // The resource name gives a readable identifier in place of the raw integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

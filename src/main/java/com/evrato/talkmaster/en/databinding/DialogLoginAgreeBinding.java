/*
 * Binds the dialog_login_agree layout, whose root is a ConstraintLayout, to a confirm text view, a
 * close image and a message text view. Inflate looks each one up in order and throws a
 * NullPointerException naming the first missing id; otherwise it builds the binding, whose fields
 * never change.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogLoginAgreeBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final TextView buttonConfirm;

  public final ImageView ivClose;

  public final TextView tvMessage;

  public DialogLoginAgreeBinding(ConstraintLayout rootView, TextView buttonConfirm,
      ImageView ivClose, TextView tvMessage) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogLoginAgreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since with true the code calls addView on
   * the parent. The root is added before the lookups, so a later failure leaves it attached.
   */
  public static DialogLoginAgreeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Lookups run in the order buttonConfirm, ivClose, tvMessage. If both ivClose and tvMessage
    // are absent, the break at ivClose leaves id pointing there, and the message names ivClose.
    missingId: {
      id = R.id.buttonConfirm;
      TextView buttonConfirm = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new DialogLoginAgreeBinding((ConstraintLayout) rootView, buttonConfirm, ivClose,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

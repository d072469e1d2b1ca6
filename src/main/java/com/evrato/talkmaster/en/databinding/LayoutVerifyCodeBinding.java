/*
 * Inflates the verification-code layout and binds its get-code text button, progress bar and root
 * FrameLayout. inflate always goes through bind. bind checks btn_get_verify_code and then
 * pb_verify_code, and throws a NullPointerException naming the first one that is missing. frame
 * and rootView refer to the same FrameLayout.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutVerifyCodeBinding implements BindingHolder {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView getCodeButton;

  /**
   * Same FrameLayout as rootView; it is taken from the root rather than found by ID.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progress;

  /**
   * The parameter names differ from the fields: btnGetVerifyCode is stored as getCodeButton and
   * pbVerifyCode as progress.
   */
  public LayoutVerifyCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGetVerifyCode,
      @NonNull FrameLayout frame, @NonNull ProgressBar pbVerifyCode) {
    this.rootView = rootView;
    this.getCodeButton = btnGetVerifyCode;
    this.frame = frame;
    this.progress = pbVerifyCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id set to the lookup that returned null, skipping the return.
    missingId: {
      id = R.id.btn_get_verify_code;
      TextView btnGetVerifyCode = ScopeProvider.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a FrameLayout throws
      // ClassCastException before the progress bar is checked.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.pb_verify_code;
      ProgressBar pbVerifyCode = ScopeProvider.findChildViewById(rootView, id);
      if (pbVerifyCode == null) {
        break missingId;
      }

      return new LayoutVerifyCodeBinding((FrameLayout) rootView, btnGetVerifyCode, frame,
          pbVerifyCode);
    }
    // Reached only through a break; the failing ID becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_update layout to typed fields: cancel and confirm controls, a close icon, a
 * download ProgressBar, an error text and an app info text, all under a FrameLayout root. inflate
 * searches for the six children in declaration order. The constructor runs only if all six are
 * found, and it stores every one of them, so callers can drive progress and messages directly from
 * the fields. A missing child ends inflation with a NullPointerException carrying its resource
 * name. getRoot returns the FrameLayout.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogUpdateBinding implements BindingHolder {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a TextView despite the btn prefix, while btnUpdateConfirm is a Button. The element
   * type in the layout must fit the declared type, or the assignment in inflate throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final Button btnUpdateConfirm;

  @NonNull
  public final ImageView ivUpdateClose;

  /**
   * The ProgressBar that code using this binding updates during a download.
   */
  @NonNull
  public final ProgressBar pbDownloadProgressbar;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvUpdateAppInfo;

  public DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUpdateCancel,
      @NonNull Button btnUpdateConfirm, @NonNull ImageView ivUpdateClose,
      @NonNull ProgressBar pbDownloadProgressbar, @NonNull TextView tvErrorTips,
      @NonNull TextView tvUpdateAppInfo) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateConfirm = btnUpdateConfirm;
    this.ivUpdateClose = ivUpdateClose;
    this.pbDownloadProgressbar = pbDownloadProgressbar;
    this.tvErrorTips = tvErrorTips;
    this.tvUpdateAppInfo = tvUpdateAppInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; with attachToParent true the root is
    // added by hand below, so a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The six lookups run in order, and the first null one ends them. Example: if
    // pbDownloadProgressbar is missing, the message names it, and tvErrorTips and tvUpdateAppInfo
    // are never searched for.
    missingId: {
      id = R.id.btnUpdateCancel;
      TextView btnUpdateCancel = ScopeProvider.findChildViewById(root, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdateConfirm;
      Button btnUpdateConfirm = ScopeProvider.findChildViewById(root, id);
      if (btnUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.ivUpdateClose;
      ImageView ivUpdateClose = ScopeProvider.findChildViewById(root, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.pbDownloadProgressbar;
      ProgressBar pbDownloadProgressbar = ScopeProvider.findChildViewById(root, id);
      if (pbDownloadProgressbar == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ScopeProvider.findChildViewById(root, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvUpdateAppInfo;
      TextView tvUpdateAppInfo = ScopeProvider.findChildViewById(root, id);
      if (tvUpdateAppInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogUpdateBinding((FrameLayout) root, btnUpdateCancel, btnUpdateConfirm,
          ivUpdateClose, pbDownloadProgressbar, tvErrorTips, tvUpdateAppInfo);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_trans_engine layout's VIP flag image and its two text options,
 * under a LinearLayout root. The three-argument inflate finds imgVipFlag, tvAI and tvDefault in
 * that order. It stops at the first one that is null and throws with that id's name; otherwise it
 * passes all three to the constructor, which stores them. getRoot exposes the root for display.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogTransEngineBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgVipFlag;

  @NonNull
  public final TextView tvAI;

  @NonNull
  public final TextView tvDefault;

  public DialogTransEngineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVipFlag,
      @NonNull TextView tvAI, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.imgVipFlag = imgVipFlag;
    this.tvAI = tvAI;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransEngineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML root layout params are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below rather than through the inflater; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trans_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the error path always reports the lookup
      // that failed.
      id = R.id.imgVipFlag;
      ImageView imgVipFlag = ScopeProvider.findChildViewById(root, id);
      if (imgVipFlag == null) {
        break missingId;
      }

      id = R.id.tvAI;
      TextView tvAI = ScopeProvider.findChildViewById(root, id);
      if (tvAI == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ScopeProvider.findChildViewById(root, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout or a subclass of it.
      return new DialogTransEngineBinding((LinearLayout) root, imgVipFlag, tvAI, tvDefault);
    }
    // Only reached after a break out of the block above.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

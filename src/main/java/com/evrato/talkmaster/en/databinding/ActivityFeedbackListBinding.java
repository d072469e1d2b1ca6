/*
 * Binds the feedback-list layout's containerCustomService container, email and online rows, title
 * bar and email text under a ConstraintLayout root. inflate looks up seven required views in a
 * fixed order, including two ShadowLayout wrappers. It builds the binding only when all of them
 * are present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lihang.ShadowLayout;
import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityFeedbackListBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat containerCustomService;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvEmail;

  /**
   * Takes the two ShadowLayout views along with the rest; inflate constructs this only after all
   * seven lookups have succeeded.
   */
  public ActivityFeedbackListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat containerCustomService, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llOnline, @NonNull ShadowLayout shadowEmail,
      @NonNull ShadowLayout shadowService, @NonNull DarkTitleBar titleBar,
      @NonNull TextView tvEmail) {
    this.rootLayout = rootLayout;
    this.containerCustomService = containerCustomService;
    this.llEmail = llEmail;
    this.llOnline = llOnline;
    this.titleBar = titleBar;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is handled below.
    View rootView = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // Before each lookup the ID is stored in id, so a break leaves the failing ID behind for the
      // message after the block.
      id = R.id.containerCustomService;
      LinearLayoutCompat containerCustomService = ScopeProvider.findChildViewById(rootView, id);
      if (containerCustomService == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ScopeProvider.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llOnline;
      LinearLayout llOnline = ScopeProvider.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      // The shadow wrappers are required too; missing either one fails inflation just as a missing
      // row would.
      id = R.id.shadowEmail;
      ShadowLayout shadowEmail = ScopeProvider.findChildViewById(rootView, id);
      if (shadowEmail == null) {
        break missingId;
      }

      id = R.id.shadowService;
      ShadowLayout shadowService = ScopeProvider.findChildViewById(rootView, id);
      if (shadowService == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ScopeProvider.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ScopeProvider.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityFeedbackListBinding((ConstraintLayout) rootView, containerCustomService,
          llEmail, llOnline, shadowEmail, shadowService, titleBar, tvEmail);
    }
    // For example, if tv_email is absent, id equals R.id.tv_email here and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

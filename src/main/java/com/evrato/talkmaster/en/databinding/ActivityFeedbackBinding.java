/*
 * Binds the feedback layout's submit button and two text inputs into final fields under a
 * LinearLayoutCompat root. inflate inflates the layout, attaches it only on request, and resolves
 * six IDs in a fixed order. The first ID that is not found becomes a NullPointerException naming
 * it, so a returned binding has every required view.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityFeedbackBinding implements BindingHolder {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final Button performButton;

  @NonNull
  public final EditText feedbackAddressEdit;

  @NonNull
  public final EditText reportReasonEdit;

  /**
   * Every parameter is required to be non-null; inflate passes views it has already found.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull Button performButton, @NonNull ConstraintLayout containerTop,
      @NonNull EditText feedbackAddressEdit, @NonNull EditText reportReasonEdit,
      @NonNull AppCompatImageView topBack, @NonNull TextView tvTopTitle) {
    this.rootLayout = rootLayout;
    this.performButton = performButton;
    this.feedbackAddressEdit = feedbackAddressEdit;
    this.reportReasonEdit = reportReasonEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the explicit addView below attaches instead; letting
    // both attach would add a view that already has a parent.
    View rootView = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several views are missing: the
      // earliest one wins.
      id = R.id.btn_feedback_perform;
      Button performButton = ScopeProvider.findChildViewById(rootView, id);
      if (performButton == null) {
        break missingId;
      }

      id = R.id.containerTop;
      ConstraintLayout containerTop = ScopeProvider.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.etFeedbackAddress;
      EditText feedbackAddressEdit = ScopeProvider.findChildViewById(rootView, id);
      if (feedbackAddressEdit == null) {
        break missingId;
      }

      id = R.id.etReportReason;
      EditText reportReasonEdit = ScopeProvider.findChildViewById(rootView, id);
      if (reportReasonEdit == null) {
        break missingId;
      }

      id = R.id.top_back;
      AppCompatImageView topBack = ScopeProvider.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat in activity_feedback, or this cast throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayoutCompat) rootView, performButton,
          containerTop, feedbackAddressEdit, reportReasonEdit, topBack, tvTopTitle);
    }
    // id still holds the ID from the lookup that returned null, so getResourceName reports that
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

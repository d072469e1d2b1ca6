/*
 * Inflates the report layout, a LinearLayout holding a submit button, three text inputs, a back
 * image and a title text. It checks all six children by id in a fixed order, then builds a holder
 * that exposes the root, the button and the three inputs. A missing child ends the sequence with a
 * NullPointerException naming its id. The one-argument inflate delegates with no parent and no
 * attach.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityReportBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The submit button, found under the snake_case id btn_feedback_perform, unlike the camelCase
   * input ids that follow.
   */
  @NonNull
  public final Button btnFeedbackPerform;

  @NonNull
  public final EditText etFeedbackAddress;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etReportReason;

  /**
   * Takes the root and six children in lookup order and assigns the exposed fields from their
   * parameters without null checks.
   */
  public ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFeedbackPerform, @NonNull EditText etFeedbackAddress,
      @NonNull EditText etInfo, @NonNull EditText etReportReason,
      @NonNull AppCompatImageView topBack, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnFeedbackPerform = btnFeedbackPerform;
    this.etFeedbackAddress = etFeedbackAddress;
    this.etInfo = etInfo;
    this.etReportReason = etReportReason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added with
   * addView, so parent must be non-null then.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out with id set to the failing id; the button is checked first, so
    // it is reported ahead of any input.
    missingId: {
      id = R.id.btn_feedback_perform;
      Button btnFeedbackPerform = ScopeProvider.findChildViewById(rootView, id);
      if (btnFeedbackPerform == null) {
        break missingId;
      }

      id = R.id.etFeedbackAddress;
      EditText etFeedbackAddress = ScopeProvider.findChildViewById(rootView, id);
      if (etFeedbackAddress == null) {
        break missingId;
      }

      id = R.id.etInfo;
      EditText etInfo = ScopeProvider.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etReportReason;
      EditText etReportReason = ScopeProvider.findChildViewById(rootView, id);
      if (etReportReason == null) {
        break missingId;
      }

      // The lookup result is assigned to AppCompatImageView, so a top_back of an unrelated view
      // class fails that assignment with ClassCastException rather than being reported as missing.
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

      // The cast assumes a LinearLayout root; all six lookups succeeded when this line runs.
      return new ActivityReportBinding((LinearLayout) rootView, btnFeedbackPerform,
          etFeedbackAddress, etInfo, etReportReason, topBack, tvTopTitle);
    }
    // For example, "com.evrato.talkmaster.en:id/etInfo" when etInfo is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the session record layout, a ConstraintLayout with a title row, a refresh container
 * with a classic footer, and a record list. It checks six children in the order footer,
 * img_return, refreshLayout, rlTitlebar, rvRecord, tv_title. The first missing one is reported in
 * a NullPointerException. Otherwise it builds a holder that exposes the footer, return button,
 * refresh container, list and title.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivitySessionRecordBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by its own id under rootView like the other children, not through refreshLayout.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgReturn;

  /**
   * The SmartRefreshLayout container; its footer is exposed separately in the field above.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and six children in lookup order and assigns the exposed fields from their
   * parameters without null checks.
   */
  public ActivitySessionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull ImageView imgReturn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitlebar,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footer = footer;
    this.imgReturn = imgReturn;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate keeps attachToRoot false so the returned view is the layout's own root, which the
   * ConstraintLayout cast below relies on.
   */
  @NonNull
  public static ActivitySessionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_session_record, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // footer is checked first, so when both it and later ids are absent, footer is the one
      // reported.
      id = R.id.footer;
      ClassicsFooter footer = ScopeProvider.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ScopeProvider.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ScopeProvider.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rlTitlebar is required: a layout without it fails here, even though the checks before it
      // passed.
      id = R.id.rlTitlebar;
      RelativeLayout rlTitlebar = ScopeProvider.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ScopeProvider.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null here; only the root cast can still fail.
      return new ActivitySessionRecordBinding((ConstraintLayout) rootView, footer, imgReturn,
          refreshLayout, rlTitlebar, rvRecord, tvTitle);
    }
    // For example, "com.evrato.talkmaster.en:id/rvRecord" when rvRecord is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // With no missing view this point is never reached, because the return inside the block exits
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

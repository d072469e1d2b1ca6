/*
 * Binds layout_error_tips, which holds an error container, a loading ProgressBar and a refresh
 * TextView under a ConstraintLayout root. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind looks up the error container, the progress bar and the refresh
 * text in that order. It returns a holder only when all three are present and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutErrorTipsBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat containerError;

  public final ProgressBar pbLoadTalkerData;

  public final TextView tvRefresh;

  public LayoutErrorTipsBinding(ConstraintLayout rootView, LinearLayoutCompat containerError,
      ProgressBar pbLoadTalkerData, TextView tvRefresh) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.pbLoadTalkerData = pbLoadTalkerData;
    this.tvRefresh = tvRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutErrorTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent before bind runs, so a failed lookup leaves the inflated view
   * already attached when attachToParent is true.
   */
  public static LayoutErrorTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere; rootView must contain containerError, pbLoadTalkerData
   * and tvRefresh.
   */
  public static LayoutErrorTipsBinding bind(View rootView) {
    int id;
    missingId: {
      // containerError is expected to be a LinearLayoutCompat; a view of another type with this id
      // makes the cast throw ClassCastException rather than the missing-view exception.
      id = R.id.containerError;
      LinearLayoutCompat containerError = (LinearLayoutCompat) ScopeProvider.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.pbLoadTalkerData;
      ProgressBar pbLoadTalkerData = (ProgressBar) ScopeProvider.findChildViewById(rootView, id);
      if (pbLoadTalkerData == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // All three children are non-null at this point; the root has to be a ConstraintLayout for
      // the cast.
      return new LayoutErrorTipsBinding((ConstraintLayout) rootView, containerError,
          pbLoadTalkerData, tvRefresh);
    }
    // id holds the last id tried, so a missing tvRefresh produces a message with the tvRefresh
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

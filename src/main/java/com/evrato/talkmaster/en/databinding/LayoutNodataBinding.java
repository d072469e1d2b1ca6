/*
 * Binds layout_nodata, an empty-state ConstraintLayout with an image, a message TextView and a
 * refresh GradientColorTextView. inflate creates the tree, optionally attaches it, and hands the
 * root to bind. bind checks the image, the message and the refresh view in that order. It throws a
 * NullPointerException naming the first missing id, or returns a holder exposing the root and the
 * refresh view.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.GradientColorTextView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutNodataBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final GradientColorTextView tvRefresh;

  public LayoutNodataBinding(ConstraintLayout rootView, ImageView imgNodata, TextView tvNodata,
      GradientColorTextView tvRefresh) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNodataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens before bind, so when a child is missing and attachToParent is true, the
   * view is already in parent when the exception is thrown.
   */
  public static LayoutNodataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, such as an included layout, as long as all three ids
   * are present under rootView.
   */
  public static LayoutNodataBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgNodata;
      ImageView imgNodata = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (imgNodata == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      // tvRefresh must be declared as GradientColorTextView or a subclass, otherwise the cast
      // throws ClassCastException instead of the missing-view error.
      GradientColorTextView tvRefresh = (GradientColorTextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Only reached when imgNodata, tvNodata and tvRefresh were all found; the root must be a
      // ConstraintLayout.
      return new LayoutNodataBinding((ConstraintLayout) rootView, imgNodata, tvNodata, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

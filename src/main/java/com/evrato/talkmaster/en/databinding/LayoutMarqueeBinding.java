/*
 * Inflates layout_marquee, a LinearLayout root holding three RecyclerViews for bottom, middle and
 * top rows. inflate checks the children in the order bottom, middle, top. If one is missing it
 * throws a NullPointerException with that id's resource name instead of returning.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutMarqueeBinding implements BindingHolder {
  public final LinearLayout rootView;

  /**
   * Receives the three RecyclerViews after inflate has confirmed they exist; the holder exposes
   * the root through rootView and getRoot.
   */
  public LayoutMarqueeBinding(LinearLayout rootView, RecyclerView rvMsgBottom,
      RecyclerView rvMsgMiddle, RecyclerView rvMsgTop) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutMarqueeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only when attachToParent is true; otherwise it only supplies layout
   * parameters to the inflater and may be null.
   */
  public static LayoutMarqueeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.layout_marquee, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Resource ids here are underscored, rv_msg_bottom and so on, and that form is what appears
      // in the exception message.
      id = R.id.rv_msg_bottom;
      RecyclerView rvMsgBottom = (RecyclerView) ScopeProvider.findChildViewById(rootView, id);
      if (rvMsgBottom == null) {
        break missingId;
      }

      id = R.id.rv_msg_middle;
      RecyclerView rvMsgMiddle = (RecyclerView) ScopeProvider.findChildViewById(rootView, id);
      if (rvMsgMiddle == null) {
        break missingId;
      }

      id = R.id.rv_msg_top;
      RecyclerView rvMsgTop = (RecyclerView) ScopeProvider.findChildViewById(rootView, id);
      if (rvMsgTop == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new LayoutMarqueeBinding((LinearLayout) rootView, rvMsgBottom, rvMsgMiddle, rvMsgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

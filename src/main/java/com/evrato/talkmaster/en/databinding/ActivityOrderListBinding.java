/*
 * Inflates the order list layout and binds its title bar, refresh container, list and an included
 * no-data section into one holder. The included section is found as a plain View and handed to
 * LayoutNodataBinding.bind, which runs before the remaining lookups. Lookups go in a fixed order,
 * and the first id that comes back null is turned into a NullPointerException message. Otherwise
 * the holder is built with the root and four bound parts.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityOrderListBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included no-data section, not a raw view; its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutNodataBinding layoutNodata;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final DarkTitleBar titleBar;

  public ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNodataBinding layoutNodata, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrderList, @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.layoutNodata = layoutNodata;
    this.refreshLayout = refreshLayout;
    this.rvOrderList = rvOrderList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same shape as the other bindings: inflate without attaching, optionally addView, then check
   * ids in order.
   */
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutNodata;
      // Found as a plain View, leaving its concrete type and its children to
      // LayoutNodataBinding.bind.
      View layoutNodata = ScopeProvider.findChildViewById(rootView, id);
      if (layoutNodata == null) {
        break missingId;
      }
      // bind runs before refreshLayout is looked up, so any exception it throws propagates out of
      // inflate ahead of the later checks and skips the missing-id message below.
      LayoutNodataBinding binding_layoutNodata = LayoutNodataBinding.bind(layoutNodata);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ScopeProvider.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ScopeProvider.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ScopeProvider.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityOrderListBinding((LinearLayout) rootView, binding_layoutNodata,
          refreshLayout, rvOrderList, titleBar);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

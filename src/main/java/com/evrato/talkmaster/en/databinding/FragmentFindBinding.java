/*
 * Inflates the fragment_find layout and binds its list, content container, refresh label and a
 * nested tips layout into one holder. inflate checks five child ids in a fixed order inside a
 * labeled block. The first missing id ends the block and is turned into the error message, so a
 * returned binding never holds a null view.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentFindBinding implements BindingHolder {
  public final FrameLayout rootView;

  /**
   * Wraps the child found under containerBuyVipTips, which inflate casts to ShadowLayout before
   * passing it to LayoutVipGuideTipsBinding.
   */
  public final LayoutVipGuideTipsBinding containerBuyVipTips;

  public final LinearLayoutCompat llContent;

  public final RecyclerView rvList;

  public final TextView tvRefresh;

  public FragmentFindBinding(FrameLayout rootView,
      LayoutVipGuideTipsBinding containerBuyVipTips,
      LinearLayoutCompat llContent, RecyclerView rvList,
      TextView tvRefresh, TextView tvSrc) {
    this.rootView = rootView;
    this.containerBuyVipTips = containerBuyVipTips;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvRefresh = tvRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id always holds the id of the most recent lookup, so after a break it names the missing
    // view. For example, if tvRefresh is absent, id is R.id.tvRefresh and the exception text
    // carries that resource's name.
    missingId: {
      View containerBuyVipTips;
      id = R.id.containerBuyVipTips;
      containerBuyVipTips = ScopeProvider.findChildViewById(root, id);
      if (containerBuyVipTips == null) {
        break missingId;
      }
      LayoutVipGuideTipsBinding binding_containerBuyVipTips = new LayoutVipGuideTipsBinding((ShadowLayout) containerBuyVipTips);

      LinearLayoutCompat llContent = (LinearLayoutCompat) ScopeProvider.findChildViewById(root, id = R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      RecyclerView rvList = (RecyclerView) ScopeProvider.findChildViewById(root, id = R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      TextView tvRefresh = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      // tvSrc must be present for inflation to succeed, even though the holder exposes no field
      // for it.
      TextView tvSrc = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvSrc);
      if (tvSrc == null) {
        break missingId;
      }

      return new FragmentFindBinding((FrameLayout) root, binding_containerBuyVipTips, llContent,
          rvList, tvRefresh, tvSrc);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

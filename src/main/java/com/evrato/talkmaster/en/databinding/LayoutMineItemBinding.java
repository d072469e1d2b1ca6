/*
 * Inflates layout_mine_item, a LinearLayout row with an icon and a title TextView, and wraps it in
 * a holder. inflate looks up the icon first, then takes the root itself as the row container, then
 * looks up the title. A missing icon or title ends the method with a NullPointerException naming
 * that id.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutMineItemBinding implements BindingHolder {
  public final LinearLayout rootView;

  public final AppCompatImageView ivMineItemTitle;

  public final TextView tvMineItemTitle;

  /**
   * The rootView and llMineItem parameters receive the same LinearLayout when built by inflate.
   */
  public LayoutMineItemBinding(LinearLayout rootView, AppCompatImageView ivMineItemTitle,
      LinearLayout llMineItem, TextView tvMineItemTitle) {
    this.rootView = rootView;
    this.ivMineItemTitle = ivMineItemTitle;
    this.tvMineItemTitle = tvMineItemTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutMineItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMineItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.layout_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The icon is checked before the title, so when both are absent the message names
      // iv_mine_item_title.
      id = R.id.iv_mine_item_title;
      AppCompatImageView ivMineItemTitle = (AppCompatImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivMineItemTitle == null) {
        break missingId;
      }

      // The row container is the root view itself, so no lookup or null check is needed; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMineItem = (LinearLayout) rootView;

      id = R.id.tv_mine_item_title;
      TextView tvMineItemTitle = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvMineItemTitle == null) {
        break missingId;
      }

      // llMineItem is passed twice because it serves as both the root and the row container.
      return new LayoutMineItemBinding(llMineItem, ivMineItemTitle, llMineItem,
          tvMineItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

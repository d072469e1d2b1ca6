/*
 * Inflates the fragment_home layout and binds its app bar, toolbars, banner, tabs, pager, video
 * and several labels into one holder rooted at a RelativeLayout. inflate looks up nineteen child
 * ids in a fixed order inside a labeled block. The first missing id breaks out of the block with
 * that id kept, and the id is then named in a NullPointerException. A returned binding therefore
 * proves every one of the nineteen views exists, whether or not it is exposed as a field.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo;
import com.youth.banner.Banner;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentHomeBinding implements BindingHolder {
  public final RelativeLayout rootView;

  /**
   * Held as a plain View because no narrower cast is applied at lookup, so any view type under the
   * anchor id is accepted.
   */
  public final View anchor;

  /**
   * The field name appBarLayout differs in case from the resource id appbarLayout it is looked up
   * by.
   */
  public final AppBarLayout appBarLayout;

  public final Banner banner;

  public final ImageView imgAvatar;

  public final LinearLayout llChangeLogic;

  public final LinearLayout llHomeTop;

  public final TabLayout tabLayout;

  /**
   * Two separate Toolbar instances are bound, one from toolbar and one from toolbarNormal, and
   * both must exist for inflation to succeed.
   */
  public final Toolbar toolbar;

  public final Toolbar toolbarNormal;

  public final TextView tvCall;

  public final TextView tvChangeLogic;

  public final TextView tvRoleChange;

  public final SmartEmptyVideo video;

  public final ViewPager2 viewPager;

  /**
   * Parameters follow the same order as the lookups in inflate. ctl, imgSlogan, llBtn, shadow and
   * tvWelcome are accepted but not stored, so they are reachable only through the root.
   */
  public FragmentHomeBinding(RelativeLayout rootView, View anchor,
      AppBarLayout appBarLayout, Banner banner,
      CollapsingToolbarLayout ctl, ImageView imgAvatar,
      ImageView imgSlogan, LinearLayout llBtn,
      LinearLayout llChangeLogic, LinearLayout llHomeTop,
      ShadowLayout shadow, TabLayout tabLayout, Toolbar toolbar,
      Toolbar toolbarNormal, TextView tvCall, TextView tvChangeLogic,
      TextView tvRoleChange, TextView tvWelcome,
      SmartEmptyVideo video, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.imgAvatar = imgAvatar;
    this.llChangeLogic = llChangeLogic;
    this.llHomeTop = llHomeTop;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarNormal = toolbarNormal;
    this.tvCall = tvCall;
    this.tvChangeLogic = tvChangeLogic;
    this.tvRoleChange = tvRoleChange;
    this.video = video;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // id is assigned inside each call's argument before the lookup runs, so when a check fails
      // it already names that view.
      View anchor = ScopeProvider.findChildViewById(root, id = R.id.anchor);
      if (anchor == null) {
        break missingId;
      }

      AppBarLayout appBarLayout = (AppBarLayout) ScopeProvider.findChildViewById(root, id = R.id.appbarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      Banner banner = (Banner) ScopeProvider.findChildViewById(root, id = R.id.banner);
      if (banner == null) {
        break missingId;
      }

      CollapsingToolbarLayout ctl = (CollapsingToolbarLayout) ScopeProvider.findChildViewById(root, id = R.id.ctl);
      if (ctl == null) {
        break missingId;
      }

      ImageView imgAvatar = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.imgAvatar);
      if (imgAvatar == null) {
        break missingId;
      }

      ImageView imgSlogan = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.imgSlogan);
      if (imgSlogan == null) {
        break missingId;
      }

      LinearLayout llBtn = (LinearLayout) ScopeProvider.findChildViewById(root, id = R.id.llBtn);
      if (llBtn == null) {
        break missingId;
      }

      LinearLayout llChangeLogic = (LinearLayout) ScopeProvider.findChildViewById(root, id = R.id.llChangeLogic);
      if (llChangeLogic == null) {
        break missingId;
      }

      LinearLayout llHomeTop = (LinearLayout) ScopeProvider.findChildViewById(root, id = R.id.llHomeTop);
      if (llHomeTop == null) {
        break missingId;
      }

      ShadowLayout shadow = (ShadowLayout) ScopeProvider.findChildViewById(root, id = R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      // For example, a layout without tabLayout stops here at the eleventh lookup, the remaining
      // eight are skipped, and the exception reports tabLayout.
      TabLayout tabLayout = (TabLayout) ScopeProvider.findChildViewById(root, id = R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) ScopeProvider.findChildViewById(root, id = R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      Toolbar toolbarNormal = (Toolbar) ScopeProvider.findChildViewById(root, id = R.id.toolbarNormal);
      if (toolbarNormal == null) {
        break missingId;
      }

      TextView tvCall = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvCall);
      if (tvCall == null) {
        break missingId;
      }

      TextView tvChangeLogic = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvChangeLogic);
      if (tvChangeLogic == null) {
        break missingId;
      }

      TextView tvRoleChange = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvRoleChange);
      if (tvRoleChange == null) {
        break missingId;
      }

      TextView tvWelcome = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvWelcome);
      if (tvWelcome == null) {
        break missingId;
      }

      SmartEmptyVideo video = (SmartEmptyVideo) ScopeProvider.findChildViewById(root, id = R.id.video);
      if (video == null) {
        break missingId;
      }

      ViewPager2 viewPager = (ViewPager2) ScopeProvider.findChildViewById(root, id = R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the top-level view of fragment_home to be a RelativeLayout.
      // Argument order must match the constructor exactly, because neighbours share types (three
      // LinearLayouts, two Toolbars, four TextViews), so a swap would compile and bind the wrong
      // view.
      return new FragmentHomeBinding((RelativeLayout) root, anchor, appBarLayout, banner, ctl,
          imgAvatar, imgSlogan, llBtn, llChangeLogic, llHomeTop, shadow, tabLayout, toolbar,
          toolbarNormal, tvCall, tvChangeLogic, tvRoleChange, tvWelcome, video, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

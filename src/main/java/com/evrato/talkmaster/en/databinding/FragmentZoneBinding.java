/*
 * Inflates the fragment_zone layout and exposes its container, tab strip, refresh text and pager
 * as typed fields. The static inflate methods build the tree and look up five children by ID in
 * order. If any lookup comes back null, they throw an exception naming that ID. Otherwise they
 * return the binding, and getRoot supplies the root for display.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentZoneBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * imgBanner is accepted but not stored, so callers can reach it only through rootView. inflate
   * still requires it, so it must remain in the layout.
   */
  public FragmentZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgBanner,
      @NonNull TabLayout tabLayout, @NonNull TextView tvRefresh, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tabLayout = tabLayout;
    this.tvRefresh = tvRefresh;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout params without
    // adding it. The next lines add it only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A null lookup records its ID and breaks to the throw, so only the first missing view in
    // order is reported.
    missingId: {
      ConstraintLayout clContainer = ScopeProvider.findChildViewById(root, R.id.clContainer);
      if (clContainer == null) {
        id = R.id.clContainer;
        break missingId;
      }
      ImageView imgBanner = ScopeProvider.findChildViewById(root, R.id.imgBanner);
      if (imgBanner == null) {
        id = R.id.imgBanner;
        break missingId;
      }
      TabLayout tabLayout = ScopeProvider.findChildViewById(root, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      TextView tvRefresh = ScopeProvider.findChildViewById(root, R.id.tvRefresh);
      if (tvRefresh == null) {
        id = R.id.tvRefresh;
        break missingId;
      }
      ViewPager2 viewPager = ScopeProvider.findChildViewById(root, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentZoneBinding((ConstraintLayout) root, clContainer, imgBanner, tabLayout, tvRefresh, viewPager);
    }
    // Converts the failing numeric ID into its resource name for a readable exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the guide layout's continue text and ViewPager2 under a RelativeLayout root. inflate
 * resolves the two IDs in order and throws a NullPointerException naming the first one missing;
 * otherwise it returns the binding.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityGuideBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityGuideBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView tvContinue,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.tvContinue = tvContinue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses the parent only for layout params.
    View rootView = inflater.inflate(R.layout.activity_guide, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // If tvContinue is missing, the vp2 lookup never runs, so only tvContinue's ID is reported.
      id = R.id.tvContinue;
      TextView tvContinue = ScopeProvider.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = ScopeProvider.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, tvContinue, viewPager);
    }
    // id names the lookup that failed, given as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

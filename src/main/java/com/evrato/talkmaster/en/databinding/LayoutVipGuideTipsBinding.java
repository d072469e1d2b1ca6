/*
 * Inflates the VIP guide tips layout, whose only bound view is its root ShadowLayout, so no child
 * IDs are looked up and no missing-view exception can occur.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lihang.ShadowLayout;
import com.evrato.talkmaster.en.R;

import java.util.Objects;

import unnamed.BindingHolder;

public final class LayoutVipGuideTipsBinding implements BindingHolder {
  @NonNull
  public final ShadowLayout rootView;

  public LayoutVipGuideTipsBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_vip_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException with message "rootView" if inflation returned null. The cast
    // below then throws ClassCastException if the root is not a ShadowLayout.
    Objects.requireNonNull(root, "rootView");

    return new LayoutVipGuideTipsBinding((ShadowLayout) root);
  }
}

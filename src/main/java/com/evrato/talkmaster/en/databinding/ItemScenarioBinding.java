/*
 * Wraps the inflated item_scenario views, a ShadowLayout root with an icon, a name and a subtitle
 * text, in one holder whose public fields callers read directly. The inflate methods resolve the
 * three children in a fixed order and construct the holder only after all are found. getRoot hands
 * back the root so the item can be placed in a list or container.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lihang.ShadowLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.Preconditions;

public final class ItemScenarioBinding implements BindingHolder {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  public ItemScenarioBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvName, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is always the
    // layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.item_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The lookups run in the order icon, name, subtitle, and the first null stops the rest; if
    // both text views were missing, the error would name only tvName.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) Preconditions.findChildViewById(root, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) Preconditions.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) Preconditions.findChildViewById(root, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root must really be a ShadowLayout; a layout with another root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ItemScenarioBinding((ShadowLayout) root, imgIcon, tvName, tvSubtitle);
    }
    // id keeps the last value assigned before the break, which is the constant of the view that
    // failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_select_role layout, a RelativeLayout root holding a selected-state background
 * image, a shaped role image and a selected-state marker image. inflate resolves the three images
 * by their snake_case ids, stores them under camelCase fields, and also stores the root a second
 * time as rootLayout. A missing image stops inflate with a NullPointerException naming its
 * resource.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.Preconditions;

public final class ItemSelectRoleBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgTalkerRoleSelected;

  @NonNull
  public final ShapeableImageView ivTalkerRole;

  @NonNull
  public final AppCompatImageView ivTalkerRoleSelected;

  /**
   * Refers to the same object as rootView, because inflate passes the one root for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemSelectRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBgTalkerRoleSelected,
      @NonNull ShapeableImageView ivTalkerRole,
      @NonNull AppCompatImageView ivTalkerRoleSelected, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.ivBgTalkerRoleSelected = ivBgTalkerRoleSelected;
    this.ivTalkerRole = ivTalkerRole;
    this.ivTalkerRoleSelected = ivTalkerRoleSelected;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is cast twice further down, so the layout's top element must be a RelativeLayout.
    View root = inflater.inflate(R.layout.item_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase; renaming an id in the layout
      // requires changing these constants to match.
      id = R.id.iv_bg_talker_role_selected;
      AppCompatImageView ivBgTalkerRoleSelected =
          (AppCompatImageView) Preconditions.findChildViewById(root, id);
      if (ivBgTalkerRoleSelected == null) {
        break missingId;
      }

      id = R.id.iv_talker_role;
      // ivTalkerRole must be a ShapeableImageView; a plain image view with this id would fail the
      // cast.
      ShapeableImageView ivTalkerRole =
          (ShapeableImageView) Preconditions.findChildViewById(root, id);
      if (ivTalkerRole == null) {
        break missingId;
      }

      id = R.id.iv_talker_role_selected;
      AppCompatImageView ivTalkerRoleSelected =
          (AppCompatImageView) Preconditions.findChildViewById(root, id);
      if (ivTalkerRoleSelected == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it needs no lookup and cannot be missing.
      RelativeLayout rootLayout = (RelativeLayout) root;

      return new ItemSelectRoleBinding((RelativeLayout) root, ivBgTalkerRoleSelected,
          ivTalkerRole, ivTalkerRoleSelected, rootLayout);
    }
    // id here is one of the three image constants, because only those lookups can break out of the
    // block.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

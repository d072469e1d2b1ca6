/*
 * Inflates the activity_user layout and finds eleven child views by id: four relative layouts, a
 * DarkTitleBar and six text views. It exposes the root and a set of typed references through final
 * fields. The two inflate overloads share one path: inflate the layout, optionally add the root to
 * a parent, then look up each child in order. A missing child stops the process with an exception
 * that names its resource. getRoot returns the stored root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityUserBinding implements BindingHolder {
  /**
   * The layout's top element, which inflate casts to LinearLayout. getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlUserId;

  /**
   * A custom title bar type from a separate package. The lookup expects that exact class at the
   * title_bar id.
   */
  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserRegister;

  @NonNull
  public final TextView tvUserVipexpire;

  /**
   * Assigns the given views to fields and does no checking of its own. inflate is where the
   * existence of each view is enforced.
   */
  public ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlUserId,
      @NonNull RelativeLayout rlUserNickname, @NonNull RelativeLayout rlUserRegister,
      @NonNull RelativeLayout rlUserVipexpire, @NonNull DarkTitleBar titleBar,
      @NonNull TextView tvDeleteUser, @NonNull TextView tvExit, @NonNull TextView tvUserId,
      @NonNull TextView tvUserNickname, @NonNull TextView tvUserRegister,
      @NonNull TextView tvUserVipexpire) {
    this.rootView = rootView;
    this.rlUserId = rlUserId;
    this.titleBar = titleBar;
    this.tvDeleteUser = tvDeleteUser;
    this.tvExit = tvExit;
    this.tvUserId = tvUserId;
    this.tvUserNickname = tvUserNickname;
    this.tvUserRegister = tvUserRegister;
    this.tvUserVipexpire = tvUserVipexpire;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root has no parent-derived layout params.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params at this point. Attaching, if requested,
    // happens next, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Looks up the children in a fixed order and exits on the first null, so only one missing id
    // is ever reported. Most of these ids are written in snake case in the layout, for example
    // tv_user_id for tvUserId, while tvDeleteUser keeps the same spelling as its field.
    missingId: {
      id = R.id.rl_user_id;
      RelativeLayout rlUserId = ScopeProvider.findChildViewById(root, id);
      if (rlUserId == null) {
        break missingId;
      }

      id = R.id.rl_user_nickname;
      RelativeLayout rlUserNickname = ScopeProvider.findChildViewById(root, id);
      if (rlUserNickname == null) {
        break missingId;
      }

      id = R.id.rl_user_register;
      RelativeLayout rlUserRegister = ScopeProvider.findChildViewById(root, id);
      if (rlUserRegister == null) {
        break missingId;
      }

      id = R.id.rl_user_vipexpire;
      RelativeLayout rlUserVipexpire = ScopeProvider.findChildViewById(root, id);
      if (rlUserVipexpire == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ScopeProvider.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDeleteUser;
      TextView tvDeleteUser = ScopeProvider.findChildViewById(root, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ScopeProvider.findChildViewById(root, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ScopeProvider.findChildViewById(root, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ScopeProvider.findChildViewById(root, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_register;
      TextView tvUserRegister = ScopeProvider.findChildViewById(root, id);
      if (tvUserRegister == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means all eleven views were found.
      id = R.id.tv_user_vipexpire;
      TextView tvUserVipexpire = ScopeProvider.findChildViewById(root, id);
      if (tvUserVipexpire == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different top-level element in activity_user would raise
      // ClassCastException here.
      return new ActivityUserBinding((LinearLayout) root, rlUserId, rlUserNickname,
          rlUserRegister, rlUserVipexpire, titleBar, tvDeleteUser, tvExit, tvUserId, tvUserNickname,
          tvUserRegister, tvUserVipexpire);
    }
    // Reached only through a break. The id still holds the failed lookup, for example
    // R.id.tv_exit, which resolves to a name like package:id/tv_exit in the thrown message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

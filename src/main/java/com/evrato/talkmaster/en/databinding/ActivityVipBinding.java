/*
 * Inflates the activity_vip layout, looks up nine child views by id and wraps them in one object.
 * The children include two RecyclerViews and a MultiSampleVideo. inflate is the only path that
 * checks the views: it adds the root to a parent when asked, resolves each child in a set order,
 * and throws on the first absent one. The binding fills in no content, so adapters and video
 * sources are left to the caller.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.video.MultiSampleVideo;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityVipBinding implements BindingHolder {
  /**
   * The root, cast from the inflated view to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgUserRead;

  /**
   * rvPackages and rvRights arrive without adapters or layout managers from this class. They show
   * nothing until the caller supplies those.
   */
  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvUserRead;

  @NonNull
  public final MultiSampleVideo video;

  /**
   * Stores references only. Constructing it directly skips the existence checks that inflate
   * performs.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgSlogon, @NonNull ImageView imgUserRead,
      @NonNull LinearLayout llUserRead, @NonNull RecyclerView rvPackages,
      @NonNull RecyclerView rvRights, @NonNull TextView tvPay, @NonNull TextView tvUserRead,
      @NonNull MultiSampleVideo video) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgUserRead = imgUserRead;
    this.rvPackages = rvPackages;
    this.rvRights = rvRights;
    this.tvPay = tvPay;
    this.tvUserRead = tvUserRead;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not generated for any container.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. The separate addView call
    // below attaches the root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups in a fixed order, each breaking out on null. The error therefore always names
    // the earliest missing view in this sequence.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ScopeProvider.findChildViewById(root, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSlogon;
      ImageView imgSlogon = ScopeProvider.findChildViewById(root, id);
      if (imgSlogon == null) {
        break missingId;
      }

      id = R.id.imgUserRead;
      ImageView imgUserRead = ScopeProvider.findChildViewById(root, id);
      if (imgUserRead == null) {
        break missingId;
      }

      id = R.id.llUserRead;
      LinearLayout llUserRead = ScopeProvider.findChildViewById(root, id);
      if (llUserRead == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      RecyclerView rvPackages = ScopeProvider.findChildViewById(root, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.rvRights;
      RecyclerView rvRights = ScopeProvider.findChildViewById(root, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ScopeProvider.findChildViewById(root, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvUserRead;
      TextView tvUserRead = ScopeProvider.findChildViewById(root, id);
      if (tvUserRead == null) {
        break missingId;
      }

      // The last lookup expects the project's own MultiSampleVideo class at the video id.
      id = R.id.video;
      MultiSampleVideo video = ScopeProvider.findChildViewById(root, id);
      if (video == null) {
        break missingId;
      }

      // The cast assumes activity_vip's top element is a ConstraintLayout. Otherwise it throws
      // ClassCastException.
      return new ActivityVipBinding((ConstraintLayout) root, imgClose, imgSlogon, imgUserRead,
          llUserRead, rvPackages, rvRights, tvPay, tvUserRead, video);
    }
    // Reached only through a break. The resource name of the failed id is added to the message, so
    // a missing rvRights reads as package:id/rvRights.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

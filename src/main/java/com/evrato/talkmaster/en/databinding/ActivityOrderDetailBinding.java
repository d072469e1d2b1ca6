/*
 * Inflates the order detail layout and gathers its child views into one holder whose public final
 * fields a screen reads directly. Either inflate overload can be used; the one-argument form
 * passes no parent and no attach. The factory looks up each expected id in a fixed order and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first absent id. getRoot returns the same LinearLayout that inflate produced.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityOrderDetailBinding implements BindingHolder {
  /**
   * Root of the inflated layout; inflate casts it to LinearLayout, so a layout with another root
   * type fails with ClassCastException before the holder exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final RelativeLayout rlOrderId;

  @NonNull
  public final TextView tvCertain;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPartId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvState;

  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReturn,
      @NonNull RelativeLayout rlOrderId, @NonNull TextView tvCertain, @NonNull TextView tvChannel,
      @NonNull TextView tvDatetime, @NonNull TextView tvId, @NonNull TextView tvPackage,
      @NonNull TextView tvPartId, @NonNull TextView tvPrice, @NonNull TextView tvRefresh,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgReturn = imgReturn;
    this.rlOrderId = rlOrderId;
    this.tvCertain = tvCertain;
    this.tvChannel = tvChannel;
    this.tvDatetime = tvDatetime;
    this.tvId = tvId;
    this.tvPackage = tvPackage;
    this.tvPartId = tvPartId;
    this.tvPrice = tvPrice;
    this.tvRefresh = tvRefresh;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent layout params, and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params to the inflated root; attaching happens
   * afterwards through addView.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate returns the parent rather than the
    // layout's own root, and the casts below need that root.
    View rootView = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; reaching the return means every lookup returned a view.
    missingId: {
      // The order of checks decides which id is reported when several are missing; img_return is
      // tried first.
      id = R.id.img_return;
      ImageView imgReturn = ScopeProvider.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.rlOrderId;
      RelativeLayout rlOrderId = ScopeProvider.findChildViewById(rootView, id);
      if (rlOrderId == null) {
        break missingId;
      }

      id = R.id.tv_certain;
      TextView tvCertain = ScopeProvider.findChildViewById(rootView, id);
      if (tvCertain == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ScopeProvider.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ScopeProvider.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ScopeProvider.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ScopeProvider.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_part_id;
      TextView tvPartId = ScopeProvider.findChildViewById(rootView, id);
      if (tvPartId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ScopeProvider.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ScopeProvider.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ScopeProvider.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // tv_title is checked last and is required like the rest, so a layout without it makes
      // inflate throw here.
      id = R.id.tv_title;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups returned views, so every argument is non-null; only the root cast can still
      // fail.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, imgReturn, rlOrderId,
          tvCertain, tvChannel, tvDatetime, tvId, tvPackage, tvPartId, tvPrice, tvRefresh, tvState,
          tvTitle);
    }
    // getResourceName gives the full name, e.g. "com.evrato.talkmaster.en:id/tv_price" when
    // tv_price is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the view but not the layout name, so a maintainer
    // has to trace the id back to activity_order_detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed binding for the dialog_welfare layout. It checks sixteen child views under a
 * ConstraintLayout root, including a Guideline, images, containers and price texts. inflate
 * searches for them one by one in a fixed order and calls the constructor only after all sixteen
 * are found. The constructor keeps nine of them plus the root as fields, and getRoot returns the
 * root. A missing view ends inflation with a NullPointerException naming the first id that could
 * not be resolved, and no later view is checked.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogWelfareBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ImageView imgPay;

  @NonNull
  public final ImageView imgUserRead;

  /**
   * tvDailyPriceLeft and tvDailyPriceRight are stored, while the neighbouring tvDailyLeft and
   * tvDailyRight are only checked for presence by inflate.
   */
  @NonNull
  public final TextView tvDailyPriceLeft;

  @NonNull
  public final TextView tvDailyPriceRight;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiff;

  @NonNull
  public final TextView tvUserRead;

  /**
   * Seventeen arguments arrive, but glVertical10, imgSlogan, ivDown, llContainer, llUserRead,
   * tvDailyLeft and tvDailyRight are not stored. Removing any of them from the layout still breaks
   * inflate, because inflate requires them all.
   */
  public DialogWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Guideline glVertical10,
      @NonNull ImageView imgPay, @NonNull ImageView imgSlogan, @NonNull ImageView imgUserRead,
      @NonNull ImageView ivDown, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llUserRead, @NonNull TextView tvDailyLeft,
      @NonNull TextView tvDailyPriceLeft, @NonNull TextView tvDailyPriceRight,
      @NonNull TextView tvDailyRight, @NonNull TextView tvPackageName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDiff, @NonNull TextView tvUserRead) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgPay = imgPay;
    this.imgUserRead = imgUserRead;
    this.tvDailyPriceLeft = tvDailyPriceLeft;
    this.tvDailyPriceRight = tvDailyPriceRight;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvPriceDiff = tvPriceDiff;
    this.tvUserRead = tvUserRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params on the XML root are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true the root is added by hand,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // id tracks the current lookup, so the error path reports the exact view that is missing.
      // Example: if every view up to llUserRead is found but tvDailyLeft is not, the break leaves
      // id at tvDailyLeft's id, and the six remaining text views are not searched.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ScopeProvider.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }

      // The Guideline is looked up like any other view, so deleting it from the layout, even
      // though it draws nothing, makes inflate throw. The id is spelled glVertical_10 while the
      // local name drops the underscore.
      id = R.id.glVertical_10;
      Guideline glVertical10 = ScopeProvider.findChildViewById(root, id);
      if (glVertical10 == null) {
        break missingId;
      }

      id = R.id.imgPay;
      ImageView imgPay = ScopeProvider.findChildViewById(root, id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.imgSlogan;
      ImageView imgSlogan = ScopeProvider.findChildViewById(root, id);
      if (imgSlogan == null) {
        break missingId;
      }

      id = R.id.imgUserRead;
      ImageView imgUserRead = ScopeProvider.findChildViewById(root, id);
      if (imgUserRead == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ScopeProvider.findChildViewById(root, id);
      if (ivDown == null) {
        break missingId;
      }

      // Both LinearLayout containers are required; they must also remain LinearLayout or a
      // subclass to satisfy these assignments.
      id = R.id.llContainer;
      LinearLayout llContainer = ScopeProvider.findChildViewById(root, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llUserRead;
      LinearLayout llUserRead = ScopeProvider.findChildViewById(root, id);
      if (llUserRead == null) {
        break missingId;
      }

      id = R.id.tvDailyLeft;
      TextView tvDailyLeft = ScopeProvider.findChildViewById(root, id);
      if (tvDailyLeft == null) {
        break missingId;
      }

      id = R.id.tvDailyPriceLeft;
      TextView tvDailyPriceLeft = ScopeProvider.findChildViewById(root, id);
      if (tvDailyPriceLeft == null) {
        break missingId;
      }

      id = R.id.tvDailyPriceRight;
      TextView tvDailyPriceRight = ScopeProvider.findChildViewById(root, id);
      if (tvDailyPriceRight == null) {
        break missingId;
      }

      id = R.id.tvDailyRight;
      TextView tvDailyRight = ScopeProvider.findChildViewById(root, id);
      if (tvDailyRight == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ScopeProvider.findChildViewById(root, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ScopeProvider.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDiff;
      TextView tvPriceDiff = ScopeProvider.findChildViewById(root, id);
      if (tvPriceDiff == null) {
        break missingId;
      }

      id = R.id.tvUserRead;
      TextView tvUserRead = ScopeProvider.findChildViewById(root, id);
      if (tvUserRead == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogWelfareBinding((ConstraintLayout) root, btnClose, glVertical10, imgPay,
          imgSlogan, imgUserRead, ivDown, llContainer, llUserRead, tvDailyLeft, tvDailyPriceLeft,
          tvDailyPriceRight, tvDailyRight, tvPackageName, tvPrice, tvPriceDiff, tvUserRead);
    }
    // Reached only by a break, with id still holding the id of the view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

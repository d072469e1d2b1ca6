/*
 * Gives typed access to the item_scene_robot layout: a ConstraintLayout root holding an avatar, a
 * translate icon, audio play controls with a Lottie animation, several linear containers, content
 * and translation texts, and a divider. Callers obtain an instance only through inflate. inflate
 * resolves twelve children in a fixed sequence, stops at the first one that is missing, and
 * reports it by resource name. The instance's fields are final and assigned once in the
 * constructor, so they stay bound to the same views for the life of the holder.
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
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.Preconditions;

public final class ItemSceneRobotBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgTranslate;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPlayPreset;

  @NonNull
  public final LinearLayout llReading;

  @NonNull
  public final LottieAnimationView lottieAudioPlay;

  @NonNull
  public final TextView tvAudioPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final View viewDivider;

  public ItemSceneRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgAvatar, @NonNull ImageView imgTranslate,
      @NonNull ImageView ivAudioPlay, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPlayPreset, @NonNull LinearLayout llReading,
      @NonNull LottieAnimationView lottieAudioPlay, @NonNull TextView tvAudioPlay,
      @NonNull TextView tvContent, @NonNull TextView tvTranslation, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTranslate = imgTranslate;
    this.ivAudioPlay = ivAudioPlay;
    this.llContainer = llContainer;
    this.llPlayPreset = llPlayPreset;
    this.llReading = llReading;
    this.lottieAudioPlay = lottieAudioPlay;
    this.tvAudioPlay = tvAudioPlay;
    this.tvContent = tvContent;
    this.tvTranslation = tvTranslation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is later cast to ConstraintLayout, so the layout's top element must be
    // that type.
    View root = inflater.inflate(R.layout.item_scene_robot, parent, false);
    // Attaching with a null parent fails at addView, so a true flag is valid only together with a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The guideline is required: if the layout lacks it, inflate throws before any other child
      // is checked.
      id = R.id.guideline;
      Guideline guideline = (Guideline) Preconditions.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = (ImageView) Preconditions.findChildViewById(root, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgTranslate;
      ImageView imgTranslate = (ImageView) Preconditions.findChildViewById(root, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = (ImageView) Preconditions.findChildViewById(root, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = (LinearLayout) Preconditions.findChildViewById(root, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llPlayPreset;
      LinearLayout llPlayPreset = (LinearLayout) Preconditions.findChildViewById(root, id);
      if (llPlayPreset == null) {
        break missingId;
      }

      id = R.id.llReading;
      LinearLayout llReading = (LinearLayout) Preconditions.findChildViewById(root, id);
      if (llReading == null) {
        break missingId;
      }

      // A view with this id that is not a LottieAnimationView fails the cast with a
      // ClassCastException rather than producing the missing-view error.
      id = R.id.lottieAudioPlay;
      LottieAnimationView lottieAudioPlay =
          (LottieAnimationView) Preconditions.findChildViewById(root, id);
      if (lottieAudioPlay == null) {
        break missingId;
      }

      id = R.id.tvAudioPlay;
      TextView tvAudioPlay = (TextView) Preconditions.findChildViewById(root, id);
      if (tvAudioPlay == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) Preconditions.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = (TextView) Preconditions.findChildViewById(root, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // viewDivider is taken as a plain View without a cast, so any view type carrying this id is
      // accepted.
      id = R.id.viewDivider;
      View viewDivider = Preconditions.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters exactly; neighbouring
      // arguments share types (three ImageViews, three LinearLayouts, three TextViews), so a swap
      // would still compile but bind the wrong views.
      return new ItemSceneRobotBinding((ConstraintLayout) root, guideline, imgAvatar,
          imgTranslate, ivAudioPlay, llContainer, llPlayPreset, llReading, lottieAudioPlay,
          tvAudioPlay, tvContent, tvTranslation, viewDivider);
    }
    // For example, if llReading were absent, id would still be R.id.llReading, the seven lookups
    // after it would never run, and the message would end with that entry's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

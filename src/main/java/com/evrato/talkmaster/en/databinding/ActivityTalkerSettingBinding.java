/*
 * Inflates the talker settings layout and wraps its children in a holder with typed fields. The
 * three-argument inflate inflates without attaching, optionally adds the root to the parent, then
 * looks up 18 ids in order and hands the found views to the constructor. The first missing id
 * stops the run and becomes the message of a NullPointerException.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.RangeSliderView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityTalkerSettingBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerUserName;

  @NonNull
  public final ImageView ivChOrEn;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final LinearLayout llAboutPermission;

  @NonNull
  public final RelativeLayout rlChOrEn;

  @NonNull
  public final RelativeLayout rlEn;

  /**
   * RangeSliderView is an app view class; the cast in inflate requires the element under speedView
   * to be that class or a subclass.
   */
  @NonNull
  public final RangeSliderView speedView;

  /**
   * This is the platform android.widget.Switch, so the element under switch_activity_teenager must
   * be one for the cast in inflate to succeed.
   */
  @NonNull
  public final Switch switchTeenager;

  /**
   * DarkTitleBar is imported from a different package than the app's own view classes, and the
   * element under title_bar must be that class for the cast in inflate to succeed.
   */
  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvValueSpeakInterval;

  @NonNull
  public final TextView tvValueUserName;

  /**
   * Takes 19 arguments and keeps 12 fields; many TextView parameters sit side by side, so a
   * reordering at the call in inflate would still compile but put views in the wrong fields.
   */
  public ActivityTalkerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerUserName, @NonNull ImageView ivChOrEn,
      @NonNull ImageView ivEn, @NonNull LinearLayout llAboutPermission,
      @NonNull LinearLayoutCompat llVoiceSpeed, @NonNull RelativeLayout rlChOrEn,
      @NonNull RelativeLayout rlEn, @NonNull RangeSliderView speedView, @NonNull Switch switchTeenager,
      @NonNull DarkTitleBar titleBar, @NonNull TextView tvChOrEn,
      @NonNull TextView tvDescSpeakInterval, @NonNull TextView tvDescUserName,
      @NonNull TextView tvEn, @NonNull TextView tvTitleSpeakInterval,
      @NonNull TextView tvTitleUserName, @NonNull TextView tvValueSpeakInterval,
      @NonNull TextView tvValueUserName) {
    this.rootView = rootView;
    this.containerUserName = containerUserName;
    this.ivChOrEn = ivChOrEn;
    this.ivEn = ivEn;
    this.llAboutPermission = llAboutPermission;
    this.rlChOrEn = rlChOrEn;
    this.rlEn = rlEn;
    this.speedView = speedView;
    this.switchTeenager = switchTeenager;
    this.titleBar = titleBar;
    this.tvValueSpeakInterval = tvValueSpeakInterval;
    this.tvValueUserName = tvValueUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams matching the parent
    // without attaching it; attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talker_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Set just before each lookup so that, after any break, it names the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.containerUserName;
      ConstraintLayout containerUserName = (ConstraintLayout) ScopeProvider.findChildView(root, id);
      if (containerUserName == null) {
        break missingId;
      }

      id = R.id.ivChOrEn;
      ImageView ivChOrEn = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivChOrEn == null) {
        break missingId;
      }

      id = R.id.ivEn;
      ImageView ivEn = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivEn == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase; ll_about_permission,
      // switch_activity_teenager and title_bar map to llAboutPermission, switchTeenager and
      // titleBar, so searching the layout for the field name will not find them.
      id = R.id.ll_about_permission;
      LinearLayout llAboutPermission = (LinearLayout) ScopeProvider.findChildView(root, id);
      if (llAboutPermission == null) {
        break missingId;
      }

      id = R.id.llVoiceSpeed;
      LinearLayoutCompat llVoiceSpeed = (LinearLayoutCompat) ScopeProvider.findChildView(root, id);
      if (llVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.rlChOrEn;
      RelativeLayout rlChOrEn = (RelativeLayout) ScopeProvider.findChildView(root, id);
      if (rlChOrEn == null) {
        break missingId;
      }

      id = R.id.rlEn;
      RelativeLayout rlEn = (RelativeLayout) ScopeProvider.findChildView(root, id);
      if (rlEn == null) {
        break missingId;
      }

      id = R.id.speedView;
      RangeSliderView speedView = (RangeSliderView) ScopeProvider.findChildView(root, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.switch_activity_teenager;
      Switch switchTeenager = (Switch) ScopeProvider.findChildView(root, id);
      if (switchTeenager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = (DarkTitleBar) ScopeProvider.findChildView(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChOrEn;
      TextView tvChOrEn = (TextView) ScopeProvider.findChildView(root, id);
      if (tvChOrEn == null) {
        break missingId;
      }

      id = R.id.tvDescSpeakInterval;
      TextView tvDescSpeakInterval = (TextView) ScopeProvider.findChildView(root, id);
      if (tvDescSpeakInterval == null) {
        break missingId;
      }

      id = R.id.tvDescUserName;
      TextView tvDescUserName = (TextView) ScopeProvider.findChildView(root, id);
      if (tvDescUserName == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = (TextView) ScopeProvider.findChildView(root, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvTitleSpeakInterval;
      TextView tvTitleSpeakInterval = (TextView) ScopeProvider.findChildView(root, id);
      if (tvTitleSpeakInterval == null) {
        break missingId;
      }

      id = R.id.tvTitleUserName;
      TextView tvTitleUserName = (TextView) ScopeProvider.findChildView(root, id);
      if (tvTitleUserName == null) {
        break missingId;
      }

      id = R.id.tvValueSpeakInterval;
      TextView tvValueSpeakInterval = (TextView) ScopeProvider.findChildView(root, id);
      if (tvValueSpeakInterval == null) {
        break missingId;
      }

      id = R.id.tvValueUserName;
      TextView tvValueUserName = (TextView) ScopeProvider.findChildView(root, id);
      if (tvValueUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one; this return
      // runs only when all 18 lookups found a view.
      return new ActivityTalkerSettingBinding((ConstraintLayout) root, containerUserName, ivChOrEn,
          ivEn, llAboutPermission, llVoiceSpeed, rlChOrEn, rlEn, speedView, switchTeenager,
          titleBar, tvChOrEn, tvDescSpeakInterval, tvDescUserName, tvEn, tvTitleSpeakInterval,
          tvTitleUserName, tvValueSpeakInterval, tvValueUserName);
    }
    // Example: if speedView is missing, the seven earlier lookups pass, id is left at
    // R.id.speedView, and the message ends with that id's resource name; the later ids are never
    // checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the talker screen and builds a holder that mixes direct view references with three
 * nested bindings for included layouts. The three-argument inflate inflates without attaching,
 * adds the root to the parent on request, then looks up 21 ids in sequence; for the included ones
 * it builds a sub-binding from the found view. The first null lookup ends the sequence and raises
 * an exception naming that id; otherwise the constructor receives every view and keeps the subset
 * it has fields for.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityTalkerBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  /**
   * A nested binding built from the view found under the containerChat id, not a view itself; the
   * included layout's children are reached through it.
   */
  @NonNull
  public final LayoutChatBinding containerChat;

  @NonNull
  public final LinearLayoutCompat containerRoleName;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than containing them; it is
   * still found and cast like any other child.
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final LayoutTalkViewAnimationBinding viewAnimationBinding;

  @NonNull
  public final LayoutErrorTipsBinding errorTipsBinding;

  @NonNull
  public final LinearLayoutCompat llTip;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * SmartEmptyVideo is an app view class; inflate casts the found view to it, so the element under
   * roleAnimation must be that class or a subclass.
   */
  @NonNull
  public final SmartEmptyVideo roleAnimation;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChangeLogic;

  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvTipSetting;

  /**
   * Takes 22 arguments but keeps 18 fields, and the parameter chatContainer is stored as
   * containerChat; argument order must match the call at the end of inflate exactly, since many
   * neighbours share a type and a swap would still compile.
   */
  public ActivityTalkerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ConstraintLayout clRole, @NonNull FrameLayout containerBottom,
      @NonNull LayoutChatBinding chatContainer, @NonNull LinearLayoutCompat containerRoleName,
      @NonNull ConstraintLayout containerStatus, @NonNull Guideline glVertical90,
      @NonNull Group groupNormal, @NonNull ImageView ivBack, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTipClose, @NonNull LayoutTalkViewAnimationBinding viewAnimationBinding,
      @NonNull LayoutErrorTipsBinding errorTipsBinding, @NonNull LinearLayoutCompat llTip,
      @NonNull ProgressBar progressLoading, @NonNull SmartEmptyVideo roleAnimation,
      @NonNull TextView tvBack, @NonNull TextView tvChangeLogic, @NonNull TextView tvChangeRole,
      @NonNull TextView tvRoleName, @NonNull TextView tvTipSetting) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.containerChat = chatContainer;
    this.containerRoleName = containerRoleName;
    this.groupNormal = groupNormal;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTipClose = ivTipClose;
    this.viewAnimationBinding = viewAnimationBinding;
    this.errorTipsBinding = errorTipsBinding;
    this.llTip = llTip;
    this.progressLoading = progressLoading;
    this.roleAnimation = roleAnimation;
    this.tvBack = tvBack;
    this.tvChangeLogic = tvChangeLogic;
    this.tvChangeRole = tvChangeRole;
    this.tvRoleName = tvRoleName;
    this.tvTipSetting = tvTipSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached; when attachToParent is true,
    // parent must be non-null and receives the root before any lookup runs.
    View root = inflater.inflate(R.layout.activity_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Tracks the id being looked up so the error path after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = (TextView) ScopeProvider.findChildView(root, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.clRole;
      ConstraintLayout clRole = (ConstraintLayout) ScopeProvider.findChildView(root, id);
      if (clRole == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      FrameLayout containerBottom = (FrameLayout) ScopeProvider.findChildView(root, id);
      if (containerBottom == null) {
        break missingId;
      }

      // Included layouts are found as plain Views, checked for null here, and then handed to their
      // own binding's bind call. Some field names differ from the ids; for example, ivViewAnimation
      // becomes viewAnimationBinding.
      id = R.id.containerChat;
      View containerChat = ScopeProvider.findChildView(root, id);
      if (containerChat == null) {
        break missingId;
      }
      // bind runs only after the null check, so it always receives a found view; its result is
      // passed to the constructor's chatContainer parameter.
      LayoutChatBinding chatContainer = LayoutChatBinding.bind(containerChat);

      id = R.id.containerRoleName;
      LinearLayoutCompat containerRoleName = (LinearLayoutCompat) ScopeProvider.findChildView(root, id);
      if (containerRoleName == null) {
        break missingId;
      }

      id = R.id.containerStatus;
      ConstraintLayout containerStatus = (ConstraintLayout) ScopeProvider.findChildView(root, id);
      if (containerStatus == null) {
        break missingId;
      }

      // The resource id is glVertical_90 while the variable drops the underscore; only the R.id
      // reference has to follow the layout.
      id = R.id.glVertical_90;
      Guideline glVertical90 = (Guideline) ScopeProvider.findChildView(root, id);
      if (glVertical90 == null) {
        break missingId;
      }

      id = R.id.groupNormal;
      Group groupNormal = (Group) ScopeProvider.findChildView(root, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.ivViewAnimation;
      View ivViewAnimation = ScopeProvider.findChildView(root, id);
      if (ivViewAnimation == null) {
        break missingId;
      }
      LayoutTalkViewAnimationBinding viewAnimationBinding = LayoutTalkViewAnimationBinding.bind(ivViewAnimation);

      // The included error layout sits under id layoutError and its binding becomes
      // errorTipsBinding, another field name that does not follow its id.
      id = R.id.layoutError;
      View layoutError = ScopeProvider.findChildView(root, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutErrorTipsBinding errorTipsBinding = LayoutErrorTipsBinding.bind(layoutError);

      id = R.id.llTip;
      LinearLayoutCompat llTip = (LinearLayoutCompat) ScopeProvider.findChildView(root, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) ScopeProvider.findChildView(root, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.roleAnimation;
      SmartEmptyVideo roleAnimation = (SmartEmptyVideo) ScopeProvider.findChildView(root, id);
      if (roleAnimation == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) ScopeProvider.findChildView(root, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChangeLogic;
      TextView tvChangeLogic = (TextView) ScopeProvider.findChildView(root, id);
      if (tvChangeLogic == null) {
        break missingId;
      }

      id = R.id.tvChangeRole;
      TextView tvChangeRole = (TextView) ScopeProvider.findChildView(root, id);
      if (tvChangeRole == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = (TextView) ScopeProvider.findChildView(root, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvTipSetting;
      TextView tvTipSetting = (TextView) ScopeProvider.findChildView(root, id);
      if (tvTipSetting == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; the three nested bindings go in the positions of
      // chatContainer, viewAnimationBinding and errorTipsBinding, matching the constructor.
      return new ActivityTalkerBinding((ConstraintLayout) root, btnStart, clRole, containerBottom,
          chatContainer, containerRoleName, containerStatus, glVertical90, groupNormal, ivBack,
          ivSetting, ivTipClose, viewAnimationBinding, errorTipsBinding, llTip,
          progressLoading, roleAnimation, tvBack, tvChangeLogic, tvChangeRole, tvRoleName,
          tvTipSetting);
    }
    // Example: if containerChat is absent, btnStart, clRole and containerBottom pass, id stays at
    // R.id.containerChat, LayoutChatBinding.bind is never called, and the message ends with that
    // id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

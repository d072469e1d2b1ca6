/*
 * Inflates the talk animation layout and binds its avatar image, background image and ripple view
 * to final fields, with the root kept as a ConstraintLayout. Both inflate overloads end in bind.
 * bind looks up each child by ID in a fixed order and stops at the first one that is absent,
 * naming its resource in a NullPointerException. Callers reach the view tree only through getRoot
 * or the public fields.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.RippleView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutTalkViewAnimationBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiAvatar;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final RippleView viewRipple;

  public LayoutTalkViewAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiAvatar, @NonNull AppCompatImageView ivBg1,
      @NonNull RippleView viewRipple) {
    this.rootView = rootView;
    this.aiAvatar = aiAvatar;
    this.ivBg1 = ivBg1;
    this.viewRipple = viewRipple;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkViewAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkViewAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params and
    // attaching is done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_talk_view_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkViewAnimationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.ivAiAvatar;
      ImageView aiAvatar = ScopeProvider.findChildViewById(rootView, id);
      if (aiAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      AppCompatImageView ivBg1 = ScopeProvider.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.viewRipple;
      RippleView viewRipple = ScopeProvider.findChildViewById(rootView, id);
      if (viewRipple == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all three children were found.
      return new LayoutTalkViewAnimationBinding((ConstraintLayout) rootView, aiAvatar, ivBg1,
          viewRipple);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

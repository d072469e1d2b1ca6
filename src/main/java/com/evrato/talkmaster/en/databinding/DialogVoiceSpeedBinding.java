/*
 * Inflates the dialog_voice_speed layout, which holds a close icon, the app's own RangeSliderView
 * and a title. inflate looks these up in that order and builds the binding only when all three
 * exist. The constructor keeps none of them; only the ConstraintLayout root is stored and returned
 * by getRoot. Code that needs the slider must find it under that root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.RangeSliderView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogVoiceSpeedBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivClose, speedView and tvTitle are required by inflate but not stored as fields.
   */
  public DialogVoiceSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RangeSliderView speedView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only layout params here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_voice_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Ids mix naming styles: iv_close and tv_title are snake case while speedView is camel case,
      // so each lookup has to match the layout's exact id.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ScopeProvider.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.speedView;
      RangeSliderView speedView = ScopeProvider.findChildViewById(root, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ScopeProvider.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogVoiceSpeedBinding((ConstraintLayout) root, ivClose, speedView, tvTitle);
    }
    // Only reached via break, with id holding the failed lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

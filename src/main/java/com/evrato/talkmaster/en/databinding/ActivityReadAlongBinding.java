/*
 * Inflates the read-along layout, whose root is a ConstraintLayout, and finds eleven child views
 * by id in a fixed order before building the holder. The holder exposes the talk area, the title
 * divider, the audio play controls, the return button and the message list. The first lookup that
 * returns null ends the sequence and raises a NullPointerException naming that id. getRoot returns
 * the inflated ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityReadAlongBinding implements BindingHolder {
  /**
   * Root of the inflated layout; inflate casts it to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTalk;

  /**
   * Typed as plain View, so the layout may use any view class for the divider; only the id is
   * checked.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final LinearLayout llAudioPlay;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvAudioPlay;

  /**
   * Receives twelve views, root first, in lookup order, and assigns the fields from the matching
   * parameters without checking them for null.
   */
  public ActivityReadAlongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTalk, @NonNull View dividerTitle,
      @NonNull ImageView imgAudioPlay, @NonNull ImageView imgReturn, @NonNull ImageView imgTalk,
      @NonNull LinearLayout llAudioPlay, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvMsg, @NonNull TextView tvAudioPlay, @NonNull TextView tvTalk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTalk = clTalk;
    this.dividerTitle = dividerTitle;
    this.imgAudioPlay = imgAudioPlay;
    this.imgReturn = imgReturn;
    this.llAudioPlay = llAudioPlay;
    this.rvMsg = rvMsg;
    this.tvAudioPlay = tvAudioPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadAlongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params; attaching is done afterwards with
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityReadAlongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_read_along, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id left on the failing id; falling through to
    // the return means all eleven were found.
    missingId: {
      id = R.id.clTalk;
      ConstraintLayout clTalk = ScopeProvider.findChildViewById(rootView, id);
      if (clTalk == null) {
        break missingId;
      }

      id = R.id.divider_title;
      // No view-class expectation beyond View, so this lookup fails only when the id itself is
      // absent.
      View dividerTitle = ScopeProvider.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.imgAudioPlay;
      ImageView imgAudioPlay = ScopeProvider.findChildViewById(rootView, id);
      if (imgAudioPlay == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ScopeProvider.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      // Required like the rest: a layout lacking imgTalk stops here, and imgTalk is the id
      // reported.
      id = R.id.imgTalk;
      ImageView imgTalk = ScopeProvider.findChildViewById(rootView, id);
      if (imgTalk == null) {
        break missingId;
      }

      id = R.id.llAudioPlay;
      LinearLayout llAudioPlay = ScopeProvider.findChildViewById(rootView, id);
      if (llAudioPlay == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ScopeProvider.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ScopeProvider.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tvAudioPlay;
      TextView tvAudioPlay = ScopeProvider.findChildViewById(rootView, id);
      if (tvAudioPlay == null) {
        break missingId;
      }

      id = R.id.tvTalk;
      TextView tvTalk = ScopeProvider.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      // tv_title is the last check, so it is reported only when every earlier id was present.
      id = R.id.tv_title;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point; only the cast of the root can still fail.
      return new ActivityReadAlongBinding((ConstraintLayout) rootView, clTalk, dividerTitle,
          imgAudioPlay, imgReturn, imgTalk, llAudioPlay, rlTitle, rvMsg, tvAudioPlay, tvTalk,
          tvTitle);
    }
    // For example, "com.evrato.talkmaster.en:id/rvMsg" when rvMsg is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

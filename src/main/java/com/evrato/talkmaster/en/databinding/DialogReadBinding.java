/*
 * Binds the dialog_read layout to typed references: microphone and translate images, two play
 * buttons, three Lottie animations, three CircleProgressView rings, a NestedScrollView and the
 * surrounding text views. Inflate inflates the layout, optionally attaches it, then resolves 26
 * children in a fixed order. The first null result leaves the labeled block for a
 * NullPointerException built from that view's resource name. Only when all 26 are present does it
 * call the constructor, which keeps the root and 24 of the views in final fields.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.CircleProgressView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogReadBinding implements BindingHolder {
  /**
   * Root of dialog_read. Inflate casts it, so the layout's top element must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView imgMic;

  public final ImageView imgTranslate;

  public final ImageView ivAudioPlay;

  public final ImageView ivMineAudioPlay;

  public final LinearLayout llScore;

  public final LinearLayout llStandardAudio;

  public final LinearLayout llUserAudio;

  /**
   * The three Lottie fields are typed as LottieAnimationView, so the layout must declare that
   * class or a subclass for these ids; otherwise the casts in inflate throw ClassCastException.
   */
  public final LottieAnimationView lottieAudioPlay;

  public final LottieAnimationView lottieListening;

  public final LottieAnimationView lottieMineAudioPlay;

  /**
   * The three ring fields use the app's own CircleProgressView from ui.views, and the same rule
   * applies: the layout must use that class for these ids.
   */
  public final CircleProgressView progressAccuracy;

  public final CircleProgressView progressFluency;

  public final CircleProgressView progressIntegrity;

  public final NestedScrollView scrollView;

  public final TextView tvAccuracy;

  public final TextView tvAudioPlay;

  public final TextView tvContent;

  public final TextView tvFluency;

  public final TextView tvIntegrity;

  public final TextView tvMic;

  public final TextView tvMineAudioPlay;

  /**
   * These fields are camelCase, but their ids are tv_switch_last and tv_switch_next with
   * underscores. Renaming either id in the layout means changing the matching R.id reference in
   * inflate.
   */
  public final TextView tvSwitchLast;

  public final TextView tvSwitchNext;

  public final TextView tvTransInfo;

  /**
   * Takes all 26 resolved views in lookup order. Unlike the others, rlMic and tvTitle are accepted
   * but not stored, so the binding has no field for either.
   */
  public DialogReadBinding(ConstraintLayout rootView, ImageView imgMic, ImageView imgTranslate,
      ImageView ivAudioPlay, ImageView ivMineAudioPlay, LinearLayout llScore,
      LinearLayout llStandardAudio, LinearLayout llUserAudio, LottieAnimationView lottieAudioPlay,
      LottieAnimationView lottieListening, LottieAnimationView lottieMineAudioPlay,
      CircleProgressView progressAccuracy, CircleProgressView progressFluency,
      CircleProgressView progressIntegrity, RelativeLayout rlMic, NestedScrollView scrollView,
      TextView tvAccuracy, TextView tvAudioPlay, TextView tvContent, TextView tvFluency,
      TextView tvIntegrity, TextView tvMic, TextView tvMineAudioPlay, TextView tvSwitchLast,
      TextView tvSwitchNext, TextView tvTitle, TextView tvTransInfo) {
    this.rootView = rootView;
    this.imgMic = imgMic;
    this.imgTranslate = imgTranslate;
    this.ivAudioPlay = ivAudioPlay;
    this.ivMineAudioPlay = ivMineAudioPlay;
    this.llScore = llScore;
    this.llStandardAudio = llStandardAudio;
    this.llUserAudio = llUserAudio;
    this.lottieAudioPlay = lottieAudioPlay;
    this.lottieListening = lottieListening;
    this.lottieMineAudioPlay = lottieMineAudioPlay;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.scrollView = scrollView;
    this.tvAccuracy = tvAccuracy;
    this.tvAudioPlay = tvAudioPlay;
    this.tvContent = tvContent;
    this.tvFluency = tvFluency;
    this.tvIntegrity = tvIntegrity;
    this.tvMic = tvMic;
    this.tvMineAudioPlay = tvMineAudioPlay;
    this.tvSwitchLast = tvSwitchLast;
    this.tvSwitchNext = tvSwitchNext;
    this.tvTransInfo = tvTransInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so no layout params come from a parent and nothing is
   * attached.
   */
  public static DialogReadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  public static DialogReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which the cast at
    // the end needs. A given parent still supplies the root's layout params.
    View rootView = inflater.inflate(R.layout.dialog_read, parent, false);
    // The root is added before any check, so a missing child throws while the root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Checks run top to bottom. The first null breaks out with id set to that view's id, so when
    // several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.imgMic;
      ImageView imgMic = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgTranslate;
      ImageView imgTranslate = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.ivMineAudioPlay;
      ImageView ivMineAudioPlay = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivMineAudioPlay == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llStandardAudio;
      LinearLayout llStandardAudio = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llStandardAudio == null) {
        break missingId;
      }

      id = R.id.llUserAudio;
      LinearLayout llUserAudio = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llUserAudio == null) {
        break missingId;
      }

      id = R.id.lottieAudioPlay;
      // A null survives the cast unchanged and is caught by the test below; a view of the wrong
      // class fails at the cast with ClassCastException instead.
      LottieAnimationView lottieAudioPlay =
          (LottieAnimationView) ScopeProvider.findChildViewById(rootView, id);
      if (lottieAudioPlay == null) {
        break missingId;
      }

      id = R.id.lottieListening;
      LottieAnimationView lottieListening =
          (LottieAnimationView) ScopeProvider.findChildViewById(rootView, id);
      if (lottieListening == null) {
        break missingId;
      }

      id = R.id.lottieMineAudioPlay;
      LottieAnimationView lottieMineAudioPlay =
          (LottieAnimationView) ScopeProvider.findChildViewById(rootView, id);
      if (lottieMineAudioPlay == null) {
        break missingId;
      }

      id = R.id.progressAccuracy;
      CircleProgressView progressAccuracy =
          (CircleProgressView) ScopeProvider.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progressFluency;
      CircleProgressView progressFluency =
          (CircleProgressView) ScopeProvider.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progressIntegrity;
      CircleProgressView progressIntegrity =
          (CircleProgressView) ScopeProvider.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
        break missingId;
      }

      id = R.id.rlMic;
      // rlMic must exist in the layout for inflate to succeed, even though no field keeps it.
      RelativeLayout rlMic = (RelativeLayout) ScopeProvider.findChildViewById(rootView, id);
      if (rlMic == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ScopeProvider.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAudioPlay;
      TextView tvAudioPlay = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvAudioPlay == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvIntegrity;
      TextView tvIntegrity = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvIntegrity == null) {
        break missingId;
      }

      id = R.id.tvMic;
      TextView tvMic = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tvMineAudioPlay;
      TextView tvMineAudioPlay = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvMineAudioPlay == null) {
        break missingId;
      }

      // The id uses underscores while the local variable is camelCase; the two are linked only
      // through this R.id reference.
      id = R.id.tv_switch_last;
      TextView tvSwitchLast = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvSwitchLast == null) {
        break missingId;
      }

      id = R.id.tv_switch_next;
      TextView tvSwitchNext = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvSwitchNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is required just like rlMic: a missing tvTitle throws, although the binding keeps
      // no field for it.
      TextView tvTitle = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransInfo;
      TextView tvTransInfo = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvTransInfo == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many parameters share a type,
      // so swapping two of the same class would still compile and would bind the wrong view.
      return new DialogReadBinding((ConstraintLayout) rootView, imgMic, imgTranslate, ivAudioPlay,
          ivMineAudioPlay, llScore, llStandardAudio, llUserAudio, lottieAudioPlay, lottieListening,
          lottieMineAudioPlay, progressAccuracy, progressFluency, progressIntegrity, rlMic,
          scrollView, tvAccuracy, tvAudioPlay, tvContent, tvFluency, tvIntegrity, tvMic,
          tvMineAudioPlay, tvSwitchLast, tvSwitchNext, tvTitle, tvTransInfo);
    }
    // Example: if only tvTransInfo, the last lookup, is missing, id equals R.id.tvTransInfo and
    // the message ends in id/tvTransInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

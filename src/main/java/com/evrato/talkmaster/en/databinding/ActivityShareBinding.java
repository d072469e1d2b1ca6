/*
 * Inflates the share screen layout and gathers its child views into one holder with typed, final
 * fields. The one-argument inflate calls the three-argument form with no parent. That form
 * inflates the layout, optionally attaches it, looks up each required id in a fixed order and
 * passes the found views to the constructor. Lookup stops at the first id that yields null, and
 * that id becomes the message of a NullPointerException instead of a binding being returned.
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
import androidx.core.widget.NestedScrollView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityShareBinding implements BindingHolder {
  /**
   * Root of the inflated layout; inflate casts the inflated root to LinearLayout, so the layout's
   * top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout containerOpr;

  @NonNull
  public final ConstraintLayout containerQrCode;

  @NonNull
  public final NestedScrollView containerShare;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvFunctionalName;

  @NonNull
  public final TextView tvFunctionalType;

  @NonNull
  public final TextView tvReqContent;

  @NonNull
  public final TextView tvRespTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTestAi;

  /**
   * Parameters arrive in the order inflate finds the views, and inflate calls this only after
   * every lookup returned non-null, so the non-null annotations hold for bindings built there; a
   * direct caller must keep that promise itself.
   */
  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull TextView btnShare, @NonNull ConstraintLayout containerOpr,
      @NonNull ConstraintLayout containerQrCode, @NonNull NestedScrollView containerShare,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivQrCode, @NonNull ImageView ivRobot,
      @NonNull ImageView topBack, @NonNull TextView tvAiTips,
      @NonNull TextView tvFunctionalName, @NonNull TextView tvFunctionalType,
      @NonNull TextView tvGuide, @NonNull TextView tvReqContent, @NonNull TextView tvRespTitle,
      @NonNull TextView tvResult, @NonNull TextView tvTestAi) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.containerOpr = containerOpr;
    this.containerQrCode = containerQrCode;
    this.containerShare = containerShare;
    this.ivAppIcon = ivAppIcon;
    this.ivQrCode = ivQrCode;
    this.tvAiTips = tvAiTips;
    this.tvFunctionalName = tvFunctionalName;
    this.tvFunctionalType = tvFunctionalType;
    this.tvReqContent = tvReqContent;
    this.tvRespTitle = tvRespTitle;
    this.tvResult = tvResult;
    this.tvTestAi = tvTestAi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so the inflater can build
    // LayoutParams matching the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is added before any lookup, so it stays in the parent even if
    // a later lookup throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id currently being looked up; after a break it still names the missing view, which
    // the error path reads.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and landing on the
    // error path; only a run in which all 17 lookups succeed reaches the return.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = (TextView) ScopeProvider.findChildView(root, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = (TextView) ScopeProvider.findChildView(root, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.containerOpr;
      ConstraintLayout containerOpr = (ConstraintLayout) ScopeProvider.findChildView(root, id);
      if (containerOpr == null) {
        break missingId;
      }

      id = R.id.containerQrCode;
      ConstraintLayout containerQrCode = (ConstraintLayout) ScopeProvider.findChildView(root, id);
      if (containerQrCode == null) {
        break missingId;
      }

      id = R.id.containerShare;
      NestedScrollView containerShare = (NestedScrollView) ScopeProvider.findChildView(root, id);
      if (containerShare == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivRobot;
      ImageView ivRobot = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivRobot == null) {
        break missingId;
      }

      // The resource id is top_back while the local is topBack, so a renamed layout id must be
      // changed in the R.id reference here.
      id = R.id.top_back;
      ImageView topBack = (ImageView) ScopeProvider.findChildView(root, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tvAiTips;
      TextView tvAiTips = (TextView) ScopeProvider.findChildView(root, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tvFunctionalName;
      TextView tvFunctionalName = (TextView) ScopeProvider.findChildView(root, id);
      if (tvFunctionalName == null) {
        break missingId;
      }

      id = R.id.tvFunctionalType;
      TextView tvFunctionalType = (TextView) ScopeProvider.findChildView(root, id);
      if (tvFunctionalType == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = (TextView) ScopeProvider.findChildView(root, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvReqContent;
      TextView tvReqContent = (TextView) ScopeProvider.findChildView(root, id);
      if (tvReqContent == null) {
        break missingId;
      }

      id = R.id.tvRespTitle;
      TextView tvRespTitle = (TextView) ScopeProvider.findChildView(root, id);
      if (tvRespTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) ScopeProvider.findChildView(root, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTestAi;
      TextView tvTestAi = (TextView) ScopeProvider.findChildView(root, id);
      if (tvTestAi == null) {
        break missingId;
      }

      return new ActivityShareBinding((LinearLayout) root, btnSave, btnShare, containerOpr,
          containerQrCode, containerShare, ivAppIcon, ivQrCode, ivRobot, topBack, tvAiTips, tvFunctionalName,
          tvFunctionalType, tvGuide, tvReqContent, tvRespTitle, tvResult, tvTestAi);
    }
    // Example: if btnShare is absent, the btnSave lookup passes, id is left at R.id.btnShare, and
    // the message ends with that id's full resource name in the package:id/entry form
    // getResourceName returns.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

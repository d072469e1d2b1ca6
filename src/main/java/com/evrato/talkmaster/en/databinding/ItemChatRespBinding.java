/*
 * Inflates the item_chat_resp layout and exposes its action icons, loading indicator and two text
 * views as typed fields. The static inflate methods look up eight children by ID in a fixed order
 * and throw an exception naming the first one missing. When all are present, they hand them to the
 * constructor, which keeps the root and six children and discards anchor and ivPoint.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemChatRespBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final AppCompatImageView ivTranslate;

  /**
   * The loading indicator comes from a third-party view class, so its layout tag must name that
   * class for the lookup and assignment to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final TextView tvChContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives all eight children plus the root. anchor and ivPoint are accepted but not stored, so
   * callers reach them only through rootView. inflate still requires both to exist.
   */
  public ItemChatRespBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchor,
      @NonNull AppCompatImageView ivPoint, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivTips, @NonNull AppCompatImageView ivTranslate,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull TextView tvChContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivReport = ivReport;
    this.ivTips = ivTips;
    this.ivTranslate = ivTranslate;
    this.pbLoading = pbLoading;
    this.tvChContent = tvChContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // done below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_resp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each null lookup stores its ID and breaks to the throw, so only the first absent view in
    // this order is reported. Reaching the return means all eight were found.
    missingId: {
      TextView anchor = ScopeProvider.findChildViewById(root, R.id.anchor);
      if (anchor == null) {
        id = R.id.anchor;
        break missingId;
      }
      AppCompatImageView ivPoint = ScopeProvider.findChildViewById(root, R.id.ivPoint);
      if (ivPoint == null) {
        id = R.id.ivPoint;
        break missingId;
      }
      AppCompatImageView ivReport = ScopeProvider.findChildViewById(root, R.id.ivReport);
      if (ivReport == null) {
        id = R.id.ivReport;
        break missingId;
      }
      AppCompatImageView ivTips = ScopeProvider.findChildViewById(root, R.id.ivTips);
      if (ivTips == null) {
        id = R.id.ivTips;
        break missingId;
      }
      AppCompatImageView ivTranslate = ScopeProvider.findChildViewById(root, R.id.ivTranslate);
      if (ivTranslate == null) {
        id = R.id.ivTranslate;
        break missingId;
      }
      // This lookup is assigned to the loading-indicator type, so the view with ID pbLoading must
      // be of that type.
      AVLoadingIndicatorView pbLoading = ScopeProvider.findChildViewById(root, R.id.pbLoading);
      if (pbLoading == null) {
        id = R.id.pbLoading;
        break missingId;
      }
      TextView tvChContent = ScopeProvider.findChildViewById(root, R.id.tvChContent);
      if (tvChContent == null) {
        id = R.id.tvChContent;
        break missingId;
      }
      TextView tvContent = ScopeProvider.findChildViewById(root, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      // The cast requires the item_chat_resp root to be a ConstraintLayout. Arguments must follow
      // the constructor's order, because several neighbours share a type and a swap would still
      // compile.
      return new ItemChatRespBinding((ConstraintLayout) root, anchor, ivPoint, ivReport, ivTips,
          ivTranslate, pbLoading, tvChContent, tvContent);
    }
    // Converts the integer ID into its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

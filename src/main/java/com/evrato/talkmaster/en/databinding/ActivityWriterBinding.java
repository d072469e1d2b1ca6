/*
 * Inflates the activity_writer layout and resolves fifteen child views. They include a generate
 * button, container layouts, three icon views, an AVLoadingIndicatorView from the com.wang.avi
 * library, a NestedScrollView and several text views. The static inflate methods are the intended
 * entry points: they inflate, optionally attach to a parent, then look up each child in turn. On
 * the first missing child they throw instead of returning a partly filled binding. getRoot returns
 * the stored root, and no other state is kept.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.wang.avi.AVLoadingIndicatorView;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityWriterBinding implements BindingHolder {
  /**
   * The top-level view returned by getRoot, filled by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final LinearLayout containerOption;

  @NonNull
  public final ConstraintLayout containerResult;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The loading indicator type comes from the com.wang.avi library. The layout must declare that
   * class at the pbLoading id, or the lookup's result will not match.
   */
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * The NestedScrollView inside the layout. This binding does not scroll it or change it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields. It trusts its arguments, and inflate is where the presence of every view
   * is checked.
   */
  public ActivityWriterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGenerate,
      @NonNull LinearLayout containerOption, @NonNull ConstraintLayout containerResult,
      @NonNull ConstraintLayout containerTop, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivShare,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView topBack, @NonNull TextView tvAiTips, @NonNull TextView tvInfo,
      @NonNull TextView tvResult, @NonNull TextView tvResultTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.containerOption = containerOption;
    this.containerResult = containerResult;
    this.containerTop = containerTop;
    this.ivClear = ivClear;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.tvInfo = tvInfo;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and attaching off, so no layout params are derived from a
   * container.
   */
  @NonNull
  public static ActivityWriterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater size the root for that
    // parent. The root is then added by hand only if attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_writer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, and the block is left on the first null. For example, if
    // everything through scrollView exists but top_back does not, id ends as R.id.top_back and the
    // later text views are never looked up.
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ScopeProvider.findChildViewById(root, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.containerOption;
      LinearLayout containerOption = ScopeProvider.findChildViewById(root, id);
      if (containerOption == null) {
        break missingId;
      }

      id = R.id.containerResult;
      ConstraintLayout containerResult = ScopeProvider.findChildViewById(root, id);
      if (containerResult == null) {
        break missingId;
      }

      id = R.id.containerTop;
      ConstraintLayout containerTop = ScopeProvider.findChildViewById(root, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ScopeProvider.findChildViewById(root, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ScopeProvider.findChildViewById(root, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ScopeProvider.findChildViewById(root, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      AVLoadingIndicatorView pbLoading = ScopeProvider.findChildViewById(root, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ScopeProvider.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      // This is the only snake-case id in this layout. The Java name topBack comes from top_back.
      id = R.id.top_back;
      AppCompatImageView topBack = ScopeProvider.findChildViewById(root, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tvAiTips;
      TextView tvAiTips = ScopeProvider.findChildViewById(root, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ScopeProvider.findChildViewById(root, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ScopeProvider.findChildViewById(root, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ScopeProvider.findChildViewById(root, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The last of the fifteen lookups. Only past this check is the binding built.
      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires activity_writer's root element to be a ConstraintLayout. Otherwise it
      // throws ClassCastException.
      return new ActivityWriterBinding((ConstraintLayout) root, btnGenerate, containerOption,
          containerResult, containerTop, ivClear, ivCopy, ivShare, pbLoading, scrollView, topBack,
          tvAiTips, tvInfo, tvResult, tvResultTitle, tvTitle);
    }
    // Reached only through a break. It converts the remaining id to its resource name, which the
    // thrown NullPointerException then carries.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

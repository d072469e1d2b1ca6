/*
 * Binds the views of the about-screen layout into final fields so callers reach them without
 * repeated lookups. The inflate overloads inflate the layout, optionally attach it to a parent,
 * then look up each required child by ID in a fixed order. The first lookup that returns null
 * stops the chain and becomes a NullPointerException naming that ID; only a fully resolved set of
 * views reaches the constructor, and getRoot returns the inflated root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityAboutBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeveloper;

  /**
   * inflate calls this only after every lookup has succeeded, so each argument is non-null there.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llAppVersion, @NonNull LinearLayout llContainer,
      @NonNull DarkTitleBar titleBar, @NonNull TextView tvAppName, @NonNull TextView tvChannel,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvDeveloper) {
    this.rootLayout = rootLayout;
    this.llContainer = llContainer;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvChannel = tvChannel;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeveloper = tvDeveloper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView below.
    View rootView = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still holds the ID that failed;
      // because lookups run in this fixed order, only the first missing view is reported.
      id = R.id.ll_app_version;
      LinearLayout llAppVersion = ScopeProvider.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ScopeProvider.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ScopeProvider.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ScopeProvider.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ScopeProvider.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ScopeProvider.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      TextView tvDeveloper = ScopeProvider.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, llAppVersion, llContainer,
          titleBar, tvAppName, tvChannel, tvCurrentVersion, tvDeveloper);
    }
    // getResourceName returns the full package:type/entry name, so a missing title bar, for
    // example, gives a message ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

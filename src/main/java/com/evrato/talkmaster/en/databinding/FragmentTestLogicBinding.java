/*
 * Inflates the fragment_test_logic layout and holds typed references to its views, so callers do
 * not have to look them up again. The two static inflate methods build the view tree, look up each
 * required child by ID in a fixed order, and either pass every result to the constructor or throw
 * an exception naming the first ID that was not found. The constructor keeps the root and seven
 * children as public final fields. The other three views are checked for presence only. getRoot
 * hands the inflated root to whatever displays it.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentTestLogicBinding implements BindingHolder {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etRoleFormatter;

  @NonNull
  public final TextView tvAppearence;

  @NonNull
  public final TextView tvRefreshRoleResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRoleResult;

  /**
   * Receives every view that inflate found, but keeps only eight of them. containerTop, topBack
   * and tvTopTitle are not stored, so callers can reach them only through rootView. inflate still
   * requires them, so removing one from the layout makes inflation fail.
   */
  public FragmentTestLogicBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnTest,
      @NonNull ConstraintLayout containerTop, @NonNull EditText etContent,
      @NonNull EditText etRoleFormatter, @NonNull AppCompatImageView topBack,
      @NonNull TextView tvAppearence, @NonNull TextView tvRefreshRoleResult,
      @NonNull TextView tvResult, @NonNull TextView tvRoleResult, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.etContent = etContent;
    this.etRoleFormatter = etRoleFormatter;
    this.tvAppearence = tvAppearence;
    this.tvRefreshRoleResult = tvRefreshRoleResult;
    this.tvResult = tvResult;
    this.tvRoleResult = tvRoleResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestLogicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is built without parent-derived
    // layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater derive layout
    // params from the parent without adding the view. Attaching, when requested, happens
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_test_logic, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup that comes back null records its ID and breaks out of this labelled block to the
    // throw below. Only the first missing view in this order is reported, even if several are
    // absent. Reaching the return means all ten children were found.
    missingId: {
      Button btnTest = ScopeProvider.findChildViewById(root, R.id.btnTest);
      if (btnTest == null) {
        id = R.id.btnTest;
        break missingId;
      }
      ConstraintLayout containerTop = ScopeProvider.findChildViewById(root, R.id.containerTop);
      if (containerTop == null) {
        id = R.id.containerTop;
        break missingId;
      }
      EditText etContent = ScopeProvider.findChildViewById(root, R.id.etContent);
      if (etContent == null) {
        id = R.id.etContent;
        break missingId;
      }
      // The field etRoleFormatter is filled from the resource ID etRoleForamtter. Renaming either
      // side must keep the two matched.
      EditText etRoleFormatter = ScopeProvider.findChildViewById(root, R.id.etRoleForamtter);
      if (etRoleFormatter == null) {
        id = R.id.etRoleForamtter;
        break missingId;
      }
      AppCompatImageView topBack = ScopeProvider.findChildViewById(root, R.id.top_back);
      if (topBack == null) {
        id = R.id.top_back;
        break missingId;
      }
      TextView tvAppearence = ScopeProvider.findChildViewById(root, R.id.tvAppearence);
      if (tvAppearence == null) {
        id = R.id.tvAppearence;
        break missingId;
      }
      TextView tvRefreshRoleResult = ScopeProvider.findChildViewById(root, R.id.tvRefreshRoleResult);
      if (tvRefreshRoleResult == null) {
        id = R.id.tvRefreshRoleResult;
        break missingId;
      }
      TextView tvResult = ScopeProvider.findChildViewById(root, R.id.tvResult);
      if (tvResult == null) {
        id = R.id.tvResult;
        break missingId;
      }
      TextView tvRoleResult = ScopeProvider.findChildViewById(root, R.id.tvRoleResult);
      if (tvRoleResult == null) {
        id = R.id.tvRoleResult;
        break missingId;
      }
      TextView tvTopTitle = ScopeProvider.findChildViewById(root, R.id.tvTopTitle);
      if (tvTopTitle == null) {
        id = R.id.tvTopTitle;
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type throws ClassCastException here.
      return new FragmentTestLogicBinding((LinearLayoutCompat) root, btnTest, containerTop,
          etContent, etRoleFormatter, topBack, tvAppearence, tvRefreshRoleResult, tvResult,
          tvRoleResult, tvTopTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tvResult
    // is reported by name rather than as a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mine-screen layout, which has no bound child views, so the binding only holds and
 * returns its ConstraintLayout root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import java.util.Objects;

import unnamed.BindingHolder;

public final class ActivityMineBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityMineBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView when requested.
    View rootView = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Throws NullPointerException with the message rootView if inflation produced no view.
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires activity_mine's root element to be a ConstraintLayout.
    return new ActivityMineBinding((ConstraintLayout) rootView);
  }
}

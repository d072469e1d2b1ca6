/*
 * Wraps the root of the empty layout with no child lookups. The inflate overloads inflate without
 * attaching, attach manually if asked, and pass the root to bind. bind accepts any view and cannot
 * fail on missing ids.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the empty layout (written in the style of the generated bindings). */
public final class EmptyBinding implements BindingHolder {
  /**
   * The only view held; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  private EmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters while leaving attaching to the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // No ids are checked, so any view, even one from another layout, is accepted here.
    return new EmptyBinding(rootView);
  }
}

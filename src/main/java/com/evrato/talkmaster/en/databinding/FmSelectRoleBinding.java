/*
 * Inflates the fm_select_role layout and wraps its root ConstraintLayout and its one RecyclerView
 * in a single holder. inflate looks up the list view under the new root and throws if it is
 * absent, so a returned binding always has both fields set.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FmSelectRoleBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public FmSelectRoleBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FmSelectRoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FmSelectRoleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent only for layout params without attaching.
    // Attaching happens separately below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fm_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView recyclerView = (RecyclerView) ScopeProvider.findChildViewById(root, R.id.rv_dialog_select_role);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.rv_dialog_select_role);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FmSelectRoleBinding((ConstraintLayout) root, recyclerView);
  }
}

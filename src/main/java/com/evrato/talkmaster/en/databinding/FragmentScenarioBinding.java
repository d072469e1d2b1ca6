/*
 * Inflates the fragment_scenario layout and binds its root ConstraintLayout and one RecyclerView,
 * throwing a NullPointerException that names the id when the list is absent.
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

public final class FragmentScenarioBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  /**
   * Exposed as recyclerView but looked up by the resource id rv.
   */
  public final RecyclerView recyclerView;

  public FragmentScenarioBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentScenarioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. Passing false to the inflater keeps the parent only as a
   * source of layout params, and addView runs afterwards when attachToParent is true, which needs
   * a non-null parent.
   */
  public static FragmentScenarioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      RecyclerView rv = (RecyclerView) ScopeProvider.findChildViewById(root, id = R.id.rv);
      if (rv == null) {
        break missingId;
      }

      return new FragmentScenarioBinding((ConstraintLayout) root, rv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

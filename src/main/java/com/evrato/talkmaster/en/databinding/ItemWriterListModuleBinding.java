/*
 * Inflates item_writer_list_module and exposes its root ConstraintLayout, a module icon ImageView,
 * and description and title TextViews. inflate creates the tree and attaches it only on request.
 * It then resolves the icon, description and title in that order, stopping at the first absent
 * view. When a view is absent the method throws a NullPointerException with that view's resource
 * name rather than returning a partly filled binding.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemWriterListModuleBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final ImageView ivModuleIcon;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public ItemWriterListModuleBinding(ConstraintLayout rootView, ImageView ivModuleIcon,
      TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.ivModuleIcon = ivModuleIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemWriterListModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding the child after inflation, rather than letting the inflater attach it, means the
   * returned root is always the inflated layout's own root view, not the parent.
   */
  public static ItemWriterListModuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_writer_list_module, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies exactly which
    // child was missing; for example, a missing tvDesc leaves id at R.id.tvDesc and ivModuleIcon
    // was already found.
    missingId: {
      id = R.id.ivModuleIcon;
      ImageView ivModuleIcon = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivModuleIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemWriterListModuleBinding((ConstraintLayout) rootView, ivModuleIcon, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

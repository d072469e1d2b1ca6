/*
 * Inflates item_vip_right and returns a holder exposing the root ConstraintLayout plus subtitle
 * and title TextViews. The static inflate path checks three children in the order icon, subtitle,
 * title. It fails fast with a NullPointerException that carries the resource name of the first one
 * not found.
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

public final class ItemVipRightBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final TextView tvSub;

  public final TextView tvTitle;

  /**
   * Stores the references it receives without null checks; the inflate methods are what guarantee
   * they were all found.
   */
  public ItemVipRightBinding(ConstraintLayout rootView, ImageView imgIcon, TextView tvSub,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Standalone overload: with no parent, layout_ attributes on the XML root are not resolved
   * against a container, and nothing is attached.
   */
  public static ItemVipRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVipRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Lookup order decides the error message: a layout missing both imgIcon and tvTitle reports
    // imgIcon, because the break happens at the first miss.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipRightBinding((ConstraintLayout) rootView, imgIcon, tvSub, tvTitle);
    }
    // Reached only through a break, so id is the last id attempted; getResourceName turns it into
    // a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

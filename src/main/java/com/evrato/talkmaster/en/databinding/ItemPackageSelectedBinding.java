/*
 * Inflates the selected-package item layout, checks that five TextViews are present, and returns a
 * holder exposing the ConstraintLayout root. The one-argument inflate calls the three-argument
 * form with no parent and no attaching. Lookups run in the order desc, name, price, original
 * price, price unit. The first null ends the method with a NullPointerException that names that
 * view's resource ID.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemPackageSelectedBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootView and container both receive the root from inflate, so they refer to the same view.
   */
  public ItemPackageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOriginal,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout parameters from parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_package_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check can run.
      ConstraintLayout container = (ConstraintLayout) root;

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // For example, if tvDesc and tvName are found but tvPrice is not, the break leaves id at
      // R.id.tvPrice, and the last two views are never searched.
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      TextView tvPriceOriginal = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The root goes in twice because it serves both as the holder's root and as the container
      // argument.
      return new ItemPackageSelectedBinding(container, container, tvDesc, tvName,
          tvPrice, tvPriceOriginal, tvPriceUnit);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the package item layout, finds an ImageView and six TextViews, and returns them in a
 * holder whose fields never change. The ConstraintLayout root is stored twice, as rootView and as
 * container. The one-argument inflate calls the three-argument form with no parent and no
 * attaching. The first missing child ends the method with a NullPointerException that names its
 * resource ID.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemPackageBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTag;

  /**
   * This refers to the same object as rootView, because inflate passes the root for both
   * arguments; changing one changes what both fields show.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPriceUnit;

  public ItemPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTag,
      @NonNull ConstraintLayout container, @NonNull TextView tvDesc, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPriceOriginal,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      // imgTag is checked first, so a layout missing both imgTag and tvDesc reports imgTag.
      id = R.id.imgTag;
      ImageView imgTag = (ImageView) ScopeProvider.findChildViewById(root, id);
      if (imgTag == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it can never cause the
      // missing-ID error; a root of another type throws ClassCastException here, before tvDesc is
      // searched.
      ConstraintLayout container = (ConstraintLayout) root;

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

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

      // This is the last of the seven lookups; when it succeeds, all seven children are known to
      // be non-null.
      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // container is passed both as rootView and as container, so both fields hold the same view.
      return new ItemPackageBinding(container, imgTag, container, tvDesc, tvLabel,
          tvName, tvPrice, tvPriceOriginal, tvPriceUnit);
    }
    // For example, if tvPrice is missing, imgTag and the first three TextViews pass, the break
    // leaves id at R.id.tvPrice, and that name appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

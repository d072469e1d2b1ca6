/*
 * Binds the item_session layout, a ConstraintLayout root with a delete area, a count text and a
 * name text. inflate inflates the layout, optionally attaches it, resolves the three children in
 * order, and throws a NullPointerException naming the first one it cannot find. The returned
 * holder exposes these views as final fields and returns the root from getRoot.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.Preconditions;

public final class ItemSessionBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public ItemSessionBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlDelete = rlDelete;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a ConstraintLayout, because it is cast to that type when the
    // holder is built.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // rlDelete must be a RelativeLayout in the layout; if another type carries this id, the cast
      // throws ClassCastException before the null check.
      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) Preconditions.findChildViewById(root, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) Preconditions.findChildViewById(root, id);
      if (tvCount == null) {
        break missingId;
      }

      // tvName is checked last, so it is reported as missing only when both earlier views were
      // found.
      id = R.id.tvName;
      TextView tvName = (TextView) Preconditions.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // tvCount and tvName are both TextViews, so their order here must match the constructor, or
      // the count and the name would end up in the wrong fields.
      return new ItemSessionBinding((ConstraintLayout) root, rlDelete, tvCount, tvName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

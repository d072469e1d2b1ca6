/*
 * Inflates the option-list item layout, which needs a RecyclerView and a title TextView under a
 * LinearLayoutCompat root, and returns them in a holder whose fields never change. The
 * one-argument inflate calls the three-argument form with no parent. A missing child raises a
 * NullPointerException that names its resource ID.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemOptionalEditOptionBinding implements BindingHolder {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvOptionTitle;

  public ItemOptionalEditOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout parameters from parent without attaching; if
    // attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.item_optional_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      // rvOptions is checked first, so when both children are missing the error names rvOptions
      // rather than tvOptionTitle.
      id = R.id.rvOptions;
      RecyclerView rvOptions = (RecyclerView) ScopeProvider.findChildViewById(root, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException after both lookups succeed.
      return new ItemOptionalEditOptionBinding((LinearLayoutCompat) root, rvOptions,
          tvOptionTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the single-line optional-edit item layout and confirms an EditText value field, a clear
 * TextView and a title TextView. It returns them with the ConstraintLayout root in a holder whose
 * fields never change. The one-argument inflate calls the three-argument form with a null parent.
 * Lookups go value, clear, title, and the first null throws a NullPointerException that names that
 * view's resource.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemOptionalEditSingleTextBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etOptionValue;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOptionTitle;

  public ItemOptionalEditSingleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOptionValue, @NonNull TextView tvClear,
      @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.etOptionValue = etOptionValue;
    this.tvClear = tvClear;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalEditSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalEditSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout parameters here; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_optional_edit_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      id = R.id.etOptionValue;
      // The view under this ID must be an EditText or a subclass; a view of another type throws
      // ClassCastException rather than the missing-ID error.
      EditText etOptionValue = (EditText) ScopeProvider.findChildViewById(root, id);
      if (etOptionValue == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // This runs only when all three lookups are non-null, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemOptionalEditSingleTextBinding((ConstraintLayout) root, etOptionValue,
          tvClear, tvOptionTitle);
    }
    // id is left at the failed lookup: with etOptionValue present but tvClear missing,
    // tvOptionTitle is never searched and R.id.tvClear is named.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the multi-line optional-edit item layout and confirms that three children exist: an
 * EditText for the value and two TextViews. It returns them with the ConstraintLayout root in a
 * holder whose fields are final. Lookups run in the order value, clear, title, and the first null
 * stops the method with a NullPointerException that carries that view's resource name. A caller
 * therefore never receives a holder with some fields unset.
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

public final class ItemOptionalEditMultiTextBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etOptionValue;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOptionTitle;

  public ItemOptionalEditMultiTextBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOptionalEditMultiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalEditMultiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout parameters from parent; attaching
    // happens below on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_optional_edit_multi_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      id = R.id.etOptionValue;
      // The cast requires the view with this ID to be an EditText or a subclass; a plain TextView
      // under this ID would throw ClassCastException instead of the missing-ID error.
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

      // This runs only after all three lookups return non-null, and the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ItemOptionalEditMultiTextBinding((ConstraintLayout) root, etOptionValue,
          tvClear, tvOptionTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout whose root is itself the option TextView and returns a holder around it. No
 * children are searched, so a wrong root type is the only failure besides a null root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;

public final class ItemOptionalEditOptionTextBinding implements BindingHolder {
  @NonNull
  public final TextView rootView;

  public ItemOptionalEditOptionTextBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalEditOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalEditOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies only layout parameters; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_optional_edit_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The root also serves as the option text, so the same TextView goes into both constructor
    // arguments; a root of any other type throws ClassCastException here.
    TextView tvOption = (TextView) root;

    return new ItemOptionalEditOptionTextBinding(tvOption, tvOption);
  }
}

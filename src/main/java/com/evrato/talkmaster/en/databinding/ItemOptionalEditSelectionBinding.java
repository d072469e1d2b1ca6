/*
 * Inflates the optional-edit selection item layout, finds a selection view and a title view, both
 * typed as TextView, and returns them with the ConstraintLayout root in a holder whose fields
 * never change. The one-argument inflate calls the three-argument form with no parent and no
 * attaching. The first missing child ends the method with a NullPointerException that names its
 * resource ID.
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

public final class ItemOptionalEditSelectionBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as TextView, so the widget with this ID in the layout must be a TextView
   * or a subclass, or the cast in inflate throws.
   */
  @NonNull
  public final TextView spinnerOptional;

  @NonNull
  public final TextView tvOptionTitle;

  public ItemOptionalEditSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerOptional, @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.spinnerOptional = spinnerOptional;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalEditSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalEditSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes layout parameters from parent without adding to it;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_optional_edit_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      // spinnerOptional is searched before tvOptionTitle, so if both are absent the message names
      // spinnerOptional.
      id = R.id.spinnerOptional;
      TextView spinnerOptional = (TextView) ScopeProvider.findChildViewById(root, id);
      if (spinnerOptional == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // This runs only after both lookups succeed, and it needs a ConstraintLayout root or the
      // cast throws ClassCastException.
      return new ItemOptionalEditSelectionBinding((ConstraintLayout) root, spinnerOptional,
          tvOptionTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

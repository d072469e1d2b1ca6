/*
 * Inflates or binds the item_dialog_select_list layout and exposes its text view and selection
 * view as final fields. Both inflate overloads end in bind, which looks up the two ids in order.
 * bind returns a binding only when both exist under the root and throws a NullPointerException for
 * the first one that does not.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the item_dialog_select_list layout (written in the style of the generated bindings). */
public final class ItemDialogSelectListBinding implements BindingHolder {
  /**
   * The view given to bind; getRoot returns this exact reference.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSelected;

  /**
   * Held as a plain View, so the layout can use any widget type for the selection control.
   */
  @NonNull
  public final View cbSelectItem;

  private ItemDialogSelectListBinding(@NonNull View rootView, @NonNull TextView tvSelected, @NonNull View cbSelectItem) {
    this.rootView = rootView;
    this.tvSelected = tvSelected;
    this.cbSelectItem = cbSelectItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters apply; adding to the parent
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectListBinding bind(@NonNull View rootView) {
    int id;
    // If tvSelected is missing, the block exits at once with id set to it, and cbSelectItem is
    // never looked up.
    missingId: {
      id = R.id.tvSelected;
      TextView tvSelected = ScopeProvider.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.cbSelectItem;
      View cbSelectItem = ScopeProvider.findChildViewById(rootView, id);
      if (cbSelectItem == null) {
        break missingId;
      }

      return new ItemDialogSelectListBinding(rootView, tvSelected, cbSelectItem);
    }
    // Names the missing view, such as id/cbSelectItem, in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the base_dialog_confirm layout and holds its title, message and three button
 * TextViews as final fields. inflate always delegates to bind, which resolves the five ids in a
 * fixed order. bind returns a complete binding or throws a NullPointerException naming the first
 * id absent from the root's subtree. Nothing is cached, so each call creates a fresh binding.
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

/** Typed access to the base_dialog_confirm layout (written in the style of the generated bindings). */
public final class BaseDialogConfirmBinding implements BindingHolder {
  /**
   * Holds the view given to bind; getRoot returns exactly this reference.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Unlike several other bindings, all three buttons are required to be TextViews, because they
   * are assigned to TextView variables in bind.
   */
  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final TextView buttonMiddle;

  private BaseDialogConfirmBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull TextView buttonMiddle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonMiddle = buttonMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters while leaving the
    // attach decision to the branch below.
    View root = inflater.inflate(R.layout.base_dialog_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is title, message, left, right, middle. If, for example, buttonRight is absent,
    // the first three are found, and the loop breaks with id equal to R.id.buttonRight;
    // buttonMiddle is never checked.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ScopeProvider.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      TextView buttonLeft = ScopeProvider.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      TextView buttonRight = ScopeProvider.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.buttonMiddle;
      TextView buttonMiddle = ScopeProvider.findChildViewById(rootView, id);
      if (buttonMiddle == null) {
        break missingId;
      }

      return new BaseDialogConfirmBinding(rootView, tvTitle, tvMessage, buttonLeft, buttonRight, buttonMiddle);
    }
    // Converts the failing id to its package:id/name form for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

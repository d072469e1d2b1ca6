/*
 * Inflates or binds the dialog_select_list layout and exposes its title, RecyclerView, operation
 * container and confirm view as final fields. inflate delegates to bind after optional manual
 * attaching. bind finds each id under the root in a fixed order and returns a binding only when
 * all four are present, throwing for the first missing one otherwise.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the dialog_select_list layout (written in the style of the generated bindings). */
public final class DialogSelectListBinding implements BindingHolder {
  /**
   * The root passed to bind, which getRoot returns unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDialogSelectListTitle;

  /**
   * Must be a RecyclerView or a subclass, because the lookup result is assigned to that type in
   * bind.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Held as a plain View, so the layout may use any container type for it.
   */
  @NonNull
  public final View llOprContainer;

  @NonNull
  public final View btnConfirm;

  private DialogSelectListBinding(@NonNull View rootView, @NonNull TextView tvDialogSelectListTitle, @NonNull RecyclerView rvContent, @NonNull View llOprContainer, @NonNull View btnConfirm) {
    this.rootView = rootView;
    this.tvDialogSelectListTitle = tvDialogSelectListTitle;
    this.rvContent = rvContent;
    this.llOprContainer = llOprContainer;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent is false here, so the root is
    // added at most once, in the branch below.
    View root = inflater.inflate(R.layout.dialog_select_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectListBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first id not found. For example, if rvContent is missing, the title is found,
    // id becomes R.id.rvContent, and the remaining two lookups are skipped.
    missingId: {
      id = R.id.tvDialogSelectListTitle;
      TextView tvDialogSelectListTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvDialogSelectListTitle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ScopeProvider.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.llOprContainer;
      View llOprContainer = ScopeProvider.findChildViewById(rootView, id);
      if (llOprContainer == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      View btnConfirm = ScopeProvider.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogSelectListBinding(rootView, tvDialogSelectListTitle, rvContent, llOprContainer, btnConfirm);
    }
    // Reports the missing view by resource name, for example id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the base_dialog_progress layout and exposes its title, two progress widgets
 * and two text views as final fields. Both inflate overloads inflate without attaching, attach
 * manually if asked, then call bind. bind searches the root for each id in turn and returns a
 * binding only when all five are found. Otherwise it throws for the first missing id.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brivaza.base.ui.widgets.LatticeProgress;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the base_dialog_progress layout (written in the style of the generated bindings). */
public final class BaseDialogProgressBinding implements BindingHolder {
  /**
   * The view passed into bind; getRoot returns it without change.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * A standard ProgressBar, while progress2 below must be this project's LatticeProgress type.
   */
  @NonNull
  public final ProgressBar progress1;

  /**
   * The view found under R.id.progress2 is assigned to a LatticeProgress variable, so it must be
   * that class or a subclass.
   */
  @NonNull
  public final LatticeProgress progress2;

  @NonNull
  public final TextView tvLatticeProgress;

  @NonNull
  public final TextView tvPercent;

  private BaseDialogProgressBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull ProgressBar progress1, @NonNull LatticeProgress progress2, @NonNull TextView tvLatticeProgress, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.tvLatticeProgress = tvLatticeProgress;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout parameters while leaving attaching to the
    // branch below.
    View root = inflater.inflate(R.layout.base_dialog_progress, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from top to bottom; the first null result exits this block with id pointing
    // at that view. For example, a layout lacking tvPercent gets through the first four lookups
    // and fails on the fifth.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ScopeProvider.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      LatticeProgress progress2 = ScopeProvider.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.tvLatticeProgress;
      TextView tvLatticeProgress = ScopeProvider.findChildViewById(rootView, id);
      if (tvLatticeProgress == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ScopeProvider.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new BaseDialogProgressBinding(rootView, tvTitle, progress1, progress2, tvLatticeProgress, tvPercent);
    }
    // Uses the resource name in the exception text so the missing view is identified as id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

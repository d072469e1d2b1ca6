/*
 * Inflates or binds the dialog_input layout and keeps its title, text field, confirm view and
 * cancel view as final fields. Both inflate overloads funnel into bind, which resolves the four
 * ids in declaration order. bind returns a binding only if every one is present and otherwise
 * throws a NullPointerException naming the first gap.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the dialog_input layout (written in the style of the generated bindings). */
public final class DialogInputBinding implements BindingHolder {
  /**
   * The view bind received; getRoot returns the same reference.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etInput;

  /**
   * Typed as a generic View, so the confirm control in the layout can be any widget.
   */
  @NonNull
  public final View buttonConfirm;

  /**
   * Despite its prefix this is held as a plain View; no TextView methods are available without a
   * cast.
   */
  @NonNull
  public final View tvCancel;

  private DialogInputBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull EditText etInput, @NonNull View buttonConfirm, @NonNull View tvCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etInput = etInput;
    this.buttonConfirm = buttonConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so layout parameters come from the parent while attaching
    // stays under the branch below.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id unchanged, and the code below converts it into the
    // error message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ScopeProvider.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      View buttonConfirm = ScopeProvider.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      View tvCancel = ScopeProvider.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogInputBinding(rootView, tvTitle, etInput, buttonConfirm, tvCancel);
    }
    // Produces a name like id/etInput instead of an integer for the thrown error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

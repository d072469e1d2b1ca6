/*
 * Binds the delete-user layout's text input, cancel and confirm texts and info text into final
 * fields. inflate inflates the layout, optionally attaches it, and resolves five required children
 * by ID in order. The first null result ends the lookup and becomes a NullPointerException naming
 * that ID; otherwise a binding rooted at the layout's LinearLayout is returned.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityDeleteUserBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCertain;

  @NonNull
  public final TextView tvInfo;

  /**
   * All arguments arrive non-null when called from inflate, which checks each one before
   * constructing.
   */
  public ActivityDeleteUserBinding(@NonNull LinearLayout rootLayout, @NonNull EditText editInput,
      @NonNull ImageView topBack, @NonNull TextView tvCancel, @NonNull TextView tvCertain,
      @NonNull TextView tvInfo) {
    this.rootLayout = rootLayout;
    this.editInput = editInput;
    this.tvCancel = tvCancel;
    this.tvCertain = tvCertain;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_delete_user, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // Each lookup first writes its ID into id, which the code after the block reads to name the
      // missing view.
      id = R.id.edit_input;
      EditText editInput = ScopeProvider.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ScopeProvider.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ScopeProvider.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_certain;
      TextView tvCertain = ScopeProvider.findChildViewById(rootView, id);
      if (tvCertain == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ScopeProvider.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root in activity_delete_user; a different root type throws
      // ClassCastException.
      return new ActivityDeleteUserBinding((LinearLayout) rootView, editInput, topBack, tvCancel,
          tvCertain, tvInfo);
    }
    // The resource name has the package:type/entry form, such as one ending in id/tv_certain when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

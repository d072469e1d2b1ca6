/*
 * Inflates the custom_ali_login layout and wraps its root after checking that three child views
 * exist: a CardView, an ImageView and a TextView. It follows the same inflate, optional attach,
 * then ordered lookup path as the other bindings. It throws on the first child that is missing.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class CustomAliLoginBinding implements BindingHolder {
  /**
   * The only field. getRoot returns it as the inflated ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public CustomAliLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ivAppIcon,
      @NonNull ImageView topBack, @NonNull TextView tvAppName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAliLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAliLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params here. Adding to it happens below, only when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_ali_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Three lookups, and the first absent one ends the block. ivAppIcon is expected to be a
    // CardView despite its name.
    missingId: {
      id = R.id.ivAppIcon;
      CardView ivAppIcon = ScopeProvider.findChildViewById(root, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ScopeProvider.findChildViewById(root, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ScopeProvider.findChildViewById(root, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Any other top-level element in the layout would throw
      // ClassCastException.
      return new CustomAliLoginBinding((ConstraintLayout) root, ivAppIcon, topBack, tvAppName);
    }
    // Reached only after a break. It names the missing resource, for example package:id/tvAppName.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the title bar layout and binds its return button and title text to final fields, with
 * the root kept as a RelativeLayout. There is no separate bind method here: the second inflate
 * overload does the ID lookups itself, in order. It throws a NullPointerException naming the first
 * view that is absent.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutTitleBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView title;

  public LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView returnButton,
      @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.returnButton = returnButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id set to the lookup that returned null, skipping the return.
    missingId: {
      id = R.id.img_return;
      ImageView returnButton = ScopeProvider.findChildViewById(root, id);
      if (returnButton == null) {
        break missingId;
      }

      // A missing right-hand text view also aborts binding with the exception below.
      id = R.id.tv_right;
      TextView rightText = ScopeProvider.findChildViewById(root, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ScopeProvider.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutTitleBinding((RelativeLayout) root, returnButton, rightText, title);
    }
    // Reached only through a break; the failing ID is turned into its full resource name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

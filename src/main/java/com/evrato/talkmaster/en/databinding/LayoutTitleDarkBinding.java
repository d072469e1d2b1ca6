/*
 * Inflates the dark title bar layout and binds its divider, return button, title text and title
 * bar to final fields. The second inflate overload looks up five child IDs in order and throws a
 * NullPointerException naming the first one that is absent. titleBar is the inflated root itself,
 * so it and rootView refer to the same RelativeLayout.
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

public final class LayoutTitleDarkBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView returnButton;

  /**
   * Same object as rootView; it is set from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView title;

  public LayoutTitleDarkBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView returnButton, @NonNull ImageView imgRight,
      @NonNull RelativeLayout titleBar, @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.returnButton = returnButton;
    this.titleBar = titleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_title_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id set to the lookup that returned null, skipping the return.
    missingId: {
      id = R.id.divider_title;
      View divider = ScopeProvider.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView returnButton = ScopeProvider.findChildViewById(root, id);
      if (returnButton == null) {
        break missingId;
      }

      // img_right and tv_right must both exist for binding to succeed, and they are passed to the
      // constructor along with the stored views.
      id = R.id.img_right;
      ImageView imgRight = ScopeProvider.findChildViewById(root, id);
      if (imgRight == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root of another type throws ClassCastException
      // here, before tv_right and tv_title are checked.
      RelativeLayout titleBar = (RelativeLayout) root;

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

      return new LayoutTitleDarkBinding((RelativeLayout) root, divider, returnButton, imgRight,
          titleBar, rightText, title);
    }
    // Reached only through a break; the failing ID becomes its full resource name in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_about layout and keeps its root and a single text view as fields. inflate
 * throws an exception naming the ID if that text view cannot be found.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemAboutBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view whose layout ID is tv, not textView.
   */
  @NonNull
  public final TextView textView;

  public ItemAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches by hand; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      TextView textView = ScopeProvider.findChildViewById(root, R.id.tv);
      if (textView == null) {
        id = R.id.tv;
        break missingId;
      }
      // The cast requires the item_about root to be a RelativeLayout; otherwise ClassCastException
      // is thrown.
      return new ItemAboutBinding((RelativeLayout) root, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    // Names the missing ID in the message through getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the marquee item layout, requires one TextView child with ID tv, and returns a holder
 * over the RelativeLayout root. The one-argument inflate calls the three-argument form with a null
 * parent and no attaching. That form inflates the layout, optionally attaches it, and then checks
 * for the child.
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

public final class ItemMarqueeBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMarqueeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      // If this lookup returns null, the break leaves id set to R.id.tv, and that resource name
      // appears in the thrown message.
      id = R.id.tv;
      TextView tv = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMarqueeBinding((RelativeLayout) root, tv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

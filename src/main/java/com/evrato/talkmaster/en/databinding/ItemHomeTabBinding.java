/*
 * Inflates the home-tab item layout, finds its image and text children, and wraps them with the
 * LinearLayout root in a holder whose fields never change. The one-argument inflate calls the
 * three-argument form with no parent and no attaching. A missing child stops construction with a
 * NullPointerException that names that child's resource ID.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemHomeTabBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView tvTab;

  public ItemHomeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the view is added below, and only on request,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      id = R.id.imgTab;
      ImageView imgTab = (ImageView) ScopeProvider.findChildViewById(root, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvTab == null) {
        break missingId;
      }

      return new ItemHomeTabBinding((LinearLayout) root, imgTab, tvTab);
    }
    // id holds the last ID assigned before the break: if imgTab is found but tvTab is not,
    // getResourceName reports R.id.tvTab.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

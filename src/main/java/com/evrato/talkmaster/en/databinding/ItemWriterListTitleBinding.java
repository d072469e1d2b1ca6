/*
 * Inflates item_writer_list_title, whose root is a LinearLayoutCompat, and binds its single title
 * TextView. The one lookup either succeeds or ends in a NullPointerException naming the tvTitle
 * resource.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemWriterListTitleBinding implements BindingHolder {
  public final LinearLayoutCompat rootView;

  public final TextView tvTitle;

  public ItemWriterListTitleBinding(LinearLayoutCompat rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemWriterListTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWriterListTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only required to be non-null when attachToParent is true,
    // since addView is then called on it.
    View rootView = inflater.inflate(R.layout.item_writer_list_title, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // With a single required child, any break from this block means tvTitle was not found under
    // the root.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is changed from
      // LinearLayoutCompat to another type.
      return new ItemWriterListTitleBinding((LinearLayoutCompat) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

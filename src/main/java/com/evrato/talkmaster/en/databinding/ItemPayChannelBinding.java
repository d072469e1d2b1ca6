/*
 * Holds the views of the item_pay_channel layout, a LinearLayout root with a channel icon and a
 * channel name, so callers can reach them without looking them up by id. Both inflate methods end
 * in the three-argument one. It inflates the layout, attaches it to the parent if asked, resolves
 * each child in order, and throws if any child is absent. The constructor only stores views that
 * have already been resolved, and getRoot returns the outer layout.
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
import unnamed.Preconditions;

public final class ItemPayChannelBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgChannelIcon;

  @NonNull
  public final TextView tvChannelName;

  public ItemPayChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChannelIcon,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.imgChannelIcon = imgChannelIcon;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item: with no parent the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which the cast below
    // expects to be a LinearLayout; the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_pay_channel, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the throw below names exactly that view.
    missingId: {
      id = R.id.imgChannelIcon;
      ImageView imgChannelIcon = (ImageView) Preconditions.findChildViewById(root, id);
      if (imgChannelIcon == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = (TextView) Preconditions.findChildViewById(root, id);
      if (tvChannelName == null) {
        break missingId;
      }

      return new ItemPayChannelBinding((LinearLayout) root, imgChannelIcon, tvChannelName);
    }
    // For example, if the name text is absent, id equals R.id.tvChannelName and getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

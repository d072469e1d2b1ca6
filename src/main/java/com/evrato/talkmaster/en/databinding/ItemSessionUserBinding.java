/*
 * Binds the item_session_user layout, a LinearLayout root with an avatar and a content text;
 * unlike the AI session item it carries no translation or divider. inflate looks up both children
 * and either returns the holder or throws, naming the view that is missing.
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

public final class ItemSessionUserBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvContent;

  public ItemSessionUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is cast to LinearLayout below, so the layout's top element must be one.
    View root = inflater.inflate(R.layout.item_session_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The avatar is checked before the content text, so when both are missing the message names
    // imgAvatar.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = (ImageView) Preconditions.findChildViewById(root, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) Preconditions.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSessionUserBinding((LinearLayout) root, imgAvatar, tvContent);
    }
    // The id in the message is the constant assigned just before the failed lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

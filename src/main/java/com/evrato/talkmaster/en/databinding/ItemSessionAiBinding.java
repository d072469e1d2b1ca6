/*
 * Binds the item_session_ai layout, a LinearLayout root holding an avatar, a content text, a
 * translation text and a divider view. The inflate methods inflate the layout, optionally add it
 * to a parent, and look up the four children in order, building the holder only when all are
 * present. Otherwise they throw a NullPointerException whose message carries the resource name of
 * the first child not found.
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

public final class ItemSessionAiBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final View viewDivider;

  public ItemSessionAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvTranslation, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvContent = tvContent;
    this.tvTranslation = tvTranslation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent layout params; use the three-argument form
    // when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_ai, parent, false);
    // The flag is honoured only when a parent is given; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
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

      id = R.id.tvTranslation;
      TextView tvTranslation = (TextView) Preconditions.findChildViewById(root, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The divider is accepted as any View, since no cast is applied to it.
      id = R.id.viewDivider;
      View viewDivider = Preconditions.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      // tvContent and tvTranslation share a type, so swapping them here would compile and show
      // text in the wrong view.
      return new ItemSessionAiBinding((LinearLayout) root, imgAvatar, tvContent, tvTranslation,
          viewDivider);
    }
    // If tvTranslation is absent, id equals R.id.tvTranslation, the divider lookup never runs, and
    // the message names only the translation entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

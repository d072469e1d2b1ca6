/*
 * Inflates the item_chat layout and exposes its root and the tvContent text. inflate requires
 * three children, anchor, ivPoint and tvContent, in that order. It throws an exception naming the
 * first one it cannot find.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemChatBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * anchor and ivPoint are required by inflate but not stored. Only tvContent is kept, so the
   * other two are reachable only through rootView.
   */
  public ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchor,
      @NonNull AppCompatImageView ivPoint, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: anchor first, then
      // ivPoint, then tvContent.
      TextView anchor = ScopeProvider.findChildViewById(root, R.id.anchor);
      if (anchor == null) {
        id = R.id.anchor;
        break missingId;
      }
      AppCompatImageView ivPoint = ScopeProvider.findChildViewById(root, R.id.ivPoint);
      if (ivPoint == null) {
        id = R.id.ivPoint;
        break missingId;
      }
      TextView tvContent = ScopeProvider.findChildViewById(root, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      // The cast requires the item_chat root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ItemChatBinding((ConstraintLayout) root, anchor, ivPoint, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

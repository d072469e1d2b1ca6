/*
 * Inflates the item_chat_speaking layout and keeps its root and the tvContent text view. inflate
 * throws an exception naming tvContent if that child cannot be found.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemChatSpeakingBinding implements BindingHolder {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the root and its one required child, so callers can set the text without another
   * lookup.
   */
  public ItemChatSpeakingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_speaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // A null result sends control to the throw after the block, carrying this ID.
      TextView tvContent = ScopeProvider.findChildViewById(root, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayoutCompat; otherwise ClassCastException
      // is thrown.
      return new ItemChatSpeakingBinding((LinearLayoutCompat) root, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

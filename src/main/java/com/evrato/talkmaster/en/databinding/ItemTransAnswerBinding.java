/*
 * Holds the item_trans_answer views, a LinearLayout root with a copy icon and three texts (a
 * label, a message and tips). The inflate methods inflate the layout and optionally add it to a
 * parent. They then resolve the four children in order and build the holder only when every lookup
 * returns non-null. Otherwise they throw a NullPointerException naming the first missing view.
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

public final class ItemTransAnswerBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final TextView tvAiLabel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTips;

  public ItemTransAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCopy,
      @NonNull TextView tvAiLabel, @NonNull TextView tvMsg, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.tvAiLabel = tvAiLabel;
    this.tvMsg = tvMsg;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the returned root is the layout's own LinearLayout,
    // which the cast below depends on.
    View root = inflater.inflate(R.layout.item_trans_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.imgCopy;
      ImageView imgCopy = (ImageView) Preconditions.findChildViewById(root, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.tvAiLabel;
      TextView tvAiLabel = (TextView) Preconditions.findChildViewById(root, id);
      if (tvAiLabel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) Preconditions.findChildViewById(root, id);
      if (tvMsg == null) {
        break missingId;
      }

      // tvTips is the last lookup; it can be reported missing only when the copy icon, label and
      // message were all found.
      id = R.id.tvTips;
      TextView tvTips = (TextView) Preconditions.findChildViewById(root, id);
      if (tvTips == null) {
        break missingId;
      }

      // The three TextView arguments are adjacent and share a type, so their order must follow the
      // constructor's parameters exactly or the label, message and tips would be swapped.
      return new ItemTransAnswerBinding((LinearLayout) root, imgCopy, tvAiLabel, tvMsg, tvTips);
    }
    // For a missing tvMsg, id equals R.id.tvMsg, and the message gives that entry's full resource
    // name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

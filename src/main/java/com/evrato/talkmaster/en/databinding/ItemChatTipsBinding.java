/*
 * Inflates the chat-tips item layout, checks that six required child views exist, and returns a
 * holder with final fields for the ShadowLayout root and five of those children. The
 * three-argument inflate does all the work, and the one-argument form calls it with no parent and
 * no attaching. The lookups run in a fixed order, and the first one that returns null ends the
 * method with a NullPointerException that names that view's resource, so a holder is never built
 * with a null field.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lihang.ShadowLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/**
 * Once the constructor has run, no field changes, and every view it holds belongs to the tree that
 * one inflate call produced.
 */
public final class ItemChatTipsBinding implements BindingHolder {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendMsg;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final TextView tvChContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Performs no checks of its own and relies on inflate having confirmed every argument is
   * non-null.
   */
  public ItemChatTipsBinding(@NonNull ShadowLayout rootView, @NonNull AppCompatImageView ivSendMsg,
      @NonNull AppCompatImageView ivTranslate, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull ShadowLayout slFlag, @NonNull TextView tvChContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSendMsg = ivSendMsg;
    this.ivTranslate = ivTranslate;
    this.pbLoading = pbLoading;
    this.tvChContent = tvChContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view to it; attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.item_chat_tips, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      id = R.id.ivSendMsg;
      AppCompatImageView ivSendMsg = (AppCompatImageView) ScopeProvider.findChildViewById(root, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      AppCompatImageView ivTranslate = (AppCompatImageView) ScopeProvider.findChildViewById(root, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      AVLoadingIndicatorView pbLoading = (AVLoadingIndicatorView) ScopeProvider.findChildViewById(root, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.slFlag;
      ShadowLayout slFlag = (ShadowLayout) ScopeProvider.findChildViewById(root, id);
      if (slFlag == null) {
        break missingId;
      }

      id = R.id.tvChContent;
      TextView tvChContent = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvChContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ShadowLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemChatTipsBinding((ShadowLayout) root, ivSendMsg, ivTranslate, pbLoading,
          slFlag, tvChContent, tvContent);
    }
    // This is reached only through a break, so id still holds the ID of the failed lookup: if
    // tvChContent is missing, tvContent is never searched and tvChContent's name is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

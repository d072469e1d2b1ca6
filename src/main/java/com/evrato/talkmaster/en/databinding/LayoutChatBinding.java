/*
 * Binds the chat screen layout: a scroll-to-bottom ShadowLayout, a text input, three constraint
 * Groups, several action ImageViews, the message RecyclerView and two status texts, all under a
 * ConstraintLayout root. inflate only creates and optionally attaches the tree and then delegates
 * to bind, which also works on a view that was inflated elsewhere. bind resolves 17 children in a
 * fixed order and builds the holder only if every one is found. The first absent child stops the
 * sequence and raises a NullPointerException carrying that child's resource name, so the failure
 * message depends on this order.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutChatBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final ShadowLayout btnScrollToBottom;

  public final AppCompatEditText etInput;

  public final Group groupButton;

  public final Group groupInput;

  public final Group groupMessage;

  public final ImageView ivChatShow;

  public final ImageView ivInput;

  public final ImageView ivOprCancel;

  public final ImageView ivOprMic;

  public final ImageView ivOprSound;

  public final ImageView ivOprVideo;

  public final ImageView ivSendMsg;

  public final RecyclerView rvChat;

  public final AppCompatTextView tvCancelTalking;

  public final TextView tvStatus;

  /**
   * Takes the root plus 17 child views in the same order bind resolves them; argument order must
   * match the parameter list exactly, since many parameters share a type and a swap would still
   * compile.
   */
  public LayoutChatBinding(ConstraintLayout rootView, ShadowLayout bgGradient,
      ShadowLayout btnScrollToBottom,
      ConstraintLayout containerOpr, AppCompatEditText etInput, Group groupButton, Group groupInput,
      Group groupMessage, ImageView ivChatShow, ImageView ivInput, ImageView ivOprCancel,
      ImageView ivOprMic, ImageView ivOprSound, ImageView ivOprVideo, ImageView ivSendMsg,
      RecyclerView rvChat, AppCompatTextView tvCancelTalking, TextView tvStatus) {
    this.rootView = rootView;
    this.btnScrollToBottom = btnScrollToBottom;
    this.etInput = etInput;
    this.groupButton = groupButton;
    this.groupInput = groupInput;
    this.groupMessage = groupMessage;
    this.ivChatShow = ivChatShow;
    this.ivInput = ivInput;
    this.ivOprCancel = ivOprCancel;
    this.ivOprMic = ivOprMic;
    this.ivOprSound = ivOprSound;
    this.ivOprVideo = ivOprVideo;
    this.ivSendMsg = ivSendMsg;
    this.rvChat = rvChat;
    this.tvCancelTalking = tvCancelTalking;
    this.tvStatus = tvStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Delegating to bind keeps a single place that defines which children are required and in what
   * order.
   */
  public static LayoutChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Entry point for an existing view tree, such as one included in a larger layout; rootView must
   * be the root of layout_chat or an equivalent tree containing all required ids.
   */
  public static LayoutChatBinding bind(View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, look up the view, break on null; this keeps
    // id pointing at the failing child when the block is left early.
    missingId: {
      // bgGradient is checked first, so a tree lacking every required child reports bgGradient in
      // the exception message.
      id = R.id.bgGradient;
      ShadowLayout bgGradient = (ShadowLayout) ScopeProvider.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.btnScrollToBottom;
      ShadowLayout btnScrollToBottom = (ShadowLayout) ScopeProvider.findChildViewById(rootView, id);
      if (btnScrollToBottom == null) {
        break missingId;
      }

      id = R.id.containerOpr;
      ConstraintLayout containerOpr = (ConstraintLayout) ScopeProvider.findChildViewById(rootView, id);
      if (containerOpr == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = (AppCompatEditText) ScopeProvider.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.groupButton;
      // The three Group lookups come after etInput; if groupInput alone is missing, groupButton
      // has already been found and id holds R.id.groupInput at the break.
      Group groupButton = (Group) ScopeProvider.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.groupInput;
      Group groupInput = (Group) ScopeProvider.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.groupMessage;
      Group groupMessage = (Group) ScopeProvider.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.ivChatShow;
      ImageView ivChatShow = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivChatShow == null) {
        break missingId;
      }

      id = R.id.ivInput;
      ImageView ivInput = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.ivOprCancel;
      ImageView ivOprCancel = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivOprCancel == null) {
        break missingId;
      }

      id = R.id.ivOprMic;
      ImageView ivOprMic = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivOprMic == null) {
        break missingId;
      }

      id = R.id.ivOprSound;
      ImageView ivOprSound = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivOprSound == null) {
        break missingId;
      }

      id = R.id.ivOprVideo;
      ImageView ivOprVideo = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivOprVideo == null) {
        break missingId;
      }

      id = R.id.ivSendMsg;
      ImageView ivSendMsg = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      // The RecyclerView is checked near the end, so earlier missing controls are reported before
      // a missing rvChat.
      id = R.id.rvChat;
      RecyclerView rvChat = (RecyclerView) ScopeProvider.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvCancelTalking;
      AppCompatTextView tvCancelTalking = (AppCompatTextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvCancelTalking == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutChatBinding((ConstraintLayout) rootView, bgGradient, btnScrollToBottom,
          containerOpr, etInput, groupButton, groupInput, groupMessage, ivChatShow, ivInput,
          ivOprCancel, ivOprMic, ivOprSound, ivOprVideo, ivSendMsg, rvChat, tvCancelTalking,
          tvStatus);
    }
    // The exception is raised on the layout thread that called bind or inflate; nothing is
    // partially returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

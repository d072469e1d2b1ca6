/*
 * Binds the dialog_pay_channel layout to its close image and its pay-channel RecyclerView. Inflate
 * resolves both in order and throws a NullPointerException carrying the resource name of the first
 * one missing. This class sets no adapter or layout manager on the RecyclerView and hands the
 * reference out as is.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogPayChannelBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final ImageView imgClose;

  public final RecyclerView rvPayChannel;

  public DialogPayChannelBinding(ConstraintLayout rootView, ImageView imgClose,
      RecyclerView rvPayChannel) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvPayChannel = rvPayChannel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogPayChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, and the root is added to it before the
   * lookups start. A missing view therefore still leaves the root attached.
   */
  public static DialogPayChannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ScopeProvider.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvPayChannel;
      RecyclerView rvPayChannel = (RecyclerView) ScopeProvider.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      return new DialogPayChannelBinding((ConstraintLayout) rootView, imgClose, rvPayChannel);
    }
    // id still holds the last id tried: R.id.rvPayChannel if only the list is absent.
    // getResourceName turns that id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

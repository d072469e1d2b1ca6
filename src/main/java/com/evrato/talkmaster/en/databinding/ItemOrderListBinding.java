/*
 * Inflates the order-list item layout and checks eleven TextView children, whose snake_case IDs
 * map to camelCase names. It returns a holder over the ConstraintLayout root whose fields never
 * change. The one-argument inflate calls the three-argument form with no parent and no attaching.
 * Lookups follow the pairs channel, id, name, price, state and time, each label followed by its
 * value or unit view. The first missing view stops the method with a NullPointerException that
 * names its resource, and the later views are not searched.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemOrderListBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderChannel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdValue;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderStateValue;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * All eleven view parameters are TextViews, so arguments passed in the wrong order would still
   * compile and silently bind the wrong fields.
   */
  public ItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderChannel, @NonNull TextView tvOrderChannelValue,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderIdValue,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderPriceUnit, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderStateValue, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeValue) {
    this.rootView = rootView;
    this.tvOrderChannel = tvOrderChannel;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvOrderName = tvOrderName;
    this.tvOrderState = tvOrderState;
    this.tvOrderStateValue = tvOrderStateValue;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters only; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view leaves this block and is reported below.
    int id;
    missingId: {
      // The IDs here use underscores, while the local names and fields are camelCase, for example
      // tv_order_channel becomes tvOrderChannel.
      id = R.id.tv_order_channel;
      TextView tvOrderChannel = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderChannel == null) {
        break missingId;
      }

      id = R.id.tv_order_channel_value;
      TextView tvOrderChannelValue = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderChannelValue == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_id_value;
      TextView tvOrderIdValue = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderIdValue == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // For example, if tv_order_price_unit is missing, the first six lookups succeed, this
      // sequence breaks at the seventh, the message names tv_order_price_unit, and the state and
      // time views are never searched.
      id = R.id.tv_order_price;
      TextView tvOrderPrice = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_unit;
      TextView tvOrderPriceUnit = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_state_value;
      TextView tvOrderStateValue = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderStateValue == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_value;
      TextView tvOrderTimeValue = (TextView) ScopeProvider.findChildViewById(root, id);
      if (tvOrderTimeValue == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, and the root must be
      // a ConstraintLayout or the cast throws ClassCastException.
      return new ItemOrderListBinding((ConstraintLayout) root, tvOrderChannel,
          tvOrderChannelValue, tvOrderId, tvOrderIdValue, tvOrderName, tvOrderPrice,
          tvOrderPriceUnit, tvOrderState, tvOrderStateValue, tvOrderTime, tvOrderTimeValue);
    }
    // Only a break reaches this point, so id is the ID of the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

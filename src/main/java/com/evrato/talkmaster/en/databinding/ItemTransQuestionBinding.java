/*
 * Inflates the item_trans_question layout and wraps its root ConstraintLayout, a retry
 * LinearLayout and a message TextView in one holder object. Both inflate overloads build the view
 * tree, optionally add it to a parent, then look up each required child by id in a fixed order.
 * The first lookup that returns null aborts with a NullPointerException naming that id, so a
 * binding that is returned has every field set.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemTransQuestionBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final LinearLayout llRetry;

  public final TextView tvMsg;

  public ItemTransQuestionBinding(ConstraintLayout rootView, LinearLayout llRetry,
      TextView tvMsg) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.tvMsg = tvMsg;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTransQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater uses parent only for layout parameters, then
   * adds the view itself when asked; attachToParent true with a null parent throws on addView.
   */
  public static ItemTransQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_trans_question, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // id that failed; if llRetry is found but tvMsg is not, id equals R.id.tvMsg when the break
    // runs.
    missingId: {
      id = R.id.llRetry;
      LinearLayout llRetry = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ItemTransQuestionBinding((ConstraintLayout) rootView, llRetry, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

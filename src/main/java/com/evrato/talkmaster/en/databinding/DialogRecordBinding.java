/*
 * Binds the dialog_record layout, a LinearLayout root, to three text views for cancel, exit and
 * jump. Inflate resolves them in that order and throws a NullPointerException naming the first
 * missing id. Otherwise it builds the binding, with all three kept in final fields.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogRecordBinding implements BindingHolder {
  public final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvExit;

  public final TextView tvJump;

  public DialogRecordBinding(LinearLayout rootView, TextView tvCancel, TextView tvExit,
      TextView tvJump) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvJump = tvJump;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false. When attaching, the root is added before
   * the lookups, so a missing view leaves it attached.
   */
  public static DialogRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // If tvExit is absent, the break leaves id at R.id.tvExit and skips both the tvJump lookup and
    // the return. The message then names tvExit.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Reached only when all three views were found; the layout's top element must be a
      // LinearLayout for this cast.
      return new DialogRecordBinding((LinearLayout) rootView, tvCancel, tvExit, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_asr_type layout, a ConstraintLayout root with a close icon, a View with
 * id line, and four AppCompatTextView labels. Inflate requires all six children and throws a
 * NullPointerException naming the first missing one. The constructor keeps only the root and line
 * in fields.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogSelectAsrTypeBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id; it is the only lookup
   * in inflate without a cast.
   */
  public final View line;

  /**
   * Stores only rootView and line. ivClose, tvCh, tvDesc, tvEn and tvTitle must exist for inflate
   * to succeed, but no field keeps them.
   */
  public DialogSelectAsrTypeBinding(ConstraintLayout rootView, AppCompatImageView ivClose,
      View line, AppCompatTextView tvCh, AppCompatTextView tvDesc, AppCompatTextView tvEn,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogSelectAsrTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, and the root is added before the
   * checks run.
   */
  public static DialogSelectAsrTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_select_asr_type, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The ids here use underscores (iv_close, tv_ch, tv_desc, tv_en, tv_title) while the
      // variables are camelCase; each pair is linked only by its R.id reference.
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ScopeProvider.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ScopeProvider.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_ch;
      AppCompatTextView tvCh = (AppCompatTextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvCh == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_en;
      AppCompatTextView tvEn = (AppCompatTextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new DialogSelectAsrTypeBinding((ConstraintLayout) rootView, ivClose, line, tvCh, tvDesc, tvEn, tvTitle);
    }
    // Example: if only tv_desc is missing, id is R.id.tv_desc and the message ends in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the dialog_select_logic layout. Either inflate method inflates the
 * layout, attaches it to a parent if asked, and then looks up the required children by id in a
 * fixed order. The constructor runs only when every lookup finds its view; otherwise inflate
 * throws, naming the first id it could not find. getRoot returns the inflated top view.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogSelectLogicBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvLogic;

  /**
   * inflate requires tvTitle to exist, but only rootView, btnConfirm, ivClose and rvLogic are kept
   * as fields, so the title is reached only by searching rootView.
   */
  public DialogSelectLogicBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvLogic,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvLogic = rvLogic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLogicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the XML root are not applied, and the view is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params and the addView below does the attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. Example: if btnConfirm and ivClose are found but rvLogic is not, the break happens
    // with id equal to rvLogic's id, and tvTitle is never checked.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ScopeProvider.findChildViewById(root, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ScopeProvider.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvLogic;
      RecyclerView rvLogic = ScopeProvider.findChildViewById(root, id);
      if (rvLogic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ScopeProvider.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectLogicBinding((ConstraintLayout) root, btnConfirm, ivClose, rvLogic,
          tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

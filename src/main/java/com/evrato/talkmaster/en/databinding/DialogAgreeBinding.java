/*
 * Inflates the dialog_agree layout, whose root is a FrameLayout, and verifies four children. These
 * are a GradientColorTextView used as the cancel control and three plain text views. The two
 * inflate overloads share one path: inflate with the parent used for layout params, attach if
 * asked, then look up each child in order. If a child is missing, the path ends in a
 * NullPointerException that names the missing id. getRoot then supplies the root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.GradientColorTextView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogAgreeBinding implements BindingHolder {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as the project's GradientColorTextView, not a Button. The layout must use that class
   * at the btn_agree_cancel id.
   */
  @NonNull
  public final GradientColorTextView btnAgreeCancel;

  @NonNull
  public final TextView btnAgreeConfirm;

  @NonNull
  public final TextView tvAgreeInfo;

  /**
   * Stores views without checking them. inflate is the path that guarantees each one was found.
   */
  public DialogAgreeBinding(@NonNull FrameLayout rootView,
      @NonNull GradientColorTextView btnAgreeCancel, @NonNull TextView btnAgreeConfirm,
      @NonNull TextView tvAgreeInfo, @NonNull TextView tvAgreeTitle) {
    this.rootView = rootView;
    this.btnAgreeCancel = btnAgreeCancel;
    this.btnAgreeConfirm = btnAgreeConfirm;
    this.tvAgreeInfo = tvAgreeInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the dialog root's layout params are not built for any container.
   */
  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the root is added explicitly just after. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The four lookups run in order, and the first null breaks out with its id kept. If only
    // tv_agree_title is absent, id ends as R.id.tv_agree_title.
    missingId: {
      id = R.id.btn_agree_cancel;
      GradientColorTextView btnAgreeCancel = ScopeProvider.findChildViewById(root, id);
      if (btnAgreeCancel == null) {
        break missingId;
      }

      id = R.id.btn_agree_confirm;
      TextView btnAgreeConfirm = ScopeProvider.findChildViewById(root, id);
      if (btnAgreeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_agree_info;
      TextView tvAgreeInfo = ScopeProvider.findChildViewById(root, id);
      if (tvAgreeInfo == null) {
        break missingId;
      }

      id = R.id.tv_agree_title;
      TextView tvAgreeTitle = ScopeProvider.findChildViewById(root, id);
      if (tvAgreeTitle == null) {
        break missingId;
      }

      // The cast requires dialog_agree's top element to be a FrameLayout. Otherwise it throws
      // ClassCastException.
      return new DialogAgreeBinding((FrameLayout) root, btnAgreeCancel, btnAgreeConfirm,
          tvAgreeInfo, tvAgreeTitle);
    }
    // Reached only through a break. It resolves the kept id to a resource name, of the form
    // package:id/tv_agree_title, for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

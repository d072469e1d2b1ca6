/*
 * Inflates the dialog_translate_engine layout and checks that it contains clAi, tvAi, tvAiLabel,
 * tvDefault and tvTitle. Only once all five are found does inflate construct the binding. Unlike
 * the sibling bindings, this one keeps none of those children in fields. Only the ConstraintLayout
 * root is stored, and it is returned by getRoot. Callers wanting a child must look it up under
 * that root. A layout that lacks any of the five makes inflate throw a NullPointerException naming
 * the first missing id.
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

public final class DialogTranslateEngineBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All five child arguments are validated by inflate but dropped here; the binding holds only
   * rootView.
   */
  public DialogTranslateEngineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAi, @NonNull TextView tvAi, @NonNull TextView tvAiLabel,
      @NonNull TextView tvDefault, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateEngineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is honoured by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_translate_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // clAi is a ConstraintLayout nested inside the root, checked first; if it is missing, none
      // of the text views are looked up.
      id = R.id.clAi;
      ConstraintLayout clAi = ScopeProvider.findChildViewById(root, id);
      if (clAi == null) {
        break missingId;
      }

      id = R.id.tvAi;
      TextView tvAi = ScopeProvider.findChildViewById(root, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvAiLabel;
      TextView tvAiLabel = ScopeProvider.findChildViewById(root, id);
      if (tvAiLabel == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ScopeProvider.findChildViewById(root, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogTranslateEngineBinding((ConstraintLayout) root, clAi, tvAi, tvAiLabel,
          tvDefault, tvTitle);
    }
    // id still holds the failed lookup's id here, so the message names exactly one view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

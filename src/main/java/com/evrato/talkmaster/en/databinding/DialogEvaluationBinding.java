/*
 * Binds the dialog_evaluation layout to typed view references. The two-argument inflate builds the
 * view tree and optionally adds it to a parent. It then resolves each required child by id, in a
 * fixed order, inside a labeled block. The first null lookup breaks out to a NullPointerException
 * that names the missing resource; only when every view is found does it call the constructor. The
 * one-argument inflate delegates with no parent. The constructor sets the final fields once, and
 * they never change.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogEvaluationBinding implements BindingHolder {
  /**
   * Top view of the inflated layout. Inflate casts it to LinearLayout, so the layout's root
   * element must be a LinearLayout, or the cast throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout csGrammar;

  public final ConstraintLayout csPrononce;

  public final LinearLayout llPolish;

  public final TabLayout tab;

  /**
   * Takes every view that inflate resolves, in lookup order, 22 arguments in all. It stores only
   * the root, csGrammar, csPrononce, llPolish and tab; the other arguments are not kept after the
   * call.
   */
  public DialogEvaluationBinding(LinearLayout rootView, ConstraintLayout csGrammar,
      ConstraintLayout csPrononce, ConstraintLayout csScore, LinearLayout llAccuracy,
      LinearLayout llCompleteness, LinearLayout llFluency, LinearLayout llPolish, TabLayout tab,
      TextView tvAccuracy, TextView tvCompleteness, TextView tvFluency, TextView tvGrammarAdvice,
      TextView tvOriginal, TextView tvPolish, TextView tvPolishAdvice, TextView tvPrononceMine,
      TextView tvPrononceOriginal, TextView tvPrononceStandard, TextView tvPrononceTittle,
      TextView tvScore, TextView tvSpeed) {
    this.rootView = rootView;
    this.csGrammar = csGrammar;
    this.csPrononce = csPrononce;
    this.llPolish = llPolish;
    this.tab = tab;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached to anything.
   */
  public static DialogEvaluationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  public static DialogEvaluationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // the lookups and the cast below rely on. When a parent is given, it still supplies the root's
    // layout params.
    View rootView = inflater.inflate(R.layout.dialog_evaluation, parent, false);
    // Attachment happens before any lookup, so if a required view is missing, the exception is
    // thrown while the root is already inside parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id of the lookup in progress; after a break it still names the view that came back
    // null.
    int id;
    // Each break leaves this block and skips the return, landing on the throw below. The search
    // stops at the first missing view, so only that one is reported even if several are absent.
    missingId: {
      id = R.id.csGrammar;
      // The cast runs on the lookup result before the null test. A null passes through a cast
      // unchanged, so only a view of another class fails here, and it fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout csGrammar = (ConstraintLayout) ScopeProvider.findChildViewById(rootView, id);
      if (csGrammar == null) {
        break missingId;
      }

      id = R.id.csPrononce;
      ConstraintLayout csPrononce = (ConstraintLayout) ScopeProvider.findChildViewById(rootView, id);
      if (csPrononce == null) {
        break missingId;
      }

      id = R.id.csScore;
      ConstraintLayout csScore = (ConstraintLayout) ScopeProvider.findChildViewById(rootView, id);
      if (csScore == null) {
        break missingId;
      }

      id = R.id.llAccuracy;
      LinearLayout llAccuracy = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.llCompleteness;
      LinearLayout llCompleteness = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llCompleteness == null) {
        break missingId;
      }

      id = R.id.llFluency;
      LinearLayout llFluency = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llFluency == null) {
        break missingId;
      }

      id = R.id.llPolish;
      LinearLayout llPolish = (LinearLayout) ScopeProvider.findChildViewById(rootView, id);
      if (llPolish == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = (TabLayout) ScopeProvider.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvCompleteness;
      TextView tvCompleteness = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvCompleteness == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvGrammarAdvice;
      TextView tvGrammarAdvice = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvGrammarAdvice == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvPolish;
      TextView tvPolish = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvPolish == null) {
        break missingId;
      }

      id = R.id.tvPolishAdvice;
      TextView tvPolishAdvice = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvPolishAdvice == null) {
        break missingId;
      }

      id = R.id.tvPrononceMine;
      TextView tvPrononceMine = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvPrononceMine == null) {
        break missingId;
      }

      id = R.id.tvPrononceOriginal;
      TextView tvPrononceOriginal = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvPrononceOriginal == null) {
        break missingId;
      }

      id = R.id.tvPrononceStandard;
      TextView tvPrononceStandard = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvPrononceStandard == null) {
        break missingId;
      }

      id = R.id.tvPrononceTittle;
      TextView tvPrononceTittle = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvPrononceTittle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the cast needs the layout's top
      // element to be a LinearLayout.
      return new DialogEvaluationBinding((LinearLayout) rootView, csGrammar, csPrononce, csScore,
          llAccuracy, llCompleteness, llFluency, llPolish, tab, tvAccuracy, tvCompleteness,
          tvFluency, tvGrammarAdvice, tvOriginal, tvPolish, tvPolishAdvice, tvPrononceMine,
          tvPrononceOriginal, tvPrononceStandard, tvPrononceTittle, tvScore, tvSpeed);
    }
    // getResourceName gives the name in package:type/entry form, so a missing csPrononce yields a
    // message ending in id/csPrononce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the redeem-code layout and collects its code input, title bar and two text actions into
 * a holder with a ConstraintLayout root. The lookups run in a fixed order. The root itself is
 * passed to the constructor a second time as rootLayout rather than being found by id, so it can
 * never be the view reported as missing. Any absent child ends the sequence with a
 * NullPointerException naming its id.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityRedeemCodeBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The input field for the code, found under the id editCode.
   */
  @NonNull
  public final EditText editCode;

  /**
   * Found under the id titlebar, spelled without the underscore that the order list layout's
   * title_bar id has.
   */
  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvCopy;

  /**
   * Takes seven views in lookup order, with the root passed both first and as rootLayout, and
   * assigns the fields without null checks.
   */
  public ActivityRedeemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editCode,
      @NonNull LinearLayout llCode, @NonNull ConstraintLayout rootLayout,
      @NonNull DarkTitleBar titleBar, @NonNull TextView tvActive, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.titleBar = titleBar;
    this.tvActive = tvActive;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate keeps attachToRoot false so it returns the layout root; attaching is a separate
   * addView that needs a non-null parent.
   */
  @NonNull
  public static ActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editCode;
      EditText editCode = ScopeProvider.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      // llCode must be present even though it is only passed on to the constructor.
      id = R.id.llCode;
      LinearLayout llCode = ScopeProvider.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // rootLayout is the inflated root itself, not a lookup, so it has no null check; the cast
      // throws ClassCastException if the layout root is another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The id used here is titlebar; a layout that names it title_bar fails this check.
      id = R.id.titlebar;
      DarkTitleBar titleBar = ScopeProvider.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ScopeProvider.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ScopeProvider.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for rootLayout above, and both casts refer to
      // the same object.
      return new ActivityRedeemCodeBinding((ConstraintLayout) rootView, editCode, llCode,
          rootLayout, titleBar, tvActive, tvCopy);
    }
    // id still holds the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

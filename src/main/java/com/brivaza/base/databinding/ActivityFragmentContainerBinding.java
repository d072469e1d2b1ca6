/*
 * Inflates or wraps the activity_fragment_container layout and keeps its three required child
 * views in final fields. Both inflate overloads end in bind, which looks up each id under the root
 * in a fixed order. It then either builds the binding with every view found or throws for the
 * first one missing, so a constructed instance never holds a null view.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the activity_fragment_container layout (written in the style of the generated bindings). */
public final class ActivityFragmentContainerBinding implements BindingHolder {
  /**
   * The exact view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View containerTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout fmFragmentContainer;

  private ActivityFragmentContainerBinding(@NonNull View rootView, @NonNull View containerTitle, @NonNull TextView tvTitle, @NonNull FrameLayout fmFragmentContainer) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.tvTitle = tvTitle;
    this.fmFragmentContainer = fmFragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attachToParent is passed as false
    // here; the single addView below runs only after inflation succeeds.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block can name it in the exception.
    missingId: {
      id = R.id.containerTitle;
      View containerTitle = ScopeProvider.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.fm_fragment_container;
      FrameLayout fmFragmentContainer = ScopeProvider.findChildViewById(rootView, id);
      if (fmFragmentContainer == null) {
        break missingId;
      }

      return new ActivityFragmentContainerBinding(rootView, containerTitle, tvTitle, fmFragmentContainer);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing title
    // view is reported by its name, such as id/tvTitle, rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

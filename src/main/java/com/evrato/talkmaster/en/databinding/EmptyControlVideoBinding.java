/*
 * Inflates the empty_control_video layout, which contains surface_container and thumbImage under a
 * RelativeLayout root. inflate checks both children in that order and throws with the first
 * missing id's name. When both exist, it builds the binding, which stores only the root and
 * returns it from getRoot.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class EmptyControlVideoBinding implements BindingHolder {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * surfaceContainer and thumbImage must exist for inflate to succeed, but neither is kept;
   * callers find them under rootView.
   */
  public EmptyControlVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the manual addView does the
    // attaching.
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // If surface_container is missing, thumbImage is never looked up and the error names
      // surface_container.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ScopeProvider.findChildViewById(root, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ScopeProvider.findChildViewById(root, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed.
      return new EmptyControlVideoBinding((RelativeLayout) root, surfaceContainer, thumbImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

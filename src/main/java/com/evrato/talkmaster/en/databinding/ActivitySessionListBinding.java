/*
 * Inflates the session list layout and binds its RecyclerView and title bar into a holder rooted
 * at a LinearLayout. There are two lookups, rvSession then titlebar. The first that returns null
 * is reported by its resource name in a NullPointerException. Otherwise the holder is built from
 * the root and both views.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivitySessionListBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The list of sessions, found under the id rvSession.
   */
  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final DarkTitleBar titleBar;

  /**
   * Assigns the three fields directly; inflate is the path that checks the views first.
   */
  public ActivitySessionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSession, @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.rvSession = rvSession;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflate; attaching, if asked, is done afterwards
   * with addView on a parent that must then be non-null.
   */
  @NonNull
  public static ActivitySessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_session_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvSession;
      RecyclerView rvSession = ScopeProvider.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      // Looked up under titlebar, the same id the redeem-code layout uses, not the title_bar id of
      // the order list.
      id = R.id.titlebar;
      DarkTitleBar titleBar = ScopeProvider.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivitySessionListBinding((LinearLayout) rootView, rvSession, titleBar);
    }
    // id is rvSession or titlebar, whichever returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the network debug layout's current-URL and result texts under a LinearLayoutCompat root.
 * inflate requires four IDs, including two buttons, in a fixed order and throws a
 * NullPointerException naming the first missing one. It builds the binding only when all four are
 * found.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityNetDebugBinding implements BindingHolder {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView tvCurrentUrl;

  @NonNull
  public final TextView tvResult;

  /**
   * Called from inflate with all four looked-up views non-null.
   */
  public ActivityNetDebugBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull Button btnChangeBaseUrl, @NonNull Button btnRefreshKey,
      @NonNull TextView tvCurrentUrl, @NonNull TextView tvResult) {
    this.rootLayout = rootLayout;
    this.tvCurrentUrl = tvCurrentUrl;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNetDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the addView below performs any attaching.
    View rootView = inflater.inflate(R.layout.activity_net_debug, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // id is written before each lookup; if btnChangeBaseUrl is absent, the block ends here and
      // the later IDs are never checked.
      id = R.id.btnChangeBaseUrl;
      Button btnChangeBaseUrl = ScopeProvider.findChildViewById(rootView, id);
      if (btnChangeBaseUrl == null) {
        break missingId;
      }

      id = R.id.btnRefreshKey;
      Button btnRefreshKey = ScopeProvider.findChildViewById(rootView, id);
      if (btnRefreshKey == null) {
        break missingId;
      }

      id = R.id.tvCurrentUrl;
      TextView tvCurrentUrl = ScopeProvider.findChildViewById(rootView, id);
      if (tvCurrentUrl == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ScopeProvider.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityNetDebugBinding((LinearLayoutCompat) rootView, btnChangeBaseUrl,
          btnRefreshKey, tvCurrentUrl, tvResult);
    }
    // The resource name comes back in package:type/entry form, naming the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

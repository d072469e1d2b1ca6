/*
 * Inflates the splash layout, checks that five child ids are present, and keeps the root, the
 * enter button and the splash container as fields; the one-argument inflate calls the
 * three-argument one with no parent.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivitySplashBinding implements BindingHolder {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Receives all five looked-up views but stores only btnEnter and splashContainer; inflate still
   * requires the other three ids to exist in the layout before it reaches this call.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull Button btnEnter,
      @NonNull CardView containerIcon, @NonNull ImageView ivAppName,
      @NonNull FrameLayout splashContainer, @NonNull TextView tvAppInfo) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = (Button) ScopeProvider.findChildView(root, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.containerIcon;
      CardView containerIcon = (CardView) ScopeProvider.findChildView(root, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.ivAppName;
      ImageView ivAppName = (ImageView) ScopeProvider.findChildView(root, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = (FrameLayout) ScopeProvider.findChildView(root, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      TextView tvAppInfo = (TextView) ScopeProvider.findChildView(root, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one; splashContainer
      // is a separate FrameLayout found by id inside it.
      return new ActivitySplashBinding((FrameLayout) root, btnEnter, containerIcon, ivAppName,
          splashContainer, tvAppInfo);
    }
    // id still holds the first id whose lookup returned null, so the message names exactly that
    // view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

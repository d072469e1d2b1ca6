/*
 * Inflates or binds the base_activity_web_view layout and exposes its progress bar, title, WebView
 * and back view as final fields. Every path goes through bind, which finds the four ids in order
 * under the given root. bind either returns a binding with all four views present or throws for
 * the first id it cannot find.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the base_activity_web_view layout (written in the style of the generated bindings). */
public final class BaseActivityWebViewBinding implements BindingHolder {
  /**
   * The view bind was called with; getRoot returns this same reference.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Kept as a plain View, so any clickable widget in the layout satisfies this lookup.
   */
  @NonNull
  public final View ivBack;

  private BaseActivityWebViewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvTitle, @NonNull WebView webView, @NonNull View ivBack) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here, because attachToParent is passed as
    // false; the view is attached below if requested.
    View root = inflater.inflate(R.layout.base_activity_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves the labelled block with id set to that view's id. The later
    // views are never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ScopeProvider.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ScopeProvider.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ScopeProvider.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new BaseActivityWebViewBinding(rootView, progressBar, tvTitle, webView, ivBack);
    }
    // The resource name, not the raw int, goes into the message, so a layout missing its WebView
    // is reported as id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

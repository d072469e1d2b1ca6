/*
 * Holds the views of the web-page layout: a loading progress bar, a title text and a WebView.
 * inflate resolves four required children by ID, stops at the first one not found and throws with
 * its resource name; otherwise it returns a binding rooted at the layout's LinearLayout.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityAlipayWebBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * inflate reaches this only when all four lookups returned non-null views.
   */
  public ActivityAlipayWebBinding(@NonNull LinearLayout rootLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView topBack, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false lets the parent give the root its layout params, while
    // attaching, if requested, happens through addView next.
    View rootView = inflater.inflate(R.layout.activity_alipay_web, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // Checks run in this order; if both web_view and top_back were missing, only top_back would
      // be named, because the first null ends the block.
      id = R.id.pb_web_loading;
      ProgressBar progressBar = ScopeProvider.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ScopeProvider.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ScopeProvider.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ScopeProvider.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityAlipayWebBinding((LinearLayout) rootView, progressBar, topBack, tvTitle,
          webView);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

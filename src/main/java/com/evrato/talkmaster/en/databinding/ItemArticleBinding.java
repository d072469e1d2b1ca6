/*
 * Inflates the item_article layout and exposes only its root. inflate checks that the tvArticle
 * child exists and throws an exception naming it if it does not.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemArticleBinding implements BindingHolder {
  @NonNull
  public final LinearLayout rootView;

  /**
   * tvArticle is accepted but not stored, so callers reach it by searching rootView. inflate still
   * requires it to exist.
   */
  public ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArticle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      TextView tvArticle = ScopeProvider.findChildViewById(root, R.id.tvArticle);
      if (tvArticle == null) {
        id = R.id.tvArticle;
        break missingId;
      }
      // The cast requires the item_article root to be a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new ItemArticleBinding((LinearLayout) root, tvArticle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

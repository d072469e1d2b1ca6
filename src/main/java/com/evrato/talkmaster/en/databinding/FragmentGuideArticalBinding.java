/*
 * Inflates the fragment_guide_artical layout and returns a holder that exposes only its root
 * ConstraintLayout. inflate still requires five children: cover and slogan images, a logo
 * ShadowLayout, an article RecyclerView and a SmartEmptyVideo. It throws on the first one absent,
 * so a successful inflate shows the layout contains all of them.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentGuideArticalBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  /**
   * Stores only rootView; the child views passed in are not kept, so code holding this binding
   * reaches them only through the root.
   */
  public FragmentGuideArticalBinding(ConstraintLayout rootView,
      ImageView imgCover, ShadowLayout imgLogo, ImageView imgSlogan,
      RecyclerView rvArticle, SmartEmptyVideo video) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentGuideArticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuideArticalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_artical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Lookups run in this order and the first null breaks out with id set to that view, so a
      // layout lacking both imgCover and video reports imgCover.
      ImageView imgCover = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      ShadowLayout imgLogo = (ShadowLayout) ScopeProvider.findChildViewById(root, id = R.id.imgLogo);
      if (imgLogo == null) {
        break missingId;
      }

      ImageView imgSlogan = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.imgSlogan);
      if (imgSlogan == null) {
        break missingId;
      }

      RecyclerView rvArticle = (RecyclerView) ScopeProvider.findChildViewById(root, id = R.id.rvArticle);
      if (rvArticle == null) {
        break missingId;
      }

      SmartEmptyVideo video = (SmartEmptyVideo) ScopeProvider.findChildViewById(root, id = R.id.video);
      if (video == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; any other
      // type fails with ClassCastException rather than the missing-view error.
      return new FragmentGuideArticalBinding((ConstraintLayout) root, imgCover, imgLogo,
          imgSlogan, rvArticle, video);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

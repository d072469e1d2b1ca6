/*
 * Inflates the fragment_guide_intro layout and exposes its slogan image, intro text and
 * SmartEmptyVideo alongside the root ConstraintLayout. inflate resolves the three children in
 * order and throws a NullPointerException naming the first absent id, so every field of a returned
 * binding is non-null.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentGuideIntroBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  public final ImageView imgSlogan;

  public final TextView tvIntro;

  /**
   * The cast at lookup means a view of a different class under the video id fails with
   * ClassCastException instead of binding.
   */
  public final SmartEmptyVideo video;

  public FragmentGuideIntroBinding(ConstraintLayout rootView,
      ImageView imgSlogan, TextView tvIntro, SmartEmptyVideo video) {
    this.rootView = rootView;
    this.imgSlogan = imgSlogan;
    this.tvIntro = tvIntro;
    this.video = video;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentGuideIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuideIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_intro, parent, false);
    // With attachToParent true the parent is dereferenced, so it must be non-null in that case;
    // the one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      ImageView imgSlogan = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.imgSlogan);
      if (imgSlogan == null) {
        break missingId;
      }

      TextView tvIntro = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvIntro);
      if (tvIntro == null) {
        break missingId;
      }

      SmartEmptyVideo video = (SmartEmptyVideo) ScopeProvider.findChildViewById(root, id = R.id.video);
      if (video == null) {
        break missingId;
      }

      return new FragmentGuideIntroBinding((ConstraintLayout) root, imgSlogan, tvIntro, video);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

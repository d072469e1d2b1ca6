/*
 * Binds layout_login_agree, a LinearLayoutCompat row with an agreement toggle image and a content
 * TextView. inflate creates and optionally attaches the row and then calls bind. bind looks up the
 * image before the text and fails with a NullPointerException naming the first absent id.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class LayoutLoginAgreeBinding implements BindingHolder {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView cbAgree;

  public final TextView tvContent;

  public LayoutLoginAgreeBinding(LinearLayoutCompat rootView, AppCompatImageView cbAgree,
      TextView tvContent) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvContent = tvContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutLoginAgreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attachment and then added by hand, so the inflater returns the
   * row itself rather than the parent.
   */
  public static LayoutLoginAgreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has cbAgree and tvContent below rootView; the root itself must be a
   * LinearLayoutCompat.
   */
  public static LayoutLoginAgreeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgree;
      // cbAgree is cast to AppCompatImageView, so the layout must declare that type or a subclass
      // under this id.
      AppCompatImageView cbAgree = (AppCompatImageView) ScopeProvider.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; a different root type makes this cast throw
      // ClassCastException.
      return new LayoutLoginAgreeBinding((LinearLayoutCompat) rootView, cbAgree, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates item_wx_login and binds a login Button and an alternative-login TextView under a
 * LinearLayoutCompat root. The button is looked up before the text view, so the exception raised
 * for a missing view names the button's id first when both are absent. Attachment to a parent is
 * optional and happens before the lookups.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ItemWxLoginBinding implements BindingHolder {
  public final LinearLayoutCompat rootView;

  public final Button btnLoginByWx;

  public final TextView tvLoginByOther;

  /**
   * Direct construction bypasses the presence checks done in inflate, so callers passing their own
   * views must ensure none is null.
   */
  public ItemWxLoginBinding(LinearLayoutCompat rootView, Button btnLoginByWx,
      TextView tvLoginByOther) {
    this.rootView = rootView;
    this.btnLoginByWx = btnLoginByWx;
    this.tvLoginByOther = tvLoginByOther;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemWxLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWxLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The resource id uses the underscored name btn_login_by_wx while the field is camel case,
      // so the error text shows the underscored resource name.
      id = R.id.btn_login_by_wx;
      Button btnLoginByWx = (Button) ScopeProvider.findChildViewById(rootView, id);
      if (btnLoginByWx == null) {
        break missingId;
      }

      id = R.id.tvLoginByOther;
      TextView tvLoginByOther = (TextView) ScopeProvider.findChildViewById(rootView, id);
      if (tvLoginByOther == null) {
        break missingId;
      }

      // Both views were verified non-null above; the root must be a LinearLayoutCompat for this
      // cast.
      return new ItemWxLoginBinding((LinearLayoutCompat) rootView, btnLoginByWx, tvLoginByOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

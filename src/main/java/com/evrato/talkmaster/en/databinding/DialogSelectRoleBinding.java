/*
 * Wraps the dialog_select_role layout, with a close icon, a TabLayout and a ViewPager, in a typed
 * binding. A caller inflates through one of the static inflate methods. That method requires each
 * of four children to be found under the root, in the order close icon, tabs, title, pager. Only
 * then does it build the binding. If a child is absent, the first absent id is reported in a
 * NullPointerException instead. The fields give direct access to the stored views, and getRoot
 * returns the ConstraintLayout root.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class DialogSelectRoleBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TabLayout tabSelectRole;

  @NonNull
  public final ViewPager vpSelectRole;

  /**
   * tvSelectRoleTitle must be passed and must exist for inflate to succeed, yet no field keeps it.
   */
  public DialogSelectRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TabLayout tabSelectRole,
      @NonNull AppCompatTextView tvSelectRoleTitle, @NonNull ViewPager vpSelectRole) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabSelectRole = tabSelectRole;
    this.vpSelectRole = vpSelectRole;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView rather than by the inflater, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The id spelling differs from the field: iv_select_role_close ends up in ivClose, and
      // likewise tab_select_role in tabSelectRole. Renaming an id in the layout means editing the
      // matching line here.
      id = R.id.iv_select_role_close;
      AppCompatImageView ivClose = ScopeProvider.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_select_role;
      TabLayout tabSelectRole = ScopeProvider.findChildViewById(root, id);
      if (tabSelectRole == null) {
        break missingId;
      }

      id = R.id.tv_select_role_title;
      AppCompatTextView tvSelectRoleTitle = ScopeProvider.findChildViewById(root, id);
      if (tvSelectRoleTitle == null) {
        break missingId;
      }

      id = R.id.vpSelectRole;
      ViewPager vpSelectRole = ScopeProvider.findChildViewById(root, id);
      if (vpSelectRole == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout or a subclass of it;
      // any other root type throws ClassCastException.
      return new DialogSelectRoleBinding((ConstraintLayout) root, ivClose, tabSelectRole,
          tvSelectRoleTitle, vpSelectRole);
    }
    // Reached only by a break, when id still names the view whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login layout's button, mask view, btn_login_wx row, and phone and verify-code inputs,
 * plus two nested bindings built from child container views. inflate resolves nine IDs in order.
 * For the two container IDs it finds the view and passes it to the matching binding's bind method
 * before moving on. The first ID not found becomes a NullPointerException naming it.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityLoginBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final View loginMaskView;

  @NonNull
  public final LinearLayoutCompat wechatLoginLayout;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final LayoutLoginAgreeBinding agreeBinding;

  @NonNull
  public final LayoutVerifyCodeBinding verifyCodeBinding;

  /**
   * Receives the nested bindings already built by inflate, not raw views, for the agreement and
   * verify-code parts.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button loginButton,
      @NonNull View loginMaskView, @NonNull LinearLayoutCompat wechatLoginLayout,
      @NonNull LinearLayoutCompat containerLogin, @NonNull EditText phoneEdit,
      @NonNull EditText verifyCodeEdit, @NonNull LayoutLoginAgreeBinding agreeBinding,
      @NonNull LayoutVerifyCodeBinding verifyCodeBinding, @NonNull ImageView topBack) {
    this.rootLayout = rootLayout;
    this.loginButton = loginButton;
    this.loginMaskView = loginMaskView;
    this.wechatLoginLayout = wechatLoginLayout;
    this.phoneEdit = phoneEdit;
    this.verifyCodeEdit = verifyCodeEdit;
    this.agreeBinding = agreeBinding;
    this.verifyCodeBinding = verifyCodeBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches when asked.
    View rootView = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving this block early means a required view was missing.
    int id;
    missingId: {
      // Lookups run in the listed order, so with several views missing only the first, such as
      // btnLogin, is reported.
      id = R.id.btnLogin;
      Button loginButton = ScopeProvider.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btnLoginMask;
      // Typed as plain View, so any view class at btnLoginMask is accepted.
      View loginMaskView = ScopeProvider.findChildViewById(rootView, id);
      if (loginMaskView == null) {
        break missingId;
      }

      id = R.id.btn_login_wx;
      LinearLayoutCompat wechatLoginLayout = ScopeProvider.findChildViewById(rootView, id);
      if (wechatLoginLayout == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      LinearLayoutCompat containerLogin = ScopeProvider.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phoneEdit = ScopeProvider.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText verifyCodeEdit = ScopeProvider.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.layoutLoginAgree;
      View layoutLoginAgree = ScopeProvider.findChildViewById(rootView, id);
      if (layoutLoginAgree == null) {
        break missingId;
      }
      // bind is called only after the null check, so it never receives null; the resulting
      // binding, rather than the raw view, is passed on.
      LayoutLoginAgreeBinding agreeBinding = LayoutLoginAgreeBinding.bind(layoutLoginAgree);

      id = R.id.layout_verify_code;
      View layoutVerifyCode = ScopeProvider.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }
      // Same pattern as the agreement part: find the container, require it, then wrap it with
      // LayoutVerifyCodeBinding.bind.
      LayoutVerifyCodeBinding verifyCodeBinding = LayoutVerifyCodeBinding.bind(layoutVerifyCode);

      id = R.id.top_back;
      ImageView topBack = ScopeProvider.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginButton, loginMaskView,
          wechatLoginLayout, containerLogin, phoneEdit, verifyCodeEdit, agreeBinding,
          verifyCodeBinding, topBack);
    }
    // id still holds the failing lookup's ID, for example R.id.layout_verify_code if that
    // container is absent, and getResourceName turns it into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

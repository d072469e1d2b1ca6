/*
 * Builds or wraps the activity_install_wx_apk layout and exposes its seven required child views as
 * final fields. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, then hand it to bind. bind resolves the ids one after another and stops at the first one
 * that cannot be found. Either every field is filled or a NullPointerException names the missing
 * view.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrato.talkmaster.en.R;
import unnamed.BindingHolder;
import unnamed.ScopeProvider;

/** Typed access to the activity_install_wx_apk layout (written in the style of the generated bindings). */
public final class ActivityInstallWxApkBinding implements BindingHolder {
  /**
   * Whatever view bind received; getRoot hands it back as-is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvDesc;

  /**
   * Held only as a View, so the layout may use any widget type for it; callers that need a
   * specific type must cast.
   */
  @NonNull
  public final View btnInstall;

  @NonNull
  public final TextView tvError;

  /**
   * Also typed as plain View, so no particular container class is required by this binding.
   */
  @NonNull
  public final View containerInfo;

  private ActivityInstallWxApkBinding(@NonNull View rootView, @NonNull ImageView ivIcon, @NonNull TextView tvAppName, @NonNull TextView tvVersion, @NonNull TextView tvDesc, @NonNull View btnInstall, @NonNull TextView tvError, @NonNull View containerInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.tvDesc = tvDesc;
    this.btnInstall = btnInstall;
    this.tvError = tvError;
    this.containerInfo = containerInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallWxApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallWxApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view twice; adding happens in the branch below.
    View root = inflater.inflate(R.layout.activity_install_wx_apk, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallWxApkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and a null result jumps past the constructor. For example,
    // if ivIcon and tvAppName are found but tvVersion is not, id is left as R.id.tvVersion. The
    // error then reads "Missing required view with ID: <package>:id/tvVersion".
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ScopeProvider.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ScopeProvider.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ScopeProvider.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ScopeProvider.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      View btnInstall = ScopeProvider.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ScopeProvider.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.containerInfo;
      View containerInfo = ScopeProvider.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      return new ActivityInstallWxApkBinding(rootView, ivIcon, tvAppName, tvVersion, tvDesc, btnInstall, tvError, containerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

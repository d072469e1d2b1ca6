/*
 * Inflates the activity_test layout and turns it into one object that holds typed references to
 * its root and its child views: twenty-one buttons, an image view and a text view. Callers go
 * through one of the two static inflate methods. Each method looks up every child by resource id
 * in a fixed order and fails fast on the first one that is absent, so a returned binding never has
 * a null field. After that, getRoot hands back the root view for the caller to display or attach.
 * The class keeps no other state, and nothing in it changes the views.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class ActivityTestBinding implements BindingHolder {
  /**
   * The inflated layout root itself, not a child. inflate fills it by casting the root, and
   * getRoot returns this same object every time.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnEncrypt;

  @NonNull
  public final Button btnEvaluation;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnGuide;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnHomeConfig;

  @NonNull
  public final Button btnHomeNew;

  @NonNull
  public final Button btnMine;

  @NonNull
  public final Button btnNetDebug;

  @NonNull
  public final Button btnOralRating;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnSelectRoleDialog;

  @NonNull
  public final Button btnSetRole;

  @NonNull
  public final Button btnSplash;

  @NonNull
  public final Button btnTestAudio;

  @NonNull
  public final Button btnTestLogic;

  @NonNull
  public final Button btnTestLogin;

  @NonNull
  public final Button btnTestNormal;

  @NonNull
  public final Button btnVip;

  /**
   * ivResult and tvResult are the only children here that are not buttons. The class only stores
   * them and sets no content on them.
   */
  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final TextView tvResult;

  public ActivityTestBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnAbout,
      @NonNull Button btnDialog, @NonNull Button btnEncrypt, @NonNull Button btnEvaluation,
      @NonNull Button btnFeedback, @NonNull Button btnGuide, @NonNull Button btnHome,
      @NonNull Button btnHomeConfig, @NonNull Button btnHomeNew, @NonNull Button btnMine,
      @NonNull Button btnNetDebug, @NonNull Button btnOralRating, @NonNull Button btnOrder,
      @NonNull Button btnSelectRoleDialog,
      @NonNull Button btnSetRole, @NonNull Button btnSplash, @NonNull Button btnTestAudio,
      @NonNull Button btnTestLogic, @NonNull Button btnTestLogin, @NonNull Button btnTestNormal,
      @NonNull Button btnVip, @NonNull AppCompatImageView ivResult, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnDialog = btnDialog;
    this.btnEncrypt = btnEncrypt;
    this.btnEvaluation = btnEvaluation;
    this.btnFeedback = btnFeedback;
    this.btnGuide = btnGuide;
    this.btnHome = btnHome;
    this.btnHomeConfig = btnHomeConfig;
    this.btnHomeNew = btnHomeNew;
    this.btnMine = btnMine;
    this.btnNetDebug = btnNetDebug;
    this.btnOralRating = btnOralRating;
    this.btnOrder = btnOrder;
    this.btnSelectRoleDialog = btnSelectRoleDialog;
    this.btnSetRole = btnSetRole;
    this.btnSplash = btnSplash;
    this.btnTestAudio = btnTestAudio;
    this.btnTestLogic = btnTestLogic;
    this.btnTestLogin = btnTestLogin;
    this.btnTestNormal = btnTestNormal;
    this.btnVip = btnVip;
    this.ivResult = ivResult;
    this.tvResult = tvResult;
  }

  /**
   * Returns the stored root, never a new view. Repeated calls give the same object, which is the
   * object inflate created.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root then gets no layout params derived from a
   * parent container.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires that every expected child exists. It either returns a fully populated binding or
   * throws, and it never returns null.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. LayoutInflater can then size the root's layout
    // params for that parent without adding it, and the adding is done separately just below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id, looks up the child, and breaks out on null, so the first missing view
    // wins. For example, if btnAbout and btnDialog are found but btnEncrypt is not, control leaves
    // with id equal to R.id.btnEncrypt and no later view is searched.
    missingId: {
      id = R.id.btnAbout;
      Button btnAbout = ScopeProvider.findChildViewById(root, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnDialog;
      Button btnDialog = ScopeProvider.findChildViewById(root, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btnEncrypt;
      Button btnEncrypt = ScopeProvider.findChildViewById(root, id);
      if (btnEncrypt == null) {
        break missingId;
      }

      id = R.id.btnEvaluation;
      Button btnEvaluation = ScopeProvider.findChildViewById(root, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      Button btnFeedback = ScopeProvider.findChildViewById(root, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      Button btnGuide = ScopeProvider.findChildViewById(root, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnHome;
      Button btnHome = ScopeProvider.findChildViewById(root, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnHomeConfig;
      Button btnHomeConfig = ScopeProvider.findChildViewById(root, id);
      if (btnHomeConfig == null) {
        break missingId;
      }

      id = R.id.btnHomeNew;
      Button btnHomeNew = ScopeProvider.findChildViewById(root, id);
      if (btnHomeNew == null) {
        break missingId;
      }

      id = R.id.btnMine;
      Button btnMine = ScopeProvider.findChildViewById(root, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnNetDebug;
      Button btnNetDebug = ScopeProvider.findChildViewById(root, id);
      if (btnNetDebug == null) {
        break missingId;
      }

      id = R.id.btnOralRating;
      Button btnOralRating = ScopeProvider.findChildViewById(root, id);
      if (btnOralRating == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      Button btnOrder = ScopeProvider.findChildViewById(root, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnSelectRoleDialog;
      Button btnSelectRoleDialog = ScopeProvider.findChildViewById(root, id);
      if (btnSelectRoleDialog == null) {
        break missingId;
      }

      id = R.id.btnSetRole;
      Button btnSetRole = ScopeProvider.findChildViewById(root, id);
      if (btnSetRole == null) {
        break missingId;
      }

      id = R.id.btnSplash;
      Button btnSplash = ScopeProvider.findChildViewById(root, id);
      if (btnSplash == null) {
        break missingId;
      }

      id = R.id.btnTestAudio;
      Button btnTestAudio = ScopeProvider.findChildViewById(root, id);
      if (btnTestAudio == null) {
        break missingId;
      }

      id = R.id.btnTestLogic;
      Button btnTestLogic = ScopeProvider.findChildViewById(root, id);
      if (btnTestLogic == null) {
        break missingId;
      }

      id = R.id.btnTestLogin;
      Button btnTestLogin = ScopeProvider.findChildViewById(root, id);
      if (btnTestLogin == null) {
        break missingId;
      }

      id = R.id.btnTestNormal;
      Button btnTestNormal = ScopeProvider.findChildViewById(root, id);
      if (btnTestNormal == null) {
        break missingId;
      }

      id = R.id.btnVip;
      Button btnVip = ScopeProvider.findChildViewById(root, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ivResult;
      AppCompatImageView ivResult = ScopeProvider.findChildViewById(root, id);
      if (ivResult == null) {
        break missingId;
      }

      // This is the last of twenty-three child lookups. Only when all of them succeed does control
      // fall through to the return below.
      id = R.id.tvResult;
      TextView tvResult = ScopeProvider.findChildViewById(root, id);
      if (tvResult == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat. If the layout's top element is of another class,
      // this throws ClassCastException instead of the missing-view error.
      return new ActivityTestBinding((LinearLayoutCompat) root, btnAbout, btnDialog, btnEncrypt,
          btnEvaluation, btnFeedback, btnGuide, btnHome, btnHomeConfig, btnHomeNew, btnMine,
          btnNetDebug, btnOralRating, btnOrder, btnSelectRoleDialog, btnSetRole, btnSplash,
          btnTestAudio, btnTestLogic, btnTestLogin, btnTestNormal, btnVip, ivResult, tvResult);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, of the
    // form package:id/btnEncrypt, so the message is readable.
    String missingId = root.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying that name. Callers never have to
    // check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

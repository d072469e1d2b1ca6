/*
 * Inflates the fragment_translate layout and wraps its views in one object, so callers get typed
 * references without repeated lookups. The static inflate methods create the tree, then look up
 * twenty-five children by ID in a fixed order. A lookup that comes back null ends the sequence
 * with an exception naming that ID. Otherwise the views, plus the root passed twice, go to the
 * constructor. The constructor keeps twenty-two of them as public final fields, including the
 * root, under names that in two places differ from the layout IDs.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.ui.views.RecordView;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentTranslateBinding implements BindingHolder {
  /**
   * The inflated root. The same object is also handed to the constructor as rlTranslateTips.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btSend;

  @NonNull
  public final ConstraintLayout clAudioInput;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etRecognize;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView imgAudioBig;

  @NonNull
  public final ImageView imgAudioCancel;

  @NonNull
  public final ImageView imgAudioConfirm;

  @NonNull
  public final ImageView imgInputType;

  @NonNull
  public final LinearLayout llInputText;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final LinearLayout llTransEngine;

  /**
   * Holds the RecordView that the layout declares under the ID pb.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RelativeLayout rlInputAudio;

  /**
   * Filled from the view whose layout ID and constructor parameter are both rlTitalebar.
   */
  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSrc;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTransEngine;

  /**
   * Takes twenty-seven views but stores twenty-two. imgAudioBottom, llBubble, rlInputText,
   * rlTranslateTips and tvBubbleTips are accepted and not kept, so callers reach them only by
   * searching rootView. inflate still insists that the first four exist, and rlTranslateTips is
   * the root itself.
   */
  public FragmentTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btSend,
      @NonNull ConstraintLayout clAudioInput, @NonNull EditText etInput,
      @NonNull EditText etRecognize, @NonNull Group groupResult, @NonNull ImageView imgAudioBig,
      @NonNull ImageView imgAudioBottom, @NonNull ImageView imgAudioCancel,
      @NonNull ImageView imgAudioConfirm, @NonNull ImageView imgInputType,
      @NonNull LinearLayout llBubble, @NonNull LinearLayout llInputText,
      @NonNull LinearLayout llToggle, @NonNull LinearLayout llTransEngine,
      @NonNull RecordView pb, @NonNull RelativeLayout rlInputAudio,
      @NonNull RelativeLayout rlInputText, @NonNull RelativeLayout rlTitalebar,
      @NonNull RelativeLayout rlTranslateTips, @NonNull RecyclerView rvMsg,
      @NonNull TextView tvBubbleTips, @NonNull TextView tvCancelTips, @NonNull TextView tvCount,
      @NonNull TextView tvSrc, @NonNull TextView tvTarget, @NonNull TextView tvTransEngine) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.clAudioInput = clAudioInput;
    this.etInput = etInput;
    this.etRecognize = etRecognize;
    this.groupResult = groupResult;
    this.imgAudioBig = imgAudioBig;
    this.imgAudioCancel = imgAudioCancel;
    this.imgAudioConfirm = imgAudioConfirm;
    this.imgInputType = imgInputType;
    this.llInputText = llInputText;
    this.llToggle = llToggle;
    this.llTransEngine = llTransEngine;
    // Stores the pb parameter under the field name recordView. Code that uses this binding must
    // use recordView, not pb.
    this.recordView = pb;
    this.rlInputAudio = rlInputAudio;
    // Stores the rlTitalebar parameter under the field name rlTitlebar.
    this.rlTitlebar = rlTitalebar;
    this.rvMsg = rvMsg;
    this.tvCancelTips = tvCancelTips;
    this.tvCount = tvCount;
    this.tvSrc = tvSrc;
    this.tvTarget = tvTarget;
    this.tvTransEngine = tvTransEngine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater create layout params that suit
    // the parent without adding the view. Attaching is then done by hand only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Every null lookup stores its ID and breaks to the throw after this block. Only the first
    // missing view in lookup order is named; later ones are never checked. Reaching the return
    // means all twenty-five children were found.
    missingId: {
      ImageView btSend = ScopeProvider.findChildViewById(root, R.id.btSend);
      if (btSend == null) {
        id = R.id.btSend;
        break missingId;
      }
      ConstraintLayout clAudioInput = ScopeProvider.findChildViewById(root, R.id.clAudioInput);
      if (clAudioInput == null) {
        id = R.id.clAudioInput;
        break missingId;
      }
      EditText etInput = ScopeProvider.findChildViewById(root, R.id.etInput);
      if (etInput == null) {
        id = R.id.etInput;
        break missingId;
      }
      EditText etRecognize = ScopeProvider.findChildViewById(root, R.id.etRecognize);
      if (etRecognize == null) {
        id = R.id.etRecognize;
        break missingId;
      }
      // Group is a ConstraintLayout helper, but it is still a view with its own ID, so the same
      // lookup and null check apply to it.
      Group groupResult = ScopeProvider.findChildViewById(root, R.id.groupResult);
      if (groupResult == null) {
        id = R.id.groupResult;
        break missingId;
      }
      ImageView imgAudioBig = ScopeProvider.findChildViewById(root, R.id.imgAudioBig);
      if (imgAudioBig == null) {
        id = R.id.imgAudioBig;
        break missingId;
      }
      ImageView imgAudioBottom = ScopeProvider.findChildViewById(root, R.id.imgAudioBottom);
      if (imgAudioBottom == null) {
        id = R.id.imgAudioBottom;
        break missingId;
      }
      ImageView imgAudioCancel = ScopeProvider.findChildViewById(root, R.id.imgAudioCancel);
      if (imgAudioCancel == null) {
        id = R.id.imgAudioCancel;
        break missingId;
      }
      ImageView imgAudioConfirm = ScopeProvider.findChildViewById(root, R.id.imgAudioConfirm);
      if (imgAudioConfirm == null) {
        id = R.id.imgAudioConfirm;
        break missingId;
      }
      ImageView imgInputType = ScopeProvider.findChildViewById(root, R.id.imgInputType);
      if (imgInputType == null) {
        id = R.id.imgInputType;
        break missingId;
      }
      LinearLayout llBubble = ScopeProvider.findChildViewById(root, R.id.llBubble);
      if (llBubble == null) {
        id = R.id.llBubble;
        break missingId;
      }
      LinearLayout llInputText = ScopeProvider.findChildViewById(root, R.id.llInputText);
      if (llInputText == null) {
        id = R.id.llInputText;
        break missingId;
      }
      LinearLayout llToggle = ScopeProvider.findChildViewById(root, R.id.llToggle);
      if (llToggle == null) {
        id = R.id.llToggle;
        break missingId;
      }
      LinearLayout llTransEngine = ScopeProvider.findChildViewById(root, R.id.llTransEngine);
      if (llTransEngine == null) {
        id = R.id.llTransEngine;
        break missingId;
      }
      // The constructor receives this RecordView as pb and stores it as recordView.
      RecordView pb = ScopeProvider.findChildViewById(root, R.id.pb);
      if (pb == null) {
        id = R.id.pb;
        break missingId;
      }
      RelativeLayout rlInputAudio = ScopeProvider.findChildViewById(root, R.id.rlInputAudio);
      if (rlInputAudio == null) {
        id = R.id.rlInputAudio;
        break missingId;
      }
      RelativeLayout rlInputText = ScopeProvider.findChildViewById(root, R.id.rlInputText);
      if (rlInputText == null) {
        id = R.id.rlInputText;
        break missingId;
      }
      RelativeLayout rlTitalebar = ScopeProvider.findChildViewById(root, R.id.rlTitalebar);
      if (rlTitalebar == null) {
        id = R.id.rlTitalebar;
        break missingId;
      }
      // rlTranslateTips is not searched for; it is the root itself, cast to RelativeLayout. If the
      // root element were another type, this line would throw ClassCastException before any later
      // lookup ran.
      RelativeLayout rlTranslateTips = (RelativeLayout) root;
      RecyclerView rvMsg = ScopeProvider.findChildViewById(root, R.id.rvMsg);
      if (rvMsg == null) {
        id = R.id.rvMsg;
        break missingId;
      }
      TextView tvBubbleTips = ScopeProvider.findChildViewById(root, R.id.tvBubbleTips);
      if (tvBubbleTips == null) {
        id = R.id.tvBubbleTips;
        break missingId;
      }
      TextView tvCancelTips = ScopeProvider.findChildViewById(root, R.id.tvCancelTips);
      if (tvCancelTips == null) {
        id = R.id.tvCancelTips;
        break missingId;
      }
      TextView tvCount = ScopeProvider.findChildViewById(root, R.id.tvCount);
      if (tvCount == null) {
        id = R.id.tvCount;
        break missingId;
      }
      TextView tvSrc = ScopeProvider.findChildViewById(root, R.id.tvSrc);
      if (tvSrc == null) {
        id = R.id.tvSrc;
        break missingId;
      }
      TextView tvTarget = ScopeProvider.findChildViewById(root, R.id.tvTarget);
      if (tvTarget == null) {
        id = R.id.tvTarget;
        break missingId;
      }
      TextView tvTransEngine = ScopeProvider.findChildViewById(root, R.id.tvTransEngine);
      if (tvTransEngine == null) {
        id = R.id.tvTransEngine;
        break missingId;
      }
      // Casts root a second time for the rootView argument. The argument order must match the
      // constructor exactly, because several neighbouring parameters share a type and a swap would
      // still compile.
      return new FragmentTranslateBinding((RelativeLayout) root, btSend, clAudioInput, etInput,
          etRecognize, groupResult, imgAudioBig, imgAudioBottom, imgAudioCancel, imgAudioConfirm,
          imgInputType, llBubble, llInputText, llToggle, llTransEngine, pb, rlInputAudio,
          rlInputText, rlTitalebar, rlTranslateTips, rvMsg, tvBubbleTips, tvCancelTips, tvCount,
          tvSrc, tvTarget, tvTransEngine);
    }
    // getResourceName turns the failing integer ID into its package:type/name form, so the
    // exception shows, for example, the tvCount name instead of a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_mine layout and binds the user header, the VIP card and an item container
 * into one holder rooted at a ConstraintLayout. inflate resolves thirteen child ids in a fixed
 * order within a labeled block, and the first absent id is named in the thrown
 * NullPointerException. Resource ids are snake_case while fields are camelCase, so the field
 * btnMineVip comes from R.id.btn_mine_vip, tvMineUserId from R.id.tv_mine_user_id, and so on.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentMineBinding implements BindingHolder {
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView because that is the cast applied at lookup; a Button would also pass, since
   * Button extends TextView.
   */
  public final TextView btnMineVip;

  public final ConstraintLayout clVipCard;

  public final ImageView icMineVip;

  public final ImageView ivMineAvatar;

  public final ImageView ivMineVipTitle;

  public final LinearLayout llMineItem;

  /**
   * Despite the rl prefix this is cast to ConstraintLayout, so the view under rl_mine_user must be
   * a ConstraintLayout.
   */
  public final ConstraintLayout rlMineUser;

  public final TextView tvMineName;

  public final TextView tvMineUserId;

  public final TextView tvMineVipDesc;

  /**
   * The Guideline, the VIP logo image and the name LinearLayout are received here but not kept as
   * fields; they only have to exist for inflate to succeed.
   */
  public FragmentMineBinding(ConstraintLayout rootView, TextView btnMineVip,
      ConstraintLayout clVipCard, Guideline guideline,
      ImageView icMineVip, ImageView ivMineAvatar,
      ImageView ivMineVipLogo, ImageView ivMineVipTitle,
      LinearLayout llMineItem, LinearLayout llMineName,
      ConstraintLayout rlMineUser, TextView tvMineName,
      TextView tvMineUserId, TextView tvMineVipDesc) {
    this.rootView = rootView;
    this.btnMineVip = btnMineVip;
    this.clVipCard = clVipCard;
    this.icMineVip = icMineVip;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineVipTitle = ivMineVipTitle;
    this.llMineItem = llMineItem;
    this.rlMineUser = rlMineUser;
    this.tvMineName = tvMineName;
    this.tvMineUserId = tvMineUserId;
    this.tvMineVipDesc = tvMineVipDesc;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      TextView btnMineVip = (TextView) ScopeProvider.findChildViewById(root, id = R.id.btn_mine_vip);
      if (btnMineVip == null) {
        break missingId;
      }

      ConstraintLayout clVipCard = (ConstraintLayout) ScopeProvider.findChildViewById(root, id = R.id.cl_vip_card);
      if (clVipCard == null) {
        break missingId;
      }

      // Looked up by glVertical_50 and held locally as glVertical50, but passed to the constructor
      // parameter named guideline.
      Guideline glVertical50 = (Guideline) ScopeProvider.findChildViewById(root, id = R.id.glVertical_50);
      if (glVertical50 == null) {
        break missingId;
      }

      ImageView icMineVip = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.ic_mine_vip);
      if (icMineVip == null) {
        break missingId;
      }

      ImageView ivMineAvatar = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.iv_mine_avatar);
      if (ivMineAvatar == null) {
        break missingId;
      }

      ImageView ivMineVipLogo = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.iv_mine_vip_logo);
      if (ivMineVipLogo == null) {
        break missingId;
      }

      ImageView ivMineVipTitle = (ImageView) ScopeProvider.findChildViewById(root, id = R.id.iv_mine_vip_title);
      if (ivMineVipTitle == null) {
        break missingId;
      }

      LinearLayout llMineItem = (LinearLayout) ScopeProvider.findChildViewById(root, id = R.id.ll_mine_item);
      if (llMineItem == null) {
        break missingId;
      }

      LinearLayout llMineName = (LinearLayout) ScopeProvider.findChildViewById(root, id = R.id.ll_mine_name);
      if (llMineName == null) {
        break missingId;
      }

      ConstraintLayout rlMineUser = (ConstraintLayout) ScopeProvider.findChildViewById(root, id = R.id.rl_mine_user);
      if (rlMineUser == null) {
        break missingId;
      }

      TextView tvMineName = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tv_mine_name);
      if (tvMineName == null) {
        break missingId;
      }

      TextView tvMineUserId = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tv_mine_user_id);
      if (tvMineUserId == null) {
        break missingId;
      }

      TextView tvMineVipDesc = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tv_mine_vip_desc);
      if (tvMineVipDesc == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several adjacent parameters share
      // a type, such as the four ImageViews, so a swap would compile and bind the wrong view.
      return new FragmentMineBinding((ConstraintLayout) root, btnMineVip, clVipCard,
          glVertical50, icMineVip, ivMineAvatar, ivMineVipLogo, ivMineVipTitle, llMineItem,
          llMineName, rlMineUser, tvMineName, tvMineUserId, tvMineVipDesc);
    }
    // On a break, id still holds the failing lookup's id. For example, a layout missing
    // tv_mine_user_id leaves id at R.id.tv_mine_user_id and the message carries that resource
    // name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

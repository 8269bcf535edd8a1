/*
 * Holds typed references to the views of the activity_check_home layout, whose root must be a
 * ConstraintLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up nineteen child views in a fixed order, and the first one not found aborts binding with
 * an exception naming its id. Every field is non-null, so once a binding exists callers can use
 * any view without checks.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityCheckHomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root, so getRoot can return that type without
   * a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivGoShopping;

  @NonNull
  public final ImageView ivTreatAfter;

  @NonNull
  public final ImageView ivTreatBefore;

  /**
   * Five separate LinearLayout fields, one per id from ll_check1 to ll_check5; each one is
   * required, so any of them being absent stops binding.
   */
  @NonNull
  public final LinearLayout llCheck1;

  @NonNull
  public final LinearLayout llCheck2;

  @NonNull
  public final LinearLayout llCheck3;

  @NonNull
  public final LinearLayout llCheck4;

  @NonNull
  public final LinearLayout llCheck5;

  @NonNull
  public final LinearLayout llTreatSelect;

  /**
   * Declared as a TextView; the layout's person_name view must be a TextView, or the generic
   * lookup fails with a cast error when assigned.
   */
  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * sdv_header is bound as a plain ImageView, so only ImageView methods are available through this
   * field.
   */
  @NonNull
  public final ImageView sdvHeader;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so the only way to get an instance is bind, which passes in views already checked for
   * null.
   */
  private ActivityCheckHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMenu,
      @NonNull ImageView ivBack, @NonNull ImageView ivDot, @NonNull ImageView ivGoShopping,
      @NonNull ImageView ivTreatAfter, @NonNull ImageView ivTreatBefore,
      @NonNull LinearLayout llCheck1, @NonNull LinearLayout llCheck2,
      @NonNull LinearLayout llCheck3, @NonNull LinearLayout llCheck4,
      @NonNull LinearLayout llCheck5, @NonNull LinearLayout llTreatSelect,
      @NonNull TextView personName, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView sdvHeader, @NonNull TextView tvDetailName,
      @NonNull TextView tvIcon, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivGoShopping = ivGoShopping;
    this.ivTreatAfter = ivTreatAfter;
    this.ivTreatBefore = ivTreatBefore;
    this.llCheck1 = llCheck1;
    this.llCheck2 = llCheck2;
    this.llCheck3 = llCheck3;
    this.llCheck4 = llCheck4;
    this.llCheck5 = llCheck5;
    this.llTreatSelect = llTreatSelect;
    this.personName = personName;
    this.rlDetail = rlDetail;
    this.rlTitle = rlTitle;
    this.sdvHeader = sdvHeader;
    this.tvDetailName = tvDetailName;
    this.tvIcon = tvIcon;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCheckHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can build layout params for the root; attaching
    // is done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not the parent, whether or not the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups inside this block stop at the first null, leaving id set to that view's id for the
    // message after the block.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: the
      // earliest in this sequence wins.
      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_go_shopping;
      ImageView ivGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivGoShopping == null) {
        break missingId;
      }

      id = R.id.iv_treat_after;
      ImageView ivTreatAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatAfter == null) {
        break missingId;
      }

      id = R.id.iv_treat_before;
      ImageView ivTreatBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatBefore == null) {
        break missingId;
      }

      id = R.id.ll_check1;
      LinearLayout llCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck1 == null) {
        break missingId;
      }

      id = R.id.ll_check2;
      LinearLayout llCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_check3;
      LinearLayout llCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck3 == null) {
        break missingId;
      }

      id = R.id.ll_check4;
      LinearLayout llCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck4 == null) {
        break missingId;
      }

      id = R.id.ll_check5;
      LinearLayout llCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck5 == null) {
        break missingId;
      }

      id = R.id.ll_treat_select;
      LinearLayout llTreatSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTreatSelect == null) {
        break missingId;
      }

      // Same pattern as every lookup here: set id, search the root's descendants, and leave the
      // block if the result is null.
      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdv_header;
      ImageView sdvHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeader == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // Last required lookup; reaching the return means all nineteen views were found.
      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child view is present.
      return new ActivityCheckHomeBinding((ConstraintLayout) rootView, imgMenu, ivBack, ivDot,
          ivGoShopping, ivTreatAfter, ivTreatBefore, llCheck1, llCheck2, llCheck3, llCheck4,
          llCheck5, llTreatSelect, personName, rlDetail, rlTitle, sdvHeader, tvDetailName, tvIcon,
          tvShopName);
    }
    // Only reached through a break, so id holds the missing view's id, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_take_good_care_detail layout to typed, final fields so callers
 * can reach them without repeated lookups. A caller gets an instance from one of the two inflate
 * methods, which build the view tree and pass its root to bind, or by calling bind directly on a
 * tree that already exists. bind looks up fifteen child views in a fixed order. It then either
 * hands all of them to the private constructor or throws with the first id it could not find.
 * After that the instance only holds references, and getRoot returns the ConstraintLayout that
 * everything sits under.
 */
package com.lanbedex.createwitcheck.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityTakeGoodCareDetailBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, typed as ConstraintLayout because bind casts it to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View under count_num_et; like every public field here it is assigned once in the constructor
   * and is never null, because bind builds no instance while any lookup is missing.
   */
  @NonNull
  public final EditText countNumEt;

  @NonNull
  public final ImageView iconAddIv;

  @NonNull
  public final ImageView iconSubstractIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivGoShopping;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTakeDetail;

  @NonNull
  public final TextView tvAddShopping;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvShowGoodsPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to get an instance; every argument has already passed bind's
   * null check, and the constructor just stores them.
   */
  private ActivityTakeGoodCareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText countNumEt, @NonNull ImageView iconAddIv, @NonNull ImageView iconSubstractIv,
      @NonNull ImageView ivBack, @NonNull ImageView ivDot, @NonNull ImageView ivGoShopping,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llShow, @NonNull LinearLayout numLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvTakeDetail,
      @NonNull TextView tvAddShopping, @NonNull TextView tvDetailName,
      @NonNull TextView tvShowGoodsPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.countNumEt = countNumEt;
    this.iconAddIv = iconAddIv;
    this.iconSubstractIv = iconSubstractIv;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivGoShopping = ivGoShopping;
    this.ivNoData = ivNoData;
    this.llShow = llShow;
    this.numLayout = numLayout;
    this.rlTitle = rlTitle;
    this.rvTakeDetail = rvTakeDetail;
    this.tvAddShopping = tvAddShopping;
    this.tvDetailName = tvDetailName;
    this.tvShowGoodsPrice = tvShowGoodsPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeGoodCareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout parameters from a
    // parent and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeGoodCareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the layout's
    // own root rather than the parent; the parent still supplies layout parameters, and attaching
    // is done by hand below so bind gets the new root.
    View root = inflater.inflate(R.layout.activity_take_good_care_detail, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException,
      // so any caller that attaches must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeGoodCareDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below; only a pass in which all fifteen lookups succeed returns an instance.
    missingId: {
      // Lookups run in this order and stop at the first miss; if both count_num_et and tv_unit are
      // absent, only count_num_et is reported.
      id = R.id.count_num_et;
      EditText countNumEt = ViewBindings.findChildViewById(rootView, id);
      if (countNumEt == null) {
        break missingId;
      }

      id = R.id.icon_add_iv;
      ImageView iconAddIv = ViewBindings.findChildViewById(rootView, id);
      if (iconAddIv == null) {
        break missingId;
      }

      id = R.id.icon_substract_iv;
      ImageView iconSubstractIv = ViewBindings.findChildViewById(rootView, id);
      if (iconSubstractIv == null) {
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

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_take_detail;
      RecyclerView rvTakeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTakeDetail == null) {
        break missingId;
      }

      id = R.id.tv_add_shopping;
      TextView tvAddShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopping == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_show_goods_price;
      TextView tvShowGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other class ends in a
      // ClassCastException instead of the missing-view error.
      return new ActivityTakeGoodCareDetailBinding((ConstraintLayout) rootView, countNumEt,
          iconAddIv, iconSubstractIv, ivBack, ivDot, ivGoShopping, ivNoData, llShow, numLayout,
          rlTitle, rvTakeDetail, tvAddShopping, tvDetailName, tvShowGoodsPrice, tvUnit);
    }
    // Converts the id left over from the failed lookup into its resource name; for a missing
    // tv_unit, the message ends with the full resource name of tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

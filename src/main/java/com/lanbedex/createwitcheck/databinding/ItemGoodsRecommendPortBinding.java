/*
 * Binds the portrait-named variant of the goods-recommend item layout and exposes its child views
 * as typed, final fields. Both inflate overloads build the tree and then delegate to bind. bind
 * resolves each child by id in a fixed order, throws at the first missing one, and otherwise
 * passes every view to the private constructor, so a returned binding has no null views. Compared
 * with the other recommend binding, it has three treat containers instead of four, and the third
 * is a RelativeLayout. It keeps all four tvTreat text views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Fields are final and set only through bind, so one instance stays tied to the single view tree
 * it was built from.
 */
public final class ItemGoodsRecommendPortBinding implements ViewBinding {
  /**
   * This is typed as a LinearLayout because bind casts the root to that class, so the port
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llTreat1;

  @NonNull
  public final LinearLayout llTreat2;

  /**
   * This is declared as a RelativeLayout despite its ll prefix. The lookup in bind uses the same
   * type, so changing one without the other, or changing the element type in the layout, fails
   * with ClassCastException when binding.
   */
  @NonNull
  public final RelativeLayout llTreat3;

  @NonNull
  public final RecyclerView rvFun1;

  @NonNull
  public final RecyclerView rvFun2;

  @NonNull
  public final RecyclerView rvFun3;

  @NonNull
  public final TextView tvDimen1;

  @NonNull
  public final TextView tvDimen2;

  @NonNull
  public final TextView tvDimen3;

  @NonNull
  public final TextView tvInfoDot;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoShow1;

  @NonNull
  public final TextView tvInfoShow2;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyShow;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvTreat1;

  @NonNull
  public final TextView tvTreat2;

  /**
   * tvTreat3 and tvTreat4 are kept as separate fields even though only three treat containers are
   * bound, so callers can set all four texts.
   */
  @NonNull
  public final TextView tvTreat3;

  @NonNull
  public final TextView tvTreat4;

  /**
   * The argument order in bind must match this list exactly. Neighbouring RecyclerView and
   * TextView parameters could be swapped without any compile error.
   */
  private ItemGoodsRecommendPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llTreat1, @NonNull LinearLayout llTreat2,
      @NonNull RelativeLayout llTreat3, @NonNull RecyclerView rvFun1, @NonNull RecyclerView rvFun2,
      @NonNull RecyclerView rvFun3, @NonNull TextView tvDimen1, @NonNull TextView tvDimen2,
      @NonNull TextView tvDimen3, @NonNull TextView tvInfoDot, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoShow1, @NonNull TextView tvInfoShow2, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyShow, @NonNull TextView tvShopping, @NonNull TextView tvTreat1,
      @NonNull TextView tvTreat2, @NonNull TextView tvTreat3, @NonNull TextView tvTreat4) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llTreat1 = llTreat1;
    this.llTreat2 = llTreat2;
    this.llTreat3 = llTreat3;
    this.rvFun1 = rvFun1;
    this.rvFun2 = rvFun2;
    this.rvFun3 = rvFun3;
    this.tvDimen1 = tvDimen1;
    this.tvDimen2 = tvDimen2;
    this.tvDimen3 = tvDimen3;
    this.tvInfoDot = tvInfoDot;
    this.tvInfoName = tvInfoName;
    this.tvInfoShow1 = tvInfoShow1;
    this.tvInfoShow2 = tvInfoShow2;
    this.tvMoney = tvMoney;
    this.tvMoneyShow = tvMoneyShow;
    this.tvShopping = tvShopping;
    this.tvTreat1 = tvTreat1;
    this.tvTreat2 = tvTreat2;
    this.tvTreat3 = tvTreat3;
    this.tvTreat4 = tvTreat4;
  }

  /**
   * This returns the same LinearLayout that bind received, and it is the view an adapter or
   * fragment places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the root's layout_ attributes are dropped, and the
   * caller must attach the view.
   */
  @NonNull
  public static ItemGoodsRecommendPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsRecommendPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create matching layout params. Attaching is left to
    // the explicit check that follows.
    View root = inflater.inflate(R.layout.item_goods_recommend_port, parent, false);
    // A true flag with a null parent throws, so callers that set this flag must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning the result of bind means inflate shares the same missing-view check and exception
    // as direct binding.
    return bind(root);
  }

  /**
   * This can be used on a view inflated elsewhere from the port layout. A view tree from the
   * non-port layout fails at the cast of llTreat3, or at the root cast, if the element types
   * differ.
   */
  @NonNull
  public static ItemGoodsRecommendPortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. Reaching the end of
    // the block means all 21 children were found.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_treat1;
      LinearLayout llTreat1 = ViewBindings.findChildViewById(rootView, id);
      if (llTreat1 == null) {
        break missingId;
      }

      id = R.id.ll_treat2;
      LinearLayout llTreat2 = ViewBindings.findChildViewById(rootView, id);
      if (llTreat2 == null) {
        break missingId;
      }

      id = R.id.ll_treat3;
      // findChildViewById is generic, so the result is cast to RelativeLayout at this assignment.
      // A mismatch in the layout throws here rather than returning null.
      RelativeLayout llTreat3 = ViewBindings.findChildViewById(rootView, id);
      if (llTreat3 == null) {
        break missingId;
      }

      id = R.id.rv_fun1;
      RecyclerView rvFun1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFun1 == null) {
        break missingId;
      }

      id = R.id.rv_fun2;
      RecyclerView rvFun2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFun2 == null) {
        break missingId;
      }

      id = R.id.rv_fun3;
      RecyclerView rvFun3 = ViewBindings.findChildViewById(rootView, id);
      if (rvFun3 == null) {
        break missingId;
      }

      id = R.id.tv_dimen1;
      TextView tvDimen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDimen1 == null) {
        break missingId;
      }

      id = R.id.tv_dimen2;
      TextView tvDimen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDimen2 == null) {
        break missingId;
      }

      id = R.id.tv_dimen3;
      TextView tvDimen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDimen3 == null) {
        break missingId;
      }

      id = R.id.tv_info_dot;
      TextView tvInfoDot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDot == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_show1;
      TextView tvInfoShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoShow1 == null) {
        break missingId;
      }

      id = R.id.tv_info_show2;
      TextView tvInfoShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoShow2 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_show;
      TextView tvMoneyShow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyShow == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_treat1;
      TextView tvTreat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreat1 == null) {
        break missingId;
      }

      id = R.id.tv_treat2;
      TextView tvTreat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreat2 == null) {
        break missingId;
      }

      id = R.id.tv_treat3;
      TextView tvTreat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreat3 == null) {
        break missingId;
      }

      id = R.id.tv_treat4;
      TextView tvTreat4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreat4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded, so a missing
      // child is reported before any root-type mismatch.
      return new ItemGoodsRecommendPortBinding((LinearLayout) rootView, ivInfo, llTreat1, llTreat2,
          llTreat3, rvFun1, rvFun2, rvFun3, tvDimen1, tvDimen2, tvDimen3, tvInfoDot, tvInfoName,
          tvInfoShow1, tvInfoShow2, tvMoney, tvMoneyShow, tvShopping, tvTreat1, tvTreat2, tvTreat3,
          tvTreat4);
    }
    // getResourceName turns the failing numeric id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child aborts binding with this exception, so an out-of-date layout cannot
    // produce a partly wired binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

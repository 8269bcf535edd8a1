/*
 * Wraps one inflated list-item view tree and exposes its 22 child views as typed, final fields, so
 * callers avoid repeated findViewById calls. Either inflate overload builds the tree from the item
 * layout and then hands its root to bind. bind looks up every child by id in a fixed order, stops
 * at the first one that is missing, and throws with that view's resource name. The constructor
 * runs only after all lookups succeed, so a returned binding never holds a null view. The root
 * must be a LinearLayout, because bind casts it to one.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set exactly
 * once and never changes afterwards.
 */
public final class ItemGoodsRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayout, which holds only because bind casts the root
   * view to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llTreat1;

  @NonNull
  public final LinearLayout llTreat2;

  @NonNull
  public final LinearLayout llTreat3;

  @NonNull
  public final LinearLayout llTreat4;

  /**
   * The three RecyclerViews are only located here. Any adapter or layout manager must be attached
   * by the caller after binding.
   */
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

  @NonNull
  public final TextView tvTreat3;

  @NonNull
  public final TextView tvTreat4;

  /**
   * The parameter order must match the argument order in bind exactly. Several neighbouring
   * parameters share a type, so swapping two of them would still compile but would wire the wrong
   * views.
   */
  private ItemGoodsRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llTreat1, @NonNull LinearLayout llTreat2,
      @NonNull LinearLayout llTreat3, @NonNull LinearLayout llTreat4,
      @NonNull RecyclerView rvFun1, @NonNull RecyclerView rvFun2, @NonNull RecyclerView rvFun3,
      @NonNull TextView tvDimen1, @NonNull TextView tvDimen2, @NonNull TextView tvDimen3,
      @NonNull TextView tvInfoDot, @NonNull TextView tvInfoName, @NonNull TextView tvInfoShow1,
      @NonNull TextView tvInfoShow2, @NonNull TextView tvMoney, @NonNull TextView tvMoneyShow,
      @NonNull TextView tvShopping, @NonNull TextView tvTreat1, @NonNull TextView tvTreat2,
      @NonNull TextView tvTreat3, @NonNull TextView tvTreat4) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llTreat1 = llTreat1;
    this.llTreat2 = llTreat2;
    this.llTreat3 = llTreat3;
    this.llTreat4 = llTreat4;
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
   * This satisfies ViewBinding, which lets generic code reach the item's top-level view without
   * knowing the concrete binding type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the root element of the
   * layout, so the item falls back to default layout params.
   */
  @NonNull
  public static ItemGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional. When attachToParent is true, parent must be non-null, because it is
   * dereferenced directly.
   */
  @NonNull
  public static ItemGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build proper layout params for it. Using false here
    // keeps the inflater from attaching the view itself, so attaching stays under the explicit
    // check below.
    View root = inflater.inflate(R.layout.item_goods_recommend, parent, false);
    if (attachToParent) {
      // This adds the view as the parent's last child. When a RecyclerView adapter creates the
      // item, it passes false, because the RecyclerView attaches item views itself.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child raises the exception while the view is
    // already inside the parent.
    return bind(root);
  }

  /**
   * This can also wrap a view tree that someone else inflated, as long as it came from the same
   * layout. Lookups go through ViewBindings.findChildViewById, so only descendants of rootView are
   * searched.
   */
  @NonNull
  public static ItemGoodsRecommendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every break in this labeled block skips the constructor call and jumps to the throw, with id
    // still holding the id of the lookup that failed. For example, if iv_info is present but
    // ll_treat1 is absent, the second check breaks, and id equals R.id.ll_treat1.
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
      LinearLayout llTreat3 = ViewBindings.findChildViewById(rootView, id);
      if (llTreat3 == null) {
        break missingId;
      }

      id = R.id.ll_treat4;
      LinearLayout llTreat4 = ViewBindings.findChildViewById(rootView, id);
      if (llTreat4 == null) {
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

      // This cast throws ClassCastException if the root of the passed tree is not a LinearLayout,
      // for example when bind receives a view from another layout.
      return new ItemGoodsRecommendBinding((LinearLayout) rootView, ivInfo, llTreat1, llTreat2,
          llTreat3, llTreat4, rvFun1, rvFun2, rvFun3, tvDimen1, tvDimen2, tvDimen3, tvInfoDot,
          tvInfoName, tvInfoShow1, tvInfoShow2, tvMoney, tvMoneyShow, tvShopping, tvTreat1,
          tvTreat2, tvTreat3, tvTreat4);
    }
    // Turning the numeric id back into its full resource name makes the error message say which
    // view is missing, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, not a silent null, so a
    // layout that is out of step with this class fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

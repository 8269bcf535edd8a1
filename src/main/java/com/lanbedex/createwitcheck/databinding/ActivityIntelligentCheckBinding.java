/*
 * Binds the thirteen required views of the activity_intelligent_check layout to final typed
 * fields. These are two image views, eight numbered LinearLayout containers, a RelativeLayout and
 * two text views. inflate builds the tree without attaching it during inflation, optionally adds
 * it to parent afterwards, and passes it to bind. bind also works on a tree inflated elsewhere. It
 * resolves each id in a fixed order, throws on the first absent one, and otherwise builds the
 * binding around a LinearLayout root. getRoot returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Every field is final and filled once in the private constructor, so one binding always refers to
 * the views of one inflated tree.
 */
public final class ActivityIntelligentCheckBinding implements ViewBinding {
  /**
   * bind casts the tree root to LinearLayout, so the layout's top element must be a LinearLayout
   * or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivViewCheck;

  @NonNull
  public final LinearLayout llCheck1;

  @NonNull
  public final LinearLayout llCheck2;

  /**
   * The six llInCheck containers each have their own required id; none may be omitted from the
   * layout, even if unused by a screen variant.
   */
  @NonNull
  public final LinearLayout llInCheck1;

  @NonNull
  public final LinearLayout llInCheck2;

  @NonNull
  public final LinearLayout llInCheck3;

  @NonNull
  public final LinearLayout llInCheck4;

  @NonNull
  public final LinearLayout llInCheck5;

  @NonNull
  public final LinearLayout llInCheck6;

  @NonNull
  public final RelativeLayout rlViewCheck;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvViewReport;

  /**
   * Private; only bind creates instances, and only after confirming every argument is non-null.
   */
  private ActivityIntelligentCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivViewCheck, @NonNull LinearLayout llCheck1, @NonNull LinearLayout llCheck2,
      @NonNull LinearLayout llInCheck1, @NonNull LinearLayout llInCheck2,
      @NonNull LinearLayout llInCheck3, @NonNull LinearLayout llInCheck4,
      @NonNull LinearLayout llInCheck5, @NonNull LinearLayout llInCheck6,
      @NonNull RelativeLayout rlViewCheck, @NonNull TextView tvShopName,
      @NonNull TextView tvViewReport) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivViewCheck = ivViewCheck;
    this.llCheck1 = llCheck1;
    this.llCheck2 = llCheck2;
    this.llInCheck1 = llInCheck1;
    this.llInCheck2 = llInCheck2;
    this.llInCheck3 = llInCheck3;
    this.llInCheck4 = llInCheck4;
    this.llInCheck5 = llInCheck5;
    this.llInCheck6 = llInCheck6;
    this.rlViewCheck = rlViewCheck;
    this.tvShopName = tvShopName;
    this.tvViewReport = tvViewReport;
  }

  /**
   * Returns LinearLayout instead of the View declared by ViewBinding, so callers need no cast to
   * use it as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root sits in no container until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflate would otherwise return parent and bind would
    // search and cast the wrong view; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_intelligent_check, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The generic lookup casts at this assignment, so a view of another class under iv_back
      // throws ClassCastException here rather than counting as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_view_check;
      ImageView ivViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCheck == null) {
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

      // Lookups stop at the first null: if ll_in_check1 to ll_in_check3 resolve but ll_in_check4
      // does not, id holds R.id.ll_in_check4 after the break, and ll_in_check5, ll_in_check6 and
      // the rest are never checked.
      id = R.id.ll_in_check1;
      LinearLayout llInCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (llInCheck1 == null) {
        break missingId;
      }

      id = R.id.ll_in_check2;
      LinearLayout llInCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (llInCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_in_check3;
      LinearLayout llInCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (llInCheck3 == null) {
        break missingId;
      }

      id = R.id.ll_in_check4;
      LinearLayout llInCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (llInCheck4 == null) {
        break missingId;
      }

      id = R.id.ll_in_check5;
      LinearLayout llInCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (llInCheck5 == null) {
        break missingId;
      }

      id = R.id.ll_in_check6;
      LinearLayout llInCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (llInCheck6 == null) {
        break missingId;
      }

      id = R.id.rl_view_check;
      // rl_view_check must be a RelativeLayout or subclass in the layout for this typed assignment
      // to succeed.
      RelativeLayout rlViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlViewCheck == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      TextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root cast runs after them, so a
      // non-LinearLayout root is reported only once every child was found.
      return new ActivityIntelligentCheckBinding((LinearLayout) rootView, ivBack, ivViewCheck,
          llCheck1, llCheck2, llInCheck1, llInCheck2, llInCheck3, llInCheck4, llInCheck5, llInCheck6,
          rlViewCheck, tvShopName, tvViewReport);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.lanbedex.createwitcheck:id/tv_shop_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_check_results_port layout in a ViewBinding that holds typed references to its
 * root and eleven child views. The inflate overloads build the view tree from the layout and pass
 * the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all are found, so a returned binding never has a null field. If any child
 * is absent, bind stops at the first missing one and throws with that view's resource name instead
 * of returning.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemCheckResultsPortBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to
   * PercentRelativeLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutAnalysis;

  @NonNull
  public final FrameLayout frameLayoutResource;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final LinearLayout llShowLow;

  @NonNull
  public final LinearLayout llShowLowBg;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvShowGoods;

  @NonNull
  public final TextView tvShowResults;

  private ItemCheckResultsPortBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull FrameLayout frameLayoutAnalysis, @NonNull FrameLayout frameLayoutResource,
      @NonNull ImageView ivAnalysis, @NonNull ImageView ivCheck, @NonNull ImageView ivHomeMenu,
      @NonNull ImageView ivResource, @NonNull LinearLayout llShowLow,
      @NonNull LinearLayout llShowLowBg, @NonNull TextView tvLow, @NonNull TextView tvShowGoods,
      @NonNull TextView tvShowResults) {
    this.rootView = rootView;
    this.frameLayoutAnalysis = frameLayoutAnalysis;
    this.frameLayoutResource = frameLayoutResource;
    this.ivAnalysis = ivAnalysis;
    this.ivCheck = ivCheck;
    this.ivHomeMenu = ivHomeMenu;
    this.ivResource = ivResource;
    this.llShowLow = llShowLow;
    this.llShowLowBg = llShowLowBg;
    this.tvLow = tvLow;
    this.tvShowGoods = tvShowGoods;
    this.tvShowResults = tvShowResults;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckResultsPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes in the XML are
    // not turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckResultsPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for root.
    // Attaching is always left to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_results_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckResultsPortBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.frame_layout_analysis;
      // Each id is stored in the shared variable before its lookup, so a break leaves id naming
      // exactly the view that failed. For example, if only tv_low is absent, the first eight
      // lookups succeed and the message names tv_low.
      FrameLayout frameLayoutAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAnalysis == null) {
        break missingId;
      }

      id = R.id.frame_layout_resource;
      FrameLayout frameLayoutResource = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutResource == null) {
        break missingId;
      }

      id = R.id.iv_analysis;
      ImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_home_menu;
      ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.ll_show_low;
      LinearLayout llShowLow = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow == null) {
        break missingId;
      }

      id = R.id.ll_show_low_bg;
      LinearLayout llShowLowBg = ViewBindings.findChildViewById(rootView, id);
      if (llShowLowBg == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_show_goods;
      TextView tvShowGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoods == null) {
        break missingId;
      }

      id = R.id.tv_show_results;
      TextView tvShowResults = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResults == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong class with all ids present fails
      // here with ClassCastException rather than with the missing-id message.
      return new ItemCheckResultsPortBinding((PercentRelativeLayout) rootView,
          frameLayoutAnalysis, frameLayoutResource, ivAnalysis, ivCheck, ivHomeMenu, ivResource,
          llShowLow, llShowLowBg, tvLow, tvShowGoods, tvShowResults);
    }
    // getResourceName gives the id in its full package:type/entry form, so the thrown message
    // shows which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_check_results layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and pass it to bind. bind looks up eleven required child
 * views one after another and stores them in an object whose fields never change. The first child
 * that cannot be found stops the process with a NullPointerException naming its id, so a caller
 * either gets every view or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemCheckResultsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so bind is the only path in; together with the checks in bind this keeps all eleven
   * public fields non-null.
   */
  private ItemCheckResultsBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching waits for the check below, and
    // with attachToParent true parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_check_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, each setting id first, so a break leaves id on the failing
    // view. For example, if frame_layout_resource and iv_check were both absent, only
    // frame_layout_resource is reported, since it is searched earlier.
    missingId: {
      id = R.id.frame_layout_analysis;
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind fits only
      // roots of that type.
      return new ItemCheckResultsBinding((LinearLayout) rootView, frameLayoutAnalysis,
          frameLayoutResource, ivAnalysis, ivCheck, ivHomeMenu, ivResource, llShowLow,
          llShowLowBg, tvLow, tvShowGoods, tvShowResults);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

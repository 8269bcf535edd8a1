/*
 * Gives typed access to the views of the item_check_results2 layout, rooted in a
 * PercentRelativeLayout. inflate builds the tree and bind collects seven required children into an
 * object whose fields never change. Lookups run in a fixed order and stop at the first absent
 * view. bind then throws a NullPointerException naming that view's id.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemCheckResults2Binding implements ViewBinding {
  /**
   * Returned by getRoot as PercentRelativeLayout, keeping its concrete type for callers.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHomeMenu;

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
   * Private constructor; bind calls it only with views it has confirmed are non-null.
   */
  private ItemCheckResults2Binding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivHomeMenu, @NonNull LinearLayout llShowLow,
      @NonNull LinearLayout llShowLowBg, @NonNull TextView tvLow, @NonNull TextView tvShowGoods,
      @NonNull TextView tvShowResults) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivHomeMenu = ivHomeMenu;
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
  public static ItemCheckResults2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckResults2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so layout params come from parent even when nothing is
    // attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_check_results2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckResults2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records id before its lookup, so the throw below names the earliest view in this
    // order that was not found; later views are never searched after a miss.
    missingId: {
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

      // A root of any other type than PercentRelativeLayout makes this cast throw
      // ClassCastException.
      return new ItemCheckResults2Binding((PercentRelativeLayout) rootView, ivCheck, ivHomeMenu,
          llShowLow, llShowLowBg, tvLow, tvShowGoods, tvShowResults);
    }
    // The numeric id left by the break is turned into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

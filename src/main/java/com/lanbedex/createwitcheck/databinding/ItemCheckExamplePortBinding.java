/*
 * Binds the item_check_example_port layout, whose root is a PercentRelativeLayout holding an
 * ImageView, a LinearLayout and a TextView. The field names match the other item_check_example
 * bindings, but there is no pl field here. inflate builds the tree and forwards the root to bind.
 * bind finds each child in order and throws a NullPointerException naming the first one missing,
 * so every returned field is non-null.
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

public final class ItemCheckExamplePortBinding implements ViewBinding {
  /**
   * The root view of this {@link PercentRelativeLayout}
   */
  @NonNull 
  private final PercentRelativeLayout rootView;

  /**
   * The Id is {@code iv_home_menu}
   */
  @NonNull 
  public final ImageView ivHomeMenu;

  /**
   * The Id is {@code ll_top}
   */
  @NonNull 
  public final LinearLayout llTop;

  /**
   * The Id is {@code tv_show_goods}
   */
  @NonNull 
  public final TextView tvShowGoods;

  private ItemCheckExamplePortBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivHomeMenu, @NonNull LinearLayout llTop, @NonNull TextView tvShowGoods) {
    this.rootView = rootView;
    this.ivHomeMenu = ivHomeMenu;
    this.llTop = llTop;
    this.tvShowGoods = tvShowGoods;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the PercentRelativeLayout root, not a LinearLayout as in the landscape-named
    // binding, so callers that need the concrete type must use this class.
    return rootView;
  }

  @NonNull
  public static ItemCheckExamplePortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a root with no parent layout params that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckExamplePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_check_example_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckExamplePortBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_home_menu;
      ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_show_goods;
      TextView tvShowGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoods == null) {
        break missingId;
      }

      // The cast requires the view to be a PercentRelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemCheckExamplePortBinding((PercentRelativeLayout) rootView, ivHomeMenu, llTop,
          tvShowGoods);
    }
    // Reached only after a break, so id names the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

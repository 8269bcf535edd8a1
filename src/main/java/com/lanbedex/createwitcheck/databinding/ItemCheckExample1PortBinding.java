/*
 * Binds the item_check_example1_port layout, whose LinearLayout root holds an ImageView, an inner
 * LinearLayout and a TextView. It keeps the same field names and types as the item_check_example1
 * binding. Code that touches only these fields can therefore work with either layout, although the
 * two binding classes are unrelated types. Both inflate overloads create the tree and pass its
 * root to bind. bind fails with a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemCheckExample1PortBinding implements ViewBinding {
  /**
   * The root view of this {@link LinearLayout}
   */
  @NonNull 
  private final LinearLayout rootView;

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

  private ItemCheckExample1PortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeMenu, @NonNull LinearLayout llTop, @NonNull TextView tvShowGoods) {
    this.rootView = rootView;
    this.ivHomeMenu = ivHomeMenu;
    this.llTop = llTop;
    this.tvShowGoods = tvShowGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckExample1PortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckExample1PortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below only on request, and a
    // null parent there throws.
    View root = inflater.inflate(R.layout.item_check_example1_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckExample1PortBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run iv_home_menu, ll_top, tv_show_goods, so when several are missing only the
      // earliest is named in the exception.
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

      // Casting to LinearLayout throws ClassCastException when the view given to bind has another
      // root type.
      return new ItemCheckExample1PortBinding((LinearLayout) rootView, ivHomeMenu, llTop,
          tvShowGoods);
    }
    // id still holds the failed lookup, because each break happens right after its id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_check_content layout: a LinearLayout root holding an image view, a
 * CheckBox stored under the field ivMenuIcon, and the tv_show_goods text view. inflate builds the
 * tree and defers to bind, which resolves the three views in order. It either returns a fully
 * populated binding or throws for the first view that is missing.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemSelectCheckContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMenu;

  /**
   * The view found under iv_menu_icon is assigned to a CheckBox, so a widget of another type with
   * that id fails with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final CheckBox ivMenuIcon;

  @NonNull
  public final TextView tvShowGoods;

  private ItemSelectCheckContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeMenu, @NonNull CheckBox ivMenuIcon, @NonNull TextView tvShowGoods) {
    this.rootView = rootView;
    this.ivHomeMenu = ivHomeMenu;
    this.ivMenuIcon = ivMenuIcon;
    this.tvShowGoods = tvShowGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCheckContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCheckContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_check_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCheckContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If iv_home_menu and iv_menu_icon are found but
    // tv_show_goods is not, the message names tv_show_goods.
    missingId: {
      id = R.id.iv_home_menu;
      ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      CheckBox ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_show_goods;
      TextView tvShowGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoods == null) {
        break missingId;
      }

      return new ItemSelectCheckContentBinding((LinearLayout) rootView, ivHomeMenu, ivMenuIcon,
          tvShowGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

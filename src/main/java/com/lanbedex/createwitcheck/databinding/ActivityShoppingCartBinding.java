/*
 * Binds the shopping-cart layout: back button, cart list, add and price texts, plus an included
 * header that gets its own binding object. inflate creates the tree and passes the root to bind.
 * bind first locates the include, wraps it with HeaderShoppingCartBinding.bind, then checks the
 * four remaining ids in order. Any missing id ends binding with a NullPointerException naming it.
 * Callers reach header views through headerShoppingCart and the other views directly.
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
 * Binds R.layout.activity_shopping_cart. The header_shopping_cart include is exposed as its own
 * HeaderShoppingCartBinding.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderShoppingCartBinding headerShoppingCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvShoppingCart;

  @NonNull
  public final TextView tvAddShopping;

  @NonNull
  public final TextView tvShowGoodsPrice;

  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderShoppingCartBinding headerShoppingCart, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlvShoppingCart, @NonNull TextView tvAddShopping,
      @NonNull TextView tvShowGoodsPrice) {
    this.rootView = rootView;
    this.headerShoppingCart = headerShoppingCart;
    this.ivBack = ivBack;
    this.rlvShoppingCart = rlvShoppingCart;
    this.tvAddShopping = tvAddShopping;
    this.tvShowGoodsPrice = tvShowGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for an Activity that sets getRoot() as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams because attachToRoot is false, so the returned view is
    // the cart layout's root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      // attachToParent set without a parent ends here in a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. A break leaves it on the first missing view, starting with
    // header_shopping_cart.
    int id;
    missingId: {
      // The include is looked up as a plain View and then bound with its own binding class.
      id = R.id.header_shopping_cart;
      // The include is found by the id set on its include tag, so that id must stay on the include
      // for this lookup to succeed.
      View headerShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (headerShoppingCart == null) {
        break missingId;
      }
      // The header binding is created before any of the other four lookups. Anything its bind
      // throws surfaces before iv_back is even checked.
      HeaderShoppingCartBinding binding_headerShoppingCart =
          HeaderShoppingCartBinding.bind(headerShoppingCart);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_shopping_cart;
      RecyclerView rlvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rlvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_add_shopping;
      TextView tvAddShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopping == null) {
        break missingId;
      }

      id = R.id.tv_show_goods_price;
      TextView tvShowGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoodsPrice == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what gets stored, so header children are
      // reached as headerShoppingCart.<field>.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, binding_headerShoppingCart,
          ivBack, rlvShoppingCart, tvAddShopping, tvShowGoodsPrice);
    }
    // The message names the missing id, e.g. one ending in ":id/tv_show_goods_price" if the price
    // text is dropped from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

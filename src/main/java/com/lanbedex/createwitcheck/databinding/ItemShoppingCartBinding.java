/*
 * Binds the item_shopping_cart layout, exposing a nested ConstraintLayout for edit controls, two
 * image views and text views for count, delete, edit, name and price. Either inflate overload
 * produces the view tree and passes it to bind, which searches for the eight children in a fixed
 * order. The first one that cannot be found ends the search and raises NullPointerException with
 * its resource name. Otherwise a binding holding the ConstraintLayout root and all eight views is
 * returned.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * Same type as constraintEdit but a different view: this is the whole item, returned by getRoot,
   * while constraintEdit is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEdit;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEdit, @NonNull ImageView ivGoods,
      @NonNull ImageView ivSelect, @NonNull TextView tvCount, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.constraintEdit = constraintEdit;
    this.ivGoods = ivGoods;
    this.ivSelect = ivSelect;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placing getRoot() in a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. With constraint_edit, iv_goods and iv_select present but
    // tv_count absent, id holds R.id.tv_count at the break and the remaining four views are never
    // searched.
    missingId: {
      id = R.id.constraint_edit;
      ConstraintLayout constraintEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintEdit == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemShoppingCartBinding((ConstraintLayout) rootView, constraintEdit, ivGoods,
          ivSelect, tvCount, tvDelete, tvEdit, tvName, tvPrice);
    }
    // Converts the stored id into its resource name, so the exception text identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

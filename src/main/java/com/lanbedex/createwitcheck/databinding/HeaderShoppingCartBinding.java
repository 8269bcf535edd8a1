/*
 * Wraps the root ConstraintLayout of the header_shopping_cart layout and exposes six TextView
 * children as fields, so callers skip repeated id lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each child by id and then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id, so an
 * instance only exists when every field is set.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class HeaderShoppingCartBinding implements ViewBinding {
  /**
   * The root view of this {@link ConstraintLayout}
   */
  @NonNull 
  private final ConstraintLayout rootView;

  /**
   * The Id is {@code iv_goods}
   */
  @NonNull 
  public final TextView ivGoods;

  /**
   * The Id is {@code iv_select}
   */
  @NonNull 
  public final TextView ivSelect;

  /**
   * The Id is {@code tv_count}
   */
  @NonNull 
  public final TextView tvCount;

  /**
   * The Id is {@code tv_edit}
   */
  @NonNull 
  public final TextView tvEdit;

  /**
   * The Id is {@code tv_name}
   */
  @NonNull 
  public final TextView tvName;

  /**
   * The Id is {@code tv_price}
   */
  @NonNull 
  public final TextView tvPrice;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * returned non-null views.
   */
  private HeaderShoppingCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivGoods,
      @NonNull TextView ivSelect, @NonNull TextView tvCount, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivSelect = ivSelect;
    this.tvCount = tvCount;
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
  public static HeaderShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // parent only supplies layout params, and addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShoppingCartBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first, iv_goods
      // before iv_select and so on, is reported.
      id = R.id.iv_goods;
      TextView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_select;
      TextView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // The cast assumes the view passed in is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HeaderShoppingCartBinding((ConstraintLayout) rootView, ivGoods, ivSelect,
          tvCount, tvEdit, tvName, tvPrice);
    }
    // Reached only through a break, so id still holds the lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

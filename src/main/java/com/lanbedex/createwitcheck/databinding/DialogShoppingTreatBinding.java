/*
 * Binds the dialog_shopping_treat layout to ten typed views under a LinearLayout root. Callers
 * inflate through either inflate overload, which creates the tree and calls bind, or call bind on
 * a tree that already exists. bind resolves the ids one by one in a fixed order and builds the
 * binding only once all ten are found; the first missing id becomes the message of a
 * NullPointerException. The fields are final and public, so callers read them directly and cannot
 * reassign them.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class DialogShoppingTreatBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; kept as LinearLayout because bind casts the root it is
   * given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the view with id count_num_et must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText countNumEt;

  @NonNull
  public final ImageView iconAddIv;

  @NonNull
  public final ImageView iconSubstractIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvCustomerEnsure;

  @NonNull
  public final TextView tvShowGoods;

  @NonNull
  public final TextView tvShowGoodsPrice;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked to be non-null there.
   */
  private DialogShoppingTreatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText countNumEt, @NonNull ImageView iconAddIv,
      @NonNull ImageView iconSubstractIv, @NonNull ImageView ivClose,
      @NonNull LinearLayout numLayout, @NonNull TextView tvConfirmCancel,
      @NonNull TextView tvConfirmChexiao, @NonNull TextView tvCustomerEnsure,
      @NonNull TextView tvShowGoods, @NonNull TextView tvShowGoodsPrice) {
    this.rootView = rootView;
    this.countNumEt = countNumEt;
    this.iconAddIv = iconAddIv;
    this.iconSubstractIv = iconSubstractIv;
    this.ivClose = ivClose;
    this.numLayout = numLayout;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvCustomerEnsure = tvCustomerEnsure;
    this.tvShowGoods = tvShowGoods;
    this.tvShowGoodsPrice = tvShowGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingTreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root carries no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the call returns the layout root even
    // when attaching is requested; the attach happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_shopping_treat, parent, false);
    // This branch needs a non-null parent; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingTreatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either falls through to the next one or breaks out of this block with id set to
    // the id it could not find.
    missingId: {
      // For example, if count_num_et and icon_add_iv are found but icon_substract_iv is not, id is
      // R.id.icon_substract_iv at the break and the remaining seven ids are never searched.
      id = R.id.count_num_et;
      EditText countNumEt = ViewBindings.findChildViewById(rootView, id);
      if (countNumEt == null) {
        break missingId;
      }

      id = R.id.icon_add_iv;
      ImageView iconAddIv = ViewBindings.findChildViewById(rootView, id);
      if (iconAddIv == null) {
        break missingId;
      }

      id = R.id.icon_substract_iv;
      ImageView iconSubstractIv = ViewBindings.findChildViewById(rootView, id);
      if (iconSubstractIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_cancel;
      TextView tvConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_chexiao;
      TextView tvConfirmChexiao = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChexiao == null) {
        break missingId;
      }

      id = R.id.tv_customer_ensure;
      TextView tvCustomerEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEnsure == null) {
        break missingId;
      }

      id = R.id.tv_show_goods;
      TextView tvShowGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoods == null) {
        break missingId;
      }

      id = R.id.tv_show_goods_price;
      TextView tvShowGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoodsPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a tree with a
      // different root class.
      return new DialogShoppingTreatBinding((LinearLayout) rootView, countNumEt, iconAddIv,
          iconSubstractIv, ivClose, numLayout, tvConfirmCancel, tvConfirmChexiao, tvCustomerEnsure,
          tvShowGoods, tvShowGoodsPrice);
    }
    // Reached only after a break, so id is always the failed lookup's id and never the last one
    // tried successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

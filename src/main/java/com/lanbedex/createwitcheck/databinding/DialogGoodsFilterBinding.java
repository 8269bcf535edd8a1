/*
 * Binds the thirteen required children of R.layout.dialog_goods_filter, whose root is a
 * RelativeLayout, to typed public fields. inflate creates the view tree and passes it to bind,
 * which looks up each child by id in a fixed order and builds the object only when none is
 * missing. Otherwise it throws, naming the first id it could not find.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class DialogGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The three RecyclerViews are only located here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvFunction1;

  @NonNull
  public final RecyclerView rvFunction2;

  @NonNull
  public final RecyclerView rvFunction3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvTitle;

  /**
   * view0 to view2 are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Many parameters share a type (three RecyclerViews, three Views, four TextViews), so the order
   * here must match the call in bind exactly, or views are silently swapped.
   */
  private DialogGoodsFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvFunction1, @NonNull RecyclerView rvFunction2,
      @NonNull RecyclerView rvFunction3, @NonNull TextView tv1, @NonNull TextView tvConfirmCancel,
      @NonNull TextView tvConfirmChexiao, @NonNull TextView tvTitle, @NonNull View view0,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.rlTop = rlTop;
    this.rvFunction1 = rvFunction1;
    this.rvFunction2 = rvFunction2;
    this.rvFunction3 = rvFunction3;
    this.tv1 = tv1;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvTitle = tvTitle;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static DialogGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent as true requires a non-null parent, because attaching is done by addView after
   * inflation and not by the inflater.
   */
  @NonNull
  public static DialogGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup leaves the block with id still holding the id of the missing view. For
   * instance, with iv_close and ll_bottom found but rl_top absent, id is R.id.rl_top at the break,
   * and the message built below names it.
   */
  @NonNull
  public static DialogGoodsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_function1;
      RecyclerView rvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction1 == null) {
        break missingId;
      }

      id = R.id.rv_function2;
      RecyclerView rvFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction2 == null) {
        break missingId;
      }

      id = R.id.rv_function3;
      RecyclerView rvFunction3 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogGoodsFilterBinding((RelativeLayout) rootView, ivClose, llBottom, rlTop,
          rvFunction1, rvFunction2, rvFunction3, tv1, tvConfirmCancel, tvConfirmChexiao, tvTitle,
          view0, view1, view2);
    }
    // Turns the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a swipeable record-list item whose root is a SwipeMenuLayout, exposing its twelve child
 * views as typed, final fields. The inflate overloads create the tree from the record layout and
 * hand it to bind. bind looks up each child by id in order, throws with the resource name of the
 * first missing view, and otherwise builds the binding through the private constructor. The root
 * cast means this binding works only with a layout whose top element is a SwipeMenuLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never exposes a null view.
 */
public final class ItemHandworkCheckRecordBinding implements ViewBinding {
  /**
   * getRoot returns this field with its concrete SwipeMenuLayout type, so callers can reach the
   * swipe container without casting.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * The delete control is bound as a ConstraintLayout container rather than a Button, so a click
   * listener goes on the whole container.
   */
  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final NoNumberCircleProgressBar checkProgress;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvShowType;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvConfirmSelect;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvShowPercent;

  /**
   * The argument order must match the call at the end of bind. RelativeLayout and TextView
   * parameters sit next to each other, and swapping them would compile but wire the wrong views.
   */
  private ItemHandworkCheckRecordBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull NoNumberCircleProgressBar checkProgress,
      @NonNull ImageView iv, @NonNull LinearLayout llCenter, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvShowType, @NonNull TextView tv,
      @NonNull TextView tvCheckTime, @NonNull TextView tvConfirmSelect,
      @NonNull TextView tvFunction, @NonNull TextView tvShowPercent) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkProgress = checkProgress;
    this.iv = iv;
    this.llCenter = llCenter;
    this.llContent = llContent;
    this.rlTop = rlTop;
    this.rvShowType = rvShowType;
    this.tv = tv;
    this.tvCheckTime = tvCheckTime;
    this.tvConfirmSelect = tvConfirmSelect;
    this.tvFunction = tvFunction;
    this.tvShowPercent = tvShowPercent;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandworkCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Passing the parent while using false
   * still gives the item layout params that suit that parent.
   */
  @NonNull
  public static ItemHandworkCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handwork_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order here sets which missing view is reported when several are absent, because
   * only the first failure is named.
   */
  @NonNull
  public static ItemHandworkCheckRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failed lookup. Falling through to the return
    // means all twelve children were found.
    missingId: {
      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check_progress;
      // findChildViewById is generic, so this assignment casts to the custom progress bar class. A
      // different element type in the layout throws ClassCastException here.
      NoNumberCircleProgressBar checkProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkProgress == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_show_type;
      RecyclerView rvShowType = ViewBindings.findChildViewById(rootView, id);
      if (rvShowType == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm_select;
      TextView tvConfirmSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSelect == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_show_percent;
      TextView tvShowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPercent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's top view is not a
      // SwipeMenuLayout, even when all children were found.
      return new ItemHandworkCheckRecordBinding((SwipeMenuLayout) rootView, btnDelete,
          checkProgress, iv, llCenter, llContent, rlTop, rvShowType, tv, tvCheckTime,
          tvConfirmSelect, tvFunction, tvShowPercent);
    }
    // The numeric id is turned back into its resource name so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

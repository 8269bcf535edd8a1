/*
 * Wraps the item_complete_check_record layout in a ViewBinding whose root is a SwipeMenuLayout.
 * Its eleven child references include a NoNumberCircleProgressBar and a TagFlowLayout, which are
 * not platform widgets. inflate builds the tree and hands the root to bind, which resolves every
 * child id in the declared order and constructs the binding only once all are present. The first
 * absent id ends the search and is reported by resource name in a NullPointerException, so callers
 * never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCompleteCheckRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final NoNumberCircleProgressBar checkProgress;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * The view found under ll_content is assigned to RelativeLayout, so that element must be a
   * RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TagFlowLayout rvShowType;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvConfirmSelect;

  @NonNull
  public final TextView tvShowPercent;

  /**
   * Private, and bind calls it only after every lookup has succeeded, so all public fields stay
   * non-null for the life of the binding.
   */
  private ItemCompleteCheckRecordBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull NoNumberCircleProgressBar checkProgress,
      @NonNull ImageView iv, @NonNull LinearLayout llCenter, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout rlTop, @NonNull TagFlowLayout rvShowType, @NonNull TextView tv,
      @NonNull TextView tvCheckTime, @NonNull TextView tvConfirmSelect,
      @NonNull TextView tvShowPercent) {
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
    this.tvShowPercent = tvShowPercent;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and addView below does any
    // attaching. So parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_complete_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteCheckRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check_progress;
      // findChildViewById is generic, so the result is checked against the declared class at this
      // assignment. A check_progress view of another class throws ClassCastException here instead
      // of breaking out.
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

      // Assigning id first keeps the reported name in step with the lookup. If rv_show_type is
      // missing, the six earlier lookups have passed and the message names rv_show_type.
      id = R.id.rv_show_type;
      TagFlowLayout rvShowType = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_show_percent;
      TextView tvShowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPercent == null) {
        break missingId;
      }

      // The root cast to SwipeMenuLayout is done last, after all eleven children are confirmed.
      return new ItemCompleteCheckRecordBinding((SwipeMenuLayout) rootView, btnDelete, checkProgress,
          iv, llCenter, llContent, rlTop, rvShowType, tv, tvCheckTime, tvConfirmSelect,
          tvShowPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

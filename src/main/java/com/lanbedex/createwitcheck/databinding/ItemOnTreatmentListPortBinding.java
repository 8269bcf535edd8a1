/*
 * Binds the item_on_treatment_list_port layout, rooted at a LinearLayout, to eight views: ivInfo
 * and seven TextViews. Its fields, lookup order and error path match those of the binding for
 * item_on_treatment_list, so code that fills either item can set the same fields; only the
 * inflated layout resource differs. bind is the only way to obtain an instance, and it fails on
 * the first missing id.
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

public final class ItemOnTreatmentListPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoDot;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTime;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvToLastTime;

  /**
   * Callers cannot reach this constructor; bind supplies the arguments only after each lookup has
   * returned non-null.
   */
  private ItemOnTreatmentListPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull TextView tvInfoContent, @NonNull TextView tvInfoDot, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoTime, @NonNull TextView tvLastTime, @NonNull TextView tvNum,
      @NonNull TextView tvToLastTime) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoDot = tvInfoDot;
    this.tvInfoName = tvInfoName;
    this.tvInfoTime = tvInfoTime;
    this.tvLastTime = tvLastTime;
    this.tvNum = tvNum;
    this.tvToLastTime = tvToLastTime;
  }

  /**
   * Returns the LinearLayout itself rather than a plain View, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnTreatmentListPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used twice: to derive the root's LayoutParams during inflation, and as the target of
   * addView when attachToParent is true, in which case it must not be null.
   */
  @NonNull
  public static ItemOnTreatmentListPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_on_treatment_list_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnTreatmentListPortBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces a chain of nested ifs. Any failed lookup jumps past the return
    // to the throw below, and id still holds the resource id that failed.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_info_dot;
      TextView tvInfoDot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDot == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_time;
      TextView tvInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_to_last_time;
      TextView tvToLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToLastTime == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, which is the root type of this
      // layout.
      return new ItemOnTreatmentListPortBinding((LinearLayout) rootView, ivInfo, tvInfoContent,
          tvInfoDot, tvInfoName, tvInfoTime, tvLastTime, tvNum, tvToLastTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

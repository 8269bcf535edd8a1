/*
 * Binds the item_on_treatment_list layout, a LinearLayout root, to one ImageView and seven
 * TextViews held in final public fields. The inflate overloads build the tree from the layout
 * resource and hand it to bind. bind resolves each view by id in declaration order and constructs
 * the binding only after all eight are found. The same field set is bound from
 * item_on_treatment_list_port by a separate class, so each of these ids must exist in this layout
 * or bind throws.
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

public final class ItemOnTreatmentListBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which has already shown that each of the nine
   * arguments is non-null.
   */
  private ItemOnTreatmentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, which leaves the root without parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ItemOnTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the layout's own root view, which
    // bind needs for its cast. The manual addView then attaches it when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_on_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnTreatmentListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the missing view. For
    // example, with tv_num and tv_to_last_time both absent, the error names tv_num, because it is
    // checked first.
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

      return new ItemOnTreatmentListBinding((LinearLayout) rootView, ivInfo, tvInfoContent,
          tvInfoDot, tvInfoName, tvInfoTime, tvLastTime, tvNum, tvToLastTime);
    }
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

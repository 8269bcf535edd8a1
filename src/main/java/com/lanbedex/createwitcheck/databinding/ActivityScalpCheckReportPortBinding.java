/*
 * Binds the activity_scalp_check_report_port layout to a ConstraintLayout root and eight final
 * child fields. The fields have the same names, types and lookup order as in
 * ActivityScalpCheckReportBinding; only the inflated layout resource differs. The three-argument
 * inflate does the inflation and optional attach, then hands the root to bind. bind resolves each
 * id and either builds the instance or throws, naming the first id it could not find. The two
 * bindings are separate classes, so code typed for one does not accept the other except through
 * their shared ViewBinding interface.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityScalpCheckReportPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flReportContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivGoShopping;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvDetailName;

  /**
   * Stores the looked-up views without checks; bind is its only caller and has already rejected
   * nulls.
   */
  private ActivityScalpCheckReportPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReportContent, @NonNull ImageView ivBack, @NonNull ImageView ivDot,
      @NonNull ImageView ivGoShopping, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvTreatRecord, @NonNull TextView tvAddRecord,
      @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.flReportContent = flReportContent;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivGoShopping = ivGoShopping;
    this.rlTitle = rlTitle;
    this.rvTreatRecord = rvTreatRecord;
    this.tvAddRecord = tvAddRecord;
    this.tvDetailName = tvDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScalpCheckReportPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the resulting root has no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalpCheckReportPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent; false keeps the return value as
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_scalp_check_report_port, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScalpCheckReportPortBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.fl_report_content;
      FrameLayout flReportContent = ViewBindings.findChildViewById(rootView, id);
      if (flReportContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // Example: if only iv_go_shopping is missing, fl_report_content, iv_back and iv_dot are
      // found first, then the break leaves id equal to R.id.iv_go_shopping.
      id = R.id.iv_go_shopping;
      ImageView ivGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivGoShopping == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityScalpCheckReportPortBinding((ConstraintLayout) rootView, flReportContent,
          ivBack, ivDot, ivGoShopping, rlTitle, rvTreatRecord, tvAddRecord, tvDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_scalp_check_report layout, rooted at a ConstraintLayout, to eight final
 * child-view fields: a FrameLayout, three ImageViews, a RelativeLayout, a RecyclerView and two
 * TextViews. The inflate overloads inflate the root detached, optionally add it to the given
 * parent, and then bind it; bind can also be called on a root inflated elsewhere. bind checks the
 * ids one after another and reports the first missing one by its resource name. Only a complete
 * set reaches the constructor.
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

public final class ActivityScalpCheckReportBinding implements ViewBinding {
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
   * Private so that each instance comes from bind, where every argument was null-checked first.
   */
  private ActivityScalpCheckReportBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityScalpCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalpCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind requires; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.activity_scalp_check_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScalpCheckReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If ivDot and rvTreatRecord were both absent, the block breaks at iv_dot first, since it is
    // checked earlier, and only that id appears in the message.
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

      // ClassCastException results if the layout root is not a ConstraintLayout, even though all
      // eight lookups passed.
      return new ActivityScalpCheckReportBinding((ConstraintLayout) rootView, flReportContent, ivBack,
          ivDot, ivGoShopping, rlTitle, rvTreatRecord, tvAddRecord, tvDetailName);
    }
    // getResourceName gives a package:type/entry string, ending in id/iv_dot for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

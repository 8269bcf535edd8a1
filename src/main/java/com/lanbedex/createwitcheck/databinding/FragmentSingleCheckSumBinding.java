/*
 * Wraps one inflated fragment_single_check_sum layout and keeps its ten child views in final
 * fields, so callers look each one up only once. Instances come only from inflate or bind, because
 * the constructor is private, and both inflate overloads end in bind. bind finds each child by id
 * in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException that carries that view's resource name. Each field is set once, so the
 * references stay tied to the view tree that was bound.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;

public final class FragmentSingleCheckSumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoNumberCircleProgressBar checkProgress;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCheck1;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvShowGrade;

  @NonNull
  public final TextView tvShowPercent;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Private so that bind, after it has checked every lookup, is the only caller. A binding
   * therefore never holds a null view.
   */
  private FragmentSingleCheckSumBinding(@NonNull RelativeLayout rootView,
      @NonNull NoNumberCircleProgressBar checkProgress, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTop, @NonNull TextView tvCheck1,
      @NonNull TextView tvCheckName, @NonNull TextView tvReportDate, @NonNull TextView tvShowGrade,
      @NonNull TextView tvShowPercent, @NonNull TextView tvShowTitle) {
    this.rootView = rootView;
    this.checkProgress = checkProgress;
    this.ll1 = ll1;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.tvCheck1 = tvCheck1;
    this.tvCheckName = tvCheckName;
    this.tvReportDate = tvReportDate;
    this.tvShowGrade = tvShowGrade;
    this.tvShowPercent = tvShowPercent;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleCheckSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleCheckSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can build layout params
    // from the parent without attaching the view. Attaching is done below, and only when asked, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_check_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleCheckSumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names the missing view. For example, if ll_1 is absent, check_progress is found, id
    // holds the ll_1 id, and the exception below names ll_1. The label and the String, both called
    // missingId, don't clash, because Java keeps labels apart from variable names.
    missingId: {
      id = R.id.check_progress;
      // The type is inferred from the variable. A child with this id that is another class
      // therefore throws a ClassCastException here instead of returning null.
      NoNumberCircleProgressBar checkProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkProgress == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_check1;
      TextView tvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_show_grade;
      TextView tvShowGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGrade == null) {
        break missingId;
      }

      id = R.id.tv_show_percent;
      TextView tvShowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPercent == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new FragmentSingleCheckSumBinding((RelativeLayout) rootView, checkProgress, ll1, llTop,
          rlTop, tvCheck1, tvCheckName, tvReportDate, tvShowGrade, tvShowPercent, tvShowTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

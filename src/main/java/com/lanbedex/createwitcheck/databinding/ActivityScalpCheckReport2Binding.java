/*
 * Binds the activity_scalp_check_report2 layout, rooted at a LinearLayout, to seven final
 * child-view fields, one of them the project's own VerticalViewPager widget. inflate creates the
 * root without attaching it, adds it to the parent when attachToParent is true, and then calls
 * bind. bind resolves each id in the order the fields are declared. At the first missing id it
 * breaks out and puts that id's resource name into the thrown NullPointerException; otherwise the
 * private constructor stores the results.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.lanbedex.createwitcheck.widget.VerticalViewPager;

public final class ActivityScalpCheckReport2Binding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flReportContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvDetailName;

  /**
   * A class from this project's widget package rather than the framework; the lookup matches on
   * id, and the type is checked only when the result is assigned.
   */
  @NonNull
  public final VerticalViewPager verticalViewPager;

  private ActivityScalpCheckReport2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReportContent, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvTreatRecord,
      @NonNull TextView tvAddRecord, @NonNull TextView tvDetailName,
      @NonNull VerticalViewPager verticalViewPager) {
    this.rootView = rootView;
    this.flReportContent = flReportContent;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvTreatRecord = rvTreatRecord;
    this.tvAddRecord = tvAddRecord;
    this.tvDetailName = tvDetailName;
    this.verticalViewPager = verticalViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScalpCheckReport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalpCheckReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_scalp_check_report2, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScalpCheckReport2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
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

      id = R.id.verticalViewPager;
      // findChildViewById is generic, so if the view with this id is some other class, the
      // assignment throws ClassCastException before the null check is reached.
      VerticalViewPager verticalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewPager == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null; the cast needs the inflated root to
      // be a LinearLayout.
      return new ActivityScalpCheckReport2Binding((LinearLayout) rootView, flReportContent, ivBack,
          rlTitle, rvTreatRecord, tvAddRecord, tvDetailName, verticalViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

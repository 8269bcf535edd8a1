/*
 * Gives typed access to the views of the fragment_complete_check layout under a LinearLayout root:
 * a LineChart, two RelativeLayouts, a RecyclerView, two text views and two plain views. Both
 * inflate methods lead to bind, which checks the eight required ids in field order and constructs
 * the binding only when every one resolves; otherwise it throws with the first missing id's
 * resource name. Callers then read the public final fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentCompleteCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart2;

  @NonNull
  public final RelativeLayout rlExample;

  @NonNull
  public final RelativeLayout rlExample1;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvCheckType;

  @NonNull
  public final TextView tvCheckType1;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private FragmentCompleteCheckBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart2,
      @NonNull RelativeLayout rlExample, @NonNull RelativeLayout rlExample1,
      @NonNull RecyclerView rvTreatRecord, @NonNull TextView tvCheckType,
      @NonNull TextView tvCheckType1, @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.chart2 = chart2;
    this.rlExample = rlExample;
    this.rlExample1 = rlExample1;
    this.rvTreatRecord = rvTreatRecord;
    this.tvCheckType = tvCheckType;
    this.tvCheckType1 = tvCheckType1;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which is what bind
    // casts; attaching is done next by hand.
    View root = inflater.inflate(R.layout.fragment_complete_check, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, else a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and leaves id on the failed lookup; if rl_example1 is missing,
    // the message names rl_example1 after chart2 and rl_example have been found.
    missingId: {
      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.rl_example;
      RelativeLayout rlExample = ViewBindings.findChildViewById(rootView, id);
      if (rlExample == null) {
        break missingId;
      }

      id = R.id.rl_example1;
      RelativeLayout rlExample1 = ViewBindings.findChildViewById(rootView, id);
      if (rlExample1 == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      id = R.id.tv_check_type;
      TextView tvCheckType = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckType == null) {
        break missingId;
      }

      id = R.id.tv_check_type1;
      TextView tvCheckType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckType1 == null) {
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

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentCompleteCheckBinding((LinearLayout) rootView, chart2, rlExample,
          rlExample1, rvTreatRecord, tvCheckType, tvCheckType1, view0, view1);
    }
    // getResourceName gives the full name of the id, which the message uses instead of the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

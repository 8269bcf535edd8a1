/*
 * Gives typed access to the views of the fragment_base_info layout inside its NestedScrollView
 * root: a LineChart from the charting library, a RecyclerView, five text views and two plain
 * views. Both inflate methods end in bind, which looks up the nine required views in field order
 * and builds the instance only if all are found; the first absent one is named in a thrown
 * NullPointerException. The binding keeps only references, so its views live as long as the
 * inflated tree.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentBaseInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineChart chart2;

  @NonNull
  public final RecyclerView rvOnTreat;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private FragmentBaseInfoBinding(@NonNull NestedScrollView rootView, @NonNull LineChart chart2,
      @NonNull RecyclerView rvOnTreat, @NonNull TextView tvBirthDate,
      @NonNull TextView tvCustomerName, @NonNull TextView tvScore, @NonNull TextView tvSex,
      @NonNull TextView tvTel, @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.chart2 = chart2;
    this.rvOnTreat = rvOnTreat;
    this.tvBirthDate = tvBirthDate;
    this.tvCustomerName = tvCustomerName;
    this.tvScore = tvScore;
    this.tvSex = tvSex;
    this.tvTel = tvTel;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; attaching through the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_base_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any null lookup control leaves this block early with id set to the missing view's id;
    // with chart2 absent, for example, the first check breaks out and the message names chart2
    // even if later views are also absent.
    missingId: {
      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.rv_on_treat;
      RecyclerView rvOnTreat = ViewBindings.findChildViewById(rootView, id);
      if (rvOnTreat == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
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

      return new FragmentBaseInfoBinding((NestedScrollView) rootView, chart2, rvOnTreat,
          tvBirthDate, tvCustomerName, tvScore, tvSex, tvTel, view0, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

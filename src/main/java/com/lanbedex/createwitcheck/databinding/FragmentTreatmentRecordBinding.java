/*
 * Binds the fragment_treatment_record layout to an ImageView, a SmartRefreshLayout and a
 * RecyclerView under a LinearLayout root. It has the same field set as FragmentTreatHistoryBinding
 * but reads a different layout resource. Calls run from inflate to bind to the private
 * constructor. bind fails fast, with a NullPointerException naming the first child it cannot find.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTreatmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private FragmentTreatmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.refreshLayout = refreshLayout;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument-free overload above delegates here with a null parent and false. With those
   * values the root gets no parent layout params and is never added.
   */
  @NonNull
  public static FragmentTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_treatment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns null when rootView is not a ViewGroup. Binding a view without
    // children therefore fails at the first step, and the message names iv_no_data.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a wrong root class shows up as a
      // ClassCastException, not as a missing-id message.
      return new FragmentTreatmentRecordBinding((LinearLayout) rootView, ivNoData, refreshLayout,
          rvTreatRecord);
    }
    // Only the first missing view is reported. After fixing it, a later lookup can still fail on
    // the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_treat_history layout to three children, an ImageView, a SmartRefreshLayout
 * and a RecyclerView, held in final fields beside the LinearLayout root. Both inflate overloads
 * end in bind, which is the only route to the private constructor, so every field of a returned
 * binding is non-null. bind checks the ids in field order. It throws a NullPointerException with
 * the resource name of the first absent view.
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

public final class FragmentTreatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private FragmentTreatHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTreatRecord) {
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
  public static FragmentTreatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The manual addView below does the attaching,
    // so a null parent with a true flag reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_treat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a view with one of these ids exists but is another class, the assignment throws
    // ClassCastException instead of breaking out to the missing-id message.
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

      return new FragmentTreatHistoryBinding((LinearLayout) rootView, ivNoData, refreshLayout,
          rvTreatRecord);
    }
    // For example, a layout that lacks refreshLayout finds iv_no_data and breaks at the second
    // step with id still set to the refreshLayout id. The message then ends with that id's entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

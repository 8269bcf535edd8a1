/*
 * Gives typed access to the fragment_scalp_list layout, which has a RelativeLayout root holding an
 * image view and a RecyclerView. inflate loads the layout and calls bind, which finds both
 * children by id and throws a NullPointerException naming the first one absent, so a returned
 * binding always holds both.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class FragmentScalpListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private FragmentScalpListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScalpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScalpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params from it, but attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_scalp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScalpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_no_data is checked first, so if both ids are absent only iv_no_data is reported.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      return new FragmentScalpListBinding((RelativeLayout) rootView, ivNoData, rvTreatRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

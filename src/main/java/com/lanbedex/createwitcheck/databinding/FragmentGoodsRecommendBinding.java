/*
 * Gives typed access to the fragment_goods_recommend layout: an image view, a RecyclerView and a
 * LinearLayout exposed as llShow. inflate loads the layout and hands it to bind, which looks up
 * the two child views by id and throws a NullPointerException naming the first one not found.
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

public final class FragmentGoodsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Refers to the same object as the root returned by getRoot, since bind assigns the root itself
   * here.
   */
  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private FragmentGoodsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llShow,
      @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llShow = llShow;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the choice of attaching in this method, which adds
    // the root itself only when asked.
    View root = inflater.inflate(R.layout.fragment_goods_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // No lookup is made for llShow; the root view is cast and reused. This step cannot fail
      // because a view is absent, only with a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llShow = (LinearLayout) rootView;

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      return new FragmentGoodsRecommendBinding((LinearLayout) rootView, ivNoData, llShow,
          rvTreatRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

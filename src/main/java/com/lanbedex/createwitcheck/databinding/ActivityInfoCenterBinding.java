/*
 * Binds the six required views of the activity_info_center layout to final typed fields, including
 * a SmartRefreshLayout container, a RecyclerView and an image. inflate builds the tree without
 * attaching it during inflation, attaches it afterwards on request and passes it to bind. bind
 * also accepts a tree inflated elsewhere, resolves the ids in a fixed order and throws on the
 * first one absent. getRoot returns the LinearLayout under which the views were found.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInfoCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Typed as the SmartRefreshLayout library class, so the element with this id must be that class
   * or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final TextView tvDetailName;

  /**
   * Private; bind calls it only after all six lookups returned views.
   */
  private ActivityInfoCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvInfoList,
      @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvInfoList = rvInfoList;
    this.tvDetailName = tvDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent; attaching,
    // when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // This id is spelled refreshLayout, not in the snake_case of its neighbours, and must match
      // the layout exactly; renaming either side alone makes bind throw.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_info_list;
      RecyclerView rvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoList == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      // Only reached once all six lookups succeeded; if, say, rv_info_list were absent, id would
      // hold R.id.rv_info_list at the break and the exception below would name it instead.
      return new ActivityInfoCenterBinding((LinearLayout) rootView, ivBack, ivNoData, refreshLayout,
          rlTitle, rvInfoList, tvDetailName);
    }
    // The message carries the full resource name, for example
    // "com.lanbedex.createwitcheck:id/iv_no_data" when the iv_no_data lookup comes back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_goods_list layout: a keyword text field, three
 * image views and a RecyclerView under a LinearLayout root. The inflate methods load the layout
 * and pass its root to bind. bind resolves every view by id and throws before construction if any
 * is absent, so all five public fields are set once and never change.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class FragmentGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyWord;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private FragmentGoodsListBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyWord,
      @NonNull ImageView ivFilter, @NonNull ImageView ivNoData, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.etKeyWord = etKeyWord;
    this.ivFilter = ivFilter;
    this.ivNoData = ivNoData;
    this.ivSearch = ivSearch;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container and nothing is attached, so
    // the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, if both iv_filter and iv_search are absent,
    // the search stops at iv_filter and only that name appears in the message.
    missingId: {
      id = R.id.et_key_word;
      EditText etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another view type fails with
      // ClassCastException instead of the missing view message.
      return new FragmentGoodsListBinding((LinearLayout) rootView, etKeyWord, ivFilter, ivNoData,
          ivSearch, rvTreatRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

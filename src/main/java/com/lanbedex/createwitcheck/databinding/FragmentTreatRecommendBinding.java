/*
 * Binds the fragment_treat_recommend layout, keeping an EditText, three ImageViews, a
 * RelativeLayout and a RecyclerView in final fields under a LinearLayout root. inflate builds the
 * tree and passes it to bind, which resolves six children by id and takes llShow straight from the
 * root. llShow and getRoot() therefore return the same object. A missing child makes bind throw a
 * NullPointerException that names its id. A root that is not a LinearLayout makes it throw a
 * ClassCastException.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class FragmentTreatRecommendBinding implements ViewBinding {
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
  public final LinearLayout llShow;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvTreatRecord;

  /**
   * Parameter order must match the argument list in bind. Three ImageView parameters sit side by
   * side, and swapping them would still compile.
   */
  private FragmentTreatRecommendBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyWord,
      @NonNull ImageView ivFilter, @NonNull ImageView ivNoData, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llShow, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.etKeyWord = etKeyWord;
    this.ivFilter = ivFilter;
    this.ivNoData = ivNoData;
    this.ivSearch = ivSearch;
    this.llShow = llShow;
    this.rlSearch = rlSearch;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added with parent.addView
    // after inflation and not by the inflater.
    View root = inflater.inflate(R.layout.fragment_treat_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first null skips the rest. id always holds the id of the
    // step that broke out, so the message names that view.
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

      // llShow is the root itself, cast without an id lookup, so no missing-id error can come from
      // it. findChildViewById skips the view it is given and searches only descendants, so it
      // could not return the root. A root that is not a LinearLayout throws ClassCastException
      // here, before rl_search is checked.
      LinearLayout llShow = (LinearLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      return new FragmentTreatRecommendBinding((LinearLayout) rootView, etKeyWord, ivFilter,
          ivNoData, ivSearch, llShow, rlSearch, rvTreatRecord);
    }
    // Reached only through a break; getResourceName converts the stored int into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

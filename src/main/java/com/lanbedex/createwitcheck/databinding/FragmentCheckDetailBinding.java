/*
 * Gives typed access to a NestedScrollView, two RecyclerViews and two plain views in the
 * fragment_check_detail layout under a LinearLayout root. Both inflate methods end in bind, which
 * finds each view by id in order and builds the instance only when all five exist, throwing with
 * the first missing id's name otherwise.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class FragmentCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView myScrollView;

  @NonNull
  public final RecyclerView rvCheckExample;

  @NonNull
  public final RecyclerView rvCheckResults;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private FragmentCheckDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView myScrollView, @NonNull RecyclerView rvCheckExample,
      @NonNull RecyclerView rvCheckResults, @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.myScrollView = myScrollView;
    this.rvCheckExample = rvCheckExample;
    this.rvCheckResults = rvCheckResults;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params; the attach happens below so the value passed to bind stays
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_check_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is my_ScrollView while the field is myScrollView; renaming the id in the
      // layout changes the R constant this line needs.
      id = R.id.my_ScrollView;
      NestedScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.rv_check_example;
      RecyclerView rvCheckExample = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckExample == null) {
        break missingId;
      }

      id = R.id.rv_check_results;
      RecyclerView rvCheckResults = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckResults == null) {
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

      // The cast requires a LinearLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new FragmentCheckDetailBinding((LinearLayout) rootView, myScrollView, rvCheckExample,
          rvCheckResults, view0, view1);
    }
    // Reports the missing view by its full resource name, built from the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twenty-one required views of the activity_history_compare layout to final typed
 * fields, so callers reach them without their own id lookups. A caller either inflates the layout
 * through inflate, which hands the new tree to bind, or passes an already inflated tree straight
 * to bind. bind looks up every id in one fixed order. It then either returns a binding holding all
 * the views or throws with the name of the first id it could not find. A binding never changes
 * after construction, and getRoot returns the same LinearLayout the views were found under.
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

/**
 * Holds one reference per required view; every field is final and set once by the private
 * constructor, so a binding always refers to views from a single inflated tree.
 */
public final class ActivityHistoryCompareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the tree root to LinearLayout, so a layout whose top
   * element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectedShow;

  @NonNull
  public final LinearLayout llSelectedShow2;

  @NonNull
  public final RelativeLayout rlExample;

  @NonNull
  public final RelativeLayout rlExample2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCheckExample1;

  @NonNull
  public final RecyclerView rvCheckExample2;

  @NonNull
  public final RecyclerView rvHistory1;

  @NonNull
  public final RecyclerView rvHistory2;

  @NonNull
  public final TextView tvCheckTime1;

  @NonNull
  public final TextView tvCheckTime2;

  @NonNull
  public final TextView tvCheckType1;

  @NonNull
  public final TextView tvCheckType2;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvViewReport1;

  @NonNull
  public final TextView tvViewReport2;

  /**
   * Typed as plain View, so any view class carrying this id is accepted, unlike the typed fields
   * above.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to get a binding, and bind calls it only after every lookup
   * returned non-null.
   */
  private ActivityHistoryCompareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectedShow, @NonNull LinearLayout llSelectedShow2,
      @NonNull RelativeLayout rlExample, @NonNull RelativeLayout rlExample2,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvCheckExample1,
      @NonNull RecyclerView rvCheckExample2, @NonNull RecyclerView rvHistory1,
      @NonNull RecyclerView rvHistory2, @NonNull TextView tvCheckTime1,
      @NonNull TextView tvCheckTime2, @NonNull TextView tvCheckType1, @NonNull TextView tvCheckType2,
      @NonNull TextView tvDetailName, @NonNull TextView tvNext1, @NonNull TextView tvNext2,
      @NonNull TextView tvViewReport1, @NonNull TextView tvViewReport2, @NonNull View view0,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSelectedShow = llSelectedShow;
    this.llSelectedShow2 = llSelectedShow2;
    this.rlExample = rlExample;
    this.rlExample2 = rlExample2;
    this.rlTitle = rlTitle;
    this.rvCheckExample1 = rvCheckExample1;
    this.rvCheckExample2 = rvCheckExample2;
    this.rvHistory1 = rvHistory1;
    this.rvHistory2 = rvHistory2;
    this.tvCheckTime1 = tvCheckTime1;
    this.tvCheckTime2 = tvCheckTime2;
    this.tvCheckType1 = tvCheckType1;
    this.tvCheckType2 = tvCheckType2;
    this.tvDetailName = tvDetailName;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvViewReport1 = tvViewReport1;
    this.tvViewReport2 = tvViewReport2;
    this.view0 = view0;
    this.view2 = view2;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root belongs
    // to no container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because attaching during
    // inflation would make inflate return parent, and bind would then cast and search parent
    // instead of the layout root; parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_history_compare, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCompareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another class under this id throws ClassCastException here instead of yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_selected_show;
      LinearLayout llSelectedShow = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedShow == null) {
        break missingId;
      }

      // Example: if iv_back and ll_selected_show resolve but this one does not, id still holds
      // R.id.ll_selected_show2 when the break leaves the block, so that id is the one named in the
      // error, and no later lookup runs.
      id = R.id.ll_selected_show2;
      LinearLayout llSelectedShow2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedShow2 == null) {
        break missingId;
      }

      id = R.id.rl_example;
      RelativeLayout rlExample = ViewBindings.findChildViewById(rootView, id);
      if (rlExample == null) {
        break missingId;
      }

      id = R.id.rl_example2;
      RelativeLayout rlExample2 = ViewBindings.findChildViewById(rootView, id);
      if (rlExample2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_check_example1;
      RecyclerView rvCheckExample1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckExample1 == null) {
        break missingId;
      }

      id = R.id.rv_check_example2;
      RecyclerView rvCheckExample2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckExample2 == null) {
        break missingId;
      }

      id = R.id.rv_history1;
      RecyclerView rvHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory1 == null) {
        break missingId;
      }

      id = R.id.rv_history2;
      RecyclerView rvHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory2 == null) {
        break missingId;
      }

      id = R.id.tv_check_time1;
      TextView tvCheckTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime1 == null) {
        break missingId;
      }

      id = R.id.tv_check_time2;
      TextView tvCheckTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime2 == null) {
        break missingId;
      }

      id = R.id.tv_check_type1;
      TextView tvCheckType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckType1 == null) {
        break missingId;
      }

      id = R.id.tv_check_type2;
      TextView tvCheckType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckType2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_next1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_view_report1;
      TextView tvViewReport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport1 == null) {
        break missingId;
      }

      id = R.id.tv_view_report2;
      TextView tvViewReport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport2 == null) {
        break missingId;
      }

      // view0 and view2 are read as plain View, so these two lookups can fail only by absence,
      // never by class mismatch.
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the LinearLayout cast on rootView
      // comes after them, so a wrong root class surfaces only once every child was found.
      return new ActivityHistoryCompareBinding((LinearLayout) rootView, ivBack, llSelectedShow,
          llSelectedShow2, rlExample, rlExample2, rlTitle, rvCheckExample1, rvCheckExample2,
          rvHistory1, rvHistory2, tvCheckTime1, tvCheckTime2, tvCheckType1, tvCheckType2,
          tvDetailName, tvNext1, tvNext2, tvViewReport1, tvViewReport2, view0, view2);
    }
    // getResourceName gives the full package:type/entry form, so a missing iv_back yields the
    // message "Missing required view with ID: com.lanbedex.createwitcheck:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull fields honest: a binding is never built with an absent view,
    // so the failure shows at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

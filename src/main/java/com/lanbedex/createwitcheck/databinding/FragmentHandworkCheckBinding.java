/*
 * Gives typed access to the eleven views of the fragment_handwork_check layout under a
 * LinearLayout root: two text buttons, two RecyclerViews, two RelativeLayouts, three text views
 * and two plain views. Callers get an instance from either inflate method, which loads the layout
 * and passes its root to bind, or call bind on a tree they inflated themselves. bind resolves each
 * id in a fixed order and constructs the object only once all eleven are found. Every public field
 * is therefore non-null, and being final, each keeps pointing at the views of that one tree.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class FragmentHandworkCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterBtn;

  @NonNull
  public final TextView beforeBtn;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RelativeLayout rlExample;

  @NonNull
  public final RelativeLayout rlExample1;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvCheckType;

  @NonNull
  public final TextView tvCheckType1;

  /**
   * Typed as plain View, so any widget carrying the view0 id satisfies the lookup; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private FragmentHandworkCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterBtn, @NonNull TextView beforeBtn, @NonNull RecyclerView leftRv,
      @NonNull RelativeLayout rlExample, @NonNull RelativeLayout rlExample1,
      @NonNull RecyclerView rvTreatRecord, @NonNull TextView tvCheckTime,
      @NonNull TextView tvCheckType, @NonNull TextView tvCheckType1, @NonNull View view0,
      @NonNull View view1) {
    this.rootView = rootView;
    this.afterBtn = afterBtn;
    this.beforeBtn = beforeBtn;
    this.leftRv = leftRv;
    this.rlExample = rlExample;
    this.rlExample1 = rlExample1;
    this.rvTreatRecord = rvTreatRecord;
    this.tvCheckTime = tvCheckTime;
    this.tvCheckType = tvCheckType;
    this.tvCheckType1 = tvCheckType1;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attaching happens below through addView, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_handwork_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandworkCheckBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out here with id holding the failing id. The exception
    // then converts it with getResourceName, so with eleven lookups the message reports only the
    // earliest absent view in this order, not all of them.
    missingId: {
      id = R.id.after_btn;
      TextView afterBtn = ViewBindings.findChildViewById(rootView, id);
      if (afterBtn == null) {
        break missingId;
      }

      id = R.id.before_btn;
      TextView beforeBtn = ViewBindings.findChildViewById(rootView, id);
      if (beforeBtn == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.rl_example;
      RelativeLayout rlExample = ViewBindings.findChildViewById(rootView, id);
      if (rlExample == null) {
        break missingId;
      }

      id = R.id.rl_example1;
      RelativeLayout rlExample1 = ViewBindings.findChildViewById(rootView, id);
      if (rlExample1 == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_check_type;
      TextView tvCheckType = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckType == null) {
        break missingId;
      }

      id = R.id.tv_check_type1;
      TextView tvCheckType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckType1 == null) {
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

      // The root is cast to LinearLayout only after all lookups succeed, so an absent view is
      // reported before a wrong root type would be.
      return new FragmentHandworkCheckBinding((LinearLayout) rootView, afterBtn, beforeBtn, leftRv,
          rlExample, rlExample1, rvTreatRecord, tvCheckTime, tvCheckType, tvCheckType1, view0,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of the activity_take_good_care_port layout and to
 * its ConstraintLayout root. inflate builds the tree from that layout and forwards the root to
 * bind, and bind can also be called on its own with an existing tree. bind checks each id in turn
 * and builds the instance when all are present. Otherwise it throws with the name of the first id
 * that is absent.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityTakeGoodCarePortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout found under fl_take_content; it stays non-null for the life of the instance, since
   * bind never builds one while a view is missing.
   */
  @NonNull
  public final FrameLayout flTakeContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivGoShopping;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Bound from rv_treat_record; the list in the detail binding uses a different id,
   * rv_take_detail, so the two bindings are not interchangeable.
   */
  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvDetailName;

  private ActivityTakeGoodCarePortBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTakeContent, @NonNull ImageView ivBack, @NonNull ImageView ivDot,
      @NonNull ImageView ivGoShopping, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvTreatRecord, @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.flTakeContent = flTakeContent;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivGoShopping = ivGoShopping;
    this.rlTitle = rlTitle;
    this.rvTreatRecord = rvTreatRecord;
    this.tvDetailName = tvDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeGoodCarePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeGoodCarePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which is what bind needs;
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.activity_take_good_care_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeGoodCarePortBinding bind(@NonNull View rootView) {
    int id;
    // A null result leaves this labeled block early with id still set to the lookup that failed,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.fl_take_content;
      FrameLayout flTakeContent = ViewBindings.findChildViewById(rootView, id);
      if (flTakeContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_go_shopping;
      ImageView ivGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivGoShopping == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned a view; the root must also be a
      // ConstraintLayout, or the cast throws.
      return new ActivityTakeGoodCarePortBinding((ConstraintLayout) rootView, flTakeContent, ivBack,
          ivDot, ivGoShopping, rlTitle, rvTreatRecord, tvDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name of
    // the missing view, not as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the portrait variant of the check-record selection screen, exposing the same four children
 * as the landscape binding but inflated from its own layout resource. Data flows one way: inflate
 * builds the tree, bind checks every required id and wraps the found views, and callers read the
 * public fields. A missing child stops binding with a NullPointerException that names it. No view
 * here is optional, so every id must exist in this layout.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Binds R.layout.activity_select_check_record_port. ok_btn is also found
 * by HandworkCheckPortFragment through the hosting activity.
 */
public final class ActivitySelectCheckRecordPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRecordContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final RecyclerView rvCheckType;

  private ActivitySelectCheckRecordPortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRecordContent, @NonNull ImageView ivBack, @NonNull TextView okBtn,
      @NonNull RecyclerView rvCheckType) {
    this.rootView = rootView;
    this.flRecordContent = flRecordContent;
    this.ivBack = ivBack;
    this.okBtn = okBtn;
    this.rvCheckType = rvCheckType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCheckRecordPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, the pairing an Activity uses before calling setContentView
    // with getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCheckRecordPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // casts to LinearLayout. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_select_check_record_port, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation keeps the parent-derived LayoutParams. It throws a
      // NullPointerException if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCheckRecordPortBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies exactly which child is missing.
    int id;
    missingId: {
      id = R.id.fl_record_content;
      FrameLayout flRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (flRecordContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ok_btn is typed as a TextView. A layout that declared it as a view type outside the
      // TextView hierarchy would fail with a ClassCastException at this assignment, not with the
      // missing-view message.
      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rv_check_type;
      RecyclerView rvCheckType = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckType == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The private constructor means bind is the sole
      // way to obtain an instance.
      return new ActivitySelectCheckRecordPortBinding((LinearLayout) rootView, flRecordContent,
          ivBack, okBtn, rvCheckType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the name of the first absent view, e.g. ok_btn when
    // the confirm text is removed from the portrait layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

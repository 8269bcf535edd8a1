/*
 * Binds the landscape take-goods layout: a fragment container, back, dot and go-shopping images,
 * and a record list. inflate builds the tree and hands its root to bind, which looks up the five
 * children in a fixed order. bind throws a NullPointerException naming the first id it cannot
 * find, and otherwise returns a binding holding all five views plus the root. Nothing here shows
 * or hides views; callers change ivDot and the others through the public fields.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Binds R.layout.activity_take_good_care, the landscape take-goods screen; fl_take_content is the
 * fragment container.
 */
public final class ActivityTakeGoodCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTakeContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivGoShopping;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private ActivityTakeGoodCareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTakeContent, @NonNull ImageView ivBack, @NonNull ImageView ivDot,
      @NonNull ImageView ivGoShopping, @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.flTakeContent = flTakeContent;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivGoShopping = ivGoShopping;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeGoodCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent-built LayoutParams, which suits
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeGoodCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent is passed only so the root's layout_ attributes become LayoutParams.
    // attachToRoot false keeps the return value as this layout's root.
    View root = inflater.inflate(R.layout.activity_take_good_care, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeGoodCareBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a failed lookup it reports that view, checked in
    // the order fl_take_content, iv_back, iv_dot, iv_go_shopping, rv_treat_record.
    int id;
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

      // The dot image is required like the others. Removing it from the layout makes every bind
      // fail, even if callers never touch ivDot.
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

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      // All five children were found. The root must be a LinearLayout or the cast throws a
      // ClassCastException.
      return new ActivityTakeGoodCareBinding((LinearLayout) rootView, flTakeContent, ivBack, ivDot,
          ivGoShopping, rvTreatRecord);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

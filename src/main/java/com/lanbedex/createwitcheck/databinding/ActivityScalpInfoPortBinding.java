/*
 * Builds a typed holder for the three views of the portrait scalp-info layout. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind looks up each required child
 * by id and either returns a binding that keeps those references or throws, naming the first id it
 * could not find. Callers then use getRoot as the screen's content and reach the fragment
 * container, back button and list through the public fields.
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
 * Holds the views of activity_scalp_info_port with a LinearLayout root; fl_scalp_content is the
 * fragment container.
 */
public final class ActivityScalpInfoPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flScalpContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTreatRecord;

  private ActivityScalpInfoPortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flScalpContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTreatRecord) {
    this.rootView = rootView;
    this.flScalpContent = flScalpContent;
    this.ivBack = ivBack;
    this.rvTreatRecord = rvTreatRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScalpInfoPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from the root's layout_
    // attributes, so the root carries none until whatever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalpInfoPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies
    // LayoutParams for the root. LayoutInflater then returns the layout's own root rather than the
    // parent, and that root is what bind has to receive.
    View root = inflater.inflate(R.layout.activity_scalp_info_port, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScalpInfoPortBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. A break therefore leaves it naming the first missing
    // view, checked in the order fl_scalp_content, iv_back, rv_treat_record.
    int id;
    missingId: {
      id = R.id.fl_scalp_content;
      FrameLayout flScalpContent = ViewBindings.findChildViewById(rootView, id);
      if (flScalpContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Passing any other view that
      // happens to contain these ids throws a ClassCastException here.
      return new ActivityScalpInfoPortBinding((LinearLayout) rootView, flScalpContent, ivBack,
          rvTreatRecord);
    }
    // getResourceName gives the full "package:id/name" form, e.g. the package followed by
    // ":id/iv_back" when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

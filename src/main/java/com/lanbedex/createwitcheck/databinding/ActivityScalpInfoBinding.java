/*
 * Binds the activity_scalp_info layout, rooted at a LinearLayout, to five final child-view fields:
 * a FrameLayout, an ImageView, a RelativeLayout, a RecyclerView and a TextView. inflate builds the
 * root detached, adds it to the parent if asked, and calls bind. bind resolves the ids in order
 * and throws, naming the first one that is absent.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityScalpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flScalpContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvDetailName;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private ActivityScalpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flScalpContent, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvTreatRecord,
      @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.flScalpContent = flScalpContent;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvTreatRecord = rvTreatRecord;
    this.tvDetailName = tvDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScalpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching with true would hand
    // back the parent instead.
    View root = inflater.inflate(R.layout.activity_scalp_info, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScalpInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if fl_scalp_content is present but iv_back is not, the break comes at the second
    // lookup and the message ends in id/iv_back; the remaining three ids are not checked.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityScalpInfoBinding((LinearLayout) rootView, flScalpContent, ivBack, rlTitle,
          rvTreatRecord, tvDetailName);
    }
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

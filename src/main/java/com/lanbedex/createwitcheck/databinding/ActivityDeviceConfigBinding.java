/*
 * Gives typed access to the views of the activity_device_config layout, whose root must be a
 * ConstraintLayout. inflate builds the layout, attaches it if asked, then calls bind. bind looks
 * up twenty-three views by id. Nineteen of them are required, and the first one missing ends
 * binding with a NullPointerException naming its id. The other four (barrier, divider, tvPrompt,
 * tvPrompt1) are stored as found, even when null. Callers can rely on the @NonNull fields, but
 * must test the four @Nullable ones before use.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;

public final class ActivityDeviceConfigBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind never checks this lookup, so barrier is null whenever the layout has no view with this
   * id.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ConstraintLayout constraintId;

  @NonNull
  public final ConstraintLayout constraintStep;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * Unlike ActivityRouterConfigBinding, which requires divider, this binding accepts a layout
   * without it and then leaves the field null.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHandShank;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivResetFirst;

  @NonNull
  public final ImageView ivResetSecond;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext;

  /**
   * This may be null, because bind stores the lookup result without a check.
   */
  @Nullable
  public final TextView tvPrompt;

  @Nullable
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvResetFirst;

  @NonNull
  public final TextView tvResetSecond;

  @NonNull
  public final TextView tvResetTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceConfigBinding(@NonNull ConstraintLayout rootView, @Nullable Barrier barrier,
      @NonNull TextView btnSure, @NonNull ConstraintLayout constraintId,
      @NonNull ConstraintLayout constraintStep, @NonNull ConstraintLayout constraintTop,
      @Nullable View divider, @NonNull EditText edtId, @NonNull ImageView ivBack,
      @NonNull ImageView ivHandShank, @NonNull ImageView ivPrompt, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivResetFirst, @NonNull ImageView ivResetSecond,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDesc, @NonNull TextView tvNext,
      @Nullable TextView tvPrompt, @Nullable TextView tvPrompt1, @NonNull TextView tvResetFirst,
      @NonNull TextView tvResetSecond, @NonNull TextView tvResetTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnSure = btnSure;
    this.constraintId = constraintId;
    this.constraintStep = constraintStep;
    this.constraintTop = constraintTop;
    this.divider = divider;
    this.edtId = edtId;
    this.ivBack = ivBack;
    this.ivHandShank = ivHandShank;
    this.ivPrompt = ivPrompt;
    this.ivQrcode = ivQrcode;
    this.ivResetFirst = ivResetFirst;
    this.ivResetSecond = ivResetSecond;
    this.tvContentTitle = tvContentTitle;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvPrompt = tvPrompt;
    this.tvPrompt1 = tvPrompt1;
    this.tvResetFirst = tvResetFirst;
    this.tvResetSecond = tvResetSecond;
    this.tvResetTitle = tvResetTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done below, so the inflater returns the layout
    // root rather than the parent. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_device_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so a missing required view throws while the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      // Optional lookups also write into id, but they never break. Any later failure overwrites id
      // with its own value, so the reported name is always that of a required view.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.constraint_id;
      ConstraintLayout constraintId = rootView.findViewById(id);
      if (constraintId == null) {
        break missingId;
      }

      id = R.id.constraint_step;
      ConstraintLayout constraintStep = rootView.findViewById(id);
      if (constraintStep == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      // There is no null check here, so a missing divider just stays null.
      id = R.id.divider;
      View divider = rootView.findViewById(id);

      id = R.id.edt_id;
      EditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hand_shank;
      ImageView ivHandShank = rootView.findViewById(id);
      if (ivHandShank == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = rootView.findViewById(id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_reset_first;
      ImageView ivResetFirst = rootView.findViewById(id);
      if (ivResetFirst == null) {
        break missingId;
      }

      id = R.id.iv_reset_second;
      ImageView ivResetSecond = rootView.findViewById(id);
      if (ivResetSecond == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      // tvPrompt is handled like barrier: it is stored without a check and may be null.
      TextView tvPrompt = rootView.findViewById(id);

      // Optional lookup. tvPrompt1 is null when the layout has no view with this id.
      id = R.id.tv_prompt1;
      TextView tvPrompt1 = rootView.findViewById(id);

      id = R.id.tv_reset_first;
      TextView tvResetFirst = rootView.findViewById(id);
      if (tvResetFirst == null) {
        break missingId;
      }

      id = R.id.tv_reset_second;
      TextView tvResetSecond = rootView.findViewById(id);
      if (tvResetSecond == null) {
        break missingId;
      }

      id = R.id.tv_reset_title;
      TextView tvResetTitle = rootView.findViewById(id);
      if (tvResetTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Optional views are passed exactly as found, possibly null. This is why the matching
      // fields, and only those, are marked @Nullable.
      return new ActivityDeviceConfigBinding((ConstraintLayout) rootView, barrier, btnSure,
          constraintId, constraintStep, constraintTop, divider, edtId, ivBack, ivHandShank, ivPrompt,
          ivQrcode, ivResetFirst, ivResetSecond, tvContentTitle, tvDesc, tvNext, tvPrompt, tvPrompt1,
          tvResetFirst, tvResetSecond, tvResetTitle, tvTag, tvTitle);
    }
    // The numeric id becomes its package:type/entry resource name for the message. An id with no
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

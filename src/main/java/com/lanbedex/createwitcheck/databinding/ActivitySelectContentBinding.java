/*
 * Binds the selection dialog-style layout whose root is a FrameLayout, holding its close icon,
 * record list and two confirm texts. inflate creates the views and bind verifies that all four ids
 * exist before wrapping them with the root. When a lookup fails, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding. getRoot
 * returns the FrameLayout itself, so callers can read and change its FrameLayout.LayoutParams
 * without casting.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Binds R.layout.activity_select_content. The root is a FrameLayout because
 * SelectContentActivity resizes it through FrameLayout.LayoutParams.
 */
public final class ActivitySelectContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  private ActivitySelectContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvTreatRecord, @NonNull TextView tvConfirmCancel,
      @NonNull TextView tvConfirmChexiao) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTreatRecord = rvTreatRecord;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height are not turned into
    // LayoutParams at inflation. Code that later resizes the root must supply or replace them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here in every case. Attaching happens only through the addView
    // call, so the view handed to bind is this layout's root.
    View root = inflater.inflate(R.layout.activity_select_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContentBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up. It is checked in the order iv_close,
    // rv_treat_record, tv_confirm_cancel, tv_confirm_chexiao, and after a failed lookup it is the
    // one reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_treat_record;
      RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatRecord == null) {
        break missingId;
      }

      id = R.id.tv_confirm_cancel;
      TextView tvConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      // Last required lookup. Only when it succeeds does control reach the constructor call.
      id = R.id.tv_confirm_chexiao;
      TextView tvConfirmChexiao = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChexiao == null) {
        break missingId;
      }

      // The cast ties the binding to a FrameLayout root. Binding any other root type throws a
      // ClassCastException, not the missing-view message.
      return new ActivitySelectContentBinding((FrameLayout) rootView, ivClose, rvTreatRecord,
          tvConfirmCancel, tvConfirmChexiao);
    }
    // Resolves the numeric id to its resource name so the message reads as a layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_router_config layout, whose root must be a
 * ConstraintLayout. inflate builds the layout, optionally attaches it, then calls bind. bind looks
 * up seventeen views by id, and every one of them is required. The first missing view ends binding
 * with a NullPointerException naming its id, so each field of a returned binding is non-null. The
 * fields are final, so a binding always refers to the views it was created with.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;

public final class ActivityRouterConfigBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfig;

  @NonNull
  public final Button btnScanBegin;

  @NonNull
  public final Button btnScanEnd;

  /**
   * Here divider is required, so a layout without it fails in bind rather than leaving the field
   * null.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtRouterName;

  @NonNull
  public final EditText edtRouterPasswd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final RecyclerView rlv;

  /**
   * This is the androidx appcompat Toolbar. A platform android.widget.Toolbar with this id would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPromptSecond;

  @NonNull
  public final TextView tvRouterName;

  @NonNull
  public final TextView tvRouterPasswd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all seventeen lookups have returned non-null views.
   */
  private ActivityRouterConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfig, @NonNull Button btnScanBegin, @NonNull Button btnScanEnd,
      @NonNull View divider, @NonNull EditText edtRouterName, @NonNull EditText edtRouterPasswd,
      @NonNull ImageView ivBack, @NonNull ImageView ivEnd, @NonNull LinearLayout linearEnd,
      @NonNull RecyclerView rlv, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvEnd, @NonNull TextView tvPromptSecond, @NonNull TextView tvRouterName,
      @NonNull TextView tvRouterPasswd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfig = btnConfig;
    this.btnScanBegin = btnScanBegin;
    this.btnScanEnd = btnScanEnd;
    this.divider = divider;
    this.edtRouterName = edtRouterName;
    this.edtRouterPasswd = edtRouterPasswd;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.linearEnd = linearEnd;
    this.rlv = rlv;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvEnd = tvEnd;
    this.tvPromptSecond = tvPromptSecond;
    this.tvRouterName = tvRouterName;
    this.tvRouterPasswd = tvRouterPasswd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done below, so the inflater returns the layout
    // root rather than the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_router_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRouterConfigBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      // For example, if both btn_config and tv_title are missing, the message names btn_config,
      // because it is looked up first.
      id = R.id.btn_config;
      Button btnConfig = rootView.findViewById(id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_scan_begin;
      Button btnScanBegin = rootView.findViewById(id);
      if (btnScanBegin == null) {
        break missingId;
      }

      id = R.id.btn_scan_end;
      Button btnScanEnd = rootView.findViewById(id);
      if (btnScanEnd == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_router_name;
      EditText edtRouterName = rootView.findViewById(id);
      if (edtRouterName == null) {
        break missingId;
      }

      id = R.id.edt_router_passwd;
      EditText edtRouterPasswd = rootView.findViewById(id);
      if (edtRouterPasswd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.linear_end;
      LinearLayout linearEnd = rootView.findViewById(id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = rootView.findViewById(id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_prompt_second;
      TextView tvPromptSecond = rootView.findViewById(id);
      if (tvPromptSecond == null) {
        break missingId;
      }

      id = R.id.tv_router_name;
      TextView tvRouterName = rootView.findViewById(id);
      if (tvRouterName == null) {
        break missingId;
      }

      id = R.id.tv_router_passwd;
      TextView tvRouterPasswd = rootView.findViewById(id);
      if (tvRouterPasswd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only if no break was taken. The root is cast here, after all lookups
      // succeed, so a root of another type fails with ClassCastException.
      return new ActivityRouterConfigBinding((ConstraintLayout) rootView, btnConfig, btnScanBegin,
          btnScanEnd, divider, edtRouterName, edtRouterPasswd, ivBack, ivEnd, linearEnd, rlv,
          toolbar, tvDesc, tvEnd, tvPromptSecond, tvRouterName, tvRouterPasswd, tvTitle);
    }
    // The numeric id is converted to its package:type/entry resource name for the message. An
    // unnamed id would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

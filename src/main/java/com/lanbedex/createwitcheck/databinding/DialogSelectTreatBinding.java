/*
 * Binds the dialog_select_treat layout to nine typed views under a RelativeLayout root, one of
 * them a SmartRefreshLayout from the SmartRefreshLayout library. inflate builds the tree from
 * R.layout.dialog_select_treat, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each id in declaration order, stops at the first one it cannot find and throws with
 * that id's resource name; otherwise it passes all nine views to the private constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogSelectTreatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as SmartRefreshLayout, so the view under R.id.refreshLayout must be that class or a
   * subclass; otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvCustomerEnsure;

  /**
   * Typed as plain View, so bind accepts any widget class carrying the view0 id and callers get no
   * more than View methods through this field.
   */
  @NonNull
  public final View view0;

  /**
   * Field order matches the argument order used in bind; adding or reordering a view means
   * changing both places.
   */
  private DialogSelectTreatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvTreatRecord,
      @NonNull TextView tvConfirmCancel, @NonNull TextView tvConfirmChexiao,
      @NonNull TextView tvCustomerEnsure, @NonNull View view0) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvTreatRecord = rvTreatRecord;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvCustomerEnsure = tvCustomerEnsure;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters suited to
    // parent, while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_select_treat, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTreatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block; id is reassigned before each lookup, so at
    // the break it holds the id that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.tv_confirm_chexiao;
      TextView tvConfirmChexiao = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChexiao == null) {
        break missingId;
      }

      id = R.id.tv_customer_ensure;
      TextView tvCustomerEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEnsure == null) {
        break missingId;
      }

      // Last lookup; if only view0 were missing, the eight earlier views would already have been
      // found and then discarded, and the message would name view0.
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // The unchecked cast requires the root passed to bind to be a RelativeLayout.
      return new DialogSelectTreatBinding((RelativeLayout) rootView, ivClose, llBottom,
          refreshLayout, rlTop, rvTreatRecord, tvConfirmCancel, tvConfirmChexiao, tvCustomerEnsure,
          view0);
    }
    // Builds the message from the resource name instead of the numeric id so that a failure report
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

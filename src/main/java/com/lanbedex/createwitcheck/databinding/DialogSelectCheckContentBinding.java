/*
 * Binds the dialog_select_check_content layout, whose root is a RelativeLayout, to seven typed
 * view fields. Both inflate methods create the tree from the layout resource and delegate to bind.
 * bind checks that each expected id is present below the given root before it builds the binding,
 * so callers either get a binding with no null fields or a NullPointerException naming the missing
 * id.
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

public final class DialogSelectCheckContentBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; bind casts to RelativeLayout, so a tree with a different root
   * class cannot be bound here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as RecyclerView, so bind only succeeds if the view carrying rv_treat_record is that
   * class or a subclass.
   */
  @NonNull
  public final RecyclerView rvTreatRecord;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvCustomerEnsure;

  /**
   * Only bind calls this, and it passes views it has already found, so the constructor just stores
   * them.
   */
  private DialogSelectCheckContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvTreatRecord, @NonNull TextView tvConfirmCancel,
      @NonNull TextView tvConfirmChexiao, @NonNull TextView tvCustomerEnsure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.rlTop = rlTop;
    this.rvTreatRecord = rvTreatRecord;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvCustomerEnsure = tvCustomerEnsure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCheckContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCheckContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater, so that the returned view is
    // always the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.dialog_select_check_content, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCheckContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups, each able to break out early; after a break, id identifies the lookup that
    // returned null.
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

      // Reached only when none of the seven lookups returned null.
      return new DialogSelectCheckContentBinding((RelativeLayout) rootView, ivClose, llBottom,
          rlTop, rvTreatRecord, tvConfirmCancel, tvConfirmChexiao, tvCustomerEnsure);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

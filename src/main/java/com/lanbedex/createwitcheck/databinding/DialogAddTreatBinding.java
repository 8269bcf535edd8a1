/*
 * Binds the dialog_add_treat layout to ten typed child views under a LinearLayout root: three
 * ImageViews, two RelativeLayouts and five TextViews. The inflate overloads create the tree and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves each id
 * in a fixed order. It builds the instance only when every view is found, and otherwise throws
 * with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class DialogAddTreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from date_et_imageView, an id that mixes underscores with a capital letter; the field
   * drops the underscores and keeps the capital V.
   */
  @NonNull
  public final ImageView dateEtImageView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from password_et_imageView, which has the same mixed form as date_et_imageView.
   */
  @NonNull
  public final ImageView passwordEtImageView;

  @NonNull
  public final RelativeLayout rlSelectBirth;

  @NonNull
  public final RelativeLayout rlSelectDate;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvCustomerEnsure;

  @NonNull
  public final TextView tvTreatName;

  /**
   * Private and reached only from bind, after all ten references have been checked for null; it
   * only stores them.
   */
  private DialogAddTreatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dateEtImageView, @NonNull ImageView ivClose,
      @NonNull ImageView passwordEtImageView, @NonNull RelativeLayout rlSelectBirth,
      @NonNull RelativeLayout rlSelectDate, @NonNull TextView tvBirthDate,
      @NonNull TextView tvConfirmCancel, @NonNull TextView tvConfirmChexiao,
      @NonNull TextView tvCustomerEnsure, @NonNull TextView tvTreatName) {
    this.rootView = rootView;
    this.dateEtImageView = dateEtImageView;
    this.ivClose = ivClose;
    this.passwordEtImageView = passwordEtImageView;
    this.rlSelectBirth = rlSelectBirth;
    this.rlSelectDate = rlSelectDate;
    this.tvBirthDate = tvBirthDate;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvCustomerEnsure = tvCustomerEnsure;
    this.tvTreatName = tvTreatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which inflates the dialog layout
    // detached with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the dialog's own root; attaching,
    // if requested, happens by hand below.
    View root = inflater.inflate(R.layout.dialog_add_treat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTreatBinding bind(@NonNull View rootView) {
    // Holds the id last tried, which the code after the labeled block uses to name the missing
    // view.
    int id;
    missingId: {
      // date_et_imageView is tried first and tv_treat_name last, so when several views are missing
      // the error names the earliest in this order.
      id = R.id.date_et_imageView;
      ImageView dateEtImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateEtImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.password_et_imageView;
      ImageView passwordEtImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtImageView == null) {
        break missingId;
      }

      id = R.id.rl_select_birth;
      RelativeLayout rlSelectBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBirth == null) {
        break missingId;
      }

      id = R.id.rl_select_date;
      RelativeLayout rlSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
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

      id = R.id.tv_treat_name;
      TextView tvTreatName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout, or this cast
      // throws.
      return new DialogAddTreatBinding((LinearLayout) rootView, dateEtImageView, ivClose,
          passwordEtImageView, rlSelectBirth, rlSelectDate, tvBirthDate, tvConfirmCancel,
          tvConfirmChexiao, tvCustomerEnsure, tvTreatName);
    }
    // Looks up the resource name of the failing id so the thrown NullPointerException names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

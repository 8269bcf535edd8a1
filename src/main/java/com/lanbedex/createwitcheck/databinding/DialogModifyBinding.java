/*
 * Holds typed references to the views of the dialog_modify layout so that callers do not have to
 * look each one up by id. An instance comes from one of the two inflate methods, which build the
 * view tree from R.layout.dialog_modify and pass its root to bind, or from calling bind directly
 * on a view tree the caller already has. bind looks up fourteen views in a fixed order and either
 * hands them all to the private constructor or throws, naming the first id it could not find.
 * Every reference is final, so a binding stays tied to the one view tree it was built from.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class DialogModifyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private so that callers reach it only through getRoot, and typed
   * LinearLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor to the view bind found for the matching
   * id, so none of them is null on a constructed binding.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView passwordDelImageView;

  @NonNull
  public final ImageView passwordEtImageView;

  @NonNull
  public final ImageView passwordNameImageView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RelativeLayout rlSelectBirth;

  @NonNull
  public final TextView tvBirthTime;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvCustomerEnsure;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout.
   */
  private DialogModifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivClose, @NonNull ImageView passwordDelImageView,
      @NonNull ImageView passwordEtImageView, @NonNull ImageView passwordNameImageView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioGroup rgSex,
      @NonNull RelativeLayout rlSelectBirth, @NonNull TextView tvBirthTime,
      @NonNull TextView tvConfirmCancel, @NonNull TextView tvConfirmChexiao,
      @NonNull TextView tvCustomerEnsure) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.passwordDelImageView = passwordDelImageView;
    this.passwordEtImageView = passwordEtImageView;
    this.passwordNameImageView = passwordNameImageView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgSex = rgSex;
    this.rlSelectBirth = rlSelectBirth;
    this.tvBirthTime = tvBirthTime;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvCustomerEnsure = tvCustomerEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because with attach on
    // it returns the parent instead of the layout root, and bind needs the layout root; passing
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.dialog_modify, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup either succeeds and falls through to the next one, or breaks out
    // with id still holding the id that failed; the return at the end is reached only when all
    // fourteen views were found.
    missingId: {
      // Lookups run in this order, and the first miss ends the search; for example, if et_name is
      // found but et_phone is not, id equals R.id.et_phone at the break, the remaining twelve ids
      // are never searched, and the message names et_phone.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.password_del_imageView;
      ImageView passwordDelImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordDelImageView == null) {
        break missingId;
      }

      id = R.id.password_et_imageView;
      ImageView passwordEtImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtImageView == null) {
        break missingId;
      }

      id = R.id.password_name_imageView;
      ImageView passwordNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordNameImageView == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rl_select_birth;
      RelativeLayout rlSelectBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_time;
      TextView tvBirthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTime == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every id was found.
      return new DialogModifyBinding((LinearLayout) rootView, etName, etPhone, ivClose,
          passwordDelImageView, passwordEtImageView, passwordNameImageView, rb1, rb2, rgSex,
          rlSelectBirth, tvBirthTime, tvConfirmCancel, tvConfirmChexiao, tvCustomerEnsure);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sixteen required children of R.layout.dialog_ensure, a layout whose root is a
 * LinearLayout, to typed public fields. The inflate overloads build the view tree and hand it to
 * bind, and bind can also wrap a tree inflated elsewhere. Lookups run in a fixed order, and the
 * first absent id stops the process with an exception naming it, so any returned instance has
 * every field filled.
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

public final class DialogEnsureBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Looked up through R.id.iv_close within this layout's root only; other bindings use the same id
   * name, but each one searches its own tree.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView passwordBirthImageView;

  @NonNull
  public final ImageView passwordDelImageView;

  @NonNull
  public final ImageView passwordEtImageView;

  @NonNull
  public final ImageView passwordNameImageView;

  /**
   * rb1, rb2 and rgSex are each found by their own id under the root, so the binding does not
   * depend on where the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RelativeLayout rlSelectTeacher;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvCustomerEnsure;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Only bind calls this; it stores views that are already resolved and does no checks of its own.
   */
  private DialogEnsureBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView passwordBirthImageView, @NonNull ImageView passwordDelImageView,
      @NonNull ImageView passwordEtImageView, @NonNull ImageView passwordNameImageView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioGroup rgSex,
      @NonNull RelativeLayout rlSelectTeacher, @NonNull TextView tvConfirmCancel,
      @NonNull TextView tvConfirmChexiao, @NonNull TextView tvCustomerEnsure,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.passwordBirthImageView = passwordBirthImageView;
    this.passwordDelImageView = passwordDelImageView;
    this.passwordEtImageView = passwordEtImageView;
    this.passwordNameImageView = passwordNameImageView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgSex = rgSex;
    this.rlSelectTeacher = rlSelectTeacher;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvCustomerEnsure = tvCustomerEnsure;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to derive layout params during inflation. Attaching is done by addView
   * afterwards, so passing true with a null parent fails at addView.
   */
  @NonNull
  public static DialogEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from et_code to tv_teacher_name and stores each id in the shared local before
   * its lookup. If, say, et_code and et_name resolve but et_phone does not, the block exits with
   * id set to R.id.et_phone, and that name appears in the exception.
   */
  @NonNull
  public static DialogEnsureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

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

      id = R.id.password_birth_imageView;
      ImageView passwordBirthImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordBirthImageView == null) {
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

      id = R.id.rl_select_teacher;
      RelativeLayout rlSelectTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTeacher == null) {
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

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; a root of any type other than LinearLayout
      // fails here with a ClassCastException.
      return new DialogEnsureBinding((LinearLayout) rootView, etCode, etName, etPhone, ivClose,
          passwordBirthImageView, passwordDelImageView, passwordEtImageView, passwordNameImageView,
          rb1, rb2, rgSex, rlSelectTeacher, tvConfirmCancel, tvConfirmChexiao, tvCustomerEnsure,
          tvTeacherName);
    }
    // The resource name puts a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

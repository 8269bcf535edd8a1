/*
 * Binds the twelve required views of the activity_login layout to final typed fields. They include
 * two EditText inputs, a Button, a CheckBox, two LinearLayout containers, three image views and
 * three text views. inflate creates the tree without attaching it during inflation and passes it
 * to bind, which resolves each id in a fixed order and throws on the first one absent. Unlike
 * LinearLayout-rooted bindings, the root is kept as a plain View. bind therefore accepts a layout
 * with any top element and getRoot returns it unchanged.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, so bind stores the tree root without a cast and works
   * whatever class the layout's top element is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView accountDelImageView;

  /**
   * The CheckBox, Button and EditText fields require elements of those classes or subclasses in
   * the layout; a mismatch makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final ImageView ivShowCode;

  @NonNull
  public final LinearLayout llAccountLogin;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText loginNameEt;

  @NonNull
  public final EditText loginPasswordEt;

  @NonNull
  public final ImageView passwordDelImageView;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvShowState;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private; bind calls it only after all twelve lookups returned views.
   */
  private ActivityLoginBinding(@NonNull View rootView, @NonNull ImageView accountDelImageView,
      @NonNull CheckBox cbLogin, @NonNull ImageView ivShowCode, @NonNull LinearLayout llAccountLogin,
      @NonNull LinearLayout llWxLogin, @NonNull Button loginBtn, @NonNull EditText loginNameEt,
      @NonNull EditText loginPasswordEt, @NonNull ImageView passwordDelImageView,
      @NonNull TextView tvAccountLogin, @NonNull TextView tvShowState,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.accountDelImageView = accountDelImageView;
    this.cbLogin = cbLogin;
    this.ivShowCode = ivShowCode;
    this.llAccountLogin = llAccountLogin;
    this.llWxLogin = llWxLogin;
    this.loginBtn = loginBtn;
    this.loginNameEt = loginNameEt;
    this.loginPasswordEt = loginPasswordEt;
    this.passwordDelImageView = passwordDelImageView;
    this.tvAccountLogin = tvAccountLogin;
    this.tvShowState = tvShowState;
    this.tvWxLogin = tvWxLogin;
  }

  /**
   * Keeps the View type declared by ViewBinding, since the root is not narrowed to any layout
   * class here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root belongs to no container until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, so bind searches the
    // right tree; parent only supplies layout params and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are used exactly as declared, including the mixed-case account_del_imageView and
      // password_del_imageView; renaming one side alone makes bind throw.
      id = R.id.account_del_imageView;
      ImageView accountDelImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountDelImageView == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.iv_show_code;
      ImageView ivShowCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCode == null) {
        break missingId;
      }

      id = R.id.ll_account_login;
      LinearLayout llAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLogin == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Example: if every lookup up to login_btn succeeds but login_name_et is absent, id holds
      // R.id.login_name_et at the break and the password, state and text lookups after it never
      // run.
      id = R.id.login_name_et;
      EditText loginNameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginNameEt == null) {
        break missingId;
      }

      id = R.id.login_password_et;
      EditText loginPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEt == null) {
        break missingId;
      }

      id = R.id.password_del_imageView;
      ImageView passwordDelImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordDelImageView == null) {
        break missingId;
      }

      id = R.id.tv_account_login;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_show_state;
      TextView tvShowState = ViewBindings.findChildViewById(rootView, id);
      if (tvShowState == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point; rootView is passed as is, so no root-class
      // check happens anywhere in this bind.
      return new ActivityLoginBinding(rootView, accountDelImageView, cbLogin, ivShowCode,
          llAccountLogin, llWxLogin, loginBtn, loginNameEt, loginPasswordEt, passwordDelImageView,
          tvAccountLogin, tvShowState, tvWxLogin);
    }
    // The full resource name goes into the message, for instance
    // "com.lanbedex.createwitcheck:id/cb_login" when the cb_login lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

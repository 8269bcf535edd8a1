/*
 * Binds the activity_login_portrait layout to a NestedScrollView root and twelve typed child-view
 * fields, so callers read views from fields instead of searching the tree. Both inflate overloads
 * end in bind. The short one inflates with no parent; the long one uses the parent for layout
 * params and adds the root to it only when asked. bind looks up each id in a fixed order and
 * throws at the first one not found, naming it; when all are found it hands them to the private
 * constructor. All fields are final, so an instance keeps the views it was built with.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityLoginPortraitBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, which narrows the ViewBinding return type from View
   * to NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView accountDelImageView;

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
   * Private, so the only way in is through bind, after all twelve lookups came back non-null; the
   * constructor itself checks nothing.
   */
  private ActivityLoginPortraitBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView accountDelImageView, @NonNull CheckBox cbLogin,
      @NonNull ImageView ivShowCode, @NonNull LinearLayout llAccountLogin,
      @NonNull LinearLayout llWxLogin, @NonNull Button loginBtn, @NonNull EditText loginNameEt,
      @NonNull EditText loginPasswordEt, @NonNull ImageView passwordDelImageView,
      @NonNull TextView tvAccountLogin, @NonNull TextView tvShowState, @NonNull TextView tvWxLogin) {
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned View is the layout root rather
    // than the parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_portrait, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order below and the first null result breaks out, so when several
    // views are absent only the earliest is reported.
    missingId: {
      id = R.id.account_del_imageView;
      ImageView accountDelImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountDelImageView == null) {
        break missingId;
      }

      // Example: with account_del_imageView present but cb_login absent, id holds R.id.cb_login
      // when the break runs, so the message ends in id/cb_login.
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new ActivityLoginPortraitBinding((NestedScrollView) rootView, accountDelImageView,
          cbLogin, ivShowCode, llAccountLogin, llWxLogin, loginBtn, loginNameEt, loginPasswordEt,
          passwordDelImageView, tvAccountLogin, tvShowState, tvWxLogin);
    }
    // getResourceName returns the package:type/entry form; an id absent from these resources would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

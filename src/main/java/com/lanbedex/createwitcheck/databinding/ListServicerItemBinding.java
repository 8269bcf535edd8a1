/*
 * Binds the list_servicer_item layout: inflate builds the tree under a LinearLayout root and bind
 * resolves thirteen child views by ID, five text views, four image views and four LinearLayouts,
 * into final fields. Callers reach each view through these fields instead of repeated lookups.
 * Instances come only from bind, which returns one after all thirteen lookups succeed and
 * otherwise throws naming the first ID that was missing.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Every public field is final and non-null because the private constructor is called only from
 * bind after each lookup has returned a view.
 */
public final class ListServicerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final TextView personName;

  /**
   * The generic lookup result is cast to the declared type on assignment, so the view with the
   * sdv_header ID must be an ImageView or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final ImageView sdvHeader;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLastScore;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLvItemTag;

  private ListServicerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivModify, @NonNull ImageView ivView, @NonNull LinearLayout llView,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull LinearLayout llView3,
      @NonNull TextView personName, @NonNull ImageView sdvHeader, @NonNull TextView tvIcon,
      @NonNull TextView tvLastScore, @NonNull TextView tvLastTime, @NonNull TextView tvLvItemTag) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivModify = ivModify;
    this.ivView = ivView;
    this.llView = llView;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.personName = personName;
    this.sdvHeader = sdvHeader;
    this.tvIcon = tvIcon;
    this.tvLastScore = tvLastScore;
    this.tvLastTime = tvLastTime;
    this.tvLvItemTag = tvLvItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListServicerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root layout params even though the inflater is told not to attach; the root
   * is added with addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ListServicerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_servicer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListServicerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the ID that failed; the checks follow
    // field order from iv_delete to tv_lv_item_tag, so only the first absent view is reported, for
    // example iv_view when iv_view and person_name are both gone.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.sdv_header;
      ImageView sdvHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeader == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_last_score;
      TextView tvLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScore == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_lv_item_tag;
      TextView tvLvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLvItemTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen views are found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-ID error.
      return new ListServicerItemBinding((LinearLayout) rootView, ivDelete, ivModify, ivView,
          llView, llView1, llView2, llView3, personName, sdvHeader, tvIcon, tvLastScore, tvLastTime,
          tvLvItemTag);
    }
    // getResourceName converts the numeric ID into its package:id/entry name so the
    // NullPointerException message names the view, such as iv_view, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

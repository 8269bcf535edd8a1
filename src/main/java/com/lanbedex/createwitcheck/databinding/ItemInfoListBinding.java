/*
 * Binds the item_info_list layout, whose root is a LinearLayout, to five typed view fields: one
 * ImageView and four TextViews. The inflate overloads create the view tree and pass it to bind.
 * bind finds each child by id and either returns a fully populated instance or throws an exception
 * naming the missing id.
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

public final class ItemInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoDot;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTime;

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null.
   */
  private ItemInfoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull TextView tvInfoContent, @NonNull TextView tvInfoDot, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoTime) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoDot = tvInfoDot;
    this.tvInfoName = tvInfoName;
    this.tvInfoTime = tvInfoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching it, so the root gets LayoutParams sized for parent.
   * The view is then added to parent only when attachToParent is true; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoListBinding bind(@NonNull View rootView) {
    int id;
    // The search order is fixed: iv_info, then the tv_info_content, tv_info_dot, tv_info_name and
    // tv_info_time TextViews. id always holds the id currently being searched, so the first absent
    // one ends up in the exception.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_info_dot;
      TextView tvInfoDot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDot == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_time;
      TextView tvInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTime == null) {
        break missingId;
      }

      return new ItemInfoListBinding((LinearLayout) rootView, ivInfo, tvInfoContent, tvInfoDot,
          tvInfoName, tvInfoTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

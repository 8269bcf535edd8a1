/*
 * Binds the item_select_treatment_list layout, giving typed access to an info image, a CheckBox
 * and three text views for a dot, a name and a time. Both inflate overloads end in bind, which
 * resolves the five children in declaration order and returns them in a new binding of final
 * fields with the LinearLayout root. If any is absent, the method throws before building anything
 * and names the first missing id.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemSelectTreatmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CheckBox ivMenuIcon;

  @NonNull
  public final TextView tvInfoDot;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTime;

  private ItemSelectTreatmentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfo, @NonNull CheckBox ivMenuIcon, @NonNull TextView tvInfoDot,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoTime) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivMenuIcon = ivMenuIcon;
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
  public static ItemSelectTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout params from the container
    // without being added to it; addView below is the only attach path.
    View root = inflater.inflate(R.layout.item_select_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTreatmentListBinding bind(@NonNull View rootView) {
    int id;
    // With all five ids present, the block ends in the return. A break, for example when
    // tv_info_name is absent after three successful lookups, skips tv_info_time and reaches the
    // throw with id set to tv_info_name.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      CheckBox ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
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

      return new ItemSelectTreatmentListBinding((LinearLayout) rootView, ivInfo, ivMenuIcon,
          tvInfoDot, tvInfoName, tvInfoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps references to the icon ImageView, the MarqueTextView name and the tvTabRed TextView of the
 * item_lv_setting_menu layout, which is rooted at a LinearLayout. bind resolves those three
 * children by id, and inflate delegates to bind after creating the tree, so a finished binding
 * always holds all three views.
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
import com.lanbedex.createwitcheck.widget.MarqueTextView;

public final class ItemLvSettingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MarqueTextView tvName;

  @NonNull
  public final TextView tvTabRed;

  private ItemLvSettingMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MarqueTextView tvName, @NonNull TextView tvTabRed) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTabRed = tvTabRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes yield no LayoutParams until the view is added
   * to a container.
   */
  @NonNull
  public static ItemLvSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvSettingMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The lookup is typed by this assignment, so a tv_name view of another class fails with
      // ClassCastException here rather than reaching the null check.
      MarqueTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tab_red;
      TextView tvTabRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRed == null) {
        break missingId;
      }

      return new ItemLvSettingMenuBinding((LinearLayout) rootView, ivIcon, tvName, tvTabRed);
    }
    // Reached only through break, with id set to whichever of iv_icon, tv_name and tv_tab_red was
    // the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

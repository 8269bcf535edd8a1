/*
 * Binds the custom_tel_popupwindow layout: a LinearLayout root with a plain View under bg_view and
 * a ListView under lv_menu. inflate builds the tree and passes it to bind. bind requires both
 * children and throws with the first one that is absent.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class CustomTelPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under bg_view is accepted; bind checks only that
   * it is present.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ListView lvMenu;

  private CustomTelPopupwindowBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull ListView lvMenu) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.lvMenu = lvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTelPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTelPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this layout's root; when attachToParent is
    // true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.custom_tel_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTelPopupwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      // Checked after bgView, so if both are missing the error names bg_view.
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new CustomTelPopupwindowBinding((LinearLayout) rootView, bgView, lvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

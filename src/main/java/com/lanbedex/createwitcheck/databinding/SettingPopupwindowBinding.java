/*
 * Binds the setting_popupwindow layout, whose root is a PercentRelativeLayout holding bgView and
 * the ListView lvMenu. inflate builds the tree and calls bind, which finds both views by ID and
 * returns the binding, or throws with the name of the first ID not found.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class SettingPopupwindowBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * bgView is typed View, so any view class carrying bg_view satisfies the lookup; lvMenu must be
   * a ListView.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ListView lvMenu;

  private SettingPopupwindowBinding(@NonNull PercentRelativeLayout rootView, @NonNull View bgView,
      @NonNull ListView lvMenu) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.lvMenu = lvMenu;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout params; addView attaches
   * the root when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static SettingPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout; this cast runs only after both lookups succeed.
      return new SettingPopupwindowBinding((PercentRelativeLayout) rootView, bgView, lvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_scalp_list layout, whose LinearLayout root must contain one required image view,
 * iv_home_menu. The inflate overloads create the tree and pass it to bind, which finds that view,
 * stores it with the root and returns the binding, or throws naming iv_home_menu if it is absent.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemScalpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMenu;

  private ItemScalpListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeMenu) {
    this.rootView = rootView;
    this.ivHomeMenu = ivHomeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScalpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScalpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachment is requested, it is the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scalp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScalpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_home_menu;
      ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemScalpListBinding((LinearLayout) rootView, ivHomeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

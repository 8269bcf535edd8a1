/*
 * Binds the item_shopping_type layout, a LinearLayout root holding two text views, tv_customer and
 * tv_detail, and two plain views, bottom_line and view_show. inflate builds the tree and calls
 * bind, which resolves the four children in order. It returns them in a new binding or throws,
 * naming the first missing one.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemShoppingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as View, so any widget type under bottom_line binds without a cast failure; the same
   * holds for viewShow.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final View viewShow;

  private ItemShoppingTypeBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView tvCustomer, @NonNull TextView tvDetail, @NonNull View viewShow) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvCustomer = tvCustomer;
    this.tvDetail = tvDetail;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so true with a null
    // parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.item_shopping_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If only view_show is absent, the first three lookups succeed,
    // the break leaves id set to R.id.view_show and the message names view_show.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.view_show;
      View viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      return new ItemShoppingTypeBinding((LinearLayout) rootView, bottomLine, tvCustomer, tvDetail,
          viewShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

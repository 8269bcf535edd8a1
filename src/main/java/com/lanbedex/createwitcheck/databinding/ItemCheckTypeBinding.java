/*
 * Wraps the item_check_type layout in a ViewBinding with typed references to its LinearLayout root
 * and three children: two TextViews and one plain View. inflate builds the tree and passes the
 * root to bind, which checks the three ids in order and throws on the first one that is absent.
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

public final class ItemCheckTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDetail;

  /**
   * Declared as a plain View, so a view of any class with the view_show id satisfies the lookup,
   * and no narrower type is checked.
   */
  @NonNull
  public final View viewShow;

  private ItemCheckTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomer,
      @NonNull TextView tvDetail, @NonNull View viewShow) {
    this.rootView = rootView;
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
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and any attaching happens afterwards. As a result, the
    // value passed to bind is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.item_check_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Reached only when all three lookups found their view. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemCheckTypeBinding((LinearLayout) rootView, tvCustomer, tvDetail, viewShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

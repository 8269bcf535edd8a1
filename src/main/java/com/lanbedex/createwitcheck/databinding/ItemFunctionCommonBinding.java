/*
 * Wraps the item_function_common layout in a ViewBinding that holds its LinearLayout root and a
 * single TextView child. inflate builds the tree and passes it to bind, which looks up
 * tv_function1 and either returns the binding or throws, naming that id.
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

public final class ItemFunctionCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFunction1;

  private ItemFunctionCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFunction1) {
    this.rootView = rootView;
    this.tvFunction1 = tvFunction1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView, so the method
    // still returns a binding of the inflated root rather than of the parent.
    View root = inflater.inflate(R.layout.item_function_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionCommonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_function1;
      TextView tvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction1 == null) {
        break missingId;
      }

      // With only one child, any missing-view failure in bind reports tv_function1. A root that is
      // not a LinearLayout fails on this cast instead.
      return new ItemFunctionCommonBinding((LinearLayout) rootView, tvFunction1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

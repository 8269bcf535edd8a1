/*
 * Gives typed access to the two views of the activity_qrcode layout, whose root must be a
 * RelativeLayout: a journeyapps DecoratedBarcodeView and a plain View. inflate builds the layout
 * and calls bind. bind requires both views and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView decorateview;

  @NonNull
  public final View statusbar;

  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView decorateview, @NonNull View statusbar) {
    this.rootView = rootView;
    this.decorateview = decorateview;
    this.statusbar = statusbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand, so the inflater returns the
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.decorateview;
      // The assignment checks the type, so a view with this id that is not a DecoratedBarcodeView
      // throws ClassCastException.
      DecoratedBarcodeView decorateview = rootView.findViewById(id);
      if (decorateview == null) {
        break missingId;
      }

      id = R.id.statusbar;
      View statusbar = rootView.findViewById(id);
      if (statusbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, decorateview, statusbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

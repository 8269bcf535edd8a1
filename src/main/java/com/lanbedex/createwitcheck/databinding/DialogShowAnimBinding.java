/*
 * Binds the dialog_show_anim layout to three typed views, a SaleProgressView and two TextViews,
 * under a LinearLayout root. inflate creates the tree and calls bind, which looks the three ids up
 * in order and throws, naming the first missing id, instead of building a binding with a null
 * view.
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
import com.lanbedex.createwitcheck.widget.SaleProgressView;

public final class DialogShowAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SaleProgressView mSaleProgressView;

  @NonNull
  public final TextView tvTextProgress;

  @NonNull
  public final TextView tvTextShow;

  /**
   * Called only from bind, once all three views are found.
   */
  private DialogShowAnimBinding(@NonNull LinearLayout rootView,
      @NonNull SaleProgressView mSaleProgressView, @NonNull TextView tvTextProgress,
      @NonNull TextView tvTextShow) {
    this.rootView = rootView;
    this.mSaleProgressView = mSaleProgressView;
    this.tvTextProgress = tvTextProgress;
    this.tvTextShow = tvTextShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards so that bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_show_anim, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in order; a null result breaks out with id set to that lookup's id.
    missingId: {
      id = R.id.mSaleProgressView;
      SaleProgressView mSaleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mSaleProgressView == null) {
        break missingId;
      }

      id = R.id.tv_text_progress;
      TextView tvTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTextProgress == null) {
        break missingId;
      }

      id = R.id.tv_text_show;
      TextView tvTextShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogShowAnimBinding((LinearLayout) rootView, mSaleProgressView, tvTextProgress,
          tvTextShow);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

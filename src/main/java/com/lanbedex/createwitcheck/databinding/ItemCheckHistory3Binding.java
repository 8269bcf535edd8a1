/*
 * Binds the LinearLayout root of item_check_history3 to its one TextView, tv_function. inflate
 * creates the view tree and passes the root to bind. bind resolves the child by id and throws a
 * NullPointerException with its resource name when it is missing. Callers that already hold an
 * inflated view of this layout can call bind alone.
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

public final class ItemCheckHistory3Binding implements ViewBinding {
  /**
   * The root view of this {@link LinearLayout}
   */
  @NonNull 
  private final LinearLayout rootView;

  /**
   * The Id is {@code tv_function}
   */
  @NonNull 
  public final TextView tvFunction;

  private ItemCheckHistory3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHistory3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHistory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which runs only when asked and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_check_history3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHistory3Binding bind(@NonNull View rootView) {
    int id = R.id.tv_function;
    TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
    // The single lookup fails straight away here; the resource name of tv_function goes into the
    // message.
    if (tvFunction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemCheckHistory3Binding((LinearLayout) rootView, tvFunction);
  }
}

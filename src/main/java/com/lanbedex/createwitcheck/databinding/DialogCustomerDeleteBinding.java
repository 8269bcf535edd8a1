/*
 * Wraps the dialog_customer_delete layout: a LinearLayout root holding four TextView children
 * reached by id. inflate creates the view tree and delegates to bind. bind performs the lookups in
 * sequence and builds the binding only when all four succeed; otherwise it throws for the first id
 * it could not find.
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

public final class DialogCustomerDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvText;

  /**
   * Parameters follow field order. Since all four views share the TextView type, swapping two
   * arguments would compile but wire the wrong views.
   */
  private DialogCustomerDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmCancel, @NonNull TextView tvConfirmChexiao,
      @NonNull TextView tvShow, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmChexiao = tvConfirmChexiao;
    this.tvShow = tvShow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater. That call
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_customer_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break skips every check that follows and leaves id on the failed lookup, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.tv_confirm_cancel;
      TextView tvConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_chexiao;
      TextView tvConfirmChexiao = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChexiao == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new DialogCustomerDeleteBinding((LinearLayout) rootView, tvConfirmCancel,
          tvConfirmChexiao, tvShow, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_call_phone layout, whose root is a RelativeLayout: bind resolves five child
 * views by id, in order, and the private constructor stores them as final fields along with the
 * root. The inflate overloads inflate the layout and pass the result to bind, so an instance
 * exists only when every lookup succeeded.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class DialogCallPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShowCall;

  /**
   * Called only from bind, after every argument has been checked against null.
   */
  private DialogCallPhoneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvNumbers, @NonNull TextView tvCallPhone, @NonNull TextView tvCancel,
      @NonNull TextView tvShowCall) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rvNumbers = rvNumbers;
    this.tvCallPhone = tvCallPhone;
    this.tvCancel = tvCancel;
    this.tvShowCall = tvShowCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the view is attached below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ll_top, rv_numbers, tv_call_phone, tv_cancel and tv_show_call in that order. If
   * rv_numbers and tv_cancel are both absent, the error names rv_numbers, the first one reached.
   */
  @NonNull
  public static DialogCallPhoneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_numbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_show_call;
      TextView tvShowCall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCall == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root given is not a RelativeLayout.
      return new DialogCallPhoneBinding((RelativeLayout) rootView, llTop, rvNumbers, tvCallPhone,
          tvCancel, tvShowCall);
    }
    // The failing id is turned into its resource name and thrown as a NullPointerException, so
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_scalp_device_info layout, so callers can reach a
 * barrier, a connect-status row and the name, IP and password key/value text views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves the ten child views in a fixed order and stores them in final fields alongside the
 * root. A missing child stops binding with an exception naming its resource, so a half-filled
 * instance is never returned.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemScalpDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the other fields are public and final, set once
   * in the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout linearConnect;

  @NonNull
  public final TextView tvConnectStatusEnd;

  @NonNull
  public final TextView tvConnectStatusStart;

  @NonNull
  public final TextView tvIpKey;

  @NonNull
  public final TextView tvIpValue;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPasswdKey;

  @NonNull
  public final TextView tvPasswdValue;

  private ItemScalpDeviceInfoBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout linearConnect, @NonNull TextView tvConnectStatusEnd,
      @NonNull TextView tvConnectStatusStart, @NonNull TextView tvIpKey,
      @NonNull TextView tvIpValue, @NonNull TextView tvNameKey, @NonNull TextView tvNameValue,
      @NonNull TextView tvPasswdKey, @NonNull TextView tvPasswdValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.linearConnect = linearConnect;
    this.tvConnectStatusEnd = tvConnectStatusEnd;
    this.tvConnectStatusStart = tvConnectStatusStart;
    this.tvIpKey = tvIpKey;
    this.tvIpValue = tvIpValue;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvPasswdKey = tvPasswdKey;
    this.tvPasswdValue = tvPasswdValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScalpDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, so
    // placing getRoot() in one is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScalpDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is always false here and is done by
    // addView below, so bind sees the same root object. attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_scalp_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScalpDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id holding the first view that was not found. For example, if barrier and
    // linear_connect resolve but tv_connect_status_end does not, the exception names
    // tv_connect_status_end and later ids are never checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.linear_connect;
      LinearLayout linearConnect = ViewBindings.findChildViewById(rootView, id);
      if (linearConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect_status_end;
      TextView tvConnectStatusEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatusEnd == null) {
        break missingId;
      }

      id = R.id.tv_connect_status_start;
      TextView tvConnectStatusStart = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatusStart == null) {
        break missingId;
      }

      id = R.id.tv_ip_key;
      TextView tvIpKey = ViewBindings.findChildViewById(rootView, id);
      if (tvIpKey == null) {
        break missingId;
      }

      id = R.id.tv_ip_value;
      TextView tvIpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIpValue == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_passwd_key;
      TextView tvPasswdKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswdKey == null) {
        break missingId;
      }

      id = R.id.tv_passwd_value;
      TextView tvPasswdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswdValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ItemScalpDeviceInfoBinding((FrameLayout) rootView, barrier, linearConnect,
          tvConnectStatusEnd, tvConnectStatusStart, tvIpKey, tvIpValue, tvNameKey, tvNameValue,
          tvPasswdKey, tvPasswdValue);
    }
    // Turns the numeric id into its resource name, so the failure names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

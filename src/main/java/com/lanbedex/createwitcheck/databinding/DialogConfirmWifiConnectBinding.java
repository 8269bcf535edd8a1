/*
 * Binds the dialog_confirm_wifi_connect layout, whose LinearLayout root holds three TextViews and
 * one EditText. inflate builds the tree and passes it to bind. bind finds each view by id and
 * fills the private constructor, or throws a NullPointerException naming the first view that is
 * absent.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;

public final class DialogConfirmWifiConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmChexiao;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final EditText tvText;

  private DialogConfirmWifiConnectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmCancel, @NonNull TextView tvConfirmChexiao,
      @NonNull TextView tvShow, @NonNull EditText tvText) {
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
  public static DialogConfirmWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_confirm_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWifiConnectBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception below names the first missing view,
    // checked in the order written.
    int id;
    missingId: {
      id = R.id.tv_confirm_cancel;
      TextView tvConfirmCancel = (TextView) rootView.findViewById(id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_chexiao;
      TextView tvConfirmChexiao = (TextView) rootView.findViewById(id);
      if (tvConfirmChexiao == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = (TextView) rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      // The view under tv_text must be an EditText; a plain TextView with that id fails this cast
      // with ClassCastException.
      EditText tvText = (EditText) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here before the constructor stores it.
      return new DialogConfirmWifiConnectBinding((LinearLayout) rootView, tvConfirmCancel,
          tvConfirmChexiao, tvShow, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

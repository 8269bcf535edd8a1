/*
 * Holds the root FrameLayout of the item_banner layout and its two ImageView children, each found
 * once by id. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * iv_banner_land and then iv_banner_port, and throws a NullPointerException naming the first one
 * missing. A returned instance therefore always has both fields set.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemBannerBinding implements ViewBinding {
  /**
   * The root view of this {@link FrameLayout}
   */
  @NonNull 
  private final FrameLayout rootView;

  /**
   * The Id is {@code iv_banner_land}
   */
  @NonNull 
  public final ImageView ivBannerLand;

  /**
   * The Id is {@code iv_banner_port}
   */
  @NonNull 
  public final ImageView ivBannerPort;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerLand,
      @NonNull ImageView ivBannerPort) {
    this.rootView = rootView;
    this.ivBannerLand = ivBannerLand;
    this.ivBannerPort = ivBannerPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_banner_land;
      ImageView ivBannerLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLand == null) {
        break missingId;
      }

      id = R.id.iv_banner_port;
      ImageView ivBannerPort = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPort == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a view of any other type throws
      // ClassCastException.
      return new ItemBannerBinding((FrameLayout) rootView, ivBannerLand, ivBannerPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

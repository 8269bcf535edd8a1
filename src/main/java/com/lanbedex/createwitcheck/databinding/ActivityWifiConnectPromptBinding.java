/*
 * Binds the activity_wifi_connect_prompt layout: the root ConstraintLayout, ten direct child
 * views, and two nested ItemWifiBinding objects for the subtrees under item_second and item_third.
 * inflate creates the tree and defers to bind. bind checks each id in turn, builds the nested
 * bindings by calling ItemWifiBinding.bind on the two item views, and hands everything to the
 * private constructor. A missing view in this layout or inside either item ends in a
 * NullPointerException instead of a binding.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;

public final class ActivityWifiConnectPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDesc;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * Each item field is a binding over the subtree found under its id, and its inner views are
   * reached as itemSecond.tvName and the like.
   */
  @NonNull
  public final ItemWifiBinding itemSecond;

  @NonNull
  public final ItemWifiBinding itemThird;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout tvSample;

  @NonNull
  public final TextView tvTitle;

  private ActivityWifiConnectPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDesc, @NonNull ConstraintLayout constraintTop,
      @NonNull ItemWifiBinding itemSecond, @NonNull ItemWifiBinding itemThird,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelected, @NonNull ImageView ivWifi,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvNext,
      @NonNull LinearLayout tvSample, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintDesc = constraintDesc;
    this.constraintTop = constraintTop;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.ivBack = ivBack;
    this.ivSelected = ivSelected;
    this.ivWifi = ivWifi;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvSample = tvSample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root returned is the layout's own root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_wifi_connect_prompt, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectPromptBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the failure path below reports the first absent view
    // in this order.
    int id;
    missingId: {
      id = R.id.constraint_desc;
      ConstraintLayout constraintDesc = (ConstraintLayout) rootView.findViewById(id);
      if (constraintDesc == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = (ConstraintLayout) rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.item_second;
      // Taken as a plain View because only its presence is checked here; the typed lookups happen
      // inside ItemWifiBinding.bind.
      View itemSecond = rootView.findViewById(id);
      if (itemSecond == null) {
        break missingId;
      }
      // The nested bind searches only inside itemSecond. If one of its three views is absent, it
      // throws its own NullPointerException naming the inner id rather than item_second, and
      // nothing here catches it.
      ItemWifiBinding binding_itemSecond = ItemWifiBinding.bind(itemSecond);

      id = R.id.item_third;
      View itemThird = rootView.findViewById(id);
      if (itemThird == null) {
        break missingId;
      }
      ItemWifiBinding binding_itemThird = ItemWifiBinding.bind(itemThird);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = (ImageView) rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      // The view under tv_sample is cast to LinearLayout, so that id must sit on a LinearLayout or
      // ClassCastException follows.
      LinearLayout tvSample = (LinearLayout) rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here after all
      // lookups succeed.
      return new ActivityWifiConnectPromptBinding((ConstraintLayout) rootView, constraintDesc,
          constraintTop, binding_itemSecond, binding_itemThird, ivBack, ivSelected, ivWifi, tvDesc,
          tvName, tvNext, tvSample, tvTitle);
    }
    // Only a break reaches this line; the resource name of the unfound id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the after_top_item_view layout, whose LinearLayout root holds two TextViews with ids state
 * and time. bind uses the root itself as the bj field instead of looking it up. It then finds the
 * two text views and throws with the first missing id.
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

public final class AfterTopItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to LinearLayout and stores it twice, so bj and
   * getRoot return one view.
   */
  @NonNull
  public final LinearLayout bj;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  private AfterTopItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bj,
      @NonNull TextView state, @NonNull TextView time) {
    this.rootView = rootView;
    this.bj = bj;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterTopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterTopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_top_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterTopItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check happen for bj; the cast runs before any id is set, and a root
      // that is not a LinearLayout throws a ClassCastException here.
      LinearLayout bj = (LinearLayout) rootView;

      // Only state and time can trigger the missing-view error, checked in that order, so if both
      // are absent the message names state.
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as bj.
      return new AfterTopItemViewBinding((LinearLayout) rootView, bj, state, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_shopping_history layout: a FrameLayout and a RecyclerView
 * under a LinearLayout root. Both inflate methods end in bind, which resolves fl_show_achievement
 * and then rv_daily_list. It builds the binding only when both are found, and otherwise throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class FragmentShoppingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container found by id. bind fails if it is absent, so callers can use it without
   * a null check.
   */
  @NonNull
  public final FrameLayout flShowAchievement;

  @NonNull
  public final RecyclerView rvDailyList;

  private FragmentShoppingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShowAchievement, @NonNull RecyclerView rvDailyList) {
    this.rootView = rootView;
    this.flShowAchievement = flShowAchievement;
    this.rvDailyList = rvDailyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_history, parent, false);
    // Throws a NullPointerException when attachToParent is true but parent is null, since
    // parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_show_achievement;
      FrameLayout flShowAchievement = ViewBindings.findChildViewById(rootView, id);
      if (flShowAchievement == null) {
        break missingId;
      }

      id = R.id.rv_daily_list;
      RecyclerView rvDailyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyList == null) {
        break missingId;
      }

      return new FragmentShoppingHistoryBinding((LinearLayout) rootView, flShowAchievement,
          rvDailyList);
    }
    // getResourceName resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_check_record layout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up seven required child views, casts the root to
 * SwipeMenuLayout and stores them all in one object whose fields never change afterwards. If any
 * child is absent, bind throws a NullPointerException naming the first absent id instead of
 * returning a partly filled object.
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
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemCheckRecordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as SwipeMenuLayout so callers
   * need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final NoNumberCircleProgressBar checkProgress;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvShowPercent;

  /**
   * Private, so bind is the only way to create an instance; it passes only views it has already
   * checked, which keeps every public field non-null.
   */
  private ItemCheckRecordBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull NoNumberCircleProgressBar checkProgress,
      @NonNull ImageView iv, @NonNull LinearLayout llContent, @NonNull TextView tv,
      @NonNull TextView tvCheckTime, @NonNull TextView tvShowPercent) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkProgress = checkProgress;
    this.iv = iv;
    this.llContent = llContent;
    this.tv = tv;
    this.tvCheckTime = tvCheckTime;
    this.tvShowPercent = tvShowPercent;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false stops it from
    // attaching; attaching happens just below, and only on request. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed. For
    // example, if both iv and tv were absent, only iv's id is reported because iv is searched
    // first and the search stops there.
    missingId: {
      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check_progress;
      NoNumberCircleProgressBar checkProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkProgress == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_show_percent;
      TextView tvShowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a SwipeMenuLayout, so bind only
      // suits views whose root has that type.
      return new ItemCheckRecordBinding((SwipeMenuLayout) rootView, btnDelete, checkProgress, iv,
          llContent, tv, tvCheckTime, tvShowPercent);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

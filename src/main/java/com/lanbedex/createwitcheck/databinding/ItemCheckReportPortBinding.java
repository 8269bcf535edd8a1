/*
 * Gives typed access to the views of the item_check_report_port layout. inflate builds the tree
 * and hands it to bind. bind finds two required children and uses the root itself as llContent, so
 * getRoot and llContent return the same RelativeLayout. If either child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemCheckReportPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvCheckTime;

  /**
   * Typed as plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View viewReport;

  private ItemCheckReportPortBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContent, @NonNull TextView tvCheckTime, @NonNull View viewReport) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCheckTime = tvCheckTime;
    this.viewReport = viewReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckReportPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckReportPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching to the step below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_check_report_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckReportPortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llContent is the root view itself, cast rather than searched for. A root that is not a
      // RelativeLayout fails here with ClassCastException before any lookup runs.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.view_report;
      View viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      return new ItemCheckReportPortBinding((RelativeLayout) rootView, llContent, tvCheckTime,
          viewReport);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_goods_history layout in a ViewBinding with typed references to its LinearLayout
 * root, one ImageView and six TextViews. inflate builds the tree and gives the root to bind, which
 * looks up the seven child ids in a fixed order and stops at the first missing one. Only when all
 * are found does it call the private constructor, so a returned binding has every field set.
 * Otherwise a NullPointerException names the absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ItemGoodsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfoDot;

  @NonNull
  public final TextView tvInfoMoney;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoNum;

  @NonNull
  public final TextView tvInfoState;

  @NonNull
  public final TextView tvInfoTime;

  /**
   * Stores the found views unchanged. It is reachable only from bind, so no argument is ever null.
   */
  private ItemGoodsHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull TextView tvInfoDot, @NonNull TextView tvInfoMoney, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoNum, @NonNull TextView tvInfoState, @NonNull TextView tvInfoTime) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvInfoDot = tvInfoDot;
    this.tvInfoMoney = tvInfoMoney;
    this.tvInfoName = tvInfoName;
    this.tvInfoNum = tvInfoNum;
    this.tvInfoState = tvInfoState;
    this.tvInfoTime = tvInfoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is attached
    // and the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_history, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, which keeps the inflated root as the
      // value handed to bind. parent must be non-null for this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_dot;
      TextView tvInfoDot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDot == null) {
        break missingId;
      }

      id = R.id.tv_info_money;
      TextView tvInfoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMoney == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_num;
      TextView tvInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNum == null) {
        break missingId;
      }

      id = R.id.tv_info_state;
      TextView tvInfoState = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoState == null) {
        break missingId;
      }

      // Last of the seven lookups. If only tv_info_time is absent, the six before it succeed and
      // id still holds R.id.tv_info_time at the break, so that name is reported.
      id = R.id.tv_info_time;
      TextView tvInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTime == null) {
        break missingId;
      }

      return new ItemGoodsHistoryBinding((LinearLayout) rootView, ivInfo, tvInfoDot, tvInfoMoney,
          tvInfoName, tvInfoNum, tvInfoState, tvInfoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

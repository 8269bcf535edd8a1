/*
 * Holds direct references to the views of the item_handwork_check_record_kotlin layout, whose root
 * is a SwipeMenuLayout. Callers either use an inflate overload, which creates the tree and hands
 * it to bind, or call bind on a tree they already have. bind looks up seven required child views
 * in a fixed order and throws on the first one that is missing, so every instance that exists has
 * all its fields filled.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemHandworkCheckRecordKotlinBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Every public view field is final and non-null once construction succeeds, because bind calls
   * the private constructor only after all seven lookups have returned a view.
   */
  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView rvShowType;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCheckTime;

  private ItemHandworkCheckRecordKotlinBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull ImageView iv,
      @NonNull ConstraintLayout llContent, @NonNull RecyclerView rvShowType,
      @NonNull ImageView selectImg, @NonNull TextView tv, @NonNull TextView tvCheckTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.iv = iv;
    this.llContent = llContent;
    this.rvShowType = rvShowType;
    this.selectImg = selectImg;
    this.tv = tv;
    this.tvCheckTime = tvCheckTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes produce no LayoutParams,
   * and the view is left unattached.
   */
  @NonNull
  public static ItemHandworkCheckRecordKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandworkCheckRecordKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is done below by hand, so root is always the inflated view itself. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_handwork_check_record_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandworkCheckRecordKotlinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of this block
    // leaves id holding the first missing view. For example, if both R.id.iv and R.id.tv are
    // absent, the error names R.id.iv.
    missingId: {
      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_show_type;
      RecyclerView rvShowType = ViewBindings.findChildViewById(rootView, id);
      if (rvShowType == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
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

      // rootView must itself be a SwipeMenuLayout, or this cast throws ClassCastException.
      return new ItemHandworkCheckRecordKotlinBinding((SwipeMenuLayout) rootView, btnDelete, iv,
          llContent, rvShowType, selectImg, tv, tvCheckTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

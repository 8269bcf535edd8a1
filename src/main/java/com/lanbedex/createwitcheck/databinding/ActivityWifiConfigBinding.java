/*
 * Wraps the view tree of the activity_wifi_config layout in one object with typed, final
 * references to the root ConstraintLayout and fourteen child views, so callers reach them without
 * repeated findViewById calls. The inflate overloads build the tree from the layout resource and
 * hand it to bind. bind looks up every required child by id, casts it, and passes all of them to
 * the private constructor. After that the binding holds no other state, and a tree lacking any of
 * the ids makes bind throw instead of returning a partial object.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;

public final class ActivityWifiConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDesc;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final TextView tvDescSecond;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvTitleThird;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityWifiConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDesc, @NonNull ConstraintLayout constraintTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
      @NonNull RecyclerView rlv, @NonNull ScrollView scrollview, @NonNull TextView tvDescFirst,
      @NonNull TextView tvDescSecond, @NonNull TextView tvNext, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleFirst, @NonNull TextView tvTitleSecond,
      @NonNull TextView tvTitleThird) {
    this.rootView = rootView;
    this.constraintDesc = constraintDesc;
    this.constraintTop = constraintTop;
    this.ivBack = ivBack;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.rlv = rlv;
    this.scrollview = scrollview;
    this.tvDescFirst = tvDescFirst;
    this.tvDescSecond = tvDescSecond;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
    this.tvTitleThird = tvTitleThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. attachToRoot is
    // false and attaching is done by hand below, so the view handed to bind is always the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_config, parent, false);
    // A true attachToParent needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConfigBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a check breaks out of the block,
    // id names the first view, in the order below, that was not found.
    int id;
    missingId: {
      id = R.id.constraint_desc;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class makes the cast throw ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout constraintDesc = (ConstraintLayout) rootView.findViewById(id);
      if (constraintDesc == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = (ConstraintLayout) rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = (ImageView) rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = (ImageView) rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = (RecyclerView) rootView.findViewById(id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_desc_first;
      TextView tvDescFirst = (TextView) rootView.findViewById(id);
      if (tvDescFirst == null) {
        break missingId;
      }

      id = R.id.tv_desc_second;
      TextView tvDescSecond = (TextView) rootView.findViewById(id);
      if (tvDescSecond == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      TextView tvTitleFirst = (TextView) rootView.findViewById(id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = (TextView) rootView.findViewById(id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      id = R.id.tv_title_third;
      TextView tvTitleThird = (TextView) rootView.findViewById(id);
      if (tvTitleThird == null) {
        break missingId;
      }

      // rootView itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ActivityWifiConfigBinding((ConstraintLayout) rootView, constraintDesc,
          constraintTop, ivBack, ivFirst, ivSecond, rlv, scrollview, tvDescFirst, tvDescSecond,
          tvNext, tvTitle, tvTitleFirst, tvTitleSecond, tvTitleThird);
    }
    // Reached only through a break. getResourceName turns the int id into its full name of the
    // form package:id/entry, ending for example in id/tv_next when that view is absent, and the
    // exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_custom_scalp_check layout, whose root must be a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * twenty child views by id in a fixed order and hands them to the private constructor. The first
 * lookup that returns null stops the sequence, and bind then throws a NullPointerException naming
 * that id. As a result, a binding that is returned never holds a null field, and its final fields
 * never change afterwards.
 */
package com.lanbedex.createwitcheck.databinding;

import ChirdSdk.StreamView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.DrawImageView;

public final class ActivityCustomScalpCheckBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StreamView cameraView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final DrawImageView ivShowPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llayoutBrightness;

  @NonNull
  public final LinearLayout llayoutContrast;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvShowCheck;

  @NonNull
  public final TextView tvShowDesc;

  @NonNull
  public final View viewType;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * stores the views without checking them again.
   */
  private ActivityCustomScalpCheckBinding(@NonNull LinearLayout rootView,
      @NonNull StreamView cameraView, @NonNull ImageView imgCheck, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivModel, @NonNull DrawImageView ivShowPhoto,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout llayoutBrightness,
      @NonNull LinearLayout llayoutContrast, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull TextView tvAttention, @NonNull TextView tvDetailName, @NonNull TextView tvNext,
      @NonNull TextView tvShowCheck, @NonNull TextView tvShowDesc, @NonNull View viewType) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imgCheck = imgCheck;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivModel = ivModel;
    this.ivShowPhoto = ivShowPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.llayoutBrightness = llayoutBrightness;
    this.llayoutContrast = llayoutContrast;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.tvAttention = tvAttention;
    this.tvDetailName = tvDetailName;
    this.tvNext = tvNext;
    this.tvShowCheck = tvShowCheck;
    this.tvShowDesc = tvShowDesc;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater applies no parent layout params to the root and
   * attaches it nowhere, so the caller must add getRoot() to a window or container.
   */
  @NonNull
  public static ActivityCustomScalpCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCustomScalpCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below, so the inflater returns the
    // layout root itself rather than the parent. The parent, if any, still supplies the layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_custom_scalp_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a required view is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth.
   * rootView itself is cast to LinearLayout only after all twenty lookups succeed, and any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  public static ActivityCustomScalpCheckBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, if both iv_back and
      // tv_next are missing, the message names iv_back only, because it is checked first.
      id = R.id.camera_view;
      StreamView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = rootView.findViewById(id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_show_photo;
      // findViewById is generic, so the type is checked at this assignment. A view with this id
      // that is not a DrawImageView throws ClassCastException here rather than a missing-view
      // error.
      DrawImageView ivShowPhoto = rootView.findViewById(id);
      if (ivShowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.llayout_brightness;
      LinearLayout llayoutBrightness = rootView.findViewById(id);
      if (llayoutBrightness == null) {
        break missingId;
      }

      id = R.id.llayout_contrast;
      LinearLayout llayoutContrast = rootView.findViewById(id);
      if (llayoutContrast == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = rootView.findViewById(id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      SeekBar seekbarContrast = rootView.findViewById(id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_show_check;
      TextView tvShowCheck = rootView.findViewById(id);
      if (tvShowCheck == null) {
        break missingId;
      }

      id = R.id.tv_show_desc;
      TextView tvShowDesc = rootView.findViewById(id);
      if (tvShowDesc == null) {
        break missingId;
      }

      id = R.id.view_type;
      View viewType = rootView.findViewById(id);
      if (viewType == null) {
        break missingId;
      }

      // This line is reached only if no break was taken, so every argument is a non-null view
      // found under rootView.
      return new ActivityCustomScalpCheckBinding((LinearLayout) rootView, cameraView, imgCheck,
          ivBack, ivEmpty, ivModel, ivShowPhoto, ivTakePhoto, llayoutBrightness, llayoutContrast,
          rb1, rb2, rb3, seekbarBrightness, seekbarContrast, tvAttention, tvDetailName, tvNext,
          tvShowCheck, tvShowDesc, viewType);
    }
    // The numeric id is turned into its package:type/entry name so the message is readable. If the
    // id has no name in these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block ends in a return, so control reaches this line only through one of the
    // breaks above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

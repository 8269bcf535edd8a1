/*
 * Binds the views of the activity_custom_scalp_all layout to typed fields. Callers either inflate
 * the layout through an inflate overload or pass an already inflated root to bind; both paths end
 * in bind. bind looks up each child by id, and the private constructor only stores what bind
 * found. Every field except barrier must be present, and the first missing one aborts binding with
 * a NullPointerException that names its id.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.DrawImageViewKt;

/**
 * All references are final, so an instance stays tied to the view tree it was bound from; a fresh
 * inflation needs a fresh bind.
 */
public final class ActivityCustomScalpAllBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Unlike the other fields it is not found by id but cast from the
   * view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only nullable field. bind fetches it without a null check, so it is null when the layout
   * has no view with that id, and callers must check it before use.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final TextureView cameraView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ConstraintLayout constraintStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckType;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMagnification;

  @NonNull
  public final ImageView ivModel;

  /**
   * Declared as DrawImageViewKt, so the view at iv_show_photo must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DrawImageViewKt ivShowPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvMagnification;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument except barrier.
   */
  private ActivityCustomScalpAllBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier barrier, @NonNull TextureView cameraView, @NonNull View clickView,
      @NonNull ConstraintLayout constraintStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckType, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivMagnification, @NonNull ImageView ivModel,
      @NonNull DrawImageViewKt ivShowPhoto, @NonNull ImageView ivTakePhoto,
      @NonNull LinearLayout linearLayout, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull Toolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvMagnification,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cameraView = cameraView;
    this.clickView = clickView;
    this.constraintStart = constraintStart;
    this.ivBack = ivBack;
    this.ivCheckType = ivCheckType;
    this.ivEmpty = ivEmpty;
    this.ivMagnification = ivMagnification;
    this.ivModel = ivModel;
    this.ivShowPhoto = ivShowPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.linearLayout = linearLayout;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvMagnification = tvMagnification;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScalpAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; use the
    // three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScalpAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the call returns the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.activity_custom_scalp_all, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing it is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScalpAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below with id
    // still holding the id that failed; only a full pass reaches the return.
    missingId: {
      id = R.id.barrier;
      // No null check follows, because barrier is optional and may stay null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.camera_view;
      TextureView cameraView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss. If camera_view and iv_back were
      // both absent, id would still hold R.id.camera_view and only that name would be reported.
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.click_View;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.constraint_start;
      ConstraintLayout constraintStart = ViewBindings.findChildViewById(rootView, id);
      if (constraintStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_type;
      ImageView ivCheckType = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckType == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_magnification;
      ImageView ivMagnification = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnification == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_show_photo;
      DrawImageViewKt ivShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_magnification;
      TextView tvMagnification = ViewBindings.findChildViewById(rootView, id);
      if (tvMagnification == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new ActivityCustomScalpAllBinding((ConstraintLayout) rootView, barrier, cameraView,
          clickView, constraintStart, ivBack, ivCheckType, ivEmpty, ivMagnification, ivModel,
          ivShowPhoto, ivTakePhoto, linearLayout, radioGroup, rb1, rb2, rb3, toolbar, tvDesc,
          tvDesc2, tvMagnification, tvNext, tvTitle);
    }
    // Converts the numeric id held at the break into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a dedicated type, so code guarding a bind call has to
    // catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

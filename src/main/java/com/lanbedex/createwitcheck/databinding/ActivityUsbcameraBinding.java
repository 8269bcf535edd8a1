/*
 * Connects the activity_usbcamera layout to ten typed fields: a FrameLayout, two ImageViews, two
 * LinearLayouts with two SeekBars, a platform Switch, an AndroidX Toolbar and a TextView. Unlike
 * the two activity bindings before it, its root is a RelativeLayout. inflate creates the tree and
 * hands its root to bind. bind resolves each id in order and either builds the instance or throws
 * for the first id it cannot find.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ActivityUsbcameraBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final LinearLayout llayoutBrightness;

  @NonNull
  public final LinearLayout llayoutContrast;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  /**
   * The lookup that fills this is an unchecked generic call, so if the view under switch_rec_voice
   * is not an android.widget.Switch, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch switchRecVoice;

  /**
   * This is the androidx.appcompat Toolbar, so the view under the id toolbar must be of that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNextStep;

  private ActivityUsbcameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraView, @NonNull ImageView ivShow, @NonNull ImageView ivTakePic,
      @NonNull LinearLayout llayoutBrightness, @NonNull LinearLayout llayoutContrast,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull Switch switchRecVoice, @NonNull Toolbar toolbar, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivShow = ivShow;
    this.ivTakePic = ivTakePic;
    this.llayoutBrightness = llayoutBrightness;
    this.llayoutContrast = llayoutContrast;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.switchRecVoice = switchRecVoice;
    this.toolbar = toolbar;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsbcameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbcameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the return value is the new root and not the
    // parent; the branch below adds it by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_usbcamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbcameraBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.camera_view;
      FrameLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.iv_take_pic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.llayout_brightness;
      LinearLayout llayoutBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBrightness == null) {
        break missingId;
      }

      id = R.id.llayout_contrast;
      LinearLayout llayoutContrast = ViewBindings.findChildViewById(rootView, id);
      if (llayoutContrast == null) {
        break missingId;
      }

      // The brightness and contrast controls each need both their LinearLayout and their SeekBar;
      // losing any one of these four views makes bind throw.
      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      SeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.switch_rec_voice;
      Switch switchRecVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchRecVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point; the root must be a RelativeLayout, or this
      // cast throws.
      return new ActivityUsbcameraBinding((RelativeLayout) rootView, cameraView, ivShow, ivTakePic,
          llayoutBrightness, llayoutContrast, seekbarBrightness, seekbarContrast, switchRecVoice,
          toolbar, tvNextStep);
    }
    // Resolves the failing id to its resource name so the exception message identifies the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of one inflated check screen, so callers reach them
 * without lookups or casts. Those views are a camera TextureView, three RecyclerViews, brightness
 * and contrast SeekBars, a photo display view, buttons and labels. inflate loads the layout and
 * passes its root to bind, which resolves the ids in a fixed order and calls the private
 * constructor. Twenty-two of the twenty-four children are required, and a missing one aborts
 * binding with a NullPointerException naming it. buttonAll and tvNext are looked up without a
 * check and may be stored as null, so code using them must test for null first.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.DrawImageViewKt;

/**
 * Immutable once built; each field refers into the single tree given to bind.
 */
public final class ActivityHandScalpCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView afterLeftRv;

  @NonNull
  public final FrameLayout afterLeftRvView;

  @NonNull
  public final LinearLayout afterLeftView;

  @NonNull
  public final RecyclerView afterTopRv;

  @NonNull
  public final FrameLayout allView;

  @NonNull
  public final RecyclerView beforeRv;

  @NonNull
  public final Button btnSubmit;

  /**
   * Nullable, unlike its neighbours: bind stores whatever the lookup returns, so this is null
   * whenever the inflated layout has no view with this id.
   */
  @Nullable
  public final LinearLayout buttonAll;

  @NonNull
  public final TextureView cameraView;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind; callers must cast to
   * use widget-specific methods.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * bind's typed assignment requires the view under this id to be this class or a subclass; any
   * other class throws ClassCastException.
   */
  @NonNull
  public final DrawImageViewKt ivShowPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llayoutBrightness;

  @NonNull
  public final LinearLayout llayoutContrast;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final TextView selectBtn1;

  @NonNull
  public final TextView selectBtn1Line;

  @NonNull
  public final TextView selectBtn2;

  @NonNull
  public final TextView selectBtn2Line;

  @NonNull
  public final TextView tvDetailName;

  /**
   * Same contract as buttonAll: null when the layout lacks this id, and binding still succeeds.
   */
  @Nullable
  public final TextView tvNext;

  private ActivityHandScalpCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView afterLeftRv, @NonNull FrameLayout afterLeftRvView,
      @NonNull LinearLayout afterLeftView, @NonNull RecyclerView afterTopRv,
      @NonNull FrameLayout allView, @NonNull RecyclerView beforeRv, @NonNull Button btnSubmit,
      @Nullable LinearLayout buttonAll, @NonNull TextureView cameraView, @NonNull View clickView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull DrawImageViewKt ivShowPhoto,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout llayoutBrightness,
      @NonNull LinearLayout llayoutContrast, @NonNull SeekBar seekbarBrightness,
      @NonNull SeekBar seekbarContrast, @NonNull TextView selectBtn1,
      @NonNull TextView selectBtn1Line, @NonNull TextView selectBtn2,
      @NonNull TextView selectBtn2Line, @NonNull TextView tvDetailName, @Nullable TextView tvNext) {
    this.rootView = rootView;
    this.afterLeftRv = afterLeftRv;
    this.afterLeftRvView = afterLeftRvView;
    this.afterLeftView = afterLeftView;
    this.afterTopRv = afterTopRv;
    this.allView = allView;
    this.beforeRv = beforeRv;
    this.btnSubmit = btnSubmit;
    this.buttonAll = buttonAll;
    this.cameraView = cameraView;
    this.clickView = clickView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivShowPhoto = ivShowPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.llayoutBrightness = llayoutBrightness;
    this.llayoutContrast = llayoutContrast;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.selectBtn1 = selectBtn1;
    this.selectBtn1Line = selectBtn1Line;
    this.selectBtn2 = selectBtn2;
    this.selectBtn2Line = selectBtn2Line;
    this.tvDetailName = tvDetailName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityHandScalpCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * below throws NullPointerException.
   */
  @NonNull
  public static ActivityHandScalpCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params fit that container, but attachToRoot is false so inflate
    // returns the layout root itself; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_hand_scalp_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure here leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Walks the ids in field order. Each result goes into a typed local, so a view of the wrong
   * class throws ClassCastException before the missing-id check.
   */
  @NonNull
  public static ActivityHandScalpCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block as a single exit: any required lookup that returns null breaks here, with id
    // naming the failure, and control drops to the exception below.
    missingId: {
      // Because id is reassigned before every lookup, the reported id is the first missing one in
      // this order; if both after_left_rv and tv_detail_name were absent, only after_left_rv is
      // named.
      id = R.id.after_left_rv;
      RecyclerView afterLeftRv = ViewBindings.findChildViewById(rootView, id);
      if (afterLeftRv == null) {
        break missingId;
      }

      id = R.id.after_left_rv_view;
      FrameLayout afterLeftRvView = ViewBindings.findChildViewById(rootView, id);
      if (afterLeftRvView == null) {
        break missingId;
      }

      id = R.id.after_left_view;
      LinearLayout afterLeftView = ViewBindings.findChildViewById(rootView, id);
      if (afterLeftView == null) {
        break missingId;
      }

      id = R.id.after_top_rv;
      RecyclerView afterTopRv = ViewBindings.findChildViewById(rootView, id);
      if (afterTopRv == null) {
        break missingId;
      }

      id = R.id.all_view;
      FrameLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.before_rv;
      RecyclerView beforeRv = ViewBindings.findChildViewById(rootView, id);
      if (beforeRv == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No null check follows this lookup, so an absent view leaves buttonAll null and binding
      // continues instead of breaking out.
      id = R.id.button_all;
      LinearLayout buttonAll = ViewBindings.findChildViewById(rootView, id);

      // The next assignment overwrites id, so a later failure can never report button_all even
      // though it was looked up earlier.
      id = R.id.camera_view;
      TextureView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.click_View;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_show_photo;
      // Must resolve to the app's own widget class; a plain ImageView under this id fails the
      // typed assignment.
      DrawImageViewKt ivShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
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

      id = R.id.select_btn1;
      TextView selectBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn1 == null) {
        break missingId;
      }

      id = R.id.select_btn1_line;
      TextView selectBtn1Line = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn1Line == null) {
        break missingId;
      }

      id = R.id.select_btn2;
      TextView selectBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn2 == null) {
        break missingId;
      }

      id = R.id.select_btn2_line;
      TextView selectBtn2Line = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn2Line == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      // Last lookup, also unchecked; nothing after it can break, so a missing tv_next leaves
      // tvNext null and the constructor still runs.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);

      // Reached once all twenty-two required views were found; the root is cast to LinearLayout
      // only at this point.
      return new ActivityHandScalpCheckBinding((LinearLayout) rootView, afterLeftRv,
          afterLeftRvView, afterLeftView, afterTopRv, allView, beforeRv, btnSubmit, buttonAll,
          cameraView, clickView, ivBack, ivEmpty, ivShowPhoto, ivTakePhoto, llayoutBrightness,
          llayoutContrast, seekbarBrightness, seekbarContrast, selectBtn1, selectBtn1Line,
          selectBtn2, selectBtn2Line, tvDetailName, tvNext);
    }
    // Resolves the failing numeric id to its full resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

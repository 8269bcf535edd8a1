/*
 * Holds typed references to the views of the activity_scalp_all layout so callers can reach each
 * one without their own findViewById calls. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated view to bind. Both paths end in bind, which
 * looks up every required ID under the root, casts each result to its field type and hands them
 * all to the private constructor. If an ID is absent, bind stops at the first one in its lookup
 * order and throws a NullPointerException naming that ID. After construction no field reference
 * ever changes.
 */
package com.lanbedex.createwitcheck.databinding;

import ChirdSdk.StreamView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.DrawImageView;

/**
 * Implements ViewBinding, whose only member used here is getRoot. Instances come only from the
 * static factories because the constructor is private. Most view kinds appear as numbered
 * families, one field per layout ID, for example imgCheck through imgCheck6 or llCheck1 through
 * llCheck6.
 */
public final class ActivityScalpAllBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. It is typed as
   * LinearLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ChirdSdk's StreamView rather than a framework widget. The element with ID camera_view
   * must be that class or a subclass, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final StreamView cameraView;

  /**
   * First of the imgCheck family. Fields imgCheck and imgCheck2 through imgCheck6 map to IDs
   * img_check and img_check2 through img_check6, and each must be an ImageView.
   */
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCheck2;

  @NonNull
  public final ImageView imgCheck3;

  @NonNull
  public final ImageView imgCheck4;

  @NonNull
  public final ImageView imgCheck5;

  @NonNull
  public final ImageView imgCheck6;

  /**
   * ivBack through ivBack6 follow the same pattern, from IDs iv_back to iv_back6. If any of them
   * is missing, bind fails before later families are even searched.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivBack3;

  @NonNull
  public final ImageView ivBack4;

  @NonNull
  public final ImageView ivBack5;

  @NonNull
  public final ImageView ivBack6;

  /**
   * Unlike its neighbours, ivEmpty has no numbered siblings and maps to iv_empty alone.
   */
  @NonNull
  public final ImageView ivEmpty;

  /**
   * The ivModel family, from IDs iv_model through iv_model6.
   */
  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivModel2;

  @NonNull
  public final ImageView ivModel3;

  @NonNull
  public final ImageView ivModel4;

  @NonNull
  public final ImageView ivModel5;

  @NonNull
  public final ImageView ivModel6;

  /**
   * The ivShowPhoto family, from iv_show_photo to iv_show_photo6. Five members are plain
   * ImageView, while the fourth has a different type.
   */
  @NonNull
  public final ImageView ivShowPhoto;

  @NonNull
  public final ImageView ivShowPhoto2;

  @NonNull
  public final ImageView ivShowPhoto3;

  /**
   * Declared as the app's DrawImageView instead of ImageView, so the element with ID
   * iv_show_photo4 must be that widget. Code using this field can call DrawImageView members
   * without a cast, which the other ivShowPhoto fields do not allow.
   */
  @NonNull
  public final DrawImageView ivShowPhoto4;

  @NonNull
  public final ImageView ivShowPhoto5;

  @NonNull
  public final ImageView ivShowPhoto6;

  /**
   * The ivTakePhoto family, from IDs iv_take_photo through iv_take_photo6.
   */
  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTakePhoto2;

  @NonNull
  public final ImageView ivTakePhoto3;

  @NonNull
  public final ImageView ivTakePhoto4;

  @NonNull
  public final ImageView ivTakePhoto5;

  @NonNull
  public final ImageView ivTakePhoto6;

  /**
   * llCheck1 through llCheck6 are LinearLayouts from ll_check1 to ll_check6. Here numbering starts
   * at 1, unlike the image families, whose first member has no suffix.
   */
  @NonNull
  public final LinearLayout llCheck1;

  @NonNull
  public final LinearLayout llCheck2;

  @NonNull
  public final LinearLayout llCheck3;

  @NonNull
  public final LinearLayout llCheck4;

  @NonNull
  public final LinearLayout llCheck5;

  @NonNull
  public final LinearLayout llCheck6;

  /**
   * llLeft1 to llLeft6 come from ll_left1 to ll_left6 and are also LinearLayouts.
   */
  @NonNull
  public final LinearLayout llLeft1;

  @NonNull
  public final LinearLayout llLeft2;

  @NonNull
  public final LinearLayout llLeft3;

  @NonNull
  public final LinearLayout llLeft4;

  @NonNull
  public final LinearLayout llLeft5;

  @NonNull
  public final LinearLayout llLeft6;

  /**
   * Two containers from llayout_brightness and llayout_contrast. They match the seek bars further
   * down by name only, and the binding sets up no link between them.
   */
  @NonNull
  public final LinearLayout llayoutBrightness;

  @NonNull
  public final LinearLayout llayoutContrast;

  /**
   * rb1, rb2 and rb3 map to IDs of the same spelling. IDs with an underscore lose it in the field
   * name, so rb2_1 becomes rb21 and rb6_3 becomes rb63. In declaration and lookup order, rb3 falls
   * between rb23 and rb31. There is no rb4, rb5, rb6 or any rb1_N.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  /**
   * rb21, rb22 and rb23 come from rb2_1, rb2_2 and rb2_3. The same scheme gives rb31–rb33,
   * rb41–rb43, rb51–rb53 and rb61–rb63.
   */
  @NonNull
  public final RadioButton rb21;

  @NonNull
  public final RadioButton rb22;

  @NonNull
  public final RadioButton rb23;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb31;

  @NonNull
  public final RadioButton rb32;

  @NonNull
  public final RadioButton rb33;

  @NonNull
  public final RadioButton rb41;

  @NonNull
  public final RadioButton rb42;

  @NonNull
  public final RadioButton rb43;

  @NonNull
  public final RadioButton rb51;

  @NonNull
  public final RadioButton rb52;

  @NonNull
  public final RadioButton rb53;

  @NonNull
  public final RadioButton rb61;

  @NonNull
  public final RadioButton rb62;

  @NonNull
  public final RadioButton rb63;

  /**
   * rlCheck1 through rlCheck6 are RelativeLayouts from rl_check1 to rl_check6. If the layout
   * switched one of these to another container class, bind would throw ClassCastException rather
   * than the missing-view NullPointerException.
   */
  @NonNull
  public final RelativeLayout rlCheck1;

  @NonNull
  public final RelativeLayout rlCheck2;

  @NonNull
  public final RelativeLayout rlCheck3;

  @NonNull
  public final RelativeLayout rlCheck4;

  @NonNull
  public final RelativeLayout rlCheck5;

  @NonNull
  public final RelativeLayout rlCheck6;

  /**
   * seekbarBrightness and seekbarContrast come from seekbar_brightness and seekbar_contrast. The
   * binding only holds them and attaches no listeners.
   */
  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  /**
   * The tvDetailName family, from tv_detail_name to tv_detail_name6.
   */
  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailName2;

  @NonNull
  public final TextView tvDetailName3;

  @NonNull
  public final TextView tvDetailName4;

  @NonNull
  public final TextView tvDetailName5;

  @NonNull
  public final TextView tvDetailName6;

  /**
   * The tvNext family, from tv_next to tv_next6.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvNext3;

  @NonNull
  public final TextView tvNext4;

  @NonNull
  public final TextView tvNext5;

  @NonNull
  public final TextView tvNext6;

  /**
   * A single TextView from tv_show, distinct from the tvShowCheck and tvShowDesc IDs.
   */
  @NonNull
  public final TextView tvShow;

  /**
   * The tvShowCheck family, from tv_show_check through tv_show_check6.
   */
  @NonNull
  public final TextView tvShowCheck;

  @NonNull
  public final TextView tvShowCheck2;

  @NonNull
  public final TextView tvShowCheck3;

  @NonNull
  public final TextView tvShowCheck4;

  @NonNull
  public final TextView tvShowCheck5;

  @NonNull
  public final TextView tvShowCheck6;

  /**
   * Only two members, tvShowDesc and tvShowDesc2, from tv_show_desc and tv_show_desc2.
   */
  @NonNull
  public final TextView tvShowDesc;

  @NonNull
  public final TextView tvShowDesc2;

  /**
   * Typed as plain View because bind looks up view_type and view_type2 without any cast, so these
   * elements may be any view class.
   */
  @NonNull
  public final View viewType;

  @NonNull
  public final View viewType2;

  /**
   * Private so that instances exist only after bind has found every view. Parameters arrive in
   * field order, and bind's call must match that order exactly. Many adjacent parameters share a
   * type, so a swapped pair would still compile but would point fields at the wrong views.
   */
  private ActivityScalpAllBinding(@NonNull LinearLayout rootView, @NonNull StreamView cameraView,
      @NonNull ImageView imgCheck, @NonNull ImageView imgCheck2, @NonNull ImageView imgCheck3,
      @NonNull ImageView imgCheck4, @NonNull ImageView imgCheck5, @NonNull ImageView imgCheck6,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivBack3,
      @NonNull ImageView ivBack4, @NonNull ImageView ivBack5, @NonNull ImageView ivBack6,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivModel, @NonNull ImageView ivModel2,
      @NonNull ImageView ivModel3, @NonNull ImageView ivModel4, @NonNull ImageView ivModel5,
      @NonNull ImageView ivModel6, @NonNull ImageView ivShowPhoto, @NonNull ImageView ivShowPhoto2,
      @NonNull ImageView ivShowPhoto3, @NonNull DrawImageView ivShowPhoto4,
      @NonNull ImageView ivShowPhoto5, @NonNull ImageView ivShowPhoto6,
      @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTakePhoto2,
      @NonNull ImageView ivTakePhoto3, @NonNull ImageView ivTakePhoto4,
      @NonNull ImageView ivTakePhoto5, @NonNull ImageView ivTakePhoto6,
      @NonNull LinearLayout llCheck1, @NonNull LinearLayout llCheck2,
      @NonNull LinearLayout llCheck3, @NonNull LinearLayout llCheck4,
      @NonNull LinearLayout llCheck5, @NonNull LinearLayout llCheck6,
      @NonNull LinearLayout llLeft1, @NonNull LinearLayout llLeft2, @NonNull LinearLayout llLeft3,
      @NonNull LinearLayout llLeft4, @NonNull LinearLayout llLeft5, @NonNull LinearLayout llLeft6,
      @NonNull LinearLayout llayoutBrightness, @NonNull LinearLayout llayoutContrast,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb21,
      @NonNull RadioButton rb22, @NonNull RadioButton rb23, @NonNull RadioButton rb3,
      @NonNull RadioButton rb31, @NonNull RadioButton rb32, @NonNull RadioButton rb33,
      @NonNull RadioButton rb41, @NonNull RadioButton rb42, @NonNull RadioButton rb43,
      @NonNull RadioButton rb51, @NonNull RadioButton rb52, @NonNull RadioButton rb53,
      @NonNull RadioButton rb61, @NonNull RadioButton rb62, @NonNull RadioButton rb63,
      @NonNull RelativeLayout rlCheck1, @NonNull RelativeLayout rlCheck2,
      @NonNull RelativeLayout rlCheck3, @NonNull RelativeLayout rlCheck4,
      @NonNull RelativeLayout rlCheck5, @NonNull RelativeLayout rlCheck6,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailName2,
      @NonNull TextView tvDetailName3, @NonNull TextView tvDetailName4,
      @NonNull TextView tvDetailName5, @NonNull TextView tvDetailName6, @NonNull TextView tvNext,
      @NonNull TextView tvNext2, @NonNull TextView tvNext3, @NonNull TextView tvNext4,
      @NonNull TextView tvNext5, @NonNull TextView tvNext6, @NonNull TextView tvShow,
      @NonNull TextView tvShowCheck, @NonNull TextView tvShowCheck2,
      @NonNull TextView tvShowCheck3, @NonNull TextView tvShowCheck4,
      @NonNull TextView tvShowCheck5, @NonNull TextView tvShowCheck6, @NonNull TextView tvShowDesc,
      @NonNull TextView tvShowDesc2, @NonNull View viewType, @NonNull View viewType2) {
    // Each parameter is stored in the final field of the same name. Only references are assigned,
    // so the fields point at the live views inside the inflated hierarchy.
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imgCheck = imgCheck;
    this.imgCheck2 = imgCheck2;
    this.imgCheck3 = imgCheck3;
    this.imgCheck4 = imgCheck4;
    this.imgCheck5 = imgCheck5;
    this.imgCheck6 = imgCheck6;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivBack3 = ivBack3;
    this.ivBack4 = ivBack4;
    this.ivBack5 = ivBack5;
    this.ivBack6 = ivBack6;
    this.ivEmpty = ivEmpty;
    this.ivModel = ivModel;
    this.ivModel2 = ivModel2;
    this.ivModel3 = ivModel3;
    this.ivModel4 = ivModel4;
    this.ivModel5 = ivModel5;
    this.ivModel6 = ivModel6;
    this.ivShowPhoto = ivShowPhoto;
    this.ivShowPhoto2 = ivShowPhoto2;
    this.ivShowPhoto3 = ivShowPhoto3;
    this.ivShowPhoto4 = ivShowPhoto4;
    this.ivShowPhoto5 = ivShowPhoto5;
    this.ivShowPhoto6 = ivShowPhoto6;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTakePhoto2 = ivTakePhoto2;
    this.ivTakePhoto3 = ivTakePhoto3;
    this.ivTakePhoto4 = ivTakePhoto4;
    this.ivTakePhoto5 = ivTakePhoto5;
    this.ivTakePhoto6 = ivTakePhoto6;
    this.llCheck1 = llCheck1;
    this.llCheck2 = llCheck2;
    this.llCheck3 = llCheck3;
    this.llCheck4 = llCheck4;
    this.llCheck5 = llCheck5;
    this.llCheck6 = llCheck6;
    this.llLeft1 = llLeft1;
    this.llLeft2 = llLeft2;
    this.llLeft3 = llLeft3;
    this.llLeft4 = llLeft4;
    this.llLeft5 = llLeft5;
    this.llLeft6 = llLeft6;
    this.llayoutBrightness = llayoutBrightness;
    this.llayoutContrast = llayoutContrast;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb21 = rb21;
    this.rb22 = rb22;
    this.rb23 = rb23;
    this.rb3 = rb3;
    this.rb31 = rb31;
    this.rb32 = rb32;
    this.rb33 = rb33;
    this.rb41 = rb41;
    this.rb42 = rb42;
    this.rb43 = rb43;
    this.rb51 = rb51;
    this.rb52 = rb52;
    this.rb53 = rb53;
    this.rb61 = rb61;
    this.rb62 = rb62;
    this.rb63 = rb63;
    this.rlCheck1 = rlCheck1;
    this.rlCheck2 = rlCheck2;
    this.rlCheck3 = rlCheck3;
    this.rlCheck4 = rlCheck4;
    this.rlCheck5 = rlCheck5;
    this.rlCheck6 = rlCheck6;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.tvDetailName = tvDetailName;
    this.tvDetailName2 = tvDetailName2;
    this.tvDetailName3 = tvDetailName3;
    this.tvDetailName4 = tvDetailName4;
    this.tvDetailName5 = tvDetailName5;
    this.tvDetailName6 = tvDetailName6;
    this.tvNext = tvNext;
    this.tvNext2 = tvNext2;
    this.tvNext3 = tvNext3;
    this.tvNext4 = tvNext4;
    this.tvNext5 = tvNext5;
    this.tvNext6 = tvNext6;
    this.tvShow = tvShow;
    this.tvShowCheck = tvShowCheck;
    this.tvShowCheck2 = tvShowCheck2;
    this.tvShowCheck3 = tvShowCheck3;
    this.tvShowCheck4 = tvShowCheck4;
    this.tvShowCheck5 = tvShowCheck5;
    this.tvShowCheck6 = tvShowCheck6;
    this.tvShowDesc = tvShowDesc;
    this.tvShowDesc2 = tvShowDesc2;
    this.viewType = viewType;
    this.viewType2 = viewType2;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the inflated root gets no layout params from a
   * parent container.
   */
  @NonNull
  public static ActivityScalpAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is then called
   * directly. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityScalpAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asked for it. The
    // inflater therefore returns the layout's own root rather than the parent, and a given parent
    // still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_scalp_all, parent, false);
    // Attachment is done here by hand instead, which keeps the view passed to bind the layout root
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same missing-view checks apply to freshly inflated
    // and externally supplied views.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, but it must be a LinearLayout with every required ID in its
   * subtree. findViewById searches the view itself and its descendants.
   */
  @NonNull
  public static ActivityScalpAllBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Every lookup sits inside this labeled block. A null result breaks out to the error code
    // below it, while success through all lookups reaches the return inside it. The code after the
    // block therefore runs only on failure.
    missingId: {
      // id is set before each findViewById rather than passed inline, which lets the error message
      // name the failing ID. For example, if ll_check3 is absent, id equals R.id.ll_check3 at the
      // break and the message names ll_check3.
      id = R.id.camera_view;
      // The cast happens before the null check. A null result casts without error, but a view of
      // the wrong class under this ID throws ClassCastException here instead of the missing-view
      // error.
      StreamView cameraView = (StreamView) rootView.findViewById(id);
      if (cameraView == null) {
        // Order matters only for reporting. With two IDs missing, the one checked first in this
        // sequence is the one named in the exception.
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_check2;
      ImageView imgCheck2 = (ImageView) rootView.findViewById(id);
      if (imgCheck2 == null) {
        break missingId;
      }

      id = R.id.img_check3;
      ImageView imgCheck3 = (ImageView) rootView.findViewById(id);
      if (imgCheck3 == null) {
        break missingId;
      }

      id = R.id.img_check4;
      ImageView imgCheck4 = (ImageView) rootView.findViewById(id);
      if (imgCheck4 == null) {
        break missingId;
      }

      id = R.id.img_check5;
      ImageView imgCheck5 = (ImageView) rootView.findViewById(id);
      if (imgCheck5 == null) {
        break missingId;
      }

      id = R.id.img_check6;
      ImageView imgCheck6 = (ImageView) rootView.findViewById(id);
      if (imgCheck6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = (ImageView) rootView.findViewById(id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_back3;
      ImageView ivBack3 = (ImageView) rootView.findViewById(id);
      if (ivBack3 == null) {
        break missingId;
      }

      id = R.id.iv_back4;
      ImageView ivBack4 = (ImageView) rootView.findViewById(id);
      if (ivBack4 == null) {
        break missingId;
      }

      id = R.id.iv_back5;
      ImageView ivBack5 = (ImageView) rootView.findViewById(id);
      if (ivBack5 == null) {
        break missingId;
      }

      id = R.id.iv_back6;
      ImageView ivBack6 = (ImageView) rootView.findViewById(id);
      if (ivBack6 == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = (ImageView) rootView.findViewById(id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_model2;
      ImageView ivModel2 = (ImageView) rootView.findViewById(id);
      if (ivModel2 == null) {
        break missingId;
      }

      id = R.id.iv_model3;
      ImageView ivModel3 = (ImageView) rootView.findViewById(id);
      if (ivModel3 == null) {
        break missingId;
      }

      id = R.id.iv_model4;
      ImageView ivModel4 = (ImageView) rootView.findViewById(id);
      if (ivModel4 == null) {
        break missingId;
      }

      id = R.id.iv_model5;
      ImageView ivModel5 = (ImageView) rootView.findViewById(id);
      if (ivModel5 == null) {
        break missingId;
      }

      id = R.id.iv_model6;
      ImageView ivModel6 = (ImageView) rootView.findViewById(id);
      if (ivModel6 == null) {
        break missingId;
      }

      id = R.id.iv_show_photo;
      ImageView ivShowPhoto = (ImageView) rootView.findViewById(id);
      if (ivShowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_show_photo2;
      ImageView ivShowPhoto2 = (ImageView) rootView.findViewById(id);
      if (ivShowPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_show_photo3;
      ImageView ivShowPhoto3 = (ImageView) rootView.findViewById(id);
      if (ivShowPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_show_photo4;
      // The only lookup that casts to DrawImageView, matching the field type declared above.
      DrawImageView ivShowPhoto4 = (DrawImageView) rootView.findViewById(id);
      if (ivShowPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_show_photo5;
      ImageView ivShowPhoto5 = (ImageView) rootView.findViewById(id);
      if (ivShowPhoto5 == null) {
        break missingId;
      }

      id = R.id.iv_show_photo6;
      ImageView ivShowPhoto6 = (ImageView) rootView.findViewById(id);
      if (ivShowPhoto6 == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo2;
      ImageView ivTakePhoto2 = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_take_photo3;
      ImageView ivTakePhoto3 = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_take_photo4;
      ImageView ivTakePhoto4 = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_take_photo5;
      ImageView ivTakePhoto5 = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto5 == null) {
        break missingId;
      }

      id = R.id.iv_take_photo6;
      ImageView ivTakePhoto6 = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto6 == null) {
        break missingId;
      }

      id = R.id.ll_check1;
      LinearLayout llCheck1 = (LinearLayout) rootView.findViewById(id);
      if (llCheck1 == null) {
        break missingId;
      }

      id = R.id.ll_check2;
      LinearLayout llCheck2 = (LinearLayout) rootView.findViewById(id);
      if (llCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_check3;
      LinearLayout llCheck3 = (LinearLayout) rootView.findViewById(id);
      if (llCheck3 == null) {
        break missingId;
      }

      id = R.id.ll_check4;
      LinearLayout llCheck4 = (LinearLayout) rootView.findViewById(id);
      if (llCheck4 == null) {
        break missingId;
      }

      id = R.id.ll_check5;
      LinearLayout llCheck5 = (LinearLayout) rootView.findViewById(id);
      if (llCheck5 == null) {
        break missingId;
      }

      id = R.id.ll_check6;
      LinearLayout llCheck6 = (LinearLayout) rootView.findViewById(id);
      if (llCheck6 == null) {
        break missingId;
      }

      id = R.id.ll_left1;
      LinearLayout llLeft1 = (LinearLayout) rootView.findViewById(id);
      if (llLeft1 == null) {
        break missingId;
      }

      id = R.id.ll_left2;
      LinearLayout llLeft2 = (LinearLayout) rootView.findViewById(id);
      if (llLeft2 == null) {
        break missingId;
      }

      id = R.id.ll_left3;
      LinearLayout llLeft3 = (LinearLayout) rootView.findViewById(id);
      if (llLeft3 == null) {
        break missingId;
      }

      id = R.id.ll_left4;
      LinearLayout llLeft4 = (LinearLayout) rootView.findViewById(id);
      if (llLeft4 == null) {
        break missingId;
      }

      id = R.id.ll_left5;
      LinearLayout llLeft5 = (LinearLayout) rootView.findViewById(id);
      if (llLeft5 == null) {
        break missingId;
      }

      id = R.id.ll_left6;
      LinearLayout llLeft6 = (LinearLayout) rootView.findViewById(id);
      if (llLeft6 == null) {
        break missingId;
      }

      id = R.id.llayout_brightness;
      LinearLayout llayoutBrightness = (LinearLayout) rootView.findViewById(id);
      if (llayoutBrightness == null) {
        break missingId;
      }

      id = R.id.llayout_contrast;
      LinearLayout llayoutContrast = (LinearLayout) rootView.findViewById(id);
      if (llayoutContrast == null) {
        break missingId;
      }

      // The single-digit radio IDs have no underscore, so the ID and field names match directly.
      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      // The ID keeps its underscore (rb2_1) while the local and the field drop it (rb21).
      id = R.id.rb2_1;
      RadioButton rb21 = (RadioButton) rootView.findViewById(id);
      if (rb21 == null) {
        break missingId;
      }

      id = R.id.rb2_2;
      RadioButton rb22 = (RadioButton) rootView.findViewById(id);
      if (rb22 == null) {
        break missingId;
      }

      id = R.id.rb2_3;
      RadioButton rb23 = (RadioButton) rootView.findViewById(id);
      if (rb23 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = (RadioButton) rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb3_1;
      RadioButton rb31 = (RadioButton) rootView.findViewById(id);
      if (rb31 == null) {
        break missingId;
      }

      id = R.id.rb3_2;
      RadioButton rb32 = (RadioButton) rootView.findViewById(id);
      if (rb32 == null) {
        break missingId;
      }

      id = R.id.rb3_3;
      RadioButton rb33 = (RadioButton) rootView.findViewById(id);
      if (rb33 == null) {
        break missingId;
      }

      id = R.id.rb4_1;
      RadioButton rb41 = (RadioButton) rootView.findViewById(id);
      if (rb41 == null) {
        break missingId;
      }

      id = R.id.rb4_2;
      RadioButton rb42 = (RadioButton) rootView.findViewById(id);
      if (rb42 == null) {
        break missingId;
      }

      id = R.id.rb4_3;
      RadioButton rb43 = (RadioButton) rootView.findViewById(id);
      if (rb43 == null) {
        break missingId;
      }

      id = R.id.rb5_1;
      RadioButton rb51 = (RadioButton) rootView.findViewById(id);
      if (rb51 == null) {
        break missingId;
      }

      id = R.id.rb5_2;
      RadioButton rb52 = (RadioButton) rootView.findViewById(id);
      if (rb52 == null) {
        break missingId;
      }

      id = R.id.rb5_3;
      RadioButton rb53 = (RadioButton) rootView.findViewById(id);
      if (rb53 == null) {
        break missingId;
      }

      id = R.id.rb6_1;
      RadioButton rb61 = (RadioButton) rootView.findViewById(id);
      if (rb61 == null) {
        break missingId;
      }

      id = R.id.rb6_2;
      RadioButton rb62 = (RadioButton) rootView.findViewById(id);
      if (rb62 == null) {
        break missingId;
      }

      id = R.id.rb6_3;
      RadioButton rb63 = (RadioButton) rootView.findViewById(id);
      if (rb63 == null) {
        break missingId;
      }

      id = R.id.rl_check1;
      RelativeLayout rlCheck1 = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck1 == null) {
        break missingId;
      }

      id = R.id.rl_check2;
      RelativeLayout rlCheck2 = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck2 == null) {
        break missingId;
      }

      id = R.id.rl_check3;
      RelativeLayout rlCheck3 = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck3 == null) {
        break missingId;
      }

      id = R.id.rl_check4;
      RelativeLayout rlCheck4 = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck4 == null) {
        break missingId;
      }

      id = R.id.rl_check5;
      RelativeLayout rlCheck5 = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck5 == null) {
        break missingId;
      }

      id = R.id.rl_check6;
      RelativeLayout rlCheck6 = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck6 == null) {
        break missingId;
      }

      // Seek bars are checked after the RelativeLayouts and before the TextViews, so a missing
      // seek bar is reported only when every earlier ID resolved.
      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = (SeekBar) rootView.findViewById(id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      SeekBar seekbarContrast = (SeekBar) rootView.findViewById(id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = (TextView) rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_name2;
      TextView tvDetailName2 = (TextView) rootView.findViewById(id);
      if (tvDetailName2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_name3;
      TextView tvDetailName3 = (TextView) rootView.findViewById(id);
      if (tvDetailName3 == null) {
        break missingId;
      }

      id = R.id.tv_detail_name4;
      TextView tvDetailName4 = (TextView) rootView.findViewById(id);
      if (tvDetailName4 == null) {
        break missingId;
      }

      id = R.id.tv_detail_name5;
      TextView tvDetailName5 = (TextView) rootView.findViewById(id);
      if (tvDetailName5 == null) {
        break missingId;
      }

      id = R.id.tv_detail_name6;
      TextView tvDetailName6 = (TextView) rootView.findViewById(id);
      if (tvDetailName6 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView tvNext2 = (TextView) rootView.findViewById(id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_next3;
      TextView tvNext3 = (TextView) rootView.findViewById(id);
      if (tvNext3 == null) {
        break missingId;
      }

      id = R.id.tv_next4;
      TextView tvNext4 = (TextView) rootView.findViewById(id);
      if (tvNext4 == null) {
        break missingId;
      }

      id = R.id.tv_next5;
      TextView tvNext5 = (TextView) rootView.findViewById(id);
      if (tvNext5 == null) {
        break missingId;
      }

      id = R.id.tv_next6;
      TextView tvNext6 = (TextView) rootView.findViewById(id);
      if (tvNext6 == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = (TextView) rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_check;
      TextView tvShowCheck = (TextView) rootView.findViewById(id);
      if (tvShowCheck == null) {
        break missingId;
      }

      id = R.id.tv_show_check2;
      TextView tvShowCheck2 = (TextView) rootView.findViewById(id);
      if (tvShowCheck2 == null) {
        break missingId;
      }

      id = R.id.tv_show_check3;
      TextView tvShowCheck3 = (TextView) rootView.findViewById(id);
      if (tvShowCheck3 == null) {
        break missingId;
      }

      id = R.id.tv_show_check4;
      TextView tvShowCheck4 = (TextView) rootView.findViewById(id);
      if (tvShowCheck4 == null) {
        break missingId;
      }

      id = R.id.tv_show_check5;
      TextView tvShowCheck5 = (TextView) rootView.findViewById(id);
      if (tvShowCheck5 == null) {
        break missingId;
      }

      id = R.id.tv_show_check6;
      TextView tvShowCheck6 = (TextView) rootView.findViewById(id);
      if (tvShowCheck6 == null) {
        break missingId;
      }

      id = R.id.tv_show_desc;
      TextView tvShowDesc = (TextView) rootView.findViewById(id);
      if (tvShowDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_desc2;
      TextView tvShowDesc2 = (TextView) rootView.findViewById(id);
      if (tvShowDesc2 == null) {
        break missingId;
      }

      // No cast here, so any view class with ID view_type passes; only absence fails.
      id = R.id.view_type;
      View viewType = rootView.findViewById(id);
      if (viewType == null) {
        break missingId;
      }

      // The last required lookup; getting past it means every ID resolved.
      id = R.id.view_type2;
      View viewType2 = rootView.findViewById(id);
      if (viewType2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child lookup succeeded. A
      // root that is not a LinearLayout but holds all the IDs fails here with ClassCastException.
      return new ActivityScalpAllBinding((LinearLayout) rootView, cameraView, imgCheck, imgCheck2,
          imgCheck3, imgCheck4, imgCheck5, imgCheck6, ivBack, ivBack2, ivBack3, ivBack4, ivBack5,
          ivBack6, ivEmpty, ivModel, ivModel2, ivModel3, ivModel4, ivModel5, ivModel6, ivShowPhoto,
          ivShowPhoto2, ivShowPhoto3, ivShowPhoto4, ivShowPhoto5, ivShowPhoto6, ivTakePhoto,
          ivTakePhoto2, ivTakePhoto3, ivTakePhoto4, ivTakePhoto5, ivTakePhoto6, llCheck1, llCheck2,
          llCheck3, llCheck4, llCheck5, llCheck6, llLeft1, llLeft2, llLeft3, llLeft4, llLeft5,
          llLeft6, llayoutBrightness, llayoutContrast, rb1, rb2, rb21, rb22, rb23, rb3, rb31, rb32,
          rb33, rb41, rb42, rb43, rb51, rb52, rb53, rb61, rb62, rb63, rlCheck1, rlCheck2, rlCheck3,
          rlCheck4, rlCheck5, rlCheck6, seekbarBrightness, seekbarContrast, tvDetailName,
          tvDetailName2, tvDetailName3, tvDetailName4, tvDetailName5, tvDetailName6, tvNext,
          tvNext2, tvNext3, tvNext4, tvNext5, tvNext6, tvShow, tvShowCheck, tvShowCheck2,
          tvShowCheck3, tvShowCheck4, tvShowCheck5, tvShowCheck6, tvShowDesc, tvShowDesc2, viewType,
          viewType2);
    }
    // Reached only via a break. getResourceName turns the numeric ID into its full resource name
    // (package, type and entry) for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

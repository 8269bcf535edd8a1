/*
 * Binds one grid_list_item_view layout, a ConstraintLayout root holding twenty-four child views,
 * to final fields. The fields are eleven TextViews, three ImageViews, six LinearLayouts, one
 * RelativeLayout and three plain Views. bind resolves all twenty-four in alphabetical field order
 * and passes them with the root to the private constructor, which only stores them. Both inflate
 * overloads funnel into bind. A missing child stops binding with a NullPointerException that names
 * the first absent id.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class GridListItemViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot. The cast in bind means the layout's root must be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the lookup; the same holds for
   * line and line1.
   */
  @NonNull
  public final View ageLine;

  @NonNull
  public final TextView ageTv;

  /**
   * bottomBtn1 and bottomBtn2 are declared as TextView. A TextView subclass in the layout still
   * binds, while any other class throws ClassCastException in bind.
   */
  @NonNull
  public final TextView bottomBtn1;

  @NonNull
  public final TextView bottomBtn2;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * msgView1 through msgView4 are four separate fields, each looked up on its own, so the absence
   * of any one of msg_view1 to msg_view4 aborts the whole bind.
   */
  @NonNull
  public final LinearLayout msgView1;

  @NonNull
  public final LinearLayout msgView2;

  @NonNull
  public final LinearLayout msgView3;

  @NonNull
  public final LinearLayout msgView4;

  @NonNull
  public final TextView oneTime;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView phoneTv;

  /**
   * Declared as ImageView, like copyImg and showPopupImg, so the view under sdv_header must be an
   * ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView sdvHeader;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final ImageView showPopupImg;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView twoTime;

  @NonNull
  public final RelativeLayout userHeadView;

  @NonNull
  public final LinearLayout userMsgView;

  @NonNull
  public final TextView userNum;

  /**
   * Parameter order must match the argument order in bind exactly. Eleven parameters share the
   * TextView type and six share LinearLayout, so swapping two of them would compile and attach
   * fields to the wrong views.
   */
  private GridListItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View ageLine,
      @NonNull TextView ageTv, @NonNull TextView bottomBtn1, @NonNull TextView bottomBtn2,
      @NonNull LinearLayout bottomView, @NonNull ImageView copyImg, @NonNull TextView frequency,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayout msgView1,
      @NonNull LinearLayout msgView2, @NonNull LinearLayout msgView3,
      @NonNull LinearLayout msgView4, @NonNull TextView oneTime, @NonNull TextView personName,
      @NonNull TextView phoneTv, @NonNull ImageView sdvHeader, @NonNull TextView sexTv,
      @NonNull ImageView showPopupImg, @NonNull TextView tvIcon, @NonNull TextView twoTime,
      @NonNull RelativeLayout userHeadView, @NonNull LinearLayout userMsgView,
      @NonNull TextView userNum) {
    this.rootView = rootView;
    this.ageLine = ageLine;
    this.ageTv = ageTv;
    this.bottomBtn1 = bottomBtn1;
    this.bottomBtn2 = bottomBtn2;
    this.bottomView = bottomView;
    this.copyImg = copyImg;
    this.frequency = frequency;
    this.line = line;
    this.line1 = line1;
    this.msgView1 = msgView1;
    this.msgView2 = msgView2;
    this.msgView3 = msgView3;
    this.msgView4 = msgView4;
    this.oneTime = oneTime;
    this.personName = personName;
    this.phoneTv = phoneTv;
    this.sdvHeader = sdvHeader;
    this.sexTv = sexTv;
    this.showPopupImg = showPopupImg;
    this.tvIcon = tvIcon;
    this.twoTime = twoTime;
    this.userHeadView = userHeadView;
    this.userMsgView = userMsgView;
    this.userNum = userNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. The parent only
    // supplies layout params, and a true flag with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.grid_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow alphabetical field order and stop at the first miss. For example, with
    // age_tv missing, age_line is found and id becomes the age_tv id. The break then skips the
    // other twenty-two lookups, and the exception names age_tv.
    missingId: {
      id = R.id.age_line;
      // findChildViewById searches only the descendants of rootView and skips rootView itself. It
      // returns null when rootView is not a ViewGroup, in which case this first step fails and the
      // message names age_line.
      View ageLine = ViewBindings.findChildViewById(rootView, id);
      if (ageLine == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.bottom_btn1;
      TextView bottomBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn1 == null) {
        break missingId;
      }

      id = R.id.bottom_btn2;
      TextView bottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn2 == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.copy_img;
      ImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.msg_view1;
      LinearLayout msgView1 = ViewBindings.findChildViewById(rootView, id);
      if (msgView1 == null) {
        break missingId;
      }

      id = R.id.msg_view2;
      LinearLayout msgView2 = ViewBindings.findChildViewById(rootView, id);
      if (msgView2 == null) {
        break missingId;
      }

      id = R.id.msg_view3;
      LinearLayout msgView3 = ViewBindings.findChildViewById(rootView, id);
      if (msgView3 == null) {
        break missingId;
      }

      id = R.id.msg_view4;
      LinearLayout msgView4 = ViewBindings.findChildViewById(rootView, id);
      if (msgView4 == null) {
        break missingId;
      }

      id = R.id.one_time;
      TextView oneTime = ViewBindings.findChildViewById(rootView, id);
      if (oneTime == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The returned view is cast to ImageView at this assignment, so a view of another class
      // under sdv_header throws ClassCastException here instead of taking the missing-id path.
      id = R.id.sdv_header;
      ImageView sdvHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeader == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.show_popup_img;
      ImageView showPopupImg = ViewBindings.findChildViewById(rootView, id);
      if (showPopupImg == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.two_time;
      TextView twoTime = ViewBindings.findChildViewById(rootView, id);
      if (twoTime == null) {
        break missingId;
      }

      id = R.id.user_head_view;
      RelativeLayout userHeadView = ViewBindings.findChildViewById(rootView, id);
      if (userHeadView == null) {
        break missingId;
      }

      id = R.id.user_msg_view;
      LinearLayout userMsgView = ViewBindings.findChildViewById(rootView, id);
      if (userMsgView == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-four children were found and none of the locals
      // below is null.
      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      // Twenty-five arguments: the root cast to ConstraintLayout, then the twenty-four children in
      // constructor order. A root of another class throws ClassCastException here, after every
      // lookup has already succeeded.
      return new GridListItemViewBinding((ConstraintLayout) rootView, ageLine, ageTv, bottomBtn1,
          bottomBtn2, bottomView, copyImg, frequency, line, line1, msgView1, msgView2, msgView3,
          msgView4, oneTime, personName, phoneTv, sdvHeader, sexTv, showPopupImg, tvIcon, twoTime,
          userHeadView, userMsgView, userNum);
    }
    // Reached only through a break, with id left at the failing step. getResourceName converts it
    // into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

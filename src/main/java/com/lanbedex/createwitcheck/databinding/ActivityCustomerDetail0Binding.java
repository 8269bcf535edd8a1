/*
 * Binds the views of the activity_customer_detail0 layout to typed fields. Both inflate overloads
 * end in bind, and so does a direct call with an existing root. bind looks up each of the fourteen
 * child views by id in a fixed order, and the private constructor only stores them. Every field is
 * required, and the first absent id stops binding with a NullPointerException that names it.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

/**
 * Fields are final and filled once, so a new inflation of the layout needs a new bind.
 */
public final class ActivityCustomerDetail0Binding implements ViewBinding {
  /**
   * Reached through getRoot. It is the view given to bind, cast to LinearLayout, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDailyContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioButton rbTab4;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView sdvHeader;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvIcon;

  /**
   * Private; bind is the only caller and passes it non-null views only.
   */
  private ActivityCustomerDetail0Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDailyContent, @NonNull ImageView ivBack, @NonNull TextView personName,
      @NonNull RadioButton rbTab1, @NonNull RadioButton rbTab2, @NonNull RadioButton rbTab3,
      @NonNull RadioButton rbTab4, @NonNull RadioGroup rgTab, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView sdvHeader, @NonNull TextView tvAddRecord,
      @NonNull TextView tvDetailName, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.flDailyContent = flDailyContent;
    this.ivBack = ivBack;
    this.personName = personName;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rbTab4 = rbTab4;
    this.rgTab = rgTab;
    this.rlDetail = rlDetail;
    this.rlTitle = rlTitle;
    this.sdvHeader = sdvHeader;
    this.tvAddRecord = tvAddRecord;
    this.tvDetailName = tvDetailName;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetail0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetail0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself; parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_customer_detail0, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView is called on null.
      parent.addView(root);
    }
    // Attachment happens first, so a failing bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetail0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss jumps out of this block with id still set to the failing id, and only a complete pass
    // returns a binding.
    missingId: {
      id = R.id.fl_daily_content;
      FrameLayout flDailyContent = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first missing view: with fl_daily_content and iv_back both gone, only
      // fl_daily_content is reported.
      if (flDailyContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rb_tab1;
      RadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      RadioButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rb_tab3;
      RadioButton rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rb_tab4;
      RadioButton rbTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab4 == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdv_header;
      ImageView sdvHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeader == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivityCustomerDetail0Binding((LinearLayout) rootView, flDailyContent, ivBack,
          personName, rbTab1, rbTab2, rbTab3, rbTab4, rgTab, rlDetail, rlTitle, sdvHeader,
          tvAddRecord, tvDetailName, tvIcon);
    }
    // Turns the id left at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as NullPointerException, which callers of bind must catch to handle a
    // bad layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

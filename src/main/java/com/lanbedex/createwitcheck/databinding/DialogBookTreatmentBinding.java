/*
 * Binds the dialog_book_treatment layout: bind looks up each expected child view by id, in a fixed
 * order, and hands the results to the private constructor, which stores them as final fields next
 * to the root ConstraintLayout. Both inflate overloads end in bind, so an instance is only ever
 * produced when every id resolved. Callers then read the public fields directly, and getRoot
 * supplies the view to place in a dialog or parent.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class DialogBookTreatmentBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; its declared type ConstraintLayout comes from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public fields are set once in the constructor and are never null, since bind checks each
   * lookup before constructing.
   */
  @NonNull
  public final TextView bookImmediately;

  @NonNull
  public final EditText countNumEt;

  @NonNull
  public final EditText edtNumberOfTimes;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final ImageView iconAddIv;

  @NonNull
  public final ImageView iconSubstractIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNumberOfTimesAdd;

  @NonNull
  public final ImageView ivNumberOfTimesSub;

  @NonNull
  public final TextView ivNumberOfTimesUnit;

  @NonNull
  public final TextView tvAddShopping;

  @NonNull
  public final TextView tvNumberOf;

  @NonNull
  public final TextView tvNumberOfTimes;

  @NonNull
  public final TextView tvNumberOfUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrintUnit;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTheTotalNumberOf;

  @NonNull
  public final TextView tvTheTotalNumberOfValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to the matching field without checks, because bind has already rejected
   * null lookups. The positional order must stay aligned with that call, since adjacent TextView
   * and EditText parameters would silently accept swapped arguments.
   */
  private DialogBookTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookImmediately, @NonNull EditText countNumEt,
      @NonNull EditText edtNumberOfTimes, @NonNull EditText edtPrice, @NonNull ImageView iconAddIv,
      @NonNull ImageView iconSubstractIv, @NonNull ImageView ivClose,
      @NonNull ImageView ivNumberOfTimesAdd, @NonNull ImageView ivNumberOfTimesSub,
      @NonNull TextView ivNumberOfTimesUnit, @NonNull TextView tvAddShopping,
      @NonNull TextView tvNumberOf, @NonNull TextView tvNumberOfTimes,
      @NonNull TextView tvNumberOfUnit, @NonNull TextView tvPrice, @NonNull TextView tvPrintUnit,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalValue,
      @NonNull TextView tvTheTotalNumberOf, @NonNull TextView tvTheTotalNumberOfValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookImmediately = bookImmediately;
    this.countNumEt = countNumEt;
    this.edtNumberOfTimes = edtNumberOfTimes;
    this.edtPrice = edtPrice;
    this.iconAddIv = iconAddIv;
    this.iconSubstractIv = iconSubstractIv;
    this.ivClose = ivClose;
    this.ivNumberOfTimesAdd = ivNumberOfTimesAdd;
    this.ivNumberOfTimesSub = ivNumberOfTimesSub;
    this.ivNumberOfTimesUnit = ivNumberOfTimesUnit;
    this.tvAddShopping = tvAddShopping;
    this.tvNumberOf = tvNumberOf;
    this.tvNumberOfTimes = tvNumberOfTimes;
    this.tvNumberOfUnit = tvNumberOfUnit;
    this.tvPrice = tvPrice;
    this.tvPrintUnit = tvPrintUnit;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTheTotalNumberOf = tvTheTotalNumberOf;
    this.tvTheTotalNumberOfValue = tvTheTotalNumberOfValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached anywhere and its layout_
   * attributes get no parent params to resolve against.
   */
  @NonNull
  public static DialogBookTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the root pick up layout params suited to
    // parent while its attachment stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_book_treatment, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws, parent is left holding the root view.
    return bind(root);
  }

  /**
   * Walks the ids one at a time and records the current one in id before each lookup. For
   * instance, with iv_close absent the first six lookups succeed, the seventh returns null, and
   * the error names iv_close whatever else is missing after it.
   */
  @NonNull
  public static DialogBookTreatmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this label skips the constructor call and lands on the error code with id
    // unchanged since the failed lookup; reaching the end of the block means return has already
    // happened.
    missingId: {
      id = R.id.book_immediately;
      TextView bookImmediately = ViewBindings.findChildViewById(rootView, id);
      if (bookImmediately == null) {
        break missingId;
      }

      id = R.id.count_num_et;
      EditText countNumEt = ViewBindings.findChildViewById(rootView, id);
      if (countNumEt == null) {
        break missingId;
      }

      id = R.id.edt_number_of_times;
      EditText edtNumberOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberOfTimes == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.icon_add_iv;
      ImageView iconAddIv = ViewBindings.findChildViewById(rootView, id);
      if (iconAddIv == null) {
        break missingId;
      }

      id = R.id.icon_substract_iv;
      ImageView iconSubstractIv = ViewBindings.findChildViewById(rootView, id);
      if (iconSubstractIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_number_of_times_add;
      ImageView ivNumberOfTimesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberOfTimesAdd == null) {
        break missingId;
      }

      id = R.id.iv_number_of_times_sub;
      ImageView ivNumberOfTimesSub = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberOfTimesSub == null) {
        break missingId;
      }

      id = R.id.iv_number_of_times_unit;
      TextView ivNumberOfTimesUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberOfTimesUnit == null) {
        break missingId;
      }

      id = R.id.tv_add_shopping;
      TextView tvAddShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopping == null) {
        break missingId;
      }

      id = R.id.tv_number_of;
      TextView tvNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOf == null) {
        break missingId;
      }

      id = R.id.tv_number_of_times;
      TextView tvNumberOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfTimes == null) {
        break missingId;
      }

      id = R.id.tv_number_of_unit;
      TextView tvNumberOfUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_print_unit;
      TextView tvPrintUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintUnit == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_value;
      TextView tvSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalValue == null) {
        break missingId;
      }

      id = R.id.tv_the_total_number_of;
      TextView tvTheTotalNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (tvTheTotalNumberOf == null) {
        break missingId;
      }

      id = R.id.tv_the_total_number_of_value;
      TextView tvTheTotalNumberOfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTheTotalNumberOfValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so passing a root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view error.
      return new DialogBookTreatmentBinding((ConstraintLayout) rootView, bookImmediately,
          countNumEt, edtNumberOfTimes, edtPrice, iconAddIv, iconSubstractIv, ivClose,
          ivNumberOfTimesAdd, ivNumberOfTimesSub, ivNumberOfTimesUnit, tvAddShopping, tvNumberOf,
          tvNumberOfTimes, tvNumberOfUnit, tvPrice, tvPrintUnit, tvSubtotal, tvSubtotalValue,
          tvTheTotalNumberOf, tvTheTotalNumberOfValue, tvTitle);
    }
    // Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on bind, and callers see the first missing id instead
    // of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

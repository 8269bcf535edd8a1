/*
 * Wraps an inflated customer-list screen and exposes its child views as typed final fields, so
 * callers reach them without repeated id lookups or casts. Either inflate variant loads the layout
 * resource and hands the root to bind. bind resolves eighteen child ids in a fixed order and
 * builds the instance through the private constructor. Every child is required: the first id with
 * no matching view stops the lookup and raises a NullPointerException naming that id. A layout
 * edit that removes or renames one of these ids therefore fails at binding rather than at first
 * use.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.SideBar;

/**
 * Immutable once constructed; every view reference is fixed at bind time and belongs to the single
 * root passed in.
 */
public final class ActivityCustomerListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText etKeyWord;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView gridRv;

  @NonNull
  public final LinearLayout gridView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView ivAddCustomer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShowBg;

  @NonNull
  public final ImageView listSelectIcon;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final ListView listviewPerson;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvMonth1;

  /**
   * Private so that bind is the only caller, which guarantees every argument was found non-null in
   * the same view tree.
   */
  private ActivityCustomerListBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
      @NonNull EditText etKeyWord, @NonNull FrameLayout flContent, @NonNull RecyclerView gridRv,
      @NonNull LinearLayout gridView, @NonNull ImageView imgMenu, @NonNull ImageView ivAddCustomer,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoData, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShowBg, @NonNull ImageView listSelectIcon,
      @NonNull LinearLayout listView, @NonNull ListView listviewPerson,
      @NonNull RelativeLayout rlTitle, @NonNull SideBar sidebar, @NonNull TextView tvDetailName,
      @NonNull TextView tvMonth1) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.etKeyWord = etKeyWord;
    this.flContent = flContent;
    this.gridRv = gridRv;
    this.gridView = gridView;
    this.imgMenu = imgMenu;
    this.ivAddCustomer = ivAddCustomer;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivSearch = ivSearch;
    this.ivShowBg = ivShowBg;
    this.listSelectIcon = listSelectIcon;
    this.listView = listView;
    this.listviewPerson = listviewPerson;
    this.rlTitle = rlTitle;
    this.sidebar = sidebar;
    this.tvDetailName = tvDetailName;
    this.tvMonth1 = tvMonth1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact object handed to bind, not a fresh lookup.
    return rootView;
  }

  /**
   * Inflates without a container, so the XML root's layout params are not resolved against any
   * parent and nothing is attached.
   */
  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call below throws
   * NullPointerException; a null parent with false is allowed.
   */
  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while attachToRoot
    // false makes inflate return the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a view that exists under an id but has a
   * different class fails with ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public static ActivityCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single exit: a failed lookup breaks out with id still holding the
    // failing id, skipping the constructor and falling through to the error lines.
    missingId: {
      // id is overwritten before each lookup, so after a break it names the first missing view in
      // this order; if both dialog and sidebar were absent, only dialog's id is reported.
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.et_key_word;
      EditText etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.grid_rv;
      RecyclerView gridRv = ViewBindings.findChildViewById(rootView, id);
      if (gridRv == null) {
        break missingId;
      }

      id = R.id.grid_view;
      LinearLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.iv_add_customer;
      ImageView ivAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_show_bg;
      ImageView ivShowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBg == null) {
        break missingId;
      }

      id = R.id.list_select_icon;
      ImageView listSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (listSelectIcon == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listview_person;
      ListView listviewPerson = ViewBindings.findChildViewById(rootView, id);
      if (listviewPerson == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_month1;
      TextView tvMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root's LinearLayout cast is applied
      // here, after every child has been found.
      return new ActivityCustomerListBinding((LinearLayout) rootView, dialog, etKeyWord, flContent,
          gridRv, gridView, imgMenu, ivAddCustomer, ivBack, ivNoData, ivSearch, ivShowBg,
          listSelectIcon, listView, listviewPerson, rlTitle, sidebar, tvDetailName, tvMonth1);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the show_cut_screen_layout layout, a RelativeLayout root with one image view,
 * showCutScreenImg. inflate builds the tree and passes its root to bind, which looks up the image
 * by ID and returns the binding or throws naming show_cut_screen_img.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ShowCutScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView showCutScreenImg;

  private ShowCutScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView showCutScreenImg) {
    this.rootView = rootView;
    this.showCutScreenImg = showCutScreenImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params, since the inflater always receives false;
   * addView attaches the root afterwards when attachToParent is true and then needs a non-null
   * parent.
   */
  @NonNull
  public static ShowCutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_cut_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCutScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.show_cut_screen_img;
      ImageView showCutScreenImg = ViewBindings.findChildViewById(rootView, id);
      if (showCutScreenImg == null) {
        break missingId;
      }

      return new ShowCutScreenLayoutBinding((RelativeLayout) rootView, showCutScreenImg);
    }
    // Reached only after a break, so id here is always show_cut_screen_img, converted by
    // getResourceName into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

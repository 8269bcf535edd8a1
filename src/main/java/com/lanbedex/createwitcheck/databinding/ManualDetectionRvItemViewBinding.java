/*
 * Binds the manual_detection_rv_item_view layout, whose ConstraintLayout root is also exposed as
 * bj, alongside four plain View lines, an image and two text views. inflate builds the tree and
 * passes the root to bind, which resolves the seven children by ID in order and returns a binding
 * only if all are found, otherwise throwing with the first missing ID.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

public final class ManualDetectionRvItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bj is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bj;

  /**
   * The four line fields are typed View, so any view class with those IDs satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLine1;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  private ManualDetectionRvItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bj, @NonNull View bottomLine, @NonNull View bottomLine1,
      @NonNull ImageView img, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.bj = bj;
    this.bottomLine = bottomLine;
    this.bottomLine1 = bottomLine1;
    this.img = img;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualDetectionRvItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; parent only shapes the root's layout params, and addView
   * attaches it when asked, requiring a non-null parent.
   */
  @NonNull
  public static ManualDetectionRvItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manual_detection_rv_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualDetectionRvItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bj needs no lookup and can never be missing, but its cast runs first, so a root that is
      // not a ConstraintLayout throws ClassCastException before any ID is checked.
      ConstraintLayout bj = (ConstraintLayout) rootView;

      // From here each lookup assigns id before searching, so after a break id names the first
      // absent child; with img and title both absent, the message names img.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line_1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ManualDetectionRvItemViewBinding((ConstraintLayout) rootView, bj, bottomLine,
          bottomLine1, img, leftLine, rightLine, state, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

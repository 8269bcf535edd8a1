/*
 * Holds typed references to the views of the activity_banner layout, looked up once so callers
 * need not call findViewById. inflate creates the layout and hands its root to bind. bind looks up
 * each view by id and throws if a required one is missing. tvShowTitle and view0 are allowed to be
 * null, and every other view field is guaranteed non-null after bind returns.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.CustomerVideoView;

public final class ActivityBannerBinding implements ViewBinding {
  /**
   * The root is kept as a plain View because bind accepts any view and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameShow;

  /**
   * May be null when the bound layout has no tv_show_title view; callers must check before use.
   */
  @Nullable
  public final TextView tvShowTitle;

  @NonNull
  public final CustomerVideoView videoPlayer;

  /**
   * Nullable for the same reason as tvShowTitle: bind stores whatever the lookup returned.
   */
  @Nullable
  public final View view0;

  /**
   * Private, so instances only come from bind after its lookups succeed.
   */
  private ActivityBannerBinding(@NonNull View rootView, @NonNull ConvenientBanner convenientBanner,
      @NonNull ImageView image, @NonNull ImageView imgMenu, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvName, @NonNull TextView tvNameShow, @Nullable TextView tvShowTitle,
      @NonNull CustomerVideoView videoPlayer, @Nullable View view0) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
    this.image = image;
    this.imgMenu = imgMenu;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvNameShow = tvNameShow;
    this.tvShowTitle = tvShowTitle;
    this.videoPlayer = videoPlayer;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the returned root is the
    // layout itself rather than the parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below with id still set to
    // the view that was not found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the first
      // missing view.
      id = R.id.convenient_banner;
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_show;
      TextView tvNameShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNameShow == null) {
        break missingId;
      }

      // optional view, may be absent in some layout variants
      id = R.id.tv_show_title;
      // No null check here, so a layout without this view still binds and the field stays null.
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.video_player;
      CustomerVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // optional view, may be absent in some layout variants
      id = R.id.view0;
      // Also unchecked, so view0 may be null in the returned binding.
      View view0 = ViewBindings.findChildViewById(rootView, id);

      return new ActivityBannerBinding(rootView, convenientBanner, image, imgMenu, rlTitle, tvName,
          tvNameShow, tvShowTitle, videoPlayer, view0);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

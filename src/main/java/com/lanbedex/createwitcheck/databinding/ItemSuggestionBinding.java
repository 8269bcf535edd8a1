/*
 * Binds the item_suggestion layout, exposing an image view, three text views and a
 * JCVideoPlayerStandard video player from the imported jcvideoplayer library, all under a
 * LinearLayout root. The inflate overloads create the view tree and forward it to bind, which
 * finds the five children in a fixed order. If all are present, they are stored in final fields of
 * a new binding; otherwise NullPointerException names the first absent id.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuggestion;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowGoods;

  /**
   * The lookup result is assigned to JCVideoPlayerStandard, so the view with id video_player must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final JCVideoPlayerStandard videoPlayer;

  private ItemSuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuggestion,
      @NonNull TextView tvResults, @NonNull TextView tvShow, @NonNull TextView tvShowGoods,
      @NonNull JCVideoPlayerStandard videoPlayer) {
    this.rootView = rootView;
    this.ivSuggestion = ivSuggestion;
    this.tvResults = tvResults;
    this.tvShow = tvShow;
    this.tvShowGoods = tvShowGoods;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, addView below does
    // so and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // If the first four views resolve and video_player does not, the break leaves id as
    // R.id.video_player and the exception names it.
    missingId: {
      id = R.id.iv_suggestion;
      ImageView ivSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_results;
      TextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_goods;
      TextView tvShowGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoods == null) {
        break missingId;
      }

      id = R.id.video_player;
      JCVideoPlayerStandard videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((LinearLayout) rootView, ivSuggestion, tvResults, tvShow,
          tvShowGoods, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

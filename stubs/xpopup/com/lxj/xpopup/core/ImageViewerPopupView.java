// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup that shows one image through the app's loader; a tap on it closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final Object uri;
    private final XPopupImageLoader imageLoader;
    private ImageView imageView;

    public ImageViewerPopupView(Context context, Object uri, XPopupImageLoader imageLoader) {
        super(context);
        this.uri = uri;
        this.imageLoader = imageLoader;
    }

    @Override
    protected View createContent() {
        // A plain, unzoomable ImageView, unlike XPopup's zoomable, pageable viewer.
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        return imageView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageLoader.loadImage(0, uri, imageView);
    }
}

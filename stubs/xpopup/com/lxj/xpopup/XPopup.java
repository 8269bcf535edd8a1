// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder that makes popups and hands them their back-press and outside-touch settings.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popup sits in its own window here, so the bar settings change nothing. */
        public Builder hasStatusBar(boolean hasStatusBar) {
            return this;
        }

        public Builder hasNavigationBar(boolean hasNavigationBar) {
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Popups here are only dismissed by dismiss(), back or an outside touch. */
        public Builder autoDismiss(Boolean autoDismiss) {
            return this;
        }

        /** A dismissed popup is always let go here. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissRules(dismissOnBackPressed, dismissOnTouchOutside);
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context));
        }

        /**
         * A viewer of the one image uri; the source view, looping, placeholder and save-button
         * arguments only shape the opening animation and buttons, which this viewer does not have.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object uri, boolean isInfinite,
                int placeholderColor, int placeholderStroke, int placeholderRadius,
                boolean isShowSaveBtn, XPopupImageLoader imageLoader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(context, uri, imageLoader));
        }
    }
}

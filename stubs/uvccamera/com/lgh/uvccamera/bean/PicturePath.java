// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: where pictures would be saved (the app only names APPCACHE).
package com.lgh.uvccamera.bean;

public enum PicturePath {
    /** The app's cache directory. */
    APPCACHE
}

// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: told when a picture or a recording was saved (the app never takes either).
package com.lgh.uvccamera.callback;

public interface PictureCallback {
    void onPictureTaken(String path);

    void didEndRecord(int iRet, String filepath);
}

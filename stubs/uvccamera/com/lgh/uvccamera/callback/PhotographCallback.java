// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: the camera's own shutter button was pressed.
package com.lgh.uvccamera.callback;

public interface PhotographCallback {
    void onPhotographClick();
}

// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: each preview frame, as NV21 (YUV 4:2:0) bytes.
package com.lgh.uvccamera.callback;

public interface PreviewCallback {
    void onPreviewFrame(byte[] yuv);
}

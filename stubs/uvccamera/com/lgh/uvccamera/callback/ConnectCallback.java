// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: the steps of bringing a camera up, in the order the proxy reports them.
package com.lgh.uvccamera.callback;

import android.hardware.usb.UsbDevice;

public interface ConnectCallback {
    /** A camera is plugged in; the app asks for permission next. */
    void onAttached(UsbDevice usbDevice);

    /** The answer to requestPermission; the app connects when granted. */
    void onGranted(UsbDevice usbDevice, boolean granted);

    /** connectDevice succeeded; the app opens the camera next. */
    void onConnected(UsbDevice usbDevice);

    /** openCamera succeeded; the app starts the preview next. */
    void onCameraOpened();

    /** The camera was unplugged. */
    void onDetached(UsbDevice usbDevice);
}

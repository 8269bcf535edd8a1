// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: a device, not rebuilt; one stand-in camera goes through attach, permission, connect, open and preview, and paints a generated scalp picture into the preview TextureView.
package com.lgh.uvccamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.TextureView;
import android.view.View;

import com.lgh.uvccamera.callback.ConnectCallback;
import com.lgh.uvccamera.callback.PhotographCallback;
import com.lgh.uvccamera.callback.PictureCallback;
import com.lgh.uvccamera.callback.PreviewCallback;

/**
 * Drives one camera. There is no USB here: the stand-in camera counts as plugged in unless the JVM system
 * property {@code uvccamera.attached} is "false", and it is taken when the config's vendor and product ids are
 * 0 or match it. Every callback is posted to the main looper, so a step the app starts from a callback runs
 * after that callback returns.
 *
 * <p>Chain: setConnectCallback reports onAttached; requestPermission answers onGranted(true); connectDevice
 * reports onConnected; openCamera reports onCameraOpened; startPreview paints frames. A frame is drawn with the
 * TextureView's own software drawing calls (lockCanvas / unlockCanvasAndPost), as a picture reaches a
 * TextureView on a device, and is handed to the PreviewCallback as NV21; it is painted again whenever the view
 * changes size. What getBitmap() then returns is the TextureView's business: Robolectric's own TextureView
 * has no layer, so it needs a test shadow that keeps what was posted.
 */
public class UVCCameraProxy {
    static final int STAND_IN_VENDOR_ID = 0x1234;
    static final int STAND_IN_PRODUCT_ID = 0x5678;

    private final Context context;
    private final UVCConfig config = new UVCConfig();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View.OnLayoutChangeListener repaintOnResize =
            (v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
                if (r - l != oldR - oldL || b - t != oldB - oldT) {
                    paintFrame();
                }
            };

    private TextureView previewTexture;
    private ConnectCallback connectCallback;
    private PhotographCallback photographCallback;
    private PreviewCallback previewCallback;
    private PictureCallback pictureTakenCallback;

    private UsbDevice device;
    private boolean granted;
    private boolean connected;
    private boolean opened;
    private boolean previewing;
    private Bitmap frame;
    private byte[] frameNv21;

    public UVCCameraProxy(Context context) {
        this.context = context;
    }

    public UVCConfig getConfig() {
        return config;
    }

    public void setPreviewTexture(TextureView textureView) {
        if (previewTexture != null) {
            previewTexture.removeOnLayoutChangeListener(repaintOnResize);
        }
        previewTexture = textureView;
        if (previewing) {
            watchPreviewTexture();
            paintFrame();
        }
    }

    public void setConnectCallback(ConnectCallback callback) {
        connectCallback = callback;
        if (callback != null && cameraPlugged()) {
            UsbDevice camera = standInDevice();
            main.post(() -> {
                if (connectCallback != null) {
                    connectCallback.onAttached(camera);
                }
            });
        }
    }

    public void setPhotographCallback(PhotographCallback callback) {
        photographCallback = callback;
    }

    public void setPreviewCallback(PreviewCallback callback) {
        previewCallback = callback;
    }

    public void setPictureTakenCallback(PictureCallback callback) {
        pictureTakenCallback = callback;
    }

    public void requestPermission(UsbDevice usbDevice) {
        boolean ours = isStandIn(usbDevice);
        granted = granted || ours;
        main.post(() -> {
            if (connectCallback != null) {
                connectCallback.onGranted(usbDevice, ours);
            }
        });
    }

    public void connectDevice(UsbDevice usbDevice) {
        if (!granted || !isStandIn(usbDevice) || connected) {
            return;
        }
        connected = true;
        main.post(() -> {
            if (connectCallback != null) {
                connectCallback.onConnected(usbDevice);
            }
        });
    }

    public void openCamera() {
        if (!connected || opened) {
            return;
        }
        opened = true;
        main.post(() -> {
            if (connectCallback != null) {
                connectCallback.onCameraOpened();
            }
        });
    }

    public void startPreview() {
        if (!opened || previewing) {
            return;
        }
        previewing = true;
        watchPreviewTexture();
        paintFrame();
    }

    public void closeCamera() {
        opened = false;
        previewing = false;
        if (previewTexture != null) {
            previewTexture.removeOnLayoutChangeListener(repaintOnResize);
        }
    }

    public boolean isOpenedCamera() {
        return opened;
    }

    private boolean cameraPlugged() {
        if ("false".equalsIgnoreCase(System.getProperty("uvccamera.attached", "true"))) {
            return false;
        }
        return (config.getVendorId() == 0 || config.getVendorId() == STAND_IN_VENDOR_ID)
                && (config.getProductId() == 0 || config.getProductId() == STAND_IN_PRODUCT_ID);
    }

    private boolean isStandIn(UsbDevice usbDevice) {
        return usbDevice != null && usbDevice.equals(device);
    }

    /**
     * UsbDevice has no public constructor, so the camera is read from a Parcel through the public CREATOR, in
     * the order SDK 35's UsbDevice.writeToParcel writes it. The serial-number reader must not be null; a plain
     * Binder stands for it.
     */
    private UsbDevice standInDevice() {
        if (device == null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeString("/dev/bus/usb/001/002");
                parcel.writeInt(STAND_IN_VENDOR_ID);
                parcel.writeInt(STAND_IN_PRODUCT_ID);
                parcel.writeInt(239); // device class: miscellaneous (UVC cameras use interface association)
                parcel.writeInt(2);
                parcel.writeInt(1);
                parcel.writeString("Stand-in");
                parcel.writeString("UVC scalp camera (stand-in)");
                parcel.writeString("1.00");
                parcel.writeStrongBinder(new Binder());
                parcel.writeParcelableArray(new UsbConfiguration[0], 0);
                parcel.writeInt(0); // audio playback
                parcel.writeInt(0); // audio capture
                parcel.writeInt(0); // MIDI
                parcel.writeInt(0); // video playback
                parcel.writeInt(1); // video capture
                parcel.setDataPosition(0);
                device = UsbDevice.CREATOR.createFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
        }
        return device;
    }

    private void watchPreviewTexture() {
        if (previewTexture != null) {
            previewTexture.removeOnLayoutChangeListener(repaintOnResize);
            previewTexture.addOnLayoutChangeListener(repaintOnResize);
        }
    }

    private void paintFrame() {
        if (!previewing) {
            return;
        }
        if (frame == null) {
            frame = ScalpFrame.create(STAND_IN_PRODUCT_ID);
            frameNv21 = ScalpFrame.toNv21(frame);
        }
        TextureView view = previewTexture;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            Canvas canvas = view.lockCanvas();
            if (canvas != null) {
                canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                view.unlockCanvasAndPost(canvas);
            }
        }
        if (previewCallback != null) {
            previewCallback.onPreviewFrame(frameNv21.clone());
        }
    }
}

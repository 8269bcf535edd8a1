// Stand-in for the ChirdSdk vendor jar (Wi-Fi scalp device), which no registry serves: a device, not rebuilt; a client of the one stand-in device that keeps what the calls set and writes snapshots as real JPEG files.
package ChirdSdk;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Return codes: 0 for success, -1 for failure (not connected, wrong address or password, no video stream).
 * connectDevice succeeds only where the stand-in device answers (see StandInDevice: an address of this machine
 * given by the system property chirdsdk.device, with its current password). A reboot or reset drops the
 * connection, as the device goes away.
 */
public class CHD_Client {
    private String storagePath;
    private Object clientCallBack;
    private boolean connected;
    private String connectAddress;
    private boolean videoStream;
    private int snapshots;
    private Bitmap picture;

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getStoragePath() {
        return storagePath;
    }

    /** The app only ever clears it. */
    public void setClientCallBack(Object clientCallBack) {
        this.clientCallBack = clientCallBack;
    }

    public Object getClientCallBack() {
        return clientCallBack;
    }

    public boolean isConnect() {
        return connected;
    }

    /** The address connected to, or "" when not connected. */
    public String getConnectAddress() {
        return connected ? connectAddress : "";
    }

    public boolean isOpenVideoStream() {
        return videoStream;
    }

    /** The device's password, or null when not connected. */
    public String getConnectPasswd() {
        return connected ? StandInDevice.INSTANCE.passwd : null;
    }

    /** 1 for access point, 2 for joined to a router (station), -1 when not connected. */
    public int getDeviceWirelessMode() {
        return connected ? StandInDevice.INSTANCE.wirelessMode : -1;
    }

    public int connectDevice(String ip, String passwd) {
        if (connected) {
            disconnectDevice();
        }
        if (!StandInDevice.INSTANCE.answers(ip, passwd)) {
            return -1;
        }
        connected = true;
        connectAddress = ip;
        return 0;
    }

    public int disconnectDevice() {
        if (!connected) {
            return -1;
        }
        connected = false;
        connectAddress = null;
        videoStream = false;
        return 0;
    }

    public int openVideoStream() {
        if (!connected) {
            return -1;
        }
        videoStream = true;
        return 0;
    }

    public int closeVideoStream() {
        if (!videoStream) {
            return -1;
        }
        videoStream = false;
        return 0;
    }

    /**
     * Writes the current frame as a JPEG: to fileName when it is an absolute path, else under the storage path,
     * named CHD_&lt;n&gt;.jpg when no name is given. Needs a connection and an open video stream.
     */
    public int snapShot(String fileName) {
        if (!connected || !videoStream) {
            return -1;
        }
        String name = fileName != null && !fileName.isEmpty() ? fileName : "CHD_" + (snapshots + 1) + ".jpg";
        File file = new File(name);
        if (!file.isAbsolute()) {
            if (storagePath == null) {
                return -1;
            }
            file = new File(storagePath, name);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return -1;
        }
        if (picture == null) {
            picture = com.lgh.uvccamera.ScalpFrame.create(0xC41D);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return -1;
            }
        } catch (IOException e) {
            return -1;
        }
        snapshots++;
        return 0;
    }

    public int setConnectPasswd(String passwd) {
        if (!connected || passwd == null || passwd.isEmpty()) {
            return -1;
        }
        StandInDevice.INSTANCE.passwd = passwd;
        return 0;
    }

    /** The router the device joins at its next reboot. */
    public int setStaInfo(String ssid, String passwd) {
        if (!connected || ssid == null || ssid.isEmpty()) {
            return -1;
        }
        StandInDevice.INSTANCE.staSsid = ssid;
        StandInDevice.INSTANCE.staPasswd = passwd;
        return 0;
    }

    public int rebootDevice() {
        if (!connected) {
            return -1;
        }
        StandInDevice.INSTANCE.reboot();
        disconnectDevice();
        return 0;
    }

    public int resetDevice() {
        if (!connected) {
            return -1;
        }
        StandInDevice.INSTANCE.reset();
        disconnectDevice();
        return 0;
    }
}

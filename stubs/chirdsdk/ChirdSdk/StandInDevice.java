// Stand-in for the ChirdSdk vendor jar (Wi-Fi scalp device), which no registry serves: the one stand-in device, found on this machine, and the settings it keeps.
package ChirdSdk;

import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * Where the device is comes from JVM system properties, read at each look-up: {@code chirdsdk.device} (its
 * address, default 127.0.0.1; it is found only when that address is one of this machine's) and
 * {@code chirdsdk.device.alias}. Its connect password starts as {@code chirdsdk.device.passwd} (default
 * "chird", the password the app connects with) and then follows setConnectPasswd and resetDevice.
 */
final class StandInDevice {
    static final int WIRELESS_AP = 1;
    static final int WIRELESS_STA = 2;

    static final StandInDevice INSTANCE = new StandInDevice();

    String passwd;
    int wirelessMode = WIRELESS_AP;
    String staSsid;
    String staPasswd;

    private StandInDevice() {
        passwd = defaultPasswd();
    }

    String address() {
        return System.getProperty("chirdsdk.device", "127.0.0.1");
    }

    String alias() {
        return System.getProperty("chirdsdk.device.alias", "ChirdScalp-StandIn");
    }

    /** The device answers only at an address of this machine. */
    boolean found() {
        try {
            InetAddress a = InetAddress.getByName(address());
            return a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (Exception e) {
            return false;
        }
    }

    boolean answers(String ip, String password) {
        return found() && address().equals(ip) && passwd.equals(password);
    }

    /** After a reboot the device joins the router when one was given, else it stays an access point. */
    void reboot() {
        wirelessMode = staSsid != null ? WIRELESS_STA : WIRELESS_AP;
    }

    void reset() {
        passwd = defaultPasswd();
        staSsid = null;
        staPasswd = null;
        wirelessMode = WIRELESS_AP;
    }

    private static String defaultPasswd() {
        return System.getProperty("chirdsdk.device.passwd", "chird");
    }
}

// Stand-in for the ChirdSdk vendor jar (Wi-Fi scalp device), which no registry serves: a local scan that finds the stand-in device when its address is on this machine.
package ChirdSdk;

import java.util.ArrayList;
import java.util.List;

public class CHD_LocalScan {
    private final List<StandInDevice> found = new ArrayList<>();

    /** Starts a scan; the stand-in device answers at once. */
    public void CHD_LocalScanInit(int scanTimes) {
        found.clear();
        if (StandInDevice.INSTANCE.found()) {
            found.add(StandInDevice.INSTANCE);
        }
    }

    public void Destory() {
        found.clear();
    }

    public int getLocalScanNum() {
        return found.size();
    }

    public String getLocalDevAlias(int index) {
        return index >= 0 && index < found.size() ? found.get(index).alias() : null;
    }

    public String getLocalDevPasswd(int index) {
        return index >= 0 && index < found.size() ? found.get(index).passwd : null;
    }

    public String getLocalDevIpAddress(int index) {
        return index >= 0 && index < found.size() ? found.get(index).address() : null;
    }
}

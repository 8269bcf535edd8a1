package com.lanbedex.createwitcheck.wificonfig;

import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.databinding.ActivityRouterConfigBinding;
import com.lanbedex.createwitcheck.ui.activity.wificonfig.setting.RouterConfigActivity;
import com.lanbedex.createwitcheck.ui.activity.wificonfig.setting.ScalpDeviceAdapter;
import com.lanbedex.createwitcheck.utils.scalp.ClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi scalp device screen: find the device, connect to it, send it the router's name and password. */
@RunWith(RobolectricTestRunner.class)
public class RouterConfigTest {

    /**
     * Row 0 must already be laid out, or findViewHolderForAdapterPosition returns null. The 600 ms
     * idle lets the connection work finish and the status text update.
     */
    private static void tapConnect(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_connect).performClick();
        idleFor(600);
    }

    @Test
    public void findsTheDeviceConnectsAndSendsItTheRouter() {
        deviceReady();
        RouterConfigActivity activity = Robolectric.buildActivity(RouterConfigActivity.class).setup().get();
        ActivityRouterConfigBinding vb = activity.getVb();

        // No device is connected yet, so the button only shows the not-connected toast.
        vb.btnConfig.performClick();
        assertEquals("设备未连接，请连接后配置", latestToast());

        idleFor(600);
        ScalpDeviceAdapter adapter = (ScalpDeviceAdapter) vb.rlv.getAdapter();
        assertEquals("127.0.0.1", adapter.getData().get(0).getIp());
        tapConnect(vb.rlv);
        assertEquals("已连接", vb.tvEnd.getText().toString());
        assertEquals("127.0.0.1", SPUtils.getInstance().getString("IP"));

        // A name made of one space is refused with the same empty-field message as no name at all.
        vb.edtRouterName.setText(" ");
        vb.edtRouterPasswd.setText("salon-pass");
        vb.btnConfig.performClick();
        assertEquals("Wifi账号和密码不能为空", latestToast());

        vb.edtRouterName.setText("salon-wifi");
        vb.btnConfig.performClick();
        // Once sent, the router name is saved under ROUTER_NAME, and the status reads 未连接 because
        // the device's reboot ended the connection.
        idleFor(600);
        assertEquals("salon-wifi", SPUtils.getInstance().getString("ROUTER_NAME"));
        assertEquals("未连接", vb.tvEnd.getText().toString());
        // The device rebooted onto the router it was given.
        tapConnect(vb.rlv);
        // 2 is the station mode that the ChirdSdk client reports once the device has joined the
        // router it was given.
        assertEquals(2, ClientManager.INSTANCE.getDeviceWirelessMode());
    }
}

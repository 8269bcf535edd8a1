/*
 * Drives the app's entry point under Robolectric. Each test prepares the device through the shared
 * harness, launches SplashActivity with a launcher intent, idles, and reads the intent the splash
 * started from its shadow. The tests differ only in what is arranged before launch: nothing, a
 * disconnected Wi-Fi network, or a token stored under "access_token_order". Each then asserts
 * which screen was chosen, and the first two build that screen from the captured intent to check
 * its views or its own next step.
 */
package com.lanbedex.createwitcheck;

import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.ui.activity.BannerActivity;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.SplashActivity;
import com.lanbedex.createwitcheck.ui.activity.not_network.NotNetWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start job: SplashActivity launched as the launcher does, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Builds the splash through its full setup, then idles 2000 ms so work the splash posts after
     * launch can run. getNextStartedActivity returns null if nothing was started, so an idle that
     * is too short fails as a NullPointerException at the callers' getComponent calls.
     */
    private static Intent startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        idleFor(2000);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheLoginScreen() {
        deviceReady();
        Intent next = startFromSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The try-with-resources block closes the login controller once the four views have been
        // checked, so the activity is torn down before the test ends.
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup()) {
            for (int id : new int[]{R.id.login_name_et, R.id.login_password_et, R.id.login_btn, R.id.tv_wx_login}) {
                assertTrue(login.get().findViewById(id).isShown());
            }
        }
    }

    @Test
    public void withoutANetworkTheNoNetworkScreenOpensTheWifiSettings() {
        deviceReady();
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        Intent next = startFromSplash();
        assertEquals(NotNetWorkActivity.class.getName(), next.getComponent().getClassName());

        NotNetWorkActivity noNetwork = Robolectric.buildActivity(NotNetWorkActivity.class, next).setup().get();
        View connect = noNetwork.findViewById(R.id.connect_btn);
        connect.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(noNetwork).getNextStartedActivity().getAction());
    }

    @Test
    public void aStoredTokenSkipsTheLogin() {
        deviceReady();
        SPUtils.getInstance().put("access_token_order", "stored-token");
        assertEquals(BannerActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }
}

/*
 * Drives the app's update flow against the test backend. The first test starts the landscape login
 * screen, which shows the server's version in a dialog; confirming it starts DownloadService with
 * the APK's URL, and running that service writes the file to external storage and starts an
 * install intent through the app's file provider. The second test changes the shared store's
 * version number under its lock, checks through the home menu that one number brings a toast and
 * another brings the dialog, and restores the seeded number at the end.
 */
package com.lanbedex.createwitcheck.home;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static com.lanbedex.createwitcheck.home.Home.choose;
import static com.lanbedex.createwitcheck.home.Home.loggedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.BannerActivity;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.DownloadService;
import com.lanbedex.createwitcheck.utils.MyFileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

/** Check for an update, download it and hand it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * An earlier dialog that was dismissed still counts as the latest, so only a showing one is
     * returned; waits on it then pass only while a dialog is actually up.
     */
    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeLoginOffersANewerVersionWhichIsDownloadedAndHandedToTheInstaller() throws Exception {
        deviceReady();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Other dialogs can be showing, so the wait also needs the version view, which marks the
        // update dialog.
        waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.tv_version_code) != null);
        Dialog dialog = shownDialog();
        Store.Version version = backend().store().version();
        // The dialog puts "v" before the stored number, so a version of 1.7.0 reads "v1.7.0".
        assertEquals("v" + version.no, ((TextView) dialog.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(version.content, ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        dialog.findViewById(R.id.tv_confirm_chexiao).performClick();
        // The confirm button starts the service from the login screen, so the started service is
        // read from that activity's shadow.
        Intent start = shadowOf(login).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The URL is the backend's base URL followed by "files/" and the stored APK file name.
        assertEquals(backend().baseUrl() + "files/" + version.apkFile, start.getStringExtra("apkUrl"));

        // Robolectric only records a started service, so the test builds it with the recorded
        // intent and hands that intent to it.
        Robolectric.buildIntentService(DownloadService.class, start).create().handleIntent();
        // The installer is started from the application context, not the login screen, so it is
        // looked for on the application's shadow.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        // The APK is offered as a content URI under the provider's authority rather than a file
        // path, and the read-permission flag lets the installer open it.
        assertEquals("content://com.lanbedex.createwitcheck.provider/download/scalp_check.apk", apk.toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The downloaded file must match the served bytes exactly.
        byte[] served = Files.readAllBytes(backend().filesDir().resolve(version.apkFile));
        File file = new File(Environment.getExternalStorageDirectory(), "download/scalp_check.apk");
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        assertEquals(MyFileProvider.class.getName(), app.getPackageManager().resolveContentProvider(apk.getAuthority(), 0).name);
    }

    @Test
    public void theHomeMenuChecksAndTheServersVersionDecidesWhetherAnUpdateIsOffered() {
        // The seeded number is kept so the finally block can put it back for later tests that
        // share the backend.
        Store.Version version = backend().store().version();
        String seeded;
        synchronized (backend().store()) {
            seeded = version.no;
            // The test expects the app to count 1.5.1 as not newer than itself.
            version.no = "1.5.1";
        }
        try {
            BannerActivity home = loggedIn();
            choose(home, "检查更新");
            waitFor(() -> "您当前已是最新版本！".equals(latestToast()));
            // Every dialog shown so far is checked, so no update dialog may have appeared at any
            // point.
            for (Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.tv_version_code));

            synchronized (backend().store()) {
                // The test expects 1.7.0 to count as newer, so the same menu row now brings the
                // dialog.
                version.no = "1.7.0";
            }
            choose(home, "检查更新");
            waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.tv_version_code) != null);
            assertEquals("v1.7.0", ((TextView) shownDialog().findViewById(R.id.tv_version_code)).getText().toString());
        } finally {
            synchronized (backend().store()) {
                version.no = seeded;
            }
        }
    }
}

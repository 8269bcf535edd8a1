/*
 * Robolectric tests that drive LoginActivity against the shared test backend from AppHarness, then
 * check the next started activity, the toasts and the values saved through SPUtils. Each test
 * calls deviceReady first, builds a fresh activity, fills the fields by view id and clicks. Work
 * that ends later is awaited with waitFor or idleFor. Sessions are read from the backend's Store
 * while holding its monitor, because the same Store also holds logins from other tests. The QR
 * test acts as the phone: it decodes the code shown on screen and opens its URL with plain HTTP
 * requests.
 */
package com.lanbedex.createwitcheck.login;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.AppHarness;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.BannerActivity;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Store;

/** Log in with name and password, log in by QR scan, stay logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * start-up logic, such as skipping the form for a stored token, has already run.
     */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Peeking does not consume the intent, so waitFor and the assertions after it all see the same
     * one; the result is null until some activity is started.
     */
    private static String startedActivity(LoginActivity login) {
        Intent next = shadowOf(login).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The id must belong to an EditText in the login layout, or the cast throws.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Walks every session in list order and keeps the last match, so it returns null when the user
     * has no session.
     */
    private static String tokenOf(String userId) {
        Store store = backend().store();
        synchronized (store) {
            String token = null;   // the newest: other tests log the same account in from other tablets
            for (Store.Session s : store.sessions()) if (s.userId.equals(userId)) token = s.token;
            return token;
        }
    }

    /**
     * Counts sessions over all accounts; the tests take it as a baseline before an attempt and
     * compare it after.
     */
    private static int sessionCount() {
        Store store = backend().store();
        synchronized (store) {
            return store.sessions().size();
        }
    }

    /**
     * In the backend, shop01 with 123456 is user u1, whose name is 林店长. Ticking cb_login before
     * the click is what makes the next start prefill the form.
     */
    @Test
    public void rightCredentialsStoreTheTokenOpenTheHomeAndAreRememberedForTheNextStart() {
        deviceReady();
        LoginActivity login = openLogin();
        type(login, R.id.login_name_et, "shop01");
        type(login, R.id.login_password_et, "123456");
        login.findViewById(R.id.cb_login).performClick();
        login.findViewById(R.id.login_btn).performClick();
        // The login answer arrives asynchronously, so the test polls until an intent shows up
        // rather than asserting at once.
        waitFor(() -> startedActivity(login) != null);

        assertEquals(BannerActivity.class.getName(), startedActivity(login));
        assertTrue(login.isFinishing());
        assertEquals(tokenOf("u1"), SPUtils.getInstance().getString("access_token_order"));
        assertEquals("林店长", SPUtils.getInstance().getString("user_name"));

        // logged out later (what logout clears): the next start shows the remembered name and password
        CalculateUtil.clearData();
        // A new activity instance must read the remembered name, password and checkbox state back
        // from storage.
        LoginActivity next = openLogin();
        assertEquals("shop01", ((EditText) next.findViewById(R.id.login_name_et)).getText().toString());
        assertEquals("123456", ((EditText) next.findViewById(R.id.login_password_et)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.cb_login)).isChecked());
    }

    @Test
    public void anEmptyFieldIsRefusedAndAWrongPasswordShowsTheServersMessage() {
        deviceReady();
        // Taken before any attempt, so the final check proves the wrong password created no
        // session.
        int sessions = sessionCount();
        LoginActivity login = openLogin();
        type(login, R.id.login_name_et, "shop01");
        // The password is still empty, so the activity refuses the attempt locally with a toast.
        // idleFor(500) gives that toast time to post.
        login.findViewById(R.id.login_btn).performClick();
        idleFor(500);
        assertEquals("请输入密码", latestToast());

        type(login, R.id.login_password_et, "654321");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        assertNull(startedActivity(login));
        // SPUtils returns "" for a key that was never written, so this shows that no token was
        // saved.
        assertEquals("", SPUtils.getInstance().getString("access_token_order"));
        assertEquals(sessions, sessionCount());
    }

    @Test
    public void aScannedAndConfirmedQrCodeLogsIn() throws Exception {
        deviceReady();
        LoginActivity login = openLogin();
        // This tap switches the screen to the QR panel (ll_wx_login).
        login.findViewById(R.id.tv_wx_login).performClick();
        assertTrue(login.findViewById(R.id.ll_wx_login).isShown());
        ImageView code = login.findViewById(R.id.iv_show_code);

        // the phone: scans the QR code on the screen and opens the URL it holds
        String[] scanned = new String[1];
        // The drawable may not be a readable code yet, so the test polls. The one-element array
        // lets the lambda hand the decoded text out.
        waitFor(() -> (scanned[0] = AppHarness.qrText(code.getDrawable())) != null);
        assertTrue(code.isShown());
        String url = scanned[0];
        Store store = backend().store();
        synchronized (store) {
            // The backend's newest scan record must be a login scan whose URL matches the one
            // decoded from the screen.
            List<Store.Scan> scans = store.scans();
            Store.Scan scan = scans.get(scans.size() - 1);
            assertEquals("login", scan.kind);
            assertEquals(scan.url, url);
        }
        // The GET plays the phone opening the scanned URL, which moves the scan to the "scanned"
        // state.
        request("GET", url, null);
        TextView state = login.findViewById(R.id.tv_show_state);
        // the app asks the server every 1.4 s
        waitFor(() -> {
            // Each poll advances the main looper by 200 ms, so the activity's repeating status
            // check gets to run.
            idleFor(200);
            return state.isShown() && "扫码成功，等待授权".equals(state.getText().toString());
        });
        assertFalse(login.findViewById(R.id.iv_show_code).isShown());

        // The POST with UserName=shop01 is the phone confirming the login for that account. The
        // next poll then starts BannerActivity.
        request("POST", url, "UserName=shop01");
        waitFor(() -> {
            idleFor(200);
            return startedActivity(login) != null;
        });
        assertEquals(BannerActivity.class.getName(), startedActivity(login));
        assertNotNull(tokenOf("u1"));
        assertEquals(tokenOf("u1"), SPUtils.getInstance().getString("access_token_order"));
        assertEquals("林店长", SPUtils.getInstance().getString("user_name"));
    }

    @Test
    public void aStoredTokenSkipsTheLoginForm() {
        deviceReady();
        // Written before the activity is built, so the check during setup finds it and starts
        // BannerActivity without the form being used.
        SPUtils.getInstance().put("access_token_order", "stored-token");
        LoginActivity login = openLogin();
        assertEquals(BannerActivity.class.getName(), startedActivity(login));
        assertTrue(login.isFinishing());
        assertEquals("登录成功！", latestToast());
    }


    /**
     * Sends an optional url-encoded form body and returns the response text. The body must contain
     * "Success":true, and the assertion message is the body itself. An error status makes
     * getInputStream throw an IOException, which the test passes on, and the finally block
     * disconnects either way.
     */
    private static String request(String method, String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try {
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("\"Success\":true"));
            return body;
        } finally {
            c.disconnect();
        }
    }
}

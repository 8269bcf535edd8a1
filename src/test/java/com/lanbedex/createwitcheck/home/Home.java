package com.lanbedex.createwitcheck.home;

import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.BannerActivity;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.FastClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the home-screen tests share: a logged-in home screen and its settings menu. */
final class Home {

    private Home() {
    }

    /** Logs in as shop01 through the login screen and opens the home screen it starts. */
    static BannerActivity loggedIn() {
        deviceReady();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_et)).setText("shop01");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // Login finishes asynchronously, so wait until it starts the next screen. Peeking leaves
        // the intent queued for the call below, which takes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
        // The home screen is built from the intent the login started, so it gets whatever extras
        // the login put there.
        return Robolectric.buildActivity(BannerActivity.class, next).setup().get();
    }

    /** Opens the menu (once the home screen has its notice count) and returns the menu's list. */
    static ListView openMenu(BannerActivity home) {
        View menu = home.findViewById(R.id.img_menu);
        // The click is repeated on every poll because the menu opens only after the home screen
        // has its notice count. Earlier taps open nothing.
        waitFor(() -> {
            menu.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // The popup is looked up again because the one seen inside the lambda cannot leave it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.lv_menu);
    }

    /** The menu row with this title. */
    static View row(ListView list, String title) {
        // Only rows the list has laid out as children are searched. A row that was never laid out
        // ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        throw new AssertionError("no menu row " + title);
    }

    /** Opens the menu and taps the row with this title. */
    static void choose(BannerActivity home, String title) {
        ListView list = openMenu(home);
        View row = row(list, title);
        // FastClickUtils keeps the last click's time in a static field across tests, while the looper clock starts
        // again with every test; a tap more than a second after the last one is what a user makes.
        forgetLastClick();
        int position = list.getPositionForView(row);
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        // This gives the item click's handler, and anything it posts, time to run before the
        // caller checks the result.
        idleFor(100);
    }

    /**
     * Zeroing the static timestamp makes the next tap count as more than a second after the last
     * one, whatever the looper clock reads.
     */
    private static void forgetLastClick() {
        try {
            Field f = FastClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // The target is null because the field is static.
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

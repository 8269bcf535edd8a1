package com.lanbedex.createwitcheck.check;

import static com.lanbedex.createwitcheck.AppHarness.loggedIn;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


/**
 * What the check job tests share, as a rule: logged in as the login screen does before each test, the screens the
 * app opens, closed after it.
 */
final class CheckJobs extends ExternalResource {
    /**
     * Controllers in the order opened. Each is destroyed after the test so no screen outlives it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The device ready, shop01 logged in (its token stored as the app stores it) and customer cus1 chosen. */
    @Override
    protected void before() {
        loggedIn();
        // records() and handRecords() keep only this customer's rows, so the id must stay the same
        // in both places.
        SPUtils.getInstance().put("customerId", "cus1");
    }

    /** The customer's hub, as the customer list opens it. */
    CheckHomeActivity openHub() {
        return open(CheckHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckHomeActivity.class));
    }

    /** The hub's 智能检测. */
    IntelligentCheckActivity openIntelligentCheck() {
        CheckHomeActivity hub = openHub();
        hub.getVb().llCheck1.performClick();
        return follow(hub, IntelligentCheckActivity.class);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // Lets work posted during setup settle before the screen is used.
        idleFor(200);
        return c.get();
    }

    /** Opens the screen the activity just started, as the system would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This consumes the started intent, so a second follow from the same screen needs a second
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // On a mismatch the message shows the class actually started.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        return open(expected, next);
    }

    /** Waits for the camera stand-in to connect and paint, presses the shutter and, for the hair count, taps roots. */
    static void takePhoto(View shutter, View next) {
        // The camera may not have posted a frame yet, so the shutter is pressed again until the
        // next button shows.
        waitFor(() -> {
            shutter.performClick();
            idleFor(50);
            return next.getVisibility() == View.VISIBLE;
        });
    }

    /** Taps the row of a RecyclerView at that position, scrolled into view. */
    static void clickRow(androidx.recyclerview.widget.RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the row is
        // scrolled in first.
        rv.scrollToPosition(position);
        idleFor(100);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        idleFor(100);
    }

    static void tap(View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down then an up 10 ms later at the same point, in the view's own pixels, is read as
        // one tap.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : opened) {
            // A failure closing one screen must not stop the others from closing or hide the
            // test's own result.
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        opened.clear();
    }
}

/*
 * Drives one single-item check from start to report. The CheckJobs rule opens the
 * intelligent-check screen, and the test clicks its sixth entry and follows the check screen that
 * starts. It takes one photo and submits, then waits for the backend to hold one more record and
 * for the screen to start the report. The new record is read at the index equal to the record
 * count before the check, so records must be appended in order.
 */
package com.lanbedex.createwitcheck.check;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanbedex.createwitcheck.ShadowFramedTextureView;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Store;

/** A single-item check (type 60, the hair-diameter check) from the intelligent-check screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFramedTextureView.class)
public class SingleCheckTest {
    @Rule
    public final CheckJobs jobs = new CheckJobs();

    @Test
    public void onePhotoMakesASingleItemRecord() {
        // Taken first so that the record this check adds can be found at index before.
        int before = FullCheckTest.records().size();
        IntelligentCheckActivity intelligent = jobs.openIntelligentCheck();
        intelligent.getVb().llInCheck6.performClick();
        SingleScalpCheckActivity check = jobs.follow(intelligent, SingleScalpCheckActivity.class);

        CheckJobs.takePhoto(check.getVb().ivTakePhoto, check.getVb().tvNext);
        check.getVb().tvNext.performClick();
        waitFor(() -> FullCheckTest.records().size() == before + 1);
        // Each poll idles the main looper for 1000 ms, which moves its clock forward so the
        // delayed start of the report can run.
        waitFor(() -> { idleFor(1000); return shadowOf(check).peekNextStartedActivity() != null; });   // the reply, then the progress dialog's 10 to 20 s
        Intent report = shadowOf(check).getNextStartedActivity();
        assertNotNull(report);
        // Fields are read under the store lock, as every store read in these tests is.
        Store.CheckRecord r = FullCheckTest.records().get(before);
        Store store = backend().store();
        synchronized (store) {
            assertEquals(r.id, report.getStringExtra("mResultId"));
            assertEquals(60, r.type);
            assertEquals(1, r.items.size());
            assertEquals("发径检测", r.items.get(0).project);
        }
    }
}

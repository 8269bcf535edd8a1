/*
 * Runs the six-item check from the customer's hub through to its report, with the framed
 * TextureView shadow supplying the preview frames the captures read. Each of the six steps takes a
 * photo, and the fourth step also gets two taps on the shown photo. After the last step the test
 * waits for a new record for cus1 and for a started report screen. It then checks the stored
 * record: type 1, the report's result id, the six projects in capture order, a non-empty source
 * image for each, and a circle count of 2.
 */
package com.lanbedex.createwitcheck.check;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanbedex.createwitcheck.ShadowFramedTextureView;
import com.lanbedex.createwitcheck.databinding.ActivityCustomScalpAllBinding;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.activity.check.complete.ScalpCheckAllActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The full six-item check, started from the customer's hub. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFramedTextureView.class)
public class FullCheckTest {
    @Rule
    public final CheckJobs jobs = new CheckJobs();

    @Test
    public void sixPhotosMakeARecordAndOpenItsReport() {
        int before = records().size();
        IntelligentCheckActivity intelligent = jobs.openIntelligentCheck();
        intelligent.getVb().llCheck1.performClick();
        ScalpCheckAllActivity check = jobs.follow(intelligent, ScalpCheckAllActivity.class);
        ActivityCustomScalpAllBinding vb = check.getVb();

        for (int i = 0; i < 6; i++) {
            CheckJobs.takePhoto(vb.ivTakePhoto, vb.tvNext);
            // Index 3 is the fourth capture. The two taps at (40,40) and (80,60), in ivShowPhoto's
            // own coordinates, are the two marks that the final faliangCircleCount assertion
            // expects.
            if (i == 3) { // 发量检测: the roots are tapped on the photo
                CheckJobs.tap(vb.ivShowPhoto, 40, 40);
                CheckJobs.tap(vb.ivShowPhoto, 80, 60);
            }
            vb.tvNext.performClick();
            idleFor(100);
        }
        waitFor(() -> records().size() == before + 1);
        waitFor(() -> { idleFor(1000); return shadowOf(check).peekNextStartedActivity() != null; });   // the reply, then the progress dialog's 10 to 20 s
        Intent report = shadowOf(check).getNextStartedActivity();
        assertNotNull(report);
        // The report may open as either of two activity classes, so either class name is accepted.
        assertTrue(Arrays.asList(ScalpCheckReportActivity.class.getName(), ScalpCheckReportPortActivity.class.getName())
                .contains(report.getComponent().getClassName()));

        Store store = backend().store();
        synchronized (store) {
            Store.CheckRecord r = records().get(records().size() - 1);
            assertEquals(r.id, report.getStringExtra("mResultId"));
            assertEquals(1, r.type);
            assertEquals("cus1", r.customerId);
            List<String> projects = new ArrayList<>();
            for (Store.CheckItem it : r.items) {
                projects.add(it.project);
                assertTrue(backend().filesDir().resolve(it.sourceImage).toFile().length() > 0);
            }
            assertEquals(Arrays.asList("皮脂检测", "皮屑检测", "敏感检测", "发量检测", "发径检测", "毛孔检测"), projects);
            assertEquals(2, r.faliangCircleCount);
        }
    }

    static List<Store.CheckRecord> records() {
        Store store = backend().store();
        synchronized (store) {
            // Filtering by "cus1" means records held for other customers do not shift the index
            // used to find a new record. Because the copy is built under the lock, later additions
            // to the store do not change the returned list.
            List<Store.CheckRecord> mine = new ArrayList<>(); // in the order stored
            for (Store.CheckRecord r : store.checkRecords()) if (r.customerId.equals("cus1")) mine.add(r);
            return mine;
        }
    }
}

/*
 * Takes manual before-care photos for all six areas. The hub's llCheck2 must show llTreatSelect,
 * ivTreatBefore opens HandScalpCheckActivity, and the test waits for the six-row list while submit
 * is still disabled. Each area is selected and photographed until the submit label counts it.
 * Submit then saves one hand record and finishes the screen. The record for cus1, located by the
 * count taken before the run, must be labelled 护理前 and list the six areas in row order, each with
 * a non-empty result image.
 */
package com.lanbedex.createwitcheck.check;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanbedex.createwitcheck.ShadowFramedTextureView;
import com.lanbedex.createwitcheck.databinding.ActivityHandScalpCheckBinding;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.ui.activity.check.HandScalpCheckActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Manual photos before care, from the hub's hand-held check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFramedTextureView.class)
public class HandBeforeCheckTest {
    @Rule
    public final CheckJobs jobs = new CheckJobs();

    @Test
    public void sixAreasAreSavedAsAManualRecord() {
        int before = handRecords().size();
        CheckHomeActivity hub = jobs.openHub();
        hub.getVb().llCheck2.performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, hub.getVb().llTreatSelect.getVisibility());
        hub.getVb().ivTreatBefore.performClick();
        HandScalpCheckActivity check = jobs.follow(hub, HandScalpCheckActivity.class);
        ActivityHandScalpCheckBinding vb = check.getVb();
        waitFor(() -> vb.beforeRv.getAdapter() != null && vb.beforeRv.getAdapter().getItemCount() == 6);
        assertFalse("提交 waits for a photo", vb.btnSubmit.isEnabled());

        for (int i = 0; i < 6; i++) {
            // Row 0 is not clicked, so the first capture depends on the first area already being
            // selected when the screen opens.
            if (i > 0) CheckJobs.clickRow(vb.beforeRv, i);
            // The label expected after capture i is 提交(i+1项); for example, i = 2 gives 提交(3项).
            // Pressing the shutter only while the label lags behind keeps each area to a single
            // count.
            String taken = "提交(" + (i + 1) + "项)";
            waitFor(() -> {
                if (!taken.contentEquals(vb.btnSubmit.getText())) vb.ivTakePhoto.performClick();
                idleFor(50);
                return taken.contentEquals(vb.btnSubmit.getText());
            });
        }
        vb.btnSubmit.performClick();
        waitFor(() -> handRecords().size() == before + 1 && check.isFinishing());

        Store store = backend().store();
        synchronized (store) {
            Store.HandRecord r = handRecords().get(before);
            assertEquals("cus1", r.customerId);
            assertEquals("护理前", r.project);
            List<String> areas = new ArrayList<>();
            for (Store.HandItem it : r.items) {
                areas.add(it.project);
                assertTrue(backend().filesDir().resolve(it.resultImage).toFile().length() > 0);
            }
            assertEquals(Arrays.asList("皮脂检测", "皮屑检测", "敏感检测", "发量检测", "发径检测", "毛孔检测"), areas);
        }
    }

    static List<Store.HandRecord> handRecords() {
        Store store = backend().store();
        synchronized (store) {
            // As in FullCheckTest.records, filtering by cus1 and copying under the store lock
            // gives a list in which the new record's index equals the earlier size.
            List<Store.HandRecord> mine = new ArrayList<>();
            for (Store.HandRecord r : store.handRecords()) if (r.customerId.equals("cus1")) mine.add(r);
            return mine;
        }
    }
}

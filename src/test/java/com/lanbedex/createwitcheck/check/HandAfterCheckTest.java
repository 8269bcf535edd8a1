/*
 * Takes manual after-care photos for the items of an earlier check. The hub's llCheck2 shows the
 * care choice, ivTreatAfter opens HandScalpCheckActivity, and the test waits until both of its
 * lists have adapters. From the top list it picks the earlier check whose only item is 皮脂检测, which
 * must leave a single row on the left list. It photographs that item and submits. The new hand
 * record for cus1, found by the count taken before the run, must be labelled 护理后 and hold that one
 * item with a non-empty result image.
 */
package com.lanbedex.createwitcheck.check;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lanbedex.createwitcheck.ShadowFramedTextureView;
import com.lanbedex.createwitcheck.databinding.ActivityHandScalpCheckBinding;
import com.lanbedex.createwitcheck.entity.Results;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.ui.activity.check.HandScalpCheckActivity;
import com.lanbedex.createwitcheck.utils.scalp.AfterTopAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Store;

/** Manual photos after care, following the items of a previous check (the seeded single sebum check). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFramedTextureView.class)
public class HandAfterCheckTest {
    @Rule
    public final CheckJobs jobs = new CheckJobs();

    @Test
    public void thePreviousChecksItemsArePhotographedAfterCare() {
        int before = HandBeforeCheckTest.handRecords().size();
        CheckHomeActivity hub = jobs.openHub();
        hub.getVb().llCheck2.performClick();
        idleFor(100);
        hub.getVb().ivTreatAfter.performClick();
        HandScalpCheckActivity check = jobs.follow(hub, HandScalpCheckActivity.class);
        ActivityHandScalpCheckBinding vb = check.getVb();
        waitFor(() -> vb.afterTopRv.getAdapter() != null && vb.afterLeftRv.getAdapter() != null);

        // the previous checks are listed on top; the single sebum check is chosen
        List<Results> checks = ((AfterTopAdapter) vb.afterTopRv.getAdapter()).getData();
        // The loop keeps the last matching index, or -1 if no check matches. The assertion turns
        // -1 into a failure instead of a click on a row that does not exist.
        int sebum = -1;
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i).getItems().size() == 1 && checks.get(i).getItems().get(0).getProject().equals("皮脂检测")) sebum = i;
        }
        assertTrue(sebum >= 0);
        CheckJobs.clickRow(vb.afterTopRv, sebum);
        waitFor(() -> vb.afterLeftRv.getAdapter() != null && vb.afterLeftRv.getAdapter().getItemCount() == 1);

        // The shutter is pressed only while the button does not yet read 提交(1项), so the loop stops
        // pressing as soon as the single photo has been counted.
        waitFor(() -> {
            if (!"提交(1项)".contentEquals(vb.btnSubmit.getText())) vb.ivTakePhoto.performClick();
            idleFor(50);
            return "提交(1项)".contentEquals(vb.btnSubmit.getText());
        });
        vb.btnSubmit.performClick();
        waitFor(() -> HandBeforeCheckTest.handRecords().size() == before + 1 && check.isFinishing());

        Store store = backend().store();
        synchronized (store) {
            Store.HandRecord r = HandBeforeCheckTest.handRecords().get(before);
            assertEquals("护理后", r.project);
            assertEquals(1, r.items.size());
            assertEquals("皮脂检测", r.items.get(0).project);
            assertTrue(backend().filesDir().resolve(r.items.get(0).resultImage).toFile().length() > 0);
        }
    }
}

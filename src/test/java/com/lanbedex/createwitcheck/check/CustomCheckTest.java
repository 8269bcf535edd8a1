/*
 * Walks a custom check end to end. The intelligent check's llCheck2 opens the item picker, two
 * rows are chosen, and the custom capture screen photographs each one before the app submits.
 * Records are read from the backend store through FullCheckTest.records. The record count taken
 * before the run locates the new record, which must carry type 2, the report's result id, and
 * exactly the two chosen projects.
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
import com.lanbedex.createwitcheck.databinding.ActivityCustomScalpAllBinding;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.SelectContentActivity;
import com.lanbedex.createwitcheck.ui.activity.check.customcheck.CustomScalpCheckAllActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** A custom check: only the items chosen on the picker are photographed and submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFramedTextureView.class)
public class CustomCheckTest {
    @Rule
    public final CheckJobs jobs = new CheckJobs();

    @Test
    public void onlyTheChosenItemsAreSubmitted() {
        int before = FullCheckTest.records().size();
        IntelligentCheckActivity intelligent = jobs.openIntelligentCheck();
        intelligent.getVb().llCheck2.performClick();
        SelectContentActivity picker = jobs.follow(intelligent, SelectContentActivity.class);
        // The rows are tapped in the order 5 then 1, and the expected project list below puts row
        // 5's item first, matching that tap order.
        CheckJobs.clickRow(picker.getVb().rvTreatRecord, 5); // 毛孔检测
        CheckJobs.clickRow(picker.getVb().rvTreatRecord, 1); // 皮屑检测
        picker.getVb().tvConfirmChexiao.performClick();
        CustomScalpCheckAllActivity check = jobs.follow(picker, CustomScalpCheckAllActivity.class);
        ActivityCustomScalpAllBinding vb = check.getVb();

        // There is one capture per chosen item. takePhoto retries the shutter until tvNext shows,
        // and tvNext moves on to the next item, so the loop count must equal the number of rows
        // chosen.
        for (int i = 0; i < 2; i++) {
            CheckJobs.takePhoto(vb.ivTakePhoto, vb.tvNext);
            vb.tvNext.performClick();
            idleFor(100);
        }
        waitFor(() -> FullCheckTest.records().size() == before + 1);
        waitFor(() -> { idleFor(1000); return shadowOf(check).peekNextStartedActivity() != null; });   // the reply, then the progress dialog's 10 to 20 s
        Intent report = shadowOf(check).getNextStartedActivity();
        assertNotNull(report);
        // "before" is this customer's record count prior to the run, so the new record sits at
        // that index. The store's monitor is held while its fields are read, as records() does.
        Store.CheckRecord r = FullCheckTest.records().get(before);
        Store store = backend().store();
        synchronized (store) {
            assertEquals(r.id, report.getStringExtra("mResultId"));
            assertEquals(2, r.type);
            List<String> projects = new ArrayList<>();
            for (Store.CheckItem it : r.items) projects.add(it.project);
            assertEquals(Arrays.asList("毛孔检测", "皮屑检测"), projects);
        }
    }
}

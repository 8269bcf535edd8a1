/*
 * Opens a full check, takes one photo, and then tries to leave twice. The on-screen back button
 * shows ScalpExitDialog, and its tvConfirmCancel closes the dialog while the check stays open. The
 * system back dispatcher shows the dialog again, and its tvConfirmChexiao finishes the activity.
 * The customer's record count is compared with its value before the run to show that leaving
 * stored nothing.
 */
package com.lanbedex.createwitcheck.check;

import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanbedex.createwitcheck.ShadowFramedTextureView;
import com.lanbedex.createwitcheck.dialog.ScalpExitDialog;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.complete.ScalpCheckAllActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Leaving a check midway asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFramedTextureView.class)
public class ExitCheckTest {
    @Rule
    public final CheckJobs jobs = new CheckJobs();

    @Test
    public void leavingACheckAsksFirst() {
        int before = FullCheckTest.records().size();
        IntelligentCheckActivity intelligent = jobs.openIntelligentCheck();
        intelligent.getVb().llCheck1.performClick();
        ScalpCheckAllActivity check = jobs.follow(intelligent, ScalpCheckAllActivity.class);
        // One photo is taken first, so the exit happens partway through a check rather than on an
        // untouched one.
        CheckJobs.takePhoto(check.getVb().ivTakePhoto, check.getVb().tvNext);

        check.getVb().ivBack.performClick();
        idleFor(100);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ScalpExitDialog);
        ScalpExitDialog ask = (ScalpExitDialog) shown;
        assertEquals("确定要退出检测吗？", ask.getVb().tvText.getText().toString());
        ask.getVb().tvConfirmCancel.performClick();
        // The 1500 ms idle lets the work that follows the cancel click run before the test asserts
        // that the dialog is gone and the check is not finishing.
        idleFor(1500);
        assertFalse(ask.isShowing());
        assertFalse(check.isFinishing());

        check.getOnBackPressedDispatcher().onBackPressed(); // the system back asks the same
        idleFor(100);
        ScalpExitDialog again = (ScalpExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.getVb().tvConfirmChexiao.performClick();
        idleFor(1200);
        assertTrue(check.isFinishing());
        assertEquals(before, FullCheckTest.records().size());
    }
}

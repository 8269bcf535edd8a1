/*
 * Checks a customer's hub the way staff reach it: log in, open the customer list, tap the
 * customer's row and confirm the dialog. The store's newest check record and the customer's name
 * are read under the store's lock first. The hub is built in landscape and then again in portrait,
 * and each tile's tap is checked for the screen it starts, the extras it carries and that the
 * manifest declares that screen. The two passes expect the orientation preference to be 2 and then
 * 1. The helpers are static, and several are visible outside this class.
 */
package com.lanbedex.createwitcheck.hub;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.loggedIn;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CustomerEnterBean;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.ui.activity.check.HandScalpCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerListActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryCompareActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryComparePortActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoPortActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCarePortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;

import backend.Store;

/** The customer's hub (CheckHomeActivity), opened from the customer list as the staff do. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHubTest {

    /**
     * Id of a customer the store already holds; the list row, the intents and the store are all
     * matched against it.
     */
    private static final String CUSTOMER = "cus1";

    @Test
    public void theHubRecordsTheVisitAndOpensEachScreenInBothOrientations() {
        Store store = backend().store();
        // Taken before the hub opens, so a lastUseTime at or after it, compared as a string in the
        // same Store.TIME format, shows that the visit was written.
        String before = LocalDateTime.now().format(Store.TIME);
        Store.CheckRecord newest;
        String name;
        synchronized (store) {
            newest = store.checkRecordsOf(CUSTOMER).get(0);
            name = store.customer(CUSTOMER).name;
        }

        // The qualifier is set before the activities are built so that the landscape layouts and
        // screens are used.
        RuntimeEnvironment.setQualifiers("land");
        CheckHomeActivity hub = openHub();
        assertEquals(name, ((TextView) hub.findViewById(R.id.person_name)).getText().toString());
        // 智能检测 carries the last check the visit brought back (ReportJobsTest opens its report)
        Intent check = lastCheckCarried(hub);
        assertOpens(IntelligentCheckActivity.class, check);
        synchronized (store) {
            // Checked only after lastCheckCarried has seen the hub's reply, by which point the
            // backend has handled the visit.
            assertTrue("the visit is recorded", store.customer(CUSTOMER).lastUseTime.compareTo(before) >= 0);
        }
        CustomerEnterBean.ResultBean.LastJcInfoBean last = (CustomerEnterBean.ResultBean.LastJcInfoBean) check.getSerializableExtra("lastJcInfoBean");
        assertEquals(newest.id, last.getId());

        // 手持检测 opens the before/after choice in place
        hub.findViewById(R.id.ll_check2).performClick();
        // This tile starts no screen; it shows the before/after choice inside the hub.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_treat_select).getVisibility());
        Intent before1 = click(hub, R.id.iv_treat_before);
        assertOpens(HandScalpCheckActivity.class, before1);
        assertEquals("护理前", before1.getStringExtra("treat"));
        // The choice is opened again before the after-treatment button is tapped.
        hub.findViewById(R.id.ll_check2).performClick();
        assertEquals("护理后", click(hub, R.id.iv_treat_after).getStringExtra("treat"));

        assertOpens(HistoryCompareActivity.class, click(hub, R.id.ll_check3));
        assertOpens(TakeGoodCareActivity.class, click(hub, R.id.ll_check4));
        assertOpens(ScalpInfoActivity.class, click(hub, R.id.ll_check5));
        Intent cart = click(hub, R.id.iv_go_shopping);
        assertOpens(ShoppingCartActivity.class, cart);
        assertEquals(CUSTOMER, cart.getStringExtra("CUSTOMER_ID"));
        // Opening screens in landscape leaves 2 in the orientation preference; the portrait pass
        // below expects 1.
        assertEquals(2, SPUtils.getInstance().getInt("orientation"));

        // A second hub is built from scratch under the portrait qualifier; the landscape hub is
        // not reused.
        RuntimeEnvironment.setQualifiers("port");
        CheckHomeActivity portHub = openHub();
        assertOpens(IntelligentCheckActivity.class, lastCheckCarried(portHub));
        assertOpens(HistoryComparePortActivity.class, click(portHub, R.id.ll_check3));
        assertOpens(TakeGoodCarePortActivity.class, click(portHub, R.id.ll_check4));
        assertOpens(ScalpInfoPortActivity.class, click(portHub, R.id.ll_check5));
        assertEquals(1, SPUtils.getInstance().getInt("orientation"));
    }

    /** Taps 智能检测 until the intent carries the last check (the hub's CustomerEnter call has come back). */
    private static Intent lastCheckCarried(CheckHomeActivity hub) {
        // A one-element array lets the lambda hand back the intent from its last attempt.
        Intent[] check = new Intent[1];
        waitFor(() -> {
            // Each attempt taps again and takes the newly started intent, so earlier intents sent
            // before the reply came back carry no last check and are dropped.
            check[0] = click(hub, R.id.ll_check1);
            return check[0].getSerializableExtra("lastJcInfoBean") != null;
        });
        return check[0];
    }

    // ---- acting on the app ---------------------------------------------------------------------

    /** Logged in, the customer list open: tap the customer's row, confirm, and the hub opens. */
    private static CheckHomeActivity openHub() {
        CustomerListActivity list = openList();
        ListView rows = list.findViewById(R.id.listview_person);
        int position = rowOf(rows, CUSTOMER);
        // A null view is passed, so the list's item listener is expected to go by the position
        // alone.
        rows.performItemClick(null, position, position);
        // Tapping the row starts nothing yet; it first asks for confirmation in a dialog.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定对该客户进行操作？", ((TextView) confirm.findViewById(R.id.tv_text)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_chexiao).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertOpens(CheckHomeActivity.class, next);
        // The hub gets the tapped row's PersonBean, whose value is the customer's id.
        assertEquals(CUSTOMER, ((PersonBean) next.getSerializableExtra("personBean")).getValue());
        return Robolectric.buildActivity(CheckHomeActivity.class, next).setup().get();
    }

    public static CustomerListActivity openList() {
        // Logs in through AppHarness; the list screen is then built directly rather than reached
        // from the home screen.
        loggedIn();
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listview_person);
        // The list loads from the backend, so callers get it only once the adapter holds at least
        // one row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return list;
    }

    public static int rowOf(ListView rows, String customerId) {
        // The adapter is searched rather than the child views, so a row that is not laid out on
        // screen is still found; with no match the test fails with an AssertionError.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (customerId.equals(((PersonBean) rows.getAdapter().getItem(i)).getValue())) return i;
        }
        throw new AssertionError("no row for " + customerId);
    }

    static Intent click(Activity activity, int id) {
        // Returns the next intent the activity started, or null if none, and takes it off the
        // shadow's list so the next click reads its own.
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent names the screen (when given) and the app's manifest declares it. */
    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertNotNull("a screen was opened", intent);
        // With a null screen, only the declaration in the manifest is checked.
        if (screen != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        // resolveActivity gives null when no declared activity matches, which fails here.
        assertNotNull("declared in the manifest: " + intent.getComponent(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    }
}

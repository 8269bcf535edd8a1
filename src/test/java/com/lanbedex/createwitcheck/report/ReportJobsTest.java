/*
 * Robolectric tests that open a customer's check reports and drive them the way a user would. A
 * report is opened by building the check hub with the last check's data, tapping its view-report
 * entry and launching whatever intent that tap starts. The tests compare the screens with the
 * in-memory backend store and read the store under its own lock, the same monitor the helpers
 * hold. Screen orientation is switched through Robolectric qualifiers before an activity is built,
 * so each test sets it first. Helpers lay out RecyclerViews, find fragments by type and collect
 * orders, and they fail with an assertion when something is missing.
 */
package com.lanbedex.createwitcheck.report;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.AppHarness;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.ui.activity.check.details.GoodsRecommendDetailActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.CheckDetailFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.GoodsRecommendFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.TreatRecommendFragment;
import com.lanbedex.createwitcheck.ui.activity.check.details.RecommendDetailPortActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SingleCheckSumFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.CheckSumPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.TreatRecommendPortFragment;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import org.robolectric.shadows.ShadowDialog;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CustomerEnterBean;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportPortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;

/** Reading a check's report: opened from 智能检测's 查看报告, in landscape and portrait. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ReportJobsTest {

    /**
     * The customer every test logs in as, looks up check records for and filters orders by.
     */
    private static final String CUSTOMER = "cus1";

    /** 查看报告 opens the full report for a full check and the single report for a single item, each in the twin the orientation asks for. */
    @Test
    public void viewLatestReportOpensTheScreenOfItsType() {
        loggedIn();
        // Qualifiers must be set before viewReport builds the hub, because the intent's target
        // depends on the orientation in effect when the tap happens.
        RuntimeEnvironment.setQualifiers("+land");
        assertOpens(ScalpCheckReportActivity.class, viewReport(record("jc1")), "jc1");
        assertOpens(SingleScalpCheckReportActivity.class, viewReport(record("jc2")), "jc2");
        RuntimeEnvironment.setQualifiers("+port");
        assertOpens(ScalpCheckReportPortActivity.class, viewReport(record("jc1")), "jc1");
        assertOpens(SingleScalpCheckReportPortActivity.class, viewReport(record("jc2")), "jc2");
    }

    /** The overview tab shows the check's date, and its radar chart holds each item's standard score and score. */
    @Test
    public void overviewShowsTheScoresAndTheRadar() {
        loggedIn();
        RuntimeEnvironment.setQualifiers("+land");
        Store.CheckRecord jc1 = record("jc1");
        Activity report = Robolectric.buildActivity(ScalpCheckReportActivity.class, viewReport(jc1)).setup().get();
        TextView date = report.findViewById(R.id.tv_report_date);
        // The report loads its detail asynchronously, so the test waits until the date matches the
        // record; the chart is read only after this, when its data should be present.
        waitFor(() -> jc1.creationTime.equals(date.getText().toString()));
        RadarData data = ((RadarChart) report.findViewById(R.id.chart1)).getData();
        assertNotNull(data);
        List<Float> scores = new ArrayList<>();
        // Store fields are read under the store's monitor, the same one record and ordersOf lock.
        synchronized (backend().store()) {
            for (Store.CheckItem item : jc1.items) scores.add((float) item.score);
        }
        // Data set 1 is compared with the item scores after both lists are sorted, so axis order
        // does not matter: scores [3,1,2] and radar values [2,3,1] both become [1,2,3].
        assertEquals(sorted(scores), sorted(values(data.getDataSetByIndex(1))));
    }

    /** 检测详情 lists each item's analysis; tapping its analysis picture shows the source image frame. 疗程推荐, 商品推荐 and 保养建议 show what the report recommends, the care video handed to the player. */
    @Test
    public void tabsShowTheDetailTheRecommendationsAndTheAdvice() {
        ScalpCheckReportActivity report = openReport("jc1");
        Store.CheckRecord jc1 = record("jc1");

        // Tab positions used here are 1 for detail, 2 for courses, 3 for goods and 4 for advice;
        // tab clicks the matching row in the activity's own tab list.
        tab(report, 1);
        RecyclerView results = fragmentView(report, CheckDetailFragment.class).findViewById(R.id.rv_check_results);
        // The wait needs exactly six rows, because the loop below reads rows 0 through 5 by index.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 6);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) shown.add(text(row(results, i).findViewById(R.id.tv_show_results)));
        synchronized (backend().store()) {
            // The item's text is the failure message, so a failing run names the analysis that was
            // not shown.
            for (Store.CheckItem item : jc1.items) assertTrue(item.resultText, shown.contains(item.resultText));
        }
        View first = row(results, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.frame_layout_analysis).getVisibility());
        first.findViewById(R.id.frame_layout_analysis).performClick();
        idleFor(100);
        // Row 0 is fetched again through row after the idle so the visibility is read from the
        // laid-out view after the click has been handled.
        assertEquals(View.VISIBLE, row(results, 0).findViewById(R.id.frame_layout_resource).getVisibility());

        tab(report, 2);
        RecyclerView courses = fragmentView(report, TreatRecommendFragment.class).findViewById(R.id.rv_treat_record);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        // The expected course is the adapter's first data item, so the check holds whatever list
        // the server returns.
        CheckReportDetailBean.ResultBean.LiaochengListBean course = ((BaseQuickAdapter<CheckReportDetailBean.ResultBean.LiaochengListBean, ?>) courses.getAdapter()).getData().get(0);
        assertEquals(course.getName(), text(row(courses, 0).findViewById(R.id.tv_info_name)));

        tab(report, 3);
        RecyclerView goods = fragmentView(report, GoodsRecommendFragment.class).findViewById(R.id.rv_treat_record);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(goods, 0)).contains(((BaseQuickAdapter<CheckReportDetailBean.ResultBean.ProductListBean, ?>) goods.getAdapter()).getData().get(0).getName()));

        tab(report, 4);
        RecyclerView advice = fragmentView(report, SuggestionFragment.class).findViewById(R.id.rv_suggestion);
        waitFor(() -> advice.getAdapter() != null && advice.getAdapter().getItemCount() > 0);
        List<String> adviceTexts = new ArrayList<>();
        String video = null;
        // Every row is visited: visible result texts are collected, and the URL of the last
        // visible video player is kept.
        for (int i = 0; i < advice.getAdapter().getItemCount(); i++) {
            View r = row(advice, i);
            if (r.findViewById(R.id.tv_results).getVisibility() == View.VISIBLE) adviceTexts.add(text(r.findViewById(R.id.tv_results)));
            JCVideoPlayer player = r.findViewById(R.id.video_player);
            if (player.getVisibility() == View.VISIBLE) video = player.getUrl();
        }
        synchronized (backend().store()) {
            // The advice expected on the screen is the one the store holds for the 皮脂检测 project.
            assertTrue(adviceTexts.contains(backend().store().project("皮脂检测").advice));
        }
        assertNotNull("the care video is handed to the player", video);
        assertTrue(video, video.endsWith("care_pizhi.mp4"));
    }

    /** 疗程推荐's 购买 on a row: the quantity raised once, the order is on the server. */
    @Test
    public void quickBuysARecommendedCourse() {
        ScalpCheckReportActivity report = openReport("jc1");
        tab(report, 2);
        RecyclerView courses = fragmentView(report, TreatRecommendFragment.class).findViewById(R.id.rv_treat_record);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        CheckReportDetailBean.ResultBean.LiaochengListBean course = ((BaseQuickAdapter<CheckReportDetailBean.ResultBean.LiaochengListBean, ?>) courses.getAdapter()).getData().get(0);
        // The order count is taken before buying; the new order is then expected at this index in
        // the customer's list.
        int before = ordersOf(CUSTOMER).size();

        row(courses, 0).findViewById(R.id.tv_shopping).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals(course.getName(), text(buy.findViewById(R.id.tv_show_goods)));
        EditText count = buy.findViewById(R.id.count_num_et);
        // A zero quantity must be refused with a toast before any order is placed.
        count.setText("0");
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        assertEquals("订购数量不能为0！", AppHarness.latestToast());
        // Starting from 1, one tap on the add icon must make the field read 2, and that is the
        // quantity expected on the server.
        count.setText("1");
        buy.findViewById(R.id.icon_add_iv).performClick();
        assertEquals("2", count.getText().toString());
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> ordersOf(CUSTOMER).size() == before + 1);
        // After the order lands, the dialog is expected to close and the success toast to follow.
        waitFor(() -> !buy.isShowing());
        assertEquals("订购成功！", AppHarness.latestToast());
        synchronized (backend().store()) {
            Store.Order o = ordersOf(CUSTOMER).get(before);
            assertEquals(course.getId(), o.goodsId);
            // Course orders are expected with type 1, while the product test below expects type 2.
            assertEquals(1, o.type);
            assertEquals(2, o.quantity);
        }
    }

    /** 商品推荐: a row opens the product's detail screen, where 立即订购 orders it. */
    @Test
    public void buysARecommendedProductFromItsDetail() {
        ScalpCheckReportActivity report = openReport("jc1");
        tab(report, 3);
        RecyclerView goods = fragmentView(report, GoodsRecommendFragment.class).findViewById(R.id.rv_treat_record);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        CheckReportDetailBean.ResultBean.ProductListBean product = ((BaseQuickAdapter<CheckReportDetailBean.ResultBean.ProductListBean, ?>) goods.getAdapter()).getData().get(0);
        row(goods, 0).performClick();
        // Tapping a product row is expected to start the detail screen; no result id is checked
        // for it, so null is passed.
        Intent next = shadowOf(report).getNextStartedActivity();
        assertOpens(GoodsRecommendDetailActivity.class, next, null);
        int before = ordersOf(CUSTOMER).size();

        GoodsRecommendDetailActivity detail = Robolectric.buildActivity(GoodsRecommendDetailActivity.class, next).setup().get();
        assertEquals("商品推荐详情", text(detail.getVb().tvDetailName));
        // Prices are compared as numbers within 0.001, so "12.0" and "12" count as equal.
        assertEquals(Double.parseDouble(product.getPrice()), Double.parseDouble(text(detail.getVb().tvShowGoodsPrice)), 0.001);
        detail.getVb().tvAddShopping.performClick();
        Dialog book = ShadowDialog.getLatestDialog();
        EditText count = book.findViewById(R.id.count_num_et);
        // The same zero-quantity refusal is checked on the detail screen's booking dialog before a
        // valid quantity of 3 is entered.
        count.setText("0");
        book.findViewById(R.id.book_immediately).performClick();
        assertEquals("订购数量不能为0！", AppHarness.latestToast());
        count.setText("3");
        book.findViewById(R.id.book_immediately).performClick();
        waitFor(() -> ordersOf(CUSTOMER).size() == before + 1);
        synchronized (backend().store()) {
            Store.Order o = ordersOf(CUSTOMER).get(before);
            assertEquals(product.getId(), o.goodsId);
            assertEquals(2, o.type);
            assertEquals(3, o.quantity);
        }
    }

    /** 分享好友 shows the report's QR image, which holds the report's address. */
    @Test
    public void sharesTheReportByQr() {
        ScalpCheckReportActivity report = openReport("jc1");
        report.getVb().tvAddRecord.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("扫码查看", text(share.findViewById(R.id.tv_show_title)));
        ImageView code = share.findViewById(R.id.iv_code);
        // A one-element array lets the lambda store the decoded text, since a lambda can only
        // capture effectively final locals.
        String[] scanned = new String[1];
        // The wait ends once the QR image in the dialog decodes to a non-null text, so it covers
        // an image set after the dialog appears.
        waitFor(() -> (scanned[0] = AppHarness.qrText(code.getDrawable())) != null);
        // The code must hold the backend's base URL followed by report/ and the record id.
        assertEquals(backend().baseUrl() + "report/jc1", scanned[0]);
    }

    /** In portrait: the overview's radar holds the scores, a recommended course's row opens its detail, where 立即订购 orders it, and turning to landscape reopens the report in its landscape twin. */
    @Test
    public void portraitReportBuysARecommendedCourseFromItsDetail() {
        loggedIn();
        RuntimeEnvironment.setQualifiers("+port");
        Store.CheckRecord jc1 = record("jc1");
        // The controller is kept, not only the activity, so the configuration change at the end
        // can be applied to this same instance.
        ActivityController<ScalpCheckReportPortActivity> controller = Robolectric.buildActivity(ScalpCheckReportPortActivity.class, viewReport(jc1)).setup();
        ScalpCheckReportPortActivity report = controller.get();
        // In portrait the date and chart live in the overview fragment, so they are read through
        // fragmentView instead of from the activity.
        waitFor(() -> jc1.creationTime.equals(text(fragmentView(report, CheckSumPortFragment.class).findViewById(R.id.tv_report_date))));
        RadarData data = ((RadarChart) fragmentView(report, CheckSumPortFragment.class).findViewById(R.id.chart1)).getData();
        List<Float> scores = new ArrayList<>();
        synchronized (backend().store()) {
            for (Store.CheckItem item : jc1.items) scores.add((float) item.score);
        }
        assertEquals(sorted(scores), sorted(values(data.getDataSetByIndex(1))));

        // Row 2 of the portrait tab list opens the course recommendations, matching the landscape
        // tab position used above.
        row(report.getVb().rvTreatRecord, 2).performClick();
        idleFor(100);
        RecyclerView courses = fragmentView(report, TreatRecommendPortFragment.class).findViewById(R.id.rv_treat_record);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        CheckReportDetailBean.ResultBean.LiaochengListBean course = ((BaseQuickAdapter<CheckReportDetailBean.ResultBean.LiaochengListBean, ?>) courses.getAdapter()).getData().get(0);
        row(courses, 0).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        assertOpens(RecommendDetailPortActivity.class, next, null);
        int before = ordersOf(CUSTOMER).size();

        RecommendDetailPortActivity detail = Robolectric.buildActivity(RecommendDetailPortActivity.class, next).setup().get();
        assertEquals("疗程推荐详情", text(detail.getVb().tvDetailName));
        detail.getVb().tvAddShopping.performClick();
        Dialog book = ShadowDialog.getLatestDialog();
        EditText times = book.findViewById(R.id.edt_number_of_times);
        times.setText("0");
        book.findViewById(R.id.book_immediately).performClick();
        assertEquals("订购数量不能为0！", AppHarness.latestToast());
        // The number-of-times field is set to the course's own count, and the order is then
        // expected with quantity 1.
        times.setText(String.valueOf(course.getHuliCount()));
        book.findViewById(R.id.book_immediately).performClick();
        waitFor(() -> ordersOf(CUSTOMER).size() == before + 1);
        synchronized (backend().store()) {
            Store.Order o = ordersOf(CUSTOMER).get(before);
            assertEquals(course.getId(), o.goodsId);
            assertEquals(1, o.type);
            assertEquals(1, o.quantity);
        }

        // Earlier started intents, including the detail screen, are cleared so the next read sees
        // only what the orientation change starts.
        shadowOf(report).clearNextStartedActivities();
        RuntimeEnvironment.setQualifiers("+land");
        // After switching to landscape, the portrait report is expected to start its landscape
        // twin for the same record.
        controller.configurationChange();
        assertOpens(ScalpCheckReportActivity.class, shadowOf(report).getNextStartedActivity(), "jc1");
    }

    /** A single-item report: its overview names the check and shows the item's analysis. */
    @Test
    public void singleReportShowsTheItemsOverview() {
        loggedIn();
        RuntimeEnvironment.setQualifiers("+land");
        Store.CheckRecord jc2 = record("jc2");
        SingleScalpCheckReportActivity report = Robolectric.buildActivity(SingleScalpCheckReportActivity.class, viewReport(jc2)).setup().get();
        View overview = fragmentView(report, SingleCheckSumFragment.class);
        // The single report's overview fragment fills its date after loading, so the test waits on
        // that before checking its other text.
        waitFor(() -> jc2.creationTime.equals(text(overview.findViewById(R.id.tv_report_date))));
        assertEquals("皮脂检测概况", text(overview.findViewById(R.id.tv_show_title)));
        synchronized (backend().store()) {
            // The overview's first result line must equal the first item's analysis text.
            assertEquals(jc2.items.get(0).resultText, text(overview.findViewById(R.id.tv_check1)));
        }
    }

    /**
     * Logs in, uses landscape, opens the full report for the given record and returns it only
     * after its date shows, which the tab tests depend on for the report's data to be loaded.
     */
    private static ScalpCheckReportActivity openReport(String id) {
        loggedIn();
        RuntimeEnvironment.setQualifiers("+land");
        Store.CheckRecord record = record(id);
        ScalpCheckReportActivity report = Robolectric.buildActivity(ScalpCheckReportActivity.class, viewReport(record)).setup().get();
        TextView date = report.findViewById(R.id.tv_report_date);
        waitFor(() -> record.creationTime.equals(date.getText().toString()));
        return report;
    }

    /**
     * Clicks the tab row at the given position in the report's tab list and idles so the fragment
     * switch can take effect.
     */
    private static void tab(ScalpCheckReportActivity report, int position) {
        row(report.getVb().rvTreatRecord, position).performClick();
        idleFor(100);
    }

    /**
     * Returns the view of the first fragment of the given type that has a view; fragments of that
     * type without a view are skipped, and if none has one an AssertionError names the type.
     */
    private static View fragmentView(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Gives the RecyclerView an exact 1920 by 1080 size and lays it out, since in tests a view
     * with no size binds no rows; it then scrolls to the position and idles so the holder for that
     * adapter position exists.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1920, 1080);
        rv.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A null holder means the row was not bound after scrolling, and the failure names the
        // position.
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /**
     * Collects the text of every TextView in the subtree, depth first with the view itself before
     * its children, so a row can be checked for a name wherever in its layout the name appears.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Casts without a check: passing a view that is not a TextView throws ClassCastException.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Builds a fresh list of the customer's orders under the store lock, so a size taken earlier
     * stays a fixed number while the store keeps changing.
     */
    private static List<Store.Order> ordersOf(String customer) {
        Store store = backend().store();
        synchronized (store) {
            List<Store.Order> out = new ArrayList<>();
            for (Store.Order o : store.orders()) if (customer.equals(o.customerId)) out.add(o);
            return out;
        }
    }


    // ---- acting on the app ---------------------------------------------------------------------

    /** The hub's 智能检测 carries the last check; its 查看报告 is tapped. */
    private static Intent viewReport(Store.CheckRecord record) {
        // The bean carries only the id, type and creation time the hub needs; the type is what
        // decides between the full and single report in the first test.
        CustomerEnterBean.ResultBean.LastJcInfoBean last = new CustomerEnterBean.ResultBean.LastJcInfoBean();
        last.setId(record.id);
        last.setType(record.type);
        last.setCreationTime(record.creationTime);
        Intent check = new Intent(RuntimeEnvironment.getApplication(), IntelligentCheckActivity.class);
        check.putExtra("lastJcInfoBean", last);
        IntelligentCheckActivity screen = Robolectric.buildActivity(IntelligentCheckActivity.class, check).setup().get();
        // Tapping the view-report entry is expected to start the report; the returned intent is
        // null if the tap started nothing, and assertOpens rejects that.
        screen.findViewById(R.id.rl_view_check).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Checks the target class and, when an id is given, the mResultId extra; passing null skips
     * the id, as for detail screens.
     */
    private static void assertOpens(Class<? extends Activity> screen, Intent intent, String id) {
        assertNotNull("a screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (id != null) assertEquals(id, intent.getStringExtra("mResultId"));
        // Resolving through the package manager confirms the target activity is declared for the
        // app and not just named in the intent.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    }

    /**
     * Finds the customer's check record by id under the store lock, and throws an AssertionError
     * naming the id when there is none.
     */
    private static Store.CheckRecord record(String id) {
        Store store = backend().store();
        synchronized (store) {
            for (Store.CheckRecord r : store.checkRecordsOf(CUSTOMER)) if (r.id.equals(id)) return r;
        }
        throw new AssertionError("no record " + id);
    }

    /**
     * Reads each entry's value by index, in the data set's own order.
     */
    private static List<Float> values(IRadarDataSet set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getValue());
        return out;
    }

    /**
     * Sorts the given list in place and returns that same list, so callers must not expect the
     * original order afterwards.
     */
    private static List<Float> sorted(List<Float> list) {
        Collections.sort(list);
        return list;
    }

    /** Logged in on this tablet with the customer's hub visited (its SPUtils state). */
    static void loggedIn() {
        // The harness login comes first, then the customer id preference is set to CUSTOMER, the
        // customer ordersOf and record look for.
        AppHarness.loggedIn();
        SPUtils.getInstance().put("customerId", CUSTOMER);
    }
}

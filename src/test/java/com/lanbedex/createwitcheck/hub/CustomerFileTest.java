/*
 * Opens customer cus1's file from the customer list in landscape (CustomerDetailActivity) or
 * portrait (CustomerDetailPortActivity) and checks each tab against the backend's Store. Expected
 * rows, chart values and orderings are computed from the Store under its lock by the helpers at
 * the end, which sort as the screens do, and are then compared with what the views show.
 * Server-side changes made while a screen is open go through atTheDesk, which calls the server as
 * a second tablet with its own login. Tests add checks, courses and visits and never remove them,
 * so every expectation is read from the Store at the time, not fixed in the code.
 */
package com.lanbedex.createwitcheck.hub;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.call;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static com.lanbedex.createwitcheck.AppHarness.login;
import static com.lanbedex.createwitcheck.AppHarness.newCheck;
import static com.lanbedex.createwitcheck.AppHarness.row;
import static com.lanbedex.createwitcheck.AppHarness.shown;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static com.lanbedex.createwitcheck.hub.CustomerHubTest.assertOpens;
import static com.lanbedex.createwitcheck.hub.CustomerHubTest.openList;
import static com.lanbedex.createwitcheck.hub.CustomerHubTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerDetailActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerDetailPortActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import backend.Store;

/**
 * The customer's file (CustomerDetailActivity / CustomerDetailPortActivity), opened from the
 * customer list's row, and its tabs: profile, care visits, check records, purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFileTest {

    /**
     * The one customer all tests work on; DESK is the second tablet's device id; PROJECT_ORDER is
     * the radar's axis order, matched against the first two characters of each project name.
     */
    private static final String CUSTOMER = "cus1";
    private static final String DESK = "DESK-TABLET-02";
    private static final String[] PROJECT_ORDER = {"皮脂", "皮屑", "敏感", "发量", "发径", "毛孔"};

    /**
     * The shared Store; every read or change of it here is synchronized on it, since the server
     * thread changes it too.
     */
    private final Store store = backend().store();

    @Test
    public void theProfileShowsTheCustomerTheScoreTrendAndTheOngoingCourses() throws Exception {
        // five checks or more: the trend is the last four
        while (checksOldestFirst().size() < 5) newFullCheck();
        // Both screens are checked against the same server data, the landscape screen first, then
        // the portrait one.
        assertProfile(openFile(CustomerDetailActivity.class));
        assertProfile(openFile(CustomerDetailPortActivity.class));
    }

    private void assertProfile(Activity file) {
        // Waits until the name view is on screen before reading the profile.
        shown(file, R.id.tv_customer_name);
        List<Float> trend = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        List<String> courses = new ArrayList<>();
        Store.Customer c;
        synchronized (store) {
            c = store.customer(CUSTOMER);
            List<Store.CheckRecord> checks = checksOldestFirst();
            // Takes the last four checks, oldest first: with 6 checks that is indices 2 to 5; with
            // fewer than four, max(0, …) takes all of them.
            for (Store.CheckRecord r : checks.subList(Math.max(0, checks.size() - 4), checks.size())) {
                trend.add((float) r.score());
                dates.add(r.creationTime);
            }
            // Each ongoing course row reads as course name, a space, then the sessions left.
            for (Store.Order o : ongoingCourses()) courses.add(store.course(o.goodsId).name + " " + o.leftHuliCount);
        }
        assertEquals(c.name, text(file, R.id.tv_customer_name));
        // sex 1 shows 男; any other value shows 女.
        assertEquals(c.sex == 1 ? "男" : "女", text(file, R.id.tv_sex));
        assertEquals(c.mobile, text(file, R.id.tv_tel));
        assertEquals(c.birthday, text(file, R.id.tv_birth_date));
        LineChart chart = file.findViewById(R.id.chart2);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(trend, yValues(chart.getData().getDataSetByIndex(0)));
        List<String> labels = new ArrayList<>();
        // The x axis formats point index i as a label, so label i must be the date of the i-th
        // trend point.
        for (int i = 0; i < dates.size(); i++) labels.add(chart.getXAxis().getValueFormatter().getFormattedValue(i));
        assertEquals(dates, labels);

        RecyclerView onTreat = shown(file, R.id.rv_on_treat);
        // Reads each row in turn, scrolling it into view, as name and count joined by a space.
        assertEquals(courses, rowTexts(onTreat, row -> text(row, R.id.tv_info_name) + " " + text(row, R.id.tv_num)));
    }

    @Test
    public void theCareVisitsArePagedThirtyAtATime() {
        // A 40-session course bought for the customer, 31 of its sessions taken on earlier days (the server's own calls)
        String orderId = buyCourse("lc3", 40);
        for (int day = 1; day <= 31; day++) {
            JsonObject visit = new JsonObject();
            visit.addProperty("OrderId", orderId);
            visit.addProperty("HuliDate", String.format("2023-01-%02d", day));
            atTheDesk("AddLiaochengRecord", visit);
        }
        List<String> visits = careVisits();
        // With more than 31 visits the list spans at least two pages of 30.
        assertTrue(visits.size() > 31);

        CustomerDetailActivity file = openFile(CustomerDetailActivity.class);
        file.findViewById(R.id.rb_tab2).performClick();
        RecyclerView list = shown(file, R.id.rv_treat_record);
        SmartRefreshLayout refresh = shown(file, R.id.refreshLayout);
        // The first page holds 30 visits, newest first, in careVisits' order.
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(visits.subList(0, 30), shownVisits(list));

        // a load-more that the server answers too late fails, and the next one asks for the same page
        synchronized (store) {
            // Holding the store's lock keeps the server from answering, so this load-more ends in
            // failure and loads nothing.
            refresh.autoLoadmore();
            waitFor(() -> !refresh.isLoading());
        }
        refresh.autoLoadmore();
        // The retried load-more asks for the same second page, so the list reaches 60 rows, or
        // every visit if there are fewer.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(60, visits.size()));
        assertFalse(refresh.isLoading());
        assertEquals(visits.subList(0, list.getAdapter().getItemCount()), shownVisits(list));

        // Refresh drops the later pages and reloads only the first 30.
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        assertFalse(refresh.isRefreshing());
        assertEquals(visits.subList(0, 30), shownVisits(list));
    }

    @Test
    public void aCareVisitTakesASessionOfTheChosenCourseAndTheHistoryReloads() {
        Store.Order course;
        int leftBefore;
        synchronized (store) {
            // The newest course with sessions left; its left count is noted to check the decrement
            // below.
            course = ongoingCourses().get(0);
            leftBefore = course.leftHuliCount;
        }
        String courseName = courseName(course);
        CustomerDetailActivity file = openFile(CustomerDetailActivity.class);
        file.findViewById(R.id.rb_tab2).performClick();
        RecyclerView list = shown(file, R.id.rv_treat_record);
        // The add-visit button is visible on the care-visit tab.
        assertEquals(View.VISIBLE, file.findViewById(R.id.tv_add_record).getVisibility());

        Dialog add = openAddVisit(file);
        chooseCourse(add, courseName);
        assertEquals(courseName, text(add.findViewById(R.id.tv_treat_name)));
        // DatePicker months start at 0, so 0 is January, shown as 2030-01-15.
        chooseDate(add, 2030, 0, 15);
        assertEquals("2030-01-15", text(add.findViewById(R.id.tv_birth_date)));
        add.findViewById(R.id.tv_confirm_chexiao).performClick();

        // The server's reply comes back asynchronously, so the test waits until the course has one
        // session fewer.
        waitFor(() -> {
            synchronized (store) {
                return course.leftHuliCount == leftBefore - 1;
            }
        });
        synchronized (store) {
            // The server stores the chosen day with a 00:00:00 time, and a care record for that
            // order at that time.
            assertEquals("2030-01-15 00:00:00", course.lastHuliTime);
            assertTrue(store.careRecords().stream().anyMatch(r -> r.orderId.equals(course.id) && r.huliTime.equals(course.lastHuliTime)));
        }
        // A 2030 visit sorts above all others by date, so the reloaded list shows it first.
        waitFor(() -> !shownVisits(list).isEmpty() && shownVisits(list).get(0).equals(courseName + " 2030-01-15"));
        // The rows loaded after the reload match the server's visits in order.
        assertEquals(careVisits().subList(0, list.getAdapter().getItemCount()), shownVisits(list));
        assertFalse(add.isShowing());
        waitFor(() -> "添加成功！".equals(latestToast()));
    }

    @Test
    public void aVisitNeedsACourseAndADateAndAUsedUpCourseIsRefused() {
        // a one-session course, bought for the customer
        String orderId = buyCourse("lc4", 1);
        Store.Order course;
        synchronized (store) {
            course = store.order(orderId);
        }
        String courseName = courseName(course);
        CustomerDetailActivity file = openFile(CustomerDetailActivity.class);
        file.findViewById(R.id.rb_tab2).performClick();
        shown(file, R.id.rv_treat_record);

        Dialog add = openAddVisit(file);
        // Confirming with nothing chosen is refused with a toast before anything is sent.
        add.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> "请选择疗程！".equals(latestToast()));
        chooseCourse(add, courseName);
        add.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> "请选择护理日期！".equals(latestToast()));
        // Month 1 is February, so the date chosen here is 2030-02-01.
        chooseDate(add, 2030, 1, 1);

        // meanwhile its only session is taken at the desk
        JsonObject visit = new JsonObject();
        visit.addProperty("OrderId", orderId);
        visit.addProperty("HuliDate", "2030-01-31");
        // The desk takes the only session while the dialog is still open, so this tablet's request
        // finds none left.
        atTheDesk("AddLiaochengRecord", visit);
        add.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> !add.isShowing());
        waitFor(() -> "该疗程已全部完成".equals(latestToast()));
        synchronized (store) {
            // Still 0 left and the desk's time as the last visit, so the refused request changed
            // nothing on the server.
            assertEquals(0, course.leftHuliCount);
            assertEquals("2030-01-31 00:00:00", course.lastHuliTime);
        }

        // and the course picker no longer offers it
        Dialog again = openAddVisit(file);
        // Opens the picker directly rather than through chooseCourse, which would fail because the
        // used-up course is no longer listed.
        tapRowOf(again, R.id.tv_treat_name);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView courses = picker.findViewById(R.id.rv_treat_record);
        waitFor(() -> courses.getAdapter().getItemCount() > 0);
        List<String> offered = rowTexts(courses, row -> text(row, R.id.tv_info_name));
        synchronized (store) {
            List<String> ongoing = new ArrayList<>();
            for (Store.Order o : ongoingCourses()) ongoing.add(courseName(o));
            // The picker lists exactly the unfinished courses, newest first.
            assertEquals(ongoing, offered);
        }
        assertFalse(offered.contains(courseName));
    }

    @Test
    public void thePurchaseHistoryListsTheCoursesAndTheGoods() {
        List<String> courses = new ArrayList<>();
        List<String> goods = new ArrayList<>();
        synchronized (store) {
            // Type 1 orders are courses, shown with their sessions left and 进行中 while any remain,
            // 已完成 at 0.
            for (Store.Order o : ordersOf(1)) {
                courses.add(store.course(o.goodsId).name + " " + o.leftHuliCount + " " + (o.leftHuliCount > 0 ? "进行中" : "已完成"));
            }
            // Type 2 orders are goods, shown with name, spec and order time.
            for (Store.Order o : ordersOf(2)) {
                Store.CatalogueItem p = store.product(o.goodsId);
                goods.add(p.name + " " + p.spec + " " + o.creationTime);
            }
        }
        CustomerDetailActivity file = openFile(CustomerDetailActivity.class);
        file.findViewById(R.id.rb_tab4).performClick();
        // The purchase tab hides the add-visit button but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, file.findViewById(R.id.tv_add_record).getVisibility());
        RecyclerView tabs = shown(file, R.id.rv_daily_list);
        assertEquals(List.of("疗程", "商品"), rowTexts(tabs, row -> text(row, R.id.tv_customer)));

        RecyclerView courseList = shown(file, R.id.rv_treat_record);
        waitFor(() -> courseList.getAdapter().getItemCount() == courses.size());
        assertEquals(courses, rowTexts(courseList,
                row -> text(row, R.id.tv_info_name) + " " + text(row, R.id.tv_info_num) + " " + text(row, R.id.tv_info_state)));

        row(tabs, 1).performClick();
        // The goods list is a different view with the same id, so the wait ends once the shown
        // rv_treat_record is no longer the course list.
        waitFor(() -> !shown(file, R.id.rv_treat_record).equals(courseList));
        RecyclerView goodsList = shown(file, R.id.rv_treat_record);
        waitFor(() -> goodsList.getAdapter().getItemCount() == goods.size());
        assertEquals(goods, rowTexts(goodsList,
                row -> text(row, R.id.tv_info_name) + " " + text(row, R.id.tv_info_money) + " " + text(row, R.id.tv_info_num)));
    }

    @Test
    public void theCheckRecordsShowTheRadarAndARecordCanBeDeleted() throws Exception {
        // The new check is the newest full check, so it heads the list and its radar is shown
        // first.
        String newId = newFullCheck();
        List<Store.CheckRecord> full = fullChecks();
        assertEquals(newId, full.get(0).id);

        CustomerDetailActivity file = openFile(CustomerDetailActivity.class);
        file.findViewById(R.id.rb_tab3).performClick();
        RecyclerView records = shown(file, R.id.rv_treat_record);
        waitFor(() -> records.getAdapter().getItemCount() == full.size());
        // The landscape screen's radar has id chart; the portrait one uses chart1.
        RadarChart radar = shown(file, R.id.chart);
        assertRadar(full.get(0), radar);
        assertTabsSwitch(file, records, radar, full.get(0).items.size());

        // Deleting the first record removes it on the server; the wait ends once the store no
        // longer has it.
        row(records, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> {
            synchronized (store) {
                return store.checkRecord(newId) == null;
            }
        });
        // Recomputed after the delete: the list shrinks by one and the radar moves to the next
        // newest check.
        List<Store.CheckRecord> left = fullChecks();
        waitFor(() -> records.getAdapter().getItemCount() == left.size());
        assertRadar(left.get(0), radar);

        CustomerDetailPortActivity portFile = openFile(CustomerDetailPortActivity.class);
        portFile.findViewById(R.id.rb_tab3).performClick();
        RecyclerView portRecords = shown(portFile, R.id.rv_treat_record);
        waitFor(() -> portRecords.getAdapter().getItemCount() == left.size());
        RadarChart portRadar = shown(portFile, R.id.chart1);
        assertRadar(left.get(0), portRadar);
        assertTabsSwitch(portFile, portRecords, portRadar, left.get(0).items.size());
    }

    /** 检测详情 puts the record's results in place of the overview, beside the tabs and the records; 检测概况 brings the overview back. */
    private static void assertTabsSwitch(Activity file, RecyclerView records, RadarChart radar, int items) {
        // Sub-tabs of the check-record tab: 0 is 检测概况, 1 is 检测详情.
        RecyclerView tabs = shown(file, R.id.rv_daily_list);
        assertEquals(List.of("检测概况", "检测详情"), rowTexts(tabs, row -> text(row, R.id.tv_customer)));
        row(tabs, 1).performClick();
        assertFalse(radar.isShown());
        assertTrue(tabs.isShown() && records.isShown());
        RecyclerView results = shown(file, R.id.rv_check_results);
        // The results list has one row per item of the record.
        assertEquals(items, results.getAdapter().getItemCount());
        row(tabs, 0).performClick();
        assertTrue(radar.isShown());
        assertFalse(results.isShown());
    }

    /** The radar's two sets, standard then actual, in the six projects' fixed order. */
    private void assertRadar(Store.CheckRecord record, RadarChart radar) {
        // Built under the store's lock from the record's items and the project table.
        List<Float> standard = new ArrayList<>();
        List<Float> actual = new ArrayList<>();
        synchronized (store) {
            List<Store.CheckItem> items = new ArrayList<>(record.items);
            // Sorts items by PROJECT_ORDER using the name's first two characters: "毛孔检测" gives 毛孔
            // at index 5, so it comes last; a prefix not in the list gives -1 and sorts first.
            items.sort(Comparator.comparingInt(i -> List.of(PROJECT_ORDER).indexOf(i.project.substring(0, 2))));
            for (Store.CheckItem i : items) {
                standard.add((float) store.project(i.project).standardScore);
                actual.add((float) i.score);
            }
        }
        // Two data sets: 0 is each project's standard score, 1 is the record's scores.
        assertEquals(2, radar.getData().getDataSetCount());
        assertEquals(standard, yValues(radar.getData().getDataSetByIndex(0)));
        assertEquals(actual, yValues(radar.getData().getDataSetByIndex(1)));
    }

    // ---- acting on the app ---------------------------------------------------------------------

    /**
     * Logged in, the customer list open: the row's file button opens the customer's file, the
     * landscape screen on a landscape tablet, the portrait one upright.
     */
    private static <A extends Activity> A openFile(Class<A> screen) {
        // Sets the orientation qualifier before any activity is built, so both the list and the
        // file take it.
        RuntimeEnvironment.setQualifiers(screen == CustomerDetailActivity.class ? "land" : "port");
        CustomerListActivity list = openList();
        ListView rows = list.findViewById(R.id.listview_person);
        int position = rowOf(rows, CUSTOMER);
        // Builds the row's view straight from the adapter, without laying out the list, and clicks
        // its ll_view1 button.
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.ll_view1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertOpens(screen, next);
        // The list stores the chosen customer's id under customerId before starting the file.
        assertEquals(CUSTOMER, SPUtils.getInstance().getString("customerId"));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static Dialog openAddVisit(Activity file) {
        // The add-visit dialog becomes the latest dialog once shown.
        file.findViewById(R.id.tv_add_record).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add.isShowing());
        return add;
    }

    /** 选择疗程 (the row showing 请选择疗程): the picker lists the customer's unfinished courses; tap the named one and confirm. */
    private static void chooseCourse(Dialog add, String name) {
        tapRowOf(add, R.id.tv_treat_name);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView courses = picker.findViewById(R.id.rv_treat_record);
        waitFor(() -> courses.getAdapter().getItemCount() > 0);
        // indexOf is -1 when the course is not offered, which the assertion then reports.
        int chosen = rowTexts(courses, row -> text(row, R.id.tv_info_name)).indexOf(name);
        assertTrue(name + " offered", chosen >= 0);
        row(courses, chosen).performClick();
        // Confirming closes the picker and puts the course name in the add dialog.
        picker.findViewById(R.id.tv_confirm_chexiao).performClick();
        assertFalse(picker.isShowing());
    }

    /** 选择日期 (the row showing 请选择日期): the date picker, set to the day and submitted. */
    private static void chooseDate(Dialog add, int year, int month, int day) {
        tapRowOf(add, R.id.tv_birth_date);
        Dialog picker = ShadowDialog.getLatestDialog();
        // A null text means the first DatePicker in the dialog's tree is taken.
        DatePicker date = (DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class, null);
        date.updateDate(year, month, day);
        // The picker's button whose text is 确定 submits the date and closes the picker.
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        assertFalse(picker.isShowing());
    }

    /** Taps the dialog's row that shows this text (请选择疗程 / 请选择日期). */
    private static void tapRowOf(Dialog dialog, int textId) {
        ((View) dialog.findViewById(textId).getParent()).performClick();
    }

    private static View find(View view, Class<?> type, String text) {
        // Matches by type and, when text is given, by exact text; a text match casts to TextView,
        // so only text-bearing views can be sought by text. Search is depth first, and the first
        // match wins.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What each row of the list shows, read as it is scrolled into view. */
    private static List<String> rowTexts(RecyclerView list, Function<View, String> read) {
        List<String> texts = new ArrayList<>();
        // Each row is read right after row() scrolls it into view, before a later scroll can
        // recycle its holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(read.apply(row(list, i)));
        return texts;
    }

    private static List<String> shownVisits(RecyclerView list) {
        // Name and date of a visit, in the same "name yyyy-MM-dd" form careVisits builds.
        return rowTexts(list, row -> text(row, R.id.tv_info_name) + " " + text(row, R.id.tv_info_time));
    }

    private static String text(Activity a, int id) {
        // Reads the text of a TextView found by id in the activity.
        return text(a.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static List<Float> yValues(IDataSet<? extends Entry> set) {
        List<Float> ys = new ArrayList<>();
        // Y values in entry order, so lists can be compared point by point.
        for (int i = 0; i < set.getEntryCount(); i++) ys.add(set.getEntryForIndex(i).getY());
        return ys;
    }

    // ---- what the server holds ---------------------------------------------------------------

    private String courseName(Store.Order o) {
        // Java monitors are reentrant, so this can also be called while the caller already holds
        // the store's lock.
        synchronized (store) {
            return store.course(o.goodsId).name;
        }
    }

    /** The customer's orders of a type, newest first (caller holds the store). */
    private List<Store.Order> ordersOf(int type) {
        List<Store.Order> out = new ArrayList<>();
        // Every order of the customer with that type, in whatever order the store returns them.
        for (Store.Order o : store.orders()) if (o.customerId.equals(CUSTOMER) && o.type == type) out.add(o);
        // Sorts creationTime strings lexicographically, then reverses the order, so the latest
        // string comes first.
        out.sort(Comparator.comparing((Store.Order o) -> o.creationTime).reversed());
        return out;
    }

    /** Courses with sessions left, newest first (caller holds the store). */
    private List<Store.Order> ongoingCourses() {
        List<Store.Order> out = new ArrayList<>();
        // Keeps ordersOf's newest-first order, dropping courses with no sessions left.
        for (Store.Order o : ordersOf(1)) if (o.leftHuliCount > 0) out.add(o);
        return out;
    }

    /** "course name yyyy-MM-dd" of the customer's care visits, newest first. */
    private List<String> careVisits() {
        synchronized (store) {
            List<Store.CareRecord> records = new ArrayList<>();
            for (Store.CareRecord r : store.careRecords()) if (r.customerId.equals(CUSTOMER)) records.add(r);
            // By visit time, then creation time, the whole comparator reversed: newest day first,
            // and on the same day the later-created record first.
            records.sort(Comparator.comparing((Store.CareRecord r) -> r.huliTime).thenComparing(r -> r.creationTime).reversed());
            List<String> out = new ArrayList<>();
            // substring(0, 10) keeps the date: "2030-01-15 00:00:00" becomes "2030-01-15".
            for (Store.CareRecord r : records) out.add(store.course(store.order(r.orderId).goodsId).name + " " + r.huliTime.substring(0, 10));
            return out;
        }
    }

    /** The customer's checks, oldest first, as the profile gets them. */
    private List<Store.CheckRecord> checksOldestFirst() {
        synchronized (store) {
            List<Store.CheckRecord> checks = store.checkRecordsOf(CUSTOMER);
            // Reverses the list checkRecordsOf returns, whose first entry is the newest check, so
            // the profile's trend runs oldest to newest.
            Collections.reverse(checks);
            return checks;
        }
    }

    private List<Store.CheckRecord> fullChecks() {
        synchronized (store) {
            List<Store.CheckRecord> out = new ArrayList<>();
            // Only type 1 records, the kind newFullCheck creates, are listed by the check-record
            // tab.
            for (Store.CheckRecord r : store.checkRecordsOf(CUSTOMER)) if (r.type == 1) out.add(r);
            return out;
        }
    }

    /** A call made from the shop's other tablet (its own login, so this one's token stays valid). */
    private static JsonElement atTheDesk(String endpoint, JsonObject data) {
        // Logs the desk in afresh on every call, so this tablet's token is never touched.
        return call(endpoint, DESK, login(DESK), data);
    }

    /** A new full check of the customer, made on the other tablet (NewJc with six photos); its id. */
    private static String newFullCheck() throws Exception {
        // NewJc's Result is the new check's id, with one item per project in PROJECT_ORDER.
        return atTheDesk("NewJc", newCheck(CUSTOMER, 1, List.of(PROJECT_ORDER))).getAsString();
    }

    /** BuyLiaocheng for the customer with the given number of sessions; the new order's id. */
    private String buyCourse(String courseId, int sessions) {
        // Notes every order id before the purchase, so the new order can be found afterwards by
        // its id alone.
        List<String> before = new ArrayList<>();
        synchronized (store) {
            for (Store.Order o : store.orders()) before.add(o.id);
        }
        JsonObject buy = new JsonObject();
        buy.addProperty("CustomerId", CUSTOMER);
        buy.addProperty("Id", courseId);
        buy.addProperty("Quantity", 1);
        buy.addProperty("UseTotalHuliCount", true);
        // The session count goes to the server as LiangchengHuliCount, with UseTotalHuliCount set
        // to true.
        buy.addProperty("LiangchengHuliCount", sessions);
        atTheDesk("BuyLiaocheng", buy);
        synchronized (store) {
            // The first id not seen before the purchase is the new order.
            for (Store.Order o : store.orders()) if (!before.contains(o.id)) return o.id;
        }
        // Reached only if the purchase stored no new order.
        throw new AssertionError("no order stored");
    }
}

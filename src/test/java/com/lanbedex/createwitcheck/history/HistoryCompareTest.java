/*
 * Tests the history-compare screen. The test logs in, opens the screen in landscape or upright
 * form with the customer preference set, and clicks the left or right pick button; the picker that
 * starts is then built from that intent. A pick fills the compare screen's type, time, tag list
 * and picture list, which are checked against records read from the backend store, with pictures
 * sorted in ORDER. Records made during a test are posted as the other tablet, DESK, and lists wait
 * on adapter counts because loads finish asynchronously. Store reads take the store lock, which
 * checksOf and handsOf take again, as Java monitors allow.
 */
package com.lanbedex.createwitcheck.history;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.call;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static com.lanbedex.createwitcheck.AppHarness.loggedIn;
import static com.lanbedex.createwitcheck.AppHarness.login;
import static com.lanbedex.createwitcheck.AppHarness.newCheck;
import static com.lanbedex.createwitcheck.AppHarness.row;
import static com.lanbedex.createwitcheck.AppHarness.seedPhoto;
import static com.lanbedex.createwitcheck.AppHarness.shown;
import static com.lanbedex.createwitcheck.AppHarness.shownIn;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static com.lanbedex.createwitcheck.hub.CustomerHubTest.openList;
import static com.lanbedex.createwitcheck.hub.CustomerHubTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerDetailActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerListActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryComparePortActivity;
import com.lanbedex.createwitcheck.ui.activity.history.SelectCheckRecordPortActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryCompareActivity;
import com.lanbedex.createwitcheck.ui.activity.history.SelectCheckRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.Store;

/** 历史对比 from the hub (llCheck3): pick two records through SelectCheckRecordActivity, and delete records while picking. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCompareTest {

    /**
     * The seeded customer every test compares; openCompare writes it to the customerId preference.
     */
    private static final String CUSTOMER = "cus1";
    /**
     * The device the extra records are posted from; it is logged in again on each atTheDesk call.
     */
    private static final String DESK = "DESK-TABLET-03";
    /**
     * The order the app shows item pictures in, matched against the first two characters of each
     * project.
     */
    private static final List<String> ORDER = List.of("皮脂", "皮屑", "敏感", "发量", "发径", "毛孔");

    /**
     * One store object, read only under its own lock.
     */
    private final Store store = backend().store();

    @Test
    public void aFullCheckOnTheLeftAndAManualRecordOnTheRightAndTheReportOpens() {
        Store.CheckRecord full;
        Store.HandRecord manual;
        synchronized (store) {
            // Type 1 marks a full check; the picker's first row must be the first such record the
            // store returns.
            full = checksOf(1).get(0);
            // handsOf sorts newest first, so this is the newest record of that project.
            manual = handsOf("护理前").get(0);
        }
        HistoryCompareActivity compare = openCompare();
        RecyclerView left = compare.findViewById(R.id.rv_check_example1);
        // The left side shows example pictures before any pick.
        waitFor(() -> left.getAdapter().getItemCount() > 0);   // the example pictures

        // The left button opens the picker with the first mFrom value, and the right button with
        // the second.
        SelectCheckRecordActivity picker = openPicker(compare, R.id.tv_next1, "示例选择");
        RecyclerView records = shown(picker, R.id.rv_treat_record);
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        assertEquals(full.id, rowId(records, 0));
        // The row's confirm button finishes the picker, and the compare screen fills in without
        // the test passing a result back.
        row(records, 0).findViewById(R.id.tv_confirm_select).performClick();
        assertTrue(picker.isFinishing());

        assertEquals("智能检测", text(compare, R.id.tv_check_type1));
        assertEquals(full.creationTime, text(compare, R.id.tv_check_time1));
        // A full check shows one label instead of its item names.
        assertEquals(List.of("完整"), data(compare, R.id.rv_history1));
        List<String> images = new ArrayList<>();
        synchronized (store) {
            List<Store.CheckItem> items = new ArrayList<>(full.items);
            // Item pictures are expected in ORDER, sorted by each project's first two characters.
            items.sort(Comparator.comparingInt(i -> ORDER.indexOf(i.project.substring(0, 2))));
            for (Store.CheckItem i : items) images.add(i.resultImage);
        }
        assertImages(images, data(compare, R.id.rv_check_example1));

        picker = openPicker(compare, R.id.tv_next2, "非示例选择");
        RecyclerView tabs = picker.findViewById(R.id.rv_check_type);
        waitFor(() -> tabs.getAdapter().getItemCount() > 0);
        // The last tab is the manual one.
        assertEquals("手工检测", ((TextView) find(row(tabs, tabs.getAdapter().getItemCount() - 1), TextView.class)).getText().toString());
        RecyclerView fullList = shown(picker, R.id.rv_treat_record);
        View pickerWindow = picker.getWindow().getDecorView();
        // The manual tab shows the ok button and replaces the full list with a new one, so the
        // wait is for a different rv_treat_record in the window.
        row(tabs, tabs.getAdapter().getItemCount() - 1).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ok_btn).getVisibility());
        waitFor(() -> { View v = shownIn(pickerWindow, R.id.rv_treat_record); return v != null && v != fullList; });
        RecyclerView hands = shown(picker, R.id.rv_treat_record);
        waitFor(() -> hands.getAdapter().getItemCount() > 0);
        // Manual rows are chosen by clicking their content and then ok, not by a per-row confirm.
        row(hands, 0).findViewById(R.id.ll_content).performClick();
        picker.findViewById(R.id.ok_btn).performClick();
        assertTrue(picker.isFinishing());

        assertEquals("手工检测", text(compare, R.id.tv_check_type2));
        assertEquals(manual.creationTime, text(compare, R.id.tv_check_time2));
        List<String> projects = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        synchronized (store) {
            for (Store.HandItem i : manual.items) {
                projects.add(i.project);
                photos.add(i.resultImage);
            }
        }
        // Manual projects appear in stored order, unsorted, with their photos in the same order.
        assertEquals(projects, data(compare, R.id.rv_history2));
        assertImages(photos, data(compare, R.id.rv_check_example2));
        // A manual record offers no report button.
        assertEquals(View.GONE, compare.findViewById(R.id.tv_view_report2).getVisibility());

        compare.findViewById(R.id.tv_view_report1).performClick();
        Intent report = shadowOf(compare).getNextStartedActivity();
        assertEquals(ScalpCheckReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(full.id, report.getStringExtra("mResultId"));
    }

    @Test
    public void uprightASingleItemCheckOnTheLeftACustomCheckOnTheRightAndBothReportsOpen() throws Exception {
        // a custom check of two items, made on the other tablet
        JsonObject check = newCheck(CUSTOMER, 2, List.of("毛孔", "皮脂"));
        String customId = atTheDesk("NewJc", check).getAsString();
        Store.CheckRecord single;
        Store.CheckRecord custom;
        synchronized (store) {
            single = checksOf(10).get(0);
            custom = store.checkRecord(customId);
        }

        // The upright screens are the Port classes; openCompare sets the port qualifier and
        // orientation 1 for them.
        HistoryComparePortActivity compare = openCompare(HistoryComparePortActivity.class);
        SelectCheckRecordPortActivity picker = openPicker(compare, R.id.tv_next1, "示例选择", SelectCheckRecordPortActivity.class);
        RecyclerView fullList = shown(picker, R.id.rv_treat_record);
        RecyclerView tabs = picker.findViewById(R.id.rv_check_type);
        waitFor(() -> tabs.getAdapter().getItemCount() > 0);
        // Single-item checks, type 10, are listed under an item tab such as this one.
        tab(tabs, "皮脂").performClick();
        View pickerWindow = picker.getWindow().getDecorView();
        waitFor(() -> { View v = shownIn(pickerWindow, R.id.rv_treat_record); return v != null && v != fullList; });
        RecyclerView singles = shown(picker, R.id.rv_treat_record);
        // Waiting until the count equals all type-10 records ensures the whole list has loaded
        // before row 0 is read.
        waitFor(() -> singles.getAdapter().getItemCount() == checksOf(10).size());
        assertEquals(single.id, rowId(singles, 0));
        row(singles, 0).findViewById(R.id.tv_confirm_select).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("智能检测", text(compare, R.id.tv_check_type1));
        assertEquals(single.creationTime, text(compare, R.id.tv_check_time1));
        // A single-item record is shown by its item's tag.
        assertEquals(List.of("皮脂"), data(compare, R.id.rv_history1));
        synchronized (store) {
            assertImages(List.of(single.items.get(0).resultImage), data(compare, R.id.rv_check_example1));
        }

        SelectCheckRecordPortActivity picker2 = openPicker(compare, R.id.tv_next2, "非示例选择", SelectCheckRecordPortActivity.class);
        RecyclerView fullList2 = shown(picker2, R.id.rv_treat_record);
        RecyclerView tabs2 = picker2.findViewById(R.id.rv_check_type);
        waitFor(() -> tabs2.getAdapter().getItemCount() > 0);
        // The custom tab lists type 2 records.
        tab(tabs2, "自定义").performClick();
        View pickerWindow2 = picker2.getWindow().getDecorView();
        waitFor(() -> { View v = shownIn(pickerWindow2, R.id.rv_treat_record); return v != null && v != fullList2; });
        RecyclerView customs = shown(picker2, R.id.rv_treat_record);
        waitFor(() -> customs.getAdapter().getItemCount() == checksOf(2).size());
        // The newly posted custom check must be the first row.
        assertEquals(customId, rowId(customs, 0));
        row(customs, 0).findViewById(R.id.tv_confirm_select).performClick();
        assertTrue(picker2.isFinishing());
        assertEquals("自定义", text(compare, R.id.tv_check_type2));
        assertEquals(custom.creationTime, text(compare, R.id.tv_check_time2));
        List<String> tags = new ArrayList<>();
        List<String> images = new ArrayList<>();
        synchronized (store) {
            // Tags keep the stored item order while the pictures are sorted by ORDER, so the two
            // lists can differ in order.
            for (Store.CheckItem i : custom.items) tags.add(i.project.substring(0, 2));
            List<Store.CheckItem> sorted = new ArrayList<>(custom.items);
            sorted.sort(Comparator.comparingInt(i -> ORDER.indexOf(i.project.substring(0, 2))));
            for (Store.CheckItem i : sorted) images.add(i.resultImage);
        }
        assertEquals(tags, data(compare, R.id.rv_history2));
        assertImages(images, data(compare, R.id.rv_check_example2));

        compare.findViewById(R.id.tv_view_report1).performClick();
        Intent report1 = shadowOf(compare).getNextStartedActivity();
        // Each record opens its own report screen: a single-item check opens the single report and
        // a custom one the general report, both upright.
        assertEquals(SingleScalpCheckReportPortActivity.class.getName(), report1.getComponent().getClassName());
        assertEquals(single.id, report1.getStringExtra("mResultId"));
        compare.findViewById(R.id.tv_view_report2).performClick();
        Intent report2 = shadowOf(compare).getNextStartedActivity();
        assertEquals(ScalpCheckReportPortActivity.class.getName(), report2.getComponent().getClassName());
        assertEquals(customId, report2.getStringExtra("mResultId"));
    }

    @Test
    public void theProfilesCompareButtonPutsTheNewestFullCheckOnTheRight() {
        Store.CheckRecord full;
        synchronized (store) {
            full = checksOf(1).get(0);
        }
        // the customer list's file button, then the file's check-records tab
        RuntimeEnvironment.setQualifiers("land");
        CustomerListActivity list = openList();
        ListView people = list.findViewById(R.id.listview_person);
        int position = rowOf(people, CUSTOMER);
        // The row is built straight from the adapter, and its ll_view1 starts the customer file.
        people.getAdapter().getView(position, null, people).findViewById(R.id.ll_view1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        CustomerDetailActivity file = Robolectric.buildActivity(CustomerDetailActivity.class, open).setup().get();
        // rb_tab3 is the file's check-records tab, which must list every full check of the
        // customer.
        file.findViewById(R.id.rb_tab3).performClick();
        RecyclerView records = shown(file, R.id.rv_treat_record);
        int count = checksOf(1).size();
        waitFor(() -> records.getAdapter().getItemCount() == count);

        shown(file, R.id.tv_compare).performClick();
        Intent next = shadowOf(file).getNextStartedActivity();
        assertEquals(HistoryCompareActivity.class.getName(), next.getComponent().getClassName());
        HistoryCompareActivity compare = Robolectric.buildActivity(HistoryCompareActivity.class, next).setup().get();
        // Opened from the file, the compare screen fills its right side with the newest full check
        // by itself, so the test waits for that type label.
        waitFor(() -> "智能检测".equals(text(compare, R.id.tv_check_type2)));
        assertEquals(full.creationTime, text(compare, R.id.tv_check_time2));
        assertEquals(List.of("完整"), data(compare, R.id.rv_history2));
        List<String> images = new ArrayList<>();
        synchronized (store) {
            List<Store.CheckItem> items = new ArrayList<>(full.items);
            items.sort(Comparator.comparingInt(i -> ORDER.indexOf(i.project.substring(0, 2))));
            for (Store.CheckItem i : items) images.add(i.resultImage);
        }
        assertImages(images, data(compare, R.id.rv_check_example2));

        compare.findViewById(R.id.tv_view_report2).performClick();
        Intent report = shadowOf(compare).getNextStartedActivity();
        assertEquals(ScalpCheckReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(full.id, report.getStringExtra("mResultId"));
    }

    @Test
    public void aCheckRecordAndAManualRecordAreDeletedWhilePicking() throws Exception {
        // seedPhoto gives the image data carried by the manual record's single item.
        String photo = seedPhoto();
        // A full check of all six items, posted so it becomes the newest and sits at row 0.
        JsonObject check = newCheck(CUSTOMER, 1, ORDER);
        String checkId = atTheDesk("NewJc", check).getAsString();
        JsonObject hand = new JsonObject();
        hand.addProperty("CustomerId", CUSTOMER);
        hand.addProperty("Project", "护理前");
        JsonArray handItems = new JsonArray();
        JsonObject handItem = new JsonObject();
        handItem.addProperty("Project", "皮脂检测");
        handItem.addProperty("ImageData", photo);
        handItems.add(handItem);
        hand.add("Items", handItems);
        // NewJcHandV2 takes a manual record with its project and items and replies with its id;
        // the project is the one handsOf filters on.
        String handId = atTheDesk("NewJcHandV2", hand).getAsString();

        HistoryCompareActivity compare = openCompare();
        SelectCheckRecordActivity picker = openPicker(compare, R.id.tv_next2, "非示例选择");
        RecyclerView records = shown(picker, R.id.rv_treat_record);
        int count = checksOf(1).size();
        waitFor(() -> records.getAdapter().getItemCount() == count);
        assertEquals(checkId, rowId(records, 0));
        // One click on btn_delete removes the record from the store, with no further step.
        row(records, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> {
            synchronized (store) {
                return store.checkRecord(checkId) == null;
            }
        });
        // The picker reloads with one row fewer, and row 0 is no longer the deleted record.
        waitFor(() -> records.getAdapter().getItemCount() == count - 1);
        assertFalse(checkId.equals(rowId(records, 0)));

        RecyclerView tabs = picker.findViewById(R.id.rv_check_type);
        row(tabs, tabs.getAdapter().getItemCount() - 1).performClick();
        View pickerWindow = picker.getWindow().getDecorView();
        // Switching to the manual tab replaces records with a new list view.
        waitFor(() -> { View v = shownIn(pickerWindow, R.id.rv_treat_record); return v != null && v != records; });
        RecyclerView hands = shown(picker, R.id.rv_treat_record);
        // Counted after the post, so the new manual record is included.
        int handCount = handsOf("护理前").size();
        waitFor(() -> hands.getAdapter().getItemCount() == handCount);
        assertEquals(handId, handRowId(hands, 0));
        row(hands, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> {
            synchronized (store) {
                return store.handRecords().stream().noneMatch(r -> r.id.equals(handId));
            }
        });
        waitFor(() -> hands.getAdapter().getItemCount() == handCount - 1);
        assertFalse(handId.equals(handRowId(hands, 0)));
    }

    @Test
    public void confirmingTheManualTabOfACustomerWithoutManualRecordsKeepsThePickerOpen() {
        HistoryCompareActivity compare = openCompare();
        // Set after the compare screen opened, so only the picker sees this customer, who holds no
        // manual records.
        SPUtils.getInstance().put("customerId", "cus3");
        SelectCheckRecordActivity picker = openPicker(compare, R.id.tv_next2, "非示例选择");
        RecyclerView tabs = picker.findViewById(R.id.rv_check_type);
        waitFor(() -> tabs.getAdapter().getItemCount() > 0);
        row(tabs, tabs.getAdapter().getItemCount() - 1).performClick();
        // The manual tab's empty reply shows this toast.
        waitFor(() -> "暂无数据".equals(latestToast()));
        picker.findViewById(R.id.ok_btn).performClick();
        // With no record chosen, ok leaves the picker open.
        assertFalse(picker.isFinishing());
    }

    // ---- acting on the app ---------------------------------------------------------------------

    private static HistoryCompareActivity openCompare() {
        return openCompare(HistoryCompareActivity.class);
    }

    /** Logged in, in the customer's hub (landscape or upright tablet): 历史对比 (llCheck3) opens this screen. */
    private static <A extends Activity> A openCompare(Class<A> screen) {
        // The landscape screen is HistoryCompareActivity; any other class is opened upright.
        boolean land = screen == HistoryCompareActivity.class;
        RuntimeEnvironment.setQualifiers(land ? "land" : "port");
        loggedIn();
        SPUtils.getInstance().put("customerId", CUSTOMER);
        // The orientation preference the app reads: 2 for landscape, 1 for upright.
        SPUtils.getInstance().put("orientation", land ? 2 : 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static SelectCheckRecordActivity openPicker(Activity compare, int button, String from) {
        return openPicker(compare, button, from, SelectCheckRecordActivity.class);
    }

    /**
     * Asserts the started class and its mFrom value, then builds that screen from the same intent,
     * extras included.
     */
    private static <A extends Activity> A openPicker(Activity compare, int button, String from, Class<A> screen) {
        compare.findViewById(button).performClick();
        Intent next = shadowOf(compare).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(from, next.getStringExtra("mFrom"));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The picker's tab showing this label. */
    private static View tab(RecyclerView tabs, String label) {
        // A tab's label is its first TextView found depth-first; if no tab matches, the test
        // fails.
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            View row = row(tabs, i);
            if (label.equals(((TextView) find(row, TextView.class)).getText().toString())) return row;
        }
        throw new AssertionError("no tab " + label);
    }

    private static String rowId(RecyclerView list, int position) {
        // Check-record rows hold CheckRecordListBean.ResultBean, whose info carries the record id.
        return ((com.lanbedex.createwitcheck.entity.CheckRecordListBean.ResultBean)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position)).getInfo().getId();
    }

    private static String handRowId(RecyclerView list, int position) {
        // Manual rows hold Result objects that carry the id directly.
        return ((com.lanbedex.createwitcheck.entity.Result) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position)).getId();
    }

    @SuppressWarnings("unchecked")
    private static List<String> data(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Copied so that later changes to the adapter's data leave the returned list unchanged.
        return new ArrayList<>((List<String>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /** The app shows the server's URL of each stored picture. */
    private static void assertImages(List<String> files, List<String> urls) {
        // Pairs are matched by index: each URL must end in / followed by its stored file name.
        assertEquals(files.size(), urls.size());
        for (int i = 0; i < files.size(); i++) assertTrue(urls.get(i) + " shows " + files.get(i), urls.get(i).endsWith("/" + files.get(i)));
    }

    private static View find(View view, Class<?> type) {
        // Depth-first; returns the view itself when it matches.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- what the server holds ---------------------------------------------------------------

    private List<Store.CheckRecord> checksOf(int type) {
        synchronized (store) {
            List<Store.CheckRecord> out = new ArrayList<>();
            // Keeps the order checkRecordsOf returns, which the tests take as the pickers' row
            // order.
            for (Store.CheckRecord r : store.checkRecordsOf(CUSTOMER)) if (r.type == type) out.add(r);
            return out;
        }
    }

    private List<Store.HandRecord> handsOf(String project) {
        synchronized (store) {
            List<Store.HandRecord> out = new ArrayList<>();
            for (Store.HandRecord r : store.handRecords()) if (r.customerId.equals(CUSTOMER) && r.project.equals(project)) out.add(r);
            // Newest first; creationTime is compared as text, which follows time order for a
            // fixed-width form such as year-month-day hour:minute:second.
            out.sort(Comparator.comparing((Store.HandRecord r) -> r.creationTime).reversed());
            return out;
        }
    }

    private static JsonElement atTheDesk(String endpoint, JsonObject data) {
        // Logs the desk in for every call and passes its login result along with the data.
        return call(endpoint, DESK, login(DESK), data);
    }
}

/*
 * Tests the customer list screen against the harness backend. Each test logs in, opens the screen
 * with a plain intent and waits for both adapters, then acts on views and checks both what is
 * shown and what the backend store holds. Helpers find grid cards and list rows by name, scrolling
 * them into view first, and find dialogs among those Robolectric records as shown, newest first.
 * Customers a test creates are recorded in fixtures and removed from the store in tearDown, after
 * the activity is destroyed. The customer's phone is played by plain HTTP calls to the URL read
 * from the server's QR image.
 */
package com.lanbedex.createwitcheck.customers;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.loggedIn;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.GridAdapterKotlin;
import com.lanbedex.createwitcheck.adapter.customers.MySortAdapter;
import com.lanbedex.createwitcheck.databinding.ActivityCustomerListBinding;
import com.lanbedex.createwitcheck.dialog.CustomerSureDialog;
import com.lanbedex.createwitcheck.dialog.DeleteCustomerDialog;
import com.lanbedex.createwitcheck.dialog.EditInfoDialog;
import com.lanbedex.createwitcheck.dialog.WxLoginDialog;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerListActivity;
import com.lanbedex.createwitcheck.utils.CharacterParser;
import com.lanbedex.createwitcheck.widget.CustomOperateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The customer list and what it opens, started as BannerActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    /**
     * One client shared by all tests; it calls the harness server directly, outside the app, as
     * the customer's phone would.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Set by open(); tearDown shuts the activity down only when a test opened one.
     */
    private ActivityController<CustomerListActivity> controller;
    /** Customers a test put in the store for itself; taken out again afterwards. */
    private final List<Store.Customer> fixtures = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // Every test needs a logged-in session before the screen sends its first request.
        loggedIn();
    }

    @After
    public void tearDown() {
        // Goes through pause, stop and destroy in that order, so the screen's shutdown callbacks
        // run before the store is changed back.
        if (controller != null) controller.pause().stop().destroy();
        Store store = backend().store();
        synchronized (store) {
            // Takes out only the objects listed in fixtures, under the store lock, and leaves the
            // seeded customers in place.
            store.allCustomers().removeAll(fixtures);
        }
    }

    // ---- the jobs -------------------------------------------------------------------------

    @Test
    public void listsCustomersAsGridOrPinyinSortedListWithTheShopsBackground() {
        Store store = backend().store();
        String[] names = {"安然", "白雪", "蔡文", "丁一", "范冰", "高远", "黄河", "金星", "孔明", "罗兰", "马力", "宁静", "潘安", "钱多", "任我行", "孙悟", "唐僧", "吴用", "徐来", "杨过"};
        // Twenty customers with sex 1 and no birthday. The mobile is built from the index, so
        // index 0 gives 13900001000 and index 19 gives 13900001019.
        for (int i = 0; i < names.length; i++) fixture(names[i], "1390000" + (1000 + i), 1, null);
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();
        // The background image arrives after the screen's shop request, so once it is set the shop
        // name has been set too.
        waitFor(() -> vb.ivShowBg.getDrawable() != null);
        synchronized (store) {
            assertEquals(store.shop().name, vb.tvDetailName.getText().toString());
        }

        // the grid first: each card with its customer's figures
        assertTrue(vb.gridView.isShown());
        // The grid is the screen's starting view.
        assertFalse(vb.listView.isShown());
        // This card's figures are compared with the records of cus1, so the seeded store must give
        // this customer the id cus1.
        View zhang = gridCell(vb, "张伟");
        int lastScore;
        int checks;
        synchronized (store) {
            // The card must show the score of the first record checkRecordsOf returns, and the
            // total number of records.
            lastScore = store.checkRecordsOf("cus1").get(0).score();
            checks = store.checkRecordsOf("cus1").size();
        }
        assertEquals("13800000001", text(zhang, R.id.phone_tv));
        assertEquals("男", text(zhang, R.id.sex_tv));
        assertEquals(String.valueOf(checks), text(zhang, R.id.frequency));
        assertEquals(String.valueOf(lastScore), text(zhang, R.id.user_num));

        // listSelectIcon switches to the list, sorted by the first letter of the names' pinyin
        vb.listSelectIcon.performClick();
        // Lets the view switch and the list's layout settle before the adapter is read.
        idleFor(100);
        assertTrue(vb.listView.isShown());
        assertFalse(vb.gridView.isShown());
        List<String> shown = new ArrayList<>();
        MySortAdapter adapter = (MySortAdapter) vb.listviewPerson.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) shown.add(((PersonBean) adapter.getItem(i)).getName());
        // 26 rows means the 20 fixtures plus the 6 customers the store already holds.
        assertEquals(26, shown.size());
        List<String> letters = new ArrayList<>();
        // Only the first letter of each name's pinyin is compared, so the order of names under one
        // letter is not checked.
        for (String name : shown) letters.add(CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase());
        List<String> sorted = new ArrayList<>(letters);
        Collections.sort(sorted);
        assertEquals(sorted, letters);
        // The first fixture, filed under A, must lead the list.
        assertEquals("安然", shown.get(0));
        assertEquals(String.valueOf(lastScore), text(listRow(vb, "张伟"), R.id.tv_last_score));

        // the A-Z bar: touching M jumps to the first customer under M
        touchLetter(vb, "M");
        // The letter overlay shows the touched letter while the finger is down.
        assertEquals("M", vb.dialog.getText().toString());
        idleFor(100);
        // After the jump, the first visible row must be the first name under M, found by its index
        // in the sorted list.
        assertEquals(shown.indexOf("马力"), vb.listviewPerson.getFirstVisiblePosition());
        assertEquals("马力", text(vb.listviewPerson.getChildAt(0), R.id.person_name));
    }

    @Test
    public void searchShowsOnlyTheMatchingCustomers() {
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();

        // Each search installs a new adapter, so a changed adapter object is the sign that the
        // reply has been shown.
        RecyclerView.Adapter<?> before = vb.gridRv.getAdapter();
        vb.etKeyWord.setText("李");
        vb.ivSearch.performClick();
        waitFor(() -> vb.gridRv.getAdapter() != before);
        assertEquals(Collections.singletonList("李娜"), gridNames(vb));

        // the keyboard's search action, by mobile number
        RecyclerView.Adapter<?> before2 = vb.gridRv.getAdapter();
        // The spaces around the number check that the keyword still matches the mobile once they
        // are removed.
        vb.etKeyWord.setText(" 13800000005 ");
        // Plays the keyboard's search key through the editor-action listener instead of the search
        // icon.
        vb.etKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> vb.gridRv.getAdapter() != before2);
        assertEquals(Collections.singletonList("陈静"), gridNames(vb));

        RecyclerView.Adapter<?> before3 = vb.gridRv.getAdapter();
        vb.etKeyWord.setText("没有这个人");
        vb.ivSearch.performClick();
        waitFor(() -> vb.gridRv.getAdapter() != before3);
        assertEquals(Collections.emptyList(), gridNames(vb));
        // With no match, the empty-data image is shown and the screen also raises the toast
        // checked next.
        assertTrue(vb.ivNoData.isShown());
        assertEquals("暂无相关数据显示！", latestToast());
    }

    @Test
    public void addsACustomerFromTheirScanAndOpensTheirHub() throws Exception {
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();

        // The add button shows the QR dialog. The server records a scan of kind customer, whose
        // image holds the URL a phone would open.
        vb.ivAddCustomer.performClick();
        waitFor(() -> showing(WxLoginDialog.class) != null);
        WxLoginDialog qr = showing(WxLoginDialog.class);
        assertEquals("微信扫码添加", qr.getVb().tvShowTitle.getText().toString());

        // the customer's phone scans the code, then confirms with their WeChat profile
        HttpUrl scanUrl = HttpUrl.get(qrText(latestScan("customer")));
        // A GET on the scan URL stands for the scan itself; the response body is not needed and is
        // only closed.
        HTTP.newCall(new Request.Builder().url(scanUrl).get().build()).execute().close();
        // Idling 1500 ms moves the main looper's clock forward so delayed work, such as the
        // dialog's status update, gets to run.
        idleFor(1500);
        waitFor(() -> "扫码成功，等待授权".contentEquals(qr.getVb().tvShowState.getText()));
        // The confirm adds the profile as query parameters on the same scan URL; sex 2 must later
        // check the form's second sex button.
        HttpUrl confirm = scanUrl.newBuilder().addQueryParameter("NickName", "周雨桐").addQueryParameter("Sex", "2")
                .addQueryParameter("Mobile", "13912345678").build();
        // The confirm is a POST with an empty form body; the profile travels in the query string.
        HTTP.newCall(new Request.Builder().url(confirm).post(new FormBody.Builder().build()).build()).execute().close();
        idleFor(1500);
        waitFor(() -> showing(CustomerSureDialog.class) != null);
        // The QR dialog closes when the confirmed profile opens the add form.
        assertFalse(qr.isShowing());

        CustomerSureDialog form = showing(CustomerSureDialog.class);
        assertEquals("周雨桐", form.getVb().etName.getText().toString());
        assertEquals("13912345678", form.getVb().etPhone.getText().toString());
        assertTrue(form.getVb().rb2.isChecked());

        // the technician picker
        form.getVb().rlSelectTeacher.performClick();
        // The technician picker is found by its rv_numbers list, since its dialog class is not
        // used here.
        waitFor(() -> teacherPicker() != null);
        RecyclerView teachers = teacherPicker().findViewById(R.id.rv_numbers);
        View chen = null;
        // Only rows already laid out are searched, so the wanted technician must be among the rows
        // shown first.
        for (int i = 0; i < teachers.getChildCount(); i++) {
            if ("陈老师".equals(text(teachers.getChildAt(i), R.id.tv_name))) chen = teachers.getChildAt(i);
        }
        assertNotNull(chen);
        chen.performClick();
        idleFor(100);
        assertEquals("陈老师", form.getVb().tvTeacherName.getText().toString());

        form.getVb().tvConfirmChexiao.performClick();
        // Confirming saves the customer and then starts the hub screen, so a started activity
        // marks the end of the flow.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);

        Store store = backend().store();
        Store.Customer added = null;
        synchronized (store) {
            // The new customer is found by the mobile sent in the confirm; if several matched, the
            // last one would be kept.
            for (Store.Customer c : store.customers()) if ("13912345678".equals(c.mobile)) added = c;
        }
        assertNotNull(added);
        // Recorded at once, so tearDown removes it even if a later assertion fails.
        fixtures.add(added);
        assertEquals("周雨桐", added.name);
        assertEquals(2, added.sex);
        // t2 is the user id the seeded store gives the technician picked above.
        assertEquals("t2", added.userId);
        // The customer is tied to the scan that carried their profile.
        assertEquals(latestScan("customer").scanId, added.scanId);
        assertFalse(form.isShowing());
        // The list now holds exactly one row of that name, and it carries the new id.
        assertEquals(Collections.singletonList(added.id), idsOf(vb, "周雨桐"));

        Intent hub = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckHomeActivity.class.getName(), hub.getComponent().getClassName());
        // The hub reads the current customer from the customerId preference, which must match the
        // intent's PersonBean.
        assertEquals(added.id, SPUtils.getInstance().getString("customerId"));
        assertEquals(added.id, ((PersonBean) hub.getSerializableExtra("personBean")).getValue());
        Store.Customer entered = added;
        // The try block closes the hub's controller once the wait ends.
        try (ActivityController<CheckHomeActivity> home = Robolectric.buildActivity(CheckHomeActivity.class, hub).setup()) {
            // Opening the hub must make the server stamp the customer's last use time.
            waitFor(() -> {
                synchronized (store) {
                    return entered.lastUseTime != null;
                }
            });
        }
    }

    @Test
    public void theAddFormRefusesAnEmptyNamePhoneOrTechnician() throws Exception {
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();
        vb.ivAddCustomer.performClick();
        waitFor(() -> showing(WxLoginDialog.class) != null);
        // confirmed by a customer who shares nothing
        HTTP.newCall(new Request.Builder().url(qrText(latestScan("customer"))).post(new FormBody.Builder().build()).build()).execute().close();
        idleFor(1500);
        // A confirm with no profile fields gives an empty form with the first sex button checked.
        waitFor(() -> showing(CustomerSureDialog.class) != null);
        CustomerSureDialog form = showing(CustomerSureDialog.class);
        assertEquals("", form.getVb().etName.getText().toString());
        assertEquals("", form.getVb().etPhone.getText().toString());
        assertTrue(form.getVb().rb1.isChecked());

        // Counted before the confirms, so the last assertion shows that none of them added a
        // customer.
        int before = customerCount();
        // Each confirm stops at the first empty field, in the order name, phone, technician, and
        // each raises its own toast.
        form.getVb().tvConfirmChexiao.performClick();
        idleFor(100);
        assertEquals("请先输入客户名称！", latestToast());
        form.getVb().etName.setText("吴小北");
        form.getVb().tvConfirmChexiao.performClick();
        idleFor(100);
        assertEquals("请先输入联系电话！", latestToast());
        form.getVb().etPhone.setText("13922223333");
        form.getVb().tvConfirmChexiao.performClick();
        idleFor(500);
        assertEquals("请先选择技师！", latestToast());
        // The form stays open while no technician is chosen.
        assertTrue(form.isShowing());
        assertEquals(before, customerCount());
    }

    @Test
    public void editsACustomerFromTheListRow() {
        // Sex 1 and no birthday, so the form should open with the first sex button checked.
        Store.Customer c = fixture("郑可", "13700001111", 1, null);
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();
        vb.listSelectIcon.performClick();
        idleFor(100);

        // A list row's ll_view2 opens the edit form straight away, while a grid card goes through
        // its popup first.
        listRow(vb, "郑可").findViewById(R.id.ll_view2).performClick();
        EditInfoDialog edit = showing(EditInfoDialog.class);
        assertNotNull(edit);
        assertEquals("郑可", edit.getVb().etName.getText().toString());
        assertEquals("13700001111", edit.getVb().etPhone.getText().toString());
        assertTrue(edit.getVb().rb1.isChecked());

        edit.getVb().etName.setText("郑可欣");
        edit.getVb().etPhone.setText("13700002222");
        edit.getVb().rb2.performClick();
        // the birthday picker: choose a day and submit
        edit.getVb().rlSelectBirth.performClick();
        idleFor(100);
        // The date picker's dialog is found by the DatePicker it holds, since its class is not
        // named here.
        Dialog picker = showingWith(d -> find(d.getWindow().getDecorView(), DatePicker.class) != null);
        // DatePicker months count from zero, so month 5 shows as 06 in the form.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1991, 5, 15);
        // The picker's button with this label submits the chosen day.
        buttonLabelled(picker.getWindow().getDecorView(), "确定").performClick();
        idleFor(100);
        assertEquals("1991-06-15", edit.getVb().tvBirthTime.getText().toString());

        edit.getVb().tvConfirmChexiao.performClick();
        // Waits for the form to close and for the grid to hold one row under the new name, because
        // the reload finishes asynchronously.
        waitFor(() -> !edit.isShowing() && idsOf(vb, "郑可欣").size() == 1);
        assertEquals(Collections.emptyList(), idsOf(vb, "郑可"));
        // listRow also asserts that the list shows the renamed row.
        listRow(vb, "郑可欣");
        Store store = backend().store();
        synchronized (store) {
            // The fixture object itself has changed, so the server edits the stored customer in
            // place.
            assertEquals("郑可欣", c.name);
            assertEquals("13700002222", c.mobile);
            assertEquals(2, c.sex);
            assertEquals("1991-06-15", c.birthday);
        }
        // the grid's card shows the change too
        vb.listSelectIcon.performClick();
        idleFor(100);
        View card = gridCell(vb, "郑可欣");
        assertEquals("13700002222", text(card, R.id.phone_tv));
        assertEquals("女", text(card, R.id.sex_tv));
        // and its popup's edit opens the form on what the server now holds
        card.findViewById(R.id.show_popup_img).performClick();
        // The card's popup button opens CustomOperateDialog; its edit button must close the popup
        // before the form opens.
        CustomOperateDialog popup = showing(CustomOperateDialog.class);
        popup.findViewById(R.id.edit_btn).performClick();
        assertFalse(popup.isShowing());
        EditInfoDialog again = showing(EditInfoDialog.class);
        assertEquals("郑可欣", again.getVb().etName.getText().toString());
        assertEquals("1991-06-15", again.getVb().tvBirthTime.getText().toString());
        assertTrue(again.getVb().rb2.isChecked());
    }

    @Test
    public void deletesACustomerFromTheGridsPopup() {
        Store.Customer c = fixture("冯远", "13700003333", 1, null);
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();

        // Delete is reached through the grid card's popup.
        gridCell(vb, "冯远").findViewById(R.id.show_popup_img).performClick();
        CustomOperateDialog popup = showing(CustomOperateDialog.class);
        assertNotNull(popup);
        popup.findViewById(R.id.delete_btn).performClick();
        assertFalse(popup.isShowing());
        DeleteCustomerDialog delete = showing(DeleteCustomerDialog.class);
        assertNotNull(delete);
        // The delete reloads the grid with a new adapter, and that new adapter marks its end.
        RecyclerView.Adapter<?> before = vb.gridRv.getAdapter();
        delete.getVb().tvConfirmChexiao.performClick();
        waitFor(() -> vb.gridRv.getAdapter() != before);

        assertFalse(delete.isShowing());
        assertEquals(Collections.emptyList(), idsOf(vb, "冯远"));
        Store store = backend().store();
        synchronized (store) {
            // Once deleted, the backend no longer finds the customer by id.
            assertNull(store.customer(c.id));
        }
    }

    @Test
    public void copiesACustomersPhoneNumber() {
        CustomerListActivity list = open();
        ActivityCustomerListBinding vb = list.getVb();
        // The number copied comes from a seeded customer's card.
        gridCell(vb, "王芳").findViewById(R.id.copy_img).performClick();
        idleFor(100);
        // The clipboard is read through the activity, since the copy wrote it there.
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());
    }

    // ---- acting on the screen -----------------------------------------------------------------

    /** CustomerListActivity opened as BannerActivity opens it, its first load done. */
    private CustomerListActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // A plain intent with no extras; setup takes the screen from creation through to visible
        // before returning.
        controller = Robolectric.buildActivity(CustomerListActivity.class, new Intent(app, CustomerListActivity.class)).setup();
        ActivityCustomerListBinding vb = controller.get().getVb();
        // The first load is done once both the grid and the list have adapters.
        waitFor(() -> vb.gridRv.getAdapter() != null && vb.listviewPerson.getAdapter() != null);
        idleFor(100);
        return controller.get();
    }

    /** The grid's card of a customer, scrolled into view. */
    private static View gridCell(ActivityCustomerListBinding vb, String name) {
        GridAdapterKotlin adapter = (GridAdapterKotlin) vb.gridRv.getAdapter();
        int position = -1;
        // The last match wins; names are expected to be unique among the cards.
        for (int i = 0; i < adapter.getData().size(); i++) if (name.equals(adapter.getData().get(i).getName())) position = i;
        assertTrue(name + " is not in the grid", position >= 0);
        // A RecyclerView binds holders only for positions on screen, so without the scroll the
        // lookup below would return null.
        vb.gridRv.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = vb.gridRv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static List<String> gridNames(ActivityCustomerListBinding vb) {
        GridAdapterKotlin adapter = (GridAdapterKotlin) vb.gridRv.getAdapter();
        List<String> names = new ArrayList<>();
        for (PersonBean p : adapter.getData()) names.add(p.getName());
        // Lets the grid lay out its cards before they are counted.
        idleFor(100);
        int cards = 0;
        // Counts laid-out cards and requires one per result, so all results must fit on screen;
        // zero results give zero cards.
        for (int i = 0; i < vb.gridRv.getChildCount(); i++) if (vb.gridRv.getChildAt(i).findViewById(R.id.person_name) != null) cards++;
        assertEquals(names.size(), cards);
        return names;
    }

    /** The list's row of a customer, scrolled into view. */
    private static View listRow(ActivityCustomerListBinding vb, String name) {
        ListView listView = vb.listviewPerson;
        int position = -1;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (name.equals(((PersonBean) listView.getAdapter().getItem(i)).getName())) position = i;
        }
        assertTrue(name + " is not in the list", position >= 0);
        // setSelection scrolls the row toward the top; the child index below is its position minus
        // the first visible position.
        listView.setSelection(position);
        idleFor(100);
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        assertEquals(name, text(row, R.id.person_name));
        return row;
    }

    /** Ids of the customers of that name the screen's adapters hold (list and grid hold the same rows). */
    private static List<String> idsOf(ActivityCustomerListBinding vb, String name) {
        List<String> ids = new ArrayList<>();
        // Reads only the grid's adapter, relying on the list and the grid holding the same rows.
        for (PersonBean p : ((GridAdapterKotlin) vb.gridRv.getAdapter()).getData()) if (name.equals(p.getName())) ids.add(p.getValue());
        return ids;
    }

    /** A finger down and up on the SideBar at the letter's band. */
    private static void touchLetter(ActivityCustomerListBinding vb, String letter) {
        // The bar's 27 bands are A to Z and then #, in this order.
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
        View bar = vb.sidebar;
        assertTrue(bar.getHeight() > 0);
        // Example: a bar 540 px high with no padding gives bands of 20 px, and M, at index 12, is
        // touched at y = 20 × 12.5 = 250, the middle of its band.
        float band = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f;
        float y = bar.getPaddingTop() + band * (letters.indexOf(letter) + 0.5f);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // Checked between down and up, while the finger is still on the bar.
        assertEquals(View.VISIBLE, vb.dialog.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        // Returns null when no dialog of that type is showing.
        return type.cast(showingWith(type::isInstance));
    }

    private static Dialog showingWith(Predicate<Dialog> which) {
        // Reversed so the newest dialog is tried first; dismissed dialogs are skipped by the
        // isShowing check.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) if (d.isShowing() && which.test(d)) return d;
        return null;
    }

    /** The technician picker's content (dialog_call_phone), once shown. */
    private static View teacherPicker() {
        Dialog d = showingWith(x -> x.findViewById(R.id.rv_numbers) != null);
        // Returns the root of the dialog's view tree, so callers can search the whole picker.
        return d == null ? null : d.findViewById(R.id.rv_numbers).getRootView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first; returns the first match in child order, including the root itself.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Button buttonLabelled(View root, String label) {
        // contentEquals compares against the button's CharSequence text without converting it.
        if (root instanceof Button && label.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button found = buttonLabelled(g.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the server's side -------------------------------------------------------------------

    private Store.Customer fixture(String name, String mobile, int sex, String birthday) {
        Store.Customer c = new Store.Customer();
        // The id is fx plus the absolute hash of name and mobile, so the same pair always gives
        // the same id.
        c.id = "fx" + Math.abs((name + mobile).hashCode());
        c.name = name;
        c.mobile = mobile;
        c.sex = sex;
        c.birthday = birthday;
        c.avatar = "";
        c.userId = "t1";
        c.creationTime = "2023-01-01 00:00:00";
        Store store = backend().store();
        synchronized (store) {
            // Added to the full customer list under the store lock, then recorded for tearDown.
            store.allCustomers().add(c);
        }
        fixtures.add(c);
        return c;
    }

    private static int customerCount() {
        Store store = backend().store();
        synchronized (store) {
            return store.customers().size();
        }
    }

    private static Store.Scan latestScan(String kind) {
        Store store = backend().store();
        synchronized (store) {
            Store.Scan last = null;
            // The last scan of that kind in store order wins; the test fails if there is none.
            for (Store.Scan s : store.scans()) if (s.kind.equals(kind)) last = s;
            assertNotNull(last);
            return last;
        }
    }

    /** What the scan's QR code says, read from the image the server made as a phone's camera would. */
    private static String qrText(Store.Scan scan) throws Exception {
        // The server writes the QR picture into its files directory under scan.qrImage.
        BufferedImage image = ImageIO.read(backend().filesDir().resolve(scan.qrImage).toFile());
        // The ARGB pixels go to ZXing as a luminance source, HybridBinarizer turns them black and
        // white, and QRCodeReader decodes them; a picture with no readable code throws.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}

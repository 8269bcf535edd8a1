/*
 * Drives the care and shop screens, in landscape or in portrait where a test says so, against the
 * in-process backend and the Room cart. The tests cover browsing, searching and filtering courses
 * and goods, quick buys from list rows, booking from detail screens, and editing, selecting,
 * deleting and checking out the cart. Every activity is built through open or startNext, which
 * record its controller so tearDown can pause, stop and destroy it. Before each test, the customer
 * id and orientation are saved through SPUtils, and the cart and Constants.RESULT_BEAN are
 * cleared. Results are checked on the server through ordersOf, which copies the customer's orders
 * under the store's lock, and in Room through cart.
 */
package com.lanbedex.createwitcheck.shop;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.loggedIn;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.databinding.ActivityShoppingCartBinding;
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.dialog.BookGoodsDialog;
import com.lanbedex.createwitcheck.dialog.BookTreatmentDialog;
import com.lanbedex.createwitcheck.dialog.GoodsEditDialog;
import com.lanbedex.createwitcheck.dialog.TreatmentEditDialog;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.adapter.ShoppingCartAdapter;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareDetailActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareDetailPortActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareGoodsDetailActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareGoodsDetailPortActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCarePortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Store;

/** The care/shop screens, started from the customer's hub (CheckHomeActivity llCheck4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ShopJobsTest {

    /**
     * Holds the controllers of every activity a test builds, in build order, so tearDown can run
     * each one through pause, stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void logInAndOpenTheHub() throws Exception {
        loggedIn();
        // what the customer list and the hub leave behind: the customer's id and the screen's orientation
        SPUtils.getInstance().put("customerId", "cus1");
        // The orientation is read from the current configuration, so a test qualified "port"
        // stores the portrait value.
        SPUtils.getInstance().put("orientation", RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation);
        // RESULT_BEAN is static state shared between tests. It is cleared so a test that waits for
        // it to become non-null sees this test's load, not a leftover.
        Constants.RESULT_BEAN = null;
        // Empties the Room cart for every customer, so cart checks start from nothing.
        new ShoppingCartViewModel().deleteAllRecords();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, and clears RESULT_BEAN again.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        Constants.RESULT_BEAN = null;
    }

    // ---- the jobs -------------------------------------------------------------------------

    @Test
    public void browsesSearchesAndFiltersCoursesAndGoods() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        RecyclerView courses = list(care, "TreatListFragment");
        // There are four courses in all before any search or filter.
        waitFor(() -> names(courses).size() == 4);

        // text search
        search(care, "TreatListFragment", "控油");
        waitFor(() -> names(courses).equals(Collections.singletonList("控油净化疗程")));
        // An empty keyword brings back all four courses.
        search(care, "TreatListFragment", "");
        waitFor(() -> names(courses).size() == 4);

        // the filter dialog's tags: 舒缓 (function) and 精华 (texture)
        fragmentView(care, "TreatListFragment").findViewById(R.id.iv_filter).performClick();
        // The filter dialog is found by its function-tag list rather than by its class.
        Dialog filter = showingWith(d -> d.findViewById(R.id.rv_function1) != null);
        assertNotNull(filter);
        tapTag(filter, R.id.rv_function1, "舒缓");
        tapTag(filter, R.id.rv_function3, "精华");
        filter.findViewById(R.id.tv_confirm_chexiao).performClick();
        // The list reloads asynchronously after the dialog is confirmed, so the result is polled
        // for.
        waitFor(() -> names(courses).equals(Collections.singletonList("舒缓修护疗程")));

        // the goods tab (居家养护), filtered by suitability 男士
        tab(care.getVb().rvTreatRecord, 1);
        RecyclerView goods = list(care, "GoodsListFragment");
        waitFor(() -> names(goods).size() == 4);
        fragmentView(care, "GoodsListFragment").findViewById(R.id.iv_filter).performClick();
        // The earlier course filter may still be among the shown dialogs, so it is excluded by
        // identity.
        Dialog goodsFilter = showingWith(d -> d.isShowing() && d.findViewById(R.id.rv_function2) != null && d != filter);
        tapTag(goodsFilter, R.id.rv_function2, "男士");
        goodsFilter.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> names(goods).equals(Collections.singletonList("防脱育发液")));
    }

    /** Left while its tags still load, the screen shows the courses when the user comes back. */
    @Test
    public void leftWhileItsTagsLoadItShowsTheCoursesOnReturn() {
        ActivityController<TakeGoodCareActivity> c;
        // Holding the store's lock while the screen is set up, paused and stopped means that any
        // backend reply which locks the store can only come after the screen has stopped.
        synchronized (backend().store()) {
            c = Robolectric.buildActivity(TakeGoodCareActivity.class, new Intent(RuntimeEnvironment.getApplication(), TakeGoodCareActivity.class)).setup().pause().stop();
        }
        controllers.add(c);
        // RESULT_BEAN turning non-null is the sign that the tags finished loading while the screen
        // was stopped.
        waitFor(() -> Constants.RESULT_BEAN != null);
        // Bringing the screen back to the foreground must fill the course list with all four
        // courses.
        c.start().resume();
        waitFor(() -> names(list(c.get(), "TreatListFragment")).size() == 4);
    }

    @Test
    public void quickBuysFromAListRow() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        RecyclerView courses = list(care, "TreatListFragment");
        waitFor(() -> names(courses).size() == 4);
        // The orders are counted first, since the store may already hold orders for cus1.
        int before = ordersOf("cus1").size();

        row(courses, "防脱生发疗程").findViewById(R.id.tv_shopping).performClick();
        // The quick-buy dialog is found by its count field and opens with a count of 1; the plus
        // button raises it to 2.
        Dialog buy = showingWith(d -> d.isShowing() && d.findViewById(R.id.count_num_et) != null);
        assertEquals("防脱生发疗程", text(buy.findViewById(R.id.tv_show_goods)));
        EditText count = buy.findViewById(R.id.count_num_et);
        assertEquals("1", count.getText().toString());
        buy.findViewById(R.id.icon_add_iv).performClick();
        assertEquals("2", count.getText().toString());
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        // The order is polled for on the server; only then must the dialog have closed.
        waitFor(() -> ordersOf("cus1").size() == before + 1);
        waitFor(() -> !buy.isShowing());
        assertEquals("订购成功！", lastToast());
        Store.Order o = ordersOf("cus1").get(ordersOf("cus1").size() - 1);
        assertEquals("lc3", o.goodsId);
        assertEquals(1, o.type);
        assertEquals(2, o.quantity);
        // From the asserted values, 2 sets give 24 times and 5360 in all, which is 12 times and
        // 2680 per set.
        assertEquals(24, o.leftHuliCount);
        assertEquals(5360.0, o.totalAmount, 0.001);
    }


    @Test
    public void opensACourseAndBooksItNowWithACustomPriceSetsAndTimes() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        TakeGoodCareDetailActivity detail = openDetail(care, "TreatListFragment", "舒缓修护疗程", TakeGoodCareDetailActivity.class);
        assertEquals("元/套/4次", text(detail.getVb().tvUnit));
        int before = ordersOf("cus1").size();

        detail.getVb().tvAddShopping.performClick();
        BookTreatmentDialog book = showing(BookTreatmentDialog.class);
        EditText price = book.findViewById(R.id.edt_price);
        EditText sets = book.findViewById(R.id.count_num_et);
        EditText times = book.findViewById(R.id.edt_number_of_times);
        // The price starts at the course's list price with two decimals, and one set of this
        // course is 4 times, as the 元/套/4次 unit says.
        assertEquals("980.00", price.getText().toString());
        type(sets, "2");
        // Typing 2 sets recomputes the times field as 2 × 4 = 8, and the total label repeats it.
        assertEquals("8", times.getText().toString());
        assertEquals("8次", text(book.findViewById(R.id.tv_the_total_number_of_value)));
        type(price, "900");
        // The subtotal is price × sets, 900 × 2 = 1800.00; the times field does not enter it.
        assertEquals("1800.00元", text(book.findViewById(R.id.tv_subtotal_value)));
        // Times typed over the computed 8 are kept, so the order's leftHuliCount is 10, not 8.
        type(times, "10");
        book.findViewById(R.id.book_immediately).performClick();

        waitFor(() -> ordersOf("cus1").size() == before + 1);
        waitFor(() -> !book.isShowing());
        assertEquals("订购成功！", lastToast());
        Store.Order o = last(ordersOf("cus1"));
        assertEquals("lc2", o.goodsId);
        assertEquals(2, o.quantity);
        assertEquals(900.0, o.price, 0.001);
        assertEquals(1800.0, o.totalAmount, 0.001);
        // Quantity and price come straight from the dialog, and totalAmount is 900 × 2.
        assertEquals(10, o.leftHuliCount);
    }

    @Test
    public void theBookingDialogsChecksHoldOnEmptyAndOutOfRangeInput() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        TakeGoodCareDetailActivity detail = openDetail(care, "TreatListFragment", "舒缓修护疗程", TakeGoodCareDetailActivity.class);
        int before = ordersOf("cus1").size();
        detail.getVb().tvAddShopping.performClick();
        BookTreatmentDialog book = showing(BookTreatmentDialog.class);
        EditText price = book.findViewById(R.id.edt_price);
        EditText sets = book.findViewById(R.id.count_num_et);
        EditText times = book.findViewById(R.id.edt_number_of_times);

        // a lone "." is refused, as the subtotal is worked out on every edit
        type(price, "");
        price.getText().append(".");
        assertEquals("", price.getText().toString());
        // the price keeps to 0..100000: a digit that would pass it is refused
        type(price, "90000");
        price.getText().append("0");
        assertEquals("90000", price.getText().toString());
        // at least one set, at least one time
        book.findViewById(R.id.icon_substract_iv).performClick();
        assertEquals("最少订购一套", lastToast());
        assertEquals("1", sets.getText().toString());
        type(times, "1");
        book.findViewById(R.id.iv_number_of_times_sub).performClick();
        assertEquals("每套中最少一次", lastToast());
        assertEquals("1", times.getText().toString());
        // emptied fields are filled again when left: one set of the course's 4 times
        type(times, "");
        type(sets, "");
        // With both fields emptied, booking fills them back in as 1 set and 4 times, and keeps the
        // last accepted price, 90000.
        book.findViewById(R.id.book_immediately).performClick();
        waitFor(() -> ordersOf("cus1").size() == before + 1);
        Store.Order o = last(ordersOf("cus1"));
        assertEquals(1, o.quantity);
        assertEquals(4, o.leftHuliCount);
        assertEquals(90000.0, o.price, 0.001);
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitGoodsDetailBooksNowThroughItsInlineDialog() {
        TakeGoodCarePortActivity care = open(TakeGoodCarePortActivity.class);
        tab(care.getVb().rvTreatRecord, 1);
        TakeGoodCareGoodsDetailPortActivity detail = openDetail(care, "GoodsListPortFragment", "舒缓头皮精华", TakeGoodCareGoodsDetailPortActivity.class);
        int before = ordersOf("cus1").size();

        detail.getVb().tvAddShopping.performClick();
        // This portrait dialog is found by its book_immediately button rather than its class.
        Dialog book = showingWith(d -> d.findViewById(R.id.book_immediately) != null);
        EditText price = book.findViewById(R.id.edt_price);
        EditText count = book.findViewById(R.id.count_num_et);
        assertEquals("268.00", price.getText().toString());
        type(count, "3");
        type(price, "250");
        // The subtotal is count × price, 3 × 250 = 750.00元, and the order total matches it.
        assertEquals("750.00元", text(book.findViewById(R.id.tv_subtotal_value)));
        book.findViewById(R.id.book_immediately).performClick();

        waitFor(() -> ordersOf("cus1").size() == before + 1);
        waitFor(() -> !book.isShowing());
        Store.Order o = last(ordersOf("cus1"));
        // Goods orders from this screen carry type 2, against 1 for the course orders above.
        assertEquals(2, o.type);
        assertEquals("p2", o.goodsId);
        assertEquals(3, o.quantity);
        assertEquals(750.0, o.totalAmount, 0.001);
    }

    @Test
    public void addsGoodsToTheCustomersCartAndTheCartDotShowsIt() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        // The dot starts hidden because the cart was emptied before the test.
        assertEquals(View.GONE, care.getVb().ivDot.getVisibility());
        tab(care.getVb().rvTreatRecord, 1);
        TakeGoodCareGoodsDetailActivity detail = openDetail(care, "GoodsListFragment", "控油洗发露", TakeGoodCareGoodsDetailActivity.class);

        addGoods(detail, "2", null);
        waitFor(() -> detail.getVb().ivDot.getVisibility() == View.VISIBLE);   // the count comes from Room on its own thread
        addGoods(detail, "1", "100");   // the same goods at another price: a row of its own
        addGoods(detail, "1", null);    // at the list price again: added to the first row
        // Three adds make only two rows, because the last one merges into the first.
        waitFor(() -> cart("cus1").size() == 2);
        Map<String, Integer> counts = new java.util.TreeMap<>();
        for (ShoppingCartItem i : cart("cus1")) {
            assertEquals("p1", i.getId());
            assertEquals(0, i.getType());
            counts.put(i.getPrice(), i.getTaoCount());
        }
        // The TreeMap sorts the price strings, so "100.0" comes first: 1 unit at 100, and 2 + 1 =
        // 3 units at the list price 128.
        assertEquals("{100.0=1, 128.0=3}", counts.toString());
        // Back on the list screen, the dot shows the same cart.
        waitFor(() -> care.getVb().ivDot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCartEditsSelectsDeletesAndChecksOut() {
        ShoppingCartViewModel vm = new ShoppingCartViewModel();
        // Four rows are inserted straight into Room for cus1, and all of them count toward the
        // total below.
        vm.insertRecords(goods("p1", "控油洗发露", "128.0", 2), goods("p2", "舒缓头皮精华", "268.0", 1),
                goods("p4", "去屑护理洗发水", "98.0", 1),
                // the course added at a price typed in the booking dialog (its list price is 1280)
                new ShoppingCartItem(null, "控油净化疗程", "1200.0", null, null, null, null, null, 30, 6, 1, 6.0, 6, 1, true, true, "lc1", "cus1"));
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        care.getVb().ivGoShopping.performClick();
        ShoppingCartActivity cartScreen = startNext(care, ShoppingCartActivity.class);
        assertEquals("cus1", cartScreen.getIntent().getStringExtra("CUSTOMER_ID"));
        ActivityShoppingCartBinding vb = cartScreen.getVb();
        waitFor(() -> cartRows(vb).size() == 4);
        // 1822.0 = 2 × 128 + 268 + 98 + 1200, with the course at its typed price rather than 1280.
        assertEquals("1822.0", text(vb.tvShowGoodsPrice));

        // the goods' price: 128 → 120 (the row stays, at its new price)
        cartRow(vb, "控油洗发露").findViewById(R.id.tv_edit).performClick();
        GoodsEditDialog goodsEdit = showing(GoodsEditDialog.class);
        type(goodsEdit.findViewById(R.id.edt_price), "120");
        assertEquals("240.00元", text(goodsEdit.findViewById(R.id.tv_subtotal_value)));
        goodsEdit.findViewById(R.id.book_immediately).performClick();
        assertEquals("编辑成功", lastToast());
        // 120 × 2 = 240 replaces 256, so the total becomes 1822 − 16 = 1806.
        waitFor(() -> "1806.0".equals(text(vb.tvShowGoodsPrice)));
        assertEquals(4, cartRows(vb).size());

        // the course: two sets, ten times in all (a new row), its price left as it is
        cartRow(vb, "控油净化疗程").findViewById(R.id.tv_edit).performClick();
        TreatmentEditDialog courseEdit = showing(TreatmentEditDialog.class);
        type(courseEdit.findViewById(R.id.count_num_et), "2");
        type(courseEdit.findViewById(R.id.edt_number_of_times), "10");
        assertEquals("10次", text(courseEdit.findViewById(R.id.tv_the_total_number_of_value)));
        courseEdit.findViewById(R.id.book_immediately).performClick();
        // Two sets at the kept price of 1200 make 2400, so the total becomes 1806 − 1200 + 2400 =
        // 3006.
        waitFor(() -> "3006.0".equals(text(vb.tvShowGoodsPrice)));

        // select none with the header, then two rows one by one
        vb.headerShoppingCart.ivSelect.performClick();
        // With every row selected, the header toggle clears them all and the total drops to 0.0.
        waitFor(() -> "0.0".equals(text(vb.tvShowGoodsPrice)));
        cartRow(vb, "控油洗发露").findViewById(R.id.iv_select).performClick();
        waitFor(() -> "240.0".equals(text(vb.tvShowGoodsPrice)));
        cartRow(vb, "控油净化疗程").findViewById(R.id.iv_select).performClick();
        // Selected rows add up one by one: 240, then 240 + 2400 = 2640, then 2640 + 98 = 2738.
        waitFor(() -> "2640.0".equals(text(vb.tvShowGoodsPrice)));
        cartRow(vb, "去屑护理洗发水").findViewById(R.id.iv_select).performClick();
        waitFor(() -> "2738.0".equals(text(vb.tvShowGoodsPrice)));
        // delete a selected row
        cartRow(vb, "去屑护理洗发水").findViewById(R.id.tv_delete).performClick();
        Dialog confirm = showingWith(d -> d.findViewById(R.id.tv_confirm_chexiao) != null);
        confirm.findViewById(R.id.tv_confirm_chexiao).performClick();
        assertEquals("删除成功", lastToast());
        // Deleting the selected 98 row takes the total back to 2640, with three rows left.
        waitFor(() -> cartRows(vb).size() == 3 && "2640.0".equals(text(vb.tvShowGoodsPrice)));

        // check out: the two selected rows become the customer's orders and leave the cart
        int before = ordersOf("cus1").size();
        vb.tvAddShopping.performClick();
        waitFor(() -> ordersOf("cus1").size() == before + 2);
        // Only the two selected rows are ordered; the unselected 舒缓头皮精华 stays in the cart.
        waitFor(() -> cartRows(vb).equals(Collections.singletonList("舒缓头皮精华")));
        assertEquals("订购成功！", lastToast());
        List<Store.Order> orders = ordersOf("cus1");
        Store.Order goodsOrder = orders.get(before), courseOrder = orders.get(before + 1);
        // The two new orders may come in either order, so whichever has type 1 is taken as the
        // course.
        if (goodsOrder.type == 1) { Store.Order t = goodsOrder; goodsOrder = courseOrder; courseOrder = t; }
        assertEquals("p1", goodsOrder.goodsId);
        assertEquals(2, goodsOrder.quantity);
        assertEquals(240.0, goodsOrder.totalAmount, 0.001);
        assertEquals("lc1", courseOrder.goodsId);
        assertEquals(2, courseOrder.quantity);
        assertEquals(10, courseOrder.leftHuliCount);
        // 2 sets × 1200 = 2400, with the 10 times set in the edit dialog.
        assertEquals(2400.0, courseOrder.totalAmount, 0.001);
        assertEquals(Collections.singletonList("舒缓头皮精华"), names(cart("cus1")));
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitListsSearchAndQuickBuyGoodsWhoseCountMustBeSet() {
        TakeGoodCarePortActivity care = open(TakeGoodCarePortActivity.class);
        RecyclerView courses = list(care, "TreatListPortFragment");
        waitFor(() -> names(courses).size() == 4);
        search(care, "TreatListPortFragment", "防脱");
        waitFor(() -> names(courses).equals(Collections.singletonList("防脱生发疗程")));

        tab(care.getVb().rvTreatRecord, 1);
        RecyclerView goods = list(care, "GoodsListPortFragment");
        waitFor(() -> names(goods).size() == 4);
        int before = ordersOf("cus1").size();
        row(goods, "去屑护理洗发水").findViewById(R.id.tv_shopping).performClick();
        Dialog buy = showingWith(d -> d.findViewById(R.id.count_num_et) != null);
        EditText count = buy.findViewById(R.id.count_num_et);
        // the count the order needs: not empty, not 0 (the minus button stops at 0)
        buy.findViewById(R.id.icon_substract_iv).performClick();
        assertEquals("0", count.getText().toString());
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        assertEquals("订购数量不能为0！", lastToast());
        count.setText("");
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        // An empty count gets its own toast; the dialog stays open and no order is stored.
        assertEquals("订购数量不能为空！", lastToast());
        assertTrue(buy.isShowing());
        assertEquals(before, ordersOf("cus1").size());

        count.setText("3");
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> ordersOf("cus1").size() == before + 1);
        Store.Order o = last(ordersOf("cus1"));
        assertEquals(2, o.type);
        assertEquals("p4", o.goodsId);
        assertEquals(3, o.quantity);
        // The total is 3 × 98 = 294.
        assertEquals(294.0, o.totalAmount, 0.001);
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitCourseDetailAddsSetsAndTimesToTheCart() {
        TakeGoodCarePortActivity care = open(TakeGoodCarePortActivity.class);
        TakeGoodCareDetailPortActivity detail = openDetail(care, "TreatListPortFragment", "去屑平衡疗程", TakeGoodCareDetailPortActivity.class);
        detail.getVb().tvAddShopping.performClick();
        // This dialog is found by its add-to-cart button, which it must have.
        Dialog book = showingWith(d -> d.findViewById(R.id.tv_add_shopping) != null);
        type(book.findViewById(R.id.count_num_et), "2");
        // Two sets of this course make 6 times.
        assertEquals("6", ((EditText) book.findViewById(R.id.edt_number_of_times)).getText().toString());
        type(book.findViewById(R.id.edt_price), "800");
        book.findViewById(R.id.tv_add_shopping).performClick();
        assertEquals("成功添加到购物车", lastToast());

        waitFor(() -> cart("cus1").size() == 1);
        ShoppingCartItem row = cart("cus1").get(0);
        assertEquals("lc4", row.getId());
        assertEquals(1, row.getType());
        // The cart keeps the typed price as a string and marks it as typed-in, which
        // getUseInputPrice reports.
        assertEquals("800.0", row.getPrice());
        assertEquals(2, row.getTaoCount());
        assertEquals(6, row.getHuliCount());
        assertTrue(row.getUseInputPrice());
        waitFor(() -> detail.getVb().ivDot.getVisibility() == View.VISIBLE);
    }

    // ---- acting on the screen -----------------------------------------------------------------

    private <T extends FragmentActivity> T open(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // setup takes the activity through create, start and resume; the controller is recorded so
        // tearDown ends it.
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(app, type)).setup();
        controllers.add(c);
        return c.get();
    }


    private <T extends FragmentActivity> T startNext(FragmentActivity from, Class<T> type) {
        // Robolectric records started intents instead of running them. The next intent must name
        // the expected class, and it is built by hand so its extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        controllers.add(c);
        return c.get();
    }

    /** The row of that item tapped in the list fragment, and the detail screen it starts. */
    private <T extends FragmentActivity> T openDetail(FragmentActivity care, String fragment, String name, Class<T> type) {
        RecyclerView rv = list(care, fragment);
        // Waits for all four items, so that the row lookup finds the name.
        waitFor(() -> names(rv).size() == 4);
        row(rv, name).performClick();
        T detail = startNext(care, type);
        // Gives the detail screen's own loading time to settle before it is used.
        idleFor(100);
        return detail;
    }

    /** The landscape goods detail's BookGoodsDialog: a count, maybe a price, then 加入购物车. */
    private static void addGoods(TakeGoodCareGoodsDetailActivity detail, String count, String price) {
        detail.getVb().tvAddShopping.performClick();
        // Each call opens a fresh dialog; when price is null, the price field is left at what the
        // dialog shows.
        BookGoodsDialog book = showing(BookGoodsDialog.class);
        type(book.findViewById(R.id.count_num_et), count);
        if (price != null) type(book.findViewById(R.id.edt_price), price);
        book.findViewById(R.id.tv_add_shopping).performClick();
        assertEquals("成功添加到购物车", lastToast());
        // Waits until the dialog closes, so the next call's showing() cannot pick this one.
        waitFor(() -> !book.isShowing());
    }

    private static void tab(RecyclerView tabs, int position) {
        // Scrolling and idling first make sure the tab's view holder exists, since
        // findViewHolderForAdapterPosition gives null for an item that is not laid out.
        tabs.scrollToPosition(position);
        idleFor(100);
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(100);
    }

    /** As the user types: the field has the focus, then its text. */
    private static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    private static List<String> cartRows(ActivityShoppingCartBinding vb) {
        // Returns the names in the cart screen's adapter, in the order they are shown.
        return names(((ShoppingCartAdapter) vb.rlvShoppingCart.getAdapter()).getData());
    }

    private static View cartRow(ActivityShoppingCartBinding vb, String name) {
        int position = cartRows(vb).indexOf(name);
        assertTrue(name + " is not in the cart", position >= 0);
        vb.rlvShoppingCart.scrollToPosition(position);
        idleFor(100);
        // The row is bound after the scroll and idle, and its shown name is checked against the
        // adapter data.
        View row = vb.rlvShoppingCart.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, text(row.findViewById(R.id.tv_name)));
        return row;
    }

    private static List<String> names(List<ShoppingCartItem> items) {
        List<String> out = new ArrayList<>();
        for (ShoppingCartItem i : items) out.add(i.getName());
        return out;
    }

    private static ShoppingCartItem goods(String id, String name, String price, int count) {
        return new ShoppingCartItem(null, name, price, null, null, null, null, null, 0, 0, count, 0.0, 0, 0, true, false, id, "cus1");
    }

    /** The customer's cart rows in Room, read as the screens read them. */
    private static List<ShoppingCartItem> cart(String customerId) {
        // An array holds the value because the lambda may only capture effectively final locals;
        // the call waits for the first value the LiveData delivers.
        List<ShoppingCartItem>[] value = new List[1];
        new ShoppingCartViewModel().getRecordsByCustomerId(customerId).observeForever(v -> value[0] = v);
        waitFor(() -> value[0] != null);
        return value[0];
    }

    static <T extends Dialog> T showing(Class<T> type) {
        // Matches by class among the showing dialogs, newest first, and fails with the class name
        // if none is found.
        T d = type.cast(showingWith(type::isInstance));
        assertNotNull(type.getSimpleName() + " is not showing", d);
        return d;
    }

    static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private static Fragment fragment(FragmentActivity a, String simpleName) {
        // Waits until the fragment is attached and has created its view.
        waitFor(() -> find(a, simpleName) != null && find(a, simpleName).getView() != null);
        return find(a, simpleName);
    }

    private static Fragment find(FragmentActivity a, String simpleName) {
        // Fragments are matched by simple class name, and the first match in the fragment
        // manager's list wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getClass().getSimpleName().equals(simpleName)) return f;
        return null;
    }

    private static View fragmentView(FragmentActivity a, String simpleName) {
        return fragment(a, simpleName).getView();
    }

    private static RecyclerView list(FragmentActivity a, String simpleName) {
        return fragmentView(a, simpleName).findViewById(R.id.rv_treat_record);
    }

    private static void search(FragmentActivity a, String fragment, String text) {
        View v = fragmentView(a, fragment);
        ((EditText) v.findViewById(R.id.et_key_word)).setText(text);
        // Sets the keyword and then taps the search icon, as the fragment only filters on that
        // tap.
        v.findViewById(R.id.iv_search).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Every list searched here, goods included, is expected to hold TreatListBean.ResultBean
        // items; any other type throws ClassCastException.
        for (Object o : ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData()) out.add(((TreatListBean.ResultBean) o).getName());
        return out;
    }

    /** The row of the item of that name, laid out; its shown name checked. */
    private static View row(RecyclerView rv, String name) {
        int position = names(rv).indexOf(name);
        assertTrue(name + " is not listed", position >= 0);
        rv.scrollToPosition(position);
        idleFor(100);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // texts gathers every TextView in the row, so the name may sit in any of them.
        assertTrue(texts(row).contains(name));
        return row;
    }

    private static void tapTag(Dialog d, int listId, String tag) {
        RecyclerView rv = d.findViewById(listId);
        // The dialog's tag list is measured 1000 pixels wide and up to 1000 high, so its cells
        // exist as children before they are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        idleFor(50);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i);
            if (texts(cell).contains(tag)) {
                cell.performClick();
                idleFor(50);
                return;
            }
        }
        // If no cell matches, the test fails and lists the texts that were found.
        throw new AssertionError("no tag " + tag + " in " + texts(rv));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Works depth-first, taking a view's own text before its children's, in child order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static Dialog showingWith(Predicate<Dialog> which) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        // Dialogs are checked newest first, so the latest matching one is returned; those no
        // longer showing are skipped, and null means none matched.
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) if (d.isShowing() && which.test(d)) return d;
        return null;
    }

    static String lastToast() {
        // Idles first, so a toast posted by the last click has appeared.
        idleFor(100);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // A toast with a custom view gives the text of its first TextView; otherwise the plain
        // toast text is used.
        if (toast.getView() != null) {
            List<String> t = texts(toast.getView());
            if (!t.isEmpty()) return t.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the server's side -------------------------------------------------------------------

    static List<Store.Order> ordersOf(String customerId) {
        Store store = backend().store();
        // Orders are read under the store's lock and copied, so the caller gets a snapshot in the
        // store's order; callers treat the last entry as the newest order.
        synchronized (store) {
            List<Store.Order> out = new ArrayList<>();
            for (Store.Order o : store.orders()) if (customerId.equals(o.customerId)) out.add(o);
            return out;
        }
    }
}

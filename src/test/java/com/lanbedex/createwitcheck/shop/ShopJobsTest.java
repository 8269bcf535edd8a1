package com.lanbedex.createwitcheck.shop;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareActivity;
import com.lanbedex.createwitcheck.utils.GloHelper;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Issue 9: the care/shop screens, started from the customer's hub (CheckHomeActivity llCheck4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ShopJobsTest {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void logInAndOpenTheHub() throws Exception {
        deviceReady();
        String device = GloHelper.MySystemParam.getInstance(RuntimeEnvironment.getApplication()).deviceid;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("UserName", "shop01");
        data.put("Password", "123456");
        data.put("DeviceId", device);
        JsonObject reply = post("LoginWithPassword", "{\"DeviceId\":\"" + device.toUpperCase() + "\"}", new Gson().toJson(data));
        SPUtils.getInstance().put("access_token_order", reply.getAsJsonObject("Result").get("Token").getAsString());
        // what the customer list and the hub leave behind: the customer's id and the screen's orientation
        SPUtils.getInstance().put("customerId", "cus1");
        SPUtils.getInstance().put("orientation", RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation);
        Constants.RESULT_BEAN = null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        Constants.RESULT_BEAN = null;
    }

    // ---- the jobs -------------------------------------------------------------------------

    @Test
    public void browsesSearchesAndFiltersCoursesAndGoods() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        RecyclerView courses = list(care, "TreatListFragment");
        waitFor(() -> names(courses).size() == 4);

        // text search
        search(care, "TreatListFragment", "控油");
        waitFor(() -> names(courses).equals(Collections.singletonList("控油净化疗程")));
        search(care, "TreatListFragment", "");
        waitFor(() -> names(courses).size() == 4);

        // the filter dialog's tags: 舒缓 (function) and 精华 (texture)
        fragmentView(care, "TreatListFragment").findViewById(R.id.iv_filter).performClick();
        Dialog filter = showingWith(d -> d.findViewById(R.id.rv_function1) != null);
        assertNotNull(filter);
        tapTag(filter, R.id.rv_function1, "舒缓");
        tapTag(filter, R.id.rv_function3, "精华");
        filter.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> names(courses).equals(Collections.singletonList("舒缓修护疗程")));

        // the goods tab (居家养护), filtered by suitability 男士
        RecyclerView tabs = care.getVb().rvTreatRecord;
        idleFor(100);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleFor(100);
        RecyclerView goods = list(care, "GoodsListFragment");
        waitFor(() -> names(goods).size() == 4);
        fragmentView(care, "GoodsListFragment").findViewById(R.id.iv_filter).performClick();
        Dialog goodsFilter = showingWith(d -> d.isShowing() && d.findViewById(R.id.rv_function2) != null && d != filter);
        tapTag(goodsFilter, R.id.rv_function2, "男士");
        goodsFilter.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> names(goods).equals(Collections.singletonList("防脱育发液")));
    }

    @Test
    public void quickBuysFromAListRow() {
        TakeGoodCareActivity care = open(TakeGoodCareActivity.class);
        RecyclerView courses = list(care, "TreatListFragment");
        waitFor(() -> names(courses).size() == 4);
        int before = ordersOf("cus1").size();

        row(courses, "防脱生发疗程").findViewById(R.id.tv_shopping).performClick();
        Dialog buy = showingWith(d -> d.isShowing() && d.findViewById(R.id.count_num_et) != null);
        assertEquals("防脱生发疗程", text(buy.findViewById(R.id.tv_show_goods)));
        EditText count = buy.findViewById(R.id.count_num_et);
        count.setText("1");
        buy.findViewById(R.id.icon_add_iv).performClick();
        assertEquals("2", count.getText().toString());
        buy.findViewById(R.id.tv_confirm_chexiao).performClick();
        waitFor(() -> ordersOf("cus1").size() == before + 1);
        waitFor(() -> !buy.isShowing());
        assertEquals("订购成功！", lastToast());
        Store.Order o = ordersOf("cus1").get(ordersOf("cus1").size() - 1);
        assertEquals("lc3", o.goodsId);
        assertEquals(1, o.type);
        assertEquals(2, o.quantity);
        assertEquals(24, o.leftHuliCount);
        assertEquals(5360.0, o.totalAmount, 0.001);
    }

    // ---- acting on the screen -----------------------------------------------------------------

    private <T extends FragmentActivity> T open(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(app, type)).setup();
        controllers.add(c);
        return c.get();
    }

    private static Fragment fragment(FragmentActivity a, String simpleName) {
        waitFor(() -> find(a, simpleName) != null && find(a, simpleName).getView() != null);
        return find(a, simpleName);
    }

    private static Fragment find(FragmentActivity a, String simpleName) {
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
        v.findViewById(R.id.iv_search).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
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
        assertTrue(texts(row).contains(name));
        return row;
    }

    private static void tapTag(Dialog d, int listId, String tag) {
        RecyclerView rv = d.findViewById(listId);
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
        throw new AssertionError("no tag " + tag + " in " + texts(rv));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static Dialog showingWith(Predicate<Dialog> which) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) if (d.isShowing() && which.test(d)) return d;
        return null;
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        if (toast.getView() != null) {
            List<String> t = texts(toast.getView());
            if (!t.isEmpty()) return t.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the server's side -------------------------------------------------------------------

    static List<Store.Order> ordersOf(String customerId) {
        Store store = backend().store();
        synchronized (store) {
            List<Store.Order> out = new ArrayList<>();
            for (Store.Order o : store.orders()) if (customerId.equals(o.customerId)) out.add(o);
            return out;
        }
    }

    private static JsonObject post(String endpoint, String auth, String data) throws Exception {
        FormBody body = new FormBody.Builder().add("Auth", auth).add("Data", data).build();
        try (Response r = HTTP.newCall(new Request.Builder().url(backend().baseUrl() + "api/virtual/" + endpoint).post(body).build()).execute()) {
            JsonObject reply = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("Success").getAsBoolean());
            return reply;
        }
    }
}

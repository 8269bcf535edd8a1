package com.lanbedex.createwitcheck.report;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CustomerEnterBean;
import com.lanbedex.createwitcheck.ui.activity.check.IntelligentCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.utils.GloHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reading a check's report: opened from 智能检测's 查看报告, in landscape and portrait. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    private static final String CUSTOMER = "cus1";

    /** 查看报告 opens the full report for a full check and the single report for a single item, each in the twin the orientation asks for. */
    @Test
    public void viewLatestReportOpensTheScreenOfItsType() {
        loggedIn();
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
        waitFor(() -> jc1.creationTime.equals(date.getText().toString()));
        RadarData data = ((RadarChart) report.findViewById(R.id.chart1)).getData();
        assertNotNull(data);
        List<Float> scores = new ArrayList<>();
        synchronized (backend().store()) {
            for (Store.CheckItem item : jc1.items) scores.add((float) item.score);
        }
        assertEquals(sorted(scores), sorted(values(data.getDataSetByIndex(1))));
    }

    // ---- acting on the app ---------------------------------------------------------------------

    /** The hub's 智能检测 carries the last check; its 查看报告 is tapped. */
    private static Intent viewReport(Store.CheckRecord record) {
        CustomerEnterBean.ResultBean.LastJcInfoBean last = new CustomerEnterBean.ResultBean.LastJcInfoBean();
        last.setId(record.id);
        last.setType(record.type);
        last.setCreationTime(record.creationTime);
        Intent check = new Intent(RuntimeEnvironment.getApplication(), IntelligentCheckActivity.class);
        check.putExtra("lastJcInfoBean", last);
        IntelligentCheckActivity screen = Robolectric.buildActivity(IntelligentCheckActivity.class, check).setup().get();
        screen.findViewById(R.id.rl_view_check).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent, String id) {
        assertNotNull("a screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("mResultId"));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    }

    private static Store.CheckRecord record(String id) {
        Store store = backend().store();
        synchronized (store) {
            for (Store.CheckRecord r : store.checkRecordsOf(CUSTOMER)) if (r.id.equals(id)) return r;
        }
        throw new AssertionError("no record " + id);
    }

    private static List<Float> values(IRadarDataSet set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getValue());
        return out;
    }

    private static List<Float> sorted(List<Float> list) {
        Collections.sort(list);
        return list;
    }

    /** Logged in on this tablet with the customer's hub visited (its SPUtils state). */
    static void loggedIn() {
        deviceReady();
        String device = GloHelper.MySystemParam.getInstance(RuntimeEnvironment.getApplication()).deviceid.toUpperCase();
        JsonObject data = new JsonObject();
        data.addProperty("UserName", "shop01");
        data.addProperty("Password", "123456");
        data.addProperty("DeviceId", device);
        JsonObject auth = new JsonObject();
        auth.addProperty("AppId", "device_android");
        auth.addProperty("Token", "");
        auth.addProperty("DeviceId", device);
        Request request = new Request.Builder().url(backend().baseUrl() + "api/virtual/LoginWithPassword")
                .post(new FormBody.Builder().add("Auth", auth.toString()).add("Data", data.toString()).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String token = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("Result").get("Token").getAsString();
            SPUtils.getInstance().put("access_token_order", token);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        SPUtils.getInstance().put("customerId", CUSTOMER);
    }
}

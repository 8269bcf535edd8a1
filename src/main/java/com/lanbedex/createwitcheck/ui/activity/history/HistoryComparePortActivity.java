/*
 * Shows two scalp check records side by side in portrait so they can be compared, each slot with a
 * row of project labels and a column of result images. On start it posts an empty request, signed
 * with the stored access token, to fetch example pictures for the first slot; only when that
 * succeeds is a record passed in through the Intent shown in the second slot. Records chosen on
 * the selection screens arrive as EventCheckBean posts to onGetEvent, which refills the first or
 * second slot depending on the event's mShow. Each slot keeps a record id and type that its
 * view-report button uses to open the matching report screen, picking portrait or landscape
 * screens from the last known orientation. A server error code of 20 opens a dialog that sends the
 * user back to login.
 */
package com.lanbedex.createwitcheck.ui.activity.history;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.history.CheckHistory1Adapter;
import com.lanbedex.createwitcheck.adapter.history.CheckHistory2Adapter;
import com.lanbedex.createwitcheck.adapter.history.CheckHistoryExamplePortAdapter;
import com.lanbedex.createwitcheck.adapter.history.CheckHistoryResultsPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityHistoryCompareBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.entity.EventCheckBean;
import com.lanbedex.createwitcheck.entity.ExamplePicBean;
import com.lanbedex.createwitcheck.entity.Item;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CheckTypeComparator2;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every view access goes through getVb() cast to ActivityHistoryCompareBinding, the binding type
 * this activity is declared with.
 */
public class HistoryComparePortActivity extends BaseViewBindingActivity<BaseViewModel, ActivityHistoryCompareBinding> {

    /**
     * Labels in the first slot's horizontal row; cleared and rebuilt each time an event targets
     * the first slot.
     */
    private List<String> historyList1;
    /**
     * Result image paths in the first slot's column; first filled with example pictures from the
     * server, then cleared and refilled when a record is chosen for that slot.
     */
    private List<String> checkHistoryList1;
    /**
     * Labels in the second slot's horizontal row, rebuilt from an event or from the Intent record.
     */
    private List<String> historyList2;
    /**
     * Result image paths in the second slot's column, filled from the Intent record or from an
     * event.
     */
    private List<String> checkHistoryList2;


    /**
     * Copies of the latest non-manual event's items, each tagged with an order number from
     * typeShow and sorted; both slots read their images from it for smart and custom records.
     */
    private List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanList;
    /**
     * Items of the latest non-manual event in the order they were received; the sort touches only
     * the copies.
     */
    private List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists;

    /**
     * The four adapters are built once in initRecyclerView around the four lists above and receive
     * those same lists again through setNewData after each change.
     */
    private CheckHistory1Adapter checkHistory1Adapter;
    private CheckHistory2Adapter checkHistory2Adapter;
    private CheckHistoryExamplePortAdapter checkHistoryExampleAdapter;
    private CheckHistoryResultsPortAdapter checkHistoryResultsAdapter;

    /**
     * Type of the record in the first slot, read by the first view-report button: 1 or 2 opens the
     * full report screen, any other value the single report screen.
     */
    private int mTyp = 0; // 点击第一个
    /**
     * Same routing value for the second slot's view-report button.
     */
    private int mTyp2 = 0;// 点击第二个

    /**
     * Read from SPUtils under "access_token_order" and used only to build the Auth part of the
     * request in getHistoryList.
     */
    private String accessToken;
    /**
     * Ids of the records shown in the first and second slots, passed as "mResultId" to the report
     * screens.
     */
    private String mId1, mId2;
    /**
     * Record passed in under "resultBean"; when null the second slot stays on its placeholder
     * until a record is chosen.
     */
    private CheckRecordListBean.ResultBean mResultBean;
    /**
     * Last known Configuration orientation; it picks portrait or landscape target screens in every
     * click handler and the dialog width in showOutDiaLog.
     */
    private int orientation;
    /**
     * Maps the first two characters of an item's project name to an order number from 0 to 5.
     */
    private Map<String, Integer> typeShow;


    @Override
    public void initData() {
        // The orientation read right after this request is the configuration current at this
        // moment, and it is refreshed later only through onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        orientation = this.getResources().getConfiguration().orientation;

        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be a CheckRecordListBean.ResultBean or absent, otherwise the cast
            // throws.
            mResultBean = (CheckRecordListBean.ResultBean) intent.getSerializableExtra("resultBean");
        }

        // Keys are the two-character prefixes that onGetEvent cuts from each item's project name;
        // a project whose prefix is not one of these six keys gets no number from this map.
        typeShow = new HashMap<>();
        typeShow.put("皮脂", 0);
        typeShow.put("皮屑", 1);
        typeShow.put("敏感", 2);
        typeShow.put("发量", 3);
        typeShow.put("发径", 4);
        typeShow.put("毛孔", 5);


        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);/*页面接收数据*/
        // Must run before getHistoryList and before any event is handled, since both write into
        // the lists and adapters created here.
        initRecyclerView();

        // The loading indicator stays until the request's onSuccess or onError hides it.
        showLoading();
        getHistoryList();
        setOnClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // EventBus keeps a reference to each registered subscriber, so skipping this would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);/*解绑事件*/

    }

    /**
     * Fills one slot from a chosen record: mShow 10 targets the first slot, any other value the
     * second. getMsg picks how labels are built: 0 shows the check type as a single label, 1
     * splits the record's comma-separated project list, and the manual case lists the projects of
     * the info's items. The first slot handles only 0, 1 and 2; the second treats every value
     * other than 0 and 1 as manual. For 0 and 1 the images come from the sorted itemsBeanList, for
     * manual from the info's items.
     */
    @Subscribe // 触发事件
    public void onGetEvent(EventCheckBean eventCheckBean) {
        LogUtils.i("历史比对页面收到了吗？==" + eventCheckBean.getMsg());
        String mCheckType = eventCheckBean.getmCheckType();

        if (eventCheckBean != null) {
            int mShow = eventCheckBean.getmShow();
            int mMsg = eventCheckBean.getMsg();
            CheckRecordListBean.ResultBean resultBean = eventCheckBean.getResultBean();
            CheckRecordListBean.ResultBean.InfoBean infoBean = resultBean.getInfo();

            // For a manual check type both item lists keep their previous contents; the manual
            // branches below read labels and images from the info's items instead.
            if (mCheckType.equals("手工检测")) {
                LogUtils.i("===这是手工检测");
            } else {
                // Each item is copied into a new ItemsBean keeping score, standard score, project,
                // result image and text, plus mType from typeShow. Example: projects starting with
                // 毛孔, 皮脂 and 发径 give copies with mType 5, 0 and 4 before the list goes to
                // CheckTypeComparator2.
                itemsBeanLists = resultBean.getItems();
                itemsBeanList = new ArrayList<>();
                for (int i = 0; i < itemsBeanLists.size(); i++) {
                    CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                    CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();
                    LogUtils.i("得到的顺序===" + String.valueOf(typeShow.get(itemsBean.getProject().substring(0, 2))));
                    // This lookup yields a number only if the project name has at least two
                    // characters and its prefix is a key in typeShow.
                    int myType = typeShow.get(itemsBean.getProject().substring(0, 2));
                    itemsBean1.setScore(itemsBean.getScore()); // 目的是为了将顺序重拍
                    itemsBean1.setStandardScore(itemsBean.getStandardScore());
                    itemsBean1.setProject(itemsBean.getProject());
                    itemsBean1.setResultImage(itemsBean.getResultImage());
                    itemsBean1.setResultText(itemsBean.getResultText());
                    itemsBean1.setmType(myType);

                    itemsBeanList.add(itemsBean1);
                }

                // 进行排序
                Collections.sort(itemsBeanList, new CheckTypeComparator2());
                LogUtils.i("大小===" + itemsBeanLists.size());
            }


            // Value 10 selects the first slot: its placeholder is hidden and the time and
            // selected-record panel are shown.
            if (mShow == 10) {
                ((ActivityHistoryCompareBinding) getVb()).rlExample.setVisibility(View.GONE);
                ((ActivityHistoryCompareBinding) getVb()).tvCheckTime1.setVisibility(View.VISIBLE);
                ((ActivityHistoryCompareBinding) getVb()).llSelectedShow.setVisibility(View.VISIBLE);

                // 第一个 示例
                // 显示查看报告
                int tempType = infoBean.getType();
                // Records of type 0 get no view-report button in this slot.
                if (tempType == 0) {
                    ((ActivityHistoryCompareBinding) getVb()).tvViewReport1.setVisibility(View.GONE);
                } else {
                    ((ActivityHistoryCompareBinding) getVb()).tvViewReport1.setVisibility(View.VISIBLE);
                }
                // Kept so the first view-report button can pass this record's id.
                mId1 = infoBean.getId();

                if (mMsg == 0) {
                    mTyp = infoBean.getType();

                    ((ActivityHistoryCompareBinding) getVb()).tvCheckTime1.setText("" + infoBean.getCreationTime()); // 检测时间
                    ((ActivityHistoryCompareBinding) getVb()).tvCheckType1.setText("智能检测");
                    if (historyList1.size() != 0) {
                        historyList1.clear();
                    }
                    // A single label holding the event's check type text.
                    historyList1.add("" + eventCheckBean.getmCheckType());
                    checkHistory1Adapter.setNewData(historyList1);
                    // Empties the image column and redraws it before the new images are collected
                    // between showLoading and hideLoading.
                    checkHistoryList1.clear();
                    checkHistoryExampleAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i < itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList1.add(itemsBean.getResultImage());
                    }
                    checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                    hideLoading();

                } else if (mMsg == 1) {
                    mTyp = infoBean.getType();

                    ((ActivityHistoryCompareBinding) getVb()).tvCheckTime1.setText("" + infoBean.getCreationTime()); // 检测时间
                    ((ActivityHistoryCompareBinding) getVb()).tvCheckType1.setText("自定义");
                    if (historyList1.size() != 0) {
                        historyList1.clear();
                    }
                    // Example: a project list "皮脂检测,发量" gives labels "皮脂" and "发量"; split drops
                    // trailing empty entries, so "皮脂," yields one label.
                    List<String> tempList = Arrays.asList(infoBean.getProjectList().split(","));
                    for (int i = 0; i < tempList.size(); i++) {
                        String checkString = tempList.get(i);
                        // Each comma-separated entry is cut to at most its first two characters.
                        historyList1.add(checkString.substring(0, Math.min(2, checkString.length())));
                    }
                    checkHistory1Adapter.setNewData(historyList1);
                    checkHistoryList1.clear();
                    checkHistoryExampleAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i < itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList1.add(itemsBean.getResultImage());
                    }
                    checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                    hideLoading();
                } else if (mMsg == 2) {
                    // Manual records always route to the single report screen, whatever the info
                    // type; the button's visibility was already set from the info type above.
                    mTyp = 0; // 手工检测

                    ((ActivityHistoryCompareBinding) getVb()).tvCheckTime1.setText("" + infoBean.getCreationTime()); // 检测时间
                    ((ActivityHistoryCompareBinding) getVb()).tvCheckType1.setText("手工检测");
                    if (historyList1.size() != 0) {
                        historyList1.clear();
                    }
                    // Labels are the manual items' project names as given, not shortened like the
                    // custom branch.
                    for (Item item : infoBean.getItems()) {
                        historyList1.add(item.getProject());
                    }
                    checkHistory1Adapter.setNewData(historyList1);
                    checkHistoryList1.clear();
                    checkHistoryExampleAdapter.notifyDataSetChanged();
                    showLoading();
                    // Images come from the same manual items in the same order as the labels.
                    for (Item item : infoBean.getItems()) {
                        checkHistoryList1.add(item.getResultImage());
                    }
                    checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                    hideLoading();
                }

            } else {
                ((ActivityHistoryCompareBinding) getVb()).rlExample2.setVisibility(View.GONE);
                ((ActivityHistoryCompareBinding) getVb()).tvCheckTime2.setVisibility(View.VISIBLE);
                ((ActivityHistoryCompareBinding) getVb()).llSelectedShow2.setVisibility(View.VISIBLE);

                // Mirrors the first slot for the second: type 0 hides the report button, and the
                // id is kept for it.
                int tempType = infoBean.getType();
                if (tempType == 0) {
                    ((ActivityHistoryCompareBinding) getVb()).tvViewReport2.setVisibility(View.GONE);
                } else {
                    ((ActivityHistoryCompareBinding) getVb()).tvViewReport2.setVisibility(View.VISIBLE);
                }
                mId2 = infoBean.getId();

                if (mMsg == 0) {
                    // The item count logged here is that of the unsorted received list.
                    LogUtils.i("非示例大小===" + itemsBeanLists.size());
                    mTyp2 = infoBean.getType();

                    ((ActivityHistoryCompareBinding) getVb()).tvCheckTime2.setText("" + infoBean.getCreationTime()); // 检测时间
                    ((ActivityHistoryCompareBinding) getVb()).tvCheckType2.setText("智能检测");
                    if (historyList2.size() != 0) {
                        historyList2.clear();
                    }
                    historyList2.add("" + eventCheckBean.getmCheckType());
                    checkHistory2Adapter.setNewData(historyList2);
                    checkHistoryList2.clear();
                    checkHistoryResultsAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i < itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList2.add(itemsBean.getResultImage());
                    }
                    checkHistoryResultsAdapter.setNewData(checkHistoryList2);
                    hideLoading();
                } else if (mMsg == 1) {
                    mTyp2 = infoBean.getType();

                    ((ActivityHistoryCompareBinding) getVb()).tvCheckTime2.setText("" + infoBean.getCreationTime()); // 检测时间
                    ((ActivityHistoryCompareBinding) getVb()).tvCheckType2.setText("自定义");
                    if (historyList2.size() != 0) {
                        historyList2.clear();
                    }
                    // Same split and two-character cut as in the first slot.
                    List<String> tempList = Arrays.asList(infoBean.getProjectList().split(","));
                    for (int i = 0; i < tempList.size(); i++) {
                        String checkString = tempList.get(i);
                        historyList2.add(checkString.substring(0, Math.min(2, checkString.length())));
                    }
                    checkHistory2Adapter.setNewData(historyList2);
                    checkHistoryList2.clear();
                    checkHistoryResultsAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i < itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList2.add(itemsBean.getResultImage());
                    }
                    checkHistoryResultsAdapter.setNewData(checkHistoryList2);
                    hideLoading();
                } else {
                    // Reached for any getMsg value other than 0 or 1, which is handled as a manual
                    // record.
                    mTyp2 = 0; // 手工检测


                    ((ActivityHistoryCompareBinding) getVb()).tvCheckTime2.setText("" + infoBean.getCreationTime()); // 检测时间
                    ((ActivityHistoryCompareBinding) getVb()).tvCheckType2.setText("手工检测");
                    if (historyList2.size() != 0) {
                        historyList2.clear();
                    }
                    for (Item item : infoBean.getItems()) {
                        historyList2.add(item.getProject());
                    }
                    checkHistory2Adapter.setNewData(historyList2);
                    checkHistoryList2.clear();
                    checkHistoryResultsAdapter.notifyDataSetChanged();
                    showLoading();
                    for (Item item : infoBean.getItems()) {
                        checkHistoryList2.add(item.getResultImage());
                    }
                    checkHistoryResultsAdapter.setNewData(checkHistoryList2);
                    hideLoading();
                }
            }
        }
    }


    /**
     * Creates the four backing lists and binds each RecyclerView: the two label rows scroll
     * horizontally, and the two image columns use CustomLinearLayoutManager with scrolling
     * switched on.
     */
    private void initRecyclerView() {
        historyList1 = new ArrayList<>();
        historyList2 = new ArrayList<>();
        checkHistoryList1 = new ArrayList<>();
        checkHistoryList2 = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((ActivityHistoryCompareBinding) getVb()).rvHistory1.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        ((ActivityHistoryCompareBinding) getVb()).rvHistory2.setLayoutManager(linearLayoutManager2);

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setScrollEnabled(true); // 允许滚动
        ((ActivityHistoryCompareBinding) getVb()).rvCheckExample1.setLayoutManager(layoutManager1);

        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(this);
        layoutManager2.setScrollEnabled(true); // 允许滚动
        ((ActivityHistoryCompareBinding) getVb()).rvCheckExample2.setLayoutManager(layoutManager2);

        // Each adapter is constructed around its list; later updates hand the same list back
        // through setNewData.
        checkHistory1Adapter = new CheckHistory1Adapter(historyList1);
        ((ActivityHistoryCompareBinding) getVb()).rvHistory1.setAdapter(checkHistory1Adapter);
        checkHistory2Adapter = new CheckHistory2Adapter(historyList2);
        ((ActivityHistoryCompareBinding) getVb()).rvHistory2.setAdapter(checkHistory2Adapter);

        checkHistoryExampleAdapter = new CheckHistoryExamplePortAdapter(checkHistoryList1);
        ((ActivityHistoryCompareBinding) getVb()).rvCheckExample1.setAdapter(checkHistoryExampleAdapter);
        checkHistoryResultsAdapter = new CheckHistoryResultsPortAdapter(checkHistoryList2);
        ((ActivityHistoryCompareBinding) getVb()).rvCheckExample2.setAdapter(checkHistoryResultsAdapter);
    }


    private void getHistoryList() {

        // An empty fastjson object serializes to "{}", which is sent as Data and also fed to
        // RequestTools.getAuth.
        JSONObject jsonObject = new JSONObject();

        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        // The Auth object built from the body and the token is sent as a JSON string under the
        // "Auth" parameter.
        String mobile = GloHelper.parseObject2JsonString(auth);

        // Tagged with this activity; the body is sent as the "Auth" and "Data" form parameters.
        OkGo.<String>post(Constants.HISTORY_COMPARE_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hidden before parsing so the indicator goes away even if parsing throws.
                        hideLoading();
                        String result = response.body().toString();//  返回的值
                        LogUtils.i("请求成功返回值===" + result);

                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged: the first slot keeps no example pictures and the Intent
                        // record is not shown.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * Reads "Success"; when true the response is mapped to ExamplePicBean and its result list is
     * appended to the first slot's images, and then the Intent record, if any, fills the second
     * slot. When false the "Error" object's Code and Message are read: code 20 opens the logout
     * dialog, any other code only shows the message as a toast.
     */
    private void parseCustomerJson(String result) {

        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");// 是否成功的判断
        if (mCode) {
            Gson gson = new Gson();
            ExamplePicBean examplePicBean = gson.fromJson(result, ExamplePicBean.class);
            if (examplePicBean != null) {
                // Appended rather than replaced; at start the list is empty, so the column holds
                // exactly the example pictures.
                checkHistoryList1.addAll(examplePicBean.getResult());
                checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                // The Intent record is displayed only here, so a failed example request leaves the
                // second slot empty too.
                if (mResultBean != null) {
                    setResultData();
                }
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Only code 20 leads to the forced return to login.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }

    }

    // 显示通过 Intent 传入的检测记录
    private void setResultData() {
        ((ActivityHistoryCompareBinding) getVb()).rlExample2.setVisibility(View.GONE);
        ((ActivityHistoryCompareBinding) getVb()).tvCheckTime2.setVisibility(View.VISIBLE);
        ((ActivityHistoryCompareBinding) getVb()).llSelectedShow2.setVisibility(View.VISIBLE);

        // Unlike onGetEvent, the Intent record's items are shown in the order received, without
        // the typeShow sort, and the slot always gets the label "完整" and type text "智能检测".
        CheckRecordListBean.ResultBean.InfoBean infoBean = mResultBean.getInfo();
        // This local list hides the field of the same name, so the field is left unchanged.
        List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanList = mResultBean.getItems();

        int tempType = infoBean.getType();
        if (tempType == 0) {
            ((ActivityHistoryCompareBinding) getVb()).tvViewReport2.setVisibility(View.GONE);
        } else {
            ((ActivityHistoryCompareBinding) getVb()).tvViewReport2.setVisibility(View.VISIBLE);
        }

        // Kept so the second view-report button can pass this record's id.
        mId2 = infoBean.getId();

        // Routing type for the second report button, taken directly from the info.
        mTyp2 = infoBean.getType();
        ((ActivityHistoryCompareBinding) getVb()).tvCheckTime2.setText("" + infoBean.getCreationTime()); // 检测时间
        ((ActivityHistoryCompareBinding) getVb()).tvCheckType2.setText("智能检测");
        if (historyList2.size() != 0) {
            historyList2.clear();
        }
        historyList2.add("完整");
        checkHistory2Adapter.setNewData(historyList2);
        checkHistoryList2.clear();
        checkHistoryResultsAdapter.notifyDataSetChanged();

        for (int i = 0; i < itemsBeanList.size(); i++) {
            CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
            checkHistoryList2.add(itemsBean.getResultImage());
        }
        checkHistoryResultsAdapter.setNewData(checkHistoryList2);

    }


    /**
     * Shows a notice with the server message whose only way out is the confirm button, which leads
     * to login.
     */
    private void showOutDiaLog(String error_description) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With this false, Back and touches outside cannot dismiss the dialog.
        dialog.setCancelable(false);//设置是否可以通过点击Back键取消

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display in landscape and 48% otherwise; a portrait display 1080
        // pixels wide gives (int) 518.4 = 518.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager()
                    .getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager()
                    .getDefaultDisplay().getWidth() * 0.48);
        }

        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text); // 提示文字
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel); // 取消
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao); // 撤销

        // The extra view and the cancel button are hidden so the confirm button is the only
        // control.
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, then LoginActivity is started, this screen finished, local
                // cached data cleared and every activity tracked by stackUtils closed.
                dialog.dismiss();
                startActivity(new Intent(HistoryComparePortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData(); //清除本地缓存
                stackUtils.finishAllActivity();// 关闭所有的Activity.
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only when the activity handles the change itself; otherwise it is
        // recreated and the orientation is read again on start.
        orientation = newConfig.orientation;
        LogUtils.i("===切换了方向");
    }


    /**
     * Wires the back button, the two view-report buttons and the two record-pick buttons.
     */
    public void setOnClick() {
        ((ActivityHistoryCompareBinding) getVb()).ivBack.setOnClickListener(v -> {
            finish();
        });

        ((ActivityHistoryCompareBinding) getVb()).tvViewReport1.setOnClickListener(v -> {
            // Portrait opens the Port report screens and landscape the others; types 1 and 2 open
            // the same full report screen, any other type the single report screen, always passing
            // mId1 as "mResultId".
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {

                if (mTyp == 1) {
                    Intent intent = new Intent(this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else if (mTyp == 2) {
                    Intent intent = new Intent(this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SingleScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                }
            } else {

                if (mTyp == 1) {
                    Intent intent = new Intent(this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else if (mTyp == 2) {
                    Intent intent = new Intent(this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SingleScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                }
            }
        });

        ((ActivityHistoryCompareBinding) getVb()).tvViewReport2.setOnClickListener(v -> {
            // Same routing for the second slot, using mTyp2 and passing mId2.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                if (mTyp2 == 1) {
                    Intent intent = new Intent(this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else if (mTyp2 == 2) {
                    Intent intent = new Intent(this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SingleScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                }
            } else {

                if (mTyp2 == 1) {
                    Intent intent = new Intent(this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else if (mTyp2 == 2) {
                    Intent intent = new Intent(this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SingleScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                }
            }
        });

        ((ActivityHistoryCompareBinding) getVb()).tvNext1.setOnClickListener(v -> {
            // Opens the record selection screen for portrait or landscape, passing "示例选择" as mFrom
            // for the first slot.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {

                Intent intent = new Intent(this, SelectCheckRecordPortActivity.class);
                intent.putExtra("mFrom", "示例选择");
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, SelectCheckRecordActivity.class);
                intent.putExtra("mFrom", "示例选择");
                startActivity(intent);
            }


        });

        ((ActivityHistoryCompareBinding) getVb()).tvNext2.setOnClickListener(v -> {
            // Same selection screens, passing "非示例选择" as mFrom for the second slot.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {

                Intent intent = new Intent(this, SelectCheckRecordPortActivity.class);
                intent.putExtra("mFrom", "非示例选择");
                startActivity(intent);
            } else {
                // 跳转到选择检测记录列表页
                Intent intent = new Intent(this, SelectCheckRecordActivity.class);
                intent.putExtra("mFrom", "非示例选择");
                startActivity(intent);
            }
        });
    }
}

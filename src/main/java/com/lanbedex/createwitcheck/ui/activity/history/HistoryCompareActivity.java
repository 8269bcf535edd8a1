/*
 * Shows two scalp check records side by side: a left slot first filled with images from the
 * history compare request, and a right slot filled from the record passed in the launching Intent
 * or from a later selection. initData locks the screen to landscape, reads the stored token,
 * registers with EventBus, builds the list and adapter pairs, and then posts the request.
 * parseCustomerJson fills the left image list and, when the Intent carried a record, calls
 * setResultData to fill the right slot. Selections arrive later as EventCheckBean events:
 * onGetEvent uses mShow to pick the slot and mMsg to pick how tags and images are built. Each
 * slot's id and type fields let its report button open the matching report screen for the current
 * orientation.
 */
package com.lanbedex.createwitcheck.ui.activity.history;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.history.CheckHistory1Adapter;
import com.lanbedex.createwitcheck.adapter.history.CheckHistory2Adapter;
import com.lanbedex.createwitcheck.adapter.history.CheckHistoryExampleAdapter;
import com.lanbedex.createwitcheck.adapter.history.CheckHistoryResultsAdapter;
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
 * Holds per-slot state in paired fields: the "1" fields belong to the left slot and the "2" fields
 * to the right slot.
 */
public class HistoryCompareActivity extends BaseViewBindingActivity<BaseViewModel, ActivityHistoryCompareBinding> {

    /**
     * Maps the first two characters of an item's project name to a rank from 0 to 5. onGetEvent
     * stores the rank as the item's mType before sorting with CheckTypeComparator2.
     */
    private Map<String, Integer> typeShow;
    /**
     * Each adapter is built in initRecyclerView around one of the four lists below, and later
     * setNewData calls pass that same list back in.
     */
    private CheckHistory1Adapter checkHistory1Adapter;
    private CheckHistory2Adapter checkHistory2Adapter;
    private CheckHistoryExampleAdapter checkHistoryExampleAdapter;
    private CheckHistoryResultsAdapter checkHistoryResultsAdapter;
    /**
     * Tag labels shown in the horizontal rows rvHistory1 and rvHistory2. Each holds one label per
     * project, or one check-type label.
     */
    private List<String> historyList1;
    private List<String> historyList2;
    /**
     * Result image values for the left and right slots. The left list starts with the images from
     * the history compare response.
     */
    private List<String> checkHistoryList1;
    private List<String> checkHistoryList2;
    /**
     * Configuration orientation value; 2 is landscape. Every click handler and the dialog width
     * read it to choose a landscape or portrait layout.
     */
    private int orientation;
    /**
     * Read once in initData and used to sign the only request this screen sends.
     */
    private String accessToken;
    /**
     * Record passed by the launcher under "resultBean". It is null when the extra is absent, and
     * then the right slot waits for an event.
     */
    private CheckRecordListBean.ResultBean mResultBean;
    /**
     * Raw items of the last non-manual event. itemsBeanList below holds copies of them with mType
     * set, sorted.
     */
    private List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists;
    /**
     * Ids of the records in each slot. The report buttons pass them on as "mResultId".
     */
    private String mId1;
    private String mId2;
    /**
     * Report type of each slot. Values 1 and 2 open the ScalpCheckReport screens and any other
     * value opens the single-report screens.
     */
    private int mTyp = 0;
    private int mTyp2 = 0;
    private List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanList;

    /**
     * Order matters here. The lists and adapters must exist before getHistoryList's callback
     * writes to them. showLoading is matched by the hideLoading in either request callback.
     */
    @Override
    public void initData() {
        //動態設置屏幕的方向為橫屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        //动态获取横竖屏的信息
        orientation = getResources().getConfiguration().orientation;
        // Returns the SPUtils default, an empty string, when no token was stored.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            // The cast requires the extra to be a CheckRecordListBean.ResultBean. A missing extra
            // just leaves mResultBean null.
            mResultBean = (CheckRecordListBean.ResultBean) intent.getSerializableExtra("resultBean");
        }
        // Keys must match exactly the first two characters of project names. For example, "发径..."
        // maps to rank 4.
        typeShow = new HashMap<>();
        typeShow.put(("皮脂"), 0);
        typeShow.put(("皮屑"), 1);
        typeShow.put(("敏感"), 2);
        typeShow.put(("发量"), 3);
        typeShow.put(("发径"), 4);
        typeShow.put(("毛孔"), 5);
        // Must stay paired with the unregister in onDestroy. EventBus keeps registered subscribers
        // referenced until they are unregistered.
        EventBus.getDefault().register(this);
        initRecyclerView();
        showLoading();
        getHistoryList();
        setOnClick();
    }

    /**
     * Unregisters after the base class teardown so no further EventCheckBean events reach this
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread, and the method updates
     * views directly. mShow picks the slot (10 is left, anything else is right). mMsg picks the
     * record kind: 0 smart check, 1 custom, 2 manual.
     */
    @Subscribe
    public void onGetEvent(EventCheckBean eventCheckBean){
        LogUtils.i("历史比对页面收到了吗？=="+eventCheckBean.getMsg());
        String mCheckType = eventCheckBean.getmCheckType();
        if (eventCheckBean != null){
            int mShow = eventCheckBean.getmShow();
            int mMsg = eventCheckBean.getMsg();
            CheckRecordListBean.ResultBean resultBean = eventCheckBean.getResultBean();
            // Returning here when the info is null leaves both slots, ids and types exactly as
            // they were.
            CheckRecordListBean.ResultBean.InfoBean infoBean = resultBean.getInfo();
            if (infoBean == null){
                return;
            }

            // Manual records only log their items, and itemsBeanList is not rebuilt. Manual
            // branches later read images from infoBean.getItems() instead.
            if (mCheckType.equals("手工检测")){
                LogUtils.i("===这是手工检测");
                for (Item info:eventCheckBean.getResultBean().getInfo().getItems()) {
                    LogUtils.e("--------------------" + info.getProject());
                    LogUtils.e("--------------------" + info.getResultImage());
                }
            }else {
                // Builds new beans with a fresh list instead of setting mType on the event's own
                // beans. Example: project "毛孔检测" gives prefix "毛孔", so mType is 5.
                itemsBeanLists = resultBean.getItems();
                itemsBeanList = new ArrayList<>();
                for (int i = 0; i <itemsBeanLists.size(); i++) {
                    CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                    CheckRecordListBean.ResultBean.ItemsBean itemsBeans = new CheckRecordListBean.ResultBean.ItemsBean();
                    LogUtils.i("得到的顺序==="+String.valueOf(typeShow.get(itemsBean.getProject().substring(0,2))));
                    int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                    itemsBeans.setScore(itemsBean.getScore());
                    itemsBeans.setStandardScore(itemsBean.getStandardScore());
                    itemsBeans.setProject(itemsBean.getProject());
                    itemsBeans.setResultImage(itemsBean.getResultImage());
                    itemsBeans.setResultText(itemsBean.getResultText());
                    itemsBeans.setmType(myType);
                    itemsBeanList.add(itemsBeans);
                }
                // Sorts the copies by the comparator, which receives the mType values set above.
                // The mMsg 0 and 1 branches then show images in this order.
                Collections.sort(itemsBeanList, new CheckTypeComparator2());
                LogUtils.i("大小==="+itemsBeanLists.size());
            }


            // Both slots follow the same steps: hide the placeholder, show the time and tag rows,
            // store id and type, then rebuild the tag and image lists.
            if (mShow == 10){
                getVb().rlExample.setVisibility(View.GONE);
                getVb().tvCheckTime1.setVisibility(View.VISIBLE);
                getVb().llSelectedShow.setVisibility(View.VISIBLE);
                int tempType = infoBean.getType();
                // Type 0 hides the report button, so a slot holding a type 0 record cannot open a
                // report.
                if (tempType == 0) {
                    getVb().tvViewReport1.setVisibility(View.GONE);
                } else {
                    getVb().tvViewReport1.setVisibility(View.VISIBLE);
                }
                mId1 = infoBean.getId();
                // Smart check: the tag row shows just the event's check-type string, and the
                // images come from the sorted copies.
                if (mMsg == 0){
                    mTyp = infoBean.getType();
                    getVb().tvCheckTime1.setText(""+infoBean.getCreationTime());
                    getVb().tvCheckType1.setText("智能检测");
                    // Clears in place rather than making a new list, because the adapter was built
                    // around this same list instance.
                    if (historyList1.size() != 0){
                        historyList1.clear();
                    }
                    historyList1.add(""+eventCheckBean.getmCheckType());
                    checkHistory1Adapter.setNewData(historyList1);
                    // Clearing and notifying first removes the previous record's images before the
                    // new ones are added.
                    checkHistoryList1.clear();
                    checkHistoryExampleAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i <itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList1.add(itemsBean.getResultImage());
                    }
                    checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                    hideLoading();
                }else if (mMsg == 1){
                    mTyp = infoBean.getType();
                    getVb().tvCheckTime1.setText(""+infoBean.getCreationTime());
                    getVb().tvCheckType1.setText("自定义");
                    if (historyList1.size() != 0){
                        historyList1.clear();
                    }
                    // The project list is comma-separated. Each entry is cut to its first two
                    // characters for the tag row, for example "皮脂检测,毛孔检测" shows as "皮脂" and "毛孔".
                    List<String> tempList = Arrays.asList(infoBean.getProjectList().split(","));
                    for (int i = 0; i < tempList.size(); i++) {
                        String checkString = tempList.get(i);
                        historyList1.add(checkString.substring(0, Math.min(2, checkString.length())));
                    }
                    checkHistory1Adapter.setNewData(historyList1);
                    checkHistoryList1.clear();
                    checkHistoryExampleAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i <itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList1.add(itemsBean.getResultImage());
                    }
                    checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                    hideLoading();
                }else if (mMsg == 2){
                    mTyp = 0;
                    getVb().tvCheckTime1.setText(""+infoBean.getCreationTime());
                    getVb().tvCheckType1.setText("手工检测");
                    if (historyList1.size() != 0){
                        historyList1.clear();
                    }
                    for (Item info:infoBean.getItems()) {
                        historyList1.add(info.getProject());
                    }
                    checkHistory1Adapter.setNewData(historyList1);
                    checkHistoryList1.clear();
                    checkHistoryExampleAdapter.notifyDataSetChanged();
                    showLoading();
                    for (Item info2:infoBean.getItems()) {
                        checkHistoryList1.add(info2.getResultImage());
                    }
                    checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                    hideLoading();
                }
            }else {
                getVb().rlExample2.setVisibility(View.GONE);
                getVb().tvCheckTime2.setVisibility(View.VISIBLE);
                getVb().llSelectedShow2.setVisibility(View.VISIBLE);
                int tempType = infoBean.getType();
                if (tempType == 0) {
                    getVb().tvViewReport2.setVisibility(View.GONE);
                } else {
                    getVb().tvViewReport2.setVisibility(View.VISIBLE);
                }
                mId2 = infoBean.getId();

                // Same steps as the left smart-check branch, but writing to historyList2,
                // checkHistoryList2 and mTyp2.
                if (mMsg == 0){
                    LogUtils.i("非示例大小==="+itemsBeanLists.size());
                    mTyp2 = infoBean.getType();
                    getVb().tvCheckTime2.setText(""+infoBean.getCreationTime());
                    getVb().tvCheckType2.setText("智能检测");
                    if (historyList2.size() != 0){
                        historyList2.clear();
                    }
                    historyList2.add(""+eventCheckBean.getmCheckType());
                    checkHistory2Adapter.setNewData(historyList2);
                    checkHistoryList2.clear();
                    checkHistoryResultsAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i <itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList2.add(itemsBean.getResultImage());
                    }
                    checkHistoryResultsAdapter.setNewData(checkHistoryList2);
                    hideLoading();
                }else if (mMsg == 1){
                    mTyp2 = infoBean.getType();
                    getVb().tvCheckTime2.setText(""+infoBean.getCreationTime());
                    getVb().tvCheckType2.setText("自定义");
                    if (historyList2.size() != 0){
                        historyList2.clear();
                    }
                    List<String> tempList = Arrays.asList(infoBean.getProjectList().split(","));
                    for (int i = 0; i < tempList.size(); i++) {
                        String checkString = tempList.get(i);
                        historyList2.add(checkString.substring(0, Math.min(2, checkString.length())));
                    }
                    checkHistory2Adapter.setNewData(historyList2);
                    checkHistoryList2.clear();
                    checkHistoryResultsAdapter.notifyDataSetChanged();
                    showLoading();
                    for (int i = 0; i <itemsBeanList.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                        checkHistoryList2.add(itemsBean.getResultImage());
                    }
                    checkHistoryResultsAdapter.setNewData(checkHistoryList2);
                    hideLoading();
                }else {
                    mTyp2 = 0;
                    getVb().tvCheckTime2.setText(""+infoBean.getCreationTime());
                    getVb().tvCheckType2.setText("手工检测");
                    if (historyList2.size() != 0){
                        historyList2.clear();
                    }
                    for (Item info:infoBean.getItems()) {
                        historyList2.add(info.getProject());
                    }
                    checkHistory2Adapter.setNewData(historyList2);
                    checkHistoryList2.clear();
                    checkHistoryResultsAdapter.notifyDataSetChanged();
                    showLoading();
                    for (Item info2:infoBean.getItems()) {
                        checkHistoryList2.add(info2.getResultImage());
                    }
                    checkHistoryResultsAdapter.setNewData(checkHistoryList2);
                    hideLoading();
                }
            }

        }
    }

    /**
     * Creates the four lists first, because each adapter is constructed around one of them. The
     * tag rows scroll horizontally. The image rows use CustomLinearLayoutManager with scrolling
     * enabled.
     */
    private void initRecyclerView() {
        historyList1 = new ArrayList<>();
        historyList2 = new ArrayList<>();
        checkHistoryList1 = new ArrayList<>();
        checkHistoryList2 = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryCompareActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getVb().rvHistory1.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(HistoryCompareActivity.this);
        linearLayoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        getVb().rvHistory2.setLayoutManager(linearLayoutManager0);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(HistoryCompareActivity.this);
        customLinearLayoutManager.setScrollEnabled(true);
        getVb().rvCheckExample1.setLayoutManager(customLinearLayoutManager);
        CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(HistoryCompareActivity.this);
        customLinearLayoutManager2.setScrollEnabled(true);
        getVb().rvCheckExample2.setLayoutManager(customLinearLayoutManager2);

        checkHistory1Adapter = new CheckHistory1Adapter(historyList1);
        getVb().rvHistory1.setAdapter(checkHistory1Adapter);
        checkHistory2Adapter = new CheckHistory2Adapter(historyList2);
        getVb().rvHistory2.setAdapter(checkHistory2Adapter);
        checkHistoryExampleAdapter = new CheckHistoryExampleAdapter(checkHistoryList1);
        getVb().rvCheckExample1.setAdapter(checkHistoryExampleAdapter);

        checkHistoryResultsAdapter = new CheckHistoryResultsAdapter(checkHistoryList2);
        getVb().rvCheckExample2.setAdapter(checkHistoryResultsAdapter);
    }

    /**
     * Sends an empty JSON object as the body. RequestTools builds an Auth from that body and the
     * token. Both go as the form params "Auth" and "Data".
     */
    private void getHistoryList() {
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为=="+orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile=="+mobile);
        // The request is tagged with this activity, so OkGo calls can address it by that tag.
        OkGo.<String>post(Constants.HISTORY_COMPARE_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth",mobile)
                .params("Data",orderBean)
                .execute(new StringCallback() {
                    // Hides the loading shown in initData, then hands the raw body to
                    // parseCustomerJson.
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值==="+result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值==="+response.message());
                    }
                });
    }

    /**
     * Reads "Success" first. On success the body is parsed again with Gson into ExamplePicBean. On
     * failure the "Error" object's Code and Message decide between a dialog and a toast.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode){
            Gson gson = new Gson();
            ExamplePicBean examplePicBean = gson.fromJson(result, ExamplePicBean.class);
            if (examplePicBean != null){
                // Appends with addAll to the list shared with the left adapter. Any images already
                // in checkHistoryList1 stay.
                checkHistoryList1.addAll(examplePicBean.getResult());
                checkHistoryExampleAdapter.setNewData(checkHistoryList1);
                // The right slot is filled from the Intent record only after the left images are
                // loaded. A failed request therefore leaves it empty.
                if (mResultBean != null){
                    setResultData();
                }
            }
        }else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 gets the blocking dialog that leads to login. Every other code only shows a
            // short toast.
            if (error_code == 20){
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            }else {
                ToastUtils.showShort(""+error_description);
            }
        }
    }

    /**
     * Fills the right slot from the record in the Intent. The tag label is fixed to "完整" and the
     * type text to "智能检测", whatever the record holds.
     */
    private void setResultData() {
        // These visibility changes run before the null check. A record without info therefore
        // hides the placeholder but shows no data.
        getVb().rlExample2.setVisibility(View.GONE);
        getVb().tvCheckTime2.setVisibility(View.VISIBLE);
        getVb().llSelectedShow2.setVisibility(View.VISIBLE);
        CheckRecordListBean.ResultBean.InfoBean infoBean = mResultBean.getInfo();
        List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanList = mResultBean.getItems();
        if (infoBean == null){
            return;
        }
        int tempType = infoBean.getType();
        if (tempType == 0) {
            getVb().tvViewReport2.setVisibility(View.GONE);
        } else {
            getVb().tvViewReport2.setVisibility(View.VISIBLE);
        }
        mId2 = infoBean.getId();
        mTyp2 = infoBean.getType();
        getVb().tvCheckTime2.setText(""+infoBean.getCreationTime());
        getVb().tvCheckType2.setText("智能检测");
        if (historyList2.size() != 0){
            historyList2.clear();
        }
        historyList2.add("完整");
        checkHistory2Adapter.setNewData(historyList2);
        checkHistoryList2.clear();
        checkHistoryResultsAdapter.notifyDataSetChanged();

        // Images keep the record's own item order. They are not re-ranked through typeShow as
        // event data is.
        for (int i = 0; i <itemsBeanList.size(); i++) {
            CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
            checkHistoryList2.add(itemsBean.getResultImage());
        }
        checkHistoryResultsAdapter.setNewData(checkHistoryList2);
    }

    /**
     * Reuses the confirm layout with only the confirm button shown. The dialog is not cancelable,
     * so the user can only leave through login.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(HistoryCompareActivity.this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is a share of the display width. Example: a 1920 px wide landscape display gives
        // (int)(1920 × 0.28) = 537 px. A 1080 px portrait width gives (int)(1080 × 0.48) = 518 px.
        if (orientation == 2) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        // Attributes are applied after show(), once the dialog's window is in use.
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText(""+error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // Starts LoginActivity, finishes this screen, clears CalculateUtil data, then finishes
        // every activity tracked by stackUtils.
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(HistoryCompareActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });

    }

    /**
     * Android calls this only for configuration changes the activity declares it handles. The
     * value stored here drives all later orientation choices.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        LogUtils.i("===切换了方向");
    }

    /**
     * The report buttons choose the screen from orientation and slot type. Landscape with type 1
     * or 2 opens ScalpCheckReportActivity, landscape with any other type opens
     * SingleScalpCheckReportActivity, and portrait uses the Port variants.
     */
    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> finish());

        getVb().tvViewReport1.setOnClickListener(v -> {
            if (orientation == 2) {
                if (mTyp == 1) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else if (mTyp == 2) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HistoryCompareActivity.this, SingleScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                }
            } else {
                if (mTyp == 1) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else if (mTyp == 2) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HistoryCompareActivity.this, SingleScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId1);
                    startActivity(intent);
                }
            }
        });

        // Same routing as the left button, but using mTyp2 and mId2 from the right slot.
        getVb().tvViewReport2.setOnClickListener(v -> {
            if (orientation == 2) {
                if (mTyp2 == 1) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else if (mTyp2 == 2) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HistoryCompareActivity.this, SingleScalpCheckReportActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                }
            } else {
                if (mTyp2 == 1) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else if (mTyp2 == 2) {
                    Intent intent = new Intent(HistoryCompareActivity.this, ScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HistoryCompareActivity.this, SingleScalpCheckReportPortActivity.class);
                    intent.putExtra("mResultId", mId2);
                    startActivity(intent);
                }
            }
        });

        // Opens the record selector in the layout matching the orientation. The "mFrom" value
        // "示例选择" marks a left-side selection, and "非示例选择" below marks a right-side one.
        getVb().tvNext1.setOnClickListener(v -> {
            if (orientation == 2) {
                Intent intent = new Intent(HistoryCompareActivity.this, SelectCheckRecordActivity.class);
                intent.putExtra("mFrom","示例选择");
                startActivity(intent);
            } else {
                Intent intent = new Intent(HistoryCompareActivity.this, SelectCheckRecordPortActivity.class);
                intent.putExtra("mFrom","示例选择");
                startActivity(intent);
            }
        });

        getVb().tvNext2.setOnClickListener(v -> {
            if (orientation == 2) {
                Intent intent = new Intent(HistoryCompareActivity.this, SelectCheckRecordActivity.class);
                intent.putExtra("mFrom","非示例选择");
                startActivity(intent);
            } else {
                Intent intent = new Intent(HistoryCompareActivity.this, SelectCheckRecordPortActivity.class);
                intent.putExtra("mFrom","非示例选择");
                startActivity(intent);
            }
        });

    }
}

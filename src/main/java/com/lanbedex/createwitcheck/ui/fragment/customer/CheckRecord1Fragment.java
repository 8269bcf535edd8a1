/*
 * Loads a customer's check records from the server and shows them in a record list, a two-tab
 * switcher, a detail list and a radar chart with a summary panel. initData reads the token and
 * customer id from SPUtils, builds the three lists, then posts the list request. The response goes
 * through parseCustomerJson, which fills the shared lists and draws the first record with
 * setRadarChart(0). Clicking a record redraws from checkList at that index. A delete posts the
 * record id and, on success, clears every list and reloads, so the lists never hold stale or
 * doubled entries.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.CheckRecordAdapter;
import com.lanbedex.createwitcheck.adapter.customers.CheckTypeAdapter;
import com.lanbedex.createwitcheck.adapter.customers.CustomerCheckResults2Adapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCheckRecord1Binding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CheckTypeComparator2;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every view is reached through getVb(), and the lists below are created once in initRecyclerView.
 * Adapters are handed these same list objects, so the code mutates the lists and then calls
 * setNewData or notifyDataSetChanged.
 */
public class CheckRecord1Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCheckRecord1Binding> {

    /**
     * Adapter for the record list. setCurrentItem on it marks the selected record, which is reset
     * to 0 after a delete and moved on each content click.
     */
    private CheckRecordAdapter checkRecordAdapter;
    /**
     * Records from the last successful response, in server order. setRadarChart and the
     * content-click handler index into it by adapter position, so it must stay in step with
     * checkRecordAdapter. It is cleared only after a successful delete.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private CheckTypeAdapter checkTypeAdapter;
    /**
     * Tab labels for rvDailyList. parseCustomerJson appends both entries of type on every
     * successful load, which is why parseDeleteJcJson clears it before reloading.
     */
    private List<String> dataList;
    /**
     * Read from SPUtils in initData and passed to RequestTools.getAuth with each request body.
     */
    private String accessToken;
    private String mCustomerId;
    /**
     * Exactly two tabs. The tab click handler treats position 0 as the summary panel and any other
     * position as the detail list.
     */
    private String[] type = new String[]{"检测概况","检测详情"};
    /**
     * Sent as Type, TakeCount and SkipCount in every list request. Nothing in this class changes
     * them, so each reload asks for the same page.
     */
    private int mType = 1;
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private CustomerCheckResults2Adapter checkResultsAdapter;
    /**
     * Detail rows for rvCheckResults: sorted copies of the selected record's items. They are
     * rebuilt on each selection rather than appended.
     */
    private List<CheckRecordListBean.ResultBean.ItemsBean> checkResultsList;
    /**
     * Maps the first two characters of an item's project name to an ordinal 0 to 5. The ordinal is
     * stored on each copied item with setmType before sorting with CheckTypeComparator2.
     */
    private Map<String, Integer> typeShow;

    /**
     * Takes no arguments. The customer id and token come from SPUtils in initData instead of from
     * fragment arguments.
     */
    public static CheckRecord1Fragment newInstance() {
        CheckRecord1Fragment checkRecord1Fragment = new CheckRecord1Fragment();
        return checkRecord1Fragment;

    }


    /**
     * Order matters here. The token and customer id must be read before getDataList builds its
     * body. typeShow must be filled before any response is parsed. The lists and adapters must
     * exist before the callback adds to them, and listeners are attached last, once the adapters
     * exist.
     */
    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");

        typeShow = new HashMap<>();
        typeShow.put("皮脂", 0);
        typeShow.put("皮屑", 1);
        typeShow.put("敏感", 2);
        typeShow.put("发量", 3);
        typeShow.put("发径", 4);
        typeShow.put("毛孔", 5);
        initRecyclerView();
        // The loading indicator is hidden in both the success and the error callback of
        // getDataList.
        showLoading();
        getDataList();
        setOnClick();

    }

    /**
     * Builds the three RecyclerViews. Each adapter is bound to a list field created here, and
     * later code only mutates those list objects in place.
     */
    private void initRecyclerView() {
        checkList = new ArrayList<>();
        checkResultsList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        checkRecordAdapter = new CheckRecordAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkRecordAdapter);


        // The tab strip scrolls horizontally with the smooth scrollbar turned off. Its labels
        // arrive only after the first successful response.
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        getVb().rvDailyList.setLayoutManager(linearLayoutManager);
        checkTypeAdapter = new CheckTypeAdapter(dataList);
        getVb().rvDailyList.setAdapter(checkTypeAdapter);

        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(mContext);
        layoutManager2.setScrollEnabled(true);
        getVb().rvCheckResults.setLayoutManager(layoutManager2);
        checkResultsAdapter = new CustomerCheckResults2Adapter(checkResultsList);
        getVb().rvCheckResults.setAdapter(checkResultsAdapter);
    }


    /**
     * Builds the JSON body, signs it with the token through RequestTools.getAuth and posts both as
     * form parameters Auth and Data. Success hands the raw body to parseCustomerJson. Error only
     * hides the loader and logs, so the lists keep whatever they held.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        // The Auth object is built from the exact body string that is sent as Data, so the two
        // must be produced from the same orderBean.
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // tag(this) ties the OkGo request to this fragment instance, so requests can be grouped or
        // cancelled by that tag.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loader is hidden before parsing, so it is gone even if parsing
                        // throws.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }


    /**
     * Dispatches on the Success flag. On success it fills the tabs, the record list and, if
     * records exist, the chart and detail list from record 0. On failure it reads Error.Code and
     * Error.Message and either toasts the message or, for code 20, shows the blocking dialog that
     * returns to login.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // Success is read as a Boolean and unboxed, so the response must contain that field.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {

            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Appends the two labels again on every call. Callers reload only after clearing
                // dataList, which keeps the strip at two tabs.
                for (int j = 0; j < type.length; j++) {
                    dataList.add(type[j]);
                }
                checkTypeAdapter.setNewData(dataList);
                // checkList must be filled before setRadarChart(0) runs below, because that method
                // reads its items from checkList rather than from this response.
                checkList.addAll(checkRecordListBean.getResult());
                checkRecordAdapter.setNewData(checkList);
                // With zero records the chart area and title are hidden with INVISIBLE, so they
                // keep their space, the empty image is shown and a toast is raised. The chart and
                // detail list are left untouched.
                int showCount = checkList.size();
                if (showCount == 0) {
                    getVb().rlCheck.setVisibility(View.INVISIBLE);
                    getVb().rlTitle1.setVisibility(View.INVISIBLE);
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无检测记录！");
                } else {
                    getVb().rlCheck.setVisibility(View.VISIBLE);
                    getVb().rlTitle1.setVisibility(View.VISIBLE);
                    getVb().ivNoData.setVisibility(View.GONE);

                    // Only the first record feeds the initial detail list, matching the record
                    // list's default selection.
                    List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists = checkRecordListBean.getResult().get(0).getItems();
                    List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeans = new ArrayList<>();
                    for (int i = 0; itemsBeanLists != null && i < itemsBeanLists.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();
                        LogUtils.i("得到的顺序===" + String.valueOf(typeShow.get(itemsBean.getProject().substring(0,2))));
                        // Precondition: each project name has at least two characters and starts
                        // with one of the six typeShow keys. The lookup result is unboxed into
                        // int.
                        int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                        itemsBean1.setScore(itemsBean.getScore());
                        itemsBean1.setStandardScore(itemsBean.getStandardScore());
                        itemsBean1.setProject(itemsBean.getProject());
                        itemsBean1.setResultImage(itemsBean.getResultImage());
                        itemsBean1.setResultText(itemsBean.getResultText());
                        itemsBean1.setmType(myType);
                        itemsBeans.add(itemsBean1);
                    }
                    // The sorted copies feed the detail list. setRadarChart(0) builds its own
                    // sorted copy from checkList, so both views show the items in the same order.
                    Collections.sort(itemsBeans, new CheckTypeComparator2());
                    setRadarChart(0);
                    checkResultsList.addAll(itemsBeans);
                    checkResultsAdapter.setNewData(checkResultsList);
                }
            }
        } else {
            // Failure branch. The response must carry an Error object with an integer Code and a
            // Message.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 is the only case routed to the logout dialog. Any other code just shows its
            // message in a short toast.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * Shows a centred, non-cancelable dialog with the server message. The cancel button and the
     * success view are hidden, so the confirm button is the only way out, and pressing it leaves
     * for the login screen.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //自定义dialog
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // setCancelable(false) blocks back-press and outside-touch dismissal, so the user can only
        // leave through the confirm button below.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is set after show() and is 28% of the display width. For example, a 2000 px
        // wide display gives a 560 px dialog.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);//定义宽度
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // Order on confirm: dismiss the dialog, start LoginActivity, finish the host activity,
        // clear CalculateUtil data, then finish every activity tracked by the stack utility.
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //退出到登录界面
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * Draws the record at checkList[position]. It copies and sorts its items, feeds scores and
     * standard scores to the radar chart, then fills one of two summary layouts. Exactly six items
     * use the six-slot layout. Any other count uses the five-slot layout. A record with null items
     * leaves the chart and panel as they were.
     */
    private void setRadarChart(int position) {
        List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists = checkList.get(position).getItems();
        // Only null is guarded. An empty item list still reaches the layout code, which indexes
        // items 0 to 4.
        if (itemsBeanLists != null) {
            List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanList = new ArrayList<>();
            for (int i = 0; i < itemsBeanLists.size(); i++) {
                CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();
                LogUtils.i("得到的顺序===" + String.valueOf(typeShow.get(itemsBean.getProject().substring(0,2))));
                // The same two-character prefix lookup as in parseCustomerJson. An unknown prefix
                // yields null and cannot be unboxed.
                int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                itemsBean1.setScore(itemsBean.getScore());
                itemsBean1.setStandardScore(itemsBean.getStandardScore());
                itemsBean1.setProject(itemsBean.getProject());
                itemsBean1.setResultImage(itemsBean.getResultImage());
                itemsBean1.setResultText(itemsBean.getResultText());
                itemsBean1.setmType(myType);
                itemsBeanList.add(itemsBean1);
            }
            // Sorting before building the chart lists fixes the axis order. Axis i in both data
            // sets and summary slot i all refer to the same sorted item.
            Collections.sort(itemsBeanList, new CheckTypeComparator2());

            // Scores and standard scores are turned into strings here and parsed back to floats in
            // initChartData.
            List<String> portraitList = new ArrayList<>();//得分数据
            List<String> portraitList1 = new ArrayList<>();//标准分数据
            for (int i = 0; i < itemsBeanList.size(); i++) {
                CheckRecordListBean.ResultBean.ItemsBean items = itemsBeanList.get(i);
                portraitList.add(items.getScore() + "");
                portraitList1.add(items.getStandardScore() + "");

            }
            // Both data sets get one entry per sorted item, so the radar has as many spokes as the
            // record has items.
            initStyle(portraitList.size());
            initChartData(portraitList, portraitList1);
            // Six items: hide ll2 to ll5 and llText2 to llText5, and show ll6 to ll10 and llText6
            // to llText10.
            if (itemsBeanList.size() == 6) {
                getVb().ll2.setVisibility(View.GONE);
                getVb().ll3.setVisibility(View.GONE);
                getVb().ll4.setVisibility(View.GONE);
                getVb().ll5.setVisibility(View.GONE);
                getVb().ll6.setVisibility(View.VISIBLE);
                getVb().ll7.setVisibility(View.VISIBLE);
                getVb().ll8.setVisibility(View.VISIBLE);
                getVb().ll9.setVisibility(View.VISIBLE);
                getVb().ll10.setVisibility(View.VISIBLE);
                getVb().llText2.setVisibility(View.GONE);
                getVb().llText3.setVisibility(View.GONE);
                getVb().llText4.setVisibility(View.GONE);
                getVb().llText5.setVisibility(View.GONE);
                getVb().llText6.setVisibility(View.VISIBLE);
                getVb().llText7.setVisibility(View.VISIBLE);
                getVb().llText8.setVisibility(View.VISIBLE);
                getVb().llText9.setVisibility(View.VISIBLE);
                getVb().llText10.setVisibility(View.VISIBLE);
                // Sorted items 1 to 6 fill the slots in the order 1, 7, 8, 6, 10, 9. Slot 1 is
                // shared with the five-item layout.
                CheckRecordListBean.ResultBean.ItemsBean items1 = itemsBeanList.get(0);
                CheckRecordListBean.ResultBean.ItemsBean items2 = itemsBeanList.get(1);
                CheckRecordListBean.ResultBean.ItemsBean items3 = itemsBeanList.get(2);
                CheckRecordListBean.ResultBean.ItemsBean items4 = itemsBeanList.get(3);
                CheckRecordListBean.ResultBean.ItemsBean items5 = itemsBeanList.get(4);
                CheckRecordListBean.ResultBean.ItemsBean items6 = itemsBeanList.get(5);
                int mScore1 = items1.getScore();
                int mStandardScore1 = items1.getStandardScore();
                // A score below the standard is shown in red; equal or higher is black-mid. For
                // example, 55 against 60 is red, while 60 against 60 is not.
                if (mScore1 < mStandardScore1) {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore2 = items2.getScore();
                int mStandardScore2 = items2.getStandardScore();
                if (mScore2 < mStandardScore2) {
                    getVb().tv7Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv7Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore3 = items3.getScore();
                int mStandardScore3 = items3.getStandardScore();
                if (mScore3 < mStandardScore3) {
                    getVb().tv8Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv8Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore4 = items4.getScore();
                int mStandardScore4 = items4.getStandardScore();
                if (mScore4 < mStandardScore4) {
                    getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore5 = items5.getScore();
                int mStandardScore5 = items5.getStandardScore();
                if (mScore5 < mStandardScore5) {
                    getVb().tv10Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv10Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore6 = items6.getScore();
                int mStandardScore6 = items6.getStandardScore();
                if (mScore6 < mStandardScore6) {
                    getVb().tv9Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv9Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                // Items whose prefix is 毛孔 get the longer label 毛孔&菌群. Every other item shows its
                // two-character prefix. The title variant appends a full-width colon, and the
                // score is wrapped in parentheses.
                getVb().tvCheck1Show.setText(items1.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                getVb().tv1.setText("(" + items1.getScore() + ")");
                getVb().tvCheck1Title.setText(items1.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                getVb().tvCheck1.setText("" + items1.getResultText());
                getVb().tvCheck7Show.setText(items2.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                getVb().tv7Show.setText("(" + items2.getScore() + ")");
                getVb().tvCheck7Title.setText(items2.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                getVb().tvCheck7.setText("" + items2.getResultText());
                getVb().tvCheck8Show.setText(items3.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                getVb().tv8Score.setText("(" + items3.getScore() + ")");
                getVb().tvCheck8Title.setText(items3.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                getVb().tvCheck8.setText("" + items3.getResultText());
                getVb().tvCheck6Show.setText(items4.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                getVb().tv6Score.setText("(" + items4.getScore() + ")");
                getVb().tvCheck6Title.setText(items4.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                getVb().tvCheck6.setText("" + items4.getResultText());
                getVb().tvCheck10Show.setText(items5.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items5.getProject().substring(0, 2));
                getVb().tv10Score.setText("(" + items5.getScore() + ")");
                getVb().tvCheck10Title.setText(items5.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items5.getProject().substring(0, 2) + "：");
                getVb().tvCheck10.setText("" + items5.getResultText());
                getVb().tvCheck9Show.setText(items6.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items6.getProject().substring(0, 2));
                getVb().tv9Score.setText("(" + items6.getScore() + ")");
                getVb().tvCheck9Title.setText(items6.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items6.getProject().substring(0, 2) + "：");
                getVb().tvCheck9.setText("" + items6.getResultText());
            } else {
                getVb().ll2.setVisibility(View.VISIBLE);
                getVb().ll3.setVisibility(View.VISIBLE);
                getVb().ll4.setVisibility(View.VISIBLE);
                getVb().ll5.setVisibility(View.VISIBLE);
                // ll6 is INVISIBLE rather than GONE, unlike ll7 to ll10, so it keeps its layout
                // space in the five-item arrangement.
                getVb().ll6.setVisibility(View.INVISIBLE);
                getVb().ll7.setVisibility(View.GONE);
                getVb().ll8.setVisibility(View.GONE);
                getVb().ll9.setVisibility(View.GONE);
                getVb().ll10.setVisibility(View.GONE);
                getVb().llText2.setVisibility(View.VISIBLE);
                getVb().llText3.setVisibility(View.VISIBLE);
                getVb().llText4.setVisibility(View.VISIBLE);
                getVb().llText5.setVisibility(View.VISIBLE);
                getVb().llText6.setVisibility(View.GONE);
                getVb().llText7.setVisibility(View.GONE);
                getVb().llText8.setVisibility(View.GONE);
                getVb().llText9.setVisibility(View.GONE);
                getVb().llText10.setVisibility(View.GONE);
                // Five items: sorted items 1 to 5 fill slots 1 to 5 in order, using the same
                // colour rule and label rule as the six-item branch.
                CheckRecordListBean.ResultBean.ItemsBean items1 = itemsBeanList.get(0);
                CheckRecordListBean.ResultBean.ItemsBean items2 = itemsBeanList.get(1);
                CheckRecordListBean.ResultBean.ItemsBean items3 = itemsBeanList.get(2);
                CheckRecordListBean.ResultBean.ItemsBean items4 = itemsBeanList.get(3);
                CheckRecordListBean.ResultBean.ItemsBean items5 = itemsBeanList.get(4);
                int mScore1 = items1.getScore();
                int mStandardScore1 = items1.getStandardScore();
                if (mScore1 < mStandardScore1) {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore2 = items2.getScore();
                int mStandardScore2 = items2.getStandardScore();
                if (mScore2 < mStandardScore2) {
                    getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore3 = items3.getScore();
                int mStandardScore3 = items3.getStandardScore();
                if (mScore3 < mStandardScore3) {
                    getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore4 = items4.getScore();
                int mStandardScore4 = items4.getStandardScore();
                if (mScore4 < mStandardScore4) {
                    getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore5 = items5.getScore();
                int mStandardScore5 = items5.getStandardScore();
                if (mScore5 < mStandardScore5) {
                    getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                getVb().tvCheck1Show.setText(items1.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                getVb().tv1.setText("(" + items1.getScore() + ")");
                getVb().tvCheck1Title.setText(items1.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                getVb().tvCheck1.setText("" + items1.getResultText());
                getVb().tvCheck2Show.setText(items2.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                getVb().tv2Show.setText("(" + items2.getScore() + ")");
                getVb().tvCheck2Title.setText(items2.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                getVb().tvCheck2.setText("" + items2.getResultText());
                getVb().tvCheck3Show.setText(items3.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                getVb().tv3Score.setText("(" + items3.getScore() + ")");
                getVb().tvCheck3Title.setText(items3.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                getVb().tvCheck3.setText("" + items3.getResultText());
                getVb().tvCheck4Show.setText(items4.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                getVb().tv4Score.setText("(" + items4.getScore() + ")");
                getVb().tvCheck4Title.setText(items4.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                getVb().tvCheck4.setText("" + items4.getResultText());
                getVb().tvCheck5Show.setText(items5.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群" : items5.getProject().substring(0, 2));
                getVb().tv5Score.setText("(" + items5.getScore() + ")");
                getVb().tvCheck5Title.setText(items5.getProject().substring(0,2).equals("毛孔") ? "毛孔&菌群：" : items5.getProject().substring(0, 2) + "：");
                getVb().tvCheck5.setText("" + items5.getResultText());

            }
        }


    }

    /**
     * Applies the fixed chart styling: white background, light-grey web lines, no description, no
     * legend, no x-axis, no rotation. It is called before every setData, so the styling is
     * reapplied on each redraw.
     */
    private void initStyle(int count) {
        getVb().chart1.setBackgroundColor(Color.WHITE);
        getVb().chart1.getDescription().setEnabled(false);
        getVb().chart1.setWebLineWidth(1.2f);//蛛网线条粗细
        getVb().chart1.setWebColor(Color.LTGRAY); //蛛网线条颜色
        getVb().chart1.setWebLineWidthInner(1.2f);//蛛网内部线条粗细
        getVb().chart1.setWebColorInner(Color.LTGRAY);//蛛网内部线条颜色
        getVb().chart1.setWebAlpha(100);//蛛网内成的网状透明度
        getVb().chart1.setRotationEnabled(false);//图表是否可以用手指旋转
        // Animates both axes over 1400 ms each time a record is drawn.
        getVb().chart1.animateXY(1400, 1400);
        XAxis xAxis = getVb().chart1.getXAxis();
        xAxis.setEnabled(false);

        YAxis yAxis = getVb().chart1.getYAxis();
        // The radial axis is fixed from 0 to 80 with labels hidden. Values are plotted against
        // that range rather than against an automatic one.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(false);

        Legend l = getVb().chart1.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds two radar data sets from the parallel lists: standard scores in green (set1) and
     * actual scores in blue (set2). Entry i of each set is axis i. Each string must parse as a
     * float, or Float.valueOf throws.
     */
    private void initChartData(List<String> portraitList, List<String> portraitList1) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < portraitList1.size(); i++) {
            float val1 = Float.valueOf(portraitList1.get(i));
            entries1.add(new RadarEntry(val1));
        }
        for (int i = 0; i < portraitList.size(); i++) {
            float val2 = Float.valueOf(portraitList.get(i));
            entries2.add(new RadarEntry(val2));
        }
        // Both sets use a transparent fill with alpha 0, so only their outlines are visible. The
        // two sets are told apart only by line colour.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        set1.setColor(Color.rgb(43, 199, 49));
        set1.setFillColor(Color.argb(0, 255, 255, 255));
        set1.setDrawFilled(true);
        set1.setFillAlpha(0);
        set1.setLineWidth(1.4f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);
        LogUtils.i("此时数据源的大小===" + entries2.size());
        RadarDataSet set2 = new RadarDataSet(entries2, "");
        set2.setColor(Color.rgb(2, 114, 202));
        set2.setFillColor(Color.argb(0, 255, 255, 255));
        set2.setDrawFilled(true);
        set2.setFillAlpha(0);
        set2.setLineWidth(1.4f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);


        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);
        // The set order in the list is set1 then set2, so the blue score outline is drawn after
        // the green standard outline.
        RadarData data = new RadarData(sets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // Point values are switched off by setDrawValues(false), so the text size and colour only
        // matter if values are enabled again.
        data.setValueTextColor(getResources().getColor(R.color.appThemeColor));
        getVb().chart1.setData(data);
        getVb().chart1.invalidate();

    }

    /**
     * Posts the record's info id to the delete endpoint with the same Auth and Data signing as
     * getDataList. The loader is shown here and hidden in both callbacks. Only a successful parse
     * triggers a reload.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // resultBean.getInfo() must be non-null for the id to be read.
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.DELETE_JC_INFO)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
                        parseDeleteJcJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * On success, every list is cleared, the adapters are refreshed, the selection is reset to 0
     * and the list is fetched again. A failed delete changes nothing and shows no message.
     */
    private void parseDeleteJcJson(String result) {
        boolean mCode = JSONObject.parseObject(result).getBoolean("Success");
        if (mCode) {
            // dataList is cleared together with checkList because parseCustomerJson appends the
            // tab labels again on reload.
            checkList.clear();
            dataList.clear();
            checkResultsList.clear();
            checkResultsAdapter.setNewData(checkResultsList);
            checkRecordAdapter.setNewData(checkList);
            // The selection is reset before the reload so that the highlighted record matches
            // record 0, which parseCustomerJson draws.
            checkRecordAdapter.setCurrentItem(0);
            getDataList();
        }
    }

    /**
     * Attaches the record-list child clicks (delete and select) and the tab clicks. It must run
     * after initRecyclerView has created both adapters.
     */
    public void setOnClick() {
        checkRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletes the record at the clicked adapter position.
                        deleteCheck(checkRecordAdapter.getData().get(position));
                        break;

                    case R.id.ll_content:
                        // Selecting a record moves the highlight, clears the detail rows, then
                        // rebuilds them and the chart from checkList at this position.
                        checkRecordAdapter.setCurrentItem(position);
                        checkRecordAdapter.notifyDataSetChanged();
                        checkResultsList.clear();
                        checkResultsAdapter.notifyDataSetChanged();
                        // The same copy-and-sort as parseCustomerJson, with a null items list
                        // yielding an empty detail list.
                        List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists = checkList.get(position).getItems();
                        List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeans = new ArrayList<>();
                        for (int i = 0; itemsBeanLists != null && i < itemsBeanLists.size(); i++) {
                            CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                            CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();
                            LogUtils.i("得到的顺序===" + String.valueOf(typeShow.get(itemsBean.getProject().substring(0,2))));
                            int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                            itemsBean1.setScore(itemsBean.getScore());
                            itemsBean1.setStandardScore(itemsBean.getStandardScore());
                            itemsBean1.setProject(itemsBean.getProject());
                            itemsBean1.setResultImage(itemsBean.getResultImage());
                            itemsBean1.setResultText(itemsBean.getResultText());
                            itemsBean1.setmType(myType);
                            itemsBeans.add(itemsBean1);
                        }
                        Collections.sort(itemsBeans, new CheckTypeComparator2());
                        // setRadarChart reads checkList at the same position, so the chart, the
                        // summary panel and the detail rows all describe the clicked record.
                        setRadarChart(position);
                        checkResultsList.addAll(itemsBeans);
                        checkResultsAdapter.setNewData(checkResultsList);
                        break;
                }
            }
        });
        // Tab switch: moves the tab highlight and toggles between the summary panel and the detail
        // list.
        checkTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkTypeAdapter.setCurrentItem(position);
                checkTypeAdapter.notifyDataSetChanged();
                // Tab 0 shows the summary panel llRecord1 and makes the detail list INVISIBLE. Any
                // other tab shows the list and removes the panel with GONE.
                if (position == 0) {
                    getVb().rvCheckResults.setVisibility(View.INVISIBLE);
                    getVb().llRecord1.setVisibility(View.VISIBLE);
                } else {
                    getVb().rvCheckResults.setVisibility(View.VISIBLE);
                    getVb().llRecord1.setVisibility(View.GONE);
                }

            }
        });
    }
}

/*
 * Shows one customer's check records of type 40 in a RecyclerView and plots the scores of the
 * first four records as a line chart, with their creation times as labels. initData reads the
 * token and customer id from SPUtils and the "from" argument, sets up the list, then requests
 * data. The success callback appends the reply into checkList, which the adapter and the chart
 * code share, and then draws the chart. A row button either deletes a record, which on success
 * clears checkList and reloads everything, or posts the chosen record over EventBus and closes the
 * host activity. A failed reply with error code 20 forces the user to log in again.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord4Adapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCompleteCheckPortBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.entity.EventCheckBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.DividerItemDecoration;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment gets its layout binding through getVb() and its context through mContext, both from
 * the base class.
 */
public class SingleCheck4PortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {

    /**
     * accessToken is passed with each request body to RequestTools.getAuth to build the Auth
     * parameter.
     */
    private String accessToken;
    private String mCustomerId;

    /**
     * These query values go unchanged into every list request, and nothing in this class reassigns
     * them, so each reload asks for the same range.
     */
    private int mType = 40;
    private int mTakeCount = -1;
    private int mSkipCount = 0;

    private String mFrom;
    /**
     * Both the adapter and the chart code read this list. getCheckDetail appends to it rather than
     * replacing it, so it must be cleared before a re-fetch, or rows will repeat.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private SingleCheckRecord4Adapter completeCheckRecordAdapter;

    /**
     * No arguments are attached here, yet initData reads getArguments().getString("from"), so the
     * caller has to set a Bundle before the fragment starts.
     */
    public static SingleCheck4PortFragment newInstance() {
        SingleCheck4PortFragment singleCheck4Fragment = new SingleCheck4PortFragment();
        return singleCheck4Fragment;
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // mFrom controls whether the confirm button on a row does anything at all.
        mFrom = getArguments().getString("from");
        initRecyclerView();
        // The spinner shown here is hidden in both the success and the error callback of the
        // request.
        showLoading();
        getCheckDetail();

    }


    private void initRecyclerView() {

        getVb().tvCheckType.setText("发量检测记录");

        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));

        // The adapter is built on checkList itself, so the rows show whatever parseCustomerJson
        // appends to that list.
        completeCheckRecordAdapter = new SingleCheckRecord4Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The record to delete comes from the adapter's data at the tapped
                        // position, and the whole record is passed on so its Info id can be sent.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // With no "from" argument the tap is ignored and the screen stays open.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                // If "from" is "示例选择" the event carries 10, and in every other
                                // case it carries 20. Both events carry the same label and record,
                                // and the host activity then finishes so the receiver can take
                                // over.
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "发量", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "发量", resultBean));
                            }
                            getActivity().finish();
                        }

                        break;
                    default:
                        break;
                }

            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);

    }


    /**
     * Builds the list query as JSON and posts it as the "Data" form parameter, together with an
     * "Auth" parameter derived from that same body string.
     */
    private void getCheckDetail() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);


        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        // Auth is computed from the exact body string that is sent, so the body is serialized once
        // and that one string is used for both parameters.
        Auth auth = RequestTools.getAuth(body, accessToken);

        String mobile = GloHelper.parseObject2JsonString(auth);

        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The spinner is hidden before parsing, so it goes away whatever the parse
                        // does.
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

    private void parseCustomerJson(String result) {

        JSONObject jsonObject = JSONObject.parseObject(result);
        // The "Success" flag alone picks the branch; the record list is read with Gson only when
        // it is true.
        boolean mCode = jsonObject.getBoolean("Success");

        if (mCode) {

            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);

            if (checkRecordListBean != null) {

                // New records are appended to any already in checkList, and then the adapter is
                // handed the same list to redraw.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);


                List<String> dataList = new ArrayList<>();

                // The chart takes at most the first four records. With 6 records the second loop
                // runs for i = 0..3 and gives 4 scores; with 3 records the first loop gives all 3.
                int showCount = checkList.size();

                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    // INVISIBLE hides the chart but keeps its space, so the layout doesn't shift
                    // when no records exist.
                    getVb().chart2.setVisibility(View.INVISIBLE);

                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            // A score is turned into a string here and parsed back to a float in
                            // setChartData.
                            dataList.add("" + resultBean.getInfo().getScore());
                        }
                    } else {
                        for (int i = 0; i < 4; i++) {
                            LogUtils.i("几次==" + i);
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add("" + resultBean.getInfo().getScore());
                        }
                    }
                    initLogistics(dataList);
                }

            }
        } else {


            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Any error code other than 20 only shows a toast. Code 20 opens the blocking dialog
            // that sends the user back to the login screen.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }


        }


    }

    /**
     * 显示错误信息，确认后跳转重新登录
     */
    private void showOutDiaLog(String error_description) {

        // The dialog reuses a confirm layout. Its cancel button and an extra view are hidden
        // below, so confirm is the only way out.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);

        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With cancelable set to false, the back key and outside taps can't dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 28% of the display width. For example, a 1920 px display gives (int)(1920 *
        // 0.28) = 537 px.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);//宽度
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);


        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);


        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm the login screen starts first, then this activity finishes,
                // CalculateUtil data is cleared, and every activity on the stack is finished.
                dialog.dismiss();

                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();

                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });

    }

    /**
     * The values and the axis labels come from the same first records of checkList, so point i
     * lines up with label i.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Besides styling, this builds the x-axis labels directly from checkList, so it must run after
     * the list has been filled.
     */
    private void initStyle() {

        getVb().chart2.getDescription().setEnabled(false);


        getVb().chart2.setTouchEnabled(true);


        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        // Dragging and scaling are off, so even with pinch zoom enabled the chart stays fixed;
        // touch is kept on for highlighting.
        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        getVb().chart2.setBackgroundColor(Color.WHITE);
        // The line is drawn left to right over 1500 ms each time new data arrives.
        getVb().chart2.animateX(1500);

        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);

        List<String> list = new ArrayList<>();

        // Labels use the same cap of four as the scores in parseCustomerJson, so the label count
        // matches the entry count.
        if (checkList.size() <= 4) {
            for (int i = 0; i < checkList.size(); i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);

                list.add("" + resultBean.getInfo().getCreationTime());

            }
        } else {
            for (int i = 0; i < 4; i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);

                list.add("" + resultBean.getInfo().getCreationTime());

            }
        }


        XAxis xAxis = getVb().chart2.getXAxis();

        getVb().chart2.setExtraBottomOffset(20F);
        xAxis.setTextSize(19F);
        xAxis.setTextColor(Color.BLACK);
        // A minimum of 0 and a granularity of 1 make each whole x value fall on one label. For
        // example, x = 2 shows the third record's creation time.
        xAxis.setAxisMinimum(0f);

        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));


        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56F);
        getVb().chart2.setExtraRightOffset(90F);

        leftAxis.setTextSize(19F);
        leftAxis.setTextColor(Color.BLACK);
        // The y axis starts at 0 whatever the scores are, so the scale is not cut off at the
        // smallest score.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);


        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);
    }


    /**
     * 设置显示的数据
     */
    private void setChartData(int count, List<String> resultBeanList) {

        // Entry x values are the list indices 0..count-1, which match the label indices given to
        // IndexAxisValueFormatter in initStyle.
        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);

            // Each score string from parseCustomerJson is parsed back to a float for the y value.
            float val = Float.valueOf(getYing);

            values1.add(new Entry(i, val));

        }


        LineDataSet set1;

        // After a reload the chart already holds a data set, so that first set gets the new values
        // and both the data and the chart are told to refresh. Only the first time is a styled set
        // created.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);

            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();

        } else {

            set1 = new LineDataSet(values1, "");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11F);

            // set data
            getVb().chart2.setData(data);

        }


    }

    /**
     * Sends only the record's Info id to the delete endpoint, signed the same way as the list
     * request.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());


        String body = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(body, accessToken);


        String mobile = GloHelper.parseObject2JsonString(auth);

        OkGo.<String>post(Constants.DELETE_JC_INFO)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
                        // The record is passed along, but the result handler only looks at the
                        // Success flag.
                        parseDeleteJcJson(resultBean, result);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });

    }

    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {


        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");

        if (mCode) {
            // The list is emptied and the adapter reset before re-fetching, because getCheckDetail
            // appends, and without this every remaining record would show twice. A failed delete
            // leaves the list as it was.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }

}

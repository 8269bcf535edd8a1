/*
 * Lists one customer's pore check records and plots the scores of the first four records at most
 * as a line chart. initData reads the token and customer id from shared preferences, sets up the
 * list, then getCheckDetail posts a request whose JSON reply parseCustomerJson appends to
 * checkList. That list feeds the adapter, the chart values and the chart labels. A row's buttons
 * either post the chosen record on EventBus and close the activity, or delete it; a successful
 * delete clears checkList and reloads everything. A reply with error code 20 opens a dialog that
 * cannot be cancelled and sends the user back to login.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord5Adapter;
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

public class SingleCheck5PortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {

    /**
     * Read once in initData and combined with each request body by RequestTools.getAuth to build
     * the "Auth" parameter.
     */
    private String accessToken;
    private String mCustomerId;
    /**
     * Sent as "Type", "TakeCount" and "SkipCount" in every list request; nothing in this class
     * changes these three, so each reload asks with the same values.
     */
    private int mType = 50;
    private int mTakeCount = -1;    //获取数量
    private int mSkipCount = 0;
    private SingleCheckRecord5Adapter completeCheckRecordAdapter;
    /**
     * Records in reply order, shared by the adapter, the chart values and the x-axis labels.
     * getCheckDetail only appends to it, so it must be cleared before a reload or records would
     * appear twice.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    /**
     * Taken from the "from" argument; when it is null, the confirm-select button does nothing and
     * the activity stays open.
     */
    private String mFrom;

    public static SingleCheck5PortFragment newInstance() {
        SingleCheck5PortFragment singleCheck5Fragment = new SingleCheck5PortFragment();
        return singleCheck5Fragment;
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // The fragment needs an arguments Bundle here; newInstance attaches none, so whoever
        // creates the fragment has to supply one before it is shown.
        mFrom = getArguments().getString("from");
        // The list and adapter must exist before the request starts, because the response callback
        // writes into checkList and the adapter.
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        //检测记录列表list
        getVb().tvCheckType.setText("毛孔检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);//设置为可滚动
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter is built on checkList, and parseCustomerJson hands the same list back to it
        // through setNewData.
        completeCheckRecordAdapter = new SingleCheckRecord5Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        if (mFrom != null) {
                            // "示例选择" posts the record with first value 10, any other non-null
                            // source posts it with 20. Both send 0 and "毛孔" as well, and then
                            // finish the host activity so the receiver takes over.
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "毛孔", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "毛孔", resultBean));
                            }
                            getActivity().finish();
                        }
                        break;
                    case R.id.btn_delete:
                        // Deletion takes the record from the adapter's current data at the clicked
                        // position.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                }
            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    /**
     * 获取记录详情
     */
    private void getCheckDetail() {
        // The same JSON string is both passed to getAuth and sent as "Data", so the Auth value is
        // built from exactly the body the server receives.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        final String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        final String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagged with this fragment; both callbacks call hideLoading so the spinner shown in
        // initData closes on success and on error alike.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);

                        // The string body goes to parseCustomerJson, which checks "Success"
                        // itself; onSuccess here only means the HTTP call completed.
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

        // "Success" is unboxed to a primitive, so the reply must carry that key.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Appends rather than replaces; parseDeleteJcJson clears the list first to keep a
                // reload from duplicating rows.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);

                //曲线
                List<String> dataList = new ArrayList<>();
                // Only the first min(size, 4) records are charted. With 7 records the loop takes
                // indices 0 to 3; with 3 records it takes 0 to 2. Scores are stored as strings
                // here and parsed back to float in setChartData.
                int showCount = checkList.size();
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    // With no records the chart is hidden with INVISIBLE, keeping its layout
                    // space. initLogistics is skipped, so any data drawn earlier stays inside the
                    // hidden chart.
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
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
            // On failure the reply's "Error" object supplies Code and Message. Code 20 opens the
            // login dialog; every other code only shows the message as a toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * The dialog is built from dialog_confirm_chexiao with the cancel button and
     * view_order_success hidden, leaving only the confirm button. It cannot be cancelled, so the
     * user has to press confirm.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display width, truncated to int: a display 1920 px wide gives 537
        // px. The attributes are changed after show().
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28); // 宽度
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);


        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming dismisses the dialog, starts LoginActivity, finishes the host
                // activity, clears CalculateUtil's data and then finishes the activities held by
                // getStackUtils.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                //退出所有的Activity
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * Styles the chart before adding data, and passes the list's own size as the number of points.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    private void initStyle() {
        // disable description text
        getVb().chart2.getDescription().setEnabled(false);
        // enable touch gestures
        getVb().chart2.setTouchEnabled(true);

        // enable scaling and dragging
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        getVb().chart2.setDragEnabled(false);//可移动
        getVb().chart2.setScaleEnabled(false);//放大
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);

        // set an alternative background color
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        getVb().chart2.setBackgroundColor(Color.WHITE);

            // Runs the x-axis entry animation over 1500 ms.
            getVb().chart2.animateX(1500);

        // get the legend
        Legend l = getVb().chart2.getLegend();

        // modify the legend ...
        l.setEnabled(false);//不显示左下角那里的样式

        // Labels come from the creation times of the same first four records at most that
        // parseCustomerJson took scores from. This way label i lines up with the entry at x = i.
        List<String> list = new ArrayList<>();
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
        // Extra padding around the plot gives room for the size-19 axis text.
        getVb().chart2.setExtraBottomOffset(20);
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        // Minimum 0 puts the first entry, x = 0, at the left edge. Granularity 1 keeps labels on
        // whole indices, which IndexAxisValueFormatter maps to list positions.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56);
        getVb().chart2.setExtraRightOffset(90);

        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        // The score axis starts at 0, so every line is drawn from a zero baseline and not from the
        // smallest score.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        //设置间隔参数
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Each score string becomes an entry (index, float value). Scores "82" and "75" give (0, 82)
     * and (1, 75).
     */
    private void setChartData(int count, List<String> resultBeanList) {

        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        LineDataSet set1;

        // When the chart already holds a data set, as after a reload, only its values are replaced
        // and both the data and the chart are notified. The styling in the else branch is applied
        // only when the chart has no data yet.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            set1 = new LineDataSet(values1, "");

            // Binds the line to the left axis, the only one enabled in initStyle.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));

            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4.0f);
            set1.setCircleRadius(5.0f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            // Point values are not drawn, so only the line, the circles and the axis labels carry
            // the scores.
            set1.setDrawValues(false);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            // set data
            getVb().chart2.setData(data);
        }
    }

    /**
     * 删除检测记录info
     *
     * @param resultBean
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {

        // The spinner is hidden in both callbacks below.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // The delete body holds only the record's info Id; it is used to build the Auth value in
        // the same way as the list request.
        jsonObject.put("Id", resultBean.getInfo().getId());
        final String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        final String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.DELETE_JC_INFO)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);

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

    /**
     * On success, clears checkList and the adapter, then asks for the whole list again, because
     * getCheckDetail appends. A failed delete leaves the list as it is and shows no message.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }

}

/*
 * Fetches a customer's check records from the server, lists them, and plots the scores of the
 * first records as a line chart labelled by their creation times. initData reads the token and
 * customer id from SPUtils, builds the list, then calls getCheckDetail, whose reply goes through
 * parseCustomerJson into checkList, the adapter and the chart (initLogistics, then initStyle and
 * setChartData). Deleting a row posts its id, and a successful reply clears checkList and fetches
 * the whole list again. Confirming a row posts an EventCheckBean on EventBus and finishes the host
 * activity. The adapter, the click handler and the chart code all read the shared checkList by
 * index.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkrecord;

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
import com.lanbedex.createwitcheck.adapter.history.CustomCheckRecordAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCompleteCheckBinding;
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCheckFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {

    /**
     * Backed by checkList, which is handed to it again through setNewData after every change.
     */
    private CustomCheckRecordAdapter completeCheckRecordAdapter;
    /**
     * Grows only by appending in parseCustomerJson and is emptied only after a successful delete;
     * list rows, chart points and x-axis labels are all taken from it by index.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private String mCustomerId;
    /**
     * Read once in initData and passed with each request body to RequestTools.getAuth to build the
     * Auth parameter.
     */
    private String accessToken;
    /**
     * Sent unchanged in every list request; nothing in this class changes these three values, so
     * each fetch asks for the same window of records.
     */
    private int mType = 2;
    private int mTakeCount = -1;
    private int mSkipCount = 0;

    /**
     * Taken from the "from" argument; while it is null, tapping confirm on a row does nothing.
     */
    private String mFrom;


    public static CustomCheckFragment newInstance() {
        CustomCheckFragment customCheckFragment = new CustomCheckFragment();
        return customCheckFragment;
    }


    @Override
    public void initData() {
        // The token, customer id and mFrom must be set before getCheckDetail builds its request.
        // The list must be built before the reply arrives, because parseCustomerJson writes into
        // checkList and the adapter.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");
        initRecyclerView();
        // Each showLoading here or in deleteCheck is matched by hideLoading in both the success
        // and the error callbacks.
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        getVb().tvCheckType.setText("自定义检测记录");
        checkList = new ArrayList<>();
        final CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new CustomCheckRecordAdapter(checkList);
        // Position indexes checkList in both cases, the list the adapter was given, so the delete
        // and the confirm branches resolve to the same record.
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        CheckRecordListBean.ResultBean deleteBean = completeCheckRecordAdapter.getData().get(position);
                        deleteCheck(deleteBean);
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean bean = checkList.get(position);
                        // The "示例选择" value selects first code 10 and any other non-null value
                        // selects 20; the chosen record travels in the event, then the host
                        // activity closes so the receiver takes over.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 1, "自定义", bean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 1, "自定义", bean));
                            }
                            getActivity().finish();
                        }
                        break;
                }
            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }


    /**
     * The request body carries only the record's Id. The Auth value is derived from that body and
     * the token, and both go out as the form parameters "Auth" and "Data". tag(this) lets OkGo
     * cancel the request by this fragment's tag.
     */
    private void deleteCheck(final CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constants.DELETE_JC_INFO).tag(this)).headers("Content-Type", "application/json")
                .params("Auth", mobile)).params("Data", orderBean);
        postRequest.execute(new StringCallback() {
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
     * The list is cleared before refetching because parseCustomerJson appends. Without the clear,
     * every remaining record would show twice after a delete. When Success is false nothing
     * happens.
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

    /**
     * The body carries CustomerId, Type, TakeCount and SkipCount. It is signed like the delete
     * request and posted to the record-list URL.
     */
    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constants.CHECK_RECORD_LIST_URL).tag(this)).headers("Content-Type", "application/json")
                .params("Auth", mobile)).params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // The body goes to parseCustomerJson, which appends. So only the delete path,
                // which clears first, can call this again without duplicating rows.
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
     * Success is checked with fastjson first, then the same text is parsed again with Gson into
     * CheckRecordListBean. The chart gets one score string per plotted record. For example, six
     * records give the scores at indices 0 to 3, so dataList has four entries.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        if (jsonObject.getBoolean("Success")) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                int showCount = checkList.size();
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    // INVISIBLE keeps the chart's space in the layout while hiding it when there
                    // are no records.
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    // the chart shows at most the first four records
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            // The score becomes a string here and is parsed back to a float in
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
            // A failure reply is expected to hold an Error object with a numeric Code and a
            // Message. Any code other than 20 is only toasted.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                // code 20 sends the user back to the login screen
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from dialog_confirm_chexiao. Its width is 28% of the display
     * width, for example 1920 px × 0.28 = 537.6, truncated to 537 px. The layout params are
     * applied after show().
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // With the cancel button and the extra view hidden, the confirm button is the only way to
        // close the dialog.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm dismisses the dialog and opens LoginActivity. It then finishes this
                // activity, clears CalculateUtil's data and finishes every activity on the stack.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * The count passed on is the size of the score list, which is at most four.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Styles the chart: touch highlighting stays on while dragging and scaling are off, the
     * description and legend are hidden, and the x axis is animated over 1500 ms.
     */
    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);

        getVb().chart2.setTouchEnabled(true);


        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);

        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);

        getVb().chart2.setHighlightPerDragEnabled(true);

        getVb().chart2.setPinchZoom(true);

        getVb().chart2.setDoubleTapToZoomEnabled(false);


        getVb().chart2.setBackgroundColor(Color.WHITE);

        getVb().chart2.animateX(1500);

        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);


        // The labels follow the same first-four rule as the scores in parseCustomerJson, so label
        // i sits under point i.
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

        getVb().chart2.setExtraBottomOffset(20f);




        xAxis.setTextSize(19f);

        xAxis.setTextColor(Color.BLACK);

        // Entries start at x = 0, so a minimum of 0 puts the first point on the left edge of the
        // axis.
        xAxis.setAxisMinimum(0f);

        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x ticks at whole indices, so IndexAxisValueFormatter shows each
        // creation-time label once instead of repeating it at fractional positions.
        xAxis.setGranularity(1f);


        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));






        YAxis leftAxis = getVb().chart2.getAxisLeft();
        // These extra offsets widen the margins so the 19-point axis text is not clipped.
        getVb().chart2.setExtraLeftOffset(56);
        getVb().chart2.setExtraRightOffset(90);

        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        // Starting the y axis at zero measures scores from zero, not from the lowest score shown.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);






        leftAxis.setGranularityEnabled(true);




        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);



    }

    /**
     * Entry i gets x = i and y = the parsed score string. For example, ["80", "72.5"] gives points
     * (0, 80) and (1, 72.5).
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        // On a reload after a delete, the existing first dataset gets the new values in place, and
        // both notify calls make the chart recompute its ranges. On the first load a styled
        // dataset is created instead.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values1, "");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);

            set1.setCircleRadius(5f);

            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);


            // Point values are not drawn, so only the line and its circles appear.
            set1.setDrawValues(false);

            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);
            getVb().chart2.setData(data);


        }
    }
}

/*
 * Shows one customer's saved check records of a single type in a list and plots the scores of the
 * first four records as a line chart. initData reads the token and customer id from SPUtils and
 * fetches the records through getCheckDetail. parseCustomerJson appends the records to checkList,
 * which feeds both the adapter and the chart. Deleting a record posts a delete request, and on
 * success the list is cleared and fetched again. Choosing a record posts it on EventBus and closes
 * the host activity. An error with code 20 opens a dialog that sends the user back to login.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord3Adapter;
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleCheck4_1PortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {
    /**
     * Creates the fragment with no arguments bundle, but initData reads the "from" key from
     * getArguments(), so the caller must attach a bundle before the fragment is shown.
     */
    public static SingleCheck4_1PortFragment newInstance() {
        SingleCheck4_1PortFragment singleCheck3Fragment = new SingleCheck4_1PortFragment();
        return singleCheck3Fragment;
    }

    /**
     * Read once in initData and reused for both the list request and the delete request.
     */
    private String accessToken;
    private String mCustomerId;
    /**
     * Sent unchanged as the "Type" field of every list request; nothing in this class changes it.
     */
    private int mType = 60;
    /**
     * Sent as "TakeCount" together with SkipCount 0. No paging is done here, so one request
     * returns the whole list.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private SingleCheckRecord3Adapter completeCheckRecordAdapter;
    /**
     * This one list instance is given to the adapter, passed back through setNewData, and read by
     * the chart code, so all three always see the same records.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    /**
     * Null means the host did not say where it came from; confirming a selection then does
     * nothing.
     */
    private String mFrom;

    /**
     * Called by the base fragment. The token, customer id and "from" must be loaded before
     * getCheckDetail, because the request body and auth are built from them.
     */
    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }

    /**
     * Sets up the list once with an empty checkList. Rows appear only after parseCustomerJson
     * fills that list.
     */
    private void initRecyclerView() {
        getVb().tvCheckType.setText("发径检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new SingleCheckRecord3Adapter(checkList);
        // Child clicks on a row either delete its record on the server or return it as the chosen
        // record.
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete://删除记录

                        // adapter.getData() is checkList itself, so this is the same record the
                        // user sees at that position.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select://确认选择
                        // Uses the row position directly, so this depends on checkList being the
                        // same list the adapter shows.
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        if (mFrom != null) {
                            // Event code 10 marks a pick made from the example-selection flow, and
                            // 20 marks any other non-null origin. Both events carry the tag "发径"
                            // and the record.
                            if (mFrom.equals("示例选择")) {//来自于发径检测示例选择历史记录
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "发径", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "发径", resultBean));
                            }
                            // Closing the activity returns the user to whichever screen subscribed
                            // to the EventBus event.
                            getActivity().finish();
                        }


                        break;
                }
            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    /**
     * Asks the server for the customer's records. The reply is handled on the main thread by
     * parseCustomerJson, and a failed reply only hides the loading view and logs the message.
     */
    private void getCheckDetail() {
        //请求的参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);

        final String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        // RequestTools builds the Auth object from the exact body string and the token, so the
        // Data parameter must be that same string.
        Auth auth = RequestTools.getAuth(orderBean, token);
        String s = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + s);
        // Tagging the request with this fragment lets OkGo cancel the request by this tag. The
        // body goes as two form parameters, Auth and Data, each holding a JSON string.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", s)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both callbacks hide the loading view, so it closes whether the request
                        // succeeds or fails.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error is only logged, so the user sees an empty list with no
                        // message.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * Parses the list reply. Records are appended and not replaced, so any caller that reloads
     * must clear checkList first, as parseDeleteJcJson does.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        //获取键值

        boolean mSuccess = jsonObject.getBoolean("Success");
        // On Success the whole body is parsed again with Gson into the typed bean. On failure the
        // nested Error object decides how the message is shown.
        if (mSuccess) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // addAll appends to the existing list, which keeps the adapter's backing list the
                // same instance.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                    // Only the first four records are charted. For example, 6 records give indices
                    // 0–3 and four points, while 3 records give three points.
                    int showCount = checkList.size();
                    if (showCount == 0) {
                        LogUtils.i("数据为0");
                        // INVISIBLE hides the chart but keeps its space in the layout, so the list
                        // does not move when there are no records.
                        getVb().chart2.setVisibility(View.INVISIBLE);
                    } else {
                        getVb().chart2.setVisibility(View.VISIBLE);
                        // Scores are turned into strings here and parsed back to floats in
                        // setChartData.
                        if (showCount <= 4) {
                            for (int i = 0; i < checkList.size(); i++) {
                                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                                dataList.add("" + resultBean.getInfo().getScore());
                            }
                        } else {
                            // Takes the same first four records that initStyle uses for labels, so
                            // label i matches point i.
                            for (int i = 0; i < 4; i++) {
                                LogUtils.i("几次==" + i);
                                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                                dataList.add("" + resultBean.getInfo().getScore());
                            }
                        }

                        // Runs only when at least one record exists, so the chart code never gets
                        // an empty list.
                        initLogistics(dataList);
                    }



            }
        } else {
            //获取二级键值
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // Code 20 opens the forced re-login dialog. Every other code shows its message as a
            // toast.
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }

    }
    /**
     * Blocking dialog that shows the server message and leaves only the confirm button active.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With cancelable off, back-press and outside taps cannot close it, so confirm is the only
        // way out.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The layout params are read and applied after show(). The width is 28% of the display, so
        // a 1920 px wide screen gives (int)537.6 = 537 px.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hides the success view and the cancel button, so the dialog is a one-button notice.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // Confirm dismisses the dialog, opens LoginActivity, finishes this activity and clears
        // CalculateUtil's data. It then finishes every activity on the base class's stack, leaving
        // only the login screen.
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }
    //初始化
    private void initLogistics(List<String> resultBeanList) {
        // Styling comes first because it also sets the x-axis labels, which must exist before the
        // data points are set.
        initStyle();
        setChartData(resultBeanList.size(),resultBeanList);

    }

    /**
     * Sets the chart's look and axes. The labels come from checkList, so checkList must already
     * hold the records being charted.
     */
    private void initStyle() {
        // 不显示描述
        getVb().chart2.getDescription().setEnabled(false);
        // 可以触摸
        getVb().chart2.setTouchEnabled(true);
        // 拖拽
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        // 是否可以拖拽
        getVb().chart2.setDragEnabled(false);
        // 是否可以缩放
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);
        // 设置双指缩放
        getVb().chart2.setPinchZoom(true);
        // 禁用双击缩放
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        // 设置背景色
        getVb().chart2.setBackgroundColor(Color.WHITE);
        // 设置动画
        getVb().chart2.animateX(1500);
        //下面的字母的注解
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);
        // Labels use each record's creation time for the same first four records that
        // parseCustomerJson charts.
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

        // IndexAxisValueFormatter maps an x value to the label at that index. Granularity 1 keeps
        // labels at whole indices, so each point at x = i gets exactly one label.
        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20);
        //设置字体
        xAxis.setTextSize(19f);
        //设置颜色
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f);
        //设置轴线
        xAxis.setDrawAxisLine(true);
        //设置网格线，背景格子线
        xAxis.setDrawGridLines(false);
        //是否显示标签
        xAxis.setDrawLabels(true);
        //设置显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置刻度间隔，即你要分成几个间隔，我这里设置为1
        xAxis.setGranularity(1f);
        //用检测时间作为X轴标签
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        // The extra left and right offsets add room for the large 19f axis text, so edge labels
        // are not clipped.
        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56);
        getVb().chart2.setExtraRightOffset(90);
        //字体大小
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // The right axis is turned off because the data set is bound to the left axis.
        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);




    }


    /**
     * Turns the score strings into points at x = 0..count-1. For example, scores "80" and "92.5"
     * become (0, 80) and (1, 92.5).
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values1 = new ArrayList<>();

        // Float.valueOf parses each score string that parseCustomerJson built.
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }
        // After a delete and reload the chart already has a data set, so its values are replaced
        // in place. Both notify calls are needed for the chart to recalculate and redraw.
        if (getVb().chart2.getData() != null && getVb().chart2.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // The first load builds a new styled data set, with an empty label since the legend is
            // off.
            LineDataSet set1 = new LineDataSet(values1, "");
            // 线的颜色
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            // 设置透明度
            set1.setFillAlpha(65);
            // 填充
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            // Point values are not drawn on the chart. The axis labels and the line carry the
            // information.
            set1.setDrawValues(false);


            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            getVb().chart2.setData(data);

        }
    }

    /**
     * Deletes one record on the server by its Info id, using the same Auth and Data format as the
     * list request.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // Only the record id is sent; the customer id and type are not needed to delete.
        jsonObject.put("Id", resultBean.getInfo().getId());

        final String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String s = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + s);
        OkGo.<String>post(Constants.DELETE_JC_INFO)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", s)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
                        // The loading view is already hidden here, so the reload that follows a
                        // successful delete runs without a loading indicator.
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
     * On success the list is rebuilt from the server and not edited locally. On failure nothing
     * happens and no message is shown.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        //获取键值
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Clearing first is required because parseCustomerJson appends; without it every
            // record would show twice.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            // Reloads the list with the same parameters and refreshes the chart through the
            // in-place update in setChartData.
            getCheckDetail();
        }
    }

}

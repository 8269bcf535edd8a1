/*
 * Shows one customer's check records of type 40 as a list and as a line chart of their scores, and
 * lets the user delete a record or pick one to hand to another screen. initData reads the token,
 * customer id and the "from" argument, builds the list, then getCheckDetail posts a signed
 * request. parseCustomerJson appends the returned records to checkList, refreshes the adapter and,
 * when there are any, plots the first four scores through initLogistics, which styles the chart
 * before setting its data. A delete posts the record id and, on success, clears checkList and
 * fetches the whole list again. A server error with code 20 opens a dialog that can only lead back
 * to login.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord4Adapter;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleCheck4Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {


    /**
     * Records behind both the list and the chart; each response is appended to it, so it must be
     * cleared before a refetch or entries repeat.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private SingleCheckRecord4Adapter completeCheckRecordAdapter;
    /**
     * Sent as Type in every list request and never changed here.
     */
    private int mType = 40;
    private String accessToken;
    private String mCustomerId;
    /**
     * TakeCount and SkipCount go out unchanged with every list request; nothing in this class
     * pages through results.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    /**
     * Caller's "from" argument: when null, tapping confirm-select does nothing; otherwise its
     * value chooses the event code that is posted.
     */
    private String mFrom;

    public static SingleCheck4Fragment newInstance() {
        SingleCheck4Fragment singleCheck4Fragment = new SingleCheck4Fragment();
        return singleCheck4Fragment;
    }

    @Override
    public void initData() {
        // Both values come from SPUtils storage under these keys; the token is used to sign every
        // request through RequestTools.getAuth.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");

        // The list and adapter must exist before the request starts, because the response callback
        // writes into checkList and the adapter.
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }


    private void initRecyclerView() {
        // Header text shown above the list.
        getVb().tvCheckType.setText("发量检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);

        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));

        completeCheckRecordAdapter = new SingleCheckRecord4Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Delete takes the record from the adapter's data, while confirm-select
                        // below takes it from checkList at the same position.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // Posts the tapped record with code 10 when mFrom equals "示例选择" and code
                        // 20 for any other non-null value, both tagged "发量".
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "发量", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "发量", resultBean));
                            }
                            // Closes the host activity once the chosen record has gone to EventBus
                            // subscribers.
                            getActivity().finish();
                        }
                        break;
                }
            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    private void getCheckDetail() {
        // The body is built once as a JSON string; that same string is signed into Auth and sent
        // as the Data parameter, so the two always match.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);

        // RequestTools.getAuth combines the body and the token into an Auth object, which is
        // serialized to JSON and sent as the Auth parameter.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        // Tagging with this fragment lets OkGo cancel the call by tag; hideLoading runs in both
        // onSuccess and onError, closing the loading view opened in initData or deleteCheck.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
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
        // The Success flag picks the branch: true parses the whole body with Gson, false reads
        // Code and Message from the Error object.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Appends rather than replaces, which is why parseDeleteJcJson clears checkList
                // before fetching again.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                // Only the first four records are plotted: with 6 records, indices 0 to 3 give
                // four score strings, which setChartData parses back into floats at x = 0, 1, 2,
                // 3; with 3 records all three are used.
                int showCount = checkList.size();
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    // With no records the chart is hidden but keeps whatever data it last had.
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
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");

            // Code 20 gets the blocking dialog that leads to login; any other code is shown only
            // as a short toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    // 提示错误信息，确认后返回登录界面
    private void showOutDiaLog(String error_description) {
        // The dialog is shown before its window attributes are changed, and its width is then set
        // from the display width.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Not cancelable, so a back press or an outside touch cannot close it; the confirm button
        // is the only way out.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display, truncated: a 1920-pixel-wide display gives 1920 * 0.28 =
        // 537.6, so 537.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().
                getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);

        // The cancel button and the success view are hidden, leaving the message and a single
        // confirm button.
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts LoginActivity before finishing the current activity, then clears
                // CalculateUtil data and asks the stack helper to finish every activity.
                dialog.dismiss();
                // 回到登录界面
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();

                // 清除数据
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * Styling comes first, then data; the list size tells setChartData how many points to read.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Runs on every successful non-empty load, so the x labels and their formatter are rebuilt
     * from the current checkList each time.
     */
    private void initStyle() {
        /* 隐藏右下角的描述信息 */
        getVb().chart2.getDescription().setEnabled(false);
        /* 允许触摸交互 */
        getVb().chart2.setTouchEnabled(true);
        /* 设置拖动减速摩擦系数 */
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        /* 禁用拖动 */
        getVb().chart2.setDragEnabled(false);
        /* 禁用缩放 */
        getVb().chart2.setScaleEnabled(false);
        /* 是否在表格后面显示一个阴影 */
        getVb().chart2.setDrawGridBackground(false);
        /* 拖动时高亮 */
        getVb().chart2.setHighlightPerDragEnabled(true);
        /* 设置图标在x/y轴上缩放 */
        getVb().chart2.setPinchZoom(true);
        /* 禁止双击缩放 */
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        /* 设置背景颜色 */
        getVb().chart2.setBackgroundColor(Color.WHITE);
        /* 设置数据动画 */
        getVb().chart2.animateX(1500);
        /* 获取图例 */
        Legend l = getVb().chart2.getLegend();
        /* 隐藏图标说明文字 */
        l.setEnabled(false);
        /* x轴标签数据，最多取前4条 */
        List<String> list = new ArrayList<>();
        // Labels come from the same first four records as the scores in parseCustomerJson, so
        // IndexAxisValueFormatter maps x value i to the creation time of the record plotted at x =
        // i.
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

        // Extra space under the plot for the 19f x-axis labels drawn at the bottom.
        getVb().chart2.setExtraBottomOffset(20f);

        /* 设置X轴引文字颜色大小*/
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        /* 设置X轴最小值并显示轴线 */
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        /* 设置是否画X轴网格 */
        xAxis.setDrawGridLines(false);
        /* 画x轴标签 */
        xAxis.setDrawLabels(true);
        /* 设置X轴位置 */
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        /* 设置轴标签的间隔 */
        xAxis.setGranularity(1f);
        /* x轴的数据展示*/
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        /* 左侧y轴设置 */
        YAxis leftAxis = getVb().chart2.getAxisLeft();

        // Extra left and right space around the plot, beside the 19f left-axis text and the first
        // and last x labels.
        getVb().chart2.setExtraLeftOffset(56);
        getVb().chart2.setExtraRightOffset(90);

        /* 设置Y轴字体的大小*/
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        /* 设置最小坐标值*/
        leftAxis.setAxisMinimum(0f);
        /* 绘制Y轴网格线*/
        leftAxis.setDrawGridLines(true);
        /* 启用y值单位间隔 */
        leftAxis.setGranularityEnabled(true);

        /* 隐藏右边Y轴 */
        YAxis rightAxis = getVb().chart2.getAxisRight();
        // Only the left axis is shown, and the data set below is bound to it.
        rightAxis.setEnabled(false);
    }

    /**
     * count must not exceed resultBeanList.size(); initLogistics passes the size itself. Each
     * string is parsed with Float.valueOf, so every score must be numeric text.
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values1 = new ArrayList<>();
        /* 返回的数据几个循环出来 */
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }
        LineDataSet set1;
        // After the first load the chart already holds a data set, so a refetch (for example after
        // a delete) swaps only its values and notifies both the LineData and the chart; the
        // styling in the else branch is applied only when the chart has no data set yet.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);

            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // Empty label, since the legend is turned off in initStyle.
            set1 = new LineDataSet(values1, "");
            /* 将此DataSet添加到左侧轴  */
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            /* set color */
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            /* 设置线厚度  */
            set1.setLineWidth(4f);
            /* 设置圆点半径  */
            set1.setCircleRadius(5f);
            /* 设置填充区域透明  */
            set1.setFillAlpha(65);
            /* 设置填充颜色  */
            set1.setFillColor(ColorTemplate.getHoloBlue());
            /* highlight 圈颜色  */
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            /* 设置是否在每个圆点中心生成孔   */
            set1.setDrawCircleHole(false);
            /* 设置点值文本  */
            set1.setDrawValues(false);
            // One data set drawn against the left axis, whose minimum is 0 from initStyle.
            LineData data = new LineData(set1);
            /* 设置字体颜色  */
            data.setValueTextColor(Color.BLACK);
            /* 设置字体大小  */
            data.setValueTextSize(11f);
            getVb().chart2.setData(data);
        }
    }


    /**
     * 删除检测记录
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        // Loading opens here and is closed in both request callbacks.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // Only the record's Id is sent; the body is signed and posted the same way as the list
        // request.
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
                        // parseDeleteJcJson acts only on the response's Success flag.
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
            // On success the list is emptied and refetched in full instead of dropping the one
            // record; clearing first keeps the appended response from duplicating old entries.
            // When Success is false, the list and chart stay as they were.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }
}

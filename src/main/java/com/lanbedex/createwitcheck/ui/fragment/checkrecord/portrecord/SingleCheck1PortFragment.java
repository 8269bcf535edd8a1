/*
 * Loads the stored customer's check records from the server, lists them, and plots the scores of
 * the first four or fewer records as a line chart headed "皮脂检测记录". initData reads the token and
 * customer id from SharedPreferences, builds the list, then posts a signed list request. The JSON
 * reply is added to checkList, which the adapter, the chart points and the x-axis labels all read.
 * A delete posts the record id, then clears checkList and reloads the whole list. Confirming a row
 * posts an EventCheckBean on EventBus and closes the activity, and server error code 20 opens a
 * blocking dialog that returns the user to login.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord1Adapter;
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

public class SingleCheck1PortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {
    /**
     * Shared backing list: the adapter is given this same instance, so row positions index both.
     * It is only appended to, so it must be cleared before a reload to avoid duplicates.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private SingleCheckRecord1Adapter completeCheckRecordAdapter;
    private String mCustomerId;
    /**
     * Sent as "Type" in every list request; nothing here changes it.
     */
    private int mType = 10;
    /**
     * Sent unchanged as "TakeCount" and "SkipCount" in every list request; neither value is ever
     * updated here.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private String accessToken;
    private String mFrom;

    public static SingleCheck1PortFragment newInstance() {
        SingleCheck1PortFragment singleCheck1Fragment = new SingleCheck1PortFragment();
        return singleCheck1Fragment;
    }


    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // getArguments() must be non-null here. A missing "from" key leaves mFrom null, and the
        // confirm button then does nothing.
        mFrom = getArguments().getString("from");
        initRecyclerView();
        // Hidden again in both callbacks of the list request.
        showLoading();
        getCheckDetail(); //获取检测记录数据
    }

    private void initRecyclerView() {
        getVb().tvCheckType.setText("皮脂检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new SingleCheckRecord1Adapter(checkList);
        // Delete reads the adapter's data and confirm reads checkList; they index the same rows
        // because setNewData is always passed checkList.
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:  //删除
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // Only a known origin sends a result: "示例选择" gets event code 10 and any
                        // other value gets 20. Both send the selected record and then finish the
                        // host activity.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "皮脂", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "皮脂", resultBean));
                            }
                            getActivity().finish();
                        }

                        break;
                }
            }
        });

        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    //获取数据
    private void getCheckDetail() {
        // The body carries the customer id, type and paging values; the same string is both signed
        // and sent as the "Data" form field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token=accessToken;
        String dataString=orderBean;
        // The Auth object is built from the body string and the access token, then serialized to
        // JSON for the "Auth" field.
        Auth auth = RequestTools.getAuth(dataString,token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        //封装请求体
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Called before parsing, so the loading state clears even if the parse
                        // throws.
                        hideLoading();
                        //这里的response就是服务器返回的结果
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


    //处理检测记录数据json
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // The cast unboxes the Boolean, so a reply without "Success" throws here.
        boolean mCode = (boolean) jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Appends, so repeated loads without clearing checkList would duplicate rows and
                // chart points.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                // With no records the chart is hidden and not rebuilt; otherwise at most the first
                // four scores are plotted. For example, 6 records give scores for indexes 0 to 3.
                int showCount = checkList.size();
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            // Scores are kept as strings and parsed back to float in setChartData.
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
            // Code 20 shows the forced re-login dialog; any other code only shows the server
            // message as a short toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = (int) errorBean.getInteger("Code");
            String error_description = (String) errorBean.getString("Message");
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }

        }
    }

    /**
     * Builds a non-cancelable dialog whose only visible action ends the session. The width is 28%
     * of the display width, so a 1920 px display gives 537 px. The layout params are read from the
     * window after show().
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text, tv_cancel;
        TextView tv_confirm_chexiao;
        View view_order;
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // Dismisses the dialog, opens login, finishes this activity, clears CalculateUtil's data
        // and then finishes every activity tracked by the stack utility.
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

    /**
     * 载入某根线图表
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);
        // enable touch gestures
        getVb().chart2.setTouchEnabled(true);
        // Stays at its set value, but with dragging and scaling disabled below it has little
        // effect.
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f); // drag slower
        getVb().chart2.setDragEnabled(false); //是否可拖拽移动
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false); //是否绘制网格背景
        getVb().chart2.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        getVb().chart2.setPinchZoom(true);

        getVb().chart2.setDoubleTapToZoomEnabled(false); //取消双击放大功能

        // set an alternative background color
        getVb().chart2.setBackgroundColor(Color.WHITE);
        getVb().chart2.animateX(1500);//立即执行的动画、x轴

        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false); //禁用图标图例
        List<String> list = new ArrayList<>();
        // Labels are the creation times of the same first four or fewer records that supply the
        // scores, so label i sits under point i.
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
        getVb().chart2.setExtraBottomOffset(20);// 添加底部偏移量
        xAxis.setTextSize(19f); // 字体大小
        xAxis.setTextColor(Color.BLACK); //字体颜色
        xAxis.setAxisMinimum(0f);//设置轴的起始最小值
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);  //设置竖线
        xAxis.setDrawLabels(true);//设置x轴底部文字
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X 轴的位置.默认值是 TOP
        // A granularity of 1 keeps one label per whole-number index, which IndexAxisValueFormatter
        // maps to the list entry.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list)); //自定义x轴数值
//自定义左边 y轴
        YAxis leftAxis = getVb().chart2.getAxisLeft();
        // Wide side offsets leave room for the 19f axis text.
        getVb().chart2.setExtraLeftOffset(56); //左边的间距
        getVb().chart2.setExtraRightOffset(90);
        leftAxis.setTextSize(19f); //Y轴字体大小
        leftAxis.setTextColor(Color.BLACK);
        // Both axes start at 0, so the first point sits on the y-axis and scores are drawn from
        // zero up.
        leftAxis.setAxisMinimum(0f);    //最小数值
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        //right
        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Point i takes its x from the index and its y from the parsed score. Float.valueOf throws on
     * a score string that is not numeric, such as "null".
     */
    private void setChartData(int count, List<String> resultBeanList) {
//真实数据
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }
        LineDataSet set1;
        // On a reload the chart already holds data, so the first dataset's values are replaced and
        // both the data and the chart are notified to recompute their ranges. Otherwise a styled
        // dataset is built once.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0); //获取第一个Y的柱或线
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            //创建一个数据集，并给它一个类型
            set1 = new LineDataSet(values1, "");
            // Plotted against the left axis, because the right axis is disabled in initStyle.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT); //以Left为标准
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor)); //圆点的颜色
            set1.setLineWidth(4f);//线宽
            set1.setCircleRadius(5f); //圆点的半径
            set1.setFillAlpha(65); //填充区域颜色透明度
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            // create a data object with the datasets
            set1.setDrawValues(false); //设置文字是否显示
            LineData data = new LineData(set1);//可以添加另一类折线图传如list
            data.setValueTextColor(Color.BLACK); //设置文字颜色
            data.setValueTextSize(11f); //设置文字大小
            // set data
            getVb().chart2.setData(data);
        }
    }


    //删除检测记录
    private void deleteCheck(final CheckRecordListBean.ResultBean resultBean) {
        // Only the record's info id is sent; the loading state clears in either callback.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        //封装请求体
        OkGo.<String>post(Constants.DELETE_JC_INFO)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        //这里的response就是服务器返回的结果
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
                        // The result is checked only for "Success"; the passed record is not read
                        // there.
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

    //解析删除检测记录
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        // As with the list reply, a missing "Success" throws on unboxing.
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = (boolean) jsonObject.getBoolean("Success");
        // On success the whole list is refetched rather than removing one row. checkList and the
        // adapter are emptied first so that the appending parse starts from zero. On failure
        // nothing changes on screen.
        if (mCode) { //刷新最新的数据
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }

}

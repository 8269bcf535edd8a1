/*
 * Shows the logged-in customer's check records in a list and plots the scores of the first four
 * records as a line chart. initData reads the token and customer id from SPUtils and the "from"
 * argument, builds the RecyclerView, then calls getCheckDetail. getCheckDetail posts a signed
 * request, and parseCustomerJson fills the shared checkList, refreshes the adapter and draws the
 * chart through initLogistics. A delete goes through deleteCheck and parseDeleteJcJson, which
 * empty checkList and fetch the whole list again. Confirming an item posts an EventCheckBean on
 * EventBus and closes the activity, and error code 20 sends the user back to LoginActivity.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleCheck3PortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {
    /**
     * Read once in initData from the "access_token_order" key and passed to RequestTools.getAuth
     * with the body of every request this fragment sends.
     */
    private String accessToken;
    private String mCustomerId;
    private SingleCheckRecord3Adapter completeCheckRecordAdapter;
    /**
     * The adapter is built on this list and setNewData always passes the same list, so adapter
     * positions index it directly. It only grows through addAll, so it must be cleared before a
     * refetch or records would appear twice.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private String mFrom;
    /**
     * These three values go into the list request as Type, TakeCount and SkipCount. Nothing in
     * this class changes them, so every fetch asks for the same page.
     */
    private int mType = 30;
    private int mTakeCount = -1;
    private int mSkipCount = 0;

    /**
     * No arguments are set here, yet initData reads getArguments(), so the caller must attach a
     * Bundle before the fragment starts.
     */
    public static SingleCheck3PortFragment newInstance() {
        SingleCheck3PortFragment singleCheck3Fragment = new SingleCheck3PortFragment();
        return singleCheck3Fragment;
    }


    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // Used only by the confirm-select button: when "from" is absent, mFrom stays null and the
        // button does nothing.
        mFrom = getArguments().getString("from");
        initRecyclerView();
        // The loading indicator shown here is hidden in both the onSuccess and onError callbacks
        // of getCheckDetail.
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        getVb().tvCheckType.setText("敏感检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new SingleCheckRecord3Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:// 删除按钮

                        // The adapter data is the same list as checkList, so the record at this
                        // position is the one that was tapped.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));

                        break;
                    case R.id.tv_confirm_select:// 确认选择按钮
                        CheckRecordListBean.ResultBean listBean = checkList.get(position);
                        // With a null mFrom the click is ignored and the activity stays open.
                        // "示例选择" posts an event whose first value is 10, and any other non-null
                        // value posts 20.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new
                                        EventCheckBean(10, 0, "敏感", listBean));
                            } else {
                                EventBus.getDefault().post(new
                                        EventCheckBean(20, 0, "敏感", listBean));
                            }
                            // The event is posted before the hosting activity finishes, so the
                            // subscriber gets the selected record as the screen closes.
                            getActivity().finish();
                        }
                        break;

                }

            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }


    //获取检测记录列表
    private void getCheckDetail() {

        //创建json对象
        JSONObject jsonObject = new JSONObject();
        // The body built here looks like {"CustomerId":…,"Type":30,"TakeCount":-1,"SkipCount":0}.
        // The same string is signed by RequestTools.getAuth and sent as "Data", so the two must be
        // built from one value.
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        final String jsonBody = jsonObject.toJSONString();

        LogUtils.i("body值为==" + jsonBody);
        Auth auth = RequestTools.getAuth(jsonBody, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);

        // tag(this) marks the request with this fragment so OkGo can cancel it by tag. The auth
        // JSON and the body travel as the "Auth" and "Data" params.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", jsonBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The indicator is hidden before parsing, so a parse exception cannot
                        // leave it on screen.
                        hideLoading();
                        String body = response.body().toString();
                        LogUtils.i("请求成功返回值===" + body);

                        parseCustomerJson(body);


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());

                    }
                });

    }

    private void parseCustomerJson(String body) {

        JSONObject jsonObject = JSONObject.parseObject(body);
        // The response carries a top-level "Success" flag. When it is false, an "Error" object
        // with Code and Message is read instead of the result list.
        boolean success = jsonObject.getBoolean("Success");
        if (success) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(body, CheckRecordListBean.class);
            if (checkRecordListBean != null) {

                // The results are appended to checkList, not swapped in. The same list is then
                // handed back to the adapter to redraw it.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);

                List<String> listBeans = new ArrayList<>();
                //设置图表数据
                int size = checkList.size();
                // With no records the chart is made INVISIBLE, not GONE, so it keeps its layout
                // space.
                if (size == 0) {
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);

                    // Only the first four records are charted. With 7 records, indices 0 to 3 are
                    // used; with 3, all three are. Scores go in as strings and setChartData parses
                    // them back into floats.
                    if (size <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            listBeans.add("" + resultBean.getInfo().getScore()); //得分
                        }
                    } else {
                        for (int i = 0; i < 4; i++) {
                            LogUtils.i("几次==" + i);
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            listBeans.add("" + resultBean.getInfo().getScore()); //得分
                        }
                    }


                    initLogistics(listBeans);
                }
            }
        } else {
            // Code 20 opens the blocking dialog that leads to the login screen. Any other code
            // only shows its message as a short toast.
            JSONObject error = jsonObject.getJSONObject("Error");
            int error_code = error.getInteger("Code");
            String error_description = error.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * 登录失效提示dialog
     */
    private void showOutDiaLog(String error_description) {
        // The dialog is set not cancelable after it is shown, so back or an outside tap cannot
        // close it and the confirm button is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.show();
        dialog.setCancelable(false);

        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // The window attributes are changed after show(), once the dialog window exists. The width
        // is 28% of the display width: a 1920 px display gives (int)(1920 × 0.28) = 537 px.
        WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
        int width = dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp1.width = (int) (width * 0.28);
        lp1.gravity = Gravity.CENTER;
        //设置窗口宽度和位置
        dialogWindow.setAttributes(lp1);
        TextView tv_text = dialogView.findViewById(R.id.tv_text);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = dialogView.findViewById(R.id.tv_confirm_chexiao);
        View view_order = dialogView.findViewById(R.id.view_order_success);
        tv_text.setText(error_description + "");
        // The success view and the cancel button are hidden, so the message and the confirm button
        // are all that remain.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Login starts first, then this activity finishes, CalculateUtil data is cleared
                // and getStackUtils finishes all remaining activities, so only the login screen is
                // left.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * The style comes first because initStyle builds the x-axis labels from checkList, and those
     * labels must match the points that setChartData adds.
     */
    private void initLogistics(List<String> result) {
        /**
         * 初始化图表样式
         */
        initStyle();


        /**
         * 初始化图表数据
         */
        setChartData(result.size(),result);
    }

    /**
     * Dragging and scaling are disabled while touch stays on, so touches can still highlight
     * points but cannot move or zoom the chart.
     */
    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);
        getVb().chart2.setTouchEnabled(true);
        //拖拽减速系数
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        //设置允许拖拽
        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);

        getVb().chart2.setHighlightPerDragEnabled(true);

        //设置x轴和y轴同时缩放
        getVb().chart2.setPinchZoom(true);

        //禁止双击缩放
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        //背景颜色
        getVb().chart2.setBackgroundColor(Color.WHITE);

        // The x-direction animation lasts 1500 ms.
        getVb().chart2.animateX(1500);

        //得到图表的图例
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);


        //x轴标签文字
        List<String> listBeans = new ArrayList<>();
        // The labels come from the creation times of the same first four records as the scores.
        // Label i therefore sits under the point at x = i.
        if (checkList.size() <= 4) {
            for (int i = 0; i < checkList.size(); i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                listBeans.add("" + resultBean.getInfo().getCreationTime());
            }
        } else {
            for (int i = 0; i < 4; i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                listBeans.add("" + resultBean.getInfo().getCreationTime());
            }
        }


        //获取x轴
        XAxis xAxis = getVb().chart2.getXAxis();
        //设置偏移量
        getVb().chart2.setExtraBottomOffset(20f);
        //设置X轴字体大小
        xAxis.setTextSize(19f);
        //设置x轴字体颜色
        xAxis.setTextColor(Color.BLACK);
        //设置最小值
        xAxis.setAxisMinimum(0f);
        //显示X轴线
        xAxis.setDrawAxisLine(true);
        //设置是否显示X轴上的网格线
        xAxis.setDrawGridLines(false);
        //设置是否显示X轴上的刻度值
        xAxis.setDrawLabels(true);
        //设置x轴所在的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置标签最小间隔为1
        xAxis.setGranularity(1f);
        //设置标签的文字
        xAxis.setValueFormatter(new IndexAxisValueFormatter(listBeans));


        //得到左边的y轴
        YAxis leftAxis = getVb().chart2.getAxisLeft();

        //设置偏移量
        getVb().chart2.setExtraLeftOffset(56f);
        getVb().chart2.setExtraRightOffset(90f);

        //设置Y轴字体大小
        leftAxis.setTextSize(19f);
        //设置Y轴字体颜色
        leftAxis.setTextColor(Color.BLACK);
        //设置最小值
        leftAxis.setAxisMinimum(0f);
        //设置是否显示y轴网格线
        leftAxis.setDrawGridLines(true);
        //开启y轴标签间隔限制
        leftAxis.setGranularityEnabled(true);


        //得到右边的y轴
        YAxis rightAxis = getVb().chart2.getAxisRight();
        // Only the left axis is drawn, and the dataset is bound to it through AxisDependency.LEFT.
        rightAxis.setEnabled(false);

    }

    /**
     * count is result.size(), and each string becomes Entry(i, value). For scores "80" and "65"
     * this gives points (0, 80) and (1, 65). Float.valueOf throws NumberFormatException for text
     * that is not a number.
     */
    private void setChartData(int count, List<String> result) {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
          String   mValues = result.get(i);
            //图标里面接收的是float类型的数据
            float fl = Float.valueOf(mValues);
            values1.add(new Entry(i, fl));
        }

        LineDataSet set1;

        // After a delete and refetch the chart already holds a dataset. Its values are replaced
        // and both notify calls are needed so the chart recomputes its bounds and redraws;
        // otherwise a new styled dataset is created.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // The line uses the app theme color and the point circles use redColor, both read from
            // resources.
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            //不画圆心
            set1.setDrawCircleHole(false);
            //不画值
            set1.setDrawValues(false);
            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);
            // set data
            getVb().chart2.setData(data);
        }
    }

    /**
     * 删除检测记录
     *
     * @param resultBean
     */
    private void deleteCheck(final CheckRecordListBean.ResultBean resultBean) {
        // This indicator is hidden in both callbacks, but a successful delete calls
        // getCheckDetail, which hides it again when the list arrives.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // Only the record's Id is sent, signed the same way as the list request.
        jsonObject.put("Id", resultBean.getInfo().getId());
        final String jsonBody = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(jsonBody, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        //Content-Type,application/json
        OkGo.<String>post(Constants.DELETE_JC_INFO)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", jsonBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String body = response.body();
                        LogUtils.i("请求成功返回值===" + body);
                        // The record passed to deleteCheck is handed on together with the raw
                        // response body.
                        parseDeleteJcJson(resultBean, body);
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
     * A delete that returns Success = false changes nothing on screen and shows no message.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String body) {
        boolean result = JSONObject.parseObject(body).getBoolean("Success");
        if (result) {
            // The list is emptied and the adapter refreshed before the refetch, because
            // getCheckDetail appends. Without this, every remaining record would appear twice.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }


}

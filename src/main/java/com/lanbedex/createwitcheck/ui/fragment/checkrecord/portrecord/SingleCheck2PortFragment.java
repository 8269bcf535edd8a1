/*
 * Shows one customer's check records as a list and as a line chart of up to four scores, with
 * actions to delete a record or return one to the opening activity. initData reads the token,
 * customer id and "from" argument, builds the list, then calls getCheckDetail, which posts a
 * signed request. parseCustomerJson appends the results to checkList, which is the list the
 * adapter shows, and draws the chart from its first entries. A delete posts the record id and, on
 * success, clears checkList and fetches the whole list again, so the list is never edited in
 * place. An error code of 20 ends in a dialog that returns to login.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord2Adapter;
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

public class SingleCheck2PortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {

    /**
     * Sent as Type, TakeCount and SkipCount in every list request; none of these fields is changed
     * after creation, so each reload asks for the same page.
     */
    private int mType = 20;
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private String accessToken;
    private String mCustomerId,mFrom;
    /**
     * Shared with the adapter through setNewData, and appended to by parseCustomerJson, so it must
     * be cleared before any refetch or records would show twice.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private SingleCheckRecord2Adapter completeCheckRecordAdapter;


    public static SingleCheck2PortFragment newInstance() {
        SingleCheck2PortFragment singleCheck2Fragment = new SingleCheck2PortFragment();
        return singleCheck2Fragment;
    }
    @Override
    public void initData() {
        // Both values come from shared preferences and go into every request, the token through
        // RequestTools.getAuth and the id as CustomerId.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // The arguments bundle and its "from" key decide, on confirm, which event code is posted
        // and whether the activity closes at all.
        Bundle arguments = getArguments();
        mFrom = arguments.getString("from");
        // The adapter must exist before getCheckDetail runs, since the response handler adds to
        // checkList and calls setNewData on it.
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }


    private void initRecyclerView() {
        getVb().tvCheckType.setText("皮屑检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(mContext);
        layoutManager2.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager2);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter is built on checkList itself, so an index in the adapter's data and the same
        // index in checkList point to the same record.
        completeCheckRecordAdapter = new SingleCheckRecord2Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_delete://删除
                        // The record is taken from the adapter's data at the clicked position; the
                        // list is only replaced after the server confirms the delete.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select://确认选择
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // With no "from" argument a confirm click does nothing, and the activity
                        // stays open.
                        if (mFrom!=null){
                            if (mFrom.equals("示例选择")){
                                // Code 10 is posted only for the exact "from" value shown here and
                                // 20 for any other value; the record itself rides along for the
                                // receiver.
                                EventBus.getDefault().post(new EventCheckBean(10,0,"皮屑",resultBean));
                            }else {
                                EventBus.getDefault().post(new EventCheckBean(20,0,"皮屑",resultBean));
                            }
                            // The activity is closed after posting, so the subscriber gets the
                            // record while this screen goes away.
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


    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        // The body string is passed to getAuth along with the token, and the same string is then
        // sent as Data, so the two params carry matching content.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        // Tagging the request with this fragment allows OkGo to cancel it by that tag.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL).tag(this).headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden before parsing, so a parse exception still leaves the
                        // spinner off.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        String result = response.message();
                        LogUtils.i("请求错误返回值===" + result);
                    }
                });
    }

    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean success = jsonObject.getBoolean("Success");
        if (success) {
            Gson gson = new Gson();
            CheckRecordListBean checkBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkBean != null) {
                // The results are appended, not assigned; a reload that skips the clear in
                // parseDeleteJcJson would repeat every record.
                checkList.addAll(checkBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                //绘制折线图
                List<String> strList = new ArrayList<>();
                // The chart uses at most the first four records: with 6 records, scores at indexes
                // 0 to 3 become four points at x = 0, 1, 2, 3.
                int showCount = checkList.size();
                if (showCount == 0){
                    LogUtils.i("数据为0");
                    // INVISIBLE keeps the chart's layout space while hiding a chart that has no
                    // points.
                    getVb().chart2.setVisibility(View.INVISIBLE);
                }else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    if (showCount <= 4){
                        for (int i=0;i<checkList.size();i++){
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            strList.add(resultBean.getInfo().getScore() + "");
                        }
                    }else {
                        for (int i=0;i<4;i++){
                            LogUtils.i("几次=="+i);
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            strList.add(resultBean.getInfo().getScore() + "");
                        }
                    }
                    // strList is never empty here, because the zero case was handled above.
                    initLogistics(strList);
                }
            }
        } else {
            JSONObject error = jsonObject.getJSONObject("Error");
            // The error object is read only when Success is false; code 20 leads to the logout
            // dialog, and any other code just shows its message in a toast.
            int error_code = error.getInteger("Code");
            String error_description = error.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort(error_description + "");
            }
        }
    }


    /**
     * The dialog shows the server message with a single confirm button, because the cancel button
     * and the view_order_success view are hidden below.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder diaLog = new AlertDialog.Builder(mContext);
        View viewDia = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = diaLog.create();
        dialog.setView(viewDia);
        dialog.show();
        // Not cancelable, so the only way out is the confirm action that leads to login.
        dialog.setCancelable(false); //点击空白地方无法取消弹框事件
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay();  //获取屏幕对象
        // The width is cut to an int: a 1920 pixel wide display gives 1920 × 0.28 = 537.6, so the
        // width is 537.
        params.width = (int) (d.getWidth() * 0.28); //宽度为屏幕宽度的0.28
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        final TextView tv_text = (TextView) viewDia.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) viewDia.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) viewDia.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) viewDia.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        //退出当前账号
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // LoginActivity is started before the current activity and the stack are finished,
                // so a screen remains once everything else is closed.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                // Data held by CalculateUtil is cleared along with the activity stack, so the next
                // login starts without it.
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }



    //绘制折线图
    private void initLogistics(List<String> resultBeanList) {
        // Style comes first, because initStyle builds the x labels from the same first four
        // records that setChartData turns into points.
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);
        getVb().chart2.setTouchEnabled(true);
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        // Touch stays on for highlight taps, while drag, scale and double-tap zoom are off, so the
        // four points stay fixed on screen.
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

        //x轴
        List<String> lab = new ArrayList<>();
        // This uses the same four-record limit as parseCustomerJson, so label i names the creation
        // time of the record plotted at x = i.
        if (checkList.size() <= 4){
            for (int i=0;i<checkList.size();i++){
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                lab.add(resultBean.getInfo().getCreationTime()+"");
            }
        }else {
            for (int i=0;i<4;i++){
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                lab.add(resultBean.getInfo().getCreationTime()+"");
            }
        }
        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20);
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f); //最小值为0
        xAxis.setDrawAxisLine(true);//绘制X周坐标轴线
        xAxis.setDrawGridLines(false); //不绘制网格线
        xAxis.setDrawLabels(true); //绘制标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //位置
        // A granularity of 1 keeps the labels on whole-number x values, which are the only indexes
        // that IndexAxisValueFormatter can look up in lab.
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(lab));

        YAxis leftAxis = getVb().chart2.getAxisLeft();

        getVb().chart2.setExtraLeftOffset(56);
        getVb().chart2.setExtraRightOffset(90);

        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        //右边坐标轴值
        YAxis rightAxis = getVb().chart2.getAxisRight();
        // Only the left axis is shown; the data set below is tied to it through
        // AxisDependency.LEFT.
        rightAxis.setEnabled(false);
    }

    /**
     * count is the size of resultBeanList, so the loop never reads past the list.
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            //值,xy
           String textInt = resultBeanList.get(i);
           // Each score was made into a string with + "", and it is parsed back here; a string
           // that is not a number throws NumberFormatException.
           float valueInt = Float.valueOf(textInt);
           values.add(new Entry(i,valueInt));
        }

        LineDataSet set1;
        // On a reload after a delete, the existing data set gets the new values, so the styling in
        // the else branch is applied only once.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            //每次都跟新数据
            set1.setValues(values);
            // Both notify calls are needed: the first recomputes the data's bounds, and the second
            // makes the chart recalculate its axes from them.
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // The empty label is not shown anyway, because the legend was disabled in initStyle.
            set1 = new LineDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);//设置线宽
            set1.setCircleRadius(5f);//设置焦点圆心的大小
            set1.setFillAlpha(65);//设置填充透明度
            set1.setFillColor(ColorTemplate.getHoloBlue());//设置填充颜色
            set1.setHighLightColor(Color.rgb(244, 117, 117));//设置选中点击点的颜色显示的颜色
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);//不显示值

            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            // set data
            getVb().chart2.setData(data);
        }
    }

    /**
     * 单个点删除接口
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        // The spinner is hidden in either callback; a response whose Success flag is false gets no
        // message.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // Only the record's Info Id is sent, signed the same way as the list request.
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        OkGo.<String>post(Constants.DELETE_JC_INFO).tag(this).headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
                        // The record is handed on, but the success path reloads from the server
                        // rather than removing it from the list locally.
                        parseDeleteJcJson(resultBean, result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        String result = response.message();
                        LogUtils.i("请求错误返回值===" + result);
                    }
                });
    }

    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean success = jsonObject.getBoolean("Success");
        if (success) {
            // The list is cleared and shown empty first, so the append in parseCustomerJson
            // rebuilds it without duplicates.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            // The reload sends the same Type, TakeCount and SkipCount as the first request, and
            // the chart is updated again from the new first four records.
            getCheckDetail();
        }
    }

}

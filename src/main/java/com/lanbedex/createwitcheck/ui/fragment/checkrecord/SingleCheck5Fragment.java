/*
 * Lists a customer's stored check records of one type and plots the scores of the first four of
 * them as a line chart. initData reads the token and customer id from shared preferences and the
 * "from" argument, builds the list, then getCheckDetail posts a signed request. parseCustomerJson
 * appends the returned records to checkList, which the adapter, the chart values and the axis
 * labels all read. Deleting a row posts a delete request and, on success, clears checkList and
 * fetches the whole list again. Confirming a row posts an EventCheckBean on EventBus and closes
 * the host activity.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord5Adapter;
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

public class SingleCheck5Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {

    //创建实例
    public static SingleCheck5Fragment newInstance() {
        // initData reads the "from" key through getArguments(), so the caller attaches a Bundle to
        // this instance before the fragment is shown.
        SingleCheck5Fragment singleCheck5Fragment = new SingleCheck5Fragment();
        return singleCheck5Fragment;
    }

    private SingleCheckRecord5Adapter completeCheckRecordAdapter;
    /**
     * Backing list shared by the adapter, the score chart and the x-axis labels; it is filled only
     * by appending in parseCustomerJson.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    /**
     * Sent as "Type" in every list request; nothing in this class changes it.
     */
    private int mType = 50;
    /**
     * Paging values are never updated here, so every request sends TakeCount -1 and SkipCount 0
     * and receives the whole list in one response.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    /**
     * mFrom comes from the arguments; while it is null, confirming a row does nothing.
     */
    private String mCustomerId,mFrom;

    @Override
    public void initData() {

        // The token must be loaded before any request, because RequestTools.getAuth signs each
        // body with it.
        accessToken  = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");
        // The list and adapter must exist before getCheckDetail, since its callback appends to
        // checkList and pushes it into the adapter.
        initRecyclerView();
        // Each showLoading here is paired with a hideLoading in both the success and the error
        // callback of the request.
        showLoading();

        getCheckDetail();
    }

    private void initRecyclerView(){
        getVb().tvCheckType.setText("毛孔检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));

        // The adapter is built over the same checkList instance that parseCustomerJson later
        // passes to setNewData.
        completeCheckRecordAdapter = new SingleCheckRecord5Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletion uses the row object itself; the list refresh happens only after
                        // the server confirms, in parseDeleteJcJson.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select://确认选择
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        if(mFrom!=null){
                            // The event code is 10 when "from" equals this literal and 20 for any
                            // other non-null value; the label and the second argument stay the
                            // same.
                            if(mFrom.equals("示例选择")){
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "毛孔", resultBean));
                            }else{
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "毛孔", resultBean));
                            }

                            // The host activity closes right after posting, so the chosen record
                            // reaches EventBus subscribers rather than this screen.
                            getActivity().finish();
                        }
                        break;
                }
            }

        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    private void getCheckDetail() {

        // Builds the JSON request body, which is also the text that getAuth signs below.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        // The Auth value is derived from the exact body string that is sent as "Data", so the two
        // must be built from the same string.
        Auth auth = RequestTools.getAuth(body, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        /**发送请求*/
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        // Parsing runs in the success callback, so the list and chart update only
                        // once the response arrives.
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
     * The response is read twice, once with fastjson for the Success flag and once with Gson into
     * CheckRecordListBean. Records are appended, so the caller must clear checkList before
     * fetching again.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // addAll appends to what is already there; without the clear in parseDeleteJcJson
                // a refetch would duplicate every row.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                //毛孔
                List<String> dataList = new ArrayList<>();
                int showCount = checkList.size();
                // With no records the chart is set INVISIBLE, which keeps its layout space, and
                // initLogistics is skipped.
                if(showCount==0){
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                }else{
                    getVb().chart2.setVisibility(View.VISIBLE);
                    // Only the first min(size, 4) scores are plotted: with 6 records, items 0 to 3
                    // are used; with 2, both are.
                    if(showCount<=4){
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            // Each score is turned into a string here and parsed back to a float
                            // in setChartData.
                            dataList.add(""+resultBean.getInfo().getScore());
                        }
                    }else{
                        for (int i = 0; i < 4; i++) {
                            LogUtils.i("几次=="+i);
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add(""+resultBean.getInfo().getScore());
                        }
                    }
                    initLogistics(dataList);
                }


            }
        } else {
            // On failure the Error object gives a code and a message. Code 20 opens the blocking
            // re-login dialog, and every other code only shows the message in a toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            }else {
                ToastUtils.showShort(""+error_description);
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the server message and a single confirm button that sends
     * the user back to login. Window attributes are changed after show(). The width is 28% of the
     * display width, for example 1920 px gives (int) 537.6 = 537 px.
     */
    private void showOutDiaLog(String error_description){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView)view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView)view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView)view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View)view.findViewById(R.id.view_order_success);
        tv_text.setText(""+error_description);
        // The success view and the cancel button are hidden, leaving only the message and the
        // confirm button, so the dialog can only be left through that button.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog, opens LoginActivity, finishes the host, clears
                // CalculateUtil's data, then finishes every activity held by the stack util.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * 生成分数折线图
     */
    private void initLogistics(List<String> orderBean) {
        // Styling runs first because it also builds the x-axis labels from checkList. The count
        // passed on is the list size, never more than 4.
        initStyle();
        setChartData(orderBean.size(), orderBean);
    }

    /**
     * Sets up the chart's look and builds the x-axis labels from the creation times of the same
     * first min(size, 4) records that supply the scores. As a result, label i belongs to the point
     * at x = i.
     */
    private void initStyle(){
        // no description text
        getVb().chart2.getDescription().setEnabled(false);
        // enable touch gestures
        getVb().chart2.setTouchEnabled(true);

        // disable scaling and dragging
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        // Dragging and scaling are off and double-tap zoom is disabled, so the few points always
        // fit the chart as drawn.
        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        getVb().chart2.setPinchZoom(true);
        // set an alternative background color
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        getVb().chart2.setBackgroundColor(Color.WHITE);

        getVb(). chart2.animateX(1500);
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);

        List<String> list = new ArrayList<>();
        if(checkList.size()<=4){
            for (int i = 0; i < checkList.size(); i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                list.add(""+resultBean.getInfo().getCreationTime());
            }
        }else{
            for (int i = 0; i < 4; i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                list.add(""+resultBean.getInfo().getCreationTime());
            }
        }

        XAxis xAxis = getVb(). chart2.getXAxis();

        getVb(). chart2.setExtraBottomOffset(20);
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f);//left padding
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one label per whole index. IndexAxisValueFormatter maps x = i to
        // list entry i.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));


        YAxis leftAxis = getVb(). chart2.getAxisLeft();

        // Extra left and right offsets leave room for the large 19f axis text and the
        // creation-time labels at the chart edges.
        getVb(). chart2.setExtraLeftOffset(56);   //间距
        getVb(). chart2.setExtraRightOffset(90);   //间距

        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        // The y axis starts at 0, so scores are drawn against zero rather than against the lowest
        // value.
        leftAxis.setAxisMinimum(0f);//bottom padding
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb(). chart2.getAxisRight();
        // Only the left axis is shown, and the dataset below is bound to it.
        rightAxis.setEnabled(false);

    }

    /**
     * Builds one Entry per score, with x as the list index and y as the parsed score, so with
     * scores "80" and "65" the points are (0, 80) and (1, 65).
     */
    private void setChartData(int count,List<String> resultBeanList) {

        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }


        LineDataSet set1;

        // When the chart already holds a dataset, as after a delete and refetch, its values are
        // replaced and both data and chart are notified. Otherwise a styled dataset is created
        // once and attached.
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
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            // Point values are not drawn; only the line and the circles show the scores.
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
     * Set in initData and used to sign both the list request and the delete request.
     */
    private String accessToken;

    /**
     * Sends only the record's Id, signed the same way as the list request. The clicked record is
     * passed on to the response parser.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean){
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        String body = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(body, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        /**发送请求*/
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
                        parseDeleteJcJson(resultBean,result);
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
     * On Success the list is cleared, the adapter is emptied and the full list is requested again.
     * The chart and rows are then rebuilt from the server's copy instead of by removing one row
     * locally. When Success is false nothing is shown.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean,String result) {

        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }
}

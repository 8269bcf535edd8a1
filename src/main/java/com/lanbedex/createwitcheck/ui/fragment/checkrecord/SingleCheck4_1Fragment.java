/*
 * Shows a customer's saved check records of one type in a list, plots the scores of the first four
 * of them on a line chart, and lets the user delete a record or pick one to return to the caller.
 * initData reads the stored token, customer id and the "from" argument, builds the list, then
 * posts a signed list request; the response is parsed into checkList, which both feeds the adapter
 * and gives the chart its labels and points. Deleting posts a second request and, on success,
 * empties checkList and requests the list again. A server error with code 20 opens a blocking
 * dialog that logs the user out.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord3Adapter;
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

public class SingleCheck4_1Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {


    /**
     * Built once in initRecyclerView around checkList; its child-click listener handles both
     * delete and select.
     */
    private SingleCheckRecord3Adapter completeCheckRecordAdapter;
    /**
     * Shared backing list for the adapter and the chart. parseCustomerJson appends to it, so it
     * must be cleared before any repeat request or the records show twice.
     */
    private List<CheckRecordListBean.ResultBean> checkList;



    private String mCustomerId;
    /**
     * mType, mTakeCount and mSkipCount go unchanged into every list request as Type, TakeCount and
     * SkipCount; nothing in this class alters them.
     */
    private int mType = 60;
    private String mFrom;
    private int mTakeCount = -1 ;
    private int mSkipCount = 0;
    /**
     * Read once in initData and reused to sign both the list and the delete request.
     */
    private String accessToken;

    /**
     * Sets no arguments, so the caller must attach a Bundle before the fragment starts; initData
     * calls getArguments() without a null check.
     */
    public static SingleCheck4_1Fragment newInstance() {
        SingleCheck4_1Fragment singleCheck3Fragment = new SingleCheck4_1Fragment();
        return singleCheck3Fragment;
    }

    @Override
    public void initData() {

        accessToken = SPUtils.getInstance().getString("access_token_order");

        mCustomerId = SPUtils.getInstance().getString("customerId");

        // Null when the Bundle has no "from" key, which later disables the select action.
        mFrom = getArguments().getString("from");


        // The list and adapter must exist before the request is sent, because the response
        // callback appends to checkList and calls the adapter.
        initRecyclerView();

        showLoading();
        getCheckDetail();
    }



    private void initRecyclerView() {

        getVb().tvCheckType.setText("发径检测记录");
        checkList = new ArrayList<CheckRecordListBean.ResultBean>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new SingleCheckRecord3Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Takes the record from the adapter's data at the tapped position and
                        // sends it to deleteCheck, which reloads the whole list on success.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:

                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // With no "from" value the select tap does nothing: no event is posted and
                        // the host activity stays open.
                        if(mFrom != null){
                            if(mFrom.equals("示例选择")){
                                // "示例选择" picks the first event code and any other non-null origin
                                // picks the second; both carry "发径" and the chosen record to
                                // EventBus subscribers.
                                EventBus.getDefault().post(new EventCheckBean(10,0,"发径",resultBean));
                            }else{
                                EventBus.getDefault().post(new EventCheckBean(20,0,"发径",resultBean));
                            }

                            // The host activity is closed right after posting, so the subscriber
                            // receives the record once this screen is gone.
                            getActivity().finish();
                        }

                        break;

                }
            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);



    }

    /**
     * Sends the filter as a JSON string in the "Data" form field and, in the "Auth" field, the
     * Auth object that RequestTools.getAuth builds from that same string and the token, turned
     * into JSON.
     */
    private void getCheckDetail() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body\u503c\u4e3a==" + orderBean);

        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagging with the fragment lets OkGo cancel these requests by tag; the delete request
        // uses the same tag.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden on both success and error. The error path only logs,
                        // so the list stays as it was.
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

    /**
     * Reads "Success" with fastjson first, then maps the full body onto CheckRecordListBean with
     * Gson only when it is true; on false it reads the Error node instead.
     */
    private void parseCustomerJson(String result) {

        JSONObject jsonObject = JSONObject.parseObject(result);
        //获取Success节点的值
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {

            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);

            if (checkRecordListBean != null) {
                // Appends rather than replaces; parseDeleteJcJson clears the list before it asks
                // for a fresh page.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);

                List<String> dataList = new ArrayList<>();
                // Only the first four records are charted. With 6 records showCount is 6, so the
                // else branch adds the scores at indices 0 to 3; with 3 records all three are
                // used. With 0 the chart is hidden and no data is set.
                int showCount = checkList.size();
                if (showCount == 0) {
                    LogUtils.i("数据为0");

                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add(resultBean.getInfo().getScore() + "");
                        }
                    } else {
                        for (int i = 0; i < 4; i++) {
                            LogUtils.i("几次==" + i);
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add(resultBean.getInfo().getScore() + "");

                        }
                    }
                    // Each score has been turned into a String, and setChartData parses it back
                    // with Float.valueOf.
                    initLogistics(dataList);

                }
            }

        } else {
            //获取Error节点的值
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");

            // Code 20 opens the logout dialog; any other code only shows its message as a short
            // toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }



    /**
     * Builds a confirm dialog from dialog_confirm_chexiao that shows the server message and leaves
     * only its confirm button working, so the user's one way out is back to login.
     */
    private void showOutDiaLog(String error_description) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Made non-cancelable after show(), so back presses and outside taps cannot dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display width; on a 1000 px wide display the dialog is 280 px wide.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);
        // Hiding the success view and the cancel button leaves the message and the confirm action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //返回登录界面
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                // After opening LoginActivity and finishing the host, it clears CalculateUtil's
                // data and finishes every activity tracked by the stack utils, so no earlier
                // screen remains behind login.
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        // Styles first so the axis labels are in place, then passes the full size of the score
        // list as the point count, at most 4.
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Sets up chart behaviour and both axes; the x labels come from checkList again, not from the
     * score list.
     */
    private void initStyle() {

        getVb().chart2.getDescription().setEnabled(false);

        // enable touch gestures
        getVb().chart2.setTouchEnabled(true);

        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        // Dragging and scaling are turned off, so touch only matters for highlighting.
        getVb().chart2.setDragEnabled(false);

        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        getVb().chart2.setPinchZoom(true);

        getVb().chart2.setDoubleTapToZoomEnabled(false);
        // set an alternative background color
        getVb().chart2.setBackgroundColor(Color.WHITE);
        getVb().chart2.animateX(1500);
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);

        //设置x轴日期
        List<String> list = new ArrayList<>();
        // Must slice checkList by the same four-record rule as parseCustomerJson so that label i
        // matches the point at x = i.
        if (checkList.size() <= 4) {

            for (int i = 0; i < checkList.size(); i++) {
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);

                list.add(resultBean.getInfo().getCreationTime() + "");
            }
        } else {

            for (int i = 0; i < 4; i++) {

                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                list.add(resultBean.getInfo().getCreationTime() + "");


            }
        }

        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20f);
        xAxis.setTextSize(19f);//横坐标字大小
        xAxis.setTextColor(Color.BLACK);//横坐标字颜色
        // The axis starts at 0 because the entries use their list index as x, beginning at 0.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps ticks on whole indices, where IndexAxisValueFormatter maps index i
        // to the i-th creation time; for example x = 2 shows the third record's time.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        YAxis leftAxis = getVb().chart2.getAxisLeft();

        // The extra left and right offsets widen the margins so the 19-point labels at the edges
        // are not clipped.
        getVb().chart2.setExtraLeftOffset(56f);      //表格 左右的宽度
        getVb().chart2.setExtraRightOffset(90f);
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);//坐标字颜色
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);

    }


    /**
     * Turns each score string into an Entry at x = index. It then either refills the dataset that
     * is already on the chart or, on the first call, builds and styles a new one.
     */
    private void setChartData(int count, List<String> resultBeanList) {


        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            // Each score must render as a parseable number; Float.valueOf throws
            // NumberFormatException otherwise.
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, (float) val));


        }
        LineDataSet set1;

        // After a delete and reload the chart already holds data, so this branch swaps in the new
        // values instead of adding a second dataset.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            // Both notify calls are needed: the first recomputes the LineData's bounds and the
            // second makes the chart re-read them before it redraws.
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            // Colours come from app resources; the line uses the theme colour and the point
            // circles use red.
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));


            // line thickness and point size
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);

            // set color of filled area
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());

            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            // Values are not drawn on the points, so the value text colour and size set on the
            // LineData below do not show.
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
     * 删除检测记录
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        // Sends only the record's Info Id, signed the same way as the list request.
        showLoading();
        JSONObject jsonObject = new JSONObject();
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
                        // The record is passed along with the body, although parseDeleteJcJson
                        // only uses the body.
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

    /**
     * A false "Success" is ignored here: no toast, no logout dialog and no reload, so the list
     * stays as it was.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        //获取Success节点的值
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Clearing first is required because getCheckDetail appends; without it every
            // remaining record would appear twice after the reload.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);

            // The reload uses the same filter and paging values, and it redraws the chart, or
            // hides it if no records are left.
            getCheckDetail();

        }

    }



}

/*
 * Loads one customer's check records of type 10 from the server, lists them and plots the scores
 * of the first four on a line chart. initData reads the token and customer id from shared
 * preferences and builds the list before the first request. A successful reply is appended to
 * checkList, which the adapter also displays, and then drives both the chart labels and the chart
 * values. Deleting a record posts its id and, on success, clears checkList and reloads everything.
 * Error code 20 opens a dialog that sends the user back to login, and picking a record posts an
 * EventCheckBean on EventBus.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord1Adapter;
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

public class SingleCheck1Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {


    /**
     * Sent as the request's "Type" value and never changed here, so every load asks for the same
     * record type.
     */
    private int mType = 10;
    private String mCustomerId;
    /**
     * Sent as "TakeCount" together with mSkipCount as "SkipCount"; neither is changed anywhere in
     * this class.
     */
    private int mTakeCount= -1;
    private int mSkipCount= 0;
    private String accessToken;
    /**
     * The same list object is handed to the adapter and refilled by parseCustomerJson, so the
     * list, the item clicks and the chart all read one shared list.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private SingleCheckRecord1Adapter completeCheckRecordAdapter;
    /**
     * Stays null when the arguments carry no "from" key, and in that case confirming a record does
     * nothing.
     */
    private String mFrom;

    public static SingleCheck1Fragment newInstance() {
        SingleCheck1Fragment singleCheck1Fragment = new SingleCheck1Fragment();
        return singleCheck1Fragment;
    }

    @Override
    public void initData() {
        accessToken = (String) SPUtils.getInstance().getString("access_token_order");
        mCustomerId = (String) SPUtils.getInstance().getString("customerId");
        // newInstance attaches no Bundle, so whoever creates the fragment must set arguments first
        // or getArguments() returns null here.
        mFrom = getArguments().getString("from");
        // The list and adapter must exist before getCheckDetail runs, because its callback writes
        // into checkList and the adapter.
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }
    private void initRecyclerView() {
        getVb().tvCheckType.setText("皮脂检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new SingleCheckRecord1Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Reads the tapped record from the adapter's own data, which is the
                        // checkList passed to setNewData.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // Picking a record only works when a "from" argument was given.
                        if(mFrom != null){
                            // "示例选择" sends event type 10 and any other non-null source sends 20;
                            // both carry the tapped record.
                            if(mFrom.equals("示例选择")){
                                EventBus.getDefault().post(new EventCheckBean(10,0,"皮脂",resultBean));
                            }else{
                                EventBus.getDefault().post(new EventCheckBean(20,0,"皮脂",resultBean));
                            }
                            // The host activity closes right after posting, so whoever handles the
                            // event receives the chosen record.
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
     * Builds the JSON body and an Auth object signed over that exact body string with the stored
     * token, then posts both as the form fields "Auth" and "Data". Tagging with this ties the
     * request to the fragment so it can be cancelled by tag.
     */
    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);

        String string = jsonObject.toJSONString();
        LogUtils.i("body值为==" + string);
        // Auth is computed from the same string later sent as "Data", so the body must not change
        // between these two steps.
        Auth auth = RequestTools.getAuth(string, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);//注意这里进行了对象转json字符串的操作

        LogUtils.i("mobile==" + mobile);
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constants.CHECK_RECORD_LIST_URL).tag(this))
            .headers("Content-Type", "application/json"))
            .params("Auth", mobile, new boolean[0]))
            .params("Data", string, new boolean[0]))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    String result = response.body().toString();
                    LogUtils.i("请求成功返回值===" + result);
                    // Parsing runs on the callback after the spinner is hidden, so the list and
                    // chart update only after a reply arrives.
                    parseCustomerJson(result);
                }

                // A network or HTTP failure only hides the spinner and logs, which leaves the list
                // as it was.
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

        // The Success flag is read with fastjson before the whole body is mapped with Gson.
        boolean success = jsonObject.getBoolean("Success");
        if (success) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Records are appended, not replaced, so a reload must clear checkList first, as
                // parseDeleteJcJson does.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                int showCount = checkList.size();
                // With no records the chart is made INVISIBLE, which keeps its layout space, and
                // no chart data is set.
                if(showCount == 0){
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                }else{
                    getVb().chart2.setVisibility(View.VISIBLE);
                    // Only the first four records are charted. With 7 records indices 0 to 3 are
                    // used; with 3 records all three are used.
                    if(showCount <= 4){
                        for(int i=0;i<checkList.size();i++){
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            // Each score becomes a string here and is turned back into a float in
                            // setChartData.
                            dataList.add("" + resultBean.getInfo().getScore());
                        }
                    }else{
                        for(int i=0;i<4;i++){
                            LogUtils.i("几次=="+i);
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
            // Any code other than 20 shows the server message as a toast. Code 20 opens the logout
            // dialog instead.
            if(error_code != 20){
                ToastUtils.showShort("" + error_description);
            }else{
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }

        }

    }


    /**
     * Shows a dialog that cannot be dismissed by back or outside taps, which leaves its confirm
     * button as the only way out.
     */
    private void showOutDiaLog(String error_description) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //宽度固定
        attributes.width = ((int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28));
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The order view and the cancel button are hidden, so only the message and the confirm
        // button remain.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming opens LoginActivity, finishes this activity, clears the data held by
                // CalculateUtil and finishes every activity on the stack.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });

    }

    private void initLogistics(List<String> resultBeanList) {
        // 初始化文字，线的颜色等样式
        initStyle();
        // Styling runs first because it also installs the x-axis labels, and those labels must
        // line up with the entries added by setChartData.
        setChartData(resultBeanList.size(), resultBeanList);
    }
    /**
     * Sets up chart look and interaction. Dragging and scaling are off, and labels are built from
     * the same first records that supplied the scores.
     */
    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);
        getVb().chart2.setTouchEnabled(true);
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);

        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);//双击缩放

        getVb().chart2.setBackgroundColor(Color.WHITE);

        getVb().chart2.animateX(1500);

        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);
        List<String> list = new ArrayList<>();

        // Uses the same first-four cut as parseCustomerJson, so label i is the creation time of
        // the record whose score is entry i.
        if(checkList.size() <= 4){
            for(int i=0;i<checkList.size();i++){
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                list.add("" + resultBean.getInfo().getCreationTime());
            }
        }else{
            for(int i=0;i<4;i++){
                CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                list.add("" + resultBean.getInfo().getCreationTime());
            }
        }

        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20f);
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        // The axis starts at 0 with granularity 1, so each integer x value from 0 to 3 gets its
        // own label.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);  //X轴 是否隐藏
        xAxis.setDrawGridLines(false); //纵向的切分线
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        // IndexAxisValueFormatter shows list[i] for x value i; for example x = 2 shows the third
        // record's creation time.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));


        YAxis leftAxis = getVb().chart2.getAxisLeft();
        // The extra left and right offsets leave room for the 19f axis text.
        getVb().chart2.setExtraLeftOffset(56f);
        getVb().chart2.setExtraRightOffset(90f);
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        // The y axis starts at 0 so the scores are drawn from a zero baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true); //设置 左纵坐标 的横向的切分线
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * Makes one Entry per score, with x equal to its index and y equal to the parsed score; every
     * string must parse as a float.
     */
    private void setChartData(int count, List<String> resultBeanList) {

        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        LineDataSet set1;
        // After the first load the chart already holds a dataset, so reloads, such as the one
        // after a delete, replace its values and notify the data and the chart instead of building
        // a new styled set.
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
//          设置显示折线点位上的数值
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
     * Sends only the record's Id, signed with the same Auth scheme as the list request.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());


        String string = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(string, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);

        LogUtils.i("mobile==" + mobile);
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constants.DELETE_JC_INFO).tag(this))
            .headers("Content-Type", "application/json"))
            .params("Auth", mobile, new boolean[0]))
            .params("Data", string, new boolean[0]))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    String result = response.body();
                    LogUtils.i("请求成功返回值===" + result);
                    // The reply is handed on together with the deleted record.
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
     * When Success is false, nothing changes and no message is shown.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean success = jsonObject.getBoolean("Success");
        if (success) {
            // Clearing is needed because parseCustomerJson appends, so without it the reload would
            // show every record twice.
            checkList.clear();
            // The adapter is given the now-empty list, so the rows disappear while the reload is
            // running.
            completeCheckRecordAdapter.setNewData(checkList);
            // A full reload rebuilds the list and chart from the server instead of removing one
            // row locally.
            getCheckDetail();
        }
    }
}

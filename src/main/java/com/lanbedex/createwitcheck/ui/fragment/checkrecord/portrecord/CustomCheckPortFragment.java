/*
 * Loads one customer's check records from a list endpoint, shows them in a RecyclerView, and draws
 * a line chart of the first four scores. The customer id and access token come from SPUtils, and
 * the "from" argument decides which event a selection posts. Each request sends a "Data" JSON
 * string plus an "Auth" value built from that same string and the token. A successful delete
 * clears the shared checkList and reloads it. Picking a record posts an EventCheckBean on EventBus
 * and finishes the host activity, and server error code 20 opens a dialog that sends the user back
 * to LoginActivity.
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
import com.lanbedex.createwitcheck.adapter.history.CustomCheckRecordAdapter;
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

public class CustomCheckPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {

    /**
     * Read from SPUtils in initData and sent as "CustomerId" in every list request.
     */
    private String mCustomerId;
    /**
     * This one list is handed to the adapter and read by the chart code, so clearing it or
     * appending to it changes what both of them show.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private String accessToken;
    /**
     * mType, mTakeCount and mSkipCount are sent unchanged as "Type", "TakeCount" and "SkipCount"
     * in every list request, because nothing here reassigns them.
     */
    private int mType = 2;
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private CustomCheckRecordAdapter completeCheckRecordAdapter;

    public static CustomCheckPortFragment newInstance() {
        CustomCheckPortFragment customCheckFragment = new CustomCheckPortFragment();
        return customCheckFragment;
    }

    /**
     * Null when the arguments have no "from" key, and in that case tapping confirm-select does
     * nothing.
     */
    private String mFrom;

    @Override
    public void initData() {
        // Read before getCheckDetail runs, because the list request builds its Auth value from
        // this token.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = (String) SPUtils.getInstance().getString("customerId");

        // getArguments() must return a bundle here, or this line throws before the list is built.
        mFrom = getArguments().getString("from");
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }

    /**
     * Only the record's Info id is sent, as {"Id": ...}. Success and failure are both handled
     * asynchronously in the callback.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();

        // Auth is built from the exact Data string that is sent below, so the two parameters
        // always refer to the same body.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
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
                        // The loading indicator is already hidden here, so a failed delete leaves
                        // the list as it was with no spinner.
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
     * The list changes only when "Success" is true. Any other reply is ignored, and the old rows
     * stay on screen.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Clearing first is needed because parseCustomerJson appends with addAll. Without it,
            // every surviving record would show up twice after the reload.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }

    /**
     * Both the list and the adapter are created here, so this must run before any request whose
     * callback touches checkList.
     */
    private void initRecyclerView() {
        getVb().tvCheckType.setText("自定义检测记录");

        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new CustomCheckRecordAdapter(checkList);

        // The delete button and the confirm-select view are the only two children handled. Taps on
        // any other child fall through the switch.
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The record is taken from the adapter's data, while confirm-select below
                        // reads checkList. Both are the same list object, because it was passed to
                        // the constructor and to setNewData.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // The "from" value only chooses the event code, 10 for "示例选择" and 20 for
                        // anything else. Both events carry the type value 1, the label "自定义" and
                        // the chosen record.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 1, "自定义", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 1, "自定义", resultBean));
                            }
                            // The activity closes only after the event is posted, and it stays
                            // open when mFrom is null.
                            getActivity().finish();
                        }
                        break;
                }
            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    /**
     * The request starts from the current checkList contents, and the results are appended to it.
     * Callers must clear the list first if they want a fresh set of rows.
     */
    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();

        LogUtils.i("body值为=="+orderBean);

        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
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

    /**
     * On Success the reply is parsed a second time with Gson into CheckRecordListBean. On failure
     * the "Error" object's Code and Message decide how the user is told.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // addAll appends rather than replaces, which is why the delete path clears
                // checkList before it reloads.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);

                // the chart shows the scores of at most the first 4 records
                List<String> dataList = new ArrayList<>();
                int showCount = (int) checkList.size();
                // An empty result hides the chart with INVISIBLE and skips initLogistics, so any
                // chart data already drawn is left as it was.
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);

                    // Takes min(size, 4) scores in list order. For 6 records, indices 0 to 3 are
                    // charted and 4 and 5 are left out. Each score is turned into a string so
                    // setChartData can parse it back to a float.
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
                    // The x-axis labels in initStyle use the same first min(size, 4) records in
                    // the same order. This keeps label i matched to point i.
                    initLogistics(dataList);

                }
            }
        } else {
            JSONObject jsonObjectResult = jsonObject.getJSONObject("Error");
            int error_code = jsonObjectResult.getInteger("Code");
            String error_description = jsonObjectResult.getString("Message");
            // Code 20 is the only code that goes to the re-login dialog. Every other code shows
            // its message in a short toast.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
                return;
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and its cancel view is hidden, so the confirm button is the
     * only way out, and it leads to the login screen.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        // The window attributes are changed after show(), when the dialog has a window. They set
        // the width to 28% of the display width, so a 1920-pixel display gives a 537-pixel dialog.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // Starts LoginActivity, finishes this activity, clears CalculateUtil's data and finishes
        // every activity on the stack, in that order.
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
     * The point count is the list size, so setChartData never reads past the scores gathered in
     * parseCustomerJson.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Dragging and scaling are turned off, and only the left y-axis is shown, with its minimum
     * fixed at 0.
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

        // The labels are the records' creation times as strings, taken from the first min(size, 4)
        // records. This mirrors the score selection in parseCustomerJson.
        List<String> list = new ArrayList<>();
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
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // IndexAxisValueFormatter maps x value i to list entry i, which is why the entries in
        // setChartData use x = 0, 1, 2 and so on.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56f);
        getVb().chart2.setExtraRightOffset(90f);
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Turns each score string into an Entry at x = index. Scores "80" and "92.5" give the points
     * (0, 80) and (1, 92.5).
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            // Float.valueOf throws NumberFormatException if a score string is not numeric, for
            // example "null" from a missing score.
            float val = (float) Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        LineDataSet set1;

        // When the chart already holds a dataset, for example on the reload after a delete, only
        // its values are replaced and the chart is notified. Colours and widths set when it was
        // first created stay in place.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "");

            // This styling is applied only when the dataset is first created, on the first
            // non-empty load.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);

            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);
            // set data
            getVb().chart2.setData(data);
        }
    }
}

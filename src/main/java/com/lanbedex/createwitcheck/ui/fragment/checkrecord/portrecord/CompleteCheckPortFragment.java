/*
 * Loads the logged-in customer's check records from the server, shows them in a list, and plots
 * the scores of the first four on a line chart. initData reads the token and customer id from
 * shared preferences, builds the list, and then posts the list request. parseCustomerJson appends
 * to the shared checkList, which the adapter, the chart data and the x-axis labels all read. A
 * delete request clears that list and reloads it on success. Picking a record posts an
 * EventCheckBean on EventBus and closes the host activity, and error code 20 opens a blocking
 * dialog that returns to login.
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
import com.lanbedex.createwitcheck.adapter.history.CompleteCheckRecordAdapter;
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

public class CompleteCheckPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckPortBinding> {
    private String accessToken;
    private String mFrom;
    /**
     * Sent as "Type" in every list request body; nothing in this class changes it.
     */
    private int mType = 1;
    /**
     * Sent unchanged as "TakeCount" with each list request, as mSkipCount is sent as "SkipCount";
     * no paging code here updates either one.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private String mCustomerId;
    /**
     * Backing list for the adapter, created once in initRecyclerView. parseCustomerJson only
     * appends to it, so it must be cleared before any reload or records would appear twice.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private CompleteCheckRecordAdapter completeCheckRecordAdapter;


    /**
     * The fragment is created without arguments, but initData reads the "from" argument, so
     * callers attach a Bundle before the fragment is added.
     */
    public static CompleteCheckPortFragment newInstance() {
        CompleteCheckPortFragment completeCheckPortFragment = new CompleteCheckPortFragment();
        return completeCheckPortFragment;
    }

    @Override
    public void initData() {

        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // mFrom may be null, and then tapping the confirm button on a row does nothing.
        mFrom = getArguments().getString("from");


        // The list and adapter must exist before the request starts, because its callback writes
        // into checkList and the adapter.
        initRecyclerView();
        // The loader is closed by hideLoading in both the success and error callbacks.
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);//开启滚动
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new CompleteCheckRecordAdapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletion works on the row's record. The list refreshes only after the
                        // server confirms, in parseDeleteJcJson.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // Any non-null mFrom posts an event with the tapped record and then
                        // finishes the activity. Type 10 is used when mFrom equals the literal
                        // below, and type 20 for every other value.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "完整", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "完整", resultBean));
                            }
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
     * Builds the JSON body from the customer id, type, take and skip values. RequestTools.getAuth
     * signs it with the access token, and the serialized Auth plus the raw body go out as the
     * "Auth" and "Data" params. The request is tagged with this fragment.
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
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loader closes before parsing, so it is dismissed even when the body
                        // reports failure.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On a transport error the list and chart keep their current contents and
                        // the failure is only logged.
                        LogUtils.i("请求错误返回值===" + response.message());

                    }

                });
    }


    /**
     * Sends only the record's info Id, signed the same way as the list request, and shows the
     * loader until a response arrives.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.DELETE_JC_INFO).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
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

    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        // When Success is false nothing changes and no message is shown.
        boolean mCode = JSONObject.parseObject(result).getBoolean("Success");
        if (mCode) {
            // Clearing first is required because parseCustomerJson appends, and the reload would
            // otherwise duplicate every remaining record.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }

    /**
     * Checks "Success" with fastjson first, then maps the whole body with Gson into
     * CheckRecordListBean. On success the records are appended and at most four scores are passed
     * to the chart.
     */
    private void parseCustomerJson(String result) {
        com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(result);
        if (jsonObject.getBoolean("Success")) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                int showCount = checkList.size();
                // With no records the chart is made INVISIBLE, so it keeps its layout space, and
                // neither chart method runs.
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    // Only the first four records are plotted. For example, six records scoring
                    // 80, 75, 90, 60, 70, 85 give dataList "80","75","90","60", which become
                    // points at x = 0 to 3.
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add("" + resultBean.getInfo().getScore());
                        }
                    } else {
                        for (int i = 0; i < 4; i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add("" + resultBean.getInfo().getScore());
                        }
                    }

                    initLogistics(dataList);
                }

            }
        } else {
            // A failure response is expected to carry an Error object with Code and Message. Code
            // 20 forces the logout dialog, and any other code only shows the message as a toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);

            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Shows a non-cancelable dialog holding the server message, with the cancel button and the
     * success view hidden. Its only button dismisses the dialog, opens LoginActivity, finishes
     * this activity, clears CalculateUtil data, and finishes every activity on the stack.
     */
    private void showOutDiaLog(String error_description) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // The dialog cannot be closed by back or an outside tap, so the only way out is the
        // confirm button's path to login.
        dialog.setCancelable(false);
        // The window attributes are changed after show(), when the dialog window exists.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The width is 28% of the display width, truncated. For example, a 1920-pixel display
        // gives 537 pixels.
        int width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        attributes.width = width;
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);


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
     * The style is applied before the data, and count equals the list size, which
     * parseCustomerJson caps at four.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Sets up the chart on every load. The description, legend and right axis are disabled, the
     * left axis starts at zero, and the x labels come from the records' creation times.
     */
    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);
        //可否点击
        getVb().chart2.setTouchEnabled(true);
        //可否拖拽
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        getVb().chart2.setDragEnabled(false);
        //可否缩放
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);
        //x与y同时缩放
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        //背景颜色
        getVb().chart2.setBackgroundColor(Color.WHITE);
        // The 1500 ms animation replays each time initStyle runs, which happens after every
        // successful load.
        getVb().chart2.animateX(1500);
        //折线（线描述）
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);
        //XY轴的设置
        //X轴
        List<String> list = new ArrayList<>();
        // Labels are built for all records, not only the plotted ones. IndexAxisValueFormatter
        // maps x index i to list.get(i), so point i is labelled with record i's creation time.
        for (int i = 0; i < checkList.size(); i++) {
            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
            list.add("" + resultBean.getInfo().getCreationTime());
        }
        XAxis xAxis = getVb().chart2.getXAxis();
        // The extra bottom offset and the side offsets below leave room for the 19-point axis
        // labels.
        getVb().chart2.setExtraBottomOffset(20f);

        xAxis.setTextSize(19);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole indexes, which matches the integer x values in
        // setChartData.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));


        //Y轴
        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56f);
        getVb().chart2.setExtraRightOffset(90f);

        leftAxis.setTextSize(19);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb().chart2.getAxisRight();

        rightAxis.setEnabled(false);
    }


    /**
     * Turns each score string into an Entry at x = index. A score string that is not numeric makes
     * Float.valueOf throw NumberFormatException.
     */
    private void setChartData(int count, List<String> resultBeanList) {

        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }
        LineDataSet set1;
        // After a reload, such as the one following a delete, the existing first data set gets the
        // new values and both data and chart are notified so they recompute. Only the first call
        // builds and styles a new LineDataSet.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // The empty label is not visible because initStyle disables the legend.
            set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);//定义取消空心圆
            set1.setDrawValues(false);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            // set data
            getVb().chart2.setData(data);
        }
    }



}

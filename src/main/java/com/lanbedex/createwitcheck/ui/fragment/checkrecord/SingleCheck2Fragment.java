/*
 * Shows the logged-in customer's skin-flake check records as a list plus a line chart of scores,
 * and lets the user delete a record or pick one to send back to the opening screen. initData reads
 * the token and customer id from SharedPreferences, builds the list, then posts a list request;
 * the response is parsed into checkList, which feeds the adapter, the chart points and the x-axis
 * labels alike. A delete request on success clears checkList and requests the list again, so the
 * screen is rebuilt from the server. A failed response with error code 20 opens a dialog that
 * sends the user back to the login screen.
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
import com.lanbedex.createwitcheck.adapter.history.SingleCheckRecord2Adapter;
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

//单项检查2，皮屑检测记录
public class SingleCheck2Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {
    private String mCustomerId;
    private int mType = 20;//20皮屑
    private SingleCheckRecord2Adapter completeCheckRecordAdapter;
    /**
     * Shared backing data for the list adapter and for both chart builders. Records are only ever
     * appended by parseCustomerJson, so it must be cleared before any repeat fetch or rows would
     * appear twice.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    private int mTakeCount = -1;//每页显示条目数-1全部
    private int mSkipCount = 0; //分页-起始
    private String mFrom;
    private String accessToken;

    /**
     * No arguments Bundle is attached here, yet initData calls getArguments().getString("from"),
     * so a caller must set arguments carrying the "from" key before the fragment starts.
     */
    public static SingleCheck2Fragment newInstance() {
        SingleCheck2Fragment singleCheckRecordFragment = new SingleCheck2Fragment();
        return singleCheckRecordFragment;
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");
        // The list must be built before the request goes out, because parseCustomerJson writes
        // into checkList and completeCheckRecordAdapter, which are created here.
        initRecyclerView();
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        getVb().tvCheckType.setText("皮屑检测记录");
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));

        completeCheckRecordAdapter = new SingleCheckRecord2Adapter(checkList);

        // Row clicks are routed by the id of the child view that was tapped: the confirm button
        // picks a record and the delete button removes one.
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // With no "from" argument the confirm tap does nothing: no event is posted
                        // and the activity stays open.
                        if (mFrom != null) {
                            // The event's first field is 10 when "from" equals "示例选择" and 20 for
                            // any other value; both events carry the same label and the full
                            // record, and the host activity is then closed.
                            if (mFrom.equals("示例选择")) {
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "皮屑", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "皮屑", resultBean));
                            }
                            getActivity().finish();
                        }

                        break;
                    case R.id.btn_delete:
                        // The record is looked up through the adapter's data here, while the
                        // confirm branch reads checkList directly.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                }

            }
        });
        getVb().rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    /**
     * Posts the list query: the body holds CustomerId, Type 20, TakeCount -1 and SkipCount 0, so
     * every record is asked for in one page. Loading is shown by the caller, and both callbacks
     * hide it.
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
        // The Auth value is derived from the exact JSON body string and the token, so that string
        // must not be changed after this point. The same string is sent unchanged as the Data
        // parameter below.
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // The request is tagged with this fragment. Auth and Data travel as request parameters
        // next to the JSON content-type header.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this))
                .headers("Content-Type", "application/json"))
                .params("Auth", mobile);
        request.params("Data", orderBean).execute(new StringCallback() {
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
     * Branches on the boolean "Success" field: on true the whole reply is mapped with Gson into
     * CheckRecordListBean, and on false the nested Error object's Code and Message decide what the
     * user sees.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // The new records are appended to checkList, and the same list is then handed to
                // the adapter, so the rows and the chart read from one source.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                // Only the first four records are charted. For example, six records give scores
                // from indices 0 to 3, and two records give two points. With zero records the
                // chart is hidden and initLogistics is never called, so an empty reply leaves the
                // chart unstyled.
                int showCount = checkList.size();
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    getVb().chart2.setVisibility(View.INVISIBLE);
                } else {
                    getVb().chart2.setVisibility(View.VISIBLE);
                    if (showCount <= 4) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            // A score is stored as text here; setChartData later parses it back
                            // with Float.valueOf, so each score's string form must be a valid
                            // float.
                            dataList.add(resultBean.getInfo().getScore() + "");
                        }
                    } else {
                        for (int i = 0; i < 4; i++) {
                            LogUtils.i("几次==" + i);
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add(resultBean.getInfo().getScore() + "");
                        }
                    }
                    initLogistics(dataList);
                }
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 is the only error that opens the blocking return-to-login dialog. Every
            // other code just shows its Message as a short toast.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }

        }
    }

    private void showOutDiaLog(String error_description) {//登录失效弹窗，确认后返回登录页
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is sized to 28% of the default display width and centered. The window
        // attributes are applied after show().
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // The dialog cannot be cancelled and its cancel view is hidden, so this button is its only
        // way out.
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Starts the login screen, finishes this activity, clears CalculateUtil's data,
                // then finishes every activity held by the stack helper.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });

    }

    /**
     * Styling runs before the data is set. The labels it builds come from checkList and the points
     * come from resultBeanList, and both use the same four-record cap, so label i lines up with
     * point i.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        // set data
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Configures the chart: touch is on but dragging, scaling and double-tap zoom are off. The
     * legend and the right axis are hidden, and the x-axis shows one text label per point index.
     */
    private void initStyle() {
        // no description text
        getVb().chart2.getDescription().setEnabled(false);

        // enable touch gestures
        getVb().chart2.setTouchEnabled(true);

        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);

        // disable scaling and dragging
        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        getVb().chart2.setPinchZoom(true);

        getVb().chart2.setDoubleTapToZoomEnabled(false);
        getVb().chart2.setBackgroundColor(Color.WHITE);
        // The 1500 ms x-axis animation is started here, before setChartData supplies the points.
        getVb().chart2.animateX(1500);
        // hide the legend
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);

        //xAxis值
        List<String> list = new ArrayList<>();
        // X labels are the records' creation times, using the same first-four rule as the scores.
        // For example, with six records the labels are indices 0 to 3.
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
        // IndexAxisValueFormatter maps an x value to the list entry at that index. Together with
        // granularity 1 and a minimum of 0, each point at x = i shows label i.
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(list);
        xAxis.setValueFormatter(formatter);


        //Y轴坐标
        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56f);
        getVb().chart2.setExtraRightOffset(90f);
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        // Both axes start at 0, so a chart of scores from 60 to 80 still draws from 0 upward.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);


        YAxis rightAxis = getVb().chart2.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Builds one Entry per score with x equal to its position, for example scores "70" and "85"
     * become (0, 70) and (1, 85). It then either updates the chart's existing line or creates and
     * styles a new one.
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        // reuse the existing dataset if there is one
        if (getVb().chart2.getData() != null && getVb().chart2.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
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
            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            // set data
            getVb().chart2.setData(data);
        }
    }

    /**
     * Shows loading, then posts the record's Id signed the same way as the list query. Success is
     * checked in parseDeleteJcJson, and on a failed reply nothing beyond the log happens.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constants.DELETE_JC_INFO)
                .tag(this))
                .headers("Content-Type", "application/json"))
                .params("Auth", mobile);
        request.params("Data", orderBean).execute(new StringCallback() {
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

    /**
     * On success the list is emptied, the adapter is handed the empty list, and the full list is
     * requested again. Clearing first keeps parseCustomerJson's append from duplicating the
     * remaining records. A reply with Success false leaves the screen unchanged.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            // getCheckDetail does not call showLoading itself; the loading shown by deleteCheck
            // was already hidden in its success callback.
            getCheckDetail();
        }
    }
}

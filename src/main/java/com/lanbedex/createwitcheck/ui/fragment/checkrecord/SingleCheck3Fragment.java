/*
 * Shows a customer's type-30 check records as a list and draws a line chart of the scores of the
 * first four records. The user can delete a record or pick one to send back through EventBus.
 * initData loads the stored token and customer id, builds the list, and calls getCheckDetail; its
 * response goes through parseCustomerJson into the adapter and, via initLogistics, into initStyle
 * and setChartData. checkList is the single list shared by the adapter, the chart code and the
 * click handlers, and parseCustomerJson appends to it, so a reload must clear it first, as
 * parseDeleteJcJson does. Both requests send the JSON body as "Data" and an Auth built from that
 * body and the token as "Auth"; a reply with error code 20 opens a dialog that returns the user to
 * login.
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleCheck3Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {

    /**
     * Adapter over checkList; its child views btn_delete and tv_confirm_select trigger deletion
     * and selection.
     */
    private SingleCheckRecord3Adapter completeCheckRecordAdapter;
    /**
     * Backing list handed to the adapter; for the first four rows, index i is also chart point i
     * and x-axis label i.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    /**
     * Value of the "from" argument: null disables selection, "示例选择" makes selection post code 10,
     * and any other value posts code 20.
     */
    private String mFrom;
    /**
     * Customer id and access token are read from SPUtils in initData and feed both requests; the
     * token is used only through RequestTools.getAuth.
     */
    private String mCustomerId;
    private String accessToken;

    /**
     * Sets no arguments, but initData reads "from" through getArguments(), so the caller has to
     * attach an argument bundle before the fragment initializes.
     */
    public static SingleCheck3Fragment newInstance() {
        SingleCheck3Fragment singleCheck3Fragment = new SingleCheck3Fragment();
        return singleCheck3Fragment;
    }

    /**
     * Sent as the "Type" field of the list request.
     */
    private int mType = 30;
    //每页显示数量-1表示显示所有数量
    private int mTakeCount = -1;
    //跳过数量
    private int mSkipCount = 0;

    /**
     * The token and customer id must be loaded before getCheckDetail builds its request.
     * initRecyclerView must also create checkList and the adapter before the response arrives and
     * parseCustomerJson appends to them.
     */
    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");
        initRecyclerView();

        // The loading indicator is hidden in both the success and the error callback of
        // getCheckDetail.
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        ((FragmentCompleteCheckBinding) getVb()).tvCheckType.setText("敏感检测记录");

        // Created once here; later reloads clear and refill this same instance instead of
        // replacing it, so the adapter and click handlers keep working on it.
        checkList = new ArrayList<>();
        //线性布局
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);//允许RecyclerView滑动
        ((FragmentCompleteCheckBinding) getVb()).rvTreatRecord.setLayoutManager(layoutManager1);
        //添加分割线
        ((FragmentCompleteCheckBinding) getVb()).rvTreatRecord.addItemDecoration(
                new DividerItemDecoration(mContext, 1));

        completeCheckRecordAdapter = new SingleCheckRecord3Adapter(checkList);
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletion takes the adapter's data at the tapped position, while
                        // selection below reads checkList, which is the list the adapter was given
                        // through setNewData.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select:
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        // When mFrom is null the tap does nothing: no event is posted and the
                        // activity stays open.
                        if (mFrom != null) {
                            if (mFrom.equals("示例选择")) {
                                // The chosen record travels inside the event, and the first
                                // argument tells the two callers apart (10 or 20). The hosting
                                // activity is closed right after either post.
                                EventBus.getDefault().post(new EventCheckBean(10, 0, "敏感", resultBean));
                            } else {
                                EventBus.getDefault().post(new EventCheckBean(20, 0, "敏感", resultBean));
                            }
                            getActivity().finish();
                        }
                        break;
                }
            }
        });

        ((FragmentCompleteCheckBinding) getVb()).rvTreatRecord.setAdapter(completeCheckRecordAdapter);
    }

    /**
     * Asks for the complete record list: TakeCount -1 with SkipCount 0, per the field comments.
     * The body carries CustomerId, Type (30), TakeCount and SkipCount.
     */
    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        final String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        final String dataString = body;
        // The Auth is derived from the exact string that is sent as Data, so body must not change
        // after this point.
        Auth auth = RequestTools.getAuth(dataString, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);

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
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure is only logged; checkList and the chart keep
                        // their current contents.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * If Success is true, Gson maps the whole response to CheckRecordListBean and its Result list
     * feeds the list and chart. Otherwise the Error object decides between a toast and the logout
     * dialog.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Appends rather than replaces, which is why any reload must clear checkList first
                // or rows would be duplicated.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);

                List<String> dataList = new ArrayList<>();
                //先判断数组长度
                int showCount = checkList.size();
                // With no records the chart is set INVISIBLE, which hides it but keeps its space
                // in the layout.
                if (showCount == 0) {
                    LogUtils.i("数据为0");
                    ((FragmentCompleteCheckBinding) getVb()).chart2.setVisibility(View.INVISIBLE);
                } else {
                    ((FragmentCompleteCheckBinding) getVb()).chart2.setVisibility(View.VISIBLE);

                    // Only the first four records are charted. With 6 records, the scores at
                    // indexes 0 to 3 become points; with 3 records, all three do. Scores become
                    // strings here and are parsed back to floats in setChartData.
                    if (showCount <= 4) {
                        //判断数组大小是否小于4个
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
                    initLogistics(dataList);
                }
            }

        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Error code 20 is the only case that forces the user out through showOutDiaLog; every
            // other code just shows its Message as a toast.
            if (error_code != 20) {
                ToastUtils.showShort(error_description + "");
            } else {
                LogUtils.i(error_description + "");

                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose single visible button ends the session.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 28% of the default display width, cast down to an int: a 1920 px display
        // gives 1920 * 0.28 = 537.6, stored as 537. The attributes are applied after show(), once
        // the dialog's window is in use.
        params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        params.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(params);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText(error_description + "");

        // Hiding the cancel button and view_order_success leaves only tv_confirm_chexiao. Together
        // with setCancelable(false), confirming is the only way to close the dialog.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Opens LoginActivity before finishing the current activity, then clears
                // CalculateUtil data and finishes all activities tracked by getStackUtils().
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * Styles the chart and builds its labels, then feeds it one point per string in
     * resultBeanList, which holds at most four entries.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();

        setChartData(resultBeanList.size(), resultBeanList);
    }

    private void initStyle() {

        ((FragmentCompleteCheckBinding) getVb()).chart2.getDescription().setEnabled(false);
        // enable touch gestures
        ((FragmentCompleteCheckBinding) getVb()).chart2.setTouchEnabled(true);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setDragDecelerationFrictionCoef(0.9f);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setDragEnabled(false);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setScaleEnabled(false);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setDrawGridBackground(false);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setHighlightPerDragEnabled(true);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setPinchZoom(true);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setDoubleTapToZoomEnabled(false);

        // set an alternative background color
        ((FragmentCompleteCheckBinding) getVb()).chart2.setBackgroundColor(Color.WHITE);
        ((FragmentCompleteCheckBinding) getVb()).chart2.animateX(1500);

        Legend l = ((FragmentCompleteCheckBinding) getVb()).chart2.getLegend();
        l.setEnabled(false);

        // Labels are the creation times of the same first four records whose scores are plotted,
        // so label i names point i.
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

        XAxis xAxis = ((FragmentCompleteCheckBinding) getVb()).chart2.getXAxis();
        ((FragmentCompleteCheckBinding) getVb()).chart2.setExtraBottomOffset(20f);
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With granularity 1 and IndexAxisValueFormatter, labels appear only at integer x values,
        // each mapped to list[x]; x = 0 shows the first record's time.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        YAxis leftAxis = ((FragmentCompleteCheckBinding) getVb()).chart2.getAxisLeft();
        ((FragmentCompleteCheckBinding) getVb()).chart2.setExtraLeftOffset(56f);
        ((FragmentCompleteCheckBinding) getVb()).chart2.setExtraRightOffset(90f);
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = ((FragmentCompleteCheckBinding) getVb()).chart2.getAxisRight();
        // Only the left axis is drawn, which matches the data set's LEFT dependency in
        // setChartData.
        rightAxis.setEnabled(false);

    }

    /**
     * Point i gets x = i and y = the parsed score. For example, ["72", "65.5"] gives (0, 72) and
     * (1, 65.5).
     */
    private void setChartData(int count, List<String> resultBeanList) {
        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);

            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        // On a reload the chart already holds a LineData, so the first existing data set gets the
        // new values and both the data and the chart are notified. Only the first load creates and
        // styles a new set.
        if (((FragmentCompleteCheckBinding) getVb()).chart2.getData() != null &&
            ((LineData) ((FragmentCompleteCheckBinding) getVb()).chart2.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) ((FragmentCompleteCheckBinding) getVb()).chart2.getData())
                    .getDataSetByIndex(0);
            set1.setValues(values1);
            ((LineData) ((FragmentCompleteCheckBinding) getVb()).chart2.getData()).notifyDataChanged();
            ((FragmentCompleteCheckBinding) getVb()).chart2.notifyDataSetChanged();

        } else {
            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setDrawCircleHole(false);
            // Values are not drawn on the points, so the value text color and size set below have
            // no visible effect while this stays false.
            set1.setDrawValues(false);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            // set data
            ((FragmentCompleteCheckBinding) getVb()).chart2.setData(data);
        }
    }

    /**
     * Sends only the record's Id. After a successful reply the whole list is fetched again rather
     * than the row being removed locally.
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getInfo().getId());
        final String body = jsonObject.toJSONString();
        final String dataString = body;
        // As in getCheckDetail, the Auth is built over the exact Data string.
        Auth auth = RequestTools.getAuth(dataString, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);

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
     * On Success the list is cleared and refetched through getCheckDetail, and the chart is
     * redrawn through the update branch of setChartData. When Success is false, nothing changes
     * and no message is shown.
     */
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {

        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Clearing before the refetch stops parseCustomerJson from appending the remaining
            // records on top of the old ones.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }
}

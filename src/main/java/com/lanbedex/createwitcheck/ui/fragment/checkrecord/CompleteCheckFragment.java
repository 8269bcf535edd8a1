/*
 * Loads one customer's check records of type 1 from the server, lists them in a RecyclerView and
 * plots up to the first four scores as a line chart. initData reads the stored token and customer
 * id, builds the list, then calls getCheckDetail, whose response goes through parseCustomerJson
 * into checkList and then to initStyle and setChartData. checkList is shared by the adapter, the
 * chart's score points and its x-axis labels. Deleting a row empties checkList and fetches the
 * whole list again. Choosing a row posts it on EventBus and closes the host activity. An error
 * code of 20 in a list response shows a dialog that sends the user back to LoginActivity.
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
import com.lanbedex.createwitcheck.adapter.history.CompleteCheckRecordAdapter;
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

/**
 * @document 完整检测记录
 */
public class CompleteCheckFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCompleteCheckBinding> {

    /**
     * Built over checkList in initRecyclerView, so refreshing it with checkList keeps the rows and
     * the chart in step.
     */
    private CompleteCheckRecordAdapter completeCheckRecordAdapter;
    /**
     * Created once in initRecyclerView and only added to by parseCustomerJson; after a successful
     * delete it is cleared before the reload, so it holds one server page at a time.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    /**
     * Read in initData and used to derive the Auth parameter of both the list and the delete
     * request.
     */
    private String accessToken;
    private String mCustomerId;
    /**
     * Sent as "Type" in every list request and never changed here.
     */
    private int mType = 1;
    /**
     * Sent as "TakeCount" with mSkipCount as "SkipCount"; neither value changes in this class, so
     * each reload asks for the same range.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    /**
     * Taken from the arguments; when null, tapping the confirm control in a row does nothing.
     */
    private String mFrom;

    public CompleteCheckFragment() {

    }

    /**
     * Sets no arguments, while initData reads getArguments() without a null check, so a bundle
     * must be attached before the fragment runs.
     */
    public static CompleteCheckFragment newInstance() {
        CompleteCheckFragment completeCheckFragment = new CompleteCheckFragment();
        return completeCheckFragment;
    }

    @Override
    public void initData() {
        // An empty stored value is sent as is; the server's reply decides what follows.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // A bundle without "from" leaves mFrom null, which turns off row selection but still
        // allows deletes.
        mFrom = getArguments().getString("from");
        // Must run before getCheckDetail, because the response handler appends to checkList and
        // refreshes the adapter, both created here.
        initRecyclerView();
        // Both callbacks of getCheckDetail call hideLoading, so this spinner is closed whether the
        // request succeeds or fails.
        showLoading();
        getCheckDetail();
    }

    private void initRecyclerView() {
        checkList = new ArrayList<>();
        /**
         * 创建滚动的线性布局
         */
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        //允许垂直滚动
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        // Adds a divider between rows; the constant 1 is passed through to DividerItemDecoration
        // unchanged.
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        completeCheckRecordAdapter = new CompleteCheckRecordAdapter(checkList);

        //Item子控件点击
        completeCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child ids are matched against the row layout; clicks on any other child fall
                // through to default and are ignored.
                switch (view.getId()) {
                    case R.id.btn_delete://删除选择
                        // Reads the row from the adapter's data, which after setNewData(checkList)
                        // is the same list the chart and selection use.
                        deleteCheck(completeCheckRecordAdapter.getData().get(position));
                        break;
                    case R.id.tv_confirm_select://确定选择

                        // A chosen record leaves this screen only through the EventBus post below,
                        // not through a fragment result.
                        CheckRecordListBean.ResultBean resultBean = checkList.get(position);
                        if(mFrom != null){
                            // "示例选择" picks event code 10 and any other non-null value picks 20;
                            // both carry "完整" and the chosen record.
                            if(mFrom.equals("示例选择")){
                                EventBus.getDefault().post(new EventCheckBean(10,0,"完整",resultBean));
                            }else{
                                EventBus.getDefault().post(new EventCheckBean(20,0,"完整",resultBean));
                            }
                            // Finishing the activity right after posting means subscribers must
                            // handle the event in the screen underneath.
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
     * @document 获取检测详情
     */
    private void getCheckDetail() {
        // The JSON body is sent twice: as the "Data" parameter and as input to the Auth value, so
        // both must come from the same string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("Type", mType);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为" + "==" + orderBean);
        // Auth is derived from the exact body text plus the token, then serialized and sent beside
        // it.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagging with this lets OkGo find the request by this fragment if it is cancelled by tag.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // The raw body goes straight to parseCustomerJson, which expects a JSON
                        // object carrying a "Success" key.
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    // A transport failure is only logged, so the list and chart keep whatever they
                    // showed before.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * @document 删除检测
     */
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // Only the record's Info id is sent; the rest of resultBean is used again only in
        // parseDeleteJcJson.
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
                        // Runs after hideLoading, so the reload started on success has no spinner
                        // of its own.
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

    //删除检测解析
    private void parseDeleteJcJson(CheckRecordListBean.ResultBean resultBean, String result) {
        // Success is unboxed to a primitive boolean, so the delete reply must contain that key; a
        // false value changes nothing on screen.
        boolean mCode = JSONObject.parseObject(result).getBoolean("Success");
        if (mCode) {
            // parseCustomerJson appends with addAll, so without this clear the reloaded records
            // would be added after the old ones and each would appear twice.
            checkList.clear();
            completeCheckRecordAdapter.setNewData(checkList);
            getCheckDetail();
        }
    }

    /**
     * @document 解析检测记录返回值
     */
    private void parseCustomerJson(String result) {
        // Success is read with a lightweight parse first, and only then is the whole body mapped
        // with Gson.
        JSONObject jsonObject = JSONObject.parseObject(result);
        if (jsonObject.getBoolean("Success")) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                // Appends the page in server order; index 0 becomes the first chart point and the
                // first x label.
                checkList.addAll(checkRecordListBean.getResult());
                completeCheckRecordAdapter.setNewData(checkList);
                List<String> dataList = new ArrayList<>();
                // Only the first four records are plotted: with 6 records, the scores at indexes 0
                // to 3 become points at x = 0, 1, 2, 3 and records 4 and 5 stay list-only.
                int showCount = checkList.size();
                if(showCount == 0){
                    LogUtils.i("数据为0");
                    // INVISIBLE keeps the chart's space in the layout, so the list does not move
                    // when there are no records.
                    getVb().chart2.setVisibility(View.INVISIBLE);
                }else{
                    getVb().chart2.setVisibility(View.VISIBLE);
                    //最多取前4条分数
                    if(showCount<=4){
                        for(int i=0;i<checkList.size();i++){
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add(""+resultBean.getInfo().getScore());
                        }
                    }else{
                        for(int i=0;i<4;i++){
                            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
                            dataList.add(""+resultBean.getInfo().getScore());
                        }
                    }
                    // Scores go through as strings and are parsed back to floats in setChartData.
                    initLogistics(dataList);//分数折线图
                }
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 is the only code that ends the session through a dialog; every other code
            // shows its message as a short toast.
            if(error_code != 20){
                ToastUtils.showShort(""+error_description);
            }else{
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * Builds a blocking notice whose only exit is the confirm control, which leads to the login
     * screen.
     */
    private void showOutDiaLog(String error_description) {
        //设置对话框布局文件
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With cancel off and the cancel control hidden below, back press and outside taps cannot
        // dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The width is 28% of the display width, cut down to an int: on a 1920 px wide display,
        // 1920 × 0.28 = 537.6, which becomes 537 px.
        attributes.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);//提示内容
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);//取消
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);//确定
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText(""+error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        // Starts LoginActivity before finishing this activity and clearing CalculateUtil, then
        // closes every activity on the app's stack.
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
     * @document 绘制数据图标
     */
    private void initLogistics(List<String> resultBeanList) {
        // Style and axis labels are applied before the data so the formatter and offsets are ready
        // when the data set is attached.
        initStyle();
        //********************************需要图表绘制的list传递进入函数
        setChartData(resultBeanList.size(), resultBeanList);

    }

    //初始化统计样式
    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);//等于整个页面的下面写标注的
        // 启用/禁用折线图的手势触控，传递给监听器onChartGestureListener
        getVb().chart2.setTouchEnabled(true);
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        //启动或禁用拖动手势。如果显示图表被放大，用户可以通过拖动图表到另一个位置查看不同的区域。
        getVb().chart2.setDragEnabled(false);
        //用true 启动两个轴的缩放或分别用setScaleX()和setScaleY()启动
        getVb().chart2.setScaleEnabled(false);
        //是否绘制网格背景
        getVb().chart2.setDrawGridBackground(false);
        //拖动时高亮
        getVb().chart2.setHighlightPerDragEnabled(true);
        // 设置是否在两个轴上启用缩放为true，或者在false时通过SetScaleXEnabled()或setScaleyEnabled()单独显示
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        // 如果不设置背景颜色（或使用白色），则可以减少峰值内存分配
        getVb().chart2.setBackgroundColor(Color.WHITE);
        //动画
        getVb().chart2.animateX(1500);
        //图例
        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);// 隐藏最下面的颜色以及对应的内容
        //设置数组
        List<String> list = new ArrayList<>();
        // One label per record, not per plotted point: the first four labels line up with the
        // plotted scores and the rest are never reached.
        for (int i = 0; i < checkList.size(); i++) {
            CheckRecordListBean.ResultBean resultBean = checkList.get(i);
            list.add("" + resultBean.getInfo().getCreationTime());
        }
        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20);
        xAxis.setTextSize(19);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinimum(0f);//设置最小值
        xAxis.setDrawAxisLine(true);//绘制X轴线
        xAxis.setDrawGridLines(false);//不绘制X轴网格线
        xAxis.setDrawLabels(true);
        //把x轴显示在底部，（默认在顶部的）
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴间隔为1
        xAxis.setGranularity(1f);
        // Maps each integer x value i to list[i]; with granularity 1 only whole indexes get
        // labels, so point i shows record i's creation time.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));
        YAxis leftAxis = getVb().chart2.getAxisLeft();
        // The extra left, right and bottom offsets make room for the size-19 axis labels, which
        // would otherwise be clipped at the edges.
        getVb().chart2.setExtraLeftOffset(56f);
        getVb().chart2.setExtraRightOffset(90f);
        leftAxis.setTextSize(19);
        leftAxis.setTextColor(Color.BLACK);
        // The y-axis starts at 0, so scores are drawn against zero and not against the lowest
        // score.
        leftAxis.setAxisMinimum(0f);//设置最小值
        //绘制Y轴网格线
        leftAxis.setDrawGridLines(true);
        //启用Y轴粒度
        leftAxis.setGranularityEnabled(true);
        //另一条Y轴
        YAxis rightAxis = getVb().chart2.getAxisRight();
        //false不显示另一条Y轴
        rightAxis.setEnabled(false);
    }

    /**
     * @document 图标数据绘制实例
     */
    private void setChartData(int count, List<String> resultBeanList) {
        // Builds one Entry per score, with x equal to the score's position, so that the index
        // formatter can label each point.
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            // Each score string must parse as a float: for example, a score of 85 was turned into
            // "85" and is plotted as 85.0.
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }
        //判断图表中原来是否有数据
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            //获取数据1
            LineDataSet set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            // After a delete and reload the chart already holds a data set, so only its values
            // change and its colours and widths stay as first set.
            set1.setValues(values1);
            //刷新数据
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            // First draw only: the style set here persists for later reloads through the reuse
            // branch above.
            LineDataSet set1;
            //创建一个数据集，并给它一个类型
            set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);
            set1.setCircleRadius(5f);
            //填充透明度
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            //是否绘制折线上的数据
            set1.setDrawValues(false);
            //创建一个数据集的数据对象
            LineData data = new LineData(set1);
            //设置折线上的数据的颜色
            data.setValueTextColor(Color.BLACK);
            // Text size and colour apply only if values are drawn, and setDrawValues(false) above
            // turns value drawing off.
            data.setValueTextSize(11f);
            //设置数据
            getVb().chart2.setData(data);
        }
    }


}

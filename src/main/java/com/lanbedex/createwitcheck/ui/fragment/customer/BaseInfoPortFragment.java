/*
 * Shows one customer's details from a CustomerDetailBean.ResultBean passed in the arguments: name,
 * sex, phone and birth date as text, the latest check score, a line chart of up to the last four
 * check scores with their creation times as x labels, and a list of treatment entries. initData
 * reads the bean and sets up the treatment list with an empty backing list, then getDataList fills
 * the views. When checks exist, getDataList calls initLogistics, which styles the chart and its
 * axes before loading the points. The check list is kept in a field because both the score points
 * and the x labels are taken from it, and both must pick the same entries.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.OnTreatMentListPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentBaseInfoBinding;
import com.lanbedex.createwitcheck.entity.CustomerDetailBean;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.DividerItemDecoration;
import com.lanbedex.createwitcheck.utils.ProgressUtil;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentBaseInfoBinding> {
    /**
     * Customer detail read from the arguments under the key resultDataBean; getDataList leaves
     * every view untouched when it is null.
     */
    private CustomerDetailBean.ResultBean mResultBean;
    /**
     * Check records of the customer. getDataList sets this list and initStyle reads it again for
     * the x labels, so it must be assigned before initLogistics runs.
     */
    private List<CustomerDetailBean.ResultBean.JcListBean> jcListBeanList;
    /**
     * Backing list shared with the treatment adapter; it is created empty in initRecyclerView and
     * filled from the bean in getDataList.
     */
    private List<CustomerDetailBean.ResultBean.LiaochengListBean> treatList;
    private OnTreatMentListPortAdapter onTreatMentListAdapter;


    public static BaseInfoPortFragment newInstance() {
        BaseInfoPortFragment baseInfoPortFragment = new BaseInfoPortFragment();
        return baseInfoPortFragment;
    }

    @Override
    public void initData() {
        mResultBean = (CustomerDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");

        // initRecyclerView has to run first, because getDataList appends to treatList and
        // refreshes the adapter, and both are created there.
        initRecyclerView();
        getDataList();

    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        treatList = new ArrayList<>();

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(false);
        getVb().rvOnTreat.setLayoutManager(layoutManager1);
        getVb().rvOnTreat.setNestedScrollingEnabled(false);
        getVb().rvOnTreat.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        // The adapter gets the same treatList instance that getDataList fills later.
        onTreatMentListAdapter = new OnTreatMentListPortAdapter(treatList);
        getVb().rvOnTreat.setAdapter(onTreatMentListAdapter);
    }

    /**
     * 获取数据列表
     */
    private void getDataList() {

        if (mResultBean != null) {
            // String concatenation turns a null value into the text null instead of throwing.
            getVb().tvCustomerName.setText("" + mResultBean.getName());
            getVb().tvSex.setText("" + mResultBean.getSexText());
            getVb().tvTel.setText("" + mResultBean.getMobile());


            String mBirthday = mResultBean.getBirthday();
            if (mBirthday == null) {
                getVb().tvBirthDate.setText("");
            } else {
                // Keeps only the text before the first space or comma: 1990-05-12 08:00:00 becomes
                // 1990-05-12,08:00:00 and splits to 1990-05-12.
                String bt1 = mBirthday.replace(" ", ",");
                String[] bTime1 = bt1.split(",");
                getVb().tvBirthDate.setText("" + bTime1[0]);
            }


            jcListBeanList = mResultBean.getJcList();
            List<String> dataList = new ArrayList<>();
            int showCount = jcListBeanList.size();

            if (showCount == 0) {
                LogUtils.i("数据为0");
                //未进行过检查,则展示0;
                ProgressUtil.setProgress(0, getVb().tvScore);
                // INVISIBLE rather than GONE keeps the chart's space in the layout.
                getVb().chart2.setVisibility(View.INVISIBLE);
            } else {
                getVb().chart2.setVisibility(View.VISIBLE);
                // The current score is that of the last check in list order, which is also the
                // rightmost point on the chart.
                ProgressUtil.setProgress(jcListBeanList.get(showCount - 1).getScore(), getVb().tvScore);

                // Up to four checks are plotted oldest first; with more, only the last four are
                // used, oldest first too.
                if (showCount <= 4) {
                    for (int i = 0; i < jcListBeanList.size(); i++) {
                        CustomerDetailBean.ResultBean.JcListBean resultBean = jcListBeanList.get(i);
                        dataList.add("" + resultBean.getScore());

                    }
                } else {
                    // With six checks (indices 0 to 5) this adds the scores at 2, 3, 4, 5, in that
                    // order.
                    CustomerDetailBean.ResultBean.JcListBean resultBean1 = jcListBeanList.get(showCount - 1);
                    CustomerDetailBean.ResultBean.JcListBean resultBean2 = jcListBeanList.get(showCount - 2);
                    CustomerDetailBean.ResultBean.JcListBean resultBean3 = jcListBeanList.get(showCount - 3);
                    CustomerDetailBean.ResultBean.JcListBean resultBean4 = jcListBeanList.get(showCount - 4);
                    dataList.add("" + resultBean4.getScore());
                    dataList.add("" + resultBean3.getScore());
                    dataList.add("" + resultBean2.getScore());
                    dataList.add("" + resultBean1.getScore());
                }
                //初始化分数图表
                initLogistics(dataList);
            }

            List<CustomerDetailBean.ResultBean.LiaochengListBean> liaochengListBeanList = mResultBean.getLiaochengList();
            if (liaochengListBeanList != null) {
                // Treatments are appended to the shared list and that same list goes to
                // setNewData, so a null treatment list leaves the adapter empty.
                treatList.addAll(liaochengListBeanList);
                onTreatMentListAdapter.setNewData(treatList);
            }
        }
    }

    /**
     * 初始化分数图表
     *
     * @param resultBeanList 分数列表
     */
    private void initLogistics(List<String> resultBeanList) {

        // Styling runs before the data is set. initStyle builds its labels from jcListBeanList,
        // not from the score list passed here, so both must select the same checks.
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);

    }

    /**
     * 初始化图表
     */
    private void initStyle() {
        getVb().chart2.getDescription().setEnabled(false);
        getVb().chart2.setTouchEnabled(true);
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        // Touch stays on while drag, scale and double-tap zoom are off, so the chart takes taps
        // but cannot be dragged.
        getVb().chart2.setDragEnabled(false);
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);
        getVb().chart2.setBackgroundColor(Color.WHITE);
        // Draws the line in along the x axis over 1500 ms.
        getVb().chart2.animateX(1500);
        Legend l = getVb().chart2.getLegend();
        // The legend is off; the single data set is created with an empty label.
        l.setEnabled(false);

        //x轴
        List<String> list = new ArrayList<>();
        // Labels are the creation times of the checks whose scores are plotted: all of them with
        // four or fewer, the last four in list order with five or more.
        if (jcListBeanList.size() <= 4) {

            for (int i = 0; i < jcListBeanList.size(); i++) {
                CustomerDetailBean.ResultBean.JcListBean resultBean = jcListBeanList.get(i);
                list.add("" + resultBean.getCreationTime());
            }
        } else {

            // Starts four from the end: with six checks it takes indices 2 to 5, the same checks
            // whose scores getDataList plotted, so label k matches point k.
            for (int i = jcListBeanList.size() - 4; i < jcListBeanList.size(); i++) {
                CustomerDetailBean.ResultBean.JcListBean resultBean = jcListBeanList.get(i);
                list.add("" + resultBean.getCreationTime());
            }
        }

        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20);
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);//x轴标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indices, so IndexAxisValueFormatter puts one
        // creation time under each point.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));

        //y轴
        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56);
        getVb().chart2.setExtraRightOffset(90);
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);

        // The y axis starts at zero, so a score of 0 sits on the x axis.
        leftAxis.setAxisMinimum(0f);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb().chart2.getAxisRight();
        // Only the left axis is drawn, and the data set is bound to it below.
        rightAxis.setEnabled(false);
    }

    /**
     * 设置图表数据
     *
     * @param count          数据长度
     * @param resultBeanList 分数列表
     */
    private void setChartData(int count, List<String> resultBeanList) {

        ArrayList<Entry> values1 = new ArrayList<>();
        // Each score string is parsed to a float and placed at x equal to its index: scores 60,
        // 75, 90 give points (0,60), (1,75), (2,90).
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            final float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }

        // If the chart already holds a data set, only its values are replaced and both the data
        // and the chart are told to recompute. Otherwise a new styled set is created and attached.
        if (getVb().chart2.getData() != null &&
                getVb().chart2.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData ().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources ().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources ().getColor(R.color.redColor));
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
            getVb().chart2.setData(data);
        }
    }
}

/*
 * Shows one customer from a CustomerDetailBean.ResultBean read from the arguments: name, sex,
 * mobile, birth date, the latest score, a line chart of at most four scores, and a list of
 * LiaochengListBean entries. initData reads the bean, sets up a non-scrolling RecyclerView, then
 * getDataList fills the views. When JcList has entries, getDataList calls initLogistics, which
 * styles the chart and its labels and then sets the points. The scores and the labels are taken
 * from the same slice of jcListBeanList, so the point at x index i matches label i.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.OnTreatMentListAdapter;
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

public class BaseInfoFragment extends BaseViewBindingFragment<BaseViewModel, FragmentBaseInfoBinding> {

    private CustomerDetailBean.ResultBean mResultBean;

    /**
     * Assigned in getDataList and read again by initStyle, so the chart can only be styled after
     * getDataList has set it.
     */
    private List<CustomerDetailBean.ResultBean.JcListBean> jcListBeanList;
    private List<CustomerDetailBean.ResultBean.LiaochengListBean> treatList;
    private OnTreatMentListAdapter onTreatMentListAdapter;


    public static BaseInfoFragment newInstance() {
        BaseInfoFragment baseInfoFragment = new BaseInfoFragment();

        return baseInfoFragment;
    }

    @Override
    public void initData() {
        // Expects a Serializable under "resultDataBean"; when it is null, getDataList leaves every
        // view unfilled.
        mResultBean = (CustomerDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        initRecyclerView();
        getDataList();
    }

    private void initRecyclerView() {
        treatList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        // Neither own scrolling nor nested scrolling is enabled, so the list does not scroll by
        // itself.
        layoutManager1.setScrollEnabled(false);
        getVb().rvOnTreat.setLayoutManager(layoutManager1);
        getVb().rvOnTreat.setNestedScrollingEnabled(false);
        getVb().rvOnTreat.addItemDecoration(new DividerItemDecoration(mContext, 1));

        onTreatMentListAdapter = new OnTreatMentListAdapter(treatList);
        getVb().rvOnTreat.setAdapter(onTreatMentListAdapter);
    }


    private void getDataList() {
        if (mResultBean != null) {
            getVb().tvCustomerName.setText("" + mResultBean.getName());
            getVb().tvSex.setText("" + mResultBean.getSexText());
            getVb().tvTel.setText("" + mResultBean.getMobile());
            // A null birthday shows blank text. Otherwise spaces become commas and the text is
            // split on commas, and only the first part is kept: "1990-01-02 00:00:00" becomes
            // "1990-01-02".
            String mBirthday = mResultBean.getBirthday();
            if (mBirthday == null) {
                getVb().tvBirthDate.setText("");
            } else {
                //替换字符串
                String bt1 = mBirthday.replace(" ", ",");
                //分割字符串
                String[] bTime1 = bt1.split(",");
                getVb().tvBirthDate.setText("" + bTime1[0]);
            }


            // getJcList must not return null, because size() is called on it straight away.
            jcListBeanList = mResultBean.getJcList();
            List<String> dataList = new ArrayList<>();
            int showCount = jcListBeanList.size();
            // With no entries, the score shows 0 and the chart is made invisible (it still takes
            // its space), and initLogistics is never called.
            if (showCount == 0) {
                LogUtils.i("数据为0");
                ProgressUtil.setProgress(0, getVb().tvScore);
                getVb().chart2.setVisibility(View.INVISIBLE);
            } else {
                getVb().chart2.setVisibility(View.VISIBLE);
                // The last entry of the list supplies the score shown as the current one.
                ProgressUtil.setProgress(jcListBeanList.get(showCount - 1).getScore(), getVb().tvScore);
                // With four or fewer entries, every score is added in list order; with six
                // entries, the else branch takes indexes 2 to 5.
                if (showCount <= 4) {
                    for (int i = 0; i < jcListBeanList.size(); i++) {
                        CustomerDetailBean.ResultBean.JcListBean resultBean1 = jcListBeanList.get(i);
                        dataList.add("" + resultBean1.getScore());
                    }
                } else {
                    // With more than 4 entries, the last four are taken in list order (n-4 up to
                    // n-1), as 4 or fewer are.
                    CustomerDetailBean.ResultBean.JcListBean resultBean1 = jcListBeanList.get(showCount - 1);
                    CustomerDetailBean.ResultBean.JcListBean resultBean2 = jcListBeanList.get(showCount - 2);
                    CustomerDetailBean.ResultBean.JcListBean resultBean3 = jcListBeanList.get(showCount - 3);
                    CustomerDetailBean.ResultBean.JcListBean resultBean4 = jcListBeanList.get(showCount - 4);
                    dataList.add("" + resultBean4.getScore());
                    dataList.add("" + resultBean3.getScore());
                    dataList.add("" + resultBean2.getScore());
                    dataList.add("" + resultBean1.getScore());
                }
                initLogistics(dataList);
            }

            // A null list leaves the adapter with its empty list.
            List<CustomerDetailBean.ResultBean.LiaochengListBean> liaochengListBeanList = mResultBean.getLiaochengList();
            if (liaochengListBeanList != null) {
                treatList.addAll(liaochengListBeanList);
                onTreatMentListAdapter.setNewData(treatList);
            }
        }
    }


    /**
     * Styling runs before the data is set; the count is the number of scores, between 1 and 4.
     */
    private void initLogistics(List<String> resultBeanList) {
        initStyle();
        setChartData(resultBeanList.size(), resultBeanList);
    }

    /**
     * Dragging, scaling and double-tap zoom are off. Touch stays on, so points can still be
     * highlighted, and points are animated along x over 1500 ms.
     */
    private void initStyle() {
        //图表
        getVb().chart2.getDescription().setEnabled(false);
        getVb().chart2.setTouchEnabled(true);
        getVb().chart2.setDragDecelerationFrictionCoef(0.9f);
        getVb().chart2.setDragEnabled(false);//关闭拖动
        getVb().chart2.setScaleEnabled(false);
        getVb().chart2.setDrawGridBackground(false);
        getVb().chart2.setHighlightPerDragEnabled(true);
        getVb().chart2.setPinchZoom(true);
        getVb().chart2.setDoubleTapToZoomEnabled(false);//关掉双击缩放
        getVb().chart2.setBackgroundColor(Color.WHITE);
        getVb().chart2.animateX(1500);

        Legend l = getVb().chart2.getLegend();
        l.setEnabled(false);
        List<String> list = new ArrayList();
        // Labels come from the same entries as the plotted scores: all of them with 4 or fewer,
        // the last four in list order with more.
        if (jcListBeanList.size() <= 4) {
            for (int i = 0; i < jcListBeanList.size(); i++) {
                CustomerDetailBean.ResultBean.JcListBean resultBean1 = jcListBeanList.get(i);
                list.add("" + resultBean1.getCreationTime());
            }
        } else {
            for (int i = jcListBeanList.size() - 4; i < jcListBeanList.size(); i++) {
                CustomerDetailBean.ResultBean.JcListBean resultBean1 = jcListBeanList.get(i);
                list.add("" + resultBean1.getCreationTime());
            }
        }
        XAxis xAxis = getVb().chart2.getXAxis();
        getVb().chart2.setExtraBottomOffset(20);//下偏移
        xAxis.setTextSize(19f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels at whole x values. These match the Entry x indexes from
        // setChartData, which IndexAxisValueFormatter maps to positions in the label list.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));


        YAxis leftAxis = getVb().chart2.getAxisLeft();
        getVb().chart2.setExtraLeftOffset(56);//左偏移
        getVb().chart2.setExtraRightOffset(90);//右偏移
        leftAxis.setTextSize(19f);
        leftAxis.setTextColor(Color.BLACK);
        // The y axis always starts at 0, whatever the lowest score.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = getVb().chart2.getAxisRight();
        // Only the left axis is drawn, and the data set is bound to it in setChartData.
        rightAxis.setEnabled(false);
    }


    /**
     * Each score string is parsed with Float.valueOf and placed at x = its index, so ["80","85"]
     * becomes the points (0,80) and (1,85).
     */
    private void setChartData(int count, List<String> resultBeanList) {

        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String getYing = resultBeanList.get(i);
            float val = Float.valueOf(getYing);
            values1.add(new Entry(i, val));
        }
        // 创建一个数据集,并给它一个类型
        LineDataSet set1;
        // 判断图表中原来是否有数据
        if (getVb().chart2.getData() != null && getVb().chart2.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) getVb().chart2.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            getVb().chart2.getData().notifyDataChanged();
            getVb().chart2.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mContext.getResources().getColor(R.color.appThemeColor));
            set1.setCircleColor(mContext.getResources().getColor(R.color.redColor));
            set1.setLineWidth(4f);//折点线宽
            set1.setCircleRadius(5f);//设置拐点大小
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);//是否显示拐点实体数量,true 显示

            // 创建一个数据集的数据对象
            LineData data = new LineData(set1);

            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(11f);

            // 设置数据
            getVb().chart2.setData(data);
        }
    }


}

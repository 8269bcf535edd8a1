/*
 * Shows one check report as a summary screen: an overall score ring with its date, a radar chart
 * comparing each item's score with its standard score, a grid of up to six item slots, and two
 * switchable lists of items below and at or above standard. initData reads the report from the
 * arguments. It then runs initRecyclerView, getDataList, setData and setOnClick in that order,
 * because each later step fills or wires the lists and adapters the first one creates. setData
 * copies and sorts the report items into itemsBeans, splits them between unNormalList and
 * normalList, draws the chart and picks a slot layout by item count. The click handlers set up
 * last index into itemsBeans and overwrite normalList, so they rely on setData having filled both.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.port.NormalListAdapter;
import com.lanbedex.createwitcheck.adapter.check.port.UnNormalListAdapter;
import com.lanbedex.createwitcheck.adapter.customers.ShoppingTypeAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCheckSumPortBinding;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.utils.CheckTypeComparator;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.ProgressUtil;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测报告摘要页
 */
public class CheckSumPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCheckSumPortBinding> {

    /**
     * Adapter for the horizontal tab strip, backed by dataList, which holds the two labels from
     * type. Its selected position decides which of the two item lists is visible.
     */
    private ShoppingTypeAdapter shoppingTypeAdapter;
    /**
     * Adapter for items scoring strictly below their standard score, backed by unNormalList.
     */
    private UnNormalListAdapter unNormalListAdapter;
    /**
     * Adapter for items at or above their standard score, backed by normalList. The point-icon
     * clicks in setOnClick also replace its contents with a single item.
     */
    private NormalListAdapter normalListAdapter;
    /**
     * Labels for the tab strip, filled from type by getDataList.
     */
    private List<String> dataList;
    /**
     * Colour palette. setData passes its first entry for both ends of the progress ring's colour
     * array.
     */
    private int[] colors = new int[]{Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"),
            Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};
    /**
     * Report being shown, read from the arguments in initData. Because the field is static, it
     * holds one value shared by every instance of this class: the one read most recently.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    /**
     * Item lists behind the two result adapters. They are created empty in initRecyclerView and
     * filled in setData, and their contents are what the adapters display.
     */
    private List<CheckReportDetailBean.ResultBean.ItemsBean> unNormalList, normalList;

    /**
     * Creates the fragment. initData later reads the report from getArguments() under the key
     * "resultDataBean", so the fragment needs an arguments bundle holding that entry before
     * initData runs.
     */
    public static CheckSumPortFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        CheckSumPortFragment checkSumFragment = new CheckSumPortFragment();
        return checkSumFragment;
    }

    /**
     * Entry point called by the base class. It loads the report, builds typeShow, then sets up the
     * lists, tabs, report content and click handlers in a fixed order. typeShow has to exist
     * before setData, which reads it for every non-padding item.
     */
    @Override
    public void initData() {
        // getSerializable returns null when the key is absent; setData then skips all content and
        // the layout keeps its defaults.
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        // Maps the first two characters of an item's project name to a type code from 0 to 5.
        // setData stores that code on each copied item before sorting with CheckTypeComparator.
        typeShow = new HashMap<>();
        typeShow.put("皮脂", 0);
        typeShow.put("皮屑", 1);
        typeShow.put("敏感", 2);
        typeShow.put("发量", 3);
        typeShow.put("发径", 4);
        typeShow.put("毛孔", 5);
        // Must run first: it creates dataList, unNormalList, normalList and the three adapters
        // that the following calls fill and attach listeners to.
        initRecyclerView();
        getDataList();
        setData();
        setOnClick();
    }

    /**
     * Creates the three backing lists and attaches each RecyclerView to a layout manager and an
     * adapter. The tab strip scrolls horizontally; the two result lists use
     * CustomLinearLayoutManager with scrolling turned on.
     */
    private void initRecyclerView() {
        dataList = new ArrayList<>();
        unNormalList = new ArrayList<>();
        normalList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getVb().rvDailyList.setLayoutManager(linearLayoutManager);
        // The tab adapter receives the same dataList instance that getDataList fills afterwards.
        shoppingTypeAdapter = new ShoppingTypeAdapter(dataList);
        getVb().rvDailyList.setAdapter(shoppingTypeAdapter);

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvUnNormalList.setLayoutManager(layoutManager1);

        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(mContext);
        layoutManager2.setScrollEnabled(true);
        getVb().rvNormalList.setLayoutManager(layoutManager2);

        // Each adapter is given the list object that setData later fills and that setOnClick
        // mutates. Later code keeps working on these same list objects and passes them back
        // through setNewData.
        unNormalListAdapter = new UnNormalListAdapter(unNormalList);
        getVb().rvUnNormalList.setAdapter(unNormalListAdapter);
        normalListAdapter = new NormalListAdapter(normalList);
        getVb().rvNormalList.setAdapter(normalListAdapter);
    }

    /**
     * Sorted copies of the report items. setData builds this list, and every point-icon click
     * handler indexes into it by slot.
     */
    private List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeans;
    /**
     * Table from project prefix to type code, filled in initData before setData reads it.
     */
    private Map<String, Integer> typeShow;

    /**
     * Tab labels. In the tab click handler, position 0 selects the below-standard list and any
     * other position selects the normal list.
     */
    private String[] type = {"异常", "正常"};
    private boolean isPoint1 = true, isPoint2 = true, isPoint3 = true, isPoint4 = true, isPoint5 = true, isPoint6 = true;
    private boolean isPoint7 = true, isPoint8 = true, isPoint9 = true, isPoint10 = true;

    /**
     * Appends the two labels from type to dataList in order and hands that list to the tab
     * adapter. On the single call made from initData, dataList ends with exactly two entries.
     */
    private void getDataList() {
        for (int i = 0; i < type.length; i++) {
            dataList.add(type[i]);
        }
        // setNewData receives the very list the adapter was built with, now holding the labels.
        shoppingTypeAdapter.setNewData(dataList);
    }

    /**
     * Fills the whole summary from resultBean; with a null report nothing is set. The item list is
     * padded, copied, sorted and split before a slot layout is chosen from itemsBeans.size().
     */
    private void setData() {
        if (null != resultBean) {
            // The info block is used without a null check, so a report whose info is null throws
            // here before any item is shown.
            CheckReportDetailBean.ResultBean.InfoBean infoBean = resultBean.getInfo();
            int score = infoBean.getScore();
            getVb().checkProgress.setColorArray(new int[]{colors[0], colors[0]});
            // The overall score drives both the progress ring and the percentage text through
            // ProgressUtil. The date text is getCreationTime() converted to a string by
            // concatenation.
            getVb().checkProgress.setProgress(score, true, 0);
            ProgressUtil.setProgress(score, getVb().tvShowPercent);
            getVb().tvReportDate.setText("" + infoBean.getCreationTime());

            // A null item list leaves the score ring and date set but leaves the chart, slots and
            // lists empty.
            List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeanLists = resultBean.getItems();
            if (null != itemsBeanLists) {
                // A report with exactly two items is padded with a third item: type code 10, score
                // 0, standard score 55, project "临时检测". For example, two real items become three,
                // so the three-slot layout is used and the radar chart gets three points. The
                // padding item scores 0 < 55, but the type-10 check keeps it out of unNormalList,
                // and the three-slot branch blanks its slot. It is appended to the report's own
                // item list.
                if (itemsBeanLists.size() == 2) {
                    CheckReportDetailBean.ResultBean.ItemsBean itemBean = new CheckReportDetailBean.ResultBean.ItemsBean();
                    itemBean.setScore(0);
                    itemBean.setStandardScore(55);
                    itemBean.setmType(10);
                    itemBean.setProject("临时检测");
                    itemsBeanLists.add(itemBean);
                }
                // Builds fresh ItemsBean copies rather than sorting the report's list in place.
                // Each copy carries score, standard score, project, result image and result text,
                // plus a type code.
                itemsBeans = new ArrayList<>();
                for (int i = 0; i < itemsBeanLists.size(); i++) {
                    CheckReportDetailBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                    CheckReportDetailBean.ResultBean.ItemsBean itemsBean1 = new CheckReportDetailBean.ResultBean.ItemsBean();
                    // Logging only. For the padding item's project the two-character prefix has no
                    // entry, so get returns null and String.valueOf prints "null" without failing.
                    LogUtils.i("得到的顺序===" + String.valueOf(typeShow.get(itemsBean.getProject().substring(0, 2))));
                    itemsBean1.setScore(itemsBean.getScore());
                    itemsBean1.setStandardScore(itemsBean.getStandardScore());
                    itemsBean1.setProject(itemsBean.getProject());
                    itemsBean1.setResultImage(itemsBean.getResultImage());
                    itemsBean1.setResultText(itemsBean.getResultText());
                    // The padding item keeps its own type code 10; every other item takes its code
                    // from typeShow by the first two characters of its project. A project shorter
                    // than two characters makes substring throw, and a prefix missing from
                    // typeShow makes get return null, whose unboxing into int throws.
                    if ("临时检测".equals(itemsBean.getProject())) {
                        itemsBean1.setmType(itemsBean.getmType());
                    } else {
                        int myType = typeShow.get(itemsBean.getProject().substring(0, 2));
                        itemsBean1.setmType(myType);
                    }
                    itemsBeans.add(itemsBean1);
                }
                // Slot assignment below uses positions after this sort, so both the on-screen
                // order and the index each point icon reads follow CheckTypeComparator's ordering.
                Collections.sort(itemsBeans, new CheckTypeComparator());

                // portraitList holds each sorted item's score and portraitList1 its standard
                // score, both as strings in the same order, so entry i of each belongs to sorted
                // item i.
                List<String> portraitList = new ArrayList<>(), portraitList1 = new ArrayList<>();
                for (int i = 0; i < itemsBeans.size(); i++) {
                    CheckReportDetailBean.ResultBean.ItemsBean items = itemsBeans.get(i);
                    portraitList.add(items.getScore() + "");
                    portraitList1.add(items.getStandardScore() + "");
                    int mScore1 = items.getScore();
                    int mStandardScore1 = items.getStandardScore();
                    // An item is below standard only when its score is strictly less than its
                    // standard score; equal counts as normal. For example, score 55 with standard
                    // 55 goes to normalList, while 54 with 55 goes to unNormalList. A type-10 item
                    // below standard is dropped from both lists.
                    if (mScore1 < mStandardScore1) {
                        if (items.getmType() != 10) {
                            unNormalList.add(items);
                        }
                    } else {
                        normalList.add(items);
                    }
                }
                // Both adapters get their lists after the loop, so each sees the complete split.
                unNormalListAdapter.setNewData(unNormalList);
                normalListAdapter.setNewData(normalList);

                // Both chart calls count the padding item, so a padded report draws a three-point
                // radar.
                initStyle(portraitList.size());
                initChartData(portraitList, portraitList1);

                // The slot layout depends on the item count. Six items fill slots 1, 7, 8, 6, 10
                // and 9 in sorted order; rows ll6 to ll10 are shown and ll2 to ll5 hidden.
                if (itemsBeans.size() == 6) {
                    getVb().ll2.setVisibility(View.GONE);
                    getVb().ll3.setVisibility(View.GONE);
                    getVb().ll4.setVisibility(View.GONE);
                    getVb().ll5.setVisibility(View.GONE);
                    getVb().ll6.setVisibility(View.VISIBLE);
                    getVb().ll7.setVisibility(View.VISIBLE);
                    getVb().ll8.setVisibility(View.VISIBLE);
                    getVb().ll9.setVisibility(View.VISIBLE);
                    getVb().ll10.setVisibility(View.VISIBLE);
                    // The six items are taken by sorted position, and each slot block below uses
                    // one of them.
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0),
                            items2 = itemsBeans.get(1),
                            items3 = itemsBeans.get(2),
                            items4 = itemsBeans.get(3),
                            items5 = itemsBeans.get(4),
                            items6 = itemsBeans.get(5);
                    // Every slot block follows one rule. Below standard, it hides the slot's point
                    // icon and colours its texts red; otherwise the icon shows and the texts use
                    // the dark colours. The llShowLow container gets a matching background but
                    // stays GONE in both branches.
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    if (mScore1 < mStandardScore1) {
                        getVb().ivPoint1.setVisibility(View.GONE);
                        getVb().llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint1.setVisibility(View.VISIBLE);
                        getVb().llShowLow1.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The second sorted item goes to slot 7, matching the fixed index 1 in
                    // ivPoint7's handler.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    if (mScore2 < mStandardScore2) {
                        getVb().ivPoint7.setVisibility(View.GONE);
                        getVb().llShowLow7.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow7.setVisibility(View.GONE);
                        getVb().tv7Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck7Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck7Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck7.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint7.setVisibility(View.VISIBLE);
                        getVb().llShowLow7.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow7.setVisibility(View.GONE);
                        getVb().tv7Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck7Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck7Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck7.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The third sorted item goes to slot 8, matching the fixed index 2 in
                    // ivPoint8's handler.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    if (mScore3 < mStandardScore3) {
                        getVb().ivPoint8.setVisibility(View.GONE);
                        getVb().llShowLow8.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow8.setVisibility(View.GONE);
                        getVb().tv8Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck8Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck8Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck8.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint8.setVisibility(View.VISIBLE);
                        getVb().llShowLow8.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow8.setVisibility(View.GONE);
                        getVb().tv8Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck8Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck8Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck8.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fourth sorted item goes to slot 6, matching the index 3 that ivPoint6's
                    // handler reads when there are six items.
                    int mScore4 = items4.getScore();
                    int mStandardScore4 = items4.getStandardScore();
                    if (mScore4 < mStandardScore4) {
                        getVb().ivPoint6.setVisibility(View.GONE);
                        getVb().llShowLow6.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow6.setVisibility(View.GONE);
                        getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck6.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint6.setVisibility(View.VISIBLE);
                        getVb().llShowLow6.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow6.setVisibility(View.GONE);
                        getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck6.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fifth item goes to slot 10; ivPoint10's handler reads index 4 to match.
                    int mScore5 = items5.getScore();
                    int mStandardScore5 = items5.getStandardScore();
                    if (mScore5 < mStandardScore5) {
                        getVb().ivPoint10.setVisibility(View.GONE);
                        getVb().llShowLow10.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow10.setVisibility(View.GONE);
                        getVb().tv10Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck10Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck10Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck10.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint10.setVisibility(View.VISIBLE);
                        getVb().llShowLow10.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow10.setVisibility(View.GONE);
                        getVb().tv10Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck10Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck10Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck10.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The sixth item goes to slot 9; ivPoint9's handler reads index 5 to match.
                    int mScore6 = items6.getScore();
                    int mStandardScore6 = items6.getStandardScore();
                    if (mScore6 < mStandardScore6) {
                        getVb().ivPoint9.setVisibility(View.GONE);
                        getVb().llShowLow9.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow9.setVisibility(View.GONE);
                        getVb().tv9Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck9Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck9Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck9.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint9.setVisibility(View.VISIBLE);
                        getVb().llShowLow9.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow9.setVisibility(View.GONE);
                        getVb().tv9Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck9Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck9Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck9.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // Label rules: a project starting with "毛孔" is shown under a fixed combined
                    // label, and any other project by its first two characters. The score is
                    // wrapped in parentheses. The result text is concatenated onto "", so a null
                    // text shows as the word null.
                    getVb().tvCheck1Show.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    getVb().tv1.setText("(" + items1.getScore() + ")");
                    getVb().tvCheck1Title.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    getVb().tvCheck1.setText("" + items1.getResultText());

                    getVb().tvCheck7Show.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    getVb().tv7Show.setText("(" + items2.getScore() + ")");
                    getVb().tvCheck7Title.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    getVb().tvCheck7.setText("" + items2.getResultText());

                    getVb().tvCheck8Show.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                    getVb().tv8Score.setText("(" + items3.getScore() + ")");
                    getVb().tvCheck8Title.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                    getVb().tvCheck8.setText("" + items3.getResultText());

                    getVb().tvCheck6Show.setText((items4.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                    getVb().tv6Score.setText("(" + items4.getScore() + ")");
                    getVb().tvCheck6Title.setText((items4.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                    getVb().tvCheck6.setText("" + items4.getResultText());

                    getVb().tvCheck10Show.setText((items5.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items5.getProject().substring(0, 2));
                    getVb().tv10Score.setText("(" + items5.getScore() + ")");
                    getVb().tvCheck10Title.setText((items5.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items5.getProject().substring(0, 2) + "：");
                    getVb().tvCheck10.setText("" + items5.getResultText());

                    getVb().tvCheck9Show.setText((items6.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items6.getProject().substring(0, 2));
                    getVb().tv9Score.setText("(" + items6.getScore() + ")");
                    getVb().tvCheck9Title.setText((items6.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items6.getProject().substring(0, 2) + "：");
                    getVb().tvCheck9.setText("" + items6.getResultText());
                } else if (itemsBeans.size() == 5) {
                    getVb().ll2.setVisibility(View.VISIBLE);
                    getVb().ll3.setVisibility(View.VISIBLE);
                    getVb().ll4.setVisibility(View.VISIBLE);
                    getVb().ll5.setVisibility(View.VISIBLE);
                    getVb().ll6.setVisibility(View.INVISIBLE);
                    getVb().ll7.setVisibility(View.GONE);
                    getVb().ll8.setVisibility(View.GONE);
                    getVb().ll9.setVisibility(View.GONE);
                    getVb().ll10.setVisibility(View.GONE);
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0),
                            items2 = itemsBeans.get(1),
                            items3 = itemsBeans.get(2),
                            items4 = itemsBeans.get(3),
                            items5 = itemsBeans.get(4);
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    if (mScore1 < mStandardScore1) {
                        getVb().ivPoint1.setVisibility(View.GONE);
                        getVb().llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint1.setVisibility(View.VISIBLE);
                        getVb().llShowLow1.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // Slot 2 holds the second item; ivPoint2's handler always reads index 1.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    if (mScore2 < mStandardScore2) {
                        getVb().ivPoint2.setVisibility(View.GONE);
                        getVb().llShowLow2.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow2.setVisibility(View.GONE);
                        getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck2.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint2.setVisibility(View.VISIBLE);
                        getVb().llShowLow2.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow2.setVisibility(View.GONE);
                        getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck2.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // In this layout slot 3 holds index 2, which is why ivPoint3's handler checks
                    // for size 5.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    if (mScore3 < mStandardScore3) {
                        getVb().ivPoint3.setVisibility(View.GONE);
                        getVb().llShowLow3.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow3.setVisibility(View.GONE);
                        getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck3.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint3.setVisibility(View.VISIBLE);
                        getVb().llShowLow3.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow3.setVisibility(View.GONE);
                        getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck3.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // Slot 4 holds index 3 here; ivPoint4's handler reads index 3 when there are
                    // five items.
                    int mScore4 = items4.getScore();
                    int mStandardScore4 = items4.getStandardScore();
                    if (mScore4 < mStandardScore4) {
                        getVb().ivPoint4.setVisibility(View.GONE);
                        getVb().llShowLow4.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow4.setVisibility(View.GONE);
                        getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck4.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint4.setVisibility(View.VISIBLE);
                        getVb().llShowLow4.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow4.setVisibility(View.GONE);
                        getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck4.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // Slot 5 holds index 4 here but index 3 in the four-item layout, which is the
                    // split ivPoint5's handler makes.
                    int mScore5 = items5.getScore();
                    int mStandardScore5 = items5.getStandardScore();
                    if (mScore5 < mStandardScore5) {
                        getVb().ivPoint5.setVisibility(View.GONE);
                        getVb().llShowLow5.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow5.setVisibility(View.GONE);
                        getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck5.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint5.setVisibility(View.VISIBLE);
                        getVb().llShowLow5.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow5.setVisibility(View.GONE);
                        getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck5.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // Texts for the five slots use the same label rules as the six-item layout.
                    getVb().tvCheck1Show.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    getVb().tv1.setText("(" + items1.getScore() + ")");
                    getVb().tvCheck1Title.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    getVb().tvCheck1.setText("" + items1.getResultText());

                    getVb().tvCheck2Show.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    getVb().tv2Show.setText("(" + items2.getScore() + ")");
                    getVb().tvCheck2Title.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    getVb().tvCheck2.setText("" + items2.getResultText());

                    getVb().tvCheck3Show.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                    getVb().tv3Score.setText("(" + items3.getScore() + ")");
                    getVb().tvCheck3Title.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                    getVb().tvCheck3.setText("" + items3.getResultText());

                    getVb().tvCheck4Show.setText((items4.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                    getVb().tv4Score.setText("(" + items4.getScore() + ")");
                    getVb().tvCheck4Title.setText((items4.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                    getVb().tvCheck4.setText("" + items4.getResultText());

                    getVb().tvCheck5Show.setText((items5.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items5.getProject().substring(0, 2));
                    getVb().tv5Score.setText("(" + items5.getScore() + ")");
                    getVb().tvCheck5Title.setText((items5.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items5.getProject().substring(0, 2) + "：");
                    getVb().tvCheck5.setText("" + items5.getResultText());
                } else if (itemsBeans.size() == 4) {
                    getVb().ll2.setVisibility(View.VISIBLE);
                    getVb().ll3.setVisibility(View.INVISIBLE);
                    getVb().ll4.setVisibility(View.INVISIBLE);
                    getVb().ll5.setVisibility(View.VISIBLE);
                    getVb().ll6.setVisibility(View.VISIBLE);
                    getVb().ll7.setVisibility(View.GONE);
                    getVb().ll8.setVisibility(View.GONE);
                    getVb().ll9.setVisibility(View.GONE);
                    getVb().ll10.setVisibility(View.GONE);
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0),
                            items2 = itemsBeans.get(1),
                            items3 = itemsBeans.get(2),
                            items4 = itemsBeans.get(3);
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    if (mScore1 < mStandardScore1) {
                        getVb().ivPoint1.setVisibility(View.GONE);
                        getVb().llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint1.setVisibility(View.VISIBLE);
                        getVb().llShowLow1.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    if (mScore2 < mStandardScore2) {
                        getVb().ivPoint2.setVisibility(View.GONE);
                        getVb().llShowLow2.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow2.setVisibility(View.GONE);
                        getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck2.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint2.setVisibility(View.VISIBLE);
                        getVb().llShowLow2.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow2.setVisibility(View.GONE);
                        getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck2.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The third item goes to slot 6, matching the index 2 that ivPoint6's handler
                    // reads when the size is not six.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    if (mScore3 < mStandardScore3) {
                        getVb().ivPoint6.setVisibility(View.GONE);
                        getVb().llShowLow6.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow6.setVisibility(View.GONE);
                        getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck6.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint6.setVisibility(View.VISIBLE);
                        getVb().llShowLow6.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow6.setVisibility(View.GONE);
                        getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck6.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fourth item goes to slot 5, matching the index 3 in ivPoint5's handler
                    // when the size is not five.
                    int mScore4 = items4.getScore();
                    int mStandardScore4 = items4.getStandardScore();
                    if (mScore4 < mStandardScore4) {
                        getVb().ivPoint5.setVisibility(View.GONE);
                        getVb().llShowLow5.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow5.setVisibility(View.GONE);
                        getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck5.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint5.setVisibility(View.VISIBLE);
                        getVb().llShowLow5.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow5.setVisibility(View.GONE);
                        getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck5.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    getVb().tvCheck1Show.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    getVb().tv1.setText("(" + items1.getScore() + ")");
                    getVb().tvCheck1Title.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    getVb().tvCheck1.setText("" + items1.getResultText());

                    getVb().tvCheck2Show.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    getVb().tv2Show.setText("(" + items2.getScore() + ")");
                    getVb().tvCheck2Title.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    getVb().tvCheck2.setText("" + items2.getResultText());

                    getVb().tvCheck6Show.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                    getVb().tv6Score.setText("(" + items3.getScore() + ")");
                    getVb().tvCheck6Title.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                    getVb().tvCheck6.setText("" + items3.getResultText());

                    getVb().tvCheck5Show.setText((items4.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                    getVb().tv5Score.setText("(" + items4.getScore() + ")");
                    getVb().tvCheck5Title.setText((items4.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                    getVb().tvCheck5.setText("" + items4.getResultText());
                } else if (itemsBeans.size() == 3) {
                    getVb().ll2.setVisibility(View.GONE);
                    getVb().ll3.setVisibility(View.VISIBLE);
                    getVb().ll4.setVisibility(View.VISIBLE);
                    getVb().ll5.setVisibility(View.GONE);
                    getVb().ll6.setVisibility(View.GONE);
                    getVb().ll7.setVisibility(View.GONE);
                    getVb().ll8.setVisibility(View.GONE);
                    getVb().ll9.setVisibility(View.GONE);
                    getVb().ll10.setVisibility(View.GONE);
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0),
                            items2 = itemsBeans.get(1),
                            items3 = itemsBeans.get(2);
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    if (mScore1 < mStandardScore1) {
                        getVb().ivPoint1.setVisibility(View.GONE);
                        getVb().llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint1.setVisibility(View.VISIBLE);
                        getVb().llShowLow1.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow1.setVisibility(View.GONE);
                        getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The second item goes to slot 3; ivPoint3's handler reads index 1 when the
                    // size is not five.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    if (mScore2 < mStandardScore2) {
                        getVb().ivPoint3.setVisibility(View.GONE);
                        getVb().llShowLow3.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow3.setVisibility(View.GONE);
                        getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck3.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint3.setVisibility(View.VISIBLE);
                        getVb().llShowLow3.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow3.setVisibility(View.GONE);
                        getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck3.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The third item goes to slot 4; ivPoint4's handler reads index 2 when the
                    // size is not five. For the padding item, score 0 is below 55, so this hides
                    // its point icon.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    if (mScore3 < mStandardScore3) {
                        getVb().ivPoint4.setVisibility(View.GONE);
                        getVb().llShowLow4.setBackgroundResource(R.color.redTxtLightColor);
                        getVb().llShowLow4.setVisibility(View.GONE);
                        getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        getVb().tvCheck4.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        getVb().ivPoint4.setVisibility(View.VISIBLE);
                        getVb().llShowLow4.setBackgroundResource(R.color.appBaColor);
                        getVb().llShowLow4.setVisibility(View.GONE);
                        getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        getVb().tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                        getVb().tvCheck4.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    getVb().tvCheck1Show.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    getVb().tv1.setText("(" + items1.getScore() + ")");
                    getVb().tvCheck1Title.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    getVb().tvCheck1.setText("" + items1.getResultText());

                    getVb().tvCheck3Show.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    getVb().tv3Score.setText("(" + items2.getScore() + ")");
                    getVb().tvCheck3Title.setText((items2.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    getVb().tvCheck3.setText("" + items2.getResultText());

                    // A type-10 item in slot 4 gets empty texts and a hidden result text instead
                    // of labels. ll10 was already set GONE at the start of this branch.
                    if (items3.getmType() == 10) {
                        getVb().tvCheck4Show.setText("");
                        getVb().tv4Score.setText("");
                        getVb().tvCheck4Title.setText("");
                        getVb().tvCheck4.setText("");
                        getVb().tvCheck4.setVisibility(View.GONE);
                        getVb().ll10.setVisibility(View.GONE);
                    } else {
                        getVb().tvCheck4Show.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                        getVb().tv4Score.setText("(" + items3.getScore() + ")");
                        getVb().tvCheck4Title.setText((items3.getProject().startsWith("毛孔")) ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                        getVb().tvCheck4.setText("" + items3.getResultText());
                    }

                } else {
                    // Any other count (one item, none, or more than six) switches to the
                    // single-result view. All slot rows, the chart, the description, both lists
                    // and the tab strip are hidden, and only the first sorted item is described.
                    // With an empty itemsBeans, get(0) throws.
                    getVb().ll1.setVisibility(View.GONE);
                    getVb().ll2.setVisibility(View.GONE);
                    getVb().ll3.setVisibility(View.GONE);
                    getVb().ll4.setVisibility(View.GONE);
                    getVb().ll5.setVisibility(View.GONE);
                    getVb().ll6.setVisibility(View.GONE);
                    getVb().ll7.setVisibility(View.GONE);
                    getVb().ll8.setVisibility(View.GONE);
                    getVb().ll9.setVisibility(View.GONE);
                    getVb().ll10.setVisibility(View.GONE);
                    // INVISIBLE hides the chart and the description but keeps their space in the
                    // layout.
                    getVb().chart1.setVisibility(View.INVISIBLE);
                    getVb().llDesc.setVisibility(View.INVISIBLE);
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0);
                    // The title uses the full project name, unlike the two-character labels
                    // elsewhere, except for projects starting with "毛孔", which get the fixed
                    // combined label.
                    getVb().tvShowTitle.setText((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群概况" : items1.getProject() + "概况");
                    getVb().rvNormalList.setVisibility(View.GONE);
                    getVb().rvUnNormalList.setVisibility(View.GONE);
                    getVb().rvDailyList.setVisibility(View.GONE);
                    getVb().viewLine.setVisibility(View.GONE);
                    getVb().tvSingleResult.setVisibility(View.VISIBLE);
                    // The text is a label, an ASCII colon and the result text, and the black span
                    // covers its first three characters. For example, a two-character prefix gives
                    // three characters including the colon, so the span covers exactly the label
                    // and colon. For the combined label, it covers only that label's first three
                    // characters.
                    String s = ((items1.getProject().startsWith("毛孔")) ? "毛孔&菌群:" : items1.getProject().substring(0, 2) + ":") + items1.getResultText();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                    ssb.setSpan(new ForegroundColorSpan(0xff000000), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    getVb().tvSingleResult.setText(ssb);
                }
            }
        }
    }

    /**
     * 雷达图表的样式
     */
    private void initStyle(int count) {
        // Styles the radar chart: white background, light grey web lines of equal width, no
        // description, legend or x-axis, rotation turned off, and a 1400 ms animation on both
        // axes.
        getVb().chart1.setBackgroundColor(Color.WHITE);
        getVb().chart1.getDescription().setEnabled(false);
        getVb().chart1.setWebLineWidth(1.2f);
        getVb().chart1.setWebColor(Color.LTGRAY);
        getVb().chart1.setWebLineWidthInner(1.2f);
        getVb().chart1.setWebColorInner(Color.LTGRAY);
        getVb().chart1.setWebAlpha(100);
        getVb().chart1.setRotationEnabled(false);
        getVb().chart1.animateXY(1400, 1400);

        XAxis xAxis = getVb().chart1.getXAxis();
        xAxis.setEnabled(false);

        YAxis yAxis = getVb().chart1.getYAxis();
        // One y label per item is requested, though labels are not drawn. The axis is fixed from 0
        // to 80 rather than following the data.
        yAxis.setLabelCount(count, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(false);
        Legend l = getVb().chart1.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds two radar data sets from the string lists setData passes: scores as creditList and
     * standard scores as moneyList. Each string is parsed back with Float.valueOf; a non-numeric
     * entry would throw NumberFormatException, but setData builds both lists from ints.
     */
    private void initChartData(List<String> creditList, List<String> moneyList) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < moneyList.size(); i++) {
            // Standard scores fill entries1, which becomes set1 below.
            float val1 = Float.valueOf(moneyList.get(i));
            entries1.add(new RadarEntry(val1));
        }

        for (int i = 0; i < creditList.size(); i++) {
            // Measured scores fill entries2, which becomes set2 below.
            float val2 = Float.valueOf(creditList.get(i));
            entries2.add(new RadarEntry(val2));
        }
        // set1 is the standard-score outline in green and set2 the measured-score outline in blue.
        // Fill colour and fill alpha are both zero-alpha, so only outlines are visible although
        // filling is on.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        set1.setColor(Color.rgb(43, 199, 49));
        set1.setFillColor(Color.argb(0, 255, 255, 255));
        set1.setDrawFilled(true);
        set1.setFillAlpha(0);
        set1.setLineWidth(1.4f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);
        LogUtils.i("此时数据源的大小===" + entries2.size());
        RadarDataSet set2 = new RadarDataSet(entries2, "");
        set2.setColor(Color.rgb(2, 114, 202));
        set2.setFillColor(Color.argb(0, 255, 255, 255));
        set2.setDrawFilled(true);
        set2.setFillAlpha(0);
        set2.setLineWidth(1.4f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        // Both sets go into one RadarData. Point values are turned off, so the text size and
        // colour settings only matter if drawing values is switched back on.
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        data.setValueTextColor(getResources().getColor(R.color.appThemeColor));
        // invalidate redraws the chart with the new data.
        getVb().chart1.setData(data);
        getVb().chart1.invalidate();
    }

    /**
     * Wires the tab strip and the ten point icons. Must run after setData, since the icon handlers
     * index itemsBeans and overwrite normalList.
     */
    public void setOnClick() {
        // On a tap the adapter is told the new position and fully refreshed. Position 0 shows the
        // below-standard list; any other position shows the normal list.
        shoppingTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            shoppingTypeAdapter.setCurrentItem(position);
            shoppingTypeAdapter.notifyDataSetChanged();
            if (position == 0) {
                getVb().rvNormalList.setVisibility(View.GONE);
                getVb().rvUnNormalList.setVisibility(View.VISIBLE);
            } else {
                getVb().rvNormalList.setVisibility(View.VISIBLE);
                getVb().rvUnNormalList.setVisibility(View.GONE);
            }
        });
        // Starts on tab 1, so the normal list is visible and the below-standard list hidden until
        // the user switches.
        shoppingTypeAdapter.setCurrentItem(1);
        shoppingTypeAdapter.notifyDataSetChanged();
        // Visibility is set directly here because the listener above runs only on taps.
        getVb().rvNormalList.setVisibility(View.VISIBLE);
        getVb().rvUnNormalList.setVisibility(View.GONE);

        // Each point icon narrows the normal list to the one item in its slot: normalList is
        // emptied and refilled with that item. The full normal list is not rebuilt afterwards.
        // Icons are visible only on at-or-above-standard slots. The tab selection is not changed,
        // so while tab 0 is active the narrowed list stays hidden.
        getVb().ivPoint1.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            normalList.add(itemsBeans.get(0));
            normalListAdapter.setNewData(normalList);
        });
        // Slot 2 holds index 1 in both the five-item and four-item layouts.
        getVb().ivPoint2.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            normalList.add(itemsBeans.get(1));
            normalListAdapter.setNewData(normalList);
        });
        // Slot 3 holds index 2 with five items and index 1 with three.
        getVb().ivPoint3.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            if (itemsBeans.size() == 5) {
                normalList.add(itemsBeans.get(2));
                normalListAdapter.setNewData(normalList);
            } else {
                normalList.add(itemsBeans.get(1));
                normalListAdapter.setNewData(normalList);
            }
        });
        // Slot 4 holds index 3 with five items and index 2 with three.
        getVb().ivPoint4.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            if (itemsBeans.size() == 5) {
                normalList.add(itemsBeans.get(3));
                normalListAdapter.setNewData(normalList);
            } else {
                normalList.add(itemsBeans.get(2));
                normalListAdapter.setNewData(normalList);
            }
        });
        // Slot 5 holds index 4 with five items and index 3 with four.
        getVb().ivPoint5.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            if (itemsBeans.size() == 5) {
                normalList.add(itemsBeans.get(4));
                normalListAdapter.setNewData(normalList);
            } else {
                normalList.add(itemsBeans.get(3));
                normalListAdapter.setNewData(normalList);
            }
        });
        // Slot 6 holds index 3 with six items and index 2 with four.
        getVb().ivPoint6.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            if (itemsBeans.size() == 6) {
                normalList.add(itemsBeans.get(3));
                normalListAdapter.setNewData(normalList);
            } else {
                normalList.add(itemsBeans.get(2));
                normalListAdapter.setNewData(normalList);
            }
        });
        // Slots 7 to 10 exist only in the six-item layout, where they hold indexes 1, 2, 5 and 4
        // respectively.
        getVb().ivPoint7.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            normalList.add(itemsBeans.get(1));
            normalListAdapter.setNewData(normalList);
        });
        getVb().ivPoint8.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            normalList.add(itemsBeans.get(2));
            normalListAdapter.setNewData(normalList);
        });
        // Index 5 exists only when itemsBeans has six entries, which matches the only layout where
        // slot 9 is shown.
        getVb().ivPoint9.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            normalList.add(itemsBeans.get(5));
            normalListAdapter.setNewData(normalList);
        });
        getVb().ivPoint10.setOnClickListener(v -> {
            if (normalList.size() != 0)
                normalList.clear();
            normalList.add(itemsBeans.get(4));
            normalListAdapter.setNewData(normalList);
        });
    }
}

/*
 * Shows a check report summary: an overall score in a progress view with its date, a radar chart
 * comparing each check item's score against its standard score, and a list of per-item text rows
 * whose layout depends on how many items there are. initData reads the report from the fragment
 * arguments into a static field and builds a map from two-character project prefixes to type
 * numbers. It then calls setData, then setOnClick. setData copies and sorts the items, feeds their
 * scores to initStyle and then initChartData, and picks one of five layouts by item count (six,
 * five, four, three, or any other), colouring items below their standard red. setOnClick lets each
 * ivPoint icon toggle its llShowLow panel, keeping the shown state in the isPoint flags.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCheckSumBinding;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.utils.CheckTypeComparator;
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
 * Every view is reached through getVb() cast to FragmentCheckSumBinding, and colour resources come
 * from mContext, so the binding and context must both be ready before initData runs.
 */
public class CheckSumFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCheckSumBinding> {
    //保存临时数据的
    private static CheckReportDetailBean.ResultBean resultBean;
    /**
     * Four ARGB colours parsed once per instance; setData hands the progress view the pair
     * {colors[0], colors[0]}, so its gradient starts and ends on the same blue.
     */
    private int[] colors = {Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"), Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};
    /**
     * Built fresh in initData before setData runs; setData unboxes its values to int, so each
     * non-placeholder project name must have a matching two-character key here.
     */
    private Map<String, Integer> typeShow;

    /**
     * Static factory that creates the fragment through the no-argument constructor and returns it.
     */
    public static CheckSumFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        CheckSumFragment checkSumFragment = new CheckSumFragment();
        return checkSumFragment;
    }

    /**
     * Runs the whole setup in a fixed order: read the report, build the prefix map, fill the
     * views, then register click listeners. setData needs typeShow already filled. Running
     * setOnClick after setData means the first tap on a normal row acts on the panel state setData
     * left behind.
     */
    @Override
    public void initData() {
        // getArguments() must be non-null and hold a ResultBean under "resultDataBean". A null
        // Bundle throws NullPointerException and a different type throws ClassCastException; a
        // missing key gives null, which setData treats as nothing to show. The field is static, so
        // every instance of this class shares it and each initData call replaces the previous
        // report.
        resultBean =(CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        // The keys are exactly the two-character prefixes that setData cuts from project names
        // with substring(0, 2), so a key must match the start of the project string character for
        // character.
        typeShow = new HashMap<>();
        // The values 0 to 5 become each copied item's mType, which CheckTypeComparator receives
        // when setData sorts. The placeholder item gets 10, outside this range, so mType 10 always
        // means the placeholder.
        typeShow.put("皮脂", 0);
        typeShow.put("皮屑", 1);
        typeShow.put("敏感", 2);
        typeShow.put("发量", 3);
        typeShow.put("发径", 4);
        typeShow.put("毛孔", 5);
        // Must come after the map is built, because setData looks up each project prefix in
        // typeShow while copying items.
        setData();
        // Registered after setData, so each normal row's llShowLow is already INVISIBLE while its
        // isPoint flag is still true; the first tap then shows the panel.
        setOnClick();
    }

    /**
     * Fills the summary from resultBean in stages: the overall score and date first, then items
     * padded to at least three, then copies tagged with a type and sorted. Score lists built from
     * the sorted copies feed the radar chart, and the view layout is chosen by the final item
     * count. Each visible row is red when its score is strictly below its standard score. The
     * sorted order decides both chart spoke positions and which numbered view slot each item lands
     * in.
     */
    private void setData() {
        // With no report, nothing is written, and every view keeps the state given by the layout
        // file.
        if (resultBean != null) {
            // getInfo() must be non-null whenever resultBean is, because the next line calls
            // getScore() on it with no check.
            CheckReportDetailBean.ResultBean.InfoBean infoBean = resultBean.getInfo();
            // The same integer drives the progress view and the percentage text below.
            int score = infoBean.getScore();
            ((FragmentCheckSumBinding) getVb()).checkProgress.setColorArray(new int[]{colors[0], colors[0]});//colors:一个颜色数组，白色到对应的简单颜色，例如A到B的渐变，则需要数组里有两个颜色值对角原则，添加颜色值
            ((FragmentCheckSumBinding) getVb()).checkProgress.setProgress(score, true, 0);
            // Hands the score and the tvShowPercent TextView to ProgressUtil, which keeps the
            // percentage text in step with the progress view set just above.
            ProgressUtil.setProgress(score, ((FragmentCheckSumBinding) getVb()).tvShowPercent);
            ((FragmentCheckSumBinding) getVb()).tvReportDate.setText(infoBean.getCreationTime() + "");
            // A null item list skips the chart and all rows, leaving only the score and date
            // filled in.
            List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeanLists = resultBean.getItems();
            // Only a non-null list reaches the padding, copying and layout steps below.
            if (itemsBeanLists != null) {
                // A two-item report is padded to three so it falls into the three-item layout. The
                // padding is appended to the list getItems() returned, with score 0, standard 55,
                // mType 10 and project "临时检测". Example: items scoring 60 and 70 become a list of
                // three, and the radar chart gets a third spoke at score 0 against standard 55.
                if (itemsBeanLists.size() == 2) {
                    // The placeholder's fields are set one by one below. Its mType of 10 is what
                    // the three-item branch later checks to blank out slot 4.
                    CheckReportDetailBean.ResultBean.ItemsBean itemBean = new CheckReportDetailBean.ResultBean.ItemsBean();
                    itemBean.setScore(0);
                    itemBean.setStandardScore(55);
                    itemBean.setmType(10);
                    itemBean.setProject("临时检测");
                    itemsBeanLists.add(itemBean);
                }

                // Builds copies that carry score, standard score, project, result image and result
                // text, plus an mType worked out here. The loop reads the source items but never
                // calls a setter on them.
                List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeans = new ArrayList<>();
                // Runs over the padded list, so a two-item report yields three copies.
                for (int i = 0; i < itemsBeanLists.size(); i++) {
                    CheckReportDetailBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                    CheckReportDetailBean.ResultBean.ItemsBean itemsBean1 = new CheckReportDetailBean.ResultBean.ItemsBean();
                    itemsBean1.setScore(itemsBean.getScore());
                    itemsBean1.setStandardScore(itemsBean.getStandardScore());
                    itemsBean1.setProject(itemsBean.getProject());
                    itemsBean1.setResultImage(itemsBean.getResultImage());
                    itemsBean1.setResultText(itemsBean.getResultText());
                    // The placeholder keeps its own mType of 10, because its project name has no
                    // two-character key in typeShow.
                    if ("临时检测".equals(itemsBean.getProject())) {
                        itemsBean1.setmType(itemsBean.getmType());
                    } else {
                        // Any other project must be at least two characters long and start with
                        // one of the six keys. A shorter name throws
                        // StringIndexOutOfBoundsException. An unknown prefix makes typeShow.get
                        // return null, which throws NullPointerException when unboxed to int.
                        // Example: a project beginning "发量" gets type 3.
                        int myType = typeShow.get(itemsBean.getProject().substring(0, 2));
                        itemsBean1.setmType(myType);
                    }


                    // The copy goes into the new list only after its mType is set, because the
                    // comparator below sorts by it.
                    itemsBeans.add(itemsBean1);
                }
                // Reorders the copies with CheckTypeComparator. The chart spokes and every row
                // slot below read itemsBeans by index, so this sort decides which views show which
                // item.
                Collections.sort(itemsBeans, new CheckTypeComparator());
                // Two parallel lists of decimal strings in sorted order: index i of both belongs
                // to the same item, so one chart spoke carries that item's score and standard.
                // Example: score 72 and standard 55 become "72" and "55" at the same index.
                List<String> portraitList = new ArrayList<>();
                List<String> portraitList1 = new ArrayList<>();//各检测项的标准分数
                // One pass fills both lists, so they always have equal length, which initChartData
                // relies on to pair spokes.
                for (int i = 0; i < itemsBeans.size(); i++) {
                    CheckReportDetailBean.ResultBean.ItemsBean items = itemsBeans.get(i);
                    portraitList.add(items.getScore() + "");
                    portraitList1.add(items.getStandardScore() + "");
                }
                // Styles the chart before setting data, using the item count as the y-axis label
                // count.
                initStyle(portraitList.size());
                // The chart gets data for every item count, including the fallback branch, which
                // later only makes chart1 INVISIBLE.
                initChartData(portraitList, portraitList1);

                // Six-item layout: ll2 to ll5 are removed and ll6 to ll10 shown. The sorted items
                // fill slots 1, 7, 8, 6, 10 and 9, in that order. This branch does not set ll1, so
                // it keeps whatever visibility it had before.
                if (itemsBeans.size() == 6) {
                    ((FragmentCheckSumBinding) getVb()).ll2.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll3.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll4.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll5.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll6.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll7.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll8.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll9.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll10.setVisibility(View.VISIBLE);

                     // Items are taken by sorted position: index 0 to slot 1 (tv1, tvCheck1
                     // views), index 1 to slot 7, index 2 to slot 8, index 3 to slot 6, index 4 to
                     // slot 10 and index 5 to slot 9. After styling, each slot's label is "毛孔&菌群"
                     // when the project starts with "毛孔", otherwise the first two characters. The
                     // score shows as "(" + score + ")", for example "(72)". The title adds a
                     // full-width colon. Result text is concatenated with "", so a null text shows
                     // as "null".
                     CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0);
                    CheckReportDetailBean.ResultBean.ItemsBean items2 = itemsBeans.get(1);
                    CheckReportDetailBean.ResultBean.ItemsBean items3 = itemsBeans.get(2);
                    CheckReportDetailBean.ResultBean.ItemsBean items4 = itemsBeans.get(3);
                    CheckReportDetailBean.ResultBean.ItemsBean items5 = itemsBeans.get(4);
                    CheckReportDetailBean.ResultBean.ItemsBean items6 = itemsBeans.get(5);
                    // An item counts as low only when its score is strictly below its standard
                    // score. Example: 54 against 55 is low; 55 against 55 is not.
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    // Low branch: ivPoint1 is GONE, so the toggle icon cannot be tapped, and
                    // llShowLow1 is VISIBLE on redTxtLightColor with all four texts red. Otherwise
                    // ivPoint1 is shown and llShowLow1 is INVISIBLE on appBaColor, so it keeps its
                    // space. In that case the title is blackColor and the other texts
                    // blackMidColor.
                    if (mScore1 < mStandardScore1) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }
                    // The second sorted item uses the slot 7 views: ivPoint7, llShowLow7, tv7Show
                    // and the tvCheck7 texts. It is styled with the same below-standard rule as
                    // slot 1.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    // Strictly-below test again. Equal scores take the normal branch, where the
                    // icon can be tapped to toggle llShowLow7.
                    if (mScore2 < mStandardScore2) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint7.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow7.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow7.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv7Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck7Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck7Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck7.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint7.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow7.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow7.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv7Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck7Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck7Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck7.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }


                    // The third sorted item goes into slot 8, and its score text view is tv8Score.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    // Same red or normal styling as the other slots. Only the view set differs:
                    // ivPoint8, llShowLow8 and the tvCheck8 texts.
                    if (mScore3 < mStandardScore3) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint8.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow8.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow8.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv8Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck8Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck8Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck8.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint8.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow8.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow8.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv8Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck8Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck8Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck8.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fourth sorted item goes into slot 6, whose views live in ll6, which this
                    // branch made visible.
                    int mScore4 = items4.getScore();
                    int mStandardScore4 = items4.getStandardScore();
                    // Low scores hide ivPoint6 and show llShowLow6 in red. Otherwise the icon
                    // stays tappable and the panel stays INVISIBLE.
                    if (mScore4 < mStandardScore4) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint6.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv6Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck6.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint6.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv6Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck6.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fifth sorted item goes into slot 10, inside ll10.
                    int mScore5 = items5.getScore();
                    int mStandardScore5 = items5.getStandardScore();
                    // Same strictly-below rule, applied to ivPoint10, llShowLow10, tv10Score and
                    // the tvCheck10 texts.
                    if (mScore5 < mStandardScore5) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint10.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow10.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow10.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv10Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck10Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck10Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck10.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint10.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow10.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow10.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv10Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck10Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck10Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck10.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The sixth sorted item goes into slot 9, inside ll9. That completes the 1, 7,
                    // 8, 6, 10, 9 order used for the six-item layout.
                    int mScore6 = items6.getScore();
                    int mStandardScore6 = items6.getStandardScore();
                    // After this last styling block, the texts for all six slots are written in
                    // the same slot order, so text and colour always refer to the same item.
                    if (mScore6 < mStandardScore6) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint9.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow9.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow9.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv9Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck9Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck9Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck9.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint9.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow9.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow9.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv9Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck9Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck9Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck9.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv1.setText("(" + items1.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1.setText(items1.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck7Show.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv7Show.setText("(" + items2.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck7Title.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck7.setText(items2.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck8Show.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv8Score.setText("(" + items3.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck8Title.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck8.setText(items3.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck6Show.setText(items4.getProject().startsWith("毛孔") ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv6Score.setText("(" + items4.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck6Title.setText(items4.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck6.setText(items4.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck10Show.setText(items5.getProject().startsWith("毛孔") ? "毛孔&菌群" : items5.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv10Score.setText("(" + items5.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck10Title.setText(items5.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items5.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck10.setText(items5.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck9Show.setText(items6.getProject().startsWith("毛孔") ? "毛孔&菌群" : items6.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv9Score.setText("(" + items6.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck9Title.setText(items6.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items6.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck9.setText(items6.getResultText() + "");

                } else if (itemsBeans.size() == 5) {
                    ((FragmentCheckSumBinding) getVb()).ll2.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll3.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll4.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll5.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll6.setVisibility(View.INVISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll7.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll8.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll9.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll10.setVisibility(View.GONE);

                    // Five-item layout: ll2 to ll5 are VISIBLE, ll6 is INVISIBLE (it still takes
                    // space) and ll7 to ll10 are GONE. Sorted items fill slots 1 to 5 in plain
                    // order, so index 0 goes to tv1 and the tvCheck1 views, and index 4 goes to
                    // tv5Score and the tvCheck5 views. Labels, bracketed scores and titles follow
                    // the same rules as the six-item branch.
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0);
                    CheckReportDetailBean.ResultBean.ItemsBean items2 = itemsBeans.get(1);
                    CheckReportDetailBean.ResultBean.ItemsBean items3 = itemsBeans.get(2);
                    CheckReportDetailBean.ResultBean.ItemsBean items4 = itemsBeans.get(3);
                    CheckReportDetailBean.ResultBean.ItemsBean items5 = itemsBeans.get(4);
                    // Slot 1 is styled the same way in every layout. It always holds the first
                    // sorted item.
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    // Red when the score is strictly below the standard. In that case ivPoint1 is
                    // removed and llShowLow1 stays open, so the panel cannot be toggled for a low
                    // item.
                    if (mScore1 < mStandardScore1) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }
                    // The second sorted item uses slot 2 in this layout; slot 7 belongs only to
                    // the six-item layout.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    // Same below-standard styling for ivPoint2, llShowLow2, tv2Show and the
                    // tvCheck2 texts.
                    if (mScore2 < mStandardScore2) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint2.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck2.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint2.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck2.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }


                    // The third sorted item uses slot 3, inside ll3, which is visible here.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    // Strictly-below test for slot 3. In the normal branch, llShowLow3 starts
                    // INVISIBLE, matching isPoint3's initial true.
                    if (mScore3 < mStandardScore3) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint3.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv3Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck3.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint3.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv3Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck3.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }


                    // The fourth sorted item uses slot 4, inside ll4.
                    int mScore4 = items4.getScore();
                    int mStandardScore4 = items4.getStandardScore();
                    // Red or normal styling for ivPoint4, llShowLow4, tv4Score and the tvCheck4
                    // texts.
                    if (mScore4 < mStandardScore4) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint4.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv4Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint4.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv4Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fifth sorted item uses slot 5, inside ll5.
                    int mScore5 = items5.getScore();
                    int mStandardScore5 = items5.getStandardScore();
                    // Strictly-below rule for the last slot of this layout. The texts for slots 1
                    // to 5 follow once it is styled.
                    if (mScore5 < mStandardScore5) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint5.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv5Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck5.setTextColor(mContext.getResources().getColor(R.color.redColor));
                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint5.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv5Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck5.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv1.setText("(" + items1.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1.setText(items1.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck2Show.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv2Show.setText("(" + items2.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck2Title.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck2.setText(items2.getResultText() + "");

                    ((FragmentCheckSumBinding) getVb()).tvCheck3Show.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv3Score.setText("(" + items3.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck3Title.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck3.setText(items3.getResultText() + "");

                    ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setText(items4.getProject().startsWith("毛孔") ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv4Score.setText("(" + items4.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setText(items4.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck4.setText(items4.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck5Show.setText(items5.getProject().startsWith("毛孔") ? "毛孔&菌群" : items5.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv5Score.setText("(" + items5.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck5Title.setText(items5.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items5.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck5.setText(items5.getResultText() + "");
                } else if (itemsBeans.size() == 4) {
                    ((FragmentCheckSumBinding) getVb()).ll2.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll3.setVisibility(View.INVISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll4.setVisibility(View.INVISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll5.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll6.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll7.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll8.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll9.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll10.setVisibility(View.GONE);

                    // Four-item layout: ll2, ll5 and ll6 are VISIBLE, ll3 and ll4 are INVISIBLE
                    // (they keep their space), and ll7 to ll10 are GONE. Sorted items fill slots
                    // 1, 2, 6 and 5, in that order.
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0);
                    CheckReportDetailBean.ResultBean.ItemsBean items2 = itemsBeans.get(1);
                    CheckReportDetailBean.ResultBean.ItemsBean items3 = itemsBeans.get(2);
                    CheckReportDetailBean.ResultBean.ItemsBean items4 = itemsBeans.get(3);

                    // The first sorted item goes to slot 1, as in every multi-item layout.
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    // Score strictly below standard turns slot 1 red and hides its toggle icon.
                    if (mScore1 < mStandardScore1) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }
                    // The second sorted item goes to slot 2, inside ll2.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    // Same rule for slot 2. A score equal to the standard keeps the black text and
                    // the tappable icon.
                    if (mScore2 < mStandardScore2) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint2.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck2.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint2.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow2.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck2Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck2.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }


                    // The third sorted item goes to slot 6 here, not slot 3, because ll3 is only
                    // INVISIBLE in this layout.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    // Styles ivPoint6, llShowLow6, tv6Score and the tvCheck6 texts by the
                    // below-standard rule.
                    if (mScore3 < mStandardScore3) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint6.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv6Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck6.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint6.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow6.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv6Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck6Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck6.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The fourth sorted item goes to slot 5, inside ll5.
                    int mScore4 = items4.getScore();
                    int mStandardScore4 = items4.getStandardScore();
                    // Same red or normal styling for slot 5. The texts for slots 1, 2, 6 and 5 are
                    // then written in the same order as the items.
                    if (mScore4 < mStandardScore4) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint5.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv5Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck5.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint5.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow5.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv5Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck5Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck5.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }


                    ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv1.setText("(" + items1.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1.setText(items1.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck2Show.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv2Show.setText("(" + items2.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck2Title.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck2.setText(items2.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck6Show.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv6Score.setText("(" + items3.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck6Title.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck6.setText(items3.getResultText() + "");

                    ((FragmentCheckSumBinding) getVb()).tvCheck5Show.setText(items4.getProject().startsWith("毛孔") ? "毛孔&菌群" : items4.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv5Score.setText("(" + items4.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck5Title.setText(items4.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items4.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck5.setText(items4.getResultText() + "");
                } else if (itemsBeans.size() == 3) {
                    ((FragmentCheckSumBinding) getVb()).ll2.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll3.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll4.setVisibility(View.VISIBLE);
                    ((FragmentCheckSumBinding) getVb()).ll5.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll6.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll7.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll8.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll9.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll10.setVisibility(View.GONE);

                    // Three-item layout, also reached by two-item reports after padding: ll3 and
                    // ll4 are VISIBLE, while ll2 and ll5 to ll10 are GONE. Sorted items fill slots
                    // 1, 3 and 4.
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0);
                    CheckReportDetailBean.ResultBean.ItemsBean items2 = itemsBeans.get(1);
                    CheckReportDetailBean.ResultBean.ItemsBean items3 = itemsBeans.get(2);

                    // The first sorted item goes to slot 1.
                    int mScore1 = items1.getScore();
                    int mStandardScore1 = items1.getStandardScore();
                    // Strictly-below comparison for slot 1. Low items get a red, always-open
                    // llShowLow1 and no toggle icon.
                    if (mScore1 < mStandardScore1) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint1.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }


                    // The second sorted item goes to slot 3, inside ll3.
                    int mScore2 = items2.getScore();
                    int mStandardScore2 = items2.getStandardScore();
                    // Same rule for slot 3 via ivPoint3, llShowLow3, tv3Score and the tvCheck3
                    // texts.
                    if (mScore2 < mStandardScore2) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint3.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv3Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck3.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint3.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow3.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv3Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck3Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck3.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    // The third sorted item goes to slot 4. It may be the placeholder, which is
                    // styled here before the check below.
                    int mScore3 = items3.getScore();
                    int mStandardScore3 = items3.getStandardScore();
                    // For the placeholder, score 0 is below standard 55, so slot 4 is first styled
                    // red. The mType 10 branch below then removes ll4 entirely.
                    if (mScore3 < mStandardScore3) {
                        ((FragmentCheckSumBinding) getVb()).ivPoint4.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setBackgroundResource(R.color.redTxtLightColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv4Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.redColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setTextColor(mContext.getResources().getColor(R.color.redColor));

                    } else {
                        ((FragmentCheckSumBinding) getVb()).ivPoint4.setVisibility(View.VISIBLE);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setBackgroundResource(R.color.appBaColor);
                        ((FragmentCheckSumBinding) getVb()).llShowLow4.setVisibility(View.INVISIBLE);
                        ((FragmentCheckSumBinding) getVb()).tv4Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setTextColor(mContext.getResources().getColor(R.color.blackColor));

                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                    }

                    ((FragmentCheckSumBinding) getVb()).tvCheck1Show.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群" : items1.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv1.setText("(" + items1.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items1.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck1.setText(items1.getResultText() + "");
                    ((FragmentCheckSumBinding) getVb()).tvCheck3Show.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群" : items2.getProject().substring(0, 2));
                    ((FragmentCheckSumBinding) getVb()).tv3Score.setText("(" + items2.getScore() + ")");
                    ((FragmentCheckSumBinding) getVb()).tvCheck3Title.setText(items2.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items2.getProject().substring(0, 2) + "：");
                    ((FragmentCheckSumBinding) getVb()).tvCheck3.setText(items2.getResultText() + "");
                    // Within this method, only the placeholder has mType 10, since typeShow values
                    // run 0 to 5. When the third sorted item is the placeholder, slot 4's texts
                    // are emptied, and tvCheck4 and ll4 become GONE. tvCheck1Title is also GONE,
                    // leaving slot 1 with its label and result text but no title. Any other third
                    // item fills slot 4 normally.
                    if (items3.getmType() == 10) {
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setText("");
                        ((FragmentCheckSumBinding) getVb()).tv4Score.setText("");
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setText("");
                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setText("");

                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setVisibility(View.GONE);
                        //讲1项目的名称gone掉 第一个
                        ((FragmentCheckSumBinding) getVb()).tvCheck1Title.setVisibility(View.GONE);
                        ((FragmentCheckSumBinding) getVb()).ll4.setVisibility(View.GONE);
                    } else {


                        ((FragmentCheckSumBinding) getVb()).tvCheck4Show.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群" : items3.getProject().substring(0, 2));
                        ((FragmentCheckSumBinding) getVb()).tv4Score.setText("(" + items3.getScore() + ")");
                        ((FragmentCheckSumBinding) getVb()).tvCheck4Title.setText(items3.getProject().startsWith("毛孔") ? "毛孔&菌群：" : items3.getProject().substring(0, 2) + "：");
                        ((FragmentCheckSumBinding) getVb()).tvCheck4.setText(items3.getResultText() + "");
                    }
                } else {
                    ((FragmentCheckSumBinding) getVb()).ll1.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll2.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll3.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll4.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll5.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll6.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll7.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll8.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll9.setVisibility(View.GONE);
                    ((FragmentCheckSumBinding) getVb()).ll10.setVisibility(View.GONE);

                    ((FragmentCheckSumBinding) getVb()).chart1.setVisibility(View.INVISIBLE);
                    ((FragmentCheckSumBinding) getVb()).llDesc.setVisibility(View.GONE);
                    // Fallback for every count other than 3, 4, 5 or 6. Two can't reach it after
                    // padding, so this means 0, 1 or more than 6 items. All rows and llDesc are
                    // GONE, chart1 is INVISIBLE, and only the first sorted item is described. With
                    // zero items, get(0) throws IndexOutOfBoundsException. The title uses the full
                    // project name plus "概况", except for "毛孔" projects, which read "毛孔&菌群概况".
                    CheckReportDetailBean.ResultBean.ItemsBean items1 = itemsBeans.get(0);
                    ((FragmentCheckSumBinding) getVb()).tvShowTitle.setText(items1.getProject().startsWith("毛孔") ? "毛孔&菌群概况" : items1.getProject() + "概况");
                    ((FragmentCheckSumBinding) getVb()).tvSingleResult.setVisibility(View.VISIBLE);
                    // Unlike the row titles, this prefix ends with an ASCII colon. Example: a
                    // project starting "皮脂" gives "皮脂:" followed by its result text, and a null
                    // result text becomes "null".
                    String str = (items1.getProject().startsWith("毛孔") ? "毛孔&菌群:" : items1.getProject().substring(0, 2) + ":") + items1.getResultText();
                    // The span covers characters 0 to 3. For a two-character label that is the
                    // label plus its colon, for example "皮脂:". For "毛孔&菌群:" it covers only "毛孔&".
                    // The prefix is always at least three characters, so the end index stays in
                    // range.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                    // 设置前景色
                    ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((FragmentCheckSumBinding) getVb()).tvSingleResult.setText(ssb);
                }
            }
        }

    }

    //是否显示各检测项的结果提示
    private boolean isPoint1 = true;
    /**
     * One flag per slot, read and flipped only by the click listeners. true means the next tap
     * shows that slot's llShowLow panel. The initial true matches the INVISIBLE panel setData
     * leaves on normal rows. setData never resets the flags, and red rows hide their icon, so
     * their flags stay put.
     */
    private boolean isPoint2 = true;
    private boolean isPoint3 = true;
    private boolean isPoint4 = true;
    private boolean isPoint5 = true;
    private boolean isPoint6 = true;
    private boolean isPoint7 = true;
    private boolean isPoint8 = true;
    private boolean isPoint9 = true;
    private boolean isPoint10 = true;

    /**
     * Registers one listener per slot, 1 to 10, on the ivPoint icons, whatever layout setData
     * chose. Each listener touches only its own flag and its own llShowLow panel, so the slots
     * toggle independently.
     */
    public void setOnClick() {
        ((FragmentCheckSumBinding) getVb()).ivPoint1.setOnClickListener(v -> {
            // Example: tap one finds true, shows llShowLow1 and stores false; tap two hides it
            // again and stores true. INVISIBLE rather than GONE keeps the row's height the same
            // across taps.
            if (isPoint1) {

                ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.VISIBLE);
                // Records the open state so the next tap on ivPoint1 takes the hiding branch.
                isPoint1 = false;
            } else {

                ((FragmentCheckSumBinding) getVb()).llShowLow1.setVisibility(View.INVISIBLE);

                // Back to true, so the following tap reopens the panel. This matches the state
                // setData sets for a normal row.
                isPoint1 = true;
            }

        });
        ((FragmentCheckSumBinding) getVb()).ivPoint2.setOnClickListener(v -> {
            // Slot 2 uses the same two-state toggle as slot 1, driven by isPoint2.
            if (isPoint2) {
                ((FragmentCheckSumBinding) getVb()).llShowLow2.setVisibility(View.VISIBLE);
                isPoint2 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow2.setVisibility(View.INVISIBLE);
                isPoint2 = true;
            }
        });
        ((FragmentCheckSumBinding) getVb()).ivPoint3.setOnClickListener(v -> {
            // Slot 3 toggle. It alternates llShowLow3 between VISIBLE and INVISIBLE on each tap.
            if (isPoint3) {
                ((FragmentCheckSumBinding) getVb()).llShowLow3.setVisibility(View.VISIBLE);
                isPoint3 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow3.setVisibility(View.INVISIBLE);

                isPoint3 = true;
            }
        });
        ((FragmentCheckSumBinding) getVb()).ivPoint4.setOnClickListener(v -> {
            // Slot 4 toggle. In the three-item layout with a placeholder, ll4 is GONE, so this
            // icon is not on screen.
            if (isPoint4) {
                ((FragmentCheckSumBinding) getVb()).llShowLow4.setVisibility(View.VISIBLE);
                isPoint4 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow4.setVisibility(View.INVISIBLE);

                isPoint4 = true;
            }
        });
        ((FragmentCheckSumBinding) getVb()).ivPoint5.setOnClickListener(v -> {
            // Slot 5 toggle, driven by isPoint5.
            if (isPoint5) {
                ((FragmentCheckSumBinding) getVb()).llShowLow5.setVisibility(View.VISIBLE);
                isPoint5 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow5.setVisibility(View.INVISIBLE);

                isPoint5 = true;
            }
        });
        ((FragmentCheckSumBinding) getVb()).ivPoint6.setOnClickListener(v -> {
            // Slot 6 toggle, used by the six-item and four-item layouts.
            if (isPoint6) {
                ((FragmentCheckSumBinding) getVb()).llShowLow6.setVisibility(View.VISIBLE);
                isPoint6 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow6.setVisibility(View.INVISIBLE);

                isPoint6 = true;
            }

        });
        ((FragmentCheckSumBinding) getVb()).ivPoint7.setOnClickListener(v -> {
            // Slot 7 toggle. Slot 7 only holds an item in the six-item layout.
            if (isPoint7) {
                ((FragmentCheckSumBinding) getVb()).llShowLow7.setVisibility(View.VISIBLE);
                isPoint7 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow7.setVisibility(View.INVISIBLE);

                isPoint7 = true;
            }
        });
        ((FragmentCheckSumBinding) getVb()).ivPoint8.setOnClickListener(v -> {
            // Slot 8 toggle, again only filled in the six-item layout.
            if (isPoint8) {
                ((FragmentCheckSumBinding) getVb()).llShowLow8.setVisibility(View.VISIBLE);
                isPoint8 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow8.setVisibility(View.INVISIBLE);

                isPoint8 = true;
            }
        });
        ((FragmentCheckSumBinding) getVb()).ivPoint9.setOnClickListener(v -> {
            // Slot 9 toggle, filled by the sixth sorted item in the six-item layout.
            if (isPoint9) {
                ((FragmentCheckSumBinding) getVb()).llShowLow9.setVisibility(View.VISIBLE);
                isPoint9 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow9.setVisibility(View.INVISIBLE);

                isPoint9 = true;
            }

        });
        ((FragmentCheckSumBinding) getVb()).ivPoint10.setOnClickListener(v -> {
            // Slot 10 toggle, filled by the fifth sorted item in the six-item layout.
            if (isPoint10) {
                ((FragmentCheckSumBinding) getVb()).llShowLow10.setVisibility(View.VISIBLE);
                isPoint10 = false;
            } else {
                ((FragmentCheckSumBinding) getVb()).llShowLow10.setVisibility(View.INVISIBLE);

                isPoint10 = true;
            }

        });
    }

    /**
     * Sets up chart1 before data arrives: white background, no description, light grey web lines
     * at 1.2 width and web alpha 100. Rotation is disabled, and a 1400 ms animation runs on both
     * axes. countNum is the number of sorted items, the same as the number of spokes initChartData
     * will create.
     */
    private void initStyle(int countNum) {
        ((FragmentCheckSumBinding) getVb()).chart1.setBackgroundColor(Color.WHITE);
        ((FragmentCheckSumBinding) getVb()).chart1.getDescription().setEnabled(false);
        ((FragmentCheckSumBinding) getVb()).chart1.setWebLineWidth(1.2f);//蜘蛛网X轴的棱线的宽度
        ((FragmentCheckSumBinding) getVb()).chart1.setWebColor(Color.LTGRAY);
        ((FragmentCheckSumBinding) getVb()).chart1.setWebLineWidthInner(1.2f);//蜘蛛网Y轴的棱线的宽度
        ((FragmentCheckSumBinding) getVb()).chart1.setWebColorInner(Color.LTGRAY);
        ((FragmentCheckSumBinding) getVb()).chart1.setWebAlpha(100);//蜘蛛网透明度
        ((FragmentCheckSumBinding) getVb()).chart1.setRotationEnabled(false);
        ((FragmentCheckSumBinding) getVb()).chart1.animateXY(1400, 1400);//设置图表自动在x和y轴动画，动画在x轴和y轴的持续时间（毫秒）。

        // 图表外围雷达文字描述
        XAxis xAxis = ((FragmentCheckSumBinding) getVb()).chart1.getXAxis();
        // Spoke labels are turned off, so the chart shows only the web and the two outlines; item
        // names appear in the text rows instead.
        xAxis.setEnabled(false);

        //雷达中间的文字描述
        YAxis yAxis = ((FragmentCheckSumBinding) getVb()).chart1.getYAxis();
        // In MPAndroidChart, the radar's inner web rings follow the y-axis entry count, so this
        // count shapes the rings even though labels are hidden. false lets the library adjust the
        // count rather than forcing it exactly.
        yAxis.setLabelCount(countNum, false);
        // The text size only matters if labels are turned back on, since the line below keeps them
        // hidden.
        yAxis.setTextSize(9f);
        // Fixes the lower bound at 0, so the placeholder's score of 0 sits at the chart centre.
        yAxis.setAxisMinimum(0f);
        // Both datasets are drawn against a fixed 0 to 80 range instead of one scaled to the data.
        // Example: a standard score of 55 lies at 55 / 80, about 69% of the way from the centre to
        // the outer web.
        yAxis.setAxisMaximum(80f);
        // Hides the ring values. The web rings themselves are still drawn from the axis entries.
        yAxis.setDrawLabels(false);
        // The legend is switched off, which is why both datasets can be created with empty labels.
        Legend legend = ((FragmentCheckSumBinding) getVb()).chart1.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Builds two radar datasets from parallel string lists. standardData becomes a green outline
     * and scoreData a blue outline, and entry i in each belongs to the same sorted item and spoke.
     * Each string is parsed with Float.valueOf; the strings come from int values, so "72" becomes
     * 72.0f. Both lists come from one loop in setData, so they always have the same length.
     */
    private void initChartData(List<String> scoreData, List<String> standardData) {
        // entries1 holds the standard scores and entries2 the actual scores; the numbering does
        // not follow the parameter order.
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();

        // Adds one entry per standard score in sorted order. RadarEntry takes only a value, so a
        // spoke's position comes from its index.
        for (int i = 0; i < standardData.size(); i++) {
            float val = Float.valueOf(standardData.get(i));
            entries1.add(new RadarEntry(val));
        }

        // Adds one entry per actual score in the same order, so spoke i compares score i with
        // standard i.
        for (int i = 0; i < scoreData.size(); i++) {
            float val2 = Float.valueOf(scoreData.get(i));
            entries2.add(new RadarEntry(val2));
        }

        // The empty label is harmless because initStyle disables the legend.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        // The standard-score outline is drawn in green.
        set1.setColor(Color.rgb(43, 199, 49));
        // The fill colour has zero alpha, and the fill alpha below is also 0, so filling is on but
        // nothing shows inside the outline.
        set1.setFillColor(Color.argb(0, 255, 255, 255));

        // Fill is enabled but has no visible effect, since both its colour and its alpha are fully
        // transparent.
        set1.setDrawFilled(true);
        set1.setFillAlpha(0);
        set1.setLineWidth(1.4f);
        // A circle marks a highlighted point, while the crossing highlight lines are turned off.
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        // Logs how many score entries were built, which equals the item count after padding.
        LogUtils.i("此时数据源的大小===" + entries2.size());
        // The score dataset is configured exactly like the standard one except for its colour.
        RadarDataSet set2 = new RadarDataSet(entries2, "");
        // rgb(2, 114, 202) is the same value as colors[0] (#FF0272CA), so the score outline
        // matches the progress view's colour.
        set2.setColor(Color.rgb(2, 114, 202));
        set2.setFillColor(Color.argb(0, 255, 255, 255));
        set2.setDrawFilled(true);
        set2.setFillAlpha(0);
        set2.setLineWidth(1.4f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        // set1 is added before set2, so the library draws the standard outline first and the score
        // outline on top where they overlap.
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);
        // Both datasets go into one RadarData, and both must have the same number of entries for
        // the spokes to line up.
        RadarData data = new RadarData(sets);
        // Value text size and colour only matter if drawing values is turned back on, since the
        // next line disables it.
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // getResources() requires the fragment to be attached to a context, otherwise it throws
        // IllegalStateException. The colour is still unseen while values are not drawn.
        data.setValueTextColor(getResources().getColor(R.color.appThemeColor));
        ((FragmentCheckSumBinding) getVb()).chart1.setData(data);
        ((FragmentCheckSumBinding) getVb()).chart1.invalidate();
    }
}

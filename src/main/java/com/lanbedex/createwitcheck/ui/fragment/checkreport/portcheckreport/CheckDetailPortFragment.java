/*
 * Shows a check report's detail items as two lists, one of demo images and one of result rows.
 * initData reads the report bean from the fragment arguments, drops the first item with the
 * excluded project label, then builds the views and fills them. getDataList copies each item, tags
 * the copy with an order index looked up from the first two characters of its project name, sorts
 * the copies, and then takes the demo images from the sorted rows, so both lists share one order.
 * Tapping the analysis or resource area of a result row flips that row's showResource flag and
 * redraws just that row.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.port.CheckExamplePortAdapter;
import com.lanbedex.createwitcheck.adapter.check.port.CheckResultsPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCheckDetailBinding;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.utils.CheckTypeComparator;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDetailPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCheckDetailBinding> {

    /**
     * Static, so every instance of this fragment reads and overwrites the same bean; the last
     * initData call decides what getDataList sees.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    private CheckExamplePortAdapter checkExampleAdapter;
    private CheckResultsPortAdapter checkResultsAdapter;
    private List<String> checkExampleList;
    private List<CheckReportDetailBean.ResultBean.ItemsBean> checkResultsList;
    /**
     * Maps a two-character project prefix to a sort index from 0 to 5; it is created and filled in
     * initRecyclerView, which must run before getDataList reads it.
     */
    private Map<String,Integer> typeShow;
    public static CheckDetailPortFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {

        CheckDetailPortFragment checkDetailFragment = new CheckDetailPortFragment();
        return checkDetailFragment;

    }


    @Override
    public void initData() {
        // The bean travels as a Serializable under the key "resultDataBean" and is cast back here.
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        if (resultBean != null){
            List<CheckReportDetailBean.ResultBean.ItemsBean> items = resultBean.getItems();
            // Only the first item whose project equals the label is removed; the break ends the
            // loop right after the removal, so the shifted indexes are never visited. The removal
            // changes the bean's own list, which is why getDataList no longer sees that item.
            for (int i = 0; i < items.size(); i++) {
                if ("临时检测".equals(items.get(i).getProject())) {
                    items.remove(items.get(i));
                    break;
                }
            }

        }
        // Order matters: initRecyclerView creates the lists, map and adapters that getDataList
        // fills, so swapping these calls would hit null fields.
        initRecyclerView();
        getDataList();
    }

    private void initRecyclerView() {
        checkExampleList = new ArrayList<>();
        checkResultsList = new ArrayList<>();
        typeShow = new HashMap<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(false);
        getVb().rvCheckExample.setNestedScrollingEnabled(false);
        getVb().rvCheckExample.setLayoutManager(layoutManager1);
        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(mContext);
        layoutManager2.setScrollEnabled(false);
        getVb().rvCheckResults.setNestedScrollingEnabled(false);
        getVb().rvCheckResults.setLayoutManager(layoutManager2);
        // With no item animator, the single-row refresh done by setData in the click handler
        // redraws without the default change animation.
        getVb().rvCheckResults.setItemAnimator(null);
        checkExampleAdapter = new CheckExamplePortAdapter(checkExampleList);
        getVb().rvCheckExample.setAdapter(checkExampleAdapter);
        checkResultsAdapter = new CheckResultsPortAdapter(checkResultsList);
        checkResultsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read from the adapter's data, which holds the same sorted items as
                // checkResultsList.
                CheckReportDetailBean.ResultBean.ItemsBean bean = checkResultsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.frame_layout_analysis:
                        bean.setShowResource(true);
                        // setData puts the changed bean back at the same position, so only that
                        // row is redrawn with its new showResource value.
                        checkResultsAdapter.setData(position, bean);
                        break;
                    case R.id.frame_layout_resource:
                        bean.setShowResource(false);
                        checkResultsAdapter.setData(position, bean);
                        break;
                }
            }
        });
        getVb().rvCheckResults.setAdapter(checkResultsAdapter);
        typeShow.put( "皮脂", 0);
        typeShow.put("皮屑", 1);
        typeShow.put("敏感", 2);
        typeShow.put( "发量", 3);
        typeShow.put("发径", 4);
        typeShow.put( "毛孔", 5);
    }

    /**
     * 获取检测数据
     */
    private void getDataList() {
        if (resultBean != null) {


            List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeanList = resultBean.getItems();
            List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeanLists = new ArrayList<>();
            for (int i = 0; i < itemsBeanList.size(); i++) {
                CheckReportDetailBean.ResultBean.ItemsBean itemsBean = itemsBeanList.get(i);
                // A fresh bean is filled field by field, so setting mType and sorting leave the
                // report's own items untouched; fields not copied here stay at their defaults.
                CheckReportDetailBean.ResultBean.ItemsBean itemsBean1 = new CheckReportDetailBean.ResultBean.ItemsBean();
                //自定义排序
                LogUtils.i("得到的顺序==="+String.valueOf(typeShow.get(itemsBean.getProject().substring(0, 2))));
                // Precondition: every project name has at least two characters and starts with one
                // of the six keys in typeShow. For example a project starting with "发量" yields
                // prefix "发量" and index 3.
                int myType = typeShow.get(itemsBean.getProject().substring(0, 2));
                itemsBean1.setScore(itemsBean.getScore());
                itemsBean1.setStandardScore(itemsBean.getStandardScore());
                itemsBean1.setProject(itemsBean.getProject());
                itemsBean1.setResultImage(itemsBean.getResultImage());
                itemsBean1.setResultText(itemsBean.getResultText());
                itemsBean1.setDemoImage(itemsBean.getDemoImage());
                itemsBean1.setSourceImage(itemsBean.getSourceImage());
                itemsBean1.setmType(myType);
                itemsBeanLists.add(itemsBean1);
            }
            // The copies are ordered by CheckTypeComparator before either list is filled.
            Collections.sort(itemsBeanLists, new CheckTypeComparator());
            checkResultsList.addAll(itemsBeanLists);
            // Demo images are collected from the already sorted rows, so image i and result row i
            // belong to the same item.
            for (int i = 0; i < checkResultsList.size(); i++) {
                CheckReportDetailBean.ResultBean.ItemsBean itemsBean = checkResultsList.get(i);
                checkExampleList.add(itemsBean.getDemoImage());
            }
            checkExampleAdapter.setNewData(checkExampleList);
            checkResultsAdapter.setNewData(checkResultsList);
        }
    }


}

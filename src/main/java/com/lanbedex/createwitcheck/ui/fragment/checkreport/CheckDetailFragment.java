/*
 * Shows the per-item detail of one check report. The result bean is read from the fragment
 * arguments, and the first item whose project is 临时检测 is removed from it. The remaining items are
 * copied, ranked by the first two characters of their project name, sorted and shown in two lists.
 * initRecyclerView must run before getDataList, because it creates the backing lists, the adapters
 * and the typeShow rank map that getDataList reads. The example list takes each result's demo
 * image in the same sorted order, so the two lists line up row for row.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckExampleAdapter;
import com.lanbedex.createwitcheck.adapter.check.CheckResultsAdapter;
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

/**
 * 单项分析 详细 页面
 */
public class CheckDetailFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCheckDetailBinding> {

    private CheckExampleAdapter checkExampleAdapter;
    private CheckResultsAdapter checkResultsAdapter;
    private List<String> checkExampleList;
    private List<CheckReportDetailBean.ResultBean.ItemsBean> checkResultsList;
    /**
     * Static, so every instance of this fragment reads the bean that was loaded last by any of
     * them.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    private Map<String, Integer> typeShow;

    /**
     * Returns a fragment with no arguments set. initData reads the bean from the arguments under
     * resultDataBean, so the caller must supply that bundle before the fragment is shown.
     */
    public static CheckDetailFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        CheckDetailFragment checkDetailFragment = new CheckDetailFragment();
        return checkDetailFragment;
    }

    /**
     * 子类的初始化实现方法
     */
    @Override
    public void initData() {
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        /*移除临时添加的 临时检测 项*/
        if (null != resultBean) {
            List<CheckReportDetailBean.ResultBean.ItemsBean> list = resultBean.getItems();
            //判断List集合中是否有临时检测
            for (int i = 0; i < list.size(); i++) {
                // Removes the element in place, so the bean's own item list changes. The break
                // stops after the first match, so an element shifted into index i is never
                // skipped.
                if ("临时检测".equals(list.get(i).getProject())) {
                    list.remove(list.get(i));
                    break;
                }
            }
        }
        initRecyclerView();
        getDataList();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        checkExampleList = new ArrayList<>();
        checkResultsList = new ArrayList<>();
        typeShow = new HashMap<>();

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
        //禁止滚动
        customLinearLayoutManager.setScrollEnabled(false);
        getVb().rvCheckExample.setNestedScrollingEnabled(false);
        getVb().rvCheckExample.setLayoutManager(customLinearLayoutManager);

        CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(mContext);
        //禁止滚动
        customLinearLayoutManager2.setScrollEnabled(false);
        getVb().rvCheckResults.setNestedScrollingEnabled(false);
        getVb().rvCheckResults.setLayoutManager(customLinearLayoutManager2);

        // With no item animator, the single-row refresh that setData does in the click handler
        // redraws without the default change animation.
        getVb().rvCheckResults.setItemAnimator(null);

        checkExampleAdapter = new CheckExampleAdapter(checkExampleList);
        getVb().rvCheckExample.setAdapter(checkExampleAdapter);

        checkResultsAdapter = new CheckResultsAdapter(checkResultsList);
        checkResultsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckReportDetailBean.ResultBean.ItemsBean resultsBean = checkResultsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.frame_layout_analysis://分析图点击
                        // The analysis frame was showing, so the flag switches this row to its
                        // source image; the resource branch below switches it back.
                        resultsBean.setShowResource(true);
                        checkResultsAdapter.setData(position, resultsBean);
                        break;

                    case R.id.frame_layout_resource://原图点击
                        resultsBean.setShowResource(false);
                        checkResultsAdapter.setData(position, resultsBean);
                        break;
                    default:
                        break;
                }
            }
        });
        getVb().rvCheckResults.setAdapter(checkResultsAdapter);

        //项目名称前两个字 对应的 显示顺序
        typeShow.put("皮脂", 0);
        typeShow.put("皮屑", 1);
        typeShow.put("敏感", 2);
        typeShow.put("发量", 3);
        typeShow.put("发径", 4);
        typeShow.put("毛孔", 5);
    }

    private void getDataList() {

        // Without a bean, both lists stay empty.
        if (resultBean == null) return;

        List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeanList = resultBean.getItems();
        List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeanLists = new ArrayList<>();

        for (int i = 0; i < itemsBeanList.size(); i++) {
            CheckReportDetailBean.ResultBean.ItemsBean mItemsBean = itemsBeanList.get(i);
            // Builds a fresh copy instead of changing the bean's item, and carries the rank in
            // mType.
            CheckReportDetailBean.ResultBean.ItemsBean mResultBean = new CheckReportDetailBean.ResultBean.ItemsBean();

            // Each project must be at least two characters long and start with one of the six keys
            // in typeShow. Otherwise substring throws, or the null lookup fails when it is unboxed
            // to int.
            LogUtils.i("得到的顺序===" + typeShow.get(mItemsBean.getProject().substring(0, 2)));
            int myType = typeShow.get(mItemsBean.getProject().substring(0, 2));

            mResultBean.setScore(mItemsBean.getScore());
            mResultBean.setStandardScore(mItemsBean.getStandardScore());
            mResultBean.setProject(mItemsBean.getProject());
            mResultBean.setResultImage(mItemsBean.getResultImage());
            mResultBean.setResultText(mItemsBean.getResultText());
            mResultBean.setDemoImage(mItemsBean.getDemoImage());
            mResultBean.setSourceImage(mItemsBean.getSourceImage());
            mResultBean.setmType(myType);
            itemsBeanLists.add(mResultBean);
        }

        // CheckTypeComparator decides the order; each copy carries its typeShow rank in mType for
        // it to use.
        Collections.sort(itemsBeanLists, new CheckTypeComparator());
        checkResultsList.addAll(itemsBeanLists);

        // Demo images are read after sorting, so example row n shows the demo for result row n.
        for (int i = 0; i < checkResultsList.size(); i++) {
            CheckReportDetailBean.ResultBean.ItemsBean itemsBean = checkResultsList.get(i);
            checkExampleList.add(itemsBean.getDemoImage());
        }

        checkExampleAdapter.setNewData(checkExampleList);
        checkResultsAdapter.setNewData(checkResultsList);
    }
}

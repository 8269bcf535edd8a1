/*
 * Shows the news entries from a ScalpListBean.ResultBean passed in the fragment arguments, keeping
 * only those whose category name equals the scalpName argument. No request is made; all rows come
 * from the Bundle. initData reads the arguments, initRecyclerView creates the list and the
 * adapter, and getDataList then fills that list. Tapping a row opens a detail activity, chosen by
 * the screen orientation recorded in initData.
 */
package com.lanbedex.createwitcheck.ui.fragment.scalp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.adapter.scalp.ScalpList1Adapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentScalpListBinding;
import com.lanbedex.createwitcheck.entity.ScalpListBean;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoDetailActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoDetailPortActivity;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScalpList1Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentScalpListBinding> {

    private ScalpListBean.ResultBean resultBean;
    private String scalpName;
    private ScalpList1Adapter scalpList1Adapter;
    /**
     * The same list object is given to the adapter and indexed by the click handler, so the
     * positions in the adapter and in this list match.
     */
    private List<ScalpListBean.ResultBean.NewsListBean> treatRecordList;
    /**
     * Captured once in initData; the click handler compares it with ORIENTATION_LANDSCAPE and does
     * not read the current configuration again.
     */
    private int orientation;

    public static ScalpList1Fragment newInstance() {
        ScalpList1Fragment scalpList1Fragment = new ScalpList1Fragment();
        return scalpList1Fragment;
    }
    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;
        Bundle bundle = getArguments();
        resultBean = (ScalpListBean.ResultBean) bundle.getSerializable("resultDataBean");
        scalpName = bundle.getString("scalpName");
        LogUtils.i("传过来了吗==" + scalpName + "==方向==" + orientation);
        initRecyclerView();
        getDataList();
    }

    private void initRecyclerView() {
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        ((FragmentScalpListBinding)getVb()).rvTreatRecord.setLayoutManager(layoutManager1);
        // The adapter wraps treatRecordList directly, so rows added in getDataList become its
        // data.
        scalpList1Adapter = new ScalpList1Adapter(treatRecordList);
        scalpList1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The landscape layout opens ScalpInfoDetailActivity and any other orientation
                // opens ScalpInfoDetailPortActivity; both receive the tapped entry as the
                // mNewsListBean extra.
                ScalpListBean.ResultBean.NewsListBean mNewsListBean = treatRecordList.get(position);
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Intent intent = new Intent(mContext, ScalpInfoDetailActivity.class);
                    intent.putExtra("mNewsListBean", mNewsListBean);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ScalpInfoDetailPortActivity.class);
                    intent.putExtra("mNewsListBean", mNewsListBean);
                    mContext.startActivity(intent);
                }
            }
        });
        ((FragmentScalpListBinding)getVb()).rvTreatRecord.setAdapter(scalpList1Adapter);
    }

    /**
     * Filters by exact, case-sensitive category match. Example: with scalpName "A" and categories
     * A, B, A, two rows are kept in their original order.
     */
    private void getDataList() {
        // With no scalpName, nothing is added and the no-data image keeps its layout state.
        if (scalpName != null) {
            List<ScalpListBean.ResultBean.NewsListBean> mNewsList = resultBean.getNewsList();
            for (int j = 0; j < mNewsList.size(); j++) {
                ScalpListBean.ResultBean.NewsListBean mNewsListBean = mNewsList.get(j);
                String mCategoryName = mNewsListBean.getCategoryName();
                // Calling equals on scalpName means an entry with a null category is skipped
                // rather than matched.
                if (scalpName.equals(mCategoryName)) {
                    treatRecordList.add(mNewsListBean);
                }
            }

            if (treatRecordList.size() == 0) {
                ((FragmentScalpListBinding)getVb()).ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无相关数据显示！");
            } else {
                ((FragmentScalpListBinding)getVb()).ivNoData.setVisibility(View.GONE);
            }
            // Passes the list the adapter already wraps, so the adapter redraws the filtered rows.
            scalpList1Adapter.setNewData(treatRecordList);
        }
    }
}

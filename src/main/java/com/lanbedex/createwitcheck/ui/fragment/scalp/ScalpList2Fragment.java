/*
 * Fills a list from a ScalpListBean.ResultBean in the fragment arguments, showing only the news
 * entries whose category name equals the scalpName argument. All data comes from the Bundle;
 * nothing is loaded from the network. initData records the orientation and reads the arguments,
 * initRecyclerView builds an empty list and a ScalpList1Adapter over it, and getDataList fills
 * that list. A tap starts a landscape or portrait detail activity carrying the tapped entry.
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

public class ScalpList2Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentScalpListBinding> {

    private ScalpListBean.ResultBean resultBean;
    private String scalpName;
    private ScalpList1Adapter scalpList1Adapter;
    /**
     * Shared by the adapter and the click handler; a row's adapter position is also its index
     * here.
     */
    private List<ScalpListBean.ResultBean.NewsListBean> treatRecordList;
    /**
     * Read once in initData; later configuration changes are not seen by the click handler.
     */
    private int orientation;

    public static ScalpList2Fragment newInstance() {
        ScalpList2Fragment scalpList2Fragment = new ScalpList2Fragment();
        return scalpList2Fragment;
    }
    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;
        Bundle bundle = getArguments();
        resultBean = (ScalpListBean.ResultBean) bundle.getSerializable("resultDataBean");
        scalpName = bundle.getString("scalpName");
        LogUtils.i("传过来了吗==" + scalpName);
        initRecyclerView();
        getDataList();
    }

    private void initRecyclerView() {
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        ((FragmentScalpListBinding)getVb()).rvTreatRecord.setLayoutManager(layoutManager1);
        // Built over treatRecordList itself, so entries added by getDataList are the adapter's
        // rows.
        scalpList1Adapter = new ScalpList1Adapter(treatRecordList);
        scalpList1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Landscape goes to ScalpInfoDetailActivity and every other orientation to
                // ScalpInfoDetailPortActivity, each with the entry under the mNewsListBean extra.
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
     * Keeps entries whose category name exactly equals scalpName, in list order. Example: with
     * scalpName "B" and categories A, B, C, only the middle entry is shown.
     */
    private void getDataList() {
        // If scalpName is null, the list stays empty and neither the no-data image nor the toast
        // is triggered.
        if (scalpName != null) {
            List<ScalpListBean.ResultBean.NewsListBean> mNewsList = resultBean.getNewsList();
            for (int j = 0; j < mNewsList.size(); j++) {
                ScalpListBean.ResultBean.NewsListBean mNewsListBean = mNewsList.get(j);
                String mCategoryName = mNewsListBean.getCategoryName();
                // An entry whose category name is null never matches, because equals is called on
                // scalpName.
                if (scalpName.equals(mCategoryName)) {
                    treatRecordList.add(mNewsListBean);
                }
            }

            // The no-data image and the toast appear only when no entry matched the category.
            if (treatRecordList.size() == 0) {
                ((FragmentScalpListBinding)getVb()).ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无相关数据显示！");
            } else {
                ((FragmentScalpListBinding)getVb()).ivNoData.setVisibility(View.GONE);
            }
            scalpList1Adapter.setNewData(treatRecordList);
        }
    }
}

/*
 * Shows the news items of one category, taken from a result bean handed over in the fragment
 * arguments. `initData` reads the screen orientation and the two arguments, builds an empty list
 * and its adapter, then fills that list with the items whose category name equals the passed name.
 * Tapping a row opens a landscape or portrait detail screen, chosen by the orientation stored at
 * start-up.
 */
package com.lanbedex.createwitcheck.ui.fragment.scalp;

import android.content.Intent;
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

public class ScalpList3Fragment extends BaseViewBindingFragment<BaseViewModel, FragmentScalpListBinding> {

    /**
     * Backing list handed to the adapter; the click handler indexes into this same list, so row
     * positions match list positions.
     */
    private List<ScalpListBean.ResultBean.NewsListBean> treatRecordList;
    private ScalpList1Adapter scalpList1Adapter;
    private String scalpName;
    private ScalpListBean.ResultBean resultBean;
    private int orientation;

    public static ScalpList3Fragment newInstance() {
        ScalpList3Fragment scalpList3Fragment = new ScalpList3Fragment();
        return scalpList3Fragment;
    }

    @Override
    public void initData() {
        // Read once here; the click handler later uses this stored value rather than asking again.
        orientation = getResources().getConfiguration().orientation;

        // `newInstance` sets no arguments, so the caller must supply a bundle holding
        // "resultDataBean" and "scalpName" before this runs.
        Bundle bundle = getArguments();
        resultBean = (ScalpListBean.ResultBean) bundle.getSerializable("resultDataBean");
        scalpName = bundle.getString("scalpName");
        LogUtils.i("传过来了吗=="+scalpName);
        // Order matters: `initRecyclerView` creates `treatRecordList`, which `getDataList` then
        // appends to.
        initRecyclerView();
        getDataList();

    }
    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        scalpList1Adapter = new ScalpList1Adapter(treatRecordList);
        scalpList1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ScalpListBean.ResultBean.NewsListBean mNewsListBean = treatRecordList.get(position);
                // 2 is `Configuration.ORIENTATION_LANDSCAPE`, so landscape opens
                // `ScalpInfoDetailActivity` and any other orientation opens the portrait variant.
                if (orientation == 2) {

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
        getVb().rvTreatRecord.setAdapter(scalpList1Adapter);

    }

    private void getDataList() {

        // With no category name nothing is filtered or shown. When a name is given, `resultBean`
        // and its news list must be non-null.
        if (scalpName != null) {
            List<ScalpListBean.ResultBean.NewsListBean> mNewsList = resultBean.getNewsList();
            for (int i = 0; i < mNewsList.size(); i++) {

                ScalpListBean.ResultBean.NewsListBean mNewsListBean = mNewsList.get(i);
                String mCategoryName = mNewsListBean.getCategoryName();
                // Exact, case-sensitive match. Calling `equals` on `scalpName` means items with a
                // null category name simply do not match.
                if (scalpName.equals(mCategoryName)) {
                    treatRecordList.add(mNewsListBean);
                }
            }
            // For example, 5 items of which 0 match the name show the no-data image and a toast; 2
            // matches hide the image.
            if (treatRecordList.size() == 0) {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无相关数据显示！");
            } else {
                getVb().ivNoData.setVisibility(View.GONE);
            }
            scalpList1Adapter.setNewData(treatRecordList);
        }
    }

}

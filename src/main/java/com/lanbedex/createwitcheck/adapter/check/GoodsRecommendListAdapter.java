/*
 * Binds one recommended product per row: cover image, name, descriptive fields, a price with a
 * yuan sign, and three horizontal tag strips. Each tag list is cut to at most its first two
 * entries and shown in its own nested RecyclerView with its own tag adapter class. The shopping
 * view is registered as a child click target, so its taps reach the adapter's item child click
 * listener.
 */
package com.lanbedex.createwitcheck.adapter.check;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.takegood.FunctionCommon2Adapter;
import com.lanbedex.createwitcheck.adapter.takegood.FunctionCommon3Adapter;
import com.lanbedex.createwitcheck.adapter.takegood.FunctionCommonAdapter;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.utils.CalculateUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendListAdapter extends BaseQuickAdapter<CheckReportDetailBean.ResultBean.ProductListBean, BaseViewHolder> {

    /**
     * These fields are overwritten on every bind and hold only the most recently bound row's
     * views; convert uses them just like locals.
     */
    private RecyclerView rvFun1;
    private RecyclerView rvFun2;
    private RecyclerView rvFun3;

    public GoodsRecommendListAdapter(List<CheckReportDetailBean.ResultBean.ProductListBean> data) {
        super(R.layout.item_goods_recommend, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportDetailBean.ResultBean.ProductListBean item) {
        helper.addOnClickListener(R.id.tv_shopping);
        rvFun1 = helper.getView(R.id.rv_fun1);
        rvFun2 = helper.getView(R.id.rv_fun2);
        rvFun3 = helper.getView(R.id.rv_fun3);
        ImageView ivInfo = helper.getView(R.id.iv_info);
        GlideApp.with(mContext)
                .load(item.getCoverImage())
                .placeholder(R.mipmap.img_goods_default)
                .into(ivInfo);
        helper.setText(R.id.tv_info_name, "" + item.getName());
        List<String> mTagGongnengList = item.getTagGongnengList();

        // A null tag list clears the recycler, so a reused row shows no tags of the previous
        // product.
        if (mTagGongnengList != null) {
            // Lists of two or fewer tags are passed on as they are. Longer lists are copied into a
            // new two-item list, so five tags show only the first two.
            if (mTagGongnengList.size() <= 2) {
                initRecyclerView1(rvFun1, mTagGongnengList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagGongnengList.get(0) );
                mTagList.add(mTagGongnengList.get(1));
                initRecyclerView1(rvFun1, mTagList);
            }
        } else {
            rvFun1.setAdapter(null);
        }


        List<String> mTagShiyongList =  item.getTagShiyongList();
        // Same two-tag cap and null clearing as the first strip, applied to the second list.
        if (mTagShiyongList != null) {
            if (mTagShiyongList.size() <= 2) {
                initRecyclerView2(rvFun2, mTagShiyongList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagShiyongList.get(0) );
                mTagList.add(mTagShiyongList.get(1));
                initRecyclerView2(rvFun2, mTagList);
            }
        } else {
            rvFun2.setAdapter(null);
        }
        
        List<String> mTagZhidiList = item.getTagZhidiList();

        // The third list follows the same cap and clearing rules.
        if (mTagZhidiList != null) {
            if (mTagZhidiList.size() <= 2) {
                initRecyclerView3(rvFun3, mTagZhidiList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagZhidiList.get(0) );
                mTagList.add(mTagZhidiList.get(1) );
                initRecyclerView3(rvFun3, mTagList);
            }
        } else {
            rvFun3.setAdapter(null);
        }

        // String concatenation turns a null field into the text "null" rather than throwing.
        helper.setText(R.id.tv_info_dot, "" + item.getDescription());
        helper.setText(R.id.tv_info_show1, "" + item.getBrand());
        helper.setText(R.id.tv_info_show2, "" + item.getChengfen());
        helper.setText(R.id.tv_treat2, "" + item.getSpec());
        helper.setText(R.id.tv_treat4,"" + item.getUnit());
        // The price passes through Double.valueOf and CalculateUtil.doublePrice before the yuan
        // sign is prefixed.
        helper.setText(R.id.tv_money, "¥" + CalculateUtil.doublePrice(Double.valueOf(item.getPrice()).doubleValue()));

    }




    /**
     * Each bind builds a new horizontal LinearLayoutManager and tag adapter rather than reusing a
     * recycled row's. Nested scrolling is turned off so the strip takes no part in nested
     * scrolling with its parent, and the strip view itself is disabled.
     */
    private void initRecyclerView1(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);
        FunctionCommonAdapter functionCommonAdapter = new FunctionCommonAdapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Same setup as the first strip; only the tag adapter class differs.
     */
    private void initRecyclerView2(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);
        FunctionCommon2Adapter functionCommonAdapter = new FunctionCommon2Adapter( mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Likewise for the third strip, which has its own adapter class.
     */
    private void initRecyclerView3(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);
        FunctionCommon3Adapter functionCommonAdapter = new FunctionCommon3Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

}

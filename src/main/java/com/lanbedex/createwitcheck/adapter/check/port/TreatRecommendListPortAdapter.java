/*
 * Binds each recommended treatment course to one row of item_treat_recommend_port, showing cover
 * image, name, description, ingredients, days, session count and price. Three tag lists feed three
 * nested horizontal RecyclerViews. Each list is cut to its first entry and shown through its own
 * tag adapter. Each bind sets up the nested lists' layout managers and adapters again, because row
 * views are recycled. The shopping button's clicks go through BaseQuickAdapter's child click
 * listener to the hosting screen.
 */
package com.lanbedex.createwitcheck.adapter.check.port;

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

/**
 * function:治疗推荐列表
 */
public class TreatRecommendListPortAdapter extends BaseQuickAdapter<CheckReportDetailBean.ResultBean.LiaochengListBean, BaseViewHolder> {

    /**
     * Reassigned at the start of every convert call, so they only point at the nested lists of the
     * last bound row; nothing outside convert reads them.
     */
    private RecyclerView rvFun1,rvFun2,rvFun3;

    /**
     * BaseQuickAdapter renders one item_treat_recommend_port row for each course in the given
     * list.
     */
    public TreatRecommendListPortAdapter(List<CheckReportDetailBean.ResultBean.LiaochengListBean> data) {
        super(R.layout.item_treat_recommend_port, data);
    }

    /**
     * Called for each row that comes into view, and the holder may have shown another course, so
     * every view is set again here.
     */
    @Override
    protected void convert(BaseViewHolder helper, CheckReportDetailBean.ResultBean.LiaochengListBean item) {

        //点击
        helper.addOnClickListener(R.id.tv_shopping);

        rvFun1 = helper.getView(R.id.rv_fun1);
        rvFun2 = helper.getView(R.id.rv_fun2);
        rvFun3 = helper.getView(R.id.rv_fun3);

        ImageView ivInfo = helper.getView(R.id.iv_info);
        GlideApp.with(mContext)
                .load(item.getCoverImage())
                .placeholder(R.mipmap.img_goods_default)
                .into(ivInfo);

        // The empty-string prefix shows a null name as "null" instead of passing null to setText.
        helper.setText(R.id.tv_info_name, "" + item.getName());

        // A null tag list clears the list, so a recycled row drops the tags it last showed.
        List<String> mTagGongnengList = item.getTagGongnengList();
        if (mTagGongnengList != null) {
            // Zero or one tag is used as it is. A longer list is copied down to its first tag, so
            // four tags give a one-element list and the item's own list is left unchanged.
            if (mTagGongnengList.size() <= 1) {
                initRecyclerView1(rvFun1, mTagGongnengList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagGongnengList.get(0));
                initRecyclerView1(rvFun1, mTagList);
            }
        } else {
            rvFun1.setAdapter(null);
        }

        List<String> mTagShiyongList = item.getTagShiyongList();
        // Same one-tag cap for the second tag list, shown through FunctionCommon2Adapter.
        if (mTagShiyongList != null) {
            if (mTagShiyongList.size() <= 1) {
                initRecyclerView2(rvFun2, mTagShiyongList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagShiyongList.get(0));
                initRecyclerView2(rvFun2, mTagList);
            }
        } else {
            rvFun2.setAdapter(null);
        }

        List<String> mTagZhidiList = item.getTagZhidiList();
        // Same one-tag cap for the third tag list, shown through FunctionCommon3Adapter.
        if (mTagZhidiList != null) {
            if (mTagZhidiList.size() <= 1) {
                initRecyclerView3(rvFun3, mTagZhidiList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagZhidiList.get(0));
                initRecyclerView3(rvFun3, mTagList);
            }
        } else {
            rvFun3.setAdapter(null);
        }

        helper.setText(R.id.tv_info_dot, "" + item.getDescription());

        // 有效成分
        helper.setText(R.id.tv_info_show, "" + item.getChengfen());

        // Units are appended to the raw values, so 14 days and 5 sessions show as 14天 and 5次.
        helper.setText(R.id.tv_treat2, item.getDays() + "天");
        helper.setText(R.id.tv_treat4, item.getHuliCount() + "次");

        // Double.valueOf converts the price before CalculateUtil.doublePrice formats it, and the
        // yuan sign is put in front.
        helper.setText(R.id.tv_money, "¥" + CalculateUtil.doublePrice(Double.valueOf(item.getPrice())));

    }

    /**
     * 初始化功能列表
     */
    private void initRecyclerView1(RecyclerView rvFun, List<String> mCommonList) {
        // Builds a new horizontal LinearLayoutManager and FunctionCommonAdapter on every bind,
        // replacing the recycled view's old ones. Disabling the view and nested scrolling keeps
        // the tag strip fixed inside the row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);
        FunctionCommonAdapter functionCommonAdapter = new FunctionCommonAdapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);

    }

    /**
     * 初始化功能列表
     */
    private void initRecyclerView2(RecyclerView rvFun, List<String> mCommonList) {
        // Same setup as initRecyclerView1, using FunctionCommon2Adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);
        FunctionCommon2Adapter functionCommonAdapter = new FunctionCommon2Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * 初始化功能列表
     */
    private void initRecyclerView3(RecyclerView rvFun, List<String> mCommonList) {
        // Same setup as initRecyclerView1, using FunctionCommon3Adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);
        FunctionCommon3Adapter functionCommonAdapter = new FunctionCommon3Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);

    }

}

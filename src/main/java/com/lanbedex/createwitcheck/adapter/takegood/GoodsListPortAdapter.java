/*
 * Binds each treatment product to the port recommendation row layout. The row shows a cover image,
 * the name, the description, the brand, the getChengfen value, the spec, the unit and a
 * yen-prefixed price. Three horizontal tag strips each show at most one tag: convert trims each
 * list and hands it to a helper that builds a new layout manager and a chip adapter in that
 * strip's style. The shopping button is registered as a child click for the host.
 */
package com.lanbedex.createwitcheck.adapter.takegood;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.utils.CalculateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 adapter
 */
public class GoodsListPortAdapter extends BaseQuickAdapter<TreatListBean.ResultBean, BaseViewHolder> {
    /**
     * Shared across rows and overwritten at the start of every convert with the strips of the row
     * being bound, so they only ever refer to the most recent row.
     */
    private RecyclerView rvFun1;
    private RecyclerView rvFun2;
    private RecyclerView rvFun3;

    public GoodsListPortAdapter(List<TreatListBean.ResultBean> data) {
        super(R.layout.item_goods_recommend_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatListBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_shopping);
        rvFun1 = helper.getView(R.id.rv_fun1);
        rvFun2 = helper.getView(R.id.rv_fun2);
        rvFun3 = helper.getView(R.id.rv_fun3);
        ImageView ivInfo = helper.getView(R.id.iv_info);
        GlideApp.with(mContext)
                .load(item.getCoverImage())
                .placeholder(R.mipmap.img_take_defalut)
                .into(ivInfo);
        helper.setText(R.id.tv_info_name, item.getName() + "");
        List<String> mTagGongnengList = item.getTagGongnengList();
        // A null tag list clears the strip, so a recycled row drops the previous item's tags.
        if (mTagGongnengList != null) {
            // Zero or one tag is passed unchanged. A list of three tags becomes a new list holding
            // only entry 0, so each strip shows a single chip at most.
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
        if (mTagShiyongList != null) {
            // The getTagShiyongList tags get the same one-tag cap and null handling, shown with
            // the green second-style chips.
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
        if (mTagZhidiList != null) {
            // The getTagZhidiList tags are capped the same way and shown with the brown
            // third-style chips.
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

        // Concatenation turns each field into text before it is set, whatever the field's type.
        helper.setText(R.id.tv_info_dot, item.getDescription() + "");
        helper.setText(R.id.tv_info_show1, item.getBrand() + "");
        helper.setText(R.id.tv_info_show2, item.getChengfen() + "");
        helper.setText(R.id.tv_treat2, item.getSpec() + "");
        helper.setText(R.id.tv_treat4, item.getUnit() + "");
        // The yen sign is prepended to the text that CalculateUtil.doublePrice produces from the
        // raw price.
        helper.setText(R.id.tv_money, "¥" + CalculateUtil.doublePrice(item.getPrice()));
    }

    /**
     * Runs on every bind and installs a new horizontal layout manager and a new adapter each time.
     * Nested scrolling is disabled so the strip stays out of the parent list's nested-scroll
     * handling.
     */
    private void initRecyclerView1(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);

        FunctionCommonAdapter functionCommonAdapter = new FunctionCommonAdapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Identical setup, using the second-style, green-text chips.
     */
    private void initRecyclerView2(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);

        FunctionCommon2Adapter functionCommonAdapter = new FunctionCommon2Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Identical setup, using the third-style, brown-text chips.
     */
    private void initRecyclerView3(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        rvFun.setLayoutManager(linearLayoutManager);

        FunctionCommon3Adapter functionCommonAdapter = new FunctionCommon3Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }


}

/*
 * Binds TreatListBean.ResultBean items to rows of item_treat_recommend_port, filling a cover
 * image, text fields and three horizontal tag lists per row. It follows the same flow as the
 * landscape list adapter, except that each tag list is cut to its first entry. convert stores the
 * row's nested RecyclerViews in fields and then passes each trimmed tag list to initRecyclerView1,
 * 2 or 3. Each of these builds a new layout manager and a nested adapter on every bind.
 */
package com.lanbedex.createwitcheck.adapter.takegood;

import android.widget.ImageView;

import androidx.annotation.Nullable;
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

public class TreatListPortAdapter extends BaseQuickAdapter<TreatListBean.ResultBean, BaseViewHolder> {

    /**
     * Reassigned at the start of every convert call, so these fields only ever point at the nested
     * lists of the row currently being bound.
     */
    private RecyclerView rvFun1;
    private RecyclerView rvFun2;
    private RecyclerView rvFun3;

    public TreatListPortAdapter(@Nullable List<TreatListBean.ResultBean> data) {
        // Rows inflate item_treat_recommend_port; the data list goes straight to BaseQuickAdapter.
        super(R.layout.item_treat_recommend_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatListBean.ResultBean item) {
        // Makes taps on tv_shopping reach the adapter's child-click listener together with the row
        // position.
        helper.addOnClickListener(R.id.tv_shopping);
        rvFun1 = helper.getView(R.id.rv_fun1);
        rvFun2 = helper.getView(R.id.rv_fun2);
        rvFun3 = helper.getView(R.id.rv_fun3);
        ImageView ivInfo = helper.getView(R.id.iv_info);
        GlideApp.with(mContext).load(item.getCoverImage()).placeholder(R.mipmap.img_take_defalut).into(ivInfo);
        // A null name becomes the text null through string concatenation, as do a null description
        // and chengfen further down.
        helper.setText(R.id.tv_info_name, "" + item.getName());

        List<String> mTagGongnengList = item.getTagGongnengList();
        // A null tag list clears any tags left from a previously bound item in a
        // recycled row.
        if (mTagGongnengList != null) {
            // A list with zero or one entry is used as is; a list of three tags becomes a new
            // one-entry list holding only entry 0.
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

        // Second nested list, with the same one-entry limit and the same clearing of the adapter
        // when the list is null.
        List<String> mTagShiyongList = item.getTagShiyongList();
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
        // Third nested list, trimmed and cleared the same way.
        List<String> mTagZhidiList = item.getTagZhidiList();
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
        helper.setText(R.id.tv_info_show, "" + item.getChengfen());
        // Day count and the following count are shown with a fixed suffix character after the
        // number.
        helper.setText(R.id.tv_treat2, item.getDays() + "天");
        helper.setText(R.id.tv_treat4, item.getHuliCount() + "次");
        // CalculateUtil.doublePrice formats the price, and the yuan sign is placed in front.
        helper.setText(R.id.tv_money, "¥" + CalculateUtil.doublePrice(item.getPrice()));
    }

    /**
     * Runs on each bind, replacing the nested list's layout manager and adapter with new ones
     * built around the given list.
     */
    private void initRecyclerView1(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置为横向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //不可下滑
        rvFun.setNestedScrollingEnabled(false);
        // Besides turning off nested scrolling, the nested list view is disabled.
        rvFun.setEnabled(false);
        // 设置LayoutManager(必须设置)
        rvFun.setLayoutManager(linearLayoutManager);
        // 创建Adapter
        FunctionCommonAdapter functionCommonAdapter = new FunctionCommonAdapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Identical to initRecyclerView1 apart from using FunctionCommon2Adapter.
     */
    private void initRecyclerView2(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置为横向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //不可下滑
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        // 设置LayoutManager(必须设置)
        rvFun.setLayoutManager(linearLayoutManager);
        // 创建Adapter
        FunctionCommon2Adapter functionCommonAdapter = new FunctionCommon2Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Identical to initRecyclerView1 apart from using FunctionCommon3Adapter.
     */
    private void initRecyclerView3(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置为横向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //不可下滑
        rvFun.setNestedScrollingEnabled(false);
        rvFun.setEnabled(false);
        // 设置LayoutManager(必须设置)
        rvFun.setLayoutManager(linearLayoutManager);
        // 创建Adapter
        FunctionCommon3Adapter functionCommonAdapter = new FunctionCommon3Adapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }
}

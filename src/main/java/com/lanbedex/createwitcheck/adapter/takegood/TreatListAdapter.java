/*
 * Binds TreatListBean.ResultBean items to rows of item_treat_recommend, filling a cover image,
 * text fields and three small horizontal tag lists per row. BaseQuickAdapter calls convert for
 * each row it shows. convert first stores the row's three nested RecyclerViews in fields and then
 * fills each from one tag list of the item. Each list is cut to its first two entries and handed
 * to initRecyclerView1, 2 or 3. Each of these builds a fresh horizontal layout manager and a
 * nested adapter of its own class. Taps on the tv_shopping view reach the adapter's child-click
 * listener.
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

public class TreatListAdapter extends BaseQuickAdapter<TreatListBean.ResultBean, BaseViewHolder> {

    /**
     * These three fields are overwritten at the start of every convert call, so between calls they
     * hold the nested lists of whichever row was bound last; convert only reads them right after
     * assigning them.
     */
    private RecyclerView rvFun1;
    private RecyclerView rvFun2;
    private RecyclerView rvFun3;

    public TreatListAdapter(@Nullable List<TreatListBean.ResultBean> data) {
        // Every row inflates item_treat_recommend; the data list is handed unchanged to
        // BaseQuickAdapter.
        super(R.layout.item_treat_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatListBean.ResultBean item) {
        // Registers tv_shopping with BaseQuickAdapter's child-click handling, so a child-click
        // listener set on this adapter receives taps on it along with the row position.
        helper.addOnClickListener(R.id.tv_shopping);
        rvFun1 = helper.getView(R.id.rv_fun1);
        rvFun2 = helper.getView(R.id.rv_fun2);
        rvFun3 = helper.getView(R.id.rv_fun3);
        ImageView ivInfo = helper.getView(R.id.iv_info);
        GlideApp.with(mContext).load(item.getCoverImage()).placeholder(R.mipmap.img_take_defalut).into(ivInfo);
        // Concatenating with an empty string turns the value into text, so a null name shows as
        // the word null; the same holds for description and chengfen below.
        helper.setText(R.id.tv_info_name, "" + item.getName());

        List<String> mTagGongnengList = item.getTagGongnengList();
        // When a tag list is null the nested list's adapter is cleared, so a recycled row shows
        // no tags.
        if (mTagGongnengList != null) {
            // Lists of up to two entries are passed as they are, including an empty list; a list
            // of five tags builds a new list holding only entries 0 and 1, so the row shows two
            // tags.
            if (mTagGongnengList.size() <= 2) {
                initRecyclerView1(rvFun1, mTagGongnengList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagGongnengList.get(0));
                mTagList.add(mTagGongnengList.get(1));
                initRecyclerView1(rvFun1, mTagList);
            }
        } else {
            rvFun1.setAdapter(null);
        }

        // Same two-entry limit and null handling as the first tag list, applied to the second
        // nested list.
        List<String> mTagShiyongList = item.getTagShiyongList();
        if (mTagShiyongList != null) {
            if (mTagShiyongList.size() <= 2) {
                initRecyclerView2(rvFun2, mTagShiyongList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagShiyongList.get(0));
                mTagList.add(mTagShiyongList.get(1));
                initRecyclerView2(rvFun2, mTagList);
            }
        } else {
            rvFun2.setAdapter(null);
        }
        // Same two-entry limit and null handling again, for the third nested list.
        List<String> mTagZhidiList = item.getTagZhidiList();
        if (mTagZhidiList != null) {
            if (mTagZhidiList.size() <= 2) {
                initRecyclerView3(rvFun3, mTagZhidiList);
            } else {
                List<String> mTagList = new ArrayList<>();
                mTagList.add(mTagZhidiList.get(0));
                mTagList.add(mTagZhidiList.get(1));
                initRecyclerView3(rvFun3, mTagList);
            }
        } else {
            rvFun3.setAdapter(null);
        }
        helper.setText(R.id.tv_info_dot, "" + item.getDescription());
        helper.setText(R.id.tv_info_show, "" + item.getChengfen());
        // The day count and the count on the next line are shown as numbers followed by a fixed
        // suffix character.
        helper.setText(R.id.tv_treat2, item.getDays() + "天");
        helper.setText(R.id.tv_treat4, item.getHuliCount() + "次");
        // The price is formatted by CalculateUtil.doublePrice and prefixed with the yuan sign.
        helper.setText(R.id.tv_money, "¥" + CalculateUtil.doublePrice(item.getPrice()));
    }

    /**
     * Called on every bind, so each time the nested list gets a new layout manager and a new
     * FunctionCommonAdapter over the given list, replacing whatever a recycled row held before.
     */
    private void initRecyclerView1(RecyclerView rvFun, List<String> mCommonList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置为横向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //不可下滑
        rvFun.setNestedScrollingEnabled(false);
        // The nested list is also disabled as a view.
        rvFun.setEnabled(false);
        // 设置LayoutManager(必须设置)
        rvFun.setLayoutManager(linearLayoutManager);
        // 创建Adapter
        FunctionCommonAdapter functionCommonAdapter = new FunctionCommonAdapter(mCommonList);
        rvFun.setAdapter(functionCommonAdapter);
    }

    /**
     * Same setup as initRecyclerView1, but the nested adapter is a FunctionCommon2Adapter.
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
     * Same setup as initRecyclerView1, but the nested adapter is a FunctionCommon3Adapter.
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

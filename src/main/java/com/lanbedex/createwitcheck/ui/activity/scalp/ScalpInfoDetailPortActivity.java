/*
 * Shows one news item's name and content images in a scrollable list, using the same layout as
 * ScalpInfoDetailActivity but the portrait adapter TakeCareDetailPortAdapter. The item comes from
 * an intent extra. An empty or null image list shows the no-data image and a toast, while an item
 * with images fills the list. On a handled configuration change the item goes back to
 * ScalpInfoDetailActivity and this page finishes.
 */
package com.lanbedex.createwitcheck.ui.activity.scalp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.adapter.takegood.TakeCareDetailPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityTakeGoodCareDetailBinding;
import com.lanbedex.createwitcheck.entity.ScalpListBean;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @页面功能描述 头皮图片详情页面（竖屏）
 */
public class ScalpInfoDetailPortActivity extends BaseViewBindingActivity<BaseViewModel, ActivityTakeGoodCareDetailBinding> {

    private TakeCareDetailPortAdapter takeCareDetailAdapter;
    private List<String> takeList;
    private ScalpListBean.ResultBean.NewsListBean mNewsListBean;

    public static void showActivityPort(Activity activity, ScalpListBean.ResultBean.NewsListBean resultBean) {
        Intent intent = new Intent(activity, ScalpInfoDetailPortActivity.class);
        // Uses the same "mNewsListBean" key as the landscape page, so either page can start the
        // other with the same item.
        intent.putExtra("mNewsListBean", resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mNewsListBean = (ScalpListBean.ResultBean.NewsListBean) intent.getSerializableExtra("mNewsListBean");
        }
        // The list and adapter are created first, because getDataList adds the images to takeList
        // and then passes it to the adapter.
        initRecyclerView();
        getDataList();
        getVb().ivBack.setOnClickListener(view -> {
            finish();
        });

    }

    private void initRecyclerView() {
        // Hiding llShow and showing tvDetailName turns the shared layout into a titled image list.
        getVb().llShow.setVisibility(View.GONE);
        getVb().tvDetailName.setVisibility(View.VISIBLE);
        getVb().tvDetailName.setText(""+mNewsListBean.getName());
        takeList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        // Scrolling is left on, since the number of images per item is not limited here.
        layoutManager1.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager1);
        takeCareDetailAdapter = new TakeCareDetailPortAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);
    }

    private void getDataList() {
        //新闻数据
        if (mNewsListBean != null) {
            if (mNewsListBean.getContentImageList() != null) {
                int mSize = mNewsListBean.getContentImageList().size();
                if (mSize == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无详情！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                // Runs for zero images as well, so setNewData then receives an empty list.
                takeList.addAll(mNewsListBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }

        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns to the landscape detail page with the same item, then closes this one.
        ScalpInfoDetailActivity.showActivityLand(this, mNewsListBean);
        finish();
    }


}

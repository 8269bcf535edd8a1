/*
 * Shows the maintenance suggestions of a check report in a scrolling list. initData reads the
 * report result from the fragment arguments, builds the list and adapter, and then fills them from
 * the result's baoyang entries or shows the no-data image with a toast. The items may carry video
 * content, so playback is released on pause and the first item's saved progress is cleared when
 * the view is destroyed.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.adapter.check.SuggestionAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentSuggestionBinding;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class SuggestionFragment extends BaseViewBindingFragment<BaseViewModel, FragmentSuggestionBinding> {


    /**
     * Static, so every instance of this fragment shares it, and each initData call replaces it.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    private List<CheckReportDetailBean.ResultBean.BaoyangBean> suggestionList;
    private SuggestionAdapter suggestionAdapter;

    public static SuggestionFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment fragment = new com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment();
        return fragment;
    }

    @Override
    public void initData() {
        // When the stored value is null, getDataList skips everything, leaving the list empty with
        // no toast and no no-data image.
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        // Order matters: getDataList writes into suggestionList and the adapter, which are both
        // created in initRecyclerView.
        initRecyclerView();
        getDataList();
        setOnClick();
    }

    private void initRecyclerView() {
        suggestionList = new ArrayList<CheckReportDetailBean.ResultBean.BaoyangBean>();

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvSuggestion.setLayoutManager(layoutManager1);

        // The adapter is built on the same list object that getDataList later fills and hands back
        // through setNewData.
        suggestionAdapter = new SuggestionAdapter(suggestionList);
        getVb().rvSuggestion.setAdapter(suggestionAdapter);

    }

    private void getDataList() {
        if (resultBean != null) {
            // A null list and an empty list are handled alike: the no-data image is shown along
            // with the same toast.
            if (resultBean.getBaoyang() == null) {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无保养建议！");
            } else {
                if (resultBean.getBaoyang().size() == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无保养建议！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                    suggestionList.addAll(resultBean.getBaoyang());
                    suggestionAdapter.setNewData(suggestionList);
                }
            }
        }
    }

    public void setOnClick() {
        getVb().rvSuggestion.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops every JCVideoPlayer video when the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(suggestionList.size()!=0){
            // Only the first item's content value is used as the key for clearing saved playback
            // progress, and the size check keeps get(0) from failing on an empty list.
            JCVideoPlayer.clearSavedProgress(mContext, suggestionList.get(0).getContent());
        }
    }
}

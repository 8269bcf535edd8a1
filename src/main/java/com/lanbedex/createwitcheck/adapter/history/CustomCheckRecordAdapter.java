package com.lanbedex.createwitcheck.adapter.history;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.utils.ProgressUtil;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomCheckRecordAdapter extends BaseQuickAdapter<CheckRecordListBean.ResultBean, BaseViewHolder> {

    private int[] colors = {Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"),
            Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};

    /**
     * Holds the tag layout of the row being bound. It is overwritten on every convert call and
     * read by initRecyclerView right after.
     */
    private TagFlowLayout rvShowType;

    public CustomCheckRecordAdapter(List<CheckRecordListBean.ResultBean> data) {
        super(R.layout.item_complete_check_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRecordListBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_confirm_select);
        helper.addOnClickListener(R.id.btn_delete);
        NoNumberCircleProgressBar checkProgress = helper.getView(R.id.check_progress);
        rvShowType = helper.getView(R.id.rv_show_type);
        // The tag row is set visible on every bind.
        rvShowType.setVisibility(View.VISIBLE);
        TextView tvShowPercent = helper.getView(R.id.tv_show_percent);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);


        CheckRecordListBean.ResultBean.InfoBean infoBean = item.getInfo();

        // Both ends of the ring use colors[0], which gives it a single color. The score goes to
        // ProgressUtil unchanged as the percent.
        checkProgress.setColorArray(new int[]{colors[0], colors[0]});
        checkProgress.setProgress(infoBean.getScore(), true, 0);
        int score = infoBean.getScore();
        int percent = score;
        ProgressUtil.setProgress(percent, tvShowPercent);
        tvCheckTime.setText("" + infoBean.getCreationTime());

        // getProjectList returns a comma-separated string. For example, "A,B" splits into two
        // names. Arrays.asList wraps the split array in a fixed-size list.
        List<String> projectList = Arrays.asList(infoBean.getProjectList().split(","));
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            String checkName = projectList.get(i);
            // Names starting with 毛孔 are shown as 毛孔&菌群; any other name is cut to at most its first
            // two characters.
            typeList.add(checkName.startsWith("毛孔") ? "毛孔&菌群" : checkName.substring(0, Math.min(2, checkName.length())));
        }
        // A new TagAdapter is built for every bind, so a recycled row never keeps tags from an
        // earlier record.
        initRecyclerView(typeList);

    }

    /**
     * Each tag view is inflated from item_check_history3 with rvShowType as the parent, which
     * gives it correct layout parameters. It is not attached (false), since TagFlowLayout adds the
     * returned view itself.
     */
    private void initRecyclerView(List<String> typeList) {
        rvShowType.setAdapter(new TagAdapter<String>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_history3, rvShowType, false);
                TextView textView = view.findViewById(R.id.tv_function);
                textView.setText(s);
                return view;
            }
        });
    }
}

/*
 * Shows the summary of one check. The report bean is read from the arguments. setData puts the
 * info block's type text, its score and creation time, and a label chosen by check type on screen.
 * It also shows the first item's result text as the conclusion. The score drives both the ring
 * progress and the percent text through ProgressUtil.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentSingleCheckSumBinding;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.utils.ProgressUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 项目 检测结果 单项总结
 */
public class SingleCheckSumFragment extends BaseViewBindingFragment<BaseViewModel, FragmentSingleCheckSumBinding> {

    /**
     * Static, so every instance of this fragment shares the bean that was read last.
     */
    private static CheckReportDetailBean.ResultBean resultBean;//检测的相关数据
    private String checkResultName;//检测项名称
    private ImmersionBar mImmersionBar;
    //仪表盘环形进度--颜色
    private int[] colors = new int[]{Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"), Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};

    /**
     * The caller must put the bean under resultDataBean in the arguments; this method sets none.
     */
    public static SingleCheckSumFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        SingleCheckSumFragment singleCheckSumFragment = new SingleCheckSumFragment();
        return singleCheckSumFragment;
    }

    /**
     * 子类的初始化实现方法
     */
    @Override
    public void initData() {
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        /**
         * 项目 检测结果 单项总结
         */
        setData();
    }

    /**
     * 项目 检测结果 单项总结
     */
    @SuppressLint("SetTextI18n")
    private void setData() {

        if (resultBean != null) {
            // Once the bean is non-null, the info block must be present, because it is read
            // without a null check.
            CheckReportDetailBean.ResultBean.InfoBean infoBean = resultBean.getInfo();
            getVb().tvShowTitle.setText(infoBean.getTypeText() + "概况");

            int score = infoBean.getScore();

            getVb().checkProgress.setColorArray(new int[]{colors[0], colors[0]});

            getVb().checkProgress.setProgress(score, true, 0);
            ProgressUtil.setProgress(score, getVb().tvShowPercent);

            getVb().tvReportDate.setText("" + infoBean.getCreationTime());

            int checkType = infoBean.getType();

            // Maps the type to a label; for example, 30 gives 敏感：. Any other value leaves
            // checkResultName as it was, which is null on a new fragment.
            switch (checkType) {
                case 10://itemType==10皮脂
                    checkResultName = "皮脂：";
                    break;

                case 20://itemType==20皮屑
                    checkResultName = "皮屑：";
                    break;

                case 30://itemType==30 敏感
                    checkResultName = "敏感：";
                    break;

                case 40://itemType==40 发量
                    checkResultName = "发量：";
                    break;

                case 50://itemType==50毛孔
                    checkResultName = "毛孔&菌群：";
                    break;


                default:
                    break;
            }

            getVb().tvCheckName.setText(checkResultName);

            List<CheckReportDetailBean.ResultBean.ItemsBean> itemsBeans = resultBean.getItems();
            // Only the first item's text is shown; a null or empty list leaves the conclusion text
            // untouched.
            if (null != itemsBeans && !itemsBeans.isEmpty()) {
                //检测总结结论
                getVb().tvCheck1.setText("" + itemsBeans.get(0).getResultText());
            }

        }
    }

}

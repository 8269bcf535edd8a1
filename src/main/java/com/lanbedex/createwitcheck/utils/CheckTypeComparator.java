/*
 * Sorts report detail items by ascending mType. Items with equal types compare as 0, so a stable
 * sort keeps their prior order.
 */
package com.lanbedex.createwitcheck.utils;

import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;

import java.util.Comparator;

public class CheckTypeComparator implements Comparator<CheckReportDetailBean.ResultBean.ItemsBean> {

    @Override
    public int compare(CheckReportDetailBean.ResultBean.ItemsBean o1, CheckReportDetailBean.ResultBean.ItemsBean o2) {
        int m1 = o1.getmType();
        int m2 = o2.getmType();
        return m1 - m2;
    }

}

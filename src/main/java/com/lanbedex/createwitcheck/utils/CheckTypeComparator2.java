/*
 * Sorts record list items by ascending mType. Equal types give 0, so a stable sort such as
 * Collections.sort keeps their existing order.
 */
package com.lanbedex.createwitcheck.utils;

import com.lanbedex.createwitcheck.entity.CheckRecordListBean;

import java.util.Comparator;

public class CheckTypeComparator2 implements Comparator<CheckRecordListBean.ResultBean.ItemsBean> {

    @Override
    public int compare(CheckRecordListBean.ResultBean.ItemsBean o1, CheckRecordListBean.ResultBean.ItemsBean o2) {
        int m1 = o1.getmType();
        int m2 = o2.getmType();
        return m1 - m2;
    }

}

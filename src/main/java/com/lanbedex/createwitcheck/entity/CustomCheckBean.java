package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * The items chosen for a check, in order. It travels in an Intent ("customCheckBean"), hence
 * Serializable.
 */
public class CustomCheckBean extends ModelSrlzb {

    /**
     * List order is the check order. SelectCheckBean must be Serializable too, or writing the
     * Intent extra fails.
     */
    private List<SelectCheckBean> selectDatas;

    public List<SelectCheckBean> getSelectDatas() {
        return selectDatas;
    }

    public void setSelectDatas(List<SelectCheckBean> selectDatas) {
        this.selectDatas = selectDatas;
    }
}

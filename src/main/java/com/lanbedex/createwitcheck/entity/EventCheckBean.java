/*
 * Carries two ints, a check-type string and a CheckRecordListBean.ResultBean together, all set in
 * one constructor call and changeable later through setters.
 */
package com.lanbedex.createwitcheck.entity;

public class EventCheckBean {

    private int mShow;
    private int msg;
    private String mCheckType;
    private CheckRecordListBean.ResultBean resultBean;


    /**
     * The only constructor, so every instance needs all four values; a null resultBean is stored
     * as given.
     */
    public EventCheckBean(int mShow, int msg, String mCheckType, CheckRecordListBean.ResultBean resultBean) {
        this.mShow = mShow;
        this.msg = msg;
        this.mCheckType = mCheckType;
        this.resultBean = resultBean;
    }

    /**
     * The m prefix stays in the accessor names, so the bean property names are mShow and
     * mCheckType.
     */
    public int getmShow() {
        return mShow;
    }

    public void setmShow(int mShow) {
        this.mShow = mShow;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getmCheckType() {
        return mCheckType;
    }

    public void setmCheckType(String mCheckType) {
        this.mCheckType = mCheckType;
    }

    public CheckRecordListBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(CheckRecordListBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }
}

package com.lanbedex.createwitcheck.entity;

/**
 * Response of CheckBindWeixinScan. Result.State: 1 not scanned, 2 waiting for confirmation, other
 * bound.
 */
public class WxInfoBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * State of the bind scan.
     */
    public static class ResultBean {

        /**
         * An absent State reads as 0, which counts as bound.
         */
        private int State;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }
    }
}

package com.lanbedex.createwitcheck.entity;

/**
 * Response of CheckCustomerAddScan. Field names are the JSON keys, read by Gson.
 */
public class WxCustomerInfoBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * State 1 not scanned, 2 waiting for confirmation, other confirmed; then NickName, Sex (1 male,
     * else female) and Mobile prefill the add-customer form.
     */
    public static class ResultBean {

        /**
         * An absent State reads as 0, which the rule above counts as confirmed.
         */
        private int State;
        private String NickName;
        /**
         * An absent Sex reads as 0, which the rule above counts as female rather than unknown.
         */
        private int Sex;
        /**
         * Kept as text, so a leading 0 or + survives.
         */
        private String Mobile;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}

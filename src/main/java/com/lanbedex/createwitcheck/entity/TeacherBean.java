package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of GetYuangongList: the store's technicians.
 */
public class TeacherBean {

    /**
     * The name is the JSON key Gson matches, capital R included; Result stays null when the
     * response has no such key.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Name is shown; Value is the staff id sent as AddCustomer UserId.
     */
    public static class ResultBean {

        private String Name;
        /**
         * Kept as text and passed on as the staff id.
         */
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}

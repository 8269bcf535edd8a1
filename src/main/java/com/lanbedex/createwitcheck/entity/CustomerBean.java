/*
 * Wraps a list of customer records: the outer bean carries only Result, and each nested ResultBean
 * is a flat record of strings and ints with matching get/set pairs and no logic. Neither class
 * copies, checks or converts what it is given, so values read back are exactly those stored. Unset
 * numbers read as 0 and unset strings as null. ResultBean is static, so records can be built
 * without an enclosing CustomerBean.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of SearchCustomerList. Field names are the JSON keys, read by Gson.
 */
public class CustomerBean {

    /**
     * Null until set. An empty list and a null list are distinct states, and nothing here turns
     * one into the other.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One customer. Sex is 1 for male, else female; Age 0 is not shown; LastDetectScore is a whole
     * number; times are "yyyy-MM-dd HH:mm:ss".
     */
    public static class ResultBean {

        private String Id;
        private String Name;
        private String Mobile;
        /**
         * Sex holds the numeric code and SexDisplay a separate text. Setting one leaves the other
         * untouched, so the two can disagree unless the caller sets both.
         */
        private int Sex;
        private String SexDisplay;
        private String Birthday;
        /**
         * Age, LastDetectScore and DetectCount are primitives, so they cannot hold null: a value
         * that was never set and a real 0 look the same to any reader.
         */
        private int Age;
        private String Avatar;
        /**
         * The times are kept as raw strings with no parsing here, so a malformed time only
         * surfaces where a caller parses it.
         */
        private String LastUseTime;
        private int LastDetectScore;
        private String LastDetectTime;
        private int DetectCount;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getSexDisplay() {
            return SexDisplay;
        }

        public void setSexDisplay(String SexDisplay) {
            this.SexDisplay = SexDisplay;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getLastUseTime() {
            return LastUseTime;
        }

        public void setLastUseTime(String LastUseTime) {
            this.LastUseTime = LastUseTime;
        }

        public int getLastDetectScore() {
            return LastDetectScore;
        }

        public void setLastDetectScore(int LastDetectScore) {
            this.LastDetectScore = LastDetectScore;
        }

        public String getLastDetectTime() {
            return LastDetectTime;
        }

        public void setLastDetectTime(String LastDetectTime) {
            this.LastDetectTime = LastDetectTime;
        }

        public int getDetectCount() {
            return DetectCount;
        }

        public void setDetectCount(int DetectCount) {
            this.DetectCount = DetectCount;
        }
    }
}

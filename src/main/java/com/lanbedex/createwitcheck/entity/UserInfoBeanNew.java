/*
 * Holds the signed-in user returned by both login paths in a single Result object. Only plain
 * fields with getters and setters are kept here, and a key the server leaves out keeps its Java
 * default.
 */
package com.lanbedex.createwitcheck.entity;

/**
 * Response of LoginWithPassword and CheckLoginScan. Field names are the JSON keys, read by Gson.
 */
public class UserInfoBeanNew {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The signed-in user. State is only sent by CheckLoginScan: 1 not scanned, 2 scanned and
     * waiting, any other value authorized.
     */
    public static class ResultBean {

        /**
         * An int, so when the key is absent, as on LoginWithPassword, it reads as 0.
         */
        private int State;
        private String MendianName;
        private String UserName;
        private String UserId;
        /**
         * Reads false when the key is absent.
         */
        private boolean BindMini;
        /**
         * Null when the response carries no Token key; nothing here checks for that.
         */
        private String Token;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getMendianName() {
            return MendianName;
        }

        public void setMendianName(String MendianName) {
            this.MendianName = MendianName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public boolean isBindMini() {
            return BindMini;
        }

        public void setBindMini(boolean BindMini) {
            this.BindMini = BindMini;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}

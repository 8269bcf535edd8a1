/*
 * Holds one tag response as a wrapper whose single Result carries three independent string lists.
 * Nothing here fills, checks or copies them, so each getter returns the reference last set, and
 * null until then.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of GetContentTags. Result is kept in Constants.RESULT_BEAN; its three lists must be
 * present.
 */
public class ContentTagBean {

    /**
     * Null until setResult runs, and callers reach all three lists through it, so this null has to
     * be handled before any list is read.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Function, suitable-for and texture tags.
     */
    public static class ResultBean {

        /**
         * Each list is stored and returned as the same reference, so a caller that changes a
         * returned list changes the bean's own content.
         */
        private List<String> GongnengTags;
        private List<String> ShiyongTags;
        private List<String> ZhidiTags;

        public List<String> getGongnengTags() {
            return GongnengTags;
        }

        public void setGongnengTags(List<String> GongnengTags) {
            this.GongnengTags = GongnengTags;
        }

        public List<String> getShiyongTags() {
            return ShiyongTags;
        }

        public void setShiyongTags(List<String> ShiyongTags) {
            this.ShiyongTags = ShiyongTags;
        }

        public List<String> getZhidiTags() {
            return ZhidiTags;
        }

        public void setZhidiTags(List<String> ZhidiTags) {
            this.ZhidiTags = ZhidiTags;
        }
    }
}

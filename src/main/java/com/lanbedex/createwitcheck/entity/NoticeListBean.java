/*
 * Wraps one page of notices: the outer bean holds only the Result list, and each nested ResultBean
 * is a flat notice with text fields and an unread flag. Nothing here pages, filters or sorts, so
 * order is whatever was stored.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of SearchNoticeList: one page of notices.
 */
public class NoticeListBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One notice. IsNew (getter isIsNew) marks it unread.
     */
    public static class ResultBean {

        private String Title;
        private String Content;
        private String CreationTime;
        /**
         * IsNew is a primitive boolean, so a notice whose flag was never set reads false, the same
         * as one explicitly marked read.
         */
        private boolean IsNew;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public boolean isIsNew() {
            return IsNew;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }
    }
}

/*
 * Holds a response with a Success flag and a Result made of the No, Time, ApkFile and Content
 * strings plus a HasNewVersion flag, all stored and returned unchanged.
 */
package com.lanbedex.createwitcheck.entity;

public class VersionBean {

    private ResultBean Result;
    /**
     * Success and HasNewVersion are independent; a successful response can still report no new
     * version.
     */
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String No;
        private String Time;
        private String ApkFile;
        private String Content;
        /**
         * Defaults to false, so a Result built without it reads as no new version; the accessor is
         * isHasNewVersion, giving the property name hasNewVersion.
         */
        private boolean HasNewVersion;

        public boolean isHasNewVersion() {
            return HasNewVersion;
        }

        public void setHasNewVersion(boolean HasNewVersion) {
            this.HasNewVersion = HasNewVersion;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getApkFile() {
            return ApkFile;
        }

        public void setApkFile(String ApkFile) {
            this.ApkFile = ApkFile;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}

/*
 * Holds a response with a Success flag and a Result carrying a scan id and a QR image string, each
 * stored and returned unchanged.
 */
package com.lanbedex.createwitcheck.entity;

/**
 * Unlike CustomerEnterBean it does not extend ModelSrlzb, so neither it nor its ResultBean is
 * Serializable.
 */
public class ScanCodeBean {

    private ResultBean Result;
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

        private String ScanId;
        private String QRImage;

        public String getScanId() {
            return ScanId;
        }

        public void setScanId(String ScanId) {
            this.ScanId = ScanId;
        }

        public String getQRImage() {
            return QRImage;
        }

        public void setQRImage(String QRImage) {
            this.QRImage = QRImage;
        }
    }
}

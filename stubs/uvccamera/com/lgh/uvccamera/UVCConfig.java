// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: the proxy's settings, set in a chain and kept as given.
package com.lgh.uvccamera;

import com.lgh.uvccamera.bean.PicturePath;

public class UVCConfig {
    private boolean debug;
    private PicturePath picturePath = PicturePath.APPCACHE;
    private String dirName;
    private int productId;
    private int vendorId;

    public UVCConfig isDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UVCConfig setPicturePath(PicturePath picturePath) {
        this.picturePath = picturePath;
        return this;
    }

    public UVCConfig setDirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    /** 0 takes a camera of any product. */
    public UVCConfig setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    /** 0 takes a camera of any vendor. */
    public UVCConfig setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public PicturePath getPicturePath() {
        return picturePath;
    }

    public String getDirName() {
        return dirName;
    }

    public int getProductId() {
        return productId;
    }

    public int getVendorId() {
        return vendorId;
    }
}

// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: the proxy's settings, set in a chain; the vendor and product ids that pick the camera are kept, the rest is ignored.
package com.lgh.uvccamera;

import com.lgh.uvccamera.bean.PicturePath;

public class UVCConfig {
    private int productId;
    private int vendorId;

    public UVCConfig isDebug(boolean debug) {
        return this;
    }

    public UVCConfig setPicturePath(PicturePath picturePath) {
        return this;
    }

    public UVCConfig setDirName(String dirName) {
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

    public int getProductId() {
        return productId;
    }

    public int getVendorId() {
        return vendorId;
    }
}

package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Data of NewJc (an intelligent check). Field names are the JSON keys: CustomerId, Type, Items,
 * FaliangCircleCount. Kotlin callers set them as properties (checkBeans.customerId, .type, .items,
 * .faliangCircleCount).
 */
public class CheckBeans {

    private String CustomerId;
    /**
     * Check type: 1 full, 2 custom, 10 to 60 one single item.
     */
    private int Type;
    /**
     * Items is written as a JSON array in list order; null leaves the key out.
     */
    private List<ItemsBean> Items;
    /**
     * Total hair-root points marked in the hair-volume item.
     */
    private int FaliangCircleCount;

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public int getType() {
        return Type;
    }

    /**
     * Type is a primitive int, so a bean whose setter is never called goes out with 0, which is
     * none of the documented check types.
     */
    public void setType(int Type) {
        this.Type = Type;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public int getFaliangCircleCount() {
        return FaliangCircleCount;
    }

    public void setFaliangCircleCount(int FaliangCircleCount) {
        this.FaliangCircleCount = FaliangCircleCount;
    }

    /**
     * One photographed item: Project (full project name), ImageData (a data URI of the JPEG),
     * JishiTapCount (taps or points marked).
     */
    public static class ItemsBean {

        private String Project;
        /**
         * The whole JPEG travels inline in the request as text, so the body grows with every
         * image.
         */
        private String ImageData;
        /**
         * JishiTapCount defaults to 0 when not set.
         */
        private int JishiTapCount;

        public String getProject() {
            return Project;
        }

        public void setProject(String Project) {
            this.Project = Project;
        }

        public String getImageData() {
            return ImageData;
        }

        public void setImageData(String ImageData) {
            this.ImageData = ImageData;
        }

        public int getJishiTapCount() {
            return JishiTapCount;
        }

        public void setJishiTapCount(int JishiTapCount) {
            this.JishiTapCount = JishiTapCount;
        }
    }
}

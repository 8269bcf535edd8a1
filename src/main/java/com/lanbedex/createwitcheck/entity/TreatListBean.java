/*
 * Holds a catalogue response: Result is the list of items, and each ResultBean carries one
 * course's or product's id, name, cover and content images, price, text fields, two counts and
 * three tag lists. Only plain fields with getters and setters are kept here, with no checks or
 * defaults of their own, so a key missing from the response leaves its field at the Java default.
 * Items are read from Result and handed on one by one, which is why only the inner class is
 * Serializable.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of SearchLiaocheng and SearchProduct: the catalogue of courses or products.
 */
public class TreatListBean {

    /**
     * Null when the response has no Result key, so callers check it before iterating;
     * ListUtils.isEmpty treats null and an empty list alike.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One catalogue item. It travels to the detail screens in an Intent, hence Serializable. Price
     * is a number here (in CheckReportDetailBean the same key is read as text).
     */
    public static class ResultBean extends ModelSrlzb {

        /**
         * Capitalised field names mirror the response keys as they stand, so renaming a field
         * stops it from being filled.
         */
        private String Id;
        private String Name;
        private String CoverImage;
        /**
         * A double, so an absent or missing price reads as 0.0 rather than null, and a value such
         * as 12.5 keeps its fraction.
         */
        private double Price;
        private String Description;
        private String Chengfen;
        private String Brand;
        private String Spec;
        private String Unit;
        /**
         * Plain ints: an absent Days or HuliCount reads as 0, which ListUtils.isEmpty counts as
         * empty.
         */
        private int Days;
        private int HuliCount;
        /**
         * Each list is null, not empty, when its key is absent; the getters below return the
         * stored list itself, so adding to it changes this bean.
         */
        private List<String> ContentImageList;
        private List<String> TagGongnengList;
        private List<String> TagShiyongList;
        private List<String> TagZhidiList;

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

        public String getCoverImage() {
            return CoverImage;
        }

        public void setCoverImage(String CoverImage) {
            this.CoverImage = CoverImage;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getChengfen() {
            return Chengfen;
        }

        public void setChengfen(String Chengfen) {
            this.Chengfen = Chengfen;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getDays() {
            return Days;
        }

        public void setDays(int Days) {
            this.Days = Days;
        }

        public int getHuliCount() {
            return HuliCount;
        }

        public void setHuliCount(int HuliCount) {
            this.HuliCount = HuliCount;
        }

        public List<String> getContentImageList() {
            return ContentImageList;
        }

        public void setContentImageList(List<String> ContentImageList) {
            this.ContentImageList = ContentImageList;
        }

        public List<String> getTagGongnengList() {
            return TagGongnengList;
        }

        public void setTagGongnengList(List<String> TagGongnengList) {
            this.TagGongnengList = TagGongnengList;
        }

        public List<String> getTagShiyongList() {
            return TagShiyongList;
        }

        public void setTagShiyongList(List<String> TagShiyongList) {
            this.TagShiyongList = TagShiyongList;
        }

        public List<String> getTagZhidiList() {
            return TagZhidiList;
        }

        public void setTagZhidiList(List<String> TagZhidiList) {
            this.TagZhidiList = TagZhidiList;
        }
    }
}

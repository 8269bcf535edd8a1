/*
 * Holds a response whose Result is a list of records, each with a creation time, a HuliTime and a
 * nested LiaochengInfo describing goods by name, cover and content images, price, description,
 * counts and tag lists. Data moves only through setters and getters that store and return the same
 * references, so lists handed in or out stay shared with the caller. Nothing here parses the time
 * strings or checks one field against another.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

public class TreatRecordBean {

    private boolean Success;
    /**
     * Null until setResult is called; an empty list and a null list are different states to code
     * that reads it.
     */
    private List<ResultBean> Result;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One entry of Result, holding two time strings and one LiaochengInfo that is null until set.
     */
    public static class ResultBean {

        /**
         * CreationTime and HuliTime are separate raw strings; nothing here parses them or checks
         * their order.
         */
        private String CreationTime;
        private String HuliTime;
        private LiaochengInfoBean LiaochengInfo;

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public String getHuliTime() {
            return HuliTime;
        }

        public void setHuliTime(String HuliTime) {
            this.HuliTime = HuliTime;
        }

        public LiaochengInfoBean getLiaochengInfo() {
            return LiaochengInfo;
        }

        public void setLiaochengInfo(LiaochengInfoBean LiaochengInfo) {
            this.LiaochengInfo = LiaochengInfo;
        }

        /**
         * Same fields as SelectTreatBean's GoodsInfoBean but a distinct class, so values must be
         * copied field by field to move between them.
         */
        public static class LiaochengInfoBean {

            private String Name;
            private String CoverImage;
            /**
             * A double, so amounts carry binary rounding; it defaults to 0 when never set, which
             * reads the same as a real zero price.
             */
            private double Price;
            private String Chengfen;
            private String Description;
            /**
             * Brand, Spec and Unit are typed Object, so they accept any value; a caller wanting
             * text must check the runtime type before casting, or use String.valueOf, which yields
             * "null" for a null field.
             */
            private Object Brand;
            private Object Spec;
            private Object Unit;
            /**
             * Days and HuliCount default to 0 and have no range enforced.
             */
            private int Days;
            private int HuliCount;
            private String Id;
            /**
             * Each image or tag list is stored by reference and may be null; getters hand back
             * that same list, not a copy.
             */
            private List<String> ContentImageList;
            private List<String> TagZhidiList;
            private List<String> TagGongnengList;
            private List<String> TagShiyongList;

            public String getCoverImage() {
                return CoverImage;
            }

            public void setCoverImage(String CoverImage) {
                this.CoverImage = CoverImage;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getChengfen() {
                return Chengfen;
            }

            public void setChengfen(String Chengfen) {
                this.Chengfen = Chengfen;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getBrand() {
                return Brand;
            }

            public void setBrand(Object Brand) {
                this.Brand = Brand;
            }

            public Object getSpec() {
                return Spec;
            }

            public void setSpec(Object Spec) {
                this.Spec = Spec;
            }

            public Object getUnit() {
                return Unit;
            }

            public void setUnit(Object Unit) {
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

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public List<String> getContentImageList() {
                return ContentImageList;
            }

            public void setContentImageList(List<String> ContentImageList) {
                this.ContentImageList = ContentImageList;
            }

            public List<String> getTagZhidiList() {
                return TagZhidiList;
            }

            public void setTagZhidiList(List<String> TagZhidiList) {
                this.TagZhidiList = TagZhidiList;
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
        }
    }
}

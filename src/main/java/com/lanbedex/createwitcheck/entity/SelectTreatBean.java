/*
 * Holds a response whose Result is a list of records, each with identity and timing fields, type
 * and state codes beside their display text, customer and user names, quantity and money amounts,
 * and a nested GoodsInfo describing the goods with name, images, price, counts, description and
 * four string lists. Accessors store and return references as given, so a list passed to a setter
 * or returned by a getter is shared with the caller and edits show through. No value is computed,
 * checked or kept consistent with another here.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

public class SelectTreatBean {

    private boolean Success;
    /**
     * Null until set, so iterating getResult() on an unfilled bean throws NullPointerException.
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
     * One record in the Result list; every int and double field defaults to 0 and every reference
     * to null when not set.
     */
    public static class ResultBean {

        private String Id;
        private String CreationTime;
        /**
         * Type holds a code and TypeDisplay its text; they are set separately and nothing here
         * keeps them matching, and the same holds for LiaochengState and LiaochengStateDisplay.
         */
        private int Type;
        private String TypeDisplay;
        private String No;
        private String CustomerName;
        /**
         * GoodsId and GoodsInfo.Id are separate fields; no code here checks that they name the
         * same goods.
         */
        private String GoodsId;
        private GoodsInfoBean GoodsInfo;
        /**
         * The time fields are raw strings with no parsing, so comparing or formatting them is left
         * to the caller.
         */
        private String LastHuliTime;
        /**
         * No range is enforced; the value is whatever was last set.
         */
        private int LeftHuliCount;
        private String NextHuliTime;
        /**
         * TotalAmount, Quantity and Price are stored independently, so TotalAmount is not derived
         * from Quantity times Price in this class; as doubles they carry binary rounding, for
         * example 0.1 cannot be held exactly.
         */
        private double TotalAmount;
        private int Quantity;
        private double Price;
        private int LiaochengState;
        private String LiaochengStateDisplay;
        private String UserName;


        public String getLastHuliTime() {
            return LastHuliTime;
        }

        /**
         * Assigns without this because the parameter is lower-case while the field is capitalized;
         * the same pattern appears in setNextHuliTime and in the GoodsInfoBean setters for Brand,
         * Spec and Unit.
         */
        public void setLastHuliTime(String lastHuliTime) {
            LastHuliTime = lastHuliTime;
        }

        public String getNextHuliTime() {
            return NextHuliTime;
        }

        public void setNextHuliTime(String nextHuliTime) {
            NextHuliTime = nextHuliTime;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTypeDisplay() {
            return TypeDisplay;
        }

        public void setTypeDisplay(String TypeDisplay) {
            this.TypeDisplay = TypeDisplay;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public GoodsInfoBean getGoodsInfo() {
            return GoodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
            this.GoodsInfo = GoodsInfo;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getLiaochengState() {
            return LiaochengState;
        }

        public void setLiaochengState(int LiaochengState) {
            this.LiaochengState = LiaochengState;
        }

        public String getLiaochengStateDisplay() {
            return LiaochengStateDisplay;
        }

        public void setLiaochengStateDisplay(String LiaochengStateDisplay) {
            this.LiaochengStateDisplay = LiaochengStateDisplay;
        }

        public int getLeftHuliCount() {
            return LeftHuliCount;
        }

        public void setLeftHuliCount(int LeftHuliCount) {
            this.LeftHuliCount = LeftHuliCount;
        }

        /**
         * Nested description of the goods a record refers to; TreatRecordBean.LiaochengInfoBean
         * has the same fields except that its Brand, Spec and Unit are Object, so the two classes
         * are not interchangeable.
         */
        public static class GoodsInfoBean {

            private String Id;
            private String Name;
            private String CoverImage;
            /**
             * Separate from the record's own Price; the two may differ and no code here reconciles
             * them.
             */
            private double Price;
            private String Brand;
            private String Spec;
            private String Unit;
            /**
             * HuliCount and Days are plain ints with no relation enforced to the record's
             * LeftHuliCount.
             */
            private int HuliCount;
            private int Days;
            private String Description;
            private String Chengfen;
            /**
             * The four lists stay null when not set and may also arrive empty; getters return the
             * stored list itself, not a copy.
             */
            private List<String> ContentImageList;
            private List<String> TagZhidiList;
            private List<String> TagGongnengList;
            private List<String> TagShiyongList;

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String brand) {
                Brand = brand;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String spec) {
                Spec = spec;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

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
}

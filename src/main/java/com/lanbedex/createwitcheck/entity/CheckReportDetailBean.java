/*
 * Maps the report returned by GetJcDetail onto nested beans whose field names are the JSON keys,
 * so Gson fills them by field name. CheckReportDetailBean only wraps Result. ResultBean groups the
 * overall Info, the checked Items, recommended courses and products, and care advice entries, and
 * every nested class extends ModelSrlzb like ResultBean itself. Keys absent from the JSON leave
 * object fields null, int fields 0 and boolean fields false. ItemsBean also carries two fields the
 * server does not send and the app sets after parsing. The course and product beans share the same
 * keys apart from HuliCount.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of GetJcDetail: one report. Result goes in an Intent or Bundle ("resultDataBean"), so it
 * and every bean under it are Serializable.
 */
public class CheckReportDetailBean {

    /**
     * Null when the response has no Result key or sends null. Read it with a null check before
     * reaching Info or the lists.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The report: Info, the checked Items, recommended courses (LiaochengList) and products
     * (ProductList), and care advice (Baoyang).
     */
    public static class ResultBean extends ModelSrlzb {

        /**
         * Null if the server omits Info, even when Items is present.
         */
        private InfoBean Info;
        /**
         * Kept in the order the server sends. ItemsBean.mType exists for reordering them locally.
         */
        private List<ItemsBean> Items;
        /**
         * Each of these three lists is null when its key is absent and empty when sent as [], so
         * callers must handle both before iterating or counting.
         */
        private List<LiaochengListBean> LiaochengList;
        private List<ProductListBean> ProductList;
        private List<BaoyangBean> Baoyang;

        public InfoBean getInfo() {
            return Info;
        }

        public void setInfo(InfoBean Info) {
            this.Info = Info;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        /**
         * Any list handed to these setters must itself be Serializable, such as an ArrayList, or
         * writing this bean into an Intent or Bundle fails with a NotSerializableException. Gson's
         * own parsed lists are ArrayLists.
         */
        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public List<LiaochengListBean> getLiaochengList() {
            return LiaochengList;
        }

        public void setLiaochengList(List<LiaochengListBean> LiaochengList) {
            this.LiaochengList = LiaochengList;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        public List<BaoyangBean> getBaoyang() {
            return Baoyang;
        }

        public void setBaoyang(List<BaoyangBean> Baoyang) {
            this.Baoyang = Baoyang;
        }

        /**
         * Overall result; ReportImage is the QR image of the report.
         */
        public static class InfoBean extends ModelSrlzb {

            /**
             * Kept as the server's text. Nothing here parses or reformats it.
             */
            private String CreationTime;
            /**
             * Numeric report type. TypeText is the server-supplied label for it, and no mapping
             * between the two exists in this class.
             */
            private int Type;
            private String TypeText;
            /**
             * Overall score. It reads 0 when the key is missing, which cannot be told apart from a
             * real score of 0.
             */
            private int Score;
            /**
             * Null when no report image was sent.
             */
            private String ReportImage;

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

            public String getTypeText() {
                return TypeText;
            }

            public void setTypeText(String TypeText) {
                this.TypeText = TypeText;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getReportImage() {
                return ReportImage;
            }

            public void setReportImage(String ReportImage) {
                this.ReportImage = ReportImage;
            }
        }

        /**
         * One checked item. Score under StandardScore is shown as abnormal. mType (sort order,
         * CheckTypeComparator) and showResource (show the photo instead of the analysis image) are
         * local.
         */
        public static class ItemsBean extends ModelSrlzb {

            /**
             * Full project name as sent by the server.
             */
            private String Project;
            /**
             * Compared with StandardScore: Score 60 against StandardScore 70 counts as abnormal,
             * while 70 against 70 does not.
             */
            private int Score;
            private int StandardScore;
            private String ResultText;
            private String ResultImage;
            /**
             * The photo taken for this item. ResultImage holds the analysis image, and
             * showResource picks between the two.
             */
            private String SourceImage;
            private String DemoImage;
            /**
             * Not a JSON key, so every item holds 0 after parsing until the app assigns it. A
             * stable sort on it before that would leave the server's order unchanged.
             */
            private int mType;
            /**
             * False after parsing, so the analysis image is shown first. Because the field is not
             * transient, a toggled value travels with the item when it is serialized.
             */
            private boolean showResource;

            public String getProject() {
                return Project;
            }

            public void setProject(String Project) {
                this.Project = Project;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public int getStandardScore() {
                return StandardScore;
            }

            public void setStandardScore(int StandardScore) {
                this.StandardScore = StandardScore;
            }

            public String getResultText() {
                return ResultText;
            }

            public void setResultText(String ResultText) {
                this.ResultText = ResultText;
            }

            public String getResultImage() {
                return ResultImage;
            }

            public void setResultImage(String ResultImage) {
                this.ResultImage = ResultImage;
            }

            public String getSourceImage() {
                return SourceImage;
            }

            public void setSourceImage(String SourceImage) {
                this.SourceImage = SourceImage;
            }

            public String getDemoImage() {
                return DemoImage;
            }

            public void setDemoImage(String DemoImage) {
                this.DemoImage = DemoImage;
            }

            public int getmType() {
                return mType;
            }

            public void setmType(int mType) {
                this.mType = mType;
            }

            public boolean isShowResource() {
                return showResource;
            }

            public void setShowResource(boolean showResource) {
                this.showResource = showResource;
            }
        }

        /**
         * A recommended course; it travels in an Intent ("resultBean").
         */
        public static class LiaochengListBean extends ModelSrlzb {

            /**
             * Course id from the server. It is the value to use when the course is referred to in
             * later calls.
             */
            private String Id;
            private String Name;
            private String CoverImage;
            /**
             * Read as text (Double.parseDouble); Gson also takes a JSON number here.
             */
            private String Price;
            private String Description;
            private String Chengfen;
            private String Brand;
            private String Spec;
            private String Unit;
            /**
             * Reads 0 when the key is absent.
             */
            private int Days;
            /**
             * Present only on courses; ProductListBean has no such field.
             */
            private int HuliCount;
            /**
             * The image and tag lists each stay null when absent, so check before binding them to
             * views.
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

            public String getPrice() {
                return Price;
            }

            /**
             * A missing Price stays null, and Double.parseDouble then throws a
             * NullPointerException. A JSON number such as 12.5 arrives as "12.5" and parses back
             * to 12.5.
             */
            public void setPrice(String Price) {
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

        /**
         * A recommended product; it travels in an Intent ("resultBean").
         */
        public static class ProductListBean extends ModelSrlzb {

            /**
             * Same keys as LiaochengListBean except HuliCount. Gson ignores unknown keys, so a
             * HuliCount sent for a product is dropped.
             */
            private String Id;
            private String Name;
            private String CoverImage;
            /**
             * Read as text (Double.parseDouble); Gson also takes a JSON number here.
             */
            private String Price;
            private String Description;
            private String Chengfen;
            private String Brand;
            private String Spec;
            private String Unit;
            /**
             * Reads 0 when the server leaves it out.
             */
            private int Days;
            /**
             * These lists stay null when their keys are absent and are empty when sent as [].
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

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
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

        /**
         * One piece of advice: ContentType 1 text, 2 image URL, other video URL; Content holds it.
         */
        public static class BaoyangBean extends ModelSrlzb {

            /**
             * Only 1 and 2 are singled out, so every other value means video. That includes 0,
             * which is what a missing ContentType reads as, e.g. an entry with only Content would
             * be treated as a video URL.
             */
            private int ContentType;
            /**
             * Plain text for type 1, otherwise a URL for the image or video.
             */
            private String Content;

            public int getContentType() {
                return ContentType;
            }

            public void setContentType(int ContentType) {
                this.ContentType = ContentType;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}

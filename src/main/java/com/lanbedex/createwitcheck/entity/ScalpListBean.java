/*
 * Holds an article response: the wrapper's single ResultBean pairs a list of category names with a
 * flat list of articles. Each article names its category by string rather than by position.
 * Grouping articles under tabs therefore means matching CategoryName against CategoryList entries,
 * which nothing here does or checks.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of SearchNews. Result goes to the tab fragments in a Bundle, hence Serializable.
 */
public class ScalpListBean {

    /**
     * Null until set. The wrapper does not extend ModelSrlzb, while ResultBean and NewsListBean
     * do.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * CategoryList names the tabs (at most three); NewsList holds every article.
     */
    public static class ResultBean extends ModelSrlzb {

        /**
         * Nothing here limits the list's size or removes duplicate names. With two equal names, a
         * string match would put the same articles under both.
         */
        private List<String> CategoryList;
        private List<NewsListBean> NewsList;

        public List<String> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<String> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public List<NewsListBean> getNewsList() {
            return NewsList;
        }

        public void setNewsList(List<NewsListBean> NewsList) {
            this.NewsList = NewsList;
        }

        /**
         * One article; CategoryName is one of CategoryList.
         */
        public static class NewsListBean extends ModelSrlzb {

            private String Name;
            private String CoverImage;
            /**
             * CategoryName is held as text with no link to CategoryList, so a name that matches no
             * entry is stored here without any error.
             */
            private String CategoryName;
            /**
             * Returned as the same reference with no copy, and it may be null or empty, since
             * nothing here fills it.
             */
            private List<String> ContentImageList;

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

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            public List<String> getContentImageList() {
                return ContentImageList;
            }

            public void setContentImageList(List<String> ContentImageList) {
                this.ContentImageList = ContentImageList;
            }
        }
    }
}

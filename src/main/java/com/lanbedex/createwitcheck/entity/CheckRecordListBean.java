package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of SearchJcList: check records, newest first. A record travels in an Intent
 * ("resultBean"), so it and the beans under it are Serializable.
 */
public class CheckRecordListBean {

    /**
     * Result stays null when the response has no Result key.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One check record: Info and its Items.
     */
    public static class ResultBean extends ModelSrlzb {

        /**
         * Info and Items are separate: Items here holds server items (ItemsBean), while Info
         * carries its own Items of app-side Item objects.
         */
        private InfoBean Info;
        /**
         * Gson fills List fields with ArrayList, which serializes as long as each element does.
         */
        private List<ItemsBean> Items;

        public InfoBean getInfo() {
            return Info;
        }

        public void setInfo(InfoBean Info) {
            this.Info = Info;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * The record. ProjectList is the comma-joined project names. Items is not sent by the
         * server: the app fills it from a manual record (Kotlin Item, not Serializable), so it must
         * stay null or empty when the record goes into an Intent.
         */
        public static class InfoBean extends ModelSrlzb {

            private String Id;
            /**
             * CreationTime is kept as the server's text; nothing here parses it.
             */
            private String CreationTime;
            private int Type;
            /**
             * Score is primitive, so a missing Score reads as 0.
             */
            private int Score;
            private String ProjectList;
            /**
             * This must be null or empty before the record is serialized. A non-Serializable
             * element makes writing it fail with NotSerializableException.
             */
            private List<Item> Items;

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

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getProjectList() {
                return ProjectList;
            }

            public void setProjectList(String ProjectList) {
                this.ProjectList = ProjectList;
            }

            public List<Item> getItems() {
                return Items;
            }

            public void setItems(List<Item> Items) {
                this.Items = Items;
            }
        }

        /**
         * One item of the record. mType is local: the sort order given by CheckTypeComparator2.
         */
        public static class ItemsBean extends ModelSrlzb {

            private String Project;
            private int Score;
            private int StandardScore;
            private String ResultImage;
            private String ResultText;
            /**
             * mType reads 0 after parsing until setmType is called, so unsorted items all share
             * type 0.
             */
            private int mType;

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

            public String getResultImage() {
                return ResultImage;
            }

            public void setResultImage(String ResultImage) {
                this.ResultImage = ResultImage;
            }

            public String getResultText() {
                return ResultText;
            }

            public void setResultText(String ResultText) {
                this.ResultText = ResultText;
            }

            public int getmType() {
                return mType;
            }

            public void setmType(int mType) {
                this.mType = mType;
            }
        }
    }
}

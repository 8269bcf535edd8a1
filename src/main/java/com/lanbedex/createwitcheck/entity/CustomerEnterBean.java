/*
 * Holds a response with a Success flag and a Result that nests one LastJcInfo record: id, creation
 * time, type code and text, score, report image and project list. Every level extends ModelSrlzb,
 * so the whole tree is Serializable and travels through Java serialization as one object graph.
 * Accessors only store and return fields; nothing is validated or derived.
 */
package com.lanbedex.createwitcheck.entity;

public class CustomerEnterBean extends ModelSrlzb {

    /**
     * Null until setResult is called; the capitalized field name differs from the property name
     * result that the getter implies, which matters to any tool that binds by field rather than by
     * accessor.
     */
    private ResultBean Result;
    /**
     * Defaults to false, so a bean whose flag was never set reads as unsuccessful.
     */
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

    /**
     * Extends ModelSrlzb like its parent; without that, serializing the outer bean with a non-null
     * Result would throw NotSerializableException.
     */
    public static class ResultBean extends ModelSrlzb{

        private LastJcInfoBean LastJcInfo;

        public LastJcInfoBean getLastJcInfo() {
            return LastJcInfo;
        }

        public void setLastJcInfo(LastJcInfoBean LastJcInfo) {
            this.LastJcInfo = LastJcInfo;
        }

        public static class LastJcInfoBean extends ModelSrlzb{

            private String Id;
            private String CreationTime;
            /**
             * Type and TypeText are set independently; nothing here keeps the text in step with
             * the code.
             */
            private int Type;
            private String TypeText;
            private int Score;
            private String ReportImage;
            private String ProjectList;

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

            public String getProjectList() {
                return ProjectList;
            }

            public void setProjectList(String ProjectList) {
                this.ProjectList = ProjectList;
            }
        }
    }
}

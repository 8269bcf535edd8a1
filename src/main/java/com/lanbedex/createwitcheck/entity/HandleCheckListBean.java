package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Manual-check records (the SearchJcHandListV2 shape), read only by HandworkCheckRecordAdapter.
 */
public class HandleCheckListBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One record: Project (护理前 or 护理后) and its time.
     */
    public static class ResultBean {

        /**
         * Project holds the Chinese label itself, so any comparison must match it character for
         * character. Field names are the JSON keys.
         */
        private String Project;
        private String CreationTime;

        public String getProject() {
            return Project;
        }

        public void setProject(String Project) {
            this.Project = Project;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }
    }
}

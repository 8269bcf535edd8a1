package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response holding a list of strings: example image URLs (GetHistoryDemoImageList) or project keys
 * (GetSingleCompareProjectList).
 */
public class ExamplePicBean {

    /**
     * Both responses share this field, so changing its type breaks parsing of both.
     */
    private List<String> Result;

    public List<String> getResult() {
        return Result;
    }

    public void setResult(List<String> Result) {
        this.Result = Result;
    }
}

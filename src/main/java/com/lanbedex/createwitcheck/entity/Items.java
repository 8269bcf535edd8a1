/*
 * Stores a project string and an image string behind plain accessors.
 */
package com.lanbedex.createwitcheck.entity;

public class Items {

    private String Project;
    private String ResultImage;

    public String getProject() {
        return Project;
    }

    public void setProject(String project) {
        Project = project;
    }

    /**
     * Reads the ResultImage field, so the accessor pair names the property imageData while the
     * field itself is ResultImage.
     */
    public String getImageData() {
        return ResultImage;
    }

    public void setImageData(String imageData) {
        ResultImage = imageData;
    }
}

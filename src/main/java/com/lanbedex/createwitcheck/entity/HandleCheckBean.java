/*
 * Groups a customer id, a project and image data as three strings behind plain accessors; all
 * start null.
 */
package com.lanbedex.createwitcheck.entity;

public class HandleCheckBean {

    private String CustomerId;
    private String Project;
    private String ImageData;


    public String getCustomerId() {
        return CustomerId;
    }
    /**
     * The parameter's lower-case name differs from the field, so the assignment needs no this
     * prefix.
     */
    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }
    public String getProject() {
        return Project;
    }
    public void setProject(String project) {
        Project = project;
    }
    public String getImageData() {
        return ImageData;
    }
    public void setImageData(String imageData) {
        ImageData = imageData;
    }

}

package com.lanbedex.createwitcheck.entity;

/**
 * Data of AddCustomer. Field names are the JSON keys. Sex is the text "1" (male) or "2" (female);
 * ScanId is the confirmed add-customer scan, or null (then left out of the JSON) when none was
 * made.
 */
public class AddCustomerBean {

    /**
     * Names start uppercase so they match the JSON keys; renaming a field renames its key.
     */
    private String Name;
    private String Mobile;
    /**
     * Sex is kept as text, so it goes out as the JSON string "1" or "2", not as a number.
     */
    private String Sex;
    private String InviteName;
    /**
     * Id of the chosen technician: TeacherBean.ResultBean.Value.
     */
    private String UserId;
    private String ScanId;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getInviteName() {
        return InviteName;
    }

    public void setInviteName(String InviteName) {
        this.InviteName = InviteName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getScanId() {
        return ScanId;
    }

    public void setScanId(String ScanId) {
        this.ScanId = ScanId;
    }
}

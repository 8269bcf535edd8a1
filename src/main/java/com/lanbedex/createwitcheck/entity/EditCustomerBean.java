package com.lanbedex.createwitcheck.entity;

/**
 * Data of EditCustomer. Field names are the JSON keys. Sex is the text "1" or "2"; Birthday is
 * "yyyy-MM-dd" or empty.
 */
public class EditCustomerBean {

    private String Id;
    private String Name;
    private String Mobile;
    /**
     * Sex is text here but an int in CustomerBean, so 1 must become "1" when copying across.
     */
    private String Sex;
    /**
     * Gson omits null fields by default, so null drops the key while an empty string still sends
     * it.
     */
    private String Birthday;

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

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }
}

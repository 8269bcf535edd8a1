/*
 * Flattens one customer into a list row. The full constructor fills every field in one call, while
 * the no-argument constructor plus setters fills them one by one. checked holds selection state
 * next to the customer data, so toggling it on a shared instance changes it for every holder of
 * that instance. No field is derived from another inside this class: role, firstPinYin and
 * sexDisplay hold whatever the builder passed and can disagree with lastDetectScore, name and sex.
 */
package com.lanbedex.createwitcheck.entity;

/**
 * One row of the customer list, built from CustomerBean.ResultBean; not JSON. It travels in an
 * Intent (extra "personBean"), hence Serializable. value is the customer Id, role the last score as
 * text, firstPinYin the section letter.
 */
public class PersonBean extends ModelSrlzb {

    /**
     * checked starts false with the no-argument constructor; the full constructor takes it as its
     * first argument.
     */
    private boolean checked;
    private String value;
    private String name;
    /**
     * role is a separate String from lastDetectScore. Calling setLastDetectScore does not update
     * role, so the two must be set together to stay in step.
     */
    private String role;
    private String avator;
    private String mobile;
    private int sex;
    private String birthday;
    private String lastUseTime;
    /**
     * firstPinYin is not computed from name. setName leaves it unchanged, so a renamed person
     * keeps the old letter until setFirstPinYin is also called.
     */
    private String firstPinYin;
    private int lastDetectScore;
    private int age;
    private String sexDisplay;
    private int detectCount;
    private String lastDetectTime;

    /**
     * Leaves every String null, every int 0 and checked false, so callers using this constructor
     * must set each field they later read.
     */
    public PersonBean() {
    }

    /**
     * The argument order is fixed, and neighbouring parameters often share a type: value, name,
     * role, avator and mobile are all Strings, and lastDetectScore and age are both ints. Swapped
     * arguments therefore compile without error; passing age before lastDetectScore would silently
     * store each in the other's field.
     */
    public PersonBean(boolean checked, String value, String name, String role, String avator,
            String mobile, int sex, String birthday, String lastUseTime, String firstPinYin,
            int lastDetectScore, int age, String sexDisplay, int detectCount,
            String lastDetectTime) {
        this.checked = checked;
        this.value = value;
        this.name = name;
        this.role = role;
        this.avator = avator;
        this.mobile = mobile;
        this.sex = sex;
        this.birthday = birthday;
        this.lastUseTime = lastUseTime;
        this.firstPinYin = firstPinYin;
        this.lastDetectScore = lastDetectScore;
        this.age = age;
        this.sexDisplay = sexDisplay;
        this.detectCount = detectCount;
        this.lastDetectTime = lastDetectTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(String lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    public int getLastDetectScore() {
        return lastDetectScore;
    }

    public void setLastDetectScore(int lastDetectScore) {
        this.lastDetectScore = lastDetectScore;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSexDisplay() {
        return sexDisplay;
    }

    public void setSexDisplay(String sexDisplay) {
        this.sexDisplay = sexDisplay;
    }

    public int getDetectCount() {
        return detectCount;
    }

    public void setDetectCount(int detectCount) {
        this.detectCount = detectCount;
    }

    public String getLastDetectTime() {
        return lastDetectTime;
    }

    public void setLastDetectTime(String lastDetectTime) {
        this.lastDetectTime = lastDetectTime;
    }
}

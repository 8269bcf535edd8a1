package com.lanbedex.createwitcheck.entity;

/**
 * One selectable entry: a check item (name, desc, imgShow drawable, checkType 0 to 5 as the camera
 * light mode, clickNum taps made) or a filter tag (name, checked). Not JSON; Serializable because
 * CustomCheckBean carries it in an Intent.
 */
public class SelectCheckBean extends ModelSrlzb {

    /**
     * Field names and types are what Java serialization stores when the entry travels in an
     * Intent, so changing one changes that stored form.
     */
    private String name;
    private String desc;
    private int imgShow;
    /**
     * An int field starts at 0, so an item whose type is never set falls in light mode 0.
     */
    private int checkType;
    private boolean checked;
    /**
     * Starts at 0, so an entry never tapped counts no taps.
     */
    private int clickNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImgShow() {
        return imgShow;
    }

    public void setImgShow(int imgShow) {
        this.imgShow = imgShow;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }
}

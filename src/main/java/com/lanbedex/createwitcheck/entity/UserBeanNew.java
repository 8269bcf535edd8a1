package com.lanbedex.createwitcheck.entity;

/**
 * Data of the password login (LoginWithPassword). Field names are the JSON keys: UserName,
 * Password, DeviceId, DeviceModel. DeviceId is sent in the case the device reports it.
 */
public class UserBeanNew {

    /**
     * GloHelper's Gson writes these under their own names, so the capitals are part of the
     * request, and a null field such as a missing DeviceId is left out entirely.
     */
    private String UserName;
    private String Password;
    private String DeviceId;
    private String DeviceModel;

    public UserBeanNew(String userName, String password, String deviceId, String deviceModel) {
        this.UserName = userName;
        this.Password = password;
        this.DeviceId = deviceId;
        this.DeviceModel = deviceModel;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String DeviceModel) {
        this.DeviceModel = DeviceModel;
    }
}

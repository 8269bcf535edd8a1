package com.lanbedex.createwitcheck.entity;

/**
 * Request envelope part sent in the form field Auth on every call (built by RequestTools.getAuth).
 * Field names are the JSON keys (AppId, AppVersion, OSVersion, Token, DeviceId, Debug), so a field-
 * based serializer such as Gson writes them as they stand; Debug is the text "true" or "false".
 */
public class Auth {

    private String AppId;
    private String AppVersion;
    private String OSVersion;
    /**
     * Stays null until set. Gson leaves null fields out by default, so an unset Token sends no
     * Token key at all.
     */
    private String Token;
    private String DeviceId;
    /**
     * Debug is a String, not a boolean, so Gson writes it quoted; it must be exactly "true" or
     * "false".
     */
    private String Debug;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public String getDebug() {
        return Debug;
    }

    public void setDebug(String Debug) {
        this.Debug = Debug;
    }
}

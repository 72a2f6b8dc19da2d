/*
 * Mutable holder of one device's name, type, ID, state and two icon references, exposed through
 * plain getters and setters with no validation, plus a toString listing every field.
 */
package com.fentafen.temperaturectrl.bean;

public class Device {

    private String mDeviceName;
    private String mDeviceType;
    private String mDeviceID;
    /**
     * State is a raw byte that nothing here restricts or interprets, so callers decide what each
     * value means; it stays 0 until set.
     */
    private byte mDeviceState;
    private String mDeviceIcon;
    /**
     * Kept apart from mDeviceIcon, so the two icons are set and read independently.
     */
    private String mDeviceWarningIcon;

    @Override
    public String toString() {
        // Prints the state as a number and the string fields in quotes, so a null field shows as
        // 'null'.
        return "Device{" +
                "mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceType='" + mDeviceType + '\'' +
                ", mDeviceID='" + mDeviceID + '\'' +
                ", mDeviceState=" + mDeviceState +
                ", mDeviceIcon='" + mDeviceIcon + '\'' +
                ", mDeviceWarningIcon='" + mDeviceWarningIcon + '\'' +
                '}';
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public String getDeviceID() {
        return mDeviceID;
    }

    public void setDeviceID(String mDeviceID) {
        this.mDeviceID = mDeviceID;
    }

    public byte getDeviceState() {
        return mDeviceState;
    }

    public void setDeviceState(byte mDeviceState) {
        this.mDeviceState = mDeviceState;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public void setDeviceIcon(String mDeviceIcon) {
        this.mDeviceIcon = mDeviceIcon;
    }

    public String getDeviceWarningIcon() {
        return mDeviceWarningIcon;
    }

    public void setDeviceWarningIcon(String mDeviceWarningIcon) {
        this.mDeviceWarningIcon = mDeviceWarningIcon;
    }
}

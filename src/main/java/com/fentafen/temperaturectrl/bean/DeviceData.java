/*
 * Holds one sample of a device's readings (time, temperature, humidity and voltage) as unparsed
 * strings, with getters, setters and a toString listing them.
 */
package com.fentafen.temperaturectrl.bean;

public class DeviceData {
    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the setters.
     */
    String mTime;
    String mTemp;
    String mHumidity;
    String mVoltage;

    @Override
    public String toString() {
        return "DeviceData{" +
                "mTime='" + mTime + '\'' +
                ", mTemp='" + mTemp + '\'' +
                ", mHumidity='" + mHumidity + '\'' +
                ", mVoltage='" + mVoltage + '\'' +
                '}';
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getTemp() {
        return mTemp;
    }

    public void setTemp(String mTemp) {
        this.mTemp = mTemp;
    }

    public String getHumidity() {
        return mHumidity;
    }

    public void setHumidity(String mHumidity) {
        this.mHumidity = mHumidity;
    }

    public String getVoltage() {
        return mVoltage;
    }

    public void setVoltage(String mVoltage) {
        this.mVoltage = mVoltage;
    }
}

/*
 * Plain holder pairing a detector's name with its temperature reading, both kept as strings, with
 * getters, setters and a toString listing both fields.
 */
package com.fentafen.temperaturectrl.bean;

public class Detector {

    private String mName;
    private String mTemp;

    @Override
    public String toString() {
        return "Detector{" +
                "mName='" + mName + '\'' +
                ", mTemp='" + mTemp + '\'' +
                '}';
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getTemp() {
        return mTemp;
    }

    public void setTemp(String mTemp) {
        this.mTemp = mTemp;
    }
}

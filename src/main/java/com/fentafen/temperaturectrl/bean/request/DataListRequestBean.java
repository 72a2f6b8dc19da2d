/*
 * Request payload for a device's records between a start time and an end time; both times are kept
 * as strings exactly as passed in.
 */
package com.fentafen.temperaturectrl.bean.request;

public class DataListRequestBean {
    private String deviceId;
    private String startTime;
    private String endTime;

    /**
     * There is no default constructor or setter, so all three values must be given here.
     */
    public DataListRequestBean(String deviceId, String startTime, String endTime) {
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "DataListRequestBean{" +
                "deviceId='" + deviceId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}

/*
 * Chart query body: a device id and start and end times as strings, set only through the
 * constructor.
 */
package com.fentafen.temperaturectrl.bean.request;

public class ChartRequestBean {
    private String deviceId;
    private String startTime;
    private String endTime;

    public ChartRequestBean(String deviceId, String startTime, String endTime) {
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

/*
 * Wraps a single device ID, set only through the constructor.
 */
package com.fentafen.temperaturectrl.bean.request;

public class SingleDeviceIDBean {
    String deviceId;

    public SingleDeviceIDBean(String deviceId){
        this.deviceId = deviceId;
    }
}

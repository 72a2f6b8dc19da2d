/*
 * Request payload linking a device id, an auth id and a user id; all three are fixed at
 * construction.
 */
package com.fentafen.temperaturectrl.bean.request;

public class DeviceAuthRequestBean {
    String deviceId;
    String authId;
    String userId;

    public DeviceAuthRequestBean(String deviceId, String authId, String userId) {
        this.deviceId = deviceId;
        this.authId = authId;
        this.userId = userId;
    }
}

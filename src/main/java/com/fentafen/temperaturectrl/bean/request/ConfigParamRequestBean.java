/*
 * Request to write one device property: device id, property code and the new value as a string,
 * all set through the constructor.
 */
package com.fentafen.temperaturectrl.bean.request;

public class ConfigParamRequestBean {
    String deviceId;
    String propertyCode;
    String propertyCodeValue;

    public ConfigParamRequestBean(String deviceId, String propertyCode, String propertyCodeValue) {
        this.deviceId = deviceId;
        this.propertyCode = propertyCode;
        this.propertyCodeValue = propertyCodeValue;
    }
}

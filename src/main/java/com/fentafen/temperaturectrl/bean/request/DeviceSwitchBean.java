/*
 * Request payload switching a device on or off.
 */
package com.fentafen.temperaturectrl.bean.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DeviceSwitchBean {
    String deviceId;
    Boolean deviceOn;

    /**
     * Takes a primitive boolean and boxes it, so this path never stores a null; the Lombok
     * all-args constructor takes a Boolean and can.
     */
    public DeviceSwitchBean(String deviceId, boolean deviceOn) {
        this.deviceId = deviceId;
        this.deviceOn = deviceOn;
    }
}

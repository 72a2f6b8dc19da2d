/*
 * Per-device property visibility row; isVisible carries the shown state as an integer.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;

@Data
public class UserHidePropertyRespBean {
    private String propertyId;
    private String deviceId;
    private String propertyName;
    private Integer isVisible;

}

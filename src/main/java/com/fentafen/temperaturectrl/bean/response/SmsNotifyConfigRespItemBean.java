/*
 * Describes one SMS notification switch: the property it concerns and whether it is on.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class SmsNotifyConfigRespItemBean {
    private String propertyId;
    private String propertyName;
    private Boolean open;
}

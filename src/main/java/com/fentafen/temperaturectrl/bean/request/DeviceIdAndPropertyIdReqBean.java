/*
 * Request payload naming one property of one device. Lombok supplies a builder, both constructors,
 * accessors, equality and toString.
 */
package com.fentafen.temperaturectrl.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DeviceIdAndPropertyIdReqBean {
    /**
     * Package-private, yet Lombok still generates its getter and setter.
     */
    String deviceId;
    private String propertyId;
}

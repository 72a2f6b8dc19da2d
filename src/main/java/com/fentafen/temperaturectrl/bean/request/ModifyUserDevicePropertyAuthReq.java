/*
 * Request payload changing one bound user's access to a property of a device; build it with the
 * Lombok builder.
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
public class ModifyUserDevicePropertyAuthReq {
    private String deviceId;
    private String bindDeviceUserId;
    private String propertyId;
    /**
     * Boxed, so it stays null when the builder omits it.
     */
    private Integer authType;
}

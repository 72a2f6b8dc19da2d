/*
 * Identifies a device and, optionally, its bound user; Lombok adds a builder, accessors, and empty
 * and all-field constructors.
 */
package com.fentafen.temperaturectrl.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class UserDevicePropertyAuthListReq {
    private String deviceId;/*设备ID */

    private String bindDeviceUserId;/*设备绑定用户ID，可选*/
}

/*
 * One user bound to a device: user id and name, the permission id held there, and the device id.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;

/**
 * 绑定某设备的用户；authId "1" 为管理员
 */
@Data
public class UserListResponseBean {
    private String userId;
    private String userName;
    private String authId;
    private String deviceId;
}

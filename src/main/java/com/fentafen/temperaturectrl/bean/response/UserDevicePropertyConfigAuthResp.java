/*
 * Serializable response row pairing one device property with the user's permission on it.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用戶对属性配置的权限
 *
 */
@Data
@NoArgsConstructor()
@AllArgsConstructor
public class UserDevicePropertyConfigAuthResp implements Serializable {
    private String propertyId; // 属性Id
    private String propertyName; // 属性名
    private String groupLabel;
    /**
     * Permission kind as an integer code, with authName carried alongside it.
     */
    private Integer authType;
    private String authName;
}

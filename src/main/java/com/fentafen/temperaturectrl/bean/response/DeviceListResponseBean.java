/*
 * A device entry in the device list, holding its binding id, device id, type, group, install
 * place, online, alarm and admin flags, and the latest reading per property. Lombok @Data
 * generates the accessors.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 设备列表中的一台设备；编辑设备时经 Intent 传递
 */
@Data
public class DeviceListResponseBean implements Serializable {
    private String id;//用户设备绑定id
    private String deviceId;
    private String name;
    private String deviceTypeId;
    private String deviceTypeName;
    private String groupId;
    private String groupName;
    private String installAddrPic;//安装位置图片地址
    private String placeDesc;//安装位置描述
    private boolean online;
    private boolean alarm;
    private boolean admin;//是否为该设备的管理员
    private List<PropertyDetailListBean> propertyDetailList;

    /**
     * Also Serializable, because serializing the outer bean writes every element of
     * propertyDetailList and fails on any element that is not serializable.
     */
    @Data
    public static class PropertyDetailListBean implements Serializable {
        private String name;
        private String value;
        private String unit;
    }
}

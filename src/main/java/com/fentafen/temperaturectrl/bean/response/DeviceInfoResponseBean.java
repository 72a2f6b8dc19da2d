/*
 * Device detail from the server: identity and type, install place text and picture address,
 * online, alarm and on/off flags, and the current reading of each property. Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.util.List;

import lombok.Data;

/**
 * 设备详情：基本信息、在线/告警/开关状态和当前读数
 */
@Data
public class DeviceInfoResponseBean {
    private String deviceId;
    private String name;
    private String deviceTypeId;
    private String deviceTypeName;
    private String installAddrPic;//安装位置图片地址
    private String placeDesc;//安装位置描述
    private boolean online;
    private boolean alarm;
    private boolean deviceOn;//开关状态
    private List<PropertyDetailListBean> propertyDetailList;

    /**
     * One property's current reading, with value and unit as separate strings.
     */
    @Data
    public static class PropertyDetailListBean {
        private String name;
        private String value;
        private String unit;
    }
}

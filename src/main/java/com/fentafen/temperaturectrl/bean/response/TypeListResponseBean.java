/*
 * Lombok bean for a device type, an id and a name; DataManager keeps a list of these.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;

/**
 * 设备类型
 */
@Data
public class TypeListResponseBean {
    private String id;
    private String name;
}

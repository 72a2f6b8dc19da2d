/*
 * Lombok @Data generates the accessors for this permission type's id and name.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;

/**
 * 可授予的权限类型；id 为数字字符串
 */
@Data
public class AuthListResponseBean {
    private String id;
    private String name;
}

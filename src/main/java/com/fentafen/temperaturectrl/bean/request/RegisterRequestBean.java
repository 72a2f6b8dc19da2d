/*
 * Registration request carrying phone, password and verification code, plus source, country code
 * ID and project code, built through Lombok's builder.
 */
package com.fentafen.temperaturectrl.bean.request;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Builder
@ToString
@Data
// lombok生成GET、SET、toString、hashCode、canEqual和equals方法
public class RegisterRequestBean {
    private String phone;
    private String password;
    private String verifyCode;

    /** 用户注册来源 */
    private String sourceType;

    /** 国家区号ID */
    private String countryCodeId;

    /** 项目码 */
    private String purchaserCode;
}

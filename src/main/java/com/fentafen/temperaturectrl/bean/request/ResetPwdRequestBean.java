/*
 * Password-reset request with phone, password, verification code and country code ID.
 */
package com.fentafen.temperaturectrl.bean.request;

public class ResetPwdRequestBean {
    private String type;

    private String phone;
    private String password;
    private String verifyCode;

    /** 国家区号ID */
    private String countryCodeId;

    /**
     * The class has no setters, so this constructor is the only place these fields are set.
     */
    public ResetPwdRequestBean(String phone, String password, String verifyCode,
                               String countryCodeId) {
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
        this.countryCodeId = countryCodeId;
    }
}

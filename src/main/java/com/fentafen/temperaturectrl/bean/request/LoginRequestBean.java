/*
 * Login payload of phone, password and country code id, all set once by the constructor and with
 * no accessors.
 */
package com.fentafen.temperaturectrl.bean.request;

public class LoginRequestBean {
     String phone;
     String password;
     String countryCodeId;

    public LoginRequestBean(String phone, String password, String countryCodeId) {
        this.phone = phone;
        this.password = password;
        this.countryCodeId = countryCodeId;
    }
}

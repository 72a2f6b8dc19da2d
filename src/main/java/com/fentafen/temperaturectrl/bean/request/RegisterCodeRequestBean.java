/*
 * Payload of a phone number, a type string and a country code id, fixed at construction and with
 * no accessors.
 */
package com.fentafen.temperaturectrl.bean.request;

public class RegisterCodeRequestBean {
     String phone;
     String type;
     String countryCodeId;
    public RegisterCodeRequestBean(String phone, String type, String countryCodeId) {
        this.phone = phone;
        this.type = type;
        this.countryCodeId = countryCodeId;
    }
}

/*
 * Holds the user fields of a login reply in public fields; toString prints only userName, vip and
 * token.
 */
package com.fentafen.temperaturectrl.bean.response;

public class LoginResponseBean {

    public String userName;
    public int vip;
    public String token;
    public String functionCodes;
    public String email;

    @Override
    public String toString() {
        return "LoginResponseBean{userName='" + userName + "', vip=" + vip + ", token='" + token + "'}";
    }
}

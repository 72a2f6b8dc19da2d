/*
 * Holds the reply to a password reset: function codes, user name, vip level and token.
 */
package com.fentafen.temperaturectrl.bean.response;

public class ResetPwdResponseBean {


    /**
     * functionCodes : PageCodes_APP,Mag_Device_Channel,Mag_Bookmark,Mag_Thing_Property,Mag_Data,Mag_Data_Control,Mag_Factory,Mag_Device_Group,
     * vip : 0
     */

    private String functionCodes;
    /**
     * Only functionCodes has a setter; userName, vip and token can be read but have no setter in
     * this class.
     */
    private String userName;
    private double vip;
    private String token;

    public String getFunctionCodes() {
        return functionCodes;
    }

    public void setFunctionCodes(String functionCodes) {
        this.functionCodes = functionCodes;
    }

    public String getUserName() {
        return userName;
    }


    public double getVip() {
        return vip;
    }



    public String getToken() {
        return token;
    }

}

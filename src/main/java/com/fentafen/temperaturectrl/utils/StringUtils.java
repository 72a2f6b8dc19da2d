/*
 * Registration checks use String.matches, which must match the whole string, so any space or other
 * character fails; null throws.
 */
package com.fentafen.temperaturectrl.utils;

/**
 * 注册输入校验
 */
public class StringUtils {

    /**
     * 手机号：5～15 位数字(区号另选，可为国外号码)
     */
    public static boolean checkPhone(String phone) {
        return phone.matches("\\d{5,15}");
    }

    /**
     * 密码：6～16 位字母和数字
     */
    public static boolean checkPWD(String pwd) {
        return pwd.matches("[A-Za-z0-9]{6,16}");
    }
}

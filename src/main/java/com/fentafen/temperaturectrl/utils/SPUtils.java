/*
 * Wraps two private SharedPreferences files. COMMON_SP holds string settings such as the phone
 * code id and the function codes that CommonUtils checks. NB_FIRST_START holds a single
 * first-start flag.
 */
package com.fentafen.temperaturectrl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述 ：SharedPreferences操作
 */
public class SPUtils {

    private static final String SP_NAME = "COMMON_SP";
    private static final String NB_FIRST_START = "NB_FIRST_START";
    private static final String PHONE_CODE_ID = "PHONE_CODE_ID";
    private static final String SP_FIRST_START = "FIRST_START";

    public static String getString(Context context, String key) {
        // A missing key gives an empty string.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPhoneCodeId(Context context) {
        return SPUtils.getString(context, SPUtils.PHONE_CODE_ID);
    }

    public static void setPhoneCodeId(Context context, String phoneCodeId) {
        SPUtils.putString(context, SPUtils.PHONE_CODE_ID, phoneCodeId);
    }

    /**
     * Reading consumes the flag: the first call returns true and stores false, and later calls
     * return false until removeFirstStartFlag runs.
     */
    public static boolean isFirstStart(Context activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(NB_FIRST_START, Context.MODE_PRIVATE);
        boolean first = sharedPreferences.getBoolean(SP_FIRST_START, true);
        if (first) {
            sharedPreferences.edit().putBoolean(SP_FIRST_START, false)
                    .apply();
            return true;
        }
        return false;
    }

    /**
     * Sets the flag back to true, so the next isFirstStart returns true again.
     */
    public static void removeFirstStartFlag(Context context) {
        context
                .getSharedPreferences(NB_FIRST_START, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(SP_FIRST_START, true)
                .apply();
    }
}

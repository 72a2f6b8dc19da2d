/*
 * Shared compile-time constants: preference and intent-extra keys, SimpleDateFormat-style date
 * patterns, server addresses and small code values. Every field is a static final primitive or a
 * string built only from literals and other constants, so each use is inlined into callers and
 * changing a value needs those callers recompiled.
 */
package com.fentafen.temperaturectrl;

public class Constants {
    /**
     * Picks between the two server addresses in BASE_URL and in TempUrl; as a constant false, the
     * test branch is never taken.
     */
    public static final boolean IS_TEST = false;

    public static final String PHONE_CODE_LIST = "phone_code_list";
    public static final String CUSTOM_TITLE = "custom_title";
    public static final String CURRENT_PHONE_CODE = "current_phone_code";
    public static final String PURCHASER_CODE = "purchaser_code";
    public static final String FUNCTION_CODES = "functionCodes";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * The shorter patterns leave out larger fields, e.g. DATE_FORMAT_MONTH prints only day of
     * month and time, and DATE_FORMAT_DIFF_YEAR prints the date without time.
     */
    public static final String DATE_FORMAT_DAY = "HH:mm";
    public static final String DATE_FORMAT_MONTH = "d/HH:mm";
    public static final String DATE_FORMAT_YEAR = "M/d/HH:mm";
    public static final String DATE_FORMAT_DIFF_YEAR = "yyyy-MM-dd";
    public static final String DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_SPLIT = "-";
   /**
    * Fixed at compile time by IS_TEST; unlike TempUrl.getBaseUrl, no runtime property can override
    * it.
    */
   public static final String BASE_URL =IS_TEST?"http://192.168.1.117:8080/temperature/":"http://203.0.113.10/temperature/";
    public static final String BASIC_IP = "http://api.vendor.example/";
    public static final String PHONE = "phone";
    public static final String PWD = "pwd";
    public static final String EMAIL = "email";
    public static final String TOKEN = "token";
    public static final String PARAMS = "params";
    public static final String ADMIN = "1";
    public static final String WRITE = "2";
    public static final String READ = "3";
    public static final String DEVICE_TYPE_ID = "device_type_id";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_INFO = "device_info";
    public static final String PARENT_PROPERTY_NAME = "parent_property_name";
    public static final String CHOOSE_GROUP = "chooseGroup";
    /**
     * Formed at compile time by appending a path to BASIC_IP; WelcomeActivity opens it in a web
     * view as the agreement link.
     */
    public static final String USER_PROTOCOL_URL = BASIC_IP+"/temperature/static/protocal.html";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "userName";

    public static final String LIMIT_SPLIT = ",";
    /**
     * Three distinct int codes, 0 to 2, kept apart from the string separator LIMIT_SPLIT.
     */
    public static final int LIMIT_NONE = 0;
    public static final int LIMIT_AREA = 1;
    public static final int LIMIT_ARRAY = 2;

    public static final String DAY = "DAY";
    public static final String MONTH = "MONTH";
    public static final String YEAR = "YEAR";
    public static final String DIFF_YEAR = "DIFF_YEAR";
    public static final String URL = "url";
}

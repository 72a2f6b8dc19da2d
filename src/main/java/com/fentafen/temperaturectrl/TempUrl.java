/*
 * Builds the server base URL and host for the official or test server, chosen by
 * Constants.IS_TEST. getBaseUrl also lets the ew.base.url system property replace the URL at
 * runtime.
 */
package com.fentafen.temperaturectrl;

public class TempUrl {

    public static final String OFFICIAL_BASIC_IP = "203.0.113.10";
    public static final String TEST_BASIC_IP = "192.168.0.103";

    public static final String OFFICIAL_BASE_URL = "http://"+ OFFICIAL_BASIC_IP +"/temperature/";
    public static final String TEST_BASE_URL = "http://"+ TEST_BASIC_IP +":8080/temperature/";


    /**
     * 设置了系统属性 ew.base.url 时用它(如本机的服务器 http://127.0.0.1:8765/temperature/)
     */
    public static String getBaseUrl(){
        return System.getProperty("ew.base.url", Constants.IS_TEST? TEST_BASE_URL :OFFICIAL_BASE_URL);
    }

    public static String getBasicIp(){
        // Ignores the system property, so overriding the URL does not change this host.
        return Constants.IS_TEST? TEST_BASIC_IP :OFFICIAL_BASIC_IP;
    }
}

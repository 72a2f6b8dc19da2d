/*
 * Maps app features to string function codes, grouped by leading digit: the E1xx codes cover
 * account, device and data features, the E2xx codes cover network provisioning, and E301 covers
 * app updates.
 */
package com.fentafen.temperaturectrl.bean;

/**
 * Fields are static and shared by every caller; code reads them from the class without creating an
 * instance.
 */
public class FunctionCodeConstants {
//   用户登录注册
    public static String auth = "E104";
//    设备查询
    public static String search = "E101";
//    数据chart
    public static String dataChart = "E102";
//    参数配置
    public static String paramConfig = "E103";
//    报警历史与短信邮件
    public static String alarmHis = "E105";
//    数据列表
    public static String dataList = "E106";
//    开关机
    public static String powerOnOff = "E107";
//    属性隐藏
    public static String propertyVisibility = "E108";
//    短信通知
    public static String smsNotification = "E109";
//    添加组
    public static String addGroup = "E110";
//    邮件通知
    public static String emailNotification = "E111";
//    app更新
    public static String appUpdate = "E301";
//蓝牙配网
    public static String bluetooth = "E201";
//wifi配网
    public static String wifiConfig = "E202";
}

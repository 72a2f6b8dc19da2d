/*
 * Shared constants. They hold the GATT service, write and notify characteristic UUIDs that
 * BleManager uses to filter scans, send frames and receive data, and the descriptor UUID it writes
 * to enable notifications. They also hold a request code, notification key strings and relative
 * paths of the usage-instruction documents.
 */
package com.fentafen.temperaturectrl.base;

import java.util.UUID;

public class Constants {

    public static final int REQUEST_ENABLE_BT = 1;//启用蓝牙请求码

    /**
     * The string form feeds ParcelUuid.fromString in the scan filter; the UUID form is used for
     * GATT lookups.
     */
    public static final String BLE_SERVICE = "00001000-0000-1000-8000-00805f9b34fb";
    public static final UUID BLE_SERVICE_UUID = UUID.fromString(BLE_SERVICE);

    public static final String BLE_WRITE = "00001001-0000-1000-8000-00805f9b34fb";
    public static final UUID BLE_WRITE_UUID = UUID.fromString(BLE_WRITE);



    public static final String BLE_READ_NOTIFY = "00001002-0000-1000-8000-00805f9b34fb";
    public static final UUID BLE_READ_NOTIFY_UUID = UUID.fromString(BLE_READ_NOTIFY);

    public static final String BLE_DEVICE_NAME = "EWIOT";//设备过滤名称

    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it makes the device send notifications.
     */
    public static final String BLE_CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";//配置

    //更新设备信息，通知设置界面
    public static String NOTIFICATION_UPDATE_DEVICE_INFO = "notification_update_device_info";
    public static String NOTIFICATION_UPDATE_PHONE_CODE = "notification_update_phone_code";
    public static String NOTIFICATION_UPDATE_GROUP = "notification_update_group";
    // 通知 更新设备列表
    public static String NOTIFICATION_UPDATE_DEVICE_LIST = "notification_update_device_list";
    //通知 更新设备使用人编号
    public static String NOTIFICATION_UPDATE_PURCHASER_CODE = "notification_update_purchaser_code";

    //使用说明pdf地址 中文
    public static String AppUsageInstructionsUrlCN = "/upload/App_CN.pdf";
    //使用说明pdf地址 英文
    public static String AppUsageInstructionsUrlEN = "/upload/App_EN.pdf";

}

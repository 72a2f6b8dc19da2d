/*
 * Keeps device properties in the default Realm: syncDeviceProperty stores what the Api returns,
 * and the lookups serve EwByteUtil decoding and per-type lists.
 */
package com.fentafen.temperaturectrl.utils;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.net.Api;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class DBUtil {
    public static void syncDeviceProperty() {
        // Each emitted batch is upserted in a background transaction; the success and failure
        // callbacks do nothing.
        Api.getInstance().syncDeviceProperty().subscribe(deviceProperties ->
                Realm.getDefaultInstance().executeTransactionAsync(realm -> {
                    //复制相关数据(不存在则插入新的，存在则更新)
                    realm.copyToRealmOrUpdate(deviceProperties);
                }, () -> {
                    //成功回调

                }, error -> {
                    //失败回调

                })
        );
    }

    /**
     * Finds a property of the given type whose read code or write code equals prefixCode;
     * findFirst gives null when none matches, which makes decodeBytes2Dto return null.
     */
    public static DeviceProperty getPropertyByCode(String deviceType, String prefixCode) {

        return Realm.getDefaultInstance().where(DeviceProperty.class)
                .equalTo("deviceTypeId", deviceType).and()
                .equalTo("readCode", prefixCode).or()
                .equalTo("deviceTypeId", deviceType).and()
                .equalTo("writeCode", prefixCode).findFirst();
    }

    /**
     * Only rows with realTime 0, ordered by sortNo ascending.
     */
    public static List<DeviceProperty> listDevicePropertyByType(String deviceType) {
        return Realm.getDefaultInstance().where(DeviceProperty.class)
                .equalTo("deviceTypeId", deviceType).equalTo("realTime", 0).sort("sortNo", Sort.ASCENDING).findAll();
    }



}

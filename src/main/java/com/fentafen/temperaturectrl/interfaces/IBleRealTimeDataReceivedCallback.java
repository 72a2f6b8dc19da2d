/*
 * Declares one callback that hands a listener a Hutool Pair of an EwProtocolResult and its
 * DeviceProperty, through realTimeValue.
 */
package com.fentafen.temperaturectrl.interfaces;

import cn.hutool.core.lang.Pair;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;

public interface IBleRealTimeDataReceivedCallback {

    /**
     * 接收到实时值
     */
    void realTimeValue(Pair<EwProtocolResult, DeviceProperty> realTimeValue);
}

/*
 * Declares one callback that hands a listener a Hutool Pair of an EwProtocolResult and its
 * DeviceProperty, through normalValue.
 */
package com.fentafen.temperaturectrl.interfaces;

import cn.hutool.core.lang.Pair;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;

public interface IBleNormalValueReceivedCallback {

    /**
     * 接收到普通值
     */
    void normalValue(Pair<EwProtocolResult, DeviceProperty> normalValue);
}

/*
 * Declares two no-argument callbacks, pushBean and finish; the interface fixes no order between
 * them.
 */
package com.fentafen.temperaturectrl.interfaces;

public interface IDeviceStatusCallback {

    /**
     * 请求获取参数
     */
    void pushBean();

    /**
     * 完成
     */
    void finish();

}

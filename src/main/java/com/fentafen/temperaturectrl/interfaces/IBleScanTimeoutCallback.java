/*
 * Declares one no-argument callback, timeout(), which returns nothing.
 */
package com.fentafen.temperaturectrl.interfaces;

public interface IBleScanTimeoutCallback {

    /**
     * 扫描超时
     */
    void timeout();
}

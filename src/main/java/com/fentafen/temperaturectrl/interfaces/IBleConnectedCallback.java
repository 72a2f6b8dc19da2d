/*
 * Declares one no-argument callback, connected(), which returns nothing.
 */
package com.fentafen.temperaturectrl.interfaces;

public interface IBleConnectedCallback {

    /**
     * 已连接
     */
    void connected();
}

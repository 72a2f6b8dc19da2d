/*
 * Declares one no-argument callback, disconnected(), which returns nothing.
 */
package com.fentafen.temperaturectrl.interfaces;

public interface IBleDisconnectedCallback {

    /**
     * 已断开
     */
    void disconnected();
}

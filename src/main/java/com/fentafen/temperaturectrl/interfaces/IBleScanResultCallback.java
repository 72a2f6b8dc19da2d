/*
 * Declares one callback that receives each BluetoothDevice passed to scanResult.
 */
package com.fentafen.temperaturectrl.interfaces;

import android.bluetooth.BluetoothDevice;

public interface IBleScanResultCallback {

    /**
     * 扫描周围的设备
     *
     * @param device 扫描到的设备
     */
    void scanResult(BluetoothDevice device);
}

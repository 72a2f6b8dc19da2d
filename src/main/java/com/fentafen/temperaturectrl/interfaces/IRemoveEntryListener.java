/*
 * Declares one callback, enable, which receives a single boolean flag named isRemove.
 */
package com.fentafen.temperaturectrl.interfaces;

public interface IRemoveEntryListener {
    void enable(boolean isRemove);
}

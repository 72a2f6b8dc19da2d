/*
 * Holds one value of any type, set at construction and returned unchanged.
 */
package com.fentafen.temperaturectrl.bean.tableview;

public class Cell {
    private Object mData;

    public Cell(Object pData) {
        mData = pData;
    }

    public Object getData() {
        return mData;
    }
}

/*
 * Behaves exactly like Cell, so it differs from Cell only by its type.
 */
package com.fentafen.temperaturectrl.bean.tableview;

public class RowHeader extends Cell {

    public RowHeader(Object pData) {
        super(pData);
    }
}

/*
 * Adds nothing to Cell, so it differs from Cell only by its type.
 */
package com.fentafen.temperaturectrl.bean.tableview;

public class ColumnHeader extends Cell {

    public ColumnHeader(Object pData) {
        super(pData);
    }
}

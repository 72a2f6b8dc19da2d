/*
 * Holds one column heading text, read and written directly through its public field.
 */
package com.fentafen.temperaturectrl.bean.table;

public class ColTitle {
    public String title;

    public ColTitle() {
    }
}

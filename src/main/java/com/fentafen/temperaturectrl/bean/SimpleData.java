package com.fentafen.temperaturectrl.bean;

/**
 * Bare name and value string pair with public, mutable fields.
 */
public class SimpleData {
    public String mName;
    public String mValue;
}

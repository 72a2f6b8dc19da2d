/*
 * Wraps a single query string, set once by the constructor.
 */
package com.fentafen.temperaturectrl.bean.request;

public class DataQueryRequestBean {
     String query;

    public DataQueryRequestBean(String query) {
        this.query = query;
    }
}

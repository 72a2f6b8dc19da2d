/*
 * One data-table row: the capture time and each property's name, value and unit at that moment.
 * DataListActivity builds the table columns from the first row's properties.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.util.List;

import lombok.Data;

/**
 * 数据表的一行：采集时间和该时刻各属性的读数
 */
@Data
public class DataListResponseBean {
    private String time;
    private List<PropertyDetailListBean> propertyDetailList;

    @Data
    public static class PropertyDetailListBean {
        private String name;
        private String value;
        private String unit;
    }
}

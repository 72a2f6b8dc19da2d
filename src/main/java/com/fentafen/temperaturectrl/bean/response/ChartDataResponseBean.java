/*
 * One chart series: a property's id, name and unit, plus its timestamped readings. Each value is a
 * string that DataChartActivity parses to a float.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.util.List;

import lombok.Data;

/**
 * 一条曲线：一个属性及其按时间的取值
 */
@Data
public class ChartDataResponseBean {
    private String id;
    private String name;
    private String unit;
    private List<ValuesBean> values;

    @Data
    public static class ValuesBean {
        private long dateTime;//毫秒时间戳
        private String value;
    }
}

/*
 * A settable device parameter: current value and unit, limit type and default limit, write code,
 * range offsets, group label and optional child parameters of the same type.
 * ParamsSettingGroupAdapter hides the value of any item whose children field is non-null.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * 一个可设置的参数，可带子参数；经 Intent 传递
 */
@Data
public class ParamsListResponseBean implements Serializable {
    private String id;
    private String name;
    private String value;
    private String unit;
    private Integer configLimitType;//限值类型，见 ConfigLimitTypeEnum
    private String defaultConfigLimit;
    private String writeCode;
    private String rangeStartDiff;
    private String rangeEndDiff;
    private String groupLabel;
    /**
     * Declared as ArrayList, which is Serializable, so a parameter and its children can go through
     * an Intent together.
     */
    private ArrayList<ParamsListResponseBean> children;
}

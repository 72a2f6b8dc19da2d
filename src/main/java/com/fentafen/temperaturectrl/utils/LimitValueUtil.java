/*
 * Handles limit values stored as "min,max" strings and option lists stored as comma-separated
 * strings. Bounds are split, shifted by offsets with one-decimal truncation and joined again, and
 * option values are mapped to their labels.
 */
package com.fentafen.temperaturectrl.utils;

import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class LimitValueUtil {

    /**
     * value and limitValueDesc are parallel lists: with "0,1", "Off,On" and curValue "1" the
     * result is "On". A length mismatch or no match returns curValue.
     */
    public static String getLimitValueDesc(String value,String curValue,String limitValueDesc){
        String[] limitValueDescArray = limitValueDesc.split(",");
        String[] valueArray = value.split(",");
        if (limitValueDescArray.length != valueArray.length){
            return curValue;
        }
        for (int i = 0; i < valueArray.length; i++) {
            if (Objects.equals(valueArray[i],curValue)){
                return limitValueDescArray[i];
            }
        }
        return curValue;
    }

    public static Pair<String,String> getPairValueByLimitValue(String limitValue){
        String[] limitValueArray = limitValue.split(",");
        // Needs at least one comma; the first two parts are taken as min and max.
        return new Pair<>(limitValueArray[0],limitValueArray[1]);
    }

    public static String add(String baseValue,String addValue){
        // A blank offset returns baseValue unchanged and unrounded.
        if (StrUtil.isBlank(addValue)) {
            return baseValue;
        }
        // Truncates toward zero to one decimal and drops trailing zeros: 25 + -3.46 gives "21.5"
        // and 25 + 5 gives "30".
        return BigDecimal.valueOf(Double.parseDouble(baseValue)).add(BigDecimal.valueOf(Double.parseDouble(addValue))).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }



    public static String toLimitValue(String minValue,String maxValue){
        // A null bound is written as "0".
        return StrUtil.nullToDefault(minValue,"0") +"," +StrUtil.nullToDefault( maxValue,"0");
    }

    /**
     * With "10,30", -2 and 5 the result is "8,35"; a blank offset leaves that bound's text as
     * stored.
     */
    public static String getRealLimitValue(String curLimitValue, String addMinValue, String addMaxValue) {
        Pair<String, String> pairValueByLimitValue = getPairValueByLimitValue(curLimitValue);
        if (StrUtil.isNotBlank(addMinValue)) {
            pairValueByLimitValue = new Pair<>( add(pairValueByLimitValue.getKey(), addMinValue),pairValueByLimitValue.getValue());

        }

        if (StrUtil.isNotBlank(addMaxValue)) {
            pairValueByLimitValue = new Pair<>(pairValueByLimitValue.getKey(),add(pairValueByLimitValue.getValue(), addMaxValue));
        }

        return toLimitValue(pairValueByLimitValue.getKey(), pairValueByLimitValue.getValue());
    }
}

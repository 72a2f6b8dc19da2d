package com.fentafen.temperaturectrl.enums;

/**
 * 设置限值类型，与 Constants.LIMIT_* 一致
 */
public enum ConfigLimitTypeEnum {
    /**
     * Codes must stay in step with Constants.LIMIT_*; the adapters compare against those
     * constants.
     */
    LIMIT_NONE(0),//无限制
    LIMIT_AREA(1),//范围 "min,max"
    LIMIT_VALUE(2);//可选值列表，原值写入

    private final Integer code;

    ConfigLimitTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

/*
 * Defines the persisted description of one device data point, stored by Realm with
 * Lombok-generated accessors. A live reading can be attached to an instance but is not stored.
 * getCopy turns any instance into a new detached one by copying each field through those
 * accessors.
 */
package com.fentafen.temperaturectrl.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters and toString, and the equality methods here also defer to the
 * RealmObject superclass's equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeviceProperty extends RealmObject {

    /**
     * Realm allows only one stored object per id, so it identifies the row.
     */
    @PrimaryKey
    private String id;//主键id
    private String deviceTypeId;
    private String name;//属性名称
    private String dataType;//数据类型 详见数据类型枚举对象
    private String subDataType;//子类型
    private String probeIndex;//所属探针类型
    /**
     * Both codes are indexed so queries that filter on them run faster.
     */
    @Index
    private String readCode;
    @Index
    private String writeCode;
    private String defaultValue;//默认，可做换算
    private String unit;//单位
    private String defaultConfigLimit;//默认设置限值
    private Integer configLimitType;//限值类型，详见“设置限值类型”
    private String limitValueDesc;
    private String parentId;//父数据点
    private Integer codeType;//是否为自定义命令词100：其他自定义命令
    private Integer showInApp;//是否APP显示,0否1是
    private String maxConfigId;
    private String minConfigId;
    private String maxAlarmId;
    private String minAlarmId;
    private Integer realTime;//数据类型是否实时传输
    private Integer sortNo;
    private Integer divideValue;//参数转换换算，做为除数传入App业务换算
    /**
     * Realm does not store this field, so it lives only on the in-memory instance and is not kept
     * when the object is loaded again.
     */
    @Ignore
    private String value;//current value
    private String rangeStartDiff;
    private String rangeEndDiff;


    /**
     * Builds the copy with the plain constructor, so changing it never writes to the database. A
     * null argument throws NullPointerException. A new field must be added here or copies will
     * leave it unset.
     */
    public static DeviceProperty getCopy(DeviceProperty deviceProperty) {
        DeviceProperty copy = new DeviceProperty();
        copy.setId(deviceProperty.getId());
        copy.setDeviceTypeId(deviceProperty.getDeviceTypeId());
        copy.setName(deviceProperty.getName());
        copy.setDataType(deviceProperty.getDataType());
        copy.setSubDataType(deviceProperty.getSubDataType());
        copy.setProbeIndex(deviceProperty.getProbeIndex());
        copy.setReadCode(deviceProperty.getReadCode());
        copy.setWriteCode(deviceProperty.getWriteCode());
        copy.setDefaultValue(deviceProperty.getDefaultValue());
        copy.setUnit(deviceProperty.getUnit());
        copy.setDefaultConfigLimit(deviceProperty.getDefaultConfigLimit());
        copy.setConfigLimitType(deviceProperty.getConfigLimitType());
        copy.setLimitValueDesc(deviceProperty.getLimitValueDesc());
        copy.setParentId(deviceProperty.getParentId());
        copy.setCodeType(deviceProperty.getCodeType());
        copy.setShowInApp(deviceProperty.getShowInApp());
        copy.setMaxConfigId(deviceProperty.getMaxConfigId());
        copy.setMinConfigId(deviceProperty.getMinConfigId());
        copy.setMaxAlarmId(deviceProperty.getMaxAlarmId());
        copy.setMinAlarmId(deviceProperty.getMinAlarmId());
        copy.setRealTime(deviceProperty.getRealTime());
        copy.setSortNo(deviceProperty.getSortNo());
        copy.setDivideValue(deviceProperty.getDivideValue());
        // The unstored reading is carried over as well.
        copy.setValue(deviceProperty.getValue());
        copy.setRangeStartDiff(deviceProperty.getRangeStartDiff());
        copy.setRangeEndDiff(deviceProperty.getRangeEndDiff());
        return copy;
    }

}

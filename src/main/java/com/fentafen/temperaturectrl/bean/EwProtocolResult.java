/*
 * Mutable holder for one parsed protocol record: a device's identity fields plus which physical
 * quantity and probe a single value belongs to. Lombok generates constructors, accessors, equality
 * and toString.
 */
package com.fentafen.temperaturectrl.bean;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class EwProtocolResult {
    private String companyShortName;//设备商编号
    private String deviceType;//设备类型
    private String deviceId;//设备编号
    private String prefixCode;//表示控制的那个物理量
    private String propertyId;//表示所有的（感知+控制）物理量
    /**
     * All fields, value included, stay raw strings; nothing is parsed or validated here.
     */
    private String dataType;
    private String subDataType;
    private String probeIndex;//表示哪个探头
    private String value;
}

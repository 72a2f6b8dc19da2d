/*
 * Groups SMS notification switches into a global list and a per-property list of items.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class SmsNotifyConfigRespBean {
    List<SmsNotifyConfigRespItemBean> global;
    List<SmsNotifyConfigRespItemBean> property;
}

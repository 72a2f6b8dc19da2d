/*
 * Pairs a device ID with a list of hidden-property entries, whose items reuse the response bean
 * type UserHidePropertyRespBean.
 */
package com.fentafen.temperaturectrl.bean.request;

import com.fentafen.temperaturectrl.bean.response.UserHidePropertyRespBean;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Builder
@Data
@ToString
public class UserHidePropertyReqBean {
    private String deviceId;/*;设备ID*/
    private List<UserHidePropertyRespBean> hidePropertyList;/*;隐藏属性列表*/

}

/*
 * Carries a purchaser's name, contact phone, logo image address and company introduction, with
 * Lombok generating the accessors, builder, toString and both constructors.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
@ToString
public class PurchaserInfoResponseBean {

    /**
     * name：购买商名称
     * linkTelephone:联系电话
     * logoIcon:logo图片地址
     * companyIntroduction:公司简介
     */
    private String name;
    private String linkTelephone;
    private String logoIcon;
    private String companyIntroduction;
}

/*
 * Holds a user's id, name and vip level, with Lombok generating the accessors and toString.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
public class SimUserInfoRespBean {

    private String userId;
    private String userName;
    private Integer vip;
}

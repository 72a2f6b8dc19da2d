/*
 * Device group request with group ID, group name and parent group ID, plus a Lombok builder,
 * accessors and both constructors.
 */
package com.fentafen.temperaturectrl.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@ToString
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserDeviceGroupReqBean {
    private String groupId;/*;group_id*/
    private String groupName;/*;group_name*/
    private String parentGroupId;/*;父群组ID*/
}

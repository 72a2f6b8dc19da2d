/*
 * Response body for a user's device list: a list of groups plus a list of devices.
 */
package com.fentafen.temperaturectrl.bean.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class UserDeviceListResponseBean {
    private List<GroupItem> groupItem; // 用戶分組列表
    private List<DeviceListResponseBean> deviceList; // 設備列表

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor()
    public static class GroupItem {
        private String groupId;
        private String groupName;
        private String parentGroupId;
        /**
         * Nested response holding this group's subgroups and devices, so groups can nest to any
         * depth.
         */
        private UserDeviceListResponseBean child;
    }

}

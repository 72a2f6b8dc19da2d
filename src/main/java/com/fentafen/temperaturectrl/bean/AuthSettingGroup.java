/*
 * Groups device property permission entries by group label into collapsed, titled groups, sorted
 * with the unlabelled group last and renamed to the localized "other" string.
 */
package com.fentafen.temperaturectrl.bean;

import android.content.Context;

import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class AuthSettingGroup {
    private String title;
    private List<UserDevicePropertyConfigAuthResp> items;
    /**
     * convertor leaves every group collapsed.
     */
    private boolean isExpanded;

    //规约：用户配置属性范围 默认分组在列表的尾部
    public static List<AuthSettingGroup> convertor(Context context, List<UserDevicePropertyConfigAuthResp> list) {
        List<AuthSettingGroup> groups = new ArrayList<>();
        // groupingBy gives no key order, so the sort below sets the final order.
        Map<String, List<UserDevicePropertyConfigAuthResp>> map = list.stream().collect(Collectors.groupingBy(UserDevicePropertyConfigAuthResp::getGroupLabel));
        map.forEach((k, v) -> {
            AuthSettingGroup g = new AuthSettingGroup();
            g.setTitle(k);
            g.setExpanded(false);
            g.setItems(v);
            groups.add(g);
        });
        groups.sort((group, group1) -> {

            // Empty titles rank last and the rest compare lexicographically, so labels B, empty, A
            // give A, B, then the default group.
            if (group.getTitle().isEmpty() && !group1.getTitle().isEmpty()) {
                return 1; // group 大于 group1
            } else if (!group.getTitle().isEmpty() && group1.getTitle().isEmpty()) {
                return -1; // group 小于 group1
            } else {
                return group.getTitle().compareTo(group1.getTitle());
            }
        });
        // Renaming after sorting keeps the default group last, whatever the localized text is.
        return groups.stream().peek(g -> g.setTitle(StrUtil.blankToDefault(g.getTitle(), context.getString(R.string.other)))).collect(Collectors.toList());
    }
}

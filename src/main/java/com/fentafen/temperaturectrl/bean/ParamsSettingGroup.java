/*
 * Turns a flat list of parameter entries into titled, collapsible groups for display. Entries are
 * grouped by their group label. Labelled groups are sorted alphabetically, unlabelled ones go
 * last, and blank titles are then replaced by a localized fallback string.
 */
package com.fentafen.temperaturectrl.bean;

import android.content.Context;

import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Setter
public class ParamsSettingGroup {
    @Getter
    private String title;
    @Getter
    private List<ParamsListResponseBean> items;
    @Getter
    private boolean isExpanded;

    /**
     * Titles are still the raw labels while sorting, so the empty-label check runs before the
     * fallback replaces them; groupingBy rejects a null label with an exception.
     */
    public static List<ParamsSettingGroup> convertor(Context context, List<ParamsListResponseBean> paramsListResponseBeans) {
        List<ParamsSettingGroup> paramsSettingGroups = new ArrayList<>();
        // groupingBy yields a HashMap, so the order of groups here is arbitrary until the sort
        // below.
        paramsListResponseBeans.stream().collect(
                Collectors.groupingBy(ParamsListResponseBean::getGroupLabel))
                .forEach((s, paramsListResponseBeanList) -> {
                    ParamsSettingGroup paramsSettingGroup = new ParamsSettingGroup();
                    paramsSettingGroup.setTitle(s);
                    // Every group starts collapsed.
                    paramsSettingGroup.setExpanded(false);
                    paramsSettingGroup.setItems(paramsListResponseBeanList);

                    paramsSettingGroups.add(paramsSettingGroup);
                });
        // Groups without a label sort last
        paramsSettingGroups.sort((b1, b2) -> {
            if (b1.getTitle().isEmpty() && !b2.getTitle().isEmpty()) {
                return 1;
            }
            if (!b1.getTitle().isEmpty() && b2.getTitle().isEmpty()) {
                return -1;
            }
            // Example: labels "B", "", "A" sort to "A", "B", "".
            return b1.getTitle().compareTo(b2.getTitle());
        });

        return paramsSettingGroups.stream().peek(paramsSettingGroup -> {
            // Empty or whitespace-only titles become the localized other string; peek changes the
            // same group objects before they are collected.
            paramsSettingGroup.setTitle(StrUtil.blankToDefault(paramsSettingGroup.getTitle(), context.getString(R.string.other)));
        }).collect(Collectors.toList());
    }
}

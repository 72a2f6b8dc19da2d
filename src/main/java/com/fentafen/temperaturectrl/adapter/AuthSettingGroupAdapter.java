/*
 * Shows authorization settings as a two-level expandable list, with AuthSettingGroup headers and,
 * under each, the property permissions from its getItems list. GroupedListAdapter answers counts
 * and lookups through children, and this class only inflates or rebinds the two row layouts.
 */
package com.fentafen.temperaturectrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentafen.temperaturectrl.bean.AuthSettingGroup;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;
import com.fentafen.temperaturectrl.databinding.ItemAuthSettingBinding;
import com.fentafen.temperaturectrl.databinding.ItemAuthSettingGroupBinding;

import java.util.List;

//分组的权限配置列表适配器：组为属性分类，子项为属性及其权限
public class AuthSettingGroupAdapter extends GroupedListAdapter<AuthSettingGroup, UserDevicePropertyConfigAuthResp> {
    public AuthSettingGroupAdapter(Context context, List<AuthSettingGroup> groups) {
        super(context, groups);
    }

    @Override
    protected List<UserDevicePropertyConfigAuthResp> children(AuthSettingGroup group) {
        return group.getItems();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header is rebound rather than inflated again, so scrolling reuses the same
        // views.
        ItemAuthSettingGroupBinding binding = convertView == null
                ? ItemAuthSettingGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemAuthSettingGroupBinding.bind(convertView);
        binding.tvDetectorName.setText(getGroup(groupPosition).getTitle());
        // 展开时箭头朝下
        binding.headArrow.setRotation(isExpanded ? 90 : 0);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemAuthSettingBinding binding = convertView == null
                ? ItemAuthSettingBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemAuthSettingBinding.bind(convertView);
        // Each child row shows the permission name next to the property it applies to.
        UserDevicePropertyConfigAuthResp item = getChild(groupPosition, childPosition);
        binding.tvAuthName.setText(item.getAuthName());
        binding.tvPropertyName.setText(item.getPropertyName());
        return binding.getRoot();
    }
}

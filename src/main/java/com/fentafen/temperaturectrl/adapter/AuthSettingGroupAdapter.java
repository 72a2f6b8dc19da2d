package com.fentafen.temperaturectrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.fentafen.temperaturectrl.bean.AuthSettingGroup;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;
import com.fentafen.temperaturectrl.databinding.ItemAuthSettingBinding;
import com.fentafen.temperaturectrl.databinding.ItemAuthSettingGroupBinding;

import java.util.List;

//分组的权限配置列表适配器：组为属性分类，子项为属性及其权限
public class AuthSettingGroupAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<AuthSettingGroup> groups;

    public AuthSettingGroupAdapter(Context context, List<AuthSettingGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public AuthSettingGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public UserDevicePropertyConfigAuthResp getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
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
        UserDevicePropertyConfigAuthResp item = getChild(groupPosition, childPosition);
        binding.tvAuthName.setText(item.getAuthName());
        binding.tvPropertyName.setText(item.getPropertyName());
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Shows device parameters as an expandable list, with ParamsSettingGroup headers and the
 * parameters from getItems beneath them. GroupedListAdapter answers counts and lookups, and this
 * class fills the header and parameter rows, reusing a recycled view when one is passed.
 */
package com.fentafen.temperaturectrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentafen.temperaturectrl.Constants;
import com.fentafen.temperaturectrl.bean.ParamsSettingGroup;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.databinding.ItemDetectorBinding;
import com.fentafen.temperaturectrl.databinding.ItemDetectorHeaderBinding;

import java.util.List;

//分组的参数设置列表适配器：组为参数分类，子项显示同 ParamsSettingAdapter
public class ParamsSettingGroupAdapter extends GroupedListAdapter<ParamsSettingGroup, ParamsListResponseBean> {
    public ParamsSettingGroupAdapter(Context context, List<ParamsSettingGroup> groups) {
        super(context, groups);
    }

    @Override
    protected List<ParamsListResponseBean> children(ParamsSettingGroup group) {
        return group.getItems();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemDetectorHeaderBinding binding = convertView == null
                ? ItemDetectorHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemDetectorHeaderBinding.bind(convertView);
        binding.tvDetectorName.setText(getGroup(groupPosition).getTitle());
        // 展开时箭头朝下
        binding.headArrow.setRotation(isExpanded ? 90 : 0);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemDetectorBinding binding = convertView == null
                ? ItemDetectorBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemDetectorBinding.bind(convertView);
        ParamsListResponseBean item = getChild(groupPosition, childPosition);
        binding.tvDetectorName.setText(item.getName());
        // The unit is appended unless the limit type equals Constants.LIMIT_ARRAY; value "25" with
        // unit "℃" gives "25℃", while an array-limited item shows its value alone.
        binding.tvDetectorValue.setText(item.getConfigLimitType() != Constants.LIMIT_ARRAY ? item.getValue() + item.getUnit() : item.getValue());
        // 有子参数的项不显示值
        binding.tvDetectorValue.setVisibility(item.getChildren() == null ? View.VISIBLE : View.INVISIBLE);
        return binding.getRoot();
    }
}

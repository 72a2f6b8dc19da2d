package com.fentafen.temperaturectrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.databinding.ItemGroupManagementBinding;

import java.util.List;

//分组管理列表适配器：一级分组及其子分组，管理模式下显示删除按钮
public class GroupManagementAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<UserDeviceGroupRespBean> groups;
    private OnDeleteGroupClickListener onDeleteGroupClickListener;

    public interface OnDeleteGroupClickListener {
        void onDeleteGroupClick(UserDeviceGroupRespBean group);
    }

    public GroupManagementAdapter(Context context, List<UserDeviceGroupRespBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setOnDeleteGroupClickListener(OnDeleteGroupClickListener listener) {
        this.onDeleteGroupClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 选择模式下服务端返回的子分组可能为 null
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<UserDeviceGroupRespBean> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public UserDeviceGroupRespBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public UserDeviceGroupRespBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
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
        return bindItem(getGroup(groupPosition), convertView, parent, false);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindItem(getChild(groupPosition, childPosition), convertView, parent, true);
    }

    private View bindItem(UserDeviceGroupRespBean group, View convertView, ViewGroup parent, boolean isChild) {
        ItemGroupManagementBinding binding = convertView == null
                ? ItemGroupManagementBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemGroupManagementBinding.bind(convertView);
        binding.tvTitle.setText(group.getGroupName());
        // 子分组缩进
        binding.tvTitle.setPadding(isChild ? (int) (24 * context.getResources().getDisplayMetrics().density) : 0, 0, 0, 0);
        binding.deleteGroup.setVisibility(group.isShowDelete() ? View.VISIBLE : View.GONE);
        binding.deleteGroup.setOnClickListener(v -> {
            if (onDeleteGroupClickListener != null) {
                onDeleteGroupClickListener.onDeleteGroupClick(group);
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Lists device groups with their sub-groups in one expandable list, using the same row layout at
 * both levels and telling them apart only by indentation. getGroupView and getChildView both go
 * through bindItem. bindItem also wires a delete button, shown according to each bean's
 * isShowDelete flag, whose clicks go to the listener set by setOnDeleteGroupClickListener.
 */
package com.fentafen.temperaturectrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.databinding.ItemGroupManagementBinding;

import java.util.List;

//分组管理列表适配器：一级分组及其子分组，管理模式下显示删除按钮
public class GroupManagementAdapter extends GroupedListAdapter<UserDeviceGroupRespBean, UserDeviceGroupRespBean> {
    /**
     * May be null; it is read at click time, so it can be set before or after rows are bound.
     */
    private OnDeleteGroupClickListener onDeleteGroupClickListener;

    public interface OnDeleteGroupClickListener {
        void onDeleteGroupClick(UserDeviceGroupRespBean group);
    }

    public GroupManagementAdapter(Context context, List<UserDeviceGroupRespBean> groups) {
        super(context, groups);
    }

    @Override
    protected List<UserDeviceGroupRespBean> children(UserDeviceGroupRespBean group) {
        return group.getChildren();
    }

    public void setOnDeleteGroupClickListener(OnDeleteGroupClickListener listener) {
        this.onDeleteGroupClickListener = listener;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindItem(getGroup(groupPosition), convertView, parent, false);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindItem(getChild(groupPosition, childPosition), convertView, parent, true);
    }

    /**
     * The click listener is replaced on every bind and passes the bean bound in this call, so a
     * recycled row never deletes the group it showed before.
     */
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
}

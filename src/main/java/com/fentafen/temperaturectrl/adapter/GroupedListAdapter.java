/*
 * Base for two-level ExpandableListView adapters backed by a list of groups, each of which yields
 * its child list through the subclass hook children. Counts and item lookups are answered here
 * from that list, and subclasses supply only the row views. The group list is stored by reference,
 * so edits to it show once the adapter is notified.
 */
package com.fentafen.temperaturectrl.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

//两级列表适配器的公共部分：组列表及每组的子项，视图由子类给出
public abstract class GroupedListAdapter<G, C> extends BaseExpandableListAdapter {
    protected final Context context;
    private final List<G> groups;

    public GroupedListAdapter(Context context, List<G> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * 组的子项，可为 null(视为没有子项)
     */
    protected abstract List<C> children(G group);

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as 0, so that group expands to nothing.
        List<C> children = children(groups.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return children(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they shift when the list changes, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id only has to be unique within its group, so the child position is enough.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

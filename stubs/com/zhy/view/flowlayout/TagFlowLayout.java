// Stand-in for hongyang's TagFlowLayout (not served by any registry): a FlowLayout of the adapter's
// tag views. A tap toggles a tag: the view's selected state flips and the adapter's onSelected or
// unSelected is called with the tag's own view. Selected positions are kept when notifyDataChanged
// rebuilds the views (the rebuilt view is marked selected without a second callback).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;
    private final Set<Integer> mSelectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mSelectedPositions.clear();
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        // Tags the adapter marks as preselected (setSelected, setSelectedList) are not checked
        // here. The library's TagFlowLayout starts those tags selected.
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = getView(mTagAdapter, i);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            tagView.setSelected(mSelectedPositions.contains(i));
            final int position = i;
            tagView.setOnClickListener(v -> toggle(position, v));
            addView(tagView, lp);
        }
    }

    private <T> View getView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void toggle(int position, View view) {
        if (mSelectedPositions.remove(position)) {
            view.setSelected(false);
            mTagAdapter.unSelected(position, view);
        } else {
            mSelectedPositions.add(position);
            view.setSelected(true);
            mTagAdapter.onSelected(position, view);
        }
    }
}

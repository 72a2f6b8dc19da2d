/*
 * Lists plain strings for the country or region search screen and hands the tapped string back
 * through the listener given at construction.
 */
package com.fentafen.temperaturectrl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;

import java.util.List;

//搜索国家地域列表适配器
public class SelectPurchaserCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Receives the tapped row's string; only the constructors that take a listener set it.
     */
    private OnItemClickListener onItemClickListener;

    public SelectPurchaserCodeAdapter(int layoutResId, @Nullable List<String> data, OnItemClickListener onItemClickListener) {
        super(layoutResId, data);
        this.onItemClickListener = onItemClickListener;
    }

    public SelectPurchaserCodeAdapter(int layoutResId, OnItemClickListener onItemClickListener) {
        super(layoutResId);
        this.onItemClickListener = onItemClickListener;
    }

    public SelectPurchaserCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as is, with no prefix or formatting.
        helper.setText(R.id.tv_country, item);
        // Rebinding replaces the click listener, so the captured string always matches the row's
        // current text.
        helper.findView(R.id.item_select_purchaser_code_layout).setOnClickListener(v -> onItemClickListener.onItemClick(item));
    }

    public interface OnItemClickListener {
        void onItemClick(String purchaserCode);
    }
}

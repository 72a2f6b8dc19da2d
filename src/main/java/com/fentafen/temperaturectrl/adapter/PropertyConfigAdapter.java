/*
 * Lists the properties that can be shown on the overview page, marking each enabled one with a
 * check icon.
 */
package com.fentafen.temperaturectrl.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.UserHidePropertyRespBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

//选择要在概览页显示的属性列表适配器
public class PropertyConfigAdapter extends BaseQuickAdapter<UserHidePropertyRespBean, BaseViewHolder> {
    public PropertyConfigAdapter(int layoutResId, @Nullable List<UserHidePropertyRespBean> data) {
        super(layoutResId, data);
    }

    public PropertyConfigAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserHidePropertyRespBean item) {
        helper.setText(R.id.tv_property_name, item.getPropertyName());
        View view = helper.findView(R.id.iv_check);
        // Only 0 hides the check, and any other value shows it. INVISIBLE keeps the icon's space
        // so rows do not shift as the check toggles, and both branches set visibility so a
        // recycled row never keeps a stale check.
        if (item.getIsVisible() == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}

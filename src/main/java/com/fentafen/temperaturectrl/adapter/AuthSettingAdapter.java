/*
 * Fills each row of the permission configuration list with one authorization entry, showing the
 * permission name beside the property it applies to; the list library calls convert once per
 * visible row and reuses row views while scrolling.
 */
package com.fentafen.temperaturectrl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;

import java.util.List;

//权限配置列表适配器
public class AuthSettingAdapter extends BaseQuickAdapter<UserDevicePropertyConfigAuthResp, BaseViewHolder> {
    public AuthSettingAdapter(int layoutResId, @Nullable List<UserDevicePropertyConfigAuthResp> data) {
        super(layoutResId, data);
    }

    public AuthSettingAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserDevicePropertyConfigAuthResp item) {
        // Both texts are set on every bind because a reused row still holds the previous entry's
        // values.
        helper
                .setText(R.id.tv_auth_name, item.getAuthName())
                .setText(R.id.tv_property_name, item.getPropertyName());
    }
}

/*
 * Lists device parameters with their names and current values on the parameter settings screen.
 */
package com.fentafen.temperaturectrl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.Constants;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;

import java.util.List;

//参数设置界面列表填充适配器
public class ParamsSettingAdapter extends BaseQuickAdapter<ParamsListResponseBean, BaseViewHolder> {
    public ParamsSettingAdapter(int layoutResId, @Nullable List<ParamsListResponseBean> data) {
        super(layoutResId, data);
    }

    public ParamsSettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamsListResponseBean item) {
        helper.setText(R.id.tv_detector_name, item.getName());
        String value = item.getValue();
        // Array-limited parameters show the raw value, and all others get the unit appended, so 60
        // with unit s shows as 60s.
        if (item.getConfigLimitType() != Constants.LIMIT_ARRAY) {
            value = value + item.getUnit();
        }
        // Entries with a non-null children list hide the value text; the text is still set, so a
        // reused row is current when it shows again.
        helper.setVisible(R.id.tv_detector_value, item.getChildren() == null);
        helper.setText(R.id.tv_detector_value, value);
    }
}

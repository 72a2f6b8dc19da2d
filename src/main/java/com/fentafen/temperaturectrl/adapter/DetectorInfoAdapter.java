/*
 * Renders detector properties as a list, one row per property, showing its name and its current
 * reading followed by its unit.
 */
package com.fentafen.temperaturectrl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.DeviceInfoResponseBean;

import java.util.List;

//探测器信息填充列表Adapter
public class DetectorInfoAdapter extends BaseQuickAdapter<DeviceInfoResponseBean.PropertyDetailListBean, BaseViewHolder> {
    public DetectorInfoAdapter(int layoutResId, @Nullable List<DeviceInfoResponseBean.PropertyDetailListBean> data) {
        super(layoutResId, data);
    }

    public DetectorInfoAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoResponseBean.PropertyDetailListBean item) {
        // Value and unit are joined with no separator, so a value of 25.5 with unit °C shows as
        // 25.5°C.
        helper
                .setText(R.id.tv_detector_name, item.getName())
                .setText(R.id.tv_detector_temp, item.getValue() + item.getUnit());
    }
}

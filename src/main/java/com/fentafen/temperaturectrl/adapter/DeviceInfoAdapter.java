/*
 * Supplies the pages of a carousel banner, one page per device property, each showing the property
 * name and its current reading with unit. The banner library calls onCreateHolder to build a page
 * view and onBindView to fill it for a given position.
 */
package com.fentafen.temperaturectrl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.DeviceInfoResponseBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

//轮播图填充适配器
public class DeviceInfoAdapter extends BannerAdapter<DeviceInfoResponseBean.PropertyDetailListBean, DeviceInfoAdapter.BannerViewHolder> {

    public DeviceInfoAdapter(List<DeviceInfoResponseBean.PropertyDetailListBean> datas) {
        super(datas);
    }

    public DeviceInfoAdapter() {
        super(null);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's own size attributes, so explicit
        // match-parent params are set next to make each page fill the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_info_banner_layout, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DeviceInfoResponseBean.PropertyDetailListBean data, int position, int size) {
        holder.propertyName.setText(data.getName());
        // Reading and unit are joined without a space, so 30 and % give 30%.
        holder.currentTemp.setText(data.getValue() + data.getUnit());
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView currentTemp;
        TextView propertyName;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.currentTemp = view.findViewById(R.id.tv_current_temp);
            this.propertyName = view.findViewById(R.id.tv_property_name);
        }
    }
}

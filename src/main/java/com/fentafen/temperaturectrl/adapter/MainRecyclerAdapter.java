/*
 * Drives the device list screen, where group headers and devices share one list of mixed item
 * types. getItemViewType inspects each item's class to pick a view type, onCreateViewHolder
 * inflates the matching row layout and wraps it in a holder that handles clicks, and convert
 * dispatches on the class again to fill the row. Clicks look up the item by adapter position and
 * pass it to the listener registered through setOnItemClickListener, which must be set before any
 * row can be tapped.
 */
package com.fentafen.temperaturectrl.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.DeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceListResponseBean;
import com.fentafen.temperaturectrl.image.ImageLoader;

import java.util.List;

public class MainRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * These are the view types returned by getItemViewType and handled by onCreateViewHolder; any
     * other value makes onCreateViewHolder throw.
     */
    public static final int ITEM_TYPE_DEVICE_GROUP = 0;
    public static final int ITEM_TYPE_DEVICE = 1;

    private OnItemClickListener mItemClickListener;
    /**
     * Holds the list obtained from getData() when the adapter was built; getItemViewType indexes
     * it directly by position.
     */
    private final List<T> mData;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public MainRecyclerAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        mData = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, T t) {
        // Items of any other class would bind nothing, but getItemViewType rejects them before
        // they reach this point.
        if (t instanceof UserDeviceListResponseBean.GroupItem) {
            handleDeviceGroup((UserDeviceListResponseBean.GroupItem) t, holder);
        } else if (t instanceof DeviceListResponseBean) {
            handleDevice((DeviceListResponseBean) t, holder);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_TYPE_DEVICE_GROUP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list_group, parent, false);
                return new ViewHolder(view, this);
            case ITEM_TYPE_DEVICE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
                return new ViewHolder(view, this);
            default:
                throw new IllegalStateException("Unknown view type");
        }
    }

    private static class ViewHolder extends BaseViewHolder {
        private final MainRecyclerAdapter adapter;

        public ViewHolder(View itemView, MainRecyclerAdapter<?> adapter) {
            super(itemView);
            this.adapter = adapter;

            // Registered once per holder; the position is looked up at click time rather than at
            // creation because a recycled holder shows different items over its lifetime.
            itemView.setOnClickListener(v -> {
                    int position = adapter.getRecyclerView().getChildAdapterPosition(itemView);
                    Log.d("TAG", "Clicked on item at position: " + position);
                    // NO_POSITION comes back when the view no longer maps to an adapter position,
                    // such as during removal, and the click is then ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        Object item = adapter.getData().get(position);
                        if (item instanceof UserDeviceListResponseBean.GroupItem) {
                            UserDeviceListResponseBean.GroupItem group = (UserDeviceListResponseBean.GroupItem) item;
                            adapter.mItemClickListener.onGroupItemClick(group);
                            Log.d("TAG", "Group clicked: " + group.getGroupName());
                        } else if (item instanceof DeviceListResponseBean) {
                            DeviceListResponseBean device = (DeviceListResponseBean) item;
                            adapter.mItemClickListener.onDeviceItemClick(device);
                            Log.d("TAG", "Device clicked: " + device.getName());
                        }
                    }
            });
        }
    }

    private void handleDeviceGroup(UserDeviceListResponseBean.GroupItem groupItem, BaseViewHolder helper) {
        helper.setText(R.id.tv_group, groupItem.getGroupName());
    }

    private void handleDevice(DeviceListResponseBean deviceListResponseBean, BaseViewHolder helper) {
        deviceItemHandler(helper, deviceListResponseBean);
    }

    @Override
    public int getItemViewType(int position) {
        // Only group items and devices are allowed, and anything else throws, so callers must not
        // put other objects in the list. Positions map straight onto list indices.
        T item = mData.get(position);
        if (item instanceof UserDeviceListResponseBean.GroupItem) {
            return ITEM_TYPE_DEVICE_GROUP;
        } else if (item instanceof DeviceListResponseBean) {
            return ITEM_TYPE_DEVICE;
        } else {
            throw new IllegalArgumentException("Unknown data type at position " + position);
        }
    }

    private void deviceItemHandler(BaseViewHolder helper, DeviceListResponseBean item) {
        helper
                .setText(R.id.tv_device_name, item.getName())
                .setText(R.id.tv_device_type, item.getDeviceTypeId() + " (" + item.getDeviceId() + ")");
        ImageView imageView = helper.getView(R.id.iv_device_icon);
        ImageLoader.getInstance().load(getContext(), imageView, item.getInstallAddrPic());
        // The online state drives both the badge background and its label: green with the online
        // text, or gray with the offline text.
        helper.setBackgroundResource(R.id.tv_state, item.isOnline() ? R.drawable.bg_green_corner : R.drawable.bg_gray_corner);
        helper.setText(R.id.tv_state, item.isOnline() ? R.string.online : R.string.offline);
        // The warning icon is shown only while the device reports an alarm.
        helper.setVisible(R.id.iv_warning, item.isAlarm());
        List<DeviceListResponseBean.PropertyDetailListBean> propertyDetailList = item.getPropertyDetailList();
        // Summarises at most two readings. A null or empty list gives ---, one property uses the
        // single format, and two or more use the double format with just the first two, so
        // readings of 20 °C, 45 % and a third show only 20 °C and 45 %.
        String msg = propertyDetailList == null || propertyDetailList.size() < 1 ? "---" :
                propertyDetailList.size() == 1 ? getContext().getString(R.string.properties_msg_single, propertyDetailList.get(0).getValue(), propertyDetailList.get(0).getUnit())
                        : getContext().getString(R.string.properties_msg_double, propertyDetailList.get(0).getValue(), propertyDetailList.get(0).getUnit(), propertyDetailList.get(1).getValue(), propertyDetailList.get(1).getUnit());
        helper.setText(R.id.tv_device_id, msg);
    }

    /**
     * Receives taps from the holder's click handler: devices go to onDeviceItemClick and group
     * headers go to onGroupItemClick.
     */
    public interface OnItemClickListener {
        void onDeviceItemClick(DeviceListResponseBean model);
        void onGroupItemClick(UserDeviceListResponseBean.GroupItem model);
    }
}

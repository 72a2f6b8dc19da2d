/*
 * Shows one device's picture, name, id, type and place description as a header above a list of its
 * current property readings. initView binds the layout and gives the RecyclerView an adapter whose
 * header view is the inflated head layout. initData then reads the "device_id" extra, shows a
 * loading dialog and queries the device info. On success the header views and adapter rows are
 * filled, so the success callback depends on mHead and mAdapter already being set by initView; on
 * failure the dialog closes and the error message is toasted.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.DetectorInfoAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.databinding.ActivityDeviceDetailBinding;
import com.fentafen.temperaturectrl.databinding.LayoutDeviceInfoHeadBinding;
import com.fentafen.temperaturectrl.image.ImageLoader;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

/**
 * 设备详情：图片、名称、编号、类型、安装位置描述，下面是各属性的当前读数
 */
public class DeviceDetailActivity extends BaseActivity {

    private ActivityDeviceDetailBinding mBinding;
    private LayoutDeviceInfoHeadBinding mHead;
    private DetectorInfoAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected int getTitleRes() {
        return R.string.device_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding = ActivityDeviceDetailBinding.bind(getLayoutRoot());
        mBinding.recyclerDetectorInfo.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerDetectorInfo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new DetectorInfoAdapter(R.layout.item_detector_info);
        // Inflated against the RecyclerView with attachToRoot false, so it gets layout params for
        // that parent while the adapter, not the RecyclerView, adds it as the header.
        mHead = LayoutDeviceInfoHeadBinding.inflate(getLayoutInflater(), mBinding.recyclerDetectorInfo, false);
        mAdapter.addHeaderView(mHead.getRoot());
        mBinding.recyclerDetectorInfo.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);
        Api.getInstance().queryDeviceInfo(this, getIntent().getStringExtra("device_id")).subscribe(deviceInfo -> {
            LoadingDialog.closeDialog(loadingDialog);
            ImageLoader.getInstance().load(this, deviceInfo.getInstallAddrPic(), mHead.ivDeviceIcon);
            mHead.tvDeviceName.setText(deviceInfo.getName());
            mHead.tvDeviceId.setText(deviceInfo.getDeviceId());
            mHead.tvDeviceType.setText(deviceInfo.getDeviceTypeName());
            mHead.tvDesc.setText(deviceInfo.getPlaceDesc());
            // Replaces only the data rows; the header added in initView stays in place above them.
            mAdapter.setNewData(deviceInfo.getPropertyDetailList());
        }, e -> {
            LoadingDialog.closeDialog(loadingDialog);
            showToast(e.getMessage());
        });
    }
}

/*
 * Lists a device's properties with a visibility flag and toggles one flag per tap. The flag is
 * flipped on the item first, that single item is sent to the server, and the list is redrawn only
 * on success. On failure the flag is put back, so the row never shows the unconfirmed value.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.PropertyConfigAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.response.UserHidePropertyRespBean;
import com.fentafen.temperaturectrl.databinding.ActivityPropertyConfigBinding;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.Collections;

/**
 * 属性显示设置：勾选的属性在概览中显示，点一项切换并写到服务器
 */
public class PropertyConfigActivity extends BaseActivity {

    private PropertyConfigAdapter mAdapter;
    private String mDeviceId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_property_config;
    }

    @Override
    protected int getTitleRes() {
        return R.string.property_config;
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityPropertyConfigBinding binding = ActivityPropertyConfigBinding.bind(getLayoutRoot());
        binding.rcvInvisible.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvInvisible.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new PropertyConfigAdapter(R.layout.item_property_config);
        // position indexes the adapter's data directly, and the tapped bean itself is toggled.
        mAdapter.setOnItemClickListener((adapter, view, position) -> toggle(mAdapter.getData().get(position)));
        binding.rcvInvisible.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceId = getIntent().getStringExtra("device_id");
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);
        Api.getInstance().listVisibleProperty(this, mDeviceId).subscribe(list -> {
            LoadingDialog.closeDialog(loadingDialog);
            // setNewData replaces the adapter's rows with the server list.
            mAdapter.setNewData(list);
        }, e -> {
            LoadingDialog.closeDialog(loadingDialog);
            showToast(e.getMessage());
        });
    }

    private void toggle(UserHidePropertyRespBean item) {
        // Flips 0 to 1; any other value, such as 1, becomes 0.
        int visible = item.getIsVisible() == 0 ? 1 : 0;
        // Set before the request because the item itself is what gets sent.
        item.setIsVisible(visible);
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.is_setting), true);
        // Only the tapped item is sent, wrapped in a one-element list.
        Api.getInstance().setDevicePropertyVisibility(this, mDeviceId, Collections.singletonList(item)).subscribe(result -> {
            LoadingDialog.closeDialog(loadingDialog);
            mAdapter.notifyDataSetChanged();
        }, e -> {
            LoadingDialog.closeDialog(loadingDialog);
            // 失败时还原
            item.setIsVisible(1 - visible);
            showToast(e.getMessage());
        });
    }
}

/*
 * Lets the user set a bound user's permission on each property of a device. initData reads
 * device_id and user_id from the intent and loads the property list. AuthSettingGroup.convertor
 * groups that list: more than one group shows an expandable list, otherwise a flat RecyclerView.
 * Tapping a property fetches the permission types, offers them in a choice dialog and sends the
 * chosen one. After the server accepts it, the item is changed in place and the visible adapter is
 * refreshed.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.AuthSettingAdapter;
import com.fentafen.temperaturectrl.adapter.AuthSettingGroupAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.AuthSettingGroup;
import com.fentafen.temperaturectrl.bean.request.ModifyUserDevicePropertyAuthReq;
import com.fentafen.temperaturectrl.bean.response.AuthListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.ListAlertDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.ArrayList;

public class DevicePropertyConfigAuthActivity extends BaseActivity {

    /**
     * Filled by the ButterKnife binding class; the layout holds both a grouped and a flat list
     * container, and toggleView shows only one of them.
     */
    @BindView(R.id.group_auth_setting)
    ExpandableListView expandableListView;

    @BindView(R.id.grouped_list_container)
    FrameLayout expandableListViewLayout;

    @BindView(R.id.single_auth_setting)
    RecyclerView recyclerView;

    @BindView(R.id.single_level_list_container)
    FrameLayout recyclerViewLayout;

    private AuthSettingAdapter authSettingAdapter;

    private AuthSettingGroupAdapter authSettingGroupAdapter;
    private ArrayList<AuthSettingGroup> groupList = new ArrayList<>();
    private ArrayList<UserDevicePropertyConfigAuthResp> singleList = new ArrayList<>();
    private String mDeviceID;
    private String bindUserId;
    /**
     * Decides which container toggleView shows and which adapter a permission change refreshes.
     */
    private boolean hasGroup = false;

    @Override
    protected void initView() {
        initGroupView();
        initSingleView();
    }

    private void initGroupView() {
        authSettingGroupAdapter = new AuthSettingGroupAdapter(this, groupList);
        expandableListView.setAdapter(authSettingGroupAdapter);
        // Looks up the tapped property by group and child index; returning false leaves the list's
        // default click handling in place.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            UserDevicePropertyConfigAuthResp auth = groupList.get(groupPosition).getItems().get(childPosition);
            setAuth(auth);
            return false;
        });
    }

    private void initSingleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setVisibility(View.VISIBLE);
        authSettingAdapter = new AuthSettingAdapter(R.layout.item_auth_setting);
        authSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserDevicePropertyConfigAuthResp auth = (UserDevicePropertyConfigAuthResp) adapter.getData().get(position);
            setAuth(auth);
        });
        recyclerView.setAdapter(authSettingAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent nothing is loaded and both lists stay empty.
        if (intent == null) return;

        mDeviceID = intent.getStringExtra("device_id");
        bindUserId = intent.getStringExtra("user_id");
        // Both the device id and the bound user id are needed for the request, so if either is
        // blank the screen stays empty.
        if (StrUtil.isNotBlank(mDeviceID) && StrUtil.isNotBlank(bindUserId)) {
            requestListData();
        }
    }

    private void notifyDataSetChanged() {
        if (hasGroup) {
            authSettingGroupAdapter.notifyDataSetChanged();
        } else {
            // In flat mode the adapter is handed singleList as its data.
            authSettingAdapter.setNewInstance(singleList);
        }
    }

    private void toggleView() {
        if (hasGroup) {
            recyclerViewLayout.setVisibility(View.GONE);
            expandableListViewLayout.setVisibility(View.VISIBLE);
        } else {
            expandableListViewLayout.setVisibility(View.GONE);
            recyclerViewLayout.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();

    }

    private void requestListData() {
        Dialog progressDialog = LoadingDialog.createLoadingDialogAndShow
                (DevicePropertyConfigAuthActivity.this, getString(R.string.loading), true);
        Api.getInstance().getUserDevicePropertyConfigAuthList
                (DevicePropertyConfigAuthActivity.this, mDeviceID, bindUserId).
                subscribe(list -> {
                    LoadingDialog.closeDialog(progressDialog);
                    singleList.clear();
                    singleList.addAll(list);

                    groupList.clear();
                    groupList.addAll(AuthSettingGroup.convertor(DevicePropertyConfigAuthActivity.this, singleList));
                    // One group, or none, keeps the flat list; for example, three groups from the
                    // convertor switch the screen to the expandable list.
                    if (groupList.size() > 1) {
                        hasGroup = true;
                    }
                    // Shows the right container and refreshes its adapter.
                    toggleView();

                }, throwable -> {
                    LoadingDialog.closeDialog(progressDialog);
                    showToast(throwable.getMessage());
                });
    }


    private void setAuth(UserDevicePropertyConfigAuthResp auth) {
        Dialog progressDialog = LoadingDialog.createLoadingDialogAndShow
                (DevicePropertyConfigAuthActivity.this, getString(R.string.please_wait), true);

        Api.getInstance().getAuthTypeList(DevicePropertyConfigAuthActivity.this).subscribe(authTypes -> {

            // The names are in the same order as authTypes, so the dialog's which index maps
            // straight back to the chosen type.
            String[] authTypeStrings = authTypes.stream().map(AuthListResponseBean::getName)
                    .toArray(String[]::new);
            // The loading dialog is closed before the choice dialog opens, so the two never
            // overlap.
            progressDialog.dismiss();
            new ListAlertDialog().show(DevicePropertyConfigAuthActivity.this, R.string.auth_setting,
                    (dialog, which) -> {
                        AuthListResponseBean authListResponseBean = authTypes.get(which);
                        // The type id comes as a string and is parsed as an int; an id that is not
                        // a number throws NumberFormatException inside the click handler.
                        int authType = Integer.parseInt(authListResponseBean.getId());

                        ModifyUserDevicePropertyAuthReq req = ModifyUserDevicePropertyAuthReq.
                                builder().
                                deviceId(mDeviceID).
                                bindDeviceUserId(bindUserId).
                                authType(authType).
                                propertyId(auth.getPropertyId()).
                                build();

                        Api.getInstance().setPropertyAuth(DevicePropertyConfigAuthActivity.this, req).subscribe(s -> {
                            progressDialog.dismiss();
                            // The local item is changed only after the server accepts the change,
                            // so a failed request leaves the shown permission as it was.
                            auth.setAuthType(authType);
                            auth.setAuthName(authListResponseBean.getName());
                            if (hasGroup) {
                                authSettingGroupAdapter.notifyDataSetChanged();
                            } else {
                                authSettingAdapter.notifyDataSetChanged();
                            }
                        }, throwable -> {
                            progressDialog.dismiss();
                            showToast(throwable.getMessage());
                        });
                    }, authTypeStrings);

        }, throwable -> {
            progressDialog.dismiss();
            showToast(throwable.getMessage());
        });


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_property_config_auth;
    }

    @Override
    protected int getTitleRes() {
        return R.string.auth_setting;
    }

}

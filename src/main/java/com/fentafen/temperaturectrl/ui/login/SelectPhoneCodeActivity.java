/*
 * Shows a list of country phone codes and returns the user's pick to RegisterActivity. The list
 * comes from the phone_code_list extra, or from the server when that extra is empty or missing.
 * Picking an entry saves its id with SPUtils, broadcasts NOTIFICATION_UPDATE_PHONE_CODE with the
 * current list and closes the screen.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.app.Dialog;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.collection.CollUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.SelectPhoneCodeAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.bean.response.PhoneCountryCodeListBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.utils.SPUtils;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.ArrayList;

public class SelectPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.rcv_phone_code)
    RecyclerView phoneCodeRCV;

    private SelectPhoneCodeAdapter selectPhoneCodeAdapter;
    private ArrayList<PhoneCountryCodeListBean> phoneCountryCodeListBeanList;

    /**
     * Uses selectPhoneCodeAdapter, which initView creates, so initView must run first.
     */
    @Override
    protected void initData() {
        super.initData();
        phoneCountryCodeListBeanList = getIntent().getParcelableArrayListExtra("phone_code_list");
        if (CollUtil.isEmpty(phoneCountryCodeListBeanList)) {
            getPhoneCountryCodeList();
        } else {
            selectPhoneCodeAdapter.setNewInstance(phoneCountryCodeListBeanList);
        }
    }

    private void getPhoneCountryCodeList() {
        // The loading dialog is dismissed on both success and failure.
        Dialog dialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);
        Api.getInstance().getPhoneCountryCodeList().subscribe(
                phoneCountryCodeListBeans -> {
                    // the list extra may be missing entirely
                    if (phoneCountryCodeListBeanList == null) {
                        phoneCountryCodeListBeanList = new ArrayList<>();
                    }
                    // Clearing first leaves exactly the server's entries in the list.
                    phoneCountryCodeListBeanList.clear();
                    dialog.dismiss();
                    CollUtil.addAll(phoneCountryCodeListBeanList, phoneCountryCodeListBeans);
                    selectPhoneCodeAdapter.setNewInstance(phoneCountryCodeListBeanList);
                },
                throwable -> {
                    showToast(getString(R.string.get_data_error));
                    dialog.dismiss();
                }
        );
    }

    @Override
    protected void initView() {
        super.initView();
        phoneCodeRCV.setLayoutManager(new LinearLayoutManager(this));
        phoneCodeRCV.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        selectPhoneCodeAdapter = new SelectPhoneCodeAdapter(R.layout.item_select_phone_code, item -> {
            // The id is saved before the broadcast so that RegisterActivity's receiver finds the
            // new id when it re-reads the saved value.
            SPUtils.setPhoneCodeId(SelectPhoneCodeActivity.this, item.getId());
            Intent broadcastIntent = new Intent(Constants.NOTIFICATION_UPDATE_PHONE_CODE);
            // Sends the list held here, including a list fetched from the server, so the register
            // screen gets it too.
            broadcastIntent.putParcelableArrayListExtra("phone_code_list", phoneCountryCodeListBeanList);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
            finish();
        });
        phoneCodeRCV.setAdapter(selectPhoneCodeAdapter);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_phone_code;
    }

    @Override
    protected int getTitleRes() {
        return R.string.select_phone_title;
    }
}

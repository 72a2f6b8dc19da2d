/*
 * Lets the user pick a purchaser code from a server-supplied list and hands the choice back
 * through a local broadcast. initView builds the list and its adapter. initData then shows a tip
 * dialog whose confirm button starts the fetch, so the adapter already exists when the response
 * arrives. Selecting a row sends an intent that carries the code under the purchaser_code extra
 * and closes the activity.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.SelectPurchaserCodeAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

public class SelectPurchaserCodeActivity extends BaseActivity {

    @BindView(R.id.rcv_purchaser_code)
    RecyclerView purchaserCodeRV;

    private SelectPurchaserCodeAdapter selectPurchaserCodeAdapter;

    @Override
    protected void initData() {
        super.initData();

        //显示提示框并获取用户码列表
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.select_purchaser_code_msg)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Nothing is fetched until confirm is pressed, so the list stays empty until
                    // then.
                    getPurchaserCodeList();
                })
                .create().show();
    }

    private void getPurchaserCodeList() {
        // The loading dialog is dismissed in both the success and the error callback, so it closes
        // whichever way the request ends.
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this,  getString(R.string.loading), true);

        //获取用户码列表
        Api.getInstance().getPurchaserCodeList()
                .subscribe(list -> {
                            loadingDialog.dismiss();
                            selectPurchaserCodeAdapter.setNewInstance(list);
                        },
                        (Throwable e) -> {
                            showToast(getString(R.string.get_data_error));
                            loadingDialog.dismiss();
                        });
    }

    @Override
    protected void initView() {
        super.initView();

        purchaserCodeRV.setLayoutManager(new LinearLayoutManager(this));
        purchaserCodeRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The click callback receives the chosen code; a receiver listening for
        // NOTIFICATION_UPDATE_PURCHASER_CODE has to read it from the purchaser_code extra, so the
        // action and the key must match on the receiving side.
        selectPurchaserCodeAdapter = new SelectPurchaserCodeAdapter(R.layout.item_select_purchaser_code, purchaserCode -> {
            //发送广播通知
            Intent intent = new Intent(Constants.NOTIFICATION_UPDATE_PURCHASER_CODE);
            intent.putExtra("purchaser_code", purchaserCode);
            // The broadcast is sent before finish(), so the code goes out in-process while the
            // picker closes.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

            finish();
        });
        purchaserCodeRV.setAdapter(selectPurchaserCodeAdapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_purchaser_code;
    }

    @Override
    protected int getTitleRes() {
        return R.string.select_purchaser_title;
    }
}

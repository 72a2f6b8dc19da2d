/*
 * Runs the login screen: it checks that phone and password are filled in, sends them with the
 * stored phone-code id through Api, saves the returned session and account data in SPUtils and
 * moves on to MainActivity. On start, initView prefills the phone field and requests the
 * country-code list, and initData registers a local broadcast receiver. Both the fetch and the
 * receiver feed the shared list and currentPhoneCountryCode through initDefaultCountryCode, which
 * updates the country and code labels. The register, find-password and code-picker screens receive
 * that list as a parcelable extra, and the receiver is removed in onDestroy.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.MainActivity;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.bean.response.LoginResponseBean;
import com.fentafen.temperaturectrl.bean.response.PhoneCountryCodeListBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.ui.device.BleParamsSettingActivity;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.utils.DBUtil;
import com.fentafen.temperaturectrl.utils.IntentUtils;
import com.fentafen.temperaturectrl.utils.SPUtils;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.btn_login) Button mBtnLogin;
    @BindView(R.id.et_mobile_phone) EditText mEtPhone;
    @BindView(R.id.et_login_pwd) EditText mEtPwd;
    @BindView(R.id.phone_code_tv) TextView phoneCodeTv;
    @BindView(R.id.country_tv) TextView countryTv;

    private String mPhone;
    private String mPwd;
    /**
     * Shared by the fetch callback, the broadcast receiver and the intents that start other
     * screens; the receiver replaces its contents only when it gets a non-empty list.
     */
    private final ArrayList<PhoneCountryCodeListBean> phoneCountryCodeListBeanList = new ArrayList<>();
    /**
     * Chosen list entry, or null until initDefaultCountryCode finds a match; register and findPwd
     * pass it on as it is, so it can be null there.
     */
    private PhoneCountryCodeListBean currentPhoneCountryCode;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean showBackIcon() {
        return false;
    }

    @Override
    protected int getTitleRes() {
        return R.string.login;
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        mPhone = mEtPhone.getText().toString();
        mPwd = mEtPwd.getText().toString();
        // Only emptiness is checked, so a value of just spaces passes and is sent as typed.
        if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mPwd)) {
            showToast(R.string.phone_or_pwd_not_null);
            return;
        }
        // Both the success and the error callback close this dialog.
        Dialog dialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.login_ing), true);
        // The third argument is read from SPUtils at click time rather than taken from
        // currentPhoneCountryCode.
        Api.getInstance().login(mPhone, mPwd, SPUtils.getPhoneCodeId(this)).subscribe((LoginResponseBean lResp)-> {
            Log.e("LoginActivity", "login " + lResp.toString());
            LoadingDialog.closeDialog(dialog);
            handleLoginSuccess(lResp);
        }, (Throwable t) -> {
            LoadingDialog.closeDialog(dialog);
            // Errors reach the user only as the throwable's message in a toast.
            showToast(t.getMessage());
        });
    }

    private void getPhoneCountryCodeList(){
        Api.getInstance().getPhoneCountryCodeList()
                .subscribe((List<PhoneCountryCodeListBean> phoneCountryCodeList) -> {
                    // Appends rather than replaces, then picks the default code for the new
                    // contents.
                    CollUtil.addAll(phoneCountryCodeListBeanList, phoneCountryCodeList);
                    initDefaultCountryCode();
                });
    }

    /**
     * Picks the code to show in two passes: first the entry whose id equals the stored phone-code
     * id, then, only if nothing is selected yet, the entry with phone code 86. For example, a
     * blank stored id and a list holding codes 1 and 86 selects 86 and shows '+86'. A selection
     * from an earlier call survives when the stored id is blank or unmatched, since the fallback
     * pass is skipped once the field is non-null.
     */
    private void initDefaultCountryCode(){
        String localDefaultPhoneCode = SPUtils.getPhoneCodeId(this);
        if (StrUtil.isNotBlank(localDefaultPhoneCode)){
            for (PhoneCountryCodeListBean phoneCountryCodeListBean: phoneCountryCodeListBeanList) {
                if (StrUtil.equals(phoneCountryCodeListBean.getId(), localDefaultPhoneCode)){
                    currentPhoneCountryCode = PhoneCountryCodeListBean.copy(phoneCountryCodeListBean);
                    break;
                }
            }
        }
        if (Objects.isNull(currentPhoneCountryCode)){
            //默认选中 86
            for (PhoneCountryCodeListBean phoneCountryCodeListBean: phoneCountryCodeListBeanList) {
                if (StrUtil.equals("86", phoneCountryCodeListBean.getPhoneCode())){
                    currentPhoneCountryCode = PhoneCountryCodeListBean.copy(phoneCountryCodeListBean);
                    break;
                }
            }
        }
        // With no match in either pass, the labels keep whatever they showed before.
        if (Objects.isNull(currentPhoneCountryCode)){
            return;
        }
        countryTv.setText(currentPhoneCountryCode.getName());
        // Prefixes a plus sign, so phone code 86 is shown as '+86'.
        phoneCodeTv.setText(String.format("+%s", currentPhoneCountryCode.getPhoneCode()));

    }

    @OnClick(R.id.select_phone_code_layout)
    public void selectPhoneCode(){
        Intent intent = new Intent(this, SelectPhoneCodeActivity.class);
        // The list is still empty if the fetch has not completed yet.
        intent.putParcelableArrayListExtra("phone_code_list", phoneCountryCodeListBeanList);
        startActivity(intent);
    }

    // 处理登录成功的响应
    private void handleLoginSuccess(LoginResponseBean lResp){
        // Saves the token, the typed password and phone, and account details before leaving;
        // initView reads 'phone' back later to prefill the field.
        SPUtils.putString(this, "token", lResp.token);
        SPUtils.putString(this, "pwd", mPwd);
        SPUtils.putString(this, "phone", mPhone);
        SPUtils.putString(this, "userName", lResp.userName);
        SPUtils.putString(this, "email", lResp.email);
        SPUtils.putString(this, "functionCodes", CommonUtils.getFunctionCodes(lResp.functionCodes));
        IntentUtils.startAndFinish(this, MainActivity.class);
    }

    @OnClick(R.id.tv_register)
    public void register(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putParcelableArrayListExtra("phone_code_list", phoneCountryCodeListBeanList);
        intent.putExtra("current_phone_code", currentPhoneCountryCode);
        startActivity(intent);
        // Finished after starting, so this screen is not on the back stack behind registration.
        finish();
    }

    @OnClick(R.id.tv_find_pwd)
    public void findPwd(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Opens the same screen as register, told apart by the is_find_pwd flag.
        intent.putExtra("is_find_pwd", true);
        intent.putParcelableArrayListExtra("phone_code_list", phoneCountryCodeListBeanList);
        intent.putExtra("current_phone_code", currentPhoneCountryCode);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_bluetooth_config)
    public void bluetoothConfig(View view) {
        // Each button opens a different instructions document through downloadPdf; dismissing the
        // dialog opens nothing.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.manualDoc_download_hint))
                .setPositiveButton(getString(R.string.chinese_version), (DialogInterface di, int i) -> {
                    downloadPdf(Constants.AppUsageInstructionsUrlCN);
                }).setNegativeButton(getString(R.string.english_version), (DialogInterface di, int i) -> {
                    downloadPdf(Constants.AppUsageInstructionsUrlEN);
                }).setCancelable(true)
                .create();
        alertDialog.show();
    }
    /**
     * Builds an address from the given name and hands it to whichever app can view it; if none
     * can, a toast is shown and the error is logged.
     */
    private void downloadPdf(String fileName) {
        //创建文件Uri
        Uri uri = Uri.parse("http://api.vendor.example/" + fileName);
        //新建一个隐式意图
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        //设置该意图的目的是：告诉手机寻找可以打开该文件的另一个app
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        //开启隐式意图，使手机寻找可以打开该文件的App，
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            //如果没有找到App可以打开这个文件,捕获异常
            showToast(R.string.no_pdf_now);
            logE(e.getMessage());
        }
    }

    public void toBle() {
        startActivity(new Intent(this, BleParamsSettingActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        String phone = SPUtils.getString(this, "phone");
        mEtPhone.setText(phone);
        // Places the cursor after the stored number.
        mEtPhone.setSelection(phone.length());

        // 同步设备属性数据
        DBUtil.syncDeviceProperty();

        // 获取手机国家码列表
        getPhoneCountryCodeList();

    }

    /**
     * Reloads the list only when the action matches and the extra is non-empty, but re-runs
     * initDefaultCountryCode on every delivery, so a changed stored phone-code id shows in the
     * labels.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), Constants.NOTIFICATION_UPDATE_PHONE_CODE)){
                ArrayList<PhoneCountryCodeListBean> list = intent.getParcelableArrayListExtra("phone_code_list");
                if (CollUtil.isNotEmpty(list)){
                    phoneCountryCodeListBeanList.clear();
                    CollUtil.addAll(phoneCountryCodeListBeanList, list);
                }
            }
            initDefaultCountryCode();
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Registered here and removed in onDestroy through the same application-context manager;
        // only intents with NOTIFICATION_UPDATE_PHONE_CODE reach the receiver.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mMessageReceiver,
                        new IntentFilter(Constants.NOTIFICATION_UPDATE_PHONE_CODE));
    }

    @Override
    public void onDestroy() {
        // 取消广播注册
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}

/*
 * Drives the screen that either registers a new account or, when started with IS_FIND_PWD true,
 * resets a forgotten password. initData picks the mode and shows or hides the registration-only
 * views. Sending a verification code goes through the application object, which holds the 60-step
 * countdown and reports back through the IVerifyCodeCallBack set in initVerifyCode. The country
 * phone code list and current choice arrive as intent extras, and the two picker screens send
 * their results back through a local broadcast that mMessageReceiver handles. On a successful
 * server reply the returned account values are saved with SPUtils and MainActivity replaces this
 * screen.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.fentafen.temperaturectrl.ui.webview.WebViewActivity;
import com.fentafen.temperaturectrl.utils.IntentUtils;
import com.fentafen.temperaturectrl.utils.SPUtils;
import com.fentafen.temperaturectrl.utils.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public class RegisterActivity extends BaseActivity {

    /**
     * Intent extra key read in initData; true selects password-reset mode, while absent or false
     * selects registration.
     */
    public static final String IS_FIND_PWD = "is_find_pwd";
    /**
     * Read once in initData; decides the labels, the visible views, the useType sent with a code
     * request and which server call register makes.
     */
    private boolean mIsFindPwd;

    /**
     * Holds the listener handed to the application in initVerifyCode; onDestroy clears it.
     */
    private IVerifyCodeCallBack mVerifyCallBack;

    @BindView(R.id.btn_send_verify_code)
    Button mBtnSendCode;
    @BindView(R.id.et_register_phone)
    EditText mEtPhone;
    @BindView(R.id.et_send_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.purchaser_code_tv)
    TextView mTvPurchaserCode;
    @BindView(R.id.et_register_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_have_account_login_now)
    TextView mTvLoginNow;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.cb_confirm_agreement)
    AppCompatCheckBox checkBox;
    @BindView(R.id.tv_notification_msg_hint)
    TextView notificationMsgHintTv;
    @BindView(R.id.tv_confirm_rce_msg)
    TextView confirmRceMsgTv;
    @BindView(R.id.cb_confirm_rce_msg)
    AppCompatCheckBox confirmRceMsgCB;
    @BindView(R.id.phone_code_tv)
    TextView phoneCodeTv;
    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.select_purchaser_code_layout)
    RelativeLayout selectPurchaserCodeLayout;

    /**
     * List from the phone_code_list extra; the receiver replaces its contents in place, and
     * initDefaultCountryCode and selectPhoneCode read it. It must not be null when
     * initDefaultCountryCode runs, because that method loops over it.
     */
    private ArrayList<PhoneCountryCodeListBean> phoneCountryCodeListBeanList;
    /**
     * Entry shown in countryTv and phoneCodeTv; starts as the current_phone_code extra and may be
     * replaced by initDefaultCountryCode.
     */
    private PhoneCountryCodeListBean currentPhoneCountryCode;

    TextView tvAccountAgreement;
    @Override
    protected void initView() {
        // Assigned here because initData also sets its visibility, so initView has to run before
        // initData.
        tvAccountAgreement = findViewById(R.id.tv_account_agreement);
        // 动态设置超链接文字
        tvAccountAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAccountAgreement.setText(getAgreementText());
    }

    @Override
    protected void initData() {
        mIsFindPwd = getIntent().getBooleanExtra(IS_FIND_PWD,false);
        if(mIsFindPwd){  //找回密码界面
            setBaseTitle(R.string.find_pwd);
            mTvLoginNow.setVisibility(View.GONE);
            mBtnRegister.setText(R.string.login);
            selectPurchaserCodeLayout.setVisibility(View.GONE);
            tvAccountAgreement.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            notificationMsgHintTv.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space these two views take up, unlike the other
            // views hidden above.
            confirmRceMsgTv.setVisibility(View.INVISIBLE);
            confirmRceMsgCB.setVisibility(View.INVISIBLE);
        }else{  //注册界面
            setBaseTitle(R.string.register);
            mTvLoginNow.setVisibility(View.VISIBLE);
            mBtnRegister.setText(R.string.register);
            selectPurchaserCodeLayout.setVisibility(View.VISIBLE);
            tvAccountAgreement.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            notificationMsgHintTv.setVisibility(View.VISIBLE);
            confirmRceMsgTv.setVisibility(View.VISIBLE);
            confirmRceMsgCB.setVisibility(View.VISIBLE);
        }

        // Both extras are read before initDefaultCountryCode, which depends on them.
        phoneCountryCodeListBeanList = getIntent().getParcelableArrayListExtra("phone_code_list");
        currentPhoneCountryCode = getIntent().getParcelableExtra("current_phone_code");
        initVerifyCode();
        initDefaultCountryCode();
        // One receiver is registered for both actions; the single unregister in onDestroy removes
        // both filters.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter(Constants.NOTIFICATION_UPDATE_PHONE_CODE));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter(Constants.NOTIFICATION_UPDATE_PURCHASER_CODE));
    }

    /*** 服务协议和隐私条款需动态设置部分字体颜色* */
    public SpannableString getAgreementText() {
        String text = getResources().getString(R.string.agree_agreement);
        SpannableString spannableString = new SpannableString(text);
        // Clicking the span opens the agreement page; updateDrawState keeps the default link
        // styling from super and only changes the colour to blue.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickWatchAgreement(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
            }
        };
        // Characters from index 3 up to but not including 15, twelve in all, become clickable; the
        // agree_agreement string must be at least 15 characters long or setSpan throws.
        spannableString.setSpan(span, 3, 15, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void onClickWatchAgreement(View v) {
        // Opens WebViewActivity with the page address passed in the url extra.
        Intent intent = new Intent(this, WebViewActivity.class);
        String url = "http://api.vendor.example//temperature/static/protocal.html";
        intent.putExtra("url", url);
        startActivity(intent);


    }

    /**
     * Chooses the country code to show in this order: the entry whose id matches the id saved by
     * SPUtils, else the current_phone_code extra, else the first entry whose phone code is "86".
     * For example, a saved id matching the second entry wins even if the extra named another
     * entry; with no saved id and no extra, the "86" entry is used.
     */
    private void initDefaultCountryCode() {
        String phoneCodeId = SPUtils.getPhoneCodeId(this);
        if (StrUtil.isNotBlank(phoneCodeId)) {
            for (PhoneCountryCodeListBean bean : phoneCountryCodeListBeanList) {
                if (StrUtil.equals(bean.getId(), phoneCodeId)) {
                    // Stores the result of PhoneCountryCodeListBean.copy for the match rather than
                    // the list entry itself; break keeps the first match.
                    currentPhoneCountryCode = PhoneCountryCodeListBean.copy(bean);
                    break;
                }
            }
        }

        if (Objects.isNull(currentPhoneCountryCode)) {
            for (PhoneCountryCodeListBean bean : phoneCountryCodeListBeanList) {
                if (StrUtil.equals("86", bean.getPhoneCode())) {
                    currentPhoneCountryCode = PhoneCountryCodeListBean.copy(bean);
                    break;
                }
            }
        }

        // If nothing matched and no extra was given, both labels keep whatever they showed before.
        if (Objects.nonNull(currentPhoneCountryCode)) {
            countryTv.setText(currentPhoneCountryCode.getName());
            // Adds a plus sign, so a phone code of 86 is shown as +86.
            phoneCodeTv.setText(String.format("+%s", currentPhoneCountryCode.getPhoneCode()));
        }

    }


    @OnClick(R.id.select_phone_code_layout)
    public void selectPhoneCode() {
        // Passes the current list so the picker can skip a download when it is non-empty; the
        // choice comes back through mMessageReceiver, not as an activity result.
        Intent intent = new Intent(this, SelectPhoneCodeActivity.class);
        intent.putParcelableArrayListExtra("phone_code_list", phoneCountryCodeListBeanList);
        startActivity(intent);
    }

    @OnClick(R.id.select_purchaser_code_layout)
    public void selectPurchaserCode() {
        // The chosen purchaser code comes back as a NOTIFICATION_UPDATE_PURCHASER_CODE broadcast
        // that fills mTvPurchaserCode.
        Intent intent = new Intent(this, SelectPurchaserCodeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_send_verify_code)
    public void sendVerifyCode(View view) {
        String phone = mEtPhone.getText().toString();
        boolean checkPhone = StringUtils.checkPhone(phone);
        // Only the phone number format is checked here; an invalid number stops before any network
        // call.
        if (!checkPhone) {
            showToast(R.string.phone_not_fit);
            return;
        }

        // The count is set and the button disabled before the request, so a second tap cannot
        // start another request while one runs; the error path undoes both.
        getApp().setVerifyCodeCount(60);
        mBtnSendCode.setEnabled(false);
        // Tells the server which flow the code is for: resetPsw in find-password mode, register
        // otherwise.
        String useType = mIsFindPwd?"resetPsw":"register";
        Api.getInstance().getVerifyCode(phone, useType, SPUtils.getPhoneCodeId(this)).subscribe(
                o -> {
                    showToast(R.string.verify_code_send_success);
                    // The countdown starts only after the server accepts the request; the
                    // application then drives onMillsCounting and onCountComplete.
                    startVerifyCodeTimer();
                },
                throwable -> {
                    getApp().setVerifyCodeCount(0);
                    mBtnSendCode.setEnabled(true);
                    showToast(throwable.getMessage());
                }
        );
    }

    @OnClick(R.id.btn_register)
    public void register(View view) {
        String phone = mEtPhone.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String confirmPwd = mEtConfirmPwd.getText().toString();
        String verifyCode = mEtVerifyCode.getText().toString();
        String purchaserCode = mTvPurchaserCode.getText().toString();
        // Only the password pair and, when registering, the agreement box are checked here; phone,
        // verification code and purchaser code go to the server unchecked.
        if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)){
            showToast(R.string.pwd_is_null);
            return;
        }
        // Both fields are non-empty at this point, so an equality check is enough to catch a
        // mistyped confirmation.
        if(!pwd.equals(confirmPwd)){
            showToast(R.string.pwd_input_diff);
            return;
        }
        boolean checkPWD = StringUtils.checkPWD(pwd);
        if(!checkPWD){
            showToast(R.string.pwd_input_not_fit);
            return;
        }

        // The agreement box is hidden in find-password mode, so ticking it is only required when
        // registering.
        if(!mIsFindPwd && !checkBox.isChecked()){
            showToast("请勾选同意用户服务协议");
            return;
        }

        if(mIsFindPwd){  //找回密码
            // On success, stores the new password and the returned token, user name and function
            // codes, then opens MainActivity and finishes this screen; a failure only shows the
            // error message.
            Api.getInstance().resetPsw(phone, pwd, verifyCode, SPUtils.getPhoneCodeId(this)).subscribe(
                    resetPwdResponseBean -> {
                        SPUtils.putString(this, "pwd", pwd);
                        SPUtils.putString(this, "token", resetPwdResponseBean.getToken());
                        SPUtils.putString(this, "userName", resetPwdResponseBean.getUserName());
                        SPUtils.putString(this, "functionCodes", resetPwdResponseBean.getFunctionCodes());
                        IntentUtils.startAndFinish(this, MainActivity.class);
                    },
                    e -> {
                        showToast(e.getMessage());
                    }
            );
        }else{    //注册
            // register takes the password before the phone number, unlike resetPsw; the purchaser
            // code is the text that the receiver put in mTvPurchaserCode.
            Api.getInstance().register(pwd, phone, verifyCode, SPUtils.getPhoneCodeId(this),purchaserCode).subscribe(
                    loginResponseBean -> {
                        showToast(R.string.register_success);
                        handleLoginSuccess(loginResponseBean, pwd, phone);
                    },
                    throwable -> {
                        showToast(throwable.getMessage());
                    }
            );
        }
    }

    /**
     * Unlike the reset path, also saves the phone typed here and the returned email, then replaces
     * this screen with MainActivity.
     */
    private void handleLoginSuccess(LoginResponseBean loginResponseBean, String pwd, String phone) {
        SPUtils.putString(this, "token", loginResponseBean.token);
        SPUtils.putString(this, "pwd", pwd);
        SPUtils.putString(this, "phone", phone);
        SPUtils.putString(this, "userName", loginResponseBean.userName);
        SPUtils.putString(this, "email", loginResponseBean.email);
        SPUtils.putString(this, "functionCodes", loginResponseBean.functionCodes);
        IntentUtils.startAndFinish(this, MainActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleRes() {
        // Default title; initData replaces it with setBaseTitle in both modes.
        return R.string.register;
    }

    @Override
    protected void onMenuClicked(MenuItem item) {
        // The menu action, the back key and the login link all return to LoginActivity and close
        // this screen.
        IntentUtils.startAndFinish(this, LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IntentUtils.startAndFinish(this, LoginActivity.class);
    }

    @OnClick(R.id.tv_have_account_login_now)
    public void loginNow(View view) {
        IntentUtils.startAndFinish(this, LoginActivity.class);
    }

    /**
     * Registers the countdown listener with the application, which holds the count outside this
     * activity; if a count above zero is still running when this screen opens, the send button
     * starts disabled.
     */
    private void initVerifyCode() {
        mVerifyCallBack = new IVerifyCodeCallBack() {
            @Override
            public void onMillsCounting(Long currentCount) {
                // The remaining count fills the count_down format string, so a tick with 45 left
                // shows that text with 45.
                mBtnSendCode.setText(getString(R.string.count_down, currentCount));
            }

            @Override
            public void onCountComplete() {
                // Restores the label and re-enables sending once the application reports the
                // countdown has finished.
                mBtnSendCode.setText(R.string.send_verification_code);
                mBtnSendCode.setEnabled(true);
            }
        };
        getApp().setVerifyCodeCallBack(mVerifyCallBack);

        if (getApp().getVerifyCodeCount() > 0) {
            mBtnSendCode.setEnabled(false);
        }
    }

    /**
     * Callback the application uses while the verification countdown runs: one call per tick, then
     * one on completion.
     */
    public interface IVerifyCodeCallBack {

        void onMillsCounting(Long millsUntil);

        void onCountComplete();
    }

    private void startVerifyCodeTimer() {
        getApp().startVerifyCodeTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen's reference to the listener before unregistering the receiver.
        mVerifyCallBack = null;
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Phone code update: a non-empty list replaces the current one in place, then
            // initDefaultCountryCode re-reads the id the picker saved with SPUtils and refreshes
            // the labels. An empty or missing list keeps the old contents.
            if (Objects.equals(intent.getAction(), Constants.NOTIFICATION_UPDATE_PHONE_CODE)) {
                ArrayList<PhoneCountryCodeListBean> phoneCountryCodeListBeanList = intent.getParcelableArrayListExtra("phone_code_list");
                if (CollUtil.isNotEmpty(phoneCountryCodeListBeanList)) {
                    RegisterActivity.this.phoneCountryCodeListBeanList.clear();
                    CollUtil.addAll(RegisterActivity.this.phoneCountryCodeListBeanList, phoneCountryCodeListBeanList);
                }
                initDefaultCountryCode();
            }else if(Objects.equals(intent.getAction(),Constants.NOTIFICATION_UPDATE_PURCHASER_CODE)){
                // Purchaser code update: the text is shown as it arrives and is later read by
                // register.
                String purchaseCode = intent.getStringExtra("purchaser_code");
                mTvPurchaserCode.setText(purchaseCode);
            }
        }
    };
}

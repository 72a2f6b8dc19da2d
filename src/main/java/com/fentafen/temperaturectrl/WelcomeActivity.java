/*
 * Shows the launch screen, asks for agreement on first start, then tries a silent login with
 * stored credentials and goes to MainActivity on success or LoginActivity otherwise. initData
 * chooses the path: on first start a dialog with a clickable agreement link appears and Agree
 * calls autoLogin, otherwise autoLogin runs after a one-second delay. A successful login stores
 * the token, user name and function codes before switching screens, and every outcome hands off
 * through IntentUtils.startAndFinish.
 */
package com.fentafen.temperaturectrl;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;
import com.fentafen.temperaturectrl.ui.webview.WebViewActivity;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.utils.IntentUtils;
import com.fentafen.temperaturectrl.utils.SPUtils;

public class WelcomeActivity extends BaseActivity {

    /**
     * Filled from preferences by autoLogin just before the login request.
     */
    private String mPhone;
    private String mPwd;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
    }

    public SpannableString getAgreementText() {
        String agreementText = getResources().getString(R.string.agree_agreement_text);
        // The span covers characters 13 to 24 of the localized string, since end index 25 is
        // exclusive, so the link lines up only while each translation keeps its link text at those
        // positions; a string shorter than 25 characters makes setSpan throw.
        SpannableString spannableString= new SpannableString(agreementText);
        //只对超文本链接部分进行处理
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                onClickWatchAgreement();
            }

            //链接颜色
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super first keeps the default link styling, such as the underline, and
                // then only the color is replaced with blue.
                ds.setColor(Color.BLUE);
            }

        },13,25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void onClickWatchAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity reads the address to load from the Constants.URL extra.
        intent.putExtra(Constants.URL, Constants.USER_PROTOCOL_URL);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // First start shows the agreement dialog; any later start skips it and logs in after a
        // delay.
        if(SPUtils.isFirstStart(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.service_agreement);
            View view = View.inflate(this, R.layout.user_term, null);
            TextView hyperlink= view.findViewById(R.id.tv_user_term);
            // 设置鼠标移动链接
            hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
            hyperlink.setText(getAgreementText());
            builder.setView(view);
            // Agreeing logs in at once, without the one-second delay used on later starts.
            builder.setPositiveButton(R.string.agree, (dialog, which) -> {
                autoLogin();
            });
            builder.setNegativeButton(R.string.not_use, (dialog, which) -> {
                // Declining calls removeFirstStartFlag and closes the screen without logging in.
                SPUtils.removeFirstStartFlag(this);
                finish();
            });
            builder.show();

        }else {
            // new Handler() binds to the looper of the thread running initData, so autoLogin runs
            // on that thread one second later.
            new Handler().postDelayed(this::autoLogin, 1000);
        }
    }

    public void autoLogin() {
        mPhone = SPUtils.getString(this, Constants.PHONE);
        mPwd = SPUtils.getString(this, Constants.PWD);
        // Both stored values must be non-empty; otherwise no request is sent and the login screen
        // opens directly.
        if(!TextUtils.isEmpty(mPhone)&&!TextUtils.isEmpty(mPwd)){
            // Any login error, network failures included, leads to the login screen and the error
            // itself is not shown.
            Api.getInstance().login(
                    mPhone,
                    mPwd,
                    SPUtils.getPhoneCodeId(this))
                    .subscribe(
                            bean -> {
                                logD("login " + bean.toString());
                                // The token, name and function codes are saved before MainActivity
                                // starts, so it can read them from preferences.
                                SPUtils.putString(this, Constants.TOKEN, bean.token);
                                SPUtils.putString(this, Constants.USER_NAME, bean.userName);
                                SPUtils.putString(this, Constants.FUNCTION_CODES, CommonUtils.getFunctionCodes(bean.functionCodes));
                                IntentUtils.startAndFinish(this, MainActivity.class);
                            },
                            e -> IntentUtils.startAndFinish(this,LoginActivity.class)
                    );
        }else {
            IntentUtils.startAndFinish(this, LoginActivity.class);
        }
    }

    // 权限被拒绝时不自动登录，进入登录页
    public void onPermissionDenied() {
        // Leads to the same screen as a failed or impossible automatic login.
        IntentUtils.startAndFinish(this, LoginActivity.class);
    }
}

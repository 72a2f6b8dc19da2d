/*
 * Shows app and purchaser details: the version name, a purchaser logo, name and service phone
 * fetched from the server, and a clickable user-agreement line. It also offers actions for calling
 * the service line, opening the company introduction, opening usage-instruction PDFs and checking
 * for a newer app version. initData starts the purchaser fetch, and the click handlers that need
 * purchaser data return early until that fetch has stored purchaserInfo. The phone confirmation
 * dialog is built once and then reused.
 */
package com.fentafen.temperaturectrl.ui.mine;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.bean.response.NewestVersionResponseBean;
import com.fentafen.temperaturectrl.bean.response.PurchaserInfoResponseBean;
import com.fentafen.temperaturectrl.image.ImageLoader;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.net.download.DownloadUtil;
import com.fentafen.temperaturectrl.ui.webview.WebViewActivity;
import com.fentafen.temperaturectrl.utils.VersionUtils;
import com.fentafen.temperaturectrl.widget.dialog.DownloadingDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_company_logo)
    ImageView mImageView;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.corporate_name)
    TextView corporateNameTv;

    @BindView(R.id.service_phone)
    TextView servicePhoneTv;

    @BindView(R.id.tv_new_version_tip)
    TextView mTvVersionTip;

    @BindView(R.id.tv_user_term)
    TextView userTermTv;

    private DownloadingDialog mDownloadingDialog;
    private AlertDialog mPhoneDialog;

    private ProgressBar mPbDownloading;
    private TextView mTvDownloadTitle;

    /**
     * Set only by a successful purchaser fetch; it stays null after a failure, which keeps the
     * phone and company-detail clicks inert.
     */
    private PurchaserInfoResponseBean purchaserInfo;

    @Override
    protected void initView() {
        // version_ph is a format string, and the installed version name fills its placeholder.
        mTvVersion.setText(getString(R.string.version_ph, VersionUtils.getVersionName(this)));
        // LinkMovementMethod is what lets the ClickableSpan from getAgreementText receive taps;
        // without it the text would be blue but not clickable.
        userTermTv.setMovementMethod(LinkMovementMethod.getInstance());
        userTermTv.setText(getAgreementText());
    }

    public void clickServiceWeChat(View view) {
    }

    /**
     * Offers two instruction manuals: the positive button opens the Chinese one and the negative
     * button the English one, both through downloadPdf.
     */
    public void clickServiceQQ(View view) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.manualDoc_download_hint))
                .setPositiveButton(getString(R.string.chinese_version), (dialog, which) -> {
                    downloadPdf(Constants.AppUsageInstructionsUrlCN);
                })
                .setNegativeButton(getString(R.string.english_version), (dialog, which) -> {
                    downloadPdf(Constants.AppUsageInstructionsUrlEN);
                })
                .setCancelable(true)
                .create().show();
    }
    /**
     * Prefixes the relative path with a fixed server base and asks the system to view it. If no
     * installed app handles the ACTION_VIEW intent, the user sees no_pdf_now and the error is
     * logged instead of crashing.
     */
    private void downloadPdf(String path) {
        //1.获取要下载的文件地址
        Uri uri = Uri.parse("http://api.thermo-app.example/" + path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.no_pdf_now);
            logE(e.getMessage());
        }
    }

    /**
     * On success this stores the response, then loads the logo when its address is non-blank and
     * otherwise hides the image while keeping its space (INVISIBLE, not GONE). On failure both
     * text fields show get_data_error and purchaserInfo keeps its previous value.
     */
    private void getPurchaserInfo() {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);

        //获取购买方信息
        Api.getInstance().getPurchaserInfo(this)
                .subscribe(response -> {
                    purchaserInfo = response;
                    loadingDialog.dismiss();
                    if (StrUtil.isNotBlank(response.getLogoIcon())) {
                        ImageLoader.getInstance().load(this, response.getLogoIcon(), mImageView);
                    } else {
                        mImageView.setVisibility(View.INVISIBLE);
                    }
                    corporateNameTv.setText(response.getName());
                    servicePhoneTv.setText(response.getLinkTelephone());
                },
                (Throwable e) -> {
                    corporateNameTv.setText(getString(R.string.get_data_error));
                    servicePhoneTv.setText(getString(R.string.get_data_error));
                    loadingDialog.dismiss();
                });
    }

    @Override
    protected void initData() {
        super.initData();

        //获取购买方信息
        getPurchaserInfo();
    }

    /**
     * Does nothing until a purchaser with a non-blank phone has been loaded. The dialog is created
     * on first use and kept in mPhoneDialog; if it is already showing, it is cancelled and then
     * shown again.
     */
    public void clickServicePhone(View view) {
        if (purchaserInfo == null || StrUtil.isBlank(purchaserInfo.getLinkTelephone())) {
            return;
        }
        if (mPhoneDialog == null) {
            mPhoneDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.is_call_phone)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        dialog.dismiss();
                        handleCall();
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();

        }
        if (mPhoneDialog.isShowing()) {
            mPhoneDialog.cancel();
        }
        mPhoneDialog.show();
    }

    /**
     * Opens the company introduction in WebViewActivity, passing the introduction value as url and
     * the purchaser name as custom_title. It is skipped when no purchaser is loaded or the
     * introduction is blank.
     */
    public void clickCorporateDetail(View view) {
        if (purchaserInfo == null || StrUtil.isBlank(purchaserInfo.getCompanyIntroduction())) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", purchaserInfo.getCompanyIntroduction());
        intent.putExtra("custom_title", purchaserInfo.getName());
        startActivity(intent);
    }

    // 拨打电话权限被拒绝
    public void onPermissionDenied() {
        showToast(R.string.call_phone_permission);
    }

    public void handleCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // purchaserInfo is read without a check here, so this must run only after
        // clickServicePhone's guard has confirmed a loaded purchaser with a phone. ACTION_DIAL
        // only opens the dialer with the number filled in.
        Uri data = Uri.parse("tel:" + purchaserInfo.getLinkTelephone());
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Fetches the newest release and compares it with the installed one. A compareVersion result
     * below 1 (for example 0 or -1) shows current_is_newest, while 1 or more opens the download
     * tip dialog. A fetch error toasts the throwable's message.
     */
    public void clickVersionUpdate(View view) {
        Api.getInstance()
                .getNewestVersion(this)
                .subscribe(new Consumer<NewestVersionResponseBean>() {
                    @Override
                    public void accept(NewestVersionResponseBean response) throws Exception {
                                String newestVersion = response.getVersionNo();
                                int result = VersionUtils.compareVersion(AboutActivity.this, newestVersion);
                                if (result < 1) {
                                    showToast(R.string.current_is_newest);
                                } else {
                                    DownloadUtil.showDownloadTipDialog(AboutActivity.this, response, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Downloads the package path from the response; the
                                            // forced-update flag is true only when getIsEnforce()
                                            // returns exactly 1, so 0 or any other value gives an
                                            // optional update.
                                            DownloadUtil.downloadApk(AboutActivity.this, response.getPackagePath(), response.getIsEnforce() == 1);
                                        }
                                    });
                                }
                            }
                },  (Throwable e) -> showToast(e.getMessage()));
    }

    //用户协议实现
    public SpannableString getAgreementText() {
        String content = getResources().getString(R.string.agree_agreement_main);  //《用户协议》
        SpannableString spanableInfo = new SpannableString(content);
        int agreementStartIndex = 0;
        int agreementEndIndex = content.length();
        //整段文字可点击，打开用户协议
        spanableInfo.setSpan(new ClickableSpan() {
                                 @Override
                                 public void onClick(View widget) {
                                     onClickWatchAgreement();
                                 }

                                 @Override
                                 public void updateDrawState(TextPaint ds) {
                                     // super.updateDrawState applies the default link styling
                                     // first, and only the colour is then overridden.
                                     super.updateDrawState(ds);
                                     ds.setColor(Color.BLUE);   //设置文字颜色
                                 }
                             }
                , agreementStartIndex, agreementEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    //查看用户使用协议
    private void onClickWatchAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Opens a fixed agreement page in WebViewActivity with no custom_title extra, unlike
        // clickCorporateDetail.
        intent.putExtra("url", "http://api.thermo-app.example//temperature/static/protocal.html");
        startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected int getTitleRes() {
        return R.string.about;
    }

}

/*
 * Shows either a web page or an HTML string, taken from the intent extra "url", in a WebView with
 * JavaScript on. initView installs a title callback and initData reads the extras and starts
 * loading. The callback uses the "custom_title" extra when it is not blank, else the page title,
 * else the app name.
 */
package com.fentafen.temperaturectrl.ui.webview;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.utils.CommonUtils;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Null or blank when the extra is absent, which lets page titles through to the toolbar.
     */
    private String customTitle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (StrUtil.isNotBlank(customTitle)) {
                    setBaseTitle(customTitle);
                } else {
                    if (TextUtils.isEmpty(title)) {
                        title = getString(R.string.app_name);
                    }
                    setBaseTitle(title);
                }

            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // Assigned before any load starts, so title callbacks for this load already see it.
        customTitle = getIntent().getStringExtra("custom_title");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (CommonUtils.isUrl(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadData(url, "text/html; charset=utf-8", "UTF-8");
        }
    }

}

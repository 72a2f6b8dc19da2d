/*
 * Base class for the app's activities. onCreate locks the screen to portrait, inflates the
 * subclass layout, sets the action bar title and up arrow from overridable hooks, binds
 * ButterKnife views, and then calls the initView and initData hooks in that order. It also offers
 * helpers for toasts, tagged logs and the MainApp instance.
 */
package com.fentafen.temperaturectrl.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fentafen.temperaturectrl.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must exist before init runs, because ButterKnife.bind and getLayoutRoot look
        // up views inside the content this call inflates.
        setContentView(getLayoutID());
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setBaseTitle(getTitleRes());
        isBackActivity(showBackIcon());
        // Binding runs before initView, so ButterKnife fields are already filled when subclasses
        // touch them there.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化布局
     */
    protected abstract int getLayoutID();

    /**
     * getLayoutID() 布局的根视图，供 view binding 的 bind 使用
     */
    protected View getLayoutRoot() {
        // Takes the first child of the content frame, which is the root inflated from
        // getLayoutID(). Called before setContentView, there is no child and getChildAt returns
        // null.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 设置标题栏title文字
     *
     * @param titleRes
     */
    protected void setBaseTitle(int titleRes) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
        }
    }

    /**
     * 设置标题栏title文字
     *
     * @param title
     */
    protected void setBaseTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * 获取设置title文字的资源id
     */
    protected int getTitleRes() {
        return R.string.app_name;
    }

    /**
     * 设置是否开启返回按钮，默认开启
     */
    private void isBackActivity(boolean isBack) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isBack);
        }
    }

    /**
     * Read once, during onCreate. Returning false hides the up arrow, so the home item that
     * onMenuClicked handles is not shown.
     */
    protected boolean showBackIcon() {
        return true;
    }

    /**
     * 初始化view
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onMenuClicked may call finish(), but the super result is still returned so default menu
        // handling keeps working.
        onMenuClicked(item);
        return super.onOptionsItemSelected(item);
    }

    /**
     * 右上角菜单点击触发
     */
    protected void onMenuClicked(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {//左上角返回按钮返回
            finish();
        }
    }

    /***
     * 获取当前app对象
     */
    public MainApp getApp(){
        // The cast only succeeds when the manifest registers MainApp as the application class;
        // otherwise it throws ClassCastException.
        return (MainApp)getApplication();
    }

    /**
     * 吐丝
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 日志
     */
    public void logD(String msg) {
        // The tag is the runtime subclass's simple name, so each activity logs under its own name.
        Log.d(this.getClass().getSimpleName(), msg);
    }

    /**
     * 统一打印报错日志
     */
    public void logE(String msg) {
        Log.e(this.getClass().getSimpleName(), msg);
    }
}

/*
 * Hosts the bottom-navigation screens, checks for a newer app version, keeps the search key shared
 * with the device list, and hides the soft keyboard when a tap lands outside the focused text
 * field. initView binds the bottom bar and the action bar to one NavController, and initData runs
 * the update check. The search key lives only in this activity, so the device list fragment reads
 * and writes it through the ISearchListener callbacks.
 */
package com.fentafen.temperaturectrl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.FunctionCodeConstants;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.net.download.DownloadUtil;
import com.fentafen.temperaturectrl.ui.device.DeviceListFragment;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.utils.VersionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity implements DeviceListFragment.ISearchListener{

    /**
     * Starts empty rather than null, so onGetSearchKey returns a non-null value until a caller
     * passes null to onSetSearchKey.
     */
    String mSearchKey = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_device, R.id.navigation_mine)
                .build();
        NavController navController = Navigation.findNavController(this,
                R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController,
                appBarConfiguration);
        // Binds the bottom bar to the same controller, so tapping an item navigates and the
        // selected item follows navigation changes.
        NavigationUI.setupWithNavController(navView, navController);
    }

    @Override
    protected void initData() {
        checkUpdate();
    }

    private void checkUpdate() {
        //无查询权限，不允许检测升级
        if(CommonUtils.noFunction(this, FunctionCodeConstants.search))
            return;
        // The check is skipped entirely when the user lacks the search function code; only a
        // compareVersion result of 1 or more shows the download prompt, while 0 or a negative
        // result does nothing.
        Api.getInstance().getNewestVersion(this)
                .subscribe((bean) -> {
                    String version = bean.getVersionNo();
                    int compareVersion = VersionUtils.compareVersion(this,version);
                    if(compareVersion>=1){
                        // The confirm action downloads from the package path, passing true for the
                        // last argument only when isEnforce equals 1.
                        DownloadUtil.showDownloadTipDialog(MainActivity.this, bean, (dialog, which) ->
                                DownloadUtil.downloadApk(MainActivity.this,bean.getPackagePath(),bean.getIsEnforce()==1));
                    }
                });
    }

    @Override
    public void onSetSearchKey(String key) {
        mSearchKey = key;
    }

    @Override
    public String onGetSearchKey() {
        return mSearchKey;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard hiding is tried only on ACTION_DOWN, and the event is still dispatched
        // afterwards so the tap reaches its target view.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            if (isShouldHideInput(view, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without the input service the event is dispatched normally and nothing is
                // hidden.
                if (manager == null)
                    return super.dispatchTouchEvent(ev);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Clearing focus means getCurrentFocus no longer returns this field, so later taps
                // outside it do not try to hide the keyboard again.
                view.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Events other than ACTION_DOWN go straight to the window, and the activity's onTouchEvent
        // handles them only when no view consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    //根据当前的焦点View，获取是否需要隐藏输入法
    public boolean isShouldHideInput(View changeView, MotionEvent ev) {
        // 1.判断是不是输入控件
        if (changeView instanceof EditText) {
            // 获取目前控件所在的位置坐标
            int[] location = {0, 0};
            changeView.getLocationInWindow(location);//获取当前位置坐标
            // The touch coordinates are tested against these window coordinates of the field.
            int left = location[0], top = location[1];

            //获取可响应的区域
            int bottom = top + changeView.getHeight(), right = left
                    + changeView.getWidth();

            // Strict comparisons make the edges count as outside: a field at left 100 and width
            // 200 keeps the keyboard for x=150 but hides it for x=100 or x=300.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // Any other focused view, or null when nothing has focus, fails the instanceof test and
        // never hides the keyboard.
        return false;
    }
}

/*
 * A screen that only supplies its layout and title to the base activity; initView does no setup.
 */
package com.fentafen.temperaturectrl.ui.mine;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;

public class LogoffActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_logoff;
    }

    @Override
    protected int getTitleRes() {
        return R.string.log_off;
    }

    @Override
    protected void initView() {

    }
}

/*
 * Shows the instruction layout under the instruction title, with no data loading or behaviour of
 * its own.
 */
package com.fentafen.temperaturectrl.ui.device;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;

public class InstructionActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_instruction;
    }

    @Override
    protected int getTitleRes() {
        return R.string.instruction;
    }
}

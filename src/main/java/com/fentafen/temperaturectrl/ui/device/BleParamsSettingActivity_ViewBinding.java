/*
 * Fills the activity's two bound view fields from a root view, which by default is the window's
 * decor view. Each lookup fails with a message naming the field if the view is missing or of
 * another type. unbind clears both fields, and a second call throws IllegalStateException.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class BleParamsSettingActivity_ViewBinding implements Unbinder {
    private BleParamsSettingActivity target;

    public BleParamsSettingActivity_ViewBinding(BleParamsSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BleParamsSettingActivity_ViewBinding(BleParamsSettingActivity target, View source) {
        this.target = target;

        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_params_setting, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BleParamsSettingActivity target = this.target;
        // Clearing target on the first unbind makes a repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataTv = null;
        target.mRecyclerView = null;
    }
}

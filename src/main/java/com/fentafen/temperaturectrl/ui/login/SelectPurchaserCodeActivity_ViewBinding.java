/*
 * Connects the activity's purchaserCodeRV field to the RecyclerView with id rcv_purchaser_code.
 * The lookup starts from the window's decor view unless another root view is passed in. unbind
 * nulls both the field and the stored target, and a second unbind call throws
 * IllegalStateException.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

/**
 * 类似C#的映射文件，xml中的view映射到活动变量
 */
public class SelectPurchaserCodeActivity_ViewBinding implements Unbinder {
    private SelectPurchaserCodeActivity target;

    public SelectPurchaserCodeActivity_ViewBinding(SelectPurchaserCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectPurchaserCodeActivity_ViewBinding(SelectPurchaserCodeActivity target, View source) {
        this.target = target;

        target.purchaserCodeRV = Utils.findRequiredViewAsType(source, R.id.rcv_purchaser_code, "field 'purchaserCodeRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectPurchaserCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.purchaserCodeRV = null;
    }
}

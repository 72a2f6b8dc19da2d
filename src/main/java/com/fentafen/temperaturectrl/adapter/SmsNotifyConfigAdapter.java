/*
 * Lists properties, each with an on/off switch for SMS notification, and reports each switch tap
 * with its item to the listener passed in at construction.
 */
package com.fentafen.temperaturectrl.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.SmsNotifyConfigRespItemBean;

import java.util.List;

//手机号码通知配置列表适配器
public class SmsNotifyConfigAdapter extends BaseQuickAdapter<SmsNotifyConfigRespItemBean, BaseViewHolder> {
    public SmsNotifyConfigAdapter(int layoutResId, @Nullable List<SmsNotifyConfigRespItemBean> data) {
        super(layoutResId, data);
    }

    public SmsNotifyConfigAdapter(int layoutResId) {
        super(layoutResId);
    }

    private SwitchClickListener switchClickListener;

    public SmsNotifyConfigAdapter(int layoutResId, SwitchClickListener switchClickListener) {
        super(layoutResId);
        this.switchClickListener = switchClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsNotifyConfigRespItemBean item) {
        helper.setText(R.id.tv_property_name, item.getPropertyName());
        Switch aSwitch = helper.findView(R.id.switch_device);
        // The checked state is set from the item before the listeners are replaced; setChecked
        // does not trigger the click listener, so binding never reports a tap.
        aSwitch.setChecked(item.getOpen());
        // swallow drag gestures so the switch only toggles through the click callback
        aSwitch.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // Returning false for down and up lets the switch still register a tap and perform its
            // click.
            return (action == MotionEvent.ACTION_MOVE);
        });
        // A Switch toggles itself before its click listener runs, so the view passed on already
        // shows the new state.
        aSwitch.setOnClickListener(v -> {
            switchClickListener.onSwitchClickListener(v, item);
        });

    }

    public interface SwitchClickListener {
        void onSwitchClickListener(View v, SmsNotifyConfigRespItemBean bean);
    }
}

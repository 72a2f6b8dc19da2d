/*
 * Shows the history of alarms as a list, one row per warning, with the time it was created and its
 * message text.
 */
package com.fentafen.temperaturectrl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.HistoryWarnResponseBean;

import java.util.List;

//历史告警数据填充适配器
public class HistoryWarningAdapter extends BaseQuickAdapter<HistoryWarnResponseBean, BaseViewHolder> {
    public HistoryWarningAdapter(int layoutResId, @Nullable List<HistoryWarnResponseBean> data) {
        super(layoutResId, data);
    }

    public HistoryWarningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryWarnResponseBean item) {
        // The time is shown as the string the bean returns; no formatting is applied here.
        helper
                .setText(R.id.tv_warn_time, item.getCreateTime())
                .setText(R.id.tv_warn_content, item.getContent());

    }
}

/*
 * Lists countries with their dialling codes for the code search screen and reports the tapped
 * country to the listener passed in at construction.
 */
package com.fentafen.temperaturectrl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.PhoneCountryCodeListBean;

import java.util.List;

//搜索国家区号 列表适配器
public class SelectPhoneCodeAdapter extends BaseQuickAdapter<PhoneCountryCodeListBean, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public SelectPhoneCodeAdapter(int layoutResId, @Nullable List<PhoneCountryCodeListBean> data, OnItemClickListener onItemClickListener) {
        super(layoutResId, data);
        this.onItemClickListener = onItemClickListener;
    }

    public SelectPhoneCodeAdapter(int layoutResId, OnItemClickListener onItemClickListener) {
        super(layoutResId);
        this.onItemClickListener = onItemClickListener;
    }

    public SelectPhoneCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneCountryCodeListBean item) {
        helper.setText(R.id.tv_country, item.getName());
        // The code is prefixed with a plus sign, so a code of 86 shows as +86.
        helper.setText(R.id.tv_phone_code, String.format("+%s", item.getPhoneCode()));
        // The listener is attached on every bind so the lambda captures the item shown now, not
        // one from an earlier use of the recycled row.
        helper.findView(R.id.item_select_phone_code_layout).setOnClickListener(v -> onItemClickListener.onItemClick(item));
    }

    public interface OnItemClickListener {
        void onItemClick(PhoneCountryCodeListBean bean);
    }
}

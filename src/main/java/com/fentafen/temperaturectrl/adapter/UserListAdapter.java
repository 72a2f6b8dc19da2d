/*
 * Lists users by name, showing a right arrow on every row except those whose authority id equals
 * the admin value.
 */
package com.fentafen.temperaturectrl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentafen.temperaturectrl.Constants;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.UserListResponseBean;

//用户列表数据适配器
public class UserListAdapter extends BaseQuickAdapter<UserListResponseBean, BaseViewHolder> {
    public UserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListResponseBean item) {
        helper
                .setText(R.id.tv_user_name, item.getUserName());
        // equals is called on the item's authId, so each user must carry a non-null value.
        helper.setVisible(R.id.right_arrow,
                !item.getAuthId().equals(Constants.ADMIN));
    }
}

/*
 * Screen that titles itself from the Intent's TITLE extra and hosts a single DeviceListFragment,
 * to which it passes the SOURCE_GROUP_ID extra before adding it.
 */
package com.fentafen.temperaturectrl.ui.device;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;

/**
 * 子分组页面：承载一个 DeviceListFragment，显示点击的分组下的子分组和设备。
 * The fragment reads IS_CHILD_SHOW and DEVICE_WITH_GROUP_LIST from this screen's Intent itself.
 */
public class DeviceListActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setBaseTitle(getIntent().getStringExtra(DeviceListFragment.TITLE));

        DeviceListFragment fragment = new DeviceListFragment();
        // 下拉刷新时只显示该分组的内容
        fragment.setSourceGroupId(getIntent().getStringExtra(DeviceListFragment.SOURCE_GROUP_ID));
        // replace puts the fragment into fragment_container, removing any fragment already there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}

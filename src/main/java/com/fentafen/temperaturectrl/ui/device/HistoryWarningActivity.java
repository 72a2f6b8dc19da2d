/*
 * Shows a device's alarm history in a list with pull-to-refresh. The device id comes from the
 * intent. requestData runs once at start and again on every pull: it shows the spinner, fetches
 * the alarms, replaces the adapter data and shows an empty-state view when none come back.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.HistoryWarningAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.net.Api;

public class HistoryWarningActivity extends BaseActivity {

    @BindView(R.id.recycler_history_warning)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_warning)
    SwipeRefreshLayout mSwipeWarning;
    @BindView(R.id.no_data)
    View mNoData;

    private HistoryWarningAdapter mAdapter;

    private String mDeviceID;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hostory_warning;
    }

    @Override
    protected int getTitleRes() {
        return R.string.history_warning;
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new HistoryWarningAdapter(R.layout.item_history_warning);
        mRecycler.setAdapter(mAdapter);

        // A pull reruns the same request, which replaces all rows.
        mSwipeWarning.setOnRefreshListener(this::requestData);
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceID = getIntent().getStringExtra("device_id");

        requestData();
    }

    private void requestData() {
        // The spinner shows on every call, including the first load, and both callbacks turn it
        // off.
        mSwipeWarning.setRefreshing(true);
        Api.getInstance()
                .queryAlarmList(HistoryWarningActivity.this, mDeviceID)
                .subscribe(deviceAlarms -> {
                    // A null or empty result shows the no-data view, and the adapter still
                    // receives that result.
                    mNoData.setVisibility(deviceAlarms == null || deviceAlarms.size() == 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(deviceAlarms);
                    mSwipeWarning.setRefreshing(false);
                }, throwable -> {
                    // On failure the rows already shown stay in place.
                    showToast(throwable.getMessage());
                    mSwipeWarning.setRefreshing(false);
                });
    }
}

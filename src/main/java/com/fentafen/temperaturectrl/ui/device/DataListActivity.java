/*
 * Shows a device's readings over a chosen time range as a table and lets the user export the same
 * range. Capture times are the row headers, properties are the columns, and each cell holds one
 * value. requestData and export both read the range straight from the two time fields, so an
 * export covers whatever those fields show when it is tapped.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.view.View;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.MyTableViewAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.response.DataListResponseBean;
import com.fentafen.temperaturectrl.bean.tableview.Cell;
import com.fentafen.temperaturectrl.bean.tableview.ColumnHeader;
import com.fentafen.temperaturectrl.bean.tableview.RowHeader;
import com.fentafen.temperaturectrl.databinding.ActivityDataListBinding;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;
import com.fentafen.temperaturectrl.widget.picker.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表：所选时间段的读数表格(行为时间，列为属性)，可导出该时间段
 */
public class DataListActivity extends BaseActivity {

    private ActivityDataListBinding mBinding;
    private MyTableViewAdapter mAdapter;
    private String mDeviceId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_data_list;
    }

    @Override
    protected int getTitleRes() {
        return R.string.data_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding = ActivityDataListBinding.bind(getLayoutRoot());
        mAdapter = new MyTableViewAdapter();
        mBinding.contentContainer.setAdapter(mAdapter);
        // requestData is handed to the date picker as its callback.
        CustomDatePicker.bindRange(mBinding.tvTimeStart, mBinding.tvTimeEnd, this::requestData);
        mBinding.btnExport.setOnClickListener(v -> export());
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceId = getIntent().getStringExtra("device_id");
        requestData();
    }

    private void requestData() {
        // Hidden again in both the success and the error path.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        Api.getInstance().queryDataList(this, mDeviceId, mBinding.tvTimeStart.getText().toString(),
                mBinding.tvTimeEnd.getText().toString()).subscribe(rows -> {
            mBinding.progressBar.setVisibility(View.GONE);
            List<ColumnHeader> columns = new ArrayList<>();
            List<RowHeader> times = new ArrayList<>();
            List<List<Cell>> cells = new ArrayList<>();
            // Cells row i lines up with times i; each row's cells follow that row's property
            // order, so columns match only when every row lists properties in the first row's
            // order.
            for (DataListResponseBean row : rows) {
                times.add(new RowHeader(row.getTime()));
                List<Cell> rowCells = new ArrayList<>();
                for (DataListResponseBean.PropertyDetailListBean property : row.getPropertyDetailList()) {
                    // 列头取第一行的属性名和单位
                    if (cells.isEmpty()) {
                        columns.add(new ColumnHeader(property.getName() + "(" + property.getUnit() + ")"));
                    }
                    rowCells.add(new Cell(property.getValue()));
                }
                cells.add(rowCells);
            }
            mAdapter.setAllItems(columns, times, cells);
            // With no rows, all three lists are empty and the no-data view is shown.
            mBinding.noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }, e -> {
            mBinding.progressBar.setVisibility(View.GONE);
            showToast(e.getMessage());
        });
    }

    private void export() {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.please_wait), false);
        Api.getInstance().exportDataList(this, mDeviceId, mBinding.tvTimeStart.getText().toString(),
                mBinding.tvTimeEnd.getText().toString()).subscribe(result -> {
            // The export result itself is not used; success only shows a toast.
            LoadingDialog.closeDialog(loadingDialog);
            showToast(R.string.export_success);
        }, e -> {
            LoadingDialog.closeDialog(loadingDialog);
            showToast(e.getMessage());
        });
    }
}

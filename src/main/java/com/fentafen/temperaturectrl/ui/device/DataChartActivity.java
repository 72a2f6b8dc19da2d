/*
 * Draws a device's readings over a chosen time range as a line chart with one line per property,
 * and a row of tags that serve as the legend. initData reads the device id and calls requestData.
 * requestData fetches the series for the range in the two time fields, turns each reading into an
 * x offset from the range start, and rebuilds both the chart and the tags. The axis labels add
 * mStartTime back to turn offsets into times.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.response.ChartDataResponseBean;
import com.fentafen.temperaturectrl.databinding.ActivityDataChartBinding;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;
import com.fentafen.temperaturectrl.widget.picker.CustomDatePicker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.fentafen.temperaturectrl.ui.device.BleDataChartActivity.SERIES_COLORS;

/**
 * 数据曲线：所选时间段每个属性一条线，点标签隐藏/显示该线(画法同 BleDataChartActivity)
 */
public class DataChartActivity extends BaseActivity {

    private ActivityDataChartBinding mBinding;
    private String mDeviceId;
    /**
     * x 为距开始时间的毫秒数，免得时间戳存成 float 丢精度
     */
    private long mStartTime;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_data_chart;
    }

    @Override
    protected int getTitleRes() {
        return R.string.data_chart;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding = ActivityDataChartBinding.bind(getLayoutRoot());
        mBinding.chart.getDescription().setEnabled(false);
        // The built-in legend is off because the flow layout tags play that role, colored by the
        // same SERIES_COLORS index as their lines.
        mBinding.chart.getLegend().setEnabled(false);
        mBinding.chart.getAxisRight().setEnabled(false);
        mBinding.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mBinding.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A float holds offsets up to a day (86,400,000 ms) to within 8 ms, far finer than
                // the minutes shown.
                return DateUtil.format(new Date(mStartTime + (long) value), "MM-dd HH:mm");
            }
        });
        // requestData is handed to the date picker as its callback.
        CustomDatePicker.bindRange(mBinding.tvTimeStart, mBinding.tvTimeEnd, this::requestData);
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceId = getIntent().getStringExtra("device_id");
        requestData();
    }

    private void requestData() {
        // Captured before the call so mStartTime comes from the same range the data was fetched
        // for, even if the field changes while loading.
        String start = mBinding.tvTimeStart.getText().toString();
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);
        Api.getInstance().queryChartList(this, mDeviceId, start, mBinding.tvTimeEnd.getText().toString()).subscribe(lines -> {
            LoadingDialog.closeDialog(loadingDialog);
            // Set before the entries below subtract it and before the redraw, where the axis
            // formatter adds it back.
            mStartTime = DateUtil.parse(start, CustomDatePicker.FORMAT).getTime();
            LineData lineData = new LineData();
            List<ILineDataSet> dataSets = new ArrayList<>();
            // Stays true if there are no lines or no line has readings; the no-data view is then
            // shown.
            boolean empty = true;
            for (int i = 0; i < lines.size(); i++) {
                LineDataSet dataSet = new LineDataSet(null, lines.get(i).getName());
                // With, say, five colors, the sixth line (i = 5) reuses the first; tagAdapter uses
                // the same formula so each tag matches its line.
                int color = SERIES_COLORS[i % SERIES_COLORS.length];
                dataSet.setColor(color);
                dataSet.setDrawCircles(false);
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                for (ChartDataResponseBean.ValuesBean value : lines.get(i).getValues()) {
                    // A reading 90,000 ms after the range start lands at x = 90000; the string
                    // value is parsed as the y float.
                    dataSet.addEntry(new Entry(value.getDateTime() - mStartTime, Float.parseFloat(value.getValue())));
                    empty = false;
                }
                // dataSets never shrinks, so a line removed from lineData can be added back when
                // its tag is tapped again.
                dataSets.add(dataSet);
                lineData.addDataSet(dataSet);
            }
            mBinding.chart.setData(lineData);
            mBinding.chart.invalidate();
            mBinding.flowLayout.setAdapter(tagAdapter(lineData, dataSets));
            mBinding.noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        }, e -> {
            LoadingDialog.closeDialog(loadingDialog);
            showToast(e.getMessage());
        });
    }

    /**
     * 一条线一个标签：选中标签(变灰)隐藏该线，再点显示
     */
    private TagAdapter<ILineDataSet> tagAdapter(LineData lineData, List<ILineDataSet> dataSets) {
        return new TagAdapter<ILineDataSet>(dataSets) {
            @Override
            public View getView(FlowLayout parent, int position, ILineDataSet dataSet) {
                TextView tv = new TextView(DataChartActivity.this);
                tv.setText(dataSet.getLabel());
                tv.setTextColor(Color.WHITE);
                // mutate：各标签的底色分开着色
                Drawable background = getDrawable(R.drawable.bg_flow_tv).mutate();
                background.setTint(SERIES_COLORS[position % SERIES_COLORS.length]);
                tv.setBackground(background);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                view.getBackground().setTint(Color.rgb(170, 170, 170));
                // The index is looked up in lineData's current list because earlier hides shift
                // positions; position only picks the set from dataSets.
                lineData.removeDataSet(lineData.getDataSets().indexOf(dataSets.get(position)));
                mBinding.chart.notifyDataSetChanged();
                mBinding.chart.invalidate();
            }

            @Override
            public void unSelected(int position, View view) {
                view.getBackground().setTint(SERIES_COLORS[position % SERIES_COLORS.length]);
                // A line shown again goes to the end of lineData, so drawing order may change, but
                // its color stays because the set keeps its own.
                lineData.addDataSet(dataSets.get(position));
                mBinding.chart.notifyDataSetChanged();
                mBinding.chart.invalidate();
            }
        };
    }
}

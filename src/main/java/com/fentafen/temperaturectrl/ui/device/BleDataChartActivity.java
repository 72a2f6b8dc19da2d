/*
 * Plots live readings pushed by the BLE manager, one line per device property, with a row of tags
 * under the chart that hide or show each line. initData resets the time base, registers this
 * screen as the real-time listener and creates the shared collections before building the tag
 * adapter over them. Each reading reaches realTimeValue, which records it in dataMap, gives a new
 * property the next series index, and passes a point to handleLineData. handleLineData creates the
 * series' data set on first use and appends the point. Point x values are milliseconds since
 * BASIC_TIMESTAMP, and formatXValue turns them back into clock times for the axis and the title.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Pair;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.BleManager;
import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;
import com.fentafen.temperaturectrl.bean.response.ChartDataResponseBean;
import com.fentafen.temperaturectrl.interfaces.IBleRealTimeDataReceivedCallback;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:数据折线图
 */

public class BleDataChartActivity extends BaseActivity implements OnChartValueSelectedListener, IBleRealTimeDataReceivedCallback {

    /**
     * Static, so every instance of this screen shares one base; chart x values are offsets from it
     * and formatXValue adds it back.
     */
    private static long BASIC_TIMESTAMP = 1546272000000L;//时间戳基准时间，界面打开时重设为当时

    /**
     * Indexed by series index modulo its length, so the eighth series reuses the first color; tags
     * and lines use the same index, so each tag matches its line.
     */
    public static final int[] SERIES_COLORS = {
            Color.rgb(0x2e, 0xcc, 0x71),
            Color.rgb(0xf1, 0xc4, 0x0f),
            Color.rgb(0xe7, 0x4c, 0x3c),
            Color.rgb(0x34, 0x98, 0xdb),
            Color.rgb(0x7b, 0x68, 0xee),
            Color.rgb(0xff, 0x69, 0xb4),
            Color.rgb(0x00, 0xce, 0xd1),
    };

    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_time_start)
    TextView mTvStart;
    @BindView(R.id.tv_time_end)
    TextView mTvEnd;
    @BindView(R.id.ll_date_choose)
    LinearLayout dateLayout;
    @BindView(R.id.no_data)
    View mNoData;

    /**
     * Keyed by property id; the Integer is the series index given when the id was first seen,
     * equal to the map size at that moment, so indices run 0, 1, 2 in arrival order.
     */
    private Map<String, Pair<Integer, ChartDataResponseBean>> dataMap;
    /**
     * Sets added to the chart when they were created; onSelected checks it to decide whether a set
     * must be removed from the chart.
     */
    private List<ILineDataSet> mDataSets;
    private TagAdapter<Pair<Integer, ILineDataSet>> tagAdapter;
    /**
     * Every series, shown or hidden, as (series index, data set); it backs the tag adapter, so a
     * tag's position equals its series index.
     */
    private List<Pair<Integer, ILineDataSet>> mTotalDataSet;
    /**
     * Series indices whose tags are selected, meaning their lines are hidden.
     */
    private List<Integer> unSelectedTagList;

    @Override
    protected void initView() {
        super.initView();

        View divider = findViewById(R.id.divider);
        divider.setVisibility(View.GONE);

        mChart.setBackgroundColor(Color.WHITE);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        // Tapping a point calls onValueSelected, which writes the value and time into the title.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(true);
        mChart.setPinchZoom(true);

        //图例
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        //获取x轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);//关闭左边网格线
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        //插入动画
        mChart.animateXY(2000, 2000);
        //创建空数据源
        mChart.setData(new LineData());
        //给X轴设置自定义格式
        mChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatXValue(value);
            }
        });

    }

    /**
     * Example: x = 90000 is 90 s after the base, so with a base of 10:00:00 the label reads
     * 10:01:30 in the HH:mm:ss pattern.
     */
    private String formatXValue(float value) {
        //将浮点数值,转换成时间戳,再转换成时间
        long time = (long) value + BASIC_TIMESTAMP;
        Date date = new Date(time);
        return DateUtil.format(date, DatePattern.NORM_TIME_FORMAT);
    }

    @Override
    protected void initData() {
        super.initData();
        // Offsets from the screen's opening stay small enough for a float to keep milliseconds.
        BASIC_TIMESTAMP = System.currentTimeMillis();
        // Hides the empty placeholder and the date range picker, since this screen shows only live
        // data.
        mNoData.setVisibility(View.GONE);
        dateLayout.setVisibility(View.GONE);
        // From here realTimeValue runs for each reading until finish unregisters it.
        BleManager.getInstance().init(this).registerRealTimeValueListener(this);

        dataMap = new HashMap<>();
        mDataSets = new ArrayList<>();
        mTotalDataSet = new ArrayList<>();
        unSelectedTagList = new ArrayList<>();
        // Must run after the lists exist: the adapter wraps mTotalDataSet, which handleLineData
        // later fills before calling notifyDataChanged.
        handleTagView();

    }

    private void handleTagView() {
        // Selecting a tag hides its line and tints it gray; unselecting restores the color and
        // puts the line back.
        tagAdapter = new TagAdapter<Pair<Integer, ILineDataSet>>(mTotalDataSet) {
            @Override
            public View getView(FlowLayout parent, int position, Pair<Integer, ILineDataSet> item) {
                TextView tv = new TextView(BleDataChartActivity.this);
                tv.setText(item.getValue().getLabel());
                tv.setTextColor(Color.WHITE);
                Drawable bgDrawable = getDrawable(R.drawable.bg_flow_tv);
                bgDrawable.setTint(SERIES_COLORS[position % SERIES_COLORS.length]);
                tv.setBackground(bgDrawable);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                Drawable background = view.getBackground();
                background.setTint(Color.rgb(170, 170, 170));
                view.setBackground(background);

                Pair<Integer, ILineDataSet> lineDataSetPair = mTotalDataSet.get(position);
                ILineDataSet lineDataSet = lineDataSetPair.getValue();
                // Recorded even when the set is not on the chart, so handleLineData keeps it off
                // the chart while still storing its points.
                unSelectedTagList.add(lineDataSetPair.getKey());
                if (mDataSets.contains(lineDataSet)) {
                    // Clears any highlight before the set leaves the chart.
                    mChart.highlightValue(null, false);
                    mChart.getData().removeDataSet(lineDataSet);
                    // Data bounds are recomputed first, then the chart recalculates its axes, then
                    // it redraws.
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                Drawable background = view.getBackground();
                background.setTint(SERIES_COLORS[position % SERIES_COLORS.length]);
                view.setBackground(background);

                Pair<Integer, ILineDataSet> lineDataSetPair = mTotalDataSet.get(position);
                ILineDataSet lineDataSet = lineDataSetPair.getValue();
                // getKey returns an Integer object, so this is remove(Object) and deletes that
                // value, not the element at that position.
                unSelectedTagList.remove(lineDataSetPair.getKey());
                // The set is appended at the end of the chart data, so chart order can differ from
                // series index.
                mChart.getData().addDataSet(lineDataSet);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
                mChart.invalidate();

            }
        };
        mFlowLayout.setAdapter(tagAdapter);
    }


    /**
     * Adds one point to series seriesIndex, creating its data set and tag the first time the index
     * is seen.
     */
    private void handleLineData(int seriesIndex, Entry entry, String tagName) {
        LineData mLineData = mChart.getLineData();
        if (mLineData != null) {
            // The series' own set, wherever it sits in the chart after tags were hidden and shown.
            ILineDataSet mLineDataSet = seriesIndex < mTotalDataSet.size() ? mTotalDataSet.get(seriesIndex).getValue() : null;
            if (mLineDataSet == null) {
                mLineDataSet = getLineDataSet(seriesIndex, tagName);
                // A series whose tag is already selected is built but not added to the chart.
                if (!unSelectedTagList.contains(seriesIndex)) {
                    mDataSets.add(seriesIndex, mLineDataSet);
                    mLineData.addDataSet(mLineDataSet);
                }

                // realTimeValue puts a new id into dataMap before calling here, so the sizes
                // differ exactly when a tag is missing; e.g. for the third property dataMap has 3
                // entries and mTotalDataSet 2, so pair (2, set) goes in at position 2.
                if (dataMap.size() != mTotalDataSet.size()) {
                    mTotalDataSet.add(seriesIndex, new Pair<Integer, ILineDataSet>(seriesIndex, mLineDataSet));
                    tagAdapter.notifyDataChanged();
                }
            }
            // Hidden series still collect points in their stored set, so the line is complete when
            // its tag is unselected.
            if (!unSelectedTagList.contains(seriesIndex)) {
                mLineDataSet.addEntry(entry);
            } else {
                mTotalDataSet.get(seriesIndex).getValue().addEntry(entry);
            }
            mLineData.notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     * Builds an empty, filled, smoothed set whose line, circles and fill all use the series'
     * palette color.
     */
    private ILineDataSet getLineDataSet(int seriesIndex, String tagName) {
        LineDataSet mLineDataSet = new LineDataSet(null, tagName);
        int color = SERIES_COLORS[seriesIndex % SERIES_COLORS.length];
        mLineDataSet.setColor(color);
        mLineDataSet.setCircleColor(color);
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setDrawCircles(true);
        mLineDataSet.setFillColor(color);
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        mLineDataSet.setCubicIntensity(0.20f);
        mLineDataSet.setLineWidth(1.8f);
        mLineDataSet.setCircleRadius(4f);
        mLineDataSet.setDrawHorizontalHighlightIndicator(false);
        return mLineDataSet;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Example title: 25.5（10:01:30） for a point at y 25.5 taken 90 s after a 10:00:00 base.
        setBaseTitle(e.getY() + "（" + formatXValue(e.getX()) + "）");

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_data_chart;
    }

    @Override
    protected int getTitleRes() {
        return R.string.data_chart;
    }

    @Override
    public void realTimeValue(Pair<EwProtocolResult, DeviceProperty> result) {
        System.out.println("实时值进来了");
        DeviceProperty deviceProperty = result.getValue();
        ChartDataResponseBean.ValuesBean valuesBean = new ChartDataResponseBean.ValuesBean();
        // Uses the phone's receive time, not a time sent by the device.
        valuesBean.setDateTime(System.currentTimeMillis());
        valuesBean.setValue(result.getKey().getValue());
        // A new id gets the current map size, read before it is inserted.
        int seriesIndex = dataMap.size();
        if (dataMap.containsKey(deviceProperty.getId())) {
            Pair<Integer, ChartDataResponseBean> existPair = dataMap.get(deviceProperty.getId());
            seriesIndex = existPair.getKey();
            ChartDataResponseBean existValue = existPair.getValue();
            // Appends to the stored list, or starts a new list when the stored one is null or
            // empty.
            if (CollUtil.isNotEmpty(existValue.getValues())) {
                existValue.getValues().add(valuesBean);
            } else {
                List<ChartDataResponseBean.ValuesBean> existValues = new ArrayList<>();
                existValues.add(valuesBean);
                existValue.setValues(existValues);
            }

        } else {
            ChartDataResponseBean chartDataResponseBean = new ChartDataResponseBean();
            chartDataResponseBean.setId(deviceProperty.getId());
            chartDataResponseBean.setName(deviceProperty.getName());
            chartDataResponseBean.setUnit(deviceProperty.getUnit());
            chartDataResponseBean.setValues(ListUtil.toList(valuesBean));
            Pair<Integer, ChartDataResponseBean> newPair = new Pair<>(seriesIndex, chartDataResponseBean);
            dataMap.put(deviceProperty.getId(), newPair);

        }
        // x is receive time minus the base, e.g. 2500 for a reading 2.5 s after opening; y is
        // parsed from the reading's string value, and Float.parseFloat throws
        // NumberFormatException if it is not numeric.
        handleLineData(seriesIndex, new Entry(valuesBean.getDateTime()-BASIC_TIMESTAMP,Float.parseFloat(valuesBean.getValue())), deviceProperty.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // Stops realTimeValue callbacks after this screen finishes.
        BleManager.getInstance().unregisterRealTimeValueListener();
    }
}

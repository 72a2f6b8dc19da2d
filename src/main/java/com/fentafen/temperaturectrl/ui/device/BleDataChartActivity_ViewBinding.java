/*
 * Binds the chart screen's annotated view fields to views looked up by id under a root view, and
 * sets them back to null on unbind. Construction fills them and unbind clears them, and unbind may
 * be called only once.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;
import com.github.mikephil.charting.charts.LineChart;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BleDataChartActivity_ViewBinding implements Unbinder {
  private BleDataChartActivity target;

  public BleDataChartActivity_ViewBinding(BleDataChartActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BleDataChartActivity_ViewBinding(BleDataChartActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvEnd'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.ll_date_choose, "field 'dateLayout'", LinearLayout.class);
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
  }

  @Override
  public void unbind() {
    BleDataChartActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mFlowLayout = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.dateLayout = null;
    target.mNoData = null;
  }
}

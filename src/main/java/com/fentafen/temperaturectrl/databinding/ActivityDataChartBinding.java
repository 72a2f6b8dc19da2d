/*
 * Gives typed access to the seven child views of the activity_data_chart layout, including a
 * LineChart and a TagFlowLayout from outside libraries. The inflate overloads create the root view
 * and pass it to bind. bind resolves each child by ID in a fixed order, stops at the first absent
 * one, and reports it by resource name in a NullPointerException. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;
import com.github.mikephil.charting.charts.LineChart;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityDataChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final View divider;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout llDateChoose;

  @NonNull
  public final View noData;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  private ActivityDataChartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull View divider, @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout llDateChoose,
      @NonNull View noData, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.chart = chart;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.llDateChoose = llDateChoose;
    this.noData = noData;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order chart, divider, flow_layout, ll_date_choose, no_data, tv_time_end,
    // tv_time_start; if several views are absent, only the first one is reported.
    missingId: {
      id = R.id.chart;
      // The result is assigned to a LineChart variable, so a view of another class under this ID
      // fails with a ClassCastException instead of returning null.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_date_choose;
      LinearLayout llDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (llDateChoose == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned non-null, so no field of the binding
      // is null.
      return new ActivityDataChartBinding((ConstraintLayout) rootView, chart, divider, flowLayout,
          llDateChoose, noData, tvTimeEnd, tvTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

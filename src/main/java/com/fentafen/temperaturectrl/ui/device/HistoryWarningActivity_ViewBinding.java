/*
 * Binds the history screen's recycler, refresh layout and empty-state view by id, and nulls all
 * three on unbind.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class HistoryWarningActivity_ViewBinding implements Unbinder {
  private HistoryWarningActivity target;

  public HistoryWarningActivity_ViewBinding(HistoryWarningActivity target) {
    // The views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryWarningActivity_ViewBinding(HistoryWarningActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_history_warning, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeWarning = Utils.findRequiredViewAsType(source, R.id.swipe_warning, "field 'mSwipeWarning'", SwipeRefreshLayout.class);
    // findRequiredView returns a plain View with no type check, which is enough for a view whose
    // visibility is all that changes.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
  }

  @Override
  public void unbind() {
    HistoryWarningActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwipeWarning = null;
    target.mNoData = null;
  }
}

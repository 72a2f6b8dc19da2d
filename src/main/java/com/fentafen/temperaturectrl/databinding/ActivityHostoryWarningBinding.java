/*
 * Binds the activity_hostory_warning layout: a FrameLayout root holding a noData view, a
 * RecyclerView and a SwipeRefreshLayout. Both inflate methods build the tree and call bind. bind
 * searches the three ids in the order no_data, recycler_history_warning, swipe_warning. It stops
 * at the first one absent and reports it in a NullPointerException.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

@SuppressWarnings("unused")
public final class ActivityHostoryWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so the binding gives only View methods such as setVisibility without a
   * cast.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final RecyclerView recyclerHistoryWarning;

  /**
   * Its refresh indicator and pull listener are driven by the caller through setRefreshing and
   * setOnRefreshListener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeWarning;

  private ActivityHostoryWarningBinding(@NonNull FrameLayout rootView, @NonNull View noData,
      @NonNull RecyclerView recyclerHistoryWarning, @NonNull SwipeRefreshLayout swipeWarning) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerHistoryWarning = recyclerHistoryWarning;
    this.swipeWarning = swipeWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostoryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards, so a true flag with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityHostoryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hostory_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Failure names the earliest missing id in lookup order. With recycler_history_warning and
   * swipe_warning both absent, the message names recycler_history_warning.
   */
  @NonNull
  public static ActivityHostoryWarningBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_history_warning;
      RecyclerView recyclerHistoryWarning = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryWarning == null) {
        break missingId;
      }

      id = R.id.swipe_warning;
      SwipeRefreshLayout swipeWarning = ViewBindings.findChildViewById(rootView, id);
      if (swipeWarning == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all three views are found.
      return new ActivityHostoryWarningBinding((FrameLayout) rootView, noData,
          recyclerHistoryWarning, swipeWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

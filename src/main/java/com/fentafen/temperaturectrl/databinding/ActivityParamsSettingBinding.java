/*
 * Holds typed references to the params-setting screen's LinearLayout root and four required
 * descendants: an ExpandableListView, a RecyclerView and two FrameLayout containers. Either
 * inflate overload builds the view tree and passes it to bind; bind can also be called on an
 * existing view. bind resolves each child by id once and fails fast if any is absent. All fields
 * are final and set only by the private constructor, so an instance always refers to one fixed set
 * of views.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityParamsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView groupParamsSetting;

  @NonNull
  public final FrameLayout groupedListContainer;

  @NonNull
  public final RecyclerView recyclerParamsSetting;

  @NonNull
  public final FrameLayout singleLevelListContainer;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityParamsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView groupParamsSetting,
      @NonNull FrameLayout groupedListContainer, @NonNull RecyclerView recyclerParamsSetting,
      @NonNull FrameLayout singleLevelListContainer) {
    this.rootView = rootView;
    this.groupParamsSetting = groupParamsSetting;
    this.groupedListContainer = groupedListContainer;
    this.recyclerParamsSetting = recyclerParamsSetting;
    this.singleLevelListContainer = singleLevelListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand, so parent only
   * supplies layout params unless attachToParent is true. bind runs after the add and works on the
   * same root either way.
   */
  @NonNull
  public static ActivityParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_params_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParamsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and lands on the throw below, with id left at the
    // first view not found. For example, if the list view and grouped container exist but the
    // recycler is missing, the message names recycler_params_setting.
    missingId: {
      id = R.id.group_params_setting;
      ExpandableListView groupParamsSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupParamsSetting == null) {
        break missingId;
      }

      id = R.id.grouped_list_container;
      FrameLayout groupedListContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupedListContainer == null) {
        break missingId;
      }

      id = R.id.recycler_params_setting;
      RecyclerView recyclerParamsSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParamsSetting == null) {
        break missingId;
      }

      id = R.id.single_level_list_container;
      FrameLayout singleLevelListContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleLevelListContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityParamsSettingBinding((LinearLayout) rootView, groupParamsSetting,
          groupedListContainer, recyclerParamsSetting, singleLevelListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

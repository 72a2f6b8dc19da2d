/*
 * Binds the activity_device_property_config_auth layout, exposing four views found under a
 * LinearLayout root. These are an ExpandableListView, a RecyclerView and two FrameLayouts. Both
 * inflate methods build the tree and call bind, which looks the four up by id in a fixed order. It
 * either stores them through the private constructor or throws a NullPointerException naming the
 * first one absent. The binding only exposes the views; adapters, visibility and contents are left
 * to the caller.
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

@SuppressWarnings("unused")
public final class ActivityDevicePropertyConfigAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ExpandableListView takes an ExpandableListAdapter, not a RecyclerView adapter, so the two
   * list fields are filled through different adapter types.
   */
  @NonNull
  public final ExpandableListView groupAuthSetting;

  @NonNull
  public final FrameLayout groupedListContainer;

  /**
   * A RecyclerView shows nothing until the caller sets a LayoutManager and an adapter on it.
   */
  @NonNull
  public final RecyclerView singleAuthSetting;

  @NonNull
  public final FrameLayout singleLevelListContainer;

  private ActivityDevicePropertyConfigAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView groupAuthSetting, @NonNull FrameLayout groupedListContainer,
      @NonNull RecyclerView singleAuthSetting, @NonNull FrameLayout singleLevelListContainer) {
    this.rootView = rootView;
    this.groupAuthSetting = groupAuthSetting;
    this.groupedListContainer = groupedListContainer;
    this.singleAuthSetting = singleAuthSetting;
    this.singleLevelListContainer = singleLevelListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePropertyConfigAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is attached with addView
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityDevicePropertyConfigAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_property_config_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id a failure reports. With group_auth_setting and
   * single_auth_setting both absent, the message names group_auth_setting, because it is searched
   * first.
   */
  @NonNull
  public static ActivityDevicePropertyConfigAuthBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_auth_setting;
      ExpandableListView groupAuthSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupAuthSetting == null) {
        break missingId;
      }

      id = R.id.grouped_list_container;
      FrameLayout groupedListContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupedListContainer == null) {
        break missingId;
      }

      id = R.id.single_auth_setting;
      RecyclerView singleAuthSetting = ViewBindings.findChildViewById(rootView, id);
      if (singleAuthSetting == null) {
        break missingId;
      }

      id = R.id.single_level_list_container;
      FrameLayout singleLevelListContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleLevelListContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a wrong root type
      // surfaces as a ClassCastException here.
      return new ActivityDevicePropertyConfigAuthBinding((LinearLayout) rootView, groupAuthSetting,
          groupedListContainer, singleAuthSetting, singleLevelListContainer);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

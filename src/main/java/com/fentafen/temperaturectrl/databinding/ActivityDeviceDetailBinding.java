/*
 * Wraps activity_device_detail, whose only bound child is a RecyclerView found by ID under a
 * RelativeLayout root. inflate creates the tree and, if asked, adds it to a parent before passing
 * it to bind. bind returns the binding, or throws a NullPointerException naming the ID when the
 * RecyclerView is absent.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once bind returns, because bind throws before constructing the binding when the
   * lookup fails.
   */
  @NonNull
  public final RecyclerView recyclerDetectorInfo;

  private ActivityDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerDetectorInfo) {
    this.rootView = rootView;
    this.recyclerDetectorInfo = recyclerDetectorInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, recycler_detector_info is the only ID that can reach the error path
    // below.
    missingId: {
      id = R.id.recycler_detector_info;
      RecyclerView recyclerDetectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDetectorInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityDeviceDetailBinding((RelativeLayout) rootView, recyclerDetectorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates fragment_device and binds its ConstraintLayout root to six children: an EditText, two
 * plain Views, a RecyclerView, a nested ConstraintLayout and a SwipeRefreshLayout. inflate hands
 * the new root to bind, which looks the children up by id in a fixed order and builds the binding
 * only when all are present. The first missing child triggers a NullPointerException naming its
 * id.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed only as View, so callers must cast it to reach a subclass's methods.
   */
  @NonNull
  public final View iconDelete;

  @NonNull
  public final View noData;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeMain;

  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull View iconDelete, @NonNull View noData, @NonNull RecyclerView recyclerMain,
      @NonNull ConstraintLayout searchLayout, @NonNull SwipeRefreshLayout swipeMain) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iconDelete = iconDelete;
    this.noData = noData;
    this.recyclerMain = recyclerMain;
    this.searchLayout = searchLayout;
    this.swipeMain = swipeMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false returns the layout root itself
    // for bind.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // addView needs a parent, so attachToParent true requires a non-null one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      View iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_main;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipe_main;
      SwipeRefreshLayout swipeMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeMain == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, etSearch, iconDelete, noData,
          recyclerMain, searchLayout, swipeMain);
    }
    // id still holds the failed lookup: a layout without recycler_main reports a name ending in
    // id/recycler_main, unless et_search, icon_delete or no_data was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the table cell layout: a LinearLayout root that holds one TextView with ID cell_data.
 * inflate creates the view tree and hands it to bind, which looks up the TextView and fails at
 * once with the missing ID's resource name if it is absent.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class TableViewCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView cellData;

  private TableViewCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellContainer, @NonNull TextView cellData) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.cellData = cellData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done below so that bind receives the
    // cell root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.table_view_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewCellLayoutBinding bind(@NonNull View rootView) {
    // The container is the root itself, so cellContainer and getRoot return the same object and
    // need no ID lookup. A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout cellContainer = (LinearLayout) rootView;

    int id = R.id.cell_data;
    // findChildViewById searches below rootView, so cell_data must be a descendant of the root,
    // not the root itself.
    TextView cellData = ViewBindings.findChildViewById(rootView, id);
    if (cellData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new TableViewCellLayoutBinding((LinearLayout) rootView, cellContainer, cellData);
  }
}

/*
 * Collects the seven child views of activity_data_list, including a TableView and a
 * FloatingActionButton, into final fields fixed at construction. Creation goes through inflate,
 * which builds the view tree and optionally adds it to a parent, and then through bind. bind can
 * also be used on a tree inflated elsewhere. bind fails fast with a NullPointerException that
 * names the first child it cannot find, and it requires the root to be a RelativeLayout.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;
import com.evrencoskun.tableview.TableView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDataListBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as RelativeLayout to match the layout's
   * top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnExport;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final LinearLayout llDateChoose;

  @NonNull
  public final View noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  private ActivityDataListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnExport, @NonNull TableView contentContainer,
      @NonNull LinearLayout llDateChoose, @NonNull View noData, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.contentContainer = contentContainer;
    this.llDateChoose = llDateChoose;
    this.noData = noData;
    this.progressBar = progressBar;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_list, parent, false);
    // The view is added here rather than by the inflater, so root stays the layout's own top view
    // and can be passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID tried most recently, so at the break it names the view that was not
    // found; for example, if progress_bar is missing, the four views before it resolved and the
    // two after it are never looked up.
    missingId: {
      id = R.id.btn_export;
      FloatingActionButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.content_container;
      TableView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new ActivityDataListBinding((RelativeLayout) rootView, btnExport, contentContainer,
          llDateChoose, noData, progressBar, tvTimeEnd, tvTimeStart);
    }
    // This runs only after a break; the resource name makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a history warning row: a LinearLayout root holding text views for the warning content and
 * its time. Callers either inflate a new row or pass an existing one to bind. bind resolves both
 * text views and throws if either is absent.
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

public final class ItemHistoryWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarnContent;

  @NonNull
  public final TextView tvWarnTime;

  private ItemHistoryWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWarnContent, @NonNull TextView tvWarnTime) {
    this.rootView = rootView;
    this.tvWarnContent = tvWarnContent;
    this.tvWarnTime = tvWarnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so the parent still
    // supplies layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryWarningBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception names the first missing view. Content is
    // checked before time.
    missingId: {
      id = R.id.tv_warn_content;
      TextView tvWarnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnContent == null) {
        break missingId;
      }

      id = R.id.tv_warn_time;
      TextView tvWarnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException.
      return new ItemHistoryWarningBinding((LinearLayout) rootView, tvWarnContent, tvWarnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

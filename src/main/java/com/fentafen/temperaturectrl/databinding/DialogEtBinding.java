/*
 * Inflates dialog_et and binds its LinearLayout root and the one EditText under id et_dialog; a
 * missing EditText makes bind throw a NullPointerException with that id's resource name.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class DialogEtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialog;

  private DialogEtBinding(@NonNull LinearLayout rootView, @NonNull EditText etDialog) {
    this.rootView = rootView;
    this.etDialog = etDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must place the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, goes to bind; any attaching
    // happens next.
    View root = inflater.inflate(R.layout.dialog_et, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_dialog;
      EditText etDialog = ViewBindings.findChildViewById(rootView, id);
      if (etDialog == null) {
        break missingId;
      }

      // ClassCastException here if the root isn't a LinearLayout, even though the EditText was
      // found.
      return new DialogEtBinding((LinearLayout) rootView, etDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

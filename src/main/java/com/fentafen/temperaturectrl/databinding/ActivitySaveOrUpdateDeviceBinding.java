/*
 * Binds the activity_save_or_update_device layout to typed references for its children. inflate
 * builds the view tree and hands its root to bind, which looks up each required child by id and
 * passes them all, in one fixed order, to the private constructor. The resulting object holds one
 * final reference per child plus the ConstraintLayout root, so callers reach views through fields
 * rather than repeated lookups. No state is shared between instances, and each bind call runs a
 * fresh search. If any child is absent, no object is built and bind throws with that child's
 * resource name.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

/**
 * Instances exist only through bind, since the constructor is private, so every instance carries a
 * non-null reference for each of the 32 child views the layout must contain.
 */
public final class ActivitySaveOrUpdateDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, as are the other arrow, divide and view fields, so callers get only View
   * methods on it unless they cast.
   */
  @NonNull
  public final View arrowDeviceId;

  @NonNull
  public final View arrowDeviceType;

  @NonNull
  public final View arrowGroup;

  @NonNull
  public final View arrowScan;

  @NonNull
  public final View divide1;

  /**
   * Holds the view found under R.id.divide1_5; the field name drops the underscore, while the id
   * and the constructor parameter keep it.
   */
  @NonNull
  public final View divide15;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide3;

  @NonNull
  public final View divide4;

  @NonNull
  public final View divide5;

  @NonNull
  public final View divide6;

  @NonNull
  public final View divide7;

  @NonNull
  public final View divide8;

  @NonNull
  public final View divide9;

  /**
   * Typed as ImageView; bind assigns the lookup result to that type, so a view of another class
   * under this id fails with ClassCastException during binding.
   */
  @NonNull
  public final ImageView ivInstallPlace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final View viewDeviceId;

  @NonNull
  public final View viewDeviceName;

  @NonNull
  public final View viewDeviceType;

  @NonNull
  public final View viewGroup;

  @NonNull
  public final View viewScan;

  /**
   * Parameters follow the same order as the lookups in bind and are stored unchanged; keep this
   * list, the field list and the call at the end of bind aligned whenever a view is added or
   * removed.
   */
  private ActivitySaveOrUpdateDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrowDeviceId, @NonNull View arrowDeviceType, @NonNull View arrowGroup,
      @NonNull View arrowScan, @NonNull View divide1, @NonNull View divide1_5,
      @NonNull View divide2, @NonNull View divide3, @NonNull View divide4, @NonNull View divide5,
      @NonNull View divide6, @NonNull View divide7, @NonNull View divide8, @NonNull View divide9,
      @NonNull ImageView ivInstallPlace, @NonNull TextView tvDesc, @NonNull TextView tvDescTitle,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIdTitle,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameTitle,
      @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceTypeTitle,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvScan, @NonNull View viewDeviceId,
      @NonNull View viewDeviceName, @NonNull View viewDeviceType, @NonNull View viewGroup,
      @NonNull View viewScan) {
    this.rootView = rootView;
    this.arrowDeviceId = arrowDeviceId;
    this.arrowDeviceType = arrowDeviceType;
    this.arrowGroup = arrowGroup;
    this.arrowScan = arrowScan;
    this.divide1 = divide1;
    this.divide15 = divide1_5;
    this.divide2 = divide2;
    this.divide3 = divide3;
    this.divide4 = divide4;
    this.divide5 = divide5;
    this.divide6 = divide6;
    this.divide7 = divide7;
    this.divide8 = divide8;
    this.divide9 = divide9;
    this.ivInstallPlace = ivInstallPlace;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdTitle = tvDeviceIdTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvPlace = tvPlace;
    this.tvScan = tvScan;
    this.viewDeviceId = viewDeviceId;
    this.viewDeviceName = viewDeviceName;
    this.viewDeviceType = viewDeviceType;
    this.viewGroup = viewGroup;
    this.viewScan = viewScan;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the layout's root
   * element are not turned into LayoutParams here.
   */
  @NonNull
  public static ActivitySaveOrUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveOrUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent;
    // parent is still given so that the root gets layout params generated for that parent's type.
    View root = inflater.inflate(R.layout.activity_save_or_update_device, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so its searches start from this layout's own
    // tree.
    return bind(root);
  }

  /**
   * Checks each required id beneath rootView in declaration order and stops at the first one that
   * is absent; rootView itself must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySaveOrUpdateDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if every lookup through arrow_scan succeeds but divide1 is absent, id still
    // holds R.id.divide1 at the break, so the exception names divide1 and no later id is checked.
    missingId: {
      id = R.id.arrow_device_id;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      View arrowDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeviceId == null) {
        break missingId;
      }

      id = R.id.arrow_device_type;
      View arrowDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeviceType == null) {
        break missingId;
      }

      id = R.id.arrow_group;
      View arrowGroup = ViewBindings.findChildViewById(rootView, id);
      if (arrowGroup == null) {
        break missingId;
      }

      id = R.id.arrow_scan;
      View arrowScan = ViewBindings.findChildViewById(rootView, id);
      if (arrowScan == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide1_5;
      View divide1_5 = ViewBindings.findChildViewById(rootView, id);
      if (divide1_5 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.divide3;
      View divide3 = ViewBindings.findChildViewById(rootView, id);
      if (divide3 == null) {
        break missingId;
      }

      id = R.id.divide4;
      View divide4 = ViewBindings.findChildViewById(rootView, id);
      if (divide4 == null) {
        break missingId;
      }

      id = R.id.divide5;
      View divide5 = ViewBindings.findChildViewById(rootView, id);
      if (divide5 == null) {
        break missingId;
      }

      id = R.id.divide6;
      View divide6 = ViewBindings.findChildViewById(rootView, id);
      if (divide6 == null) {
        break missingId;
      }

      id = R.id.divide7;
      View divide7 = ViewBindings.findChildViewById(rootView, id);
      if (divide7 == null) {
        break missingId;
      }

      id = R.id.divide8;
      View divide8 = ViewBindings.findChildViewById(rootView, id);
      if (divide8 == null) {
        break missingId;
      }

      id = R.id.divide9;
      View divide9 = ViewBindings.findChildViewById(rootView, id);
      if (divide9 == null) {
        break missingId;
      }

      id = R.id.iv_install_place;
      ImageView ivInstallPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallPlace == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_title;
      TextView tvDeviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type_title;
      TextView tvDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_label;
      TextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.view_device_id;
      View viewDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceId == null) {
        break missingId;
      }

      id = R.id.view_device_name;
      View viewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceName == null) {
        break missingId;
      }

      id = R.id.view_device_type;
      View viewDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceType == null) {
        break missingId;
      }

      id = R.id.view_group;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_scan;
      View viewScan = ViewBindings.findChildViewById(rootView, id);
      if (viewScan == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the argument order must match the
      // constructor's parameters.
      return new ActivitySaveOrUpdateDeviceBinding((ConstraintLayout) rootView, arrowDeviceId,
          arrowDeviceType, arrowGroup, arrowScan, divide1, divide1_5, divide2, divide3, divide4,
          divide5, divide6, divide7, divide8, divide9, ivInstallPlace, tvDesc, tvDescTitle,
          tvDeviceId, tvDeviceIdTitle, tvDeviceName, tvDeviceNameTitle, tvDeviceType,
          tvDeviceTypeTitle, tvGroup, tvGroupLabel, tvPlace, tvScan, viewDeviceId, viewDeviceName,
          viewDeviceType, viewGroup, viewScan);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

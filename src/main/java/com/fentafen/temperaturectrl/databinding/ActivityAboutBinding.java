/*
 * Binds the views of the activity_about layout to typed fields so callers do not repeat lookups.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an existing root
 * to bind. bind looks up each required child by ID and throws if any child is absent. The root
 * must be a LinearLayout because bind casts it. The fields are final and set once, so a binding
 * always reflects the one view tree it was built from.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView corporateName;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView serviceQq;

  @NonNull
  public final TextView tvCompanyNameLabel;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvUserTerm;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView corporateName,
      @NonNull ImageView ivCompanyLogo, @NonNull TextView servicePhone,
      @NonNull TextView serviceQq, @NonNull TextView tvCompanyNameLabel,
      @NonNull TextView tvNewVersionTip, @NonNull TextView tvUserTerm, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.corporateName = corporateName;
    this.ivCompanyLogo = ivCompanyLogo;
    this.servicePhone = servicePhone;
    this.serviceQq = serviceQq;
    this.tvCompanyNameLabel = tvCompanyNameLabel;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvUserTerm = tvUserTerm;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but the view is inflated unattached and
    // added explicitly below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, and the first null result breaks out
    // of the block, so id names the missing view for the error message.
    missingId: {
      id = R.id.corporate_name;
      TextView corporateName = ViewBindings.findChildViewById(rootView, id);
      if (corporateName == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.service_qq;
      TextView serviceQq = ViewBindings.findChildViewById(rootView, id);
      if (serviceQq == null) {
        break missingId;
      }

      id = R.id.tv_company_name_label;
      TextView tvCompanyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_user_term;
      TextView tvUserTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTerm == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, corporateName, ivCompanyLogo,
          servicePhone, serviceQq, tvCompanyNameLabel, tvNewVersionTip, tvUserTerm, tvVersion);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view; for
    // example, a layout without tv_version fails after seven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device save/update screen's fields to views found under a root view, and routes clicks
 * on seven views to the activity's handler methods. The constructor looks up each view by id and
 * stores it on the activity. Each view that takes clicks is also kept in a private field here, so
 * that unbind can later remove its listener. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores a click that comes too soon after a previous one. The
 * expected order is one constructor call followed by one unbind, which nulls every field it set
 * and clears every listener.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class SaveOrUpdateDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private SaveOrUpdateDeviceActivity target;

  /**
   * This field and the six below it are kept only so that unbind can detach their click listeners.
   */
  private View viewGroup;

  private View viewDeviceName;

  private View viewDeviceType;

  private View viewDeviceId;

  private View viewScan;

  private View tvPlace;

  private View tvDescTitle;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be inflated
   * when this runs, or the required lookups fail.
   */
  public SaveOrUpdateDeviceActivity_ViewBinding(SaveOrUpdateDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveOrUpdateDeviceActivity_ViewBinding(final SaveOrUpdateDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string passed with each lookup names the field or method in the error that
    // ButterKnife raises when the id is not in the layout.
    target.mTvDeviceID = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceID'", TextView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mIvInstall = Utils.findRequiredViewAsType(source, R.id.iv_install_place, "field 'mIvInstall'", ImageView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.groupTv = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'groupTv'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.arrowScan = Utils.findRequiredView(source, R.id.arrow_scan, "field 'arrowScan'");
    target.arrowDeviceType = Utils.findRequiredView(source, R.id.arrow_device_type, "field 'arrowDeviceType'");
    target.arrowDeviceId = Utils.findRequiredView(source, R.id.arrow_device_id, "field 'arrowDeviceId'");
    // This view is both a field on the activity and a click target, so one lookup serves both and
    // its description names both.
    view = Utils.findRequiredView(source, R.id.view_group, "field 'groupView' and method 'chooseGroup'");
    target.groupView = view;
    viewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGroup(p0);
      }
    });
    target.divide7 = Utils.findRequiredView(source, R.id.divide7, "field 'divide7'");
    view = Utils.findRequiredView(source, R.id.view_device_name, "method 'inputDeviceName'");
    viewDeviceName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputDeviceName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_device_type, "method 'inputDeviceType'");
    viewDeviceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputDeviceType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_device_id, "method 'inputDeviceId'");
    viewDeviceId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputDeviceId(p0);
      }
    });
    // scan takes no argument, so the clicked view is not passed to it, unlike the other handlers.
    view = Utils.findRequiredView(source, R.id.view_scan, "method 'scan'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place, "method 'takePhotoOrAlbum'");
    tvPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoOrAlbum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_title, "method 'inputPlaceDesc'");
    tvDescTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputPlaceDesc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveOrUpdateDeviceActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceID = null;
    target.mTvDeviceName = null;
    target.mIvInstall = null;
    target.mTvDeviceType = null;
    target.mTvDesc = null;
    target.groupTv = null;
    target.tvScan = null;
    target.arrowScan = null;
    target.arrowDeviceType = null;
    target.arrowDeviceId = null;
    target.groupView = null;
    target.divide7 = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable after unbind.
    viewGroup.setOnClickListener(null);
    viewGroup = null;
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewDeviceType.setOnClickListener(null);
    viewDeviceType = null;
    viewDeviceId.setOnClickListener(null);
    viewDeviceId = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    tvPlace.setOnClickListener(null);
    tvPlace = null;
    tvDescTitle.setOnClickListener(null);
    tvDescTitle = null;
  }
}

/*
 * Form for adding a device or, when "is_edit" is true, editing the one passed as "edit_data". Each
 * input writes into member strings and views: edit dialogs, a QR scan, a camera or album picture,
 * and a group picked on another screen and sent back by local broadcast. save reads these values
 * and sends them together. Scanning and taking a photo share one camera-permission path that
 * carries a request code through to onCameraPermitted. In edit mode the device id and type cannot
 * be changed and their inputs return early. After a successful save a device-list update broadcast
 * is sent and the screen finishes.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.base.DataManager;
import com.fentafen.temperaturectrl.bean.response.DeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.TypeListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.image.ImageLoader;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.EditDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * 添加设备，或编辑一台已有设备（is_edit 为 true，edit_data 为该设备）
 */
public class SaveOrUpdateDeviceActivity extends BaseActivity {

    /**
     * Codes for startActivityForResult, matched in onActivityResult; the permission codes below
     * are a separate series used only with the camera permission request.
     */
    private static final int QR_CODE_REQUEST = 1000;
    private static final int ALBUM_REQUEST = 1001;
    private static final int CAMERA_REQUEST = 1002;
    private static final int PERMISSION_SCAN = 1;
    private static final int PERMISSION_PHOTO = 2;
    private static final String[] PERMISSION_CAMERA = new String[]{Manifest.permission.CAMERA};

    @BindView(R.id.tv_device_id)
    TextView mTvDeviceID;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.iv_install_place)
    ImageView mIvInstall;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_group)
    TextView groupTv;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.arrow_scan)
    View arrowScan;
    @BindView(R.id.arrow_device_type)
    View arrowDeviceType;
    @BindView(R.id.arrow_device_id)
    View arrowDeviceId;
    @BindView(R.id.view_group)
    View groupView;
    @BindView(R.id.divide7)
    View divide7;

    private boolean isEdit;
    private DeviceListResponseBean editData;
    /**
     * The form values start as empty strings, so unset fields reach saveOrUpdate as "" rather than
     * null.
     */
    private String deviceId = "";
    private String deviceTypeId = "";
    private String groupId = "";
    /**
     * Stays empty unless a new picture is taken or chosen, including when editing a device that
     * already has one.
     */
    private String picturePath = "";
    /**
     * Kept between takePhoto and the camera result, because the result handler reads the picture
     * from this file.
     */
    private File cameraFile;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_save_or_update_device;
    }

    @Override
    protected int getTitleRes() {
        // Reads the extra itself, as isEdit is assigned only in initView; a missing extra means
        // add.
        return getIntent().getBooleanExtra("is_edit", false) ? R.string.edit_device : R.string.add_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData relies on this flag being set here.
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        // 编辑时设备编号和类型不能修改
        if (isEdit) {
            // view_scan is not a bound field, so it is looked up directly.
            findViewById(R.id.view_scan).setVisibility(View.GONE);
            tvScan.setVisibility(View.GONE);
            arrowScan.setVisibility(View.GONE);
            arrowDeviceId.setVisibility(View.GONE);
            arrowDeviceType.setVisibility(View.GONE);
            divide7.setVisibility(View.GONE);
        }
        // Listens for the group chosen on GroupManagementActivity; the same receiver is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mMessageReceiver,
                new IntentFilter(Constants.NOTIFICATION_UPDATE_GROUP));
    }

    @Override
    protected void initData() {
        super.initData();
        if (isEdit) {
            // Ids are passed through nullToEmpty so later requests never carry null.
            editData = (DeviceListResponseBean) getIntent().getSerializableExtra("edit_data");
            deviceId = StrUtil.nullToEmpty(editData.getDeviceId());
            deviceTypeId = StrUtil.nullToEmpty(editData.getDeviceTypeId());
            groupId = StrUtil.nullToEmpty(editData.getGroupId());
            mTvDeviceID.setText(deviceId);
            mTvDeviceType.setText(editData.getDeviceTypeName());
            mTvDeviceName.setText(editData.getName());
            groupTv.setText(editData.getGroupName());
            mTvDesc.setText(editData.getPlaceDesc());
            // An existing picture is only displayed; picturePath is not set from it.
            if (StrUtil.isNotBlank(editData.getInstallAddrPic())) {
                ImageLoader.getInstance().load(this, editData.getInstallAddrPic(), mIvInstall);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * 分组选择页发回所选分组；不分组时 id 和名称都为空
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The group comes from the "chooseGroup" extra that the choosing screen puts in the
            // broadcast.
            UserDeviceGroupRespBean group = intent.getParcelableExtra("chooseGroup");
            // nullToEmpty keeps groupId a non-null string for save.
            groupId = StrUtil.nullToEmpty(group.getGroupId());
            groupTv.setText(group.getGroupName());
        }
    };

    void chooseGroup(View view) {
        // The choice comes back through mMessageReceiver, not as an activity result.
        Intent intent = new Intent(this, GroupManagementActivity.class);
        // Uses the other Constants class by full name, since the imported Constants is the one in
        // the base package.
        intent.putExtra("source", com.fentafen.temperaturectrl.Constants.CHOOSE_GROUP);
        startActivity(intent);
    }

    void inputDeviceName(View view) {
        // The current text prefills the dialog and the view's hint is shown as its hint.
        new EditDialog().show(this, mTvDeviceName.getText().toString(), mTvDeviceName.getHint().toString(),
                text -> mTvDeviceName.setText(text));
    }

    void inputDeviceType(View view) {
        if (isEdit) {
            return;
        }
        List<TypeListResponseBean> typeList = DataManager.getInstance().getTypeList();
        // names is built in the same order as typeList, so the chosen index which picks both the
        // id and the label.
        String[] names = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            names[i] = typeList.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(mTvDeviceType.getHint())
                .setItems(names, (dialog, which) -> {
                    // Only the id is kept for saving; the name is for display.
                    deviceTypeId = typeList.get(which).getId();
                    mTvDeviceType.setText(names[which]);
                })
                .show();
    }

    void inputDeviceId(View view) {
        if (isEdit) {
            return;
        }
        new EditDialog().show(this, deviceId, mTvDeviceID.getHint().toString(), text -> {
            // Manually entered id; a later scan overwrites it.
            deviceId = text;
            mTvDeviceID.setText(text);
        });
    }

    void scan() {
        if (isEdit) {
            return;
        }
        withCameraPermission(PERMISSION_SCAN);
    }

    void takePhotoOrAlbum(View view) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.take_photo), getString(R.string.choose_from_album)}, (dialog, which) -> {
                    // Item 0 is take photo and needs the camera permission; the album needs none
                    // here.
                    if (which == 0) {
                        withCameraPermission(PERMISSION_PHOTO);
                    } else {
                        // GET_CONTENT returns a content Uri in data, handled under ALBUM_REQUEST.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(intent, ALBUM_REQUEST);
                    }
                })
                .show();
    }

    void inputPlaceDesc(View view) {
        new EditDialog().show(this, mTvDesc.getText().toString(), mTvDesc.getHint().toString(),
                text -> mTvDesc.setText(text));
    }

    /**
     * 扫码和拍照都要相机权限
     */
    private void withCameraPermission(int requestCode) {
        // If the permission is already granted, act at once; otherwise the same code returns in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(this, PERMISSION_CAMERA)) {
            onCameraPermitted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_CAMERA, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code reaches onCameraPermitted when granted, and that method ignores codes
        // other than the two camera ones.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            onCameraPermitted(requestCode);
        } else {
            showToast(R.string.camera_permission);
        }
    }

    private void onCameraPermitted(int requestCode) {
        if (requestCode == PERMISSION_SCAN) {
            startQRCodeScan();
        } else if (requestCode == PERMISSION_PHOTO) {
            takePhoto();
        }
    }

    /**
     * Configures the scanner for QR codes only, in the primary colour, and starts it for
     * QR_CODE_REQUEST.
     */
    private void startQRCodeScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.colorPrimary);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.colorPrimary);//设置扫描框边框颜色
        config.setScanLineColor(R.color.colorPrimary);//设置扫描线的颜色
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra(com.yzq.zxinglibrary.common.Constant.INTENT_ZXING_CONFIG, config);
        startActivityForResult(intent, QR_CODE_REQUEST);
    }

    /**
     * 拍照存入 FileProvider 提供的文件
     */
    private void takePhoto() {
        // A timestamped name keeps each photo in its own file in the app's external pictures
        // directory.
        cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "install_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers that directory.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo to the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every field unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == QR_CODE_REQUEST && data != null) {
            // 二维码内容为 “设备编号,设备类型”
            String codedContent = data.getStringExtra(com.yzq.zxinglibrary.common.Constant.CODED_CONTENT);
            // For example, "D001,3" gives device id D001 and type 3; "D001" or "D001,3,x" splits
            // into 1 or 3 parts and is rejected.
            String[] split = codedContent.split(",");
            if (TextUtils.isEmpty(codedContent) || split.length != 2) {
                showToast(R.string.qrcodeo_cant_resolve);
                return;
            }
            deviceId = split[0];
            deviceTypeId = split[1];
            mTvDeviceID.setText(deviceId);
            // Shown as the type name, or as the raw id if the cached type list has no match.
            mTvDeviceType.setText(getTypeName(deviceTypeId));
        } else if (requestCode == CAMERA_REQUEST) {
            // The picture is read from cameraFile, so data is not needed here.
            showPicture(cameraFile.getAbsolutePath());
        } else if (requestCode == ALBUM_REQUEST && data != null) {
            // 相册返回的是 content Uri，复制到缓存目录后才能作为文件上传
            File file = new File(getCacheDir(), "install_" + System.currentTimeMillis() + ".jpg");
            try {
                // openInputStream throws FileNotFoundException for an unreadable Uri and FileUtil
                // reports copy failures as IORuntimeException; both end in a toast with no picture
                // set.
                FileUtil.writeFromStream(getContentResolver().openInputStream(data.getData()), file);
                showPicture(file.getAbsolutePath());
            } catch (FileNotFoundException | IORuntimeException e) {
                showToast(e.getMessage());
            }
        }
    }

    /**
     * 类型列表中找不到时显示类型 id
     */
    private String getTypeName(String typeId) {
        // Linear search of the cached type list; StrUtil.equals compares null-safely.
        for (TypeListResponseBean type : DataManager.getInstance().getTypeList()) {
            if (StrUtil.equals(type.getId(), typeId)) {
                return type.getName();
            }
        }
        return typeId;
    }

    private void showPicture(String path) {
        // Remembered and passed to saveOrUpdate when the form is confirmed.
        picturePath = path;
        ImageLoader.getInstance().load(this, path, mIvInstall);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource id doubles as the menu item id, which onMenuClicked compares
        // against.
        MenuItem item = menu.add(Menu.NONE, R.string.confirm, 1, R.string.confirm);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onMenuClicked(MenuItem item) {
        super.onMenuClicked(item);
        if (item.getItemId() == R.string.confirm) {
            save();
        }
    }

    private void save() {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.please_wait), false);
        // The record id from editData is sent only with edits; adding sends an empty id. Text
        // fields are read from the views at save time.
        Api.getInstance().saveOrUpdate(this, picturePath, deviceId, deviceTypeId,
                mTvDeviceName.getText().toString(), isEdit ? StrUtil.nullToEmpty(editData.getId()) : "",
                groupId, mTvDesc.getText().toString())
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    // Sent before finish so listeners for NOTIFICATION_UPDATE_DEVICE_LIST can
                    // refresh.
                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(new Intent(Constants.NOTIFICATION_UPDATE_DEVICE_LIST));
                    finish();
                }, e -> {
                    // On failure the form stays open with its values, and the error message is
                    // shown.
                    loadingDialog.dismiss();
                    showToast(e.getMessage());
                });
    }
}

/*
 * Lists the user's device groups in an expandable list and serves two roles, chosen by the source
 * extra. It either picks a group, which is sent back by local broadcast before the screen closes,
 * or edits groups. Server groups are loaded into one list that the adapter reads directly, with a
 * local no-group row put at index 0. Managing mode rewrites that list in place: the first row
 * becomes an add-group entry, rows show delete buttons, and each real group gets a trailing
 * add-child placeholder, which leaving the mode removes. Every change mutates the list and then
 * calls updateData.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.GroupManagementAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.EditDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupManagementActivity extends BaseActivity {


    /**
     * Id of the placeholder child appended under each real group in managing mode. Clicking it
     * adds a subgroup.
     */
    public static final String ADD_GROUP = "addGroup";
    /**
     * Intent extra naming the caller. "manageGroup" opens straight into managing mode, and
     * anything else falls back to the default "chooseGroup", which picks a group.
     */
    public static final String SOURCE = "source";

    /**
     * Starts false and is only flipped inside toggleManagingMode.
     */
    private boolean isManagingMode = false;//是否是管理模式
    @BindView(R.id.group_expandable)
    ExpandableListView groupExpandable;

    private GroupManagementAdapter groupManagementAdapter;

    /**
     * Shared with the adapter by reference, so edits here appear after updateData. Once loading
     * succeeds, index 0 is the local no-group row.
     */
    private List<UserDeviceGroupRespBean> groups = new ArrayList<>();
    /**
     * Id of the local first row. When picked it clears the chosen group, and in managing mode it
     * is relabelled as add-group.
     */
    public static final String NO_GROUP = "noGroup";

    private String source = "chooseGroup";


    @Override
    protected void initView() {
        super.initView();
        setTitle();
        getIntentData();
    }

    private void getIntentData() {
        // A null or empty extra keeps the default "chooseGroup".
        source = StrUtil.emptyToDefault(getIntent().getStringExtra(SOURCE), source);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        super.initData();
        groupManagementAdapter = new GroupManagementAdapter(this, groups);
        groupExpandable.setAdapter(groupManagementAdapter);
        groupManagementAdapter.setOnDeleteGroupClickListener(group -> {
            deleteGroup(group.getGroupId());
        });
        // Returning true consumes the click, so the list does not collapse or expand the group on
        // its own.
        groupExpandable.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            //管理模式
            if (isManagingMode) {
                // Position 0 is the no-group row, labelled add-group in managing mode. Clicks on
                // other top-level rows do nothing in this mode.
                if (groupPosition == 0) {
                    addGroup();
                }
            } else {
                Intent intent = new Intent(Constants.NOTIFICATION_UPDATE_GROUP);
                UserDeviceGroupRespBean userDeviceGroupRespBean = groups.get(groupPosition);
                // Picking the no-group row sends a bean with blank id and name instead of the
                // local placeholder id.
                if (StrUtil.equals(userDeviceGroupRespBean.getGroupId(), NO_GROUP)) {
                    intent.putExtra("chooseGroup", new UserDeviceGroupRespBean("", "", false, null));
                } else {
                    intent.putExtra("chooseGroup", userDeviceGroupRespBean);
                }
                // The choice goes back by local broadcast rather than an activity result, and then
                // the screen closes.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                finish();
            }
            return true;
        });

        groupExpandable.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            UserDeviceGroupRespBean group = groups.get(groupPosition);
            UserDeviceGroupRespBean child = group.getChildren().get(childPosition);
            if (isManagingMode) {
                // In managing mode only the trailing placeholder child reacts. Real subgroups
                // ignore the click.
                if (StrUtil.equals(child.getGroupId(), ADD_GROUP)) {
                    addChildGroup(group.getGroupId());
                }
            } else {
                Intent intent = new Intent(Constants.NOTIFICATION_UPDATE_GROUP);
                if (StrUtil.equals(child.getGroupId(), NO_GROUP)) {
                    intent.putExtra("chooseGroup", new UserDeviceGroupRespBean("", "", false, null));
                } else {
                    intent.putExtra("chooseGroup", child);
                }
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                finish();
            }
            return false;
        });
        getUserDeviceGroup();
    }


    /**
     * 添加分组
     */
    private void addGroup() {
        // Creates a top-level group with a null parent. Blank or whitespace-only names are
        // rejected locally before any request is sent.
        EditDialog editDialog = new EditDialog();
        editDialog.show(this, "", groupName -> {
            if (StrUtil.isBlank(groupName)) {
                showToast(getString(R.string.the_group_name_cannot_be_empty));
                return;
            }
            Api.getInstance().addUserDeviceGroup(GroupManagementActivity.this, groupName, null)
                    .subscribe(userDeviceGroup -> {
                        // The new group is appended already in managing-mode form: its delete
                        // button is shown and its children hold only the add-child placeholder, so
                        // subgroups can be added at once.
                        groups.add(new UserDeviceGroupRespBean(userDeviceGroup.getGroupId(), userDeviceGroup.getGroupName(), true, CollUtil.toList(new UserDeviceGroupRespBean(ADD_GROUP, getString(R.string.group_add), false, Collections.emptyList()))));
                        updateData();
                    }, throwable -> {
                        showToast(throwable.getMessage());
                    });
        });
    }

    /**
     * 添加子项条目
     *
     * @param parentGroupId
     */
    private void addChildGroup(String parentGroupId) {
        EditDialog editDialog = new EditDialog();
        // Same flow as addGroup but with the parent's id. It is only reached from a parent's
        // placeholder, so that parent's children are never empty here.
        editDialog.show(this, "", groupName -> {
            if (StrUtil.isBlank(groupName)) {
                showToast(getString(R.string.the_group_name_cannot_be_empty));
                return;
            }
            Api.getInstance().addUserDeviceGroup(GroupManagementActivity.this, groupName, parentGroupId)
                    .subscribe(userDeviceGroup -> {
                        groups.forEach(group -> {
                            if (StrUtil.equals(group.getGroupId(), parentGroupId)) {
                                // Inserts just before the last child so the placeholder stays at
                                // the end. For example, children [A, B, +] of size 3 get the new
                                // entry at index 2, giving [A, B, new, +]. Leaving managing mode
                                // relies on the placeholder being last.
                                group.getChildren().add(group.getChildren().size() - 1, new UserDeviceGroupRespBean(userDeviceGroup.getGroupId(), userDeviceGroup.getGroupName(), true, userDeviceGroup.getChildren()));
                            }
                        });
                        updateData();
                    }, throwable -> {
                        showToast(throwable.getMessage());
                    });
        });
    }


    /**
     * 删除分组
     *
     * @param groupId
     */
    private void deleteGroup(String groupId) {
        // The server delete starts only after the user confirms, and cancel just closes the
        // dialog.
        new AlertDialog.Builder(this).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.delete_group_hint))
                .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Api.getInstance().deleteUserDeviceGroup(GroupManagementActivity.this, groupId)
                            .subscribe(baseResponse -> {
                                // Removes the first match found. A top-level match ends the scan.
                                // A match among direct children only ends the inner loop, so the
                                // outer scan goes on. Deeper levels are not searched.
                                for (int i1 = 0; i1 < groups.size(); i1++) {
                                    if (StrUtil.equals(groups.get(i1).getGroupId(), groupId)) {
                                        groups.remove(i1);
                                        break;
                                    } else {
                                        List<UserDeviceGroupRespBean> children = groups.get(i1).getChildren();
                                        for (int j = 0; j < children.size(); j++) {
                                            if (StrUtil.equals(children.get(j).getGroupId(), groupId)) {
                                                children.remove(j);
                                                break;
                                            }
                                        }
                                    }
                                }
                                updateData();
                            }, throwable -> {
                                showToast(throwable.getMessage());
                            });
                }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        }).show();
    }


    /**
     * 获取设备分组
     */
    private void getUserDeviceGroup() {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(GroupManagementActivity.this, getString(R.string.loading), true);
        Api.getInstance().getUserDeviceGroup(GroupManagementActivity.this)
                .subscribe(groups -> {
                    loadingDialog.dismiss();
                    // Appends to the existing list rather than replacing it, so the adapter keeps
                    // the same list object.
                    this.groups.addAll(groups);
                    // Inserted after the server groups so it always sits at index 0, which the
                    // group click handler relies on.
                    this.groups.add(0, new UserDeviceGroupRespBean(NO_GROUP, getString(R.string.deselect_group), false, new ArrayList<>()));
                    //从管理分组界面跳转过来，直接进入管理界面
                    if (isManageGroupSource()) {
                        // A manageGroup caller lands straight in managing mode, so its complete
                        // menu button later takes the leaving branch.
                        toggleManagingMode();
                    }
                    updateData();
                }, throwable -> {
                    loadingDialog.dismiss();
                    showToast(throwable.getMessage());
                });
    }

    private void setTitle() {
        setBaseTitle(getString(isManagingMode ? R.string.edit_group : R.string.select_group));
    }

    private boolean isManageGroupSource() {
        return "manageGroup".equals(source);
    }
    private boolean isChooseGroupSource() {
        return "chooseGroup".equals(source);
    }

    private void toggleManagingMode() {
        // Flips the flag and branches on the new value, where true means managing mode is being
        // entered.
        if (isManagingMode = !isManagingMode) {
            //进入管理模式
            setTitle();
            groups.forEach(group -> {
                // Null children are replaced first so the placeholder can be appended and the
                // adapter always gets a list.
                if (null == group.getChildren()) {
                    group.setChildren(new ArrayList<>());
                }
                if (group.getGroupId().equals(NO_GROUP)) {
                    group.setShowDelete(false);
                    group.setGroupName(getString(R.string.group_add));
                } else {
                    group.setShowDelete(true);
                    group.getChildren().forEach(it -> it.setShowDelete(true));
                    // Each real group gets exactly one placeholder at the end of its children, and
                    // the no-group row gets none.
                    group.getChildren().add(new UserDeviceGroupRespBean(ADD_GROUP, getString(R.string.group_add), false, new ArrayList<>()));
                }
            });
            updateData();
        } else {
            // Only a chooseGroup caller returns to the picker when leaving: delete buttons are
            // hidden, the first row is renamed back, and the last child, the placeholder, is
            // removed.
            if (isChooseGroupSource()) {
                //退出管理模式，返回选择分组
                setTitle();
                groups.forEach(group -> {
                    if (null == group.getChildren()) {
                        group.setChildren(new ArrayList<>());
                    }
                    if (group.getGroupId().equals(NO_GROUP)) {
                        group.setShowDelete(false);
                        group.setGroupName(getString(R.string.deselect_group));
                    } else {
                        group.setShowDelete(false);
                        group.getChildren().forEach(it -> it.setShowDelete(false));
                        if (CollUtil.isNotEmpty(group.getChildren())) {
                            // The last child is taken to be the placeholder, and addChildGroup
                            // keeps that true. An empty list means nothing was appended.
                            group.getChildren().remove(group.getChildren().size() - 1);
                        }
                    }
                });
                updateData();
                return;
            }

            //退出管理模式
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(new Intent(Constants.NOTIFICATION_UPDATE_DEVICE_LIST));
            // Reached for any source other than chooseGroup, after the device list refresh
            // broadcast above.
            finish();
        }
    }

    private void updateData() {
        // Redraws first and then expands every group, so children, placeholders included, are
        // always visible.
        groupManagementAdapter.notifyDataSetChanged();
        //展开所有项；
        for (int i = 0; i < groupExpandable.getExpandableListAdapter().getGroupCount(); i++) {
            groupExpandable.expandGroup(i);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_group_manage;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 11 is matched in onOptionsItemSelected. A manageGroup caller starts with complete,
        // because loading puts it in managing mode.
        menu.add(0, 11, 0,
                getString(isManageGroupSource() ?  R.string.complete : R.string.manage)
        ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 11:
                if (isChooseGroupSource()) {
                    // The title is picked from the mode before the toggle: leaving managing mode
                    // shows manage, and entering it shows complete. For other sources the title is
                    // left as it is.
                    item.setTitle(getString(isManagingMode ? R.string.manage :  R.string.complete));
                }
                toggleManagingMode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Lists the users bound to a device, using the device id from the launching intent. Tapping a
 * non-admin row opens that user's per-property permission screen. Swiping a non-admin row shows
 * one button that lets the caller pick a permission type from the server's list and apply it to
 * that user for this device. The tap handler, the swipe handler and the adapter all index the same
 * userList by adapter position, so its contents must match the rows on screen.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentafen.temperaturectrl.Constants;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.UserListAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.MainApp;
import com.fentafen.temperaturectrl.bean.request.ModifyUserDevicePropertyAuthReq;
import com.fentafen.temperaturectrl.bean.response.AuthListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserListResponseBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.utils.SwipeHelper;
import com.fentafen.temperaturectrl.widget.dialog.ListAlertDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class UserManagerActivity extends BaseActivity {

  @BindView(R.id.recycler_user_manager)
  RecyclerView mRecyclerView;
  private UserListAdapter mAdapter;
  /**
   * The same list instance is handed to the adapter, and initData refills it in place, so
   * positions from clicks and swipes stay valid against it.
   */
  private List<UserListResponseBean> userList = new ArrayList<>();

  @Override
  protected void initView() {
    super.initView();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mAdapter = new UserListAdapter(R.layout.item_user_auth);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      UserListResponseBean bean = userList.get(position);
      // Admin rows ignore taps, and they also get no swipe button below.
      if (!bean.getAuthId().equals(Constants.ADMIN)) {
        Intent intent = new Intent(MainApp.getContext(), DevicePropertyConfigAuthActivity.class);
        intent.putExtra("device_id", bean.getDeviceId());
        intent.putExtra("user_id", bean.getUserId());
        startActivity(intent);
      }
    });
    // The swipe helper is created here and not stored; only rows whose authId is not ADMIN get an
    // underlay button.
    new SwipeHelper(MainApp.getContext(), mRecyclerView) {
      @Override
      public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
        int position = viewHolder.getAdapterPosition();
        UserListResponseBean bean = userList.get(position);
        if (!bean.getAuthId().equals(Constants.ADMIN)) {
          String[] authArray = MainApp.getContext().getResources().getStringArray(R.array.device_long_click_array);
          // The button's label is the third entry of device_long_click_array, and its callback
          // looks the user up again by the position the button reports.
          underlayButtons.add(new UnderlayButton(authArray[2], 0, MainApp.getContext().getColor(R.color.orange), pos -> {
            setAuth(userList.get(pos));
          }));

        }
      }
    };
  }

  private void setAuth(UserListResponseBean user) {
    Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(UserManagerActivity.this, getString(R.string.please_wait), true);
    Api.getInstance().getAuthTypeList(UserManagerActivity.this)
            .subscribe(data -> {
              // The names keep the same order as data, so the index picked in the dialog maps
              // straight back to data; for example, picking the second name sends the parsed id of
              // data.get(1).
              String[] authNames = data.stream().map(AuthListResponseBean::getName).toArray(String[]::new);
              // The loading dialog is closed before the choice dialog opens, so the user can make
              // a choice.
              loadingDialog.dismiss();
              new ListAlertDialog().show(UserManagerActivity.this, R.string.auth_setting, (dialog, which) -> {
                // The id from the server is a string, but the request needs an int, so it is
                // parsed here; a non-numeric id would throw NumberFormatException.
                int authId = Integer.parseInt(data.get(which).getId());
                ModifyUserDevicePropertyAuthReq req = ModifyUserDevicePropertyAuthReq.builder()
                        .bindDeviceUserId(user.getUserId())
                        .deviceId(user.getDeviceId())
                        .authType(authId)
                        .build();
                Api.getInstance().quickSetPropertyAuth(UserManagerActivity.this, req)
                    .subscribe(result -> {
                      showToast(R.string.action_success);
                    }, e -> {
                      loadingDialog.dismiss();
                      showToast(e.getMessage());
                    });
              }, authNames);
            }, e -> {
              loadingDialog.dismiss();
              showToast(e.getMessage());
            });
  }

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    String deviceId = intent.getStringExtra("device_id");
    // Clearing and refilling userList keeps the shared instance, and the adapter is then given it
    // again; on failure the list keeps its earlier contents.
    Api.getInstance().listUser(this, deviceId)
        .subscribe(data -> {
          userList.clear();
          userList.addAll(data);
          mAdapter.setNewData(userList);
        }, e -> {
          showToast(e.getMessage());
        });
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_user_manager;
  }

  @Override
  protected int getTitleRes() {
    return R.string.device_bind_user_list;
  }
}

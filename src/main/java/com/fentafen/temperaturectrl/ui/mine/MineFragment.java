/*
 * Builds the profile tab: it shows the stored user name and email, lets the user edit both, and
 * links to the about page, Bluetooth and Wi-Fi settings, the log-off screen and logout. Values
 * come from SPUtils and are written back only after the matching server call succeeds. initView
 * wires everything except logout, which onActivityCreated attaches once an activity is available,
 * and mTvLogout carries that view between the two.
 */
package com.fentafen.temperaturectrl.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.FunctionCodeConstants;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.ui.device.BleParamsSettingActivity;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.utils.IntentUtils;
import com.fentafen.temperaturectrl.utils.SPUtils;
import com.fentafen.temperaturectrl.widget.dialog.EditDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

public class MineFragment extends Fragment {

    private MineViewModel mineViewModel;
    private TextView mTvLogout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment rather than to its
        // activity.
        mineViewModel =
                ViewModelProviders.of(this).get(MineViewModel.class);
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        mineViewModel.getText().observe(getViewLifecycleOwner(), s -> {
        });
        initView(root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // Without an activity, the logout button gets no listener.
        if (activity == null) return;
        //注销
        mTvLogout.setOnClickListener(v -> {
            Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(activity,activity.getString(R.string.logout_ing), true);
            // Logout sends the stored phone and pwd. On success only pwd is cleared, so the phone
            // stays saved for the next login, and the user is sent to LoginActivity while this
            // activity finishes.
            Api.getInstance().logOut(getContext(), SPUtils.getString(activity, "phone"),SPUtils.getString(activity, "pwd"))
                    .subscribe(response -> {
                        LoadingDialog.closeDialog(loadingDialog);
                        SPUtils.putString(activity, "pwd", "");
                        IntentUtils.start(activity, LoginActivity.class);
                        activity.finish();
                    }, throwable -> {
                        // On failure the dialog closes, the user stays logged in, and the error
                        // message is shown.
                        LoadingDialog.closeDialog(loadingDialog);
                        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        });
    }

    private void initView(View root) {
        Context context = getContext();
        // Without a context, no views are found or wired.
        if (context == null) return;
        TextView tvAbout = root.findViewById(R.id.tv_about);
        TextView nickName = root.findViewById(R.id.tv_user_name);
        TextView tvEmail = root.findViewById(R.id.tv_email);
        TextView userIntro = root.findViewById(R.id.tv_user_intro);
        nickName.setText(SPUtils.getString(context, "userName"));
        tvEmail.setText(SPUtils.getString(context, "email"));
        //关于
        tvAbout.setOnClickListener(v -> IntentUtils.start(context, AboutActivity.class));

        mTvLogout = root.findViewById(R.id.tv_logout);

        RelativeLayout emailConfig = root.findViewById(R.id.layout_email_config);
        //邮件设置
        emailConfig.setOnClickListener(v -> new EditDialog().show(context,
                SPUtils.getString(context, "email"),
                getString(R.string.email_enter_hint),
                s -> Api.getInstance().updateEmail(context, s)
                        .subscribe(o -> {
                            SPUtils.putString(context, "email", s);
                            tvEmail.setText(s);
                            Toast.makeText(context, R.string.setting_success, Toast.LENGTH_SHORT).show();
                        }, throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show()))
        );

        nickName.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View inputNickName = LayoutInflater.from(context).inflate(R.layout.dialog_et,
                    null, false);
            EditText etDialog = inputNickName.findViewById(R.id.et_dialog);
            etDialog.setHint(R.string.please_input_username);
            builder.setTitle(R.string.tip).setView(inputNickName)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        final String s = etDialog.getText().toString().trim();
                        // A name that is empty after trimming is dropped with no request and no
                        // message; for example, three spaces trim to an empty string and nothing
                        // happens.
                        if (!TextUtils.isEmpty(s)) {
                            Api.getInstance().updateUser(getContext(), s)
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            // The trimmed name, not the raw input, is what gets
                                            // stored and shown.
                                            SPUtils.putString(context, "userName", s);
                                            nickName.setText(s);
                                            Toast.makeText(context, R.string.setting_success, Toast.LENGTH_SHORT).show();
                                        }
                                    }, throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show());
                        }
                    }).show();
        });

        //蓝牙配置
        RelativeLayout bleConfig = root.findViewById(R.id.layout_bluetooth_config);
        bleConfig.setOnClickListener(v -> {
            // Each settings entry first asks CommonUtils whether the account lacks that function
            // code; if it does, the function-check dialog is shown instead of the screen.
            if (CommonUtils.noFunction(getActivity(), FunctionCodeConstants.bluetooth)) {
                CommonUtils.getFunctionCheckAlertDialog(getActivity()).show();
                return;
            }
            startActivity(new Intent(getContext(), BleParamsSettingActivity.class));
        });

        //系统Wi-Fi配置
        RelativeLayout sysWifiConfig = root.findViewById(R.id.layout_wifi_config);
        sysWifiConfig.setOnClickListener(v ->{
            // Uses the same gate as Bluetooth, with the wifiConfig function code.
            if (CommonUtils.noFunction(getActivity(), FunctionCodeConstants.wifiConfig)) {
                CommonUtils.getFunctionCheckAlertDialog(getActivity()).show();
                return;
            }
          IntentUtils.start(getContext(),  WifiConfigActivity.class);
        });

        //注销
        RelativeLayout logoff = root.findViewById(R.id.layout_log_off);
        // Log-off opens its own screen with no function check.
        logoff.setOnClickListener(v -> IntentUtils.start(getContext(), LogoffActivity.class));
    }
}

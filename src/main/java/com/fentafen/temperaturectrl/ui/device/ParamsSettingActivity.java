/*
 * Lists a device's settable parameters, either as a flat list or grouped, and writes an edited
 * value to the server. initData fetches the whole parameter list for "device_id"; when "parent_id"
 * is set, it narrows the list to that top-level entry's children and uses "parent_property_name"
 * as the title. Clicking a parameter with children opens this same screen for them. Clicking a
 * leaf opens an edit dialog, validates the input against the parameter's limit and, after a
 * successful request, stores the new value on the bean and refreshes both adapters.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentafen.temperaturectrl.Constants;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.ParamsSettingAdapter;
import com.fentafen.temperaturectrl.adapter.ParamsSettingGroupAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.ParamsSettingGroup;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.databinding.ActivityParamsSettingBinding;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.utils.LimitValueUtil;
import com.fentafen.temperaturectrl.widget.dialog.EditDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设备参数设置(云端)：按分组或单列显示可设置的参数，改一个先按限值检查(同 BleParamsSettingActivity)再写到服务器；
 * 有子参数的项打开本页显示其子参数(intent 带 parent_id)
 */
public class ParamsSettingActivity extends BaseActivity {

    private ActivityParamsSettingBinding mBinding;
    private ParamsSettingAdapter mAdapter;
    private ParamsSettingGroupAdapter mGroupAdapter;
    /**
     * The same list instance is handed to mGroupAdapter, so it is filled in place and the adapter
     * is notified rather than replaced.
     */
    private final List<ParamsSettingGroup> mGroups = new ArrayList<>();
    private String mDeviceId;
    /**
     * Null on the top-level page; otherwise the id whose children are shown.
     */
    private String mParentId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_params_setting;
    }

    @Override
    protected int getTitleRes() {
        return R.string.params_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding = ActivityParamsSettingBinding.bind(getLayoutRoot());
        mBinding.recyclerParamsSetting.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerParamsSetting.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new ParamsSettingAdapter(R.layout.item_detector);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onParamClick(mAdapter.getData().get(position)));
        mBinding.recyclerParamsSetting.setAdapter(mAdapter);
        mGroupAdapter = new ParamsSettingGroupAdapter(this, mGroups);
        mBinding.groupParamsSetting.setAdapter(mGroupAdapter);
        // Returning true marks the child click as handled.
        mBinding.groupParamsSetting.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            onParamClick(mGroupAdapter.getChild(groupPosition, childPosition));
            return true;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceId = getIntent().getStringExtra("device_id");
        mParentId = getIntent().getStringExtra("parent_id");
        if (mParentId != null) {
            setBaseTitle(getIntent().getStringExtra("parent_property_name"));
        }
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);
        Api.getInstance().queryParamsList(this, mDeviceId).subscribe(list -> {
            LoadingDialog.closeDialog(loadingDialog);
            List<ParamsListResponseBean> params = list;
            for (ParamsListResponseBean bean : list) {
                // Only top-level entries are compared. With mParentId null nothing matches and the
                // full list stays; if several ids matched, the last one would win.
                if (bean.getId().equals(mParentId)) {
                    params = bean.getChildren();
                }
            }
            mGroups.addAll(ParamsSettingGroup.convertor(this, params));
            // 两组以上才分组显示
            boolean grouped = mGroups.size() > 1;
            mBinding.groupedListContainer.setVisibility(grouped ? View.VISIBLE : View.GONE);
            mBinding.singleLevelListContainer.setVisibility(grouped ? View.GONE : View.VISIBLE);
            // Both adapters get the data; the visibility switch above decides which one the user
            // sees.
            mGroupAdapter.notifyDataSetChanged();
            mAdapter.setNewData(params);
        }, e -> {
            LoadingDialog.closeDialog(loadingDialog);
            showToast(e.getMessage());
        });
    }

    private void onParamClick(ParamsListResponseBean bean) {
        // Only a null children list marks a leaf; an empty list still opens a sub-page.
        if (bean.getChildren() == null) {
            modifyParam(bean);
            return;
        }
        Intent intent = new Intent(this, ParamsSettingActivity.class);
        // The child page fetches the same list for this device and filters by parent_id itself.
        intent.putExtra("device_id", mDeviceId);
        intent.putExtra("parent_id", bean.getId());
        intent.putExtra("parent_property_name", bean.getName());
        startActivity(intent);
    }

    /**
     * 限值类型 1 为范围(加上起止偏差)，2 为可选值列表(unit 为各值的名称)，其他不检查
     */
    private void modifyParam(ParamsListResponseBean bean) {
        // For limit types other than the two constants, hint stays empty and limit stays null; the
        // check in the dialog callback then tests neither array, so null is never read.
        String hint = "";
        String[] limit = null;
        if (bean.getConfigLimitType() == Constants.LIMIT_AREA) {
            String[] split = bean.getDefaultConfigLimit().split(",");
            // The defaultConfigLimit pair is adjusted by the start and end offsets and must come
            // back as a comma-joined pair, whose two parts become the lower and upper bound.
            limit = LimitValueUtil.getRealLimitValue(LimitValueUtil.toLimitValue(split[0], split[1]),
                    bean.getRangeStartDiff(), bean.getRangeEndDiff()).split(",");
            hint = getString(R.string.params_area, limit[0], limit[1], bean.getUnit());
        } else if (bean.getConfigLimitType() == Constants.LIMIT_ARRAY) {
            limit = bean.getDefaultConfigLimit().split(",");
            String values = bean.getDefaultConfigLimit();
            if (!TextUtils.isEmpty(bean.getUnit())) {
                // 各值标上名称，如 0(制冷)，1(制热)
                String[] names = bean.getUnit().split(",");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < names.length; i++) {
                    // Values are joined with a full-width comma, matching the example above.
                    builder.append(i == 0 ? "" : "，").append(limit[i]).append("(").append(names[i]).append(")");
                }
                values = builder.toString();
            }
            hint = getString(R.string.params_array, values);
        }
        // Copied into an effectively final local so the dialog lambda can capture it.
        String[] finalLimit = limit;
        new EditDialog().show(this, bean.getValue(), hint, value -> {
            BigDecimal number;
            try {
                number = new BigDecimal(value);
            } catch (NumberFormatException e) {
                showToast(R.string.please_input_the_right_num);
                return;
            }
            // Range bounds are inclusive and compared numerically: with limits 10 and 30, input
            // 30.0 passes and 30.5 fails. Array values are compared as raw strings, so with
            // choices 0 and 1 the input 1.0 is rejected although it parses to 1.
            if ((bean.getConfigLimitType() == Constants.LIMIT_AREA && (number.compareTo(new BigDecimal(finalLimit[0])) < 0 || number.compareTo(new BigDecimal(finalLimit[1])) > 0))
                    || (bean.getConfigLimitType() == Constants.LIMIT_ARRAY && !Arrays.asList(finalLimit).contains(value))) {
                showToast(R.string.params_setting_failed);
                return;
            }
            Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.please_wait), true);
            Api.getInstance().configParam(this, mDeviceId, bean.getWriteCode(), value).subscribe(result -> {
                LoadingDialog.closeDialog(loadingDialog);
                // The bean is updated in place only after the server accepts the value, and both
                // adapters are refreshed since either may be showing it.
                bean.setValue(value);
                mAdapter.notifyDataSetChanged();
                mGroupAdapter.notifyDataSetChanged();
                showToast(R.string.setting_success);
            }, e -> {
                LoadingDialog.closeDialog(loadingDialog);
                showToast(e.getMessage());
            });
        }, true);
    }
}

/*
 * Shows the user's device groups and devices in one pull-to-refresh list. On the top-level page it
 * loads from the server, filtered by a search key that the host activity keeps. On a group page it
 * shows a group's contents, passed in as JSON through the activity intent. Each reload clears and
 * refills groupAndDeviceList, with groups first and then devices, and notifies mAdapter, which was
 * built around that list. Tapping a group opens another DeviceListActivity in child mode, and
 * tapping a device opens its info page. Swiping a row shows action buttons. Pull-to-refresh,
 * search edits and a local broadcast all reload through initData; the broadcast receiver is
 * registered in onCreateView and removed in onDestroyView.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.MainRecyclerAdapter;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.base.DataManager;
import com.fentafen.temperaturectrl.bean.FunctionCodeConstants;
import com.fentafen.temperaturectrl.bean.response.DeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceListResponseBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.utils.SwipeHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 设备列表
 */
public class DeviceListFragment extends Fragment {

    /**
     * Intent extra keys shared with the DeviceListActivity this fragment starts for a group;
     * DEVICE_WITH_GROUP_LIST carries a UserDeviceListResponseBean serialized with Gson, and TITLE
     * carries the group name.
     */
    public static final String DEVICE_WITH_GROUP_LIST = "deviceWithGroupList";
    public static final String IS_CHILD_SHOW = "isChildShow";
    public static final String SOURCE_GROUP_ID = "sourceGroupId";
    public static final String TITLE = "title";
    /**
     * True on a group page: hides the search bar, skips the first fetch in onStart and adds no
     * menu button; onCreateView overwrites it from the intent.
     */
    private boolean isChildShow = false;
    /**
     * When not blank, initData shows only the children of the group with this id, not the whole
     * top level.
     */
    private String sourceGroupId = "";
    /**
     * Mixed list of GroupItem and DeviceListResponseBean entries, groups first; the swipe buttons
     * look rows up in it by adapter position.
     */
    private List<Object> groupAndDeviceList = new ArrayList<>();
    private MainRecyclerAdapter<Object> mAdapter;
    private View mNoData;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mIconDelete;
    EditText mEtSearch;
    /**
     * Set only when the host activity implements ISearchListener, and cleared on detach.
     */
    private ISearchListener mSearchListener;

    public void setSourceGroupId(String sourceGroupId) {
        this.sourceGroupId = sourceGroupId;
    }

    public void setChildShow(boolean childShow) {
        isChildShow = childShow;
    }

    /**
     * Replaces the list reference, so it must be called before onCreateView builds the adapter
     * around it.
     */
    public void setGroupAndDeviceList(List<Object> groupAndDeviceList) {
        this.groupAndDeviceList = groupAndDeviceList;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ISearchListener) {
            mSearchListener = (ISearchListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSearchListener = null;
    }

    /**
     * Fills the list on a group page from the intent JSON; it calls notifyDataSetChanged, so it
     * must run after mAdapter exists.
     */
    private void initIntentData() {
        // 子分组页面从 Intent 中读取分组和设备列表
        if (isChildShow) {
            getActivity().getIntent().getStringExtra(SOURCE_GROUP_ID);
            String deviceList = getActivity().getIntent().getStringExtra(DEVICE_WITH_GROUP_LIST);
            UserDeviceListResponseBean dataList = new Gson().fromJson(deviceList, UserDeviceListResponseBean.class);
            // Clearing first keeps the order groups-then-devices and avoids duplicates if the view
            // is created again.
            groupAndDeviceList.clear();
            groupAndDeviceList.addAll(dataList.getGroupItem());
            groupAndDeviceList.addAll(dataList.getDeviceList());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The intent flag wins over any value set through setChildShow, because it is read again
        // every time the view is created.
        isChildShow = getActivity().getIntent().getBooleanExtra(IS_CHILD_SHOW, false);

        // Needed so onCreateOptionsMenu is called and the add button appears.
        setHasOptionsMenu(true);

        FragmentActivity context = getActivity();

        View view = inflater.inflate(R.layout.fragment_device, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_main);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_main);
        mNoData = view.findViewById(R.id.no_data);
        mEtSearch = view.findViewById(R.id.et_search);
        ConstraintLayout searchLayout = view.findViewById(R.id.search_layout);
        // A group page shows only the content it was given, so it has no search bar.
        if(isChildShow) {
            searchLayout.setVisibility(View.GONE);
        }
        mIconDelete = view.findViewById(R.id.icon_delete);
        // Clearing the text triggers the TextWatcher, which stores the empty key and reloads the
        // full list.
        mIconDelete.setOnClickListener((v -> mEtSearch.setText("")));

        // Restores the host's saved key; the TextWatcher is attached further down, so this setText
        // does not start a request.
        if (null != mSearchListener) {
            mEtSearch.setText(mSearchListener.onGetSearchKey());
            mIconDelete.setVisibility(TextUtils.isEmpty(mSearchListener.onGetSearchKey()) ? View.GONE : View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (context != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        // The adapter is given the current groupAndDeviceList.
        mAdapter = new MainRecyclerAdapter<>(R.layout.item_device_list, groupAndDeviceList);
        // 添加监听
        mAdapter.setOnItemClickListener(new MainRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onGroupItemClick(UserDeviceListResponseBean.GroupItem item) {
                // The group's child bean is sent as JSON, and the new page's fragment reads it
                // back in initIntentData.
                Intent intent = new Intent(getContext(),DeviceListActivity.class);
                intent.putExtra(IS_CHILD_SHOW, true);
                intent.putExtra(TITLE, item.getGroupName());
                intent.putExtra(SOURCE_GROUP_ID, item.getGroupId());
                String deviceList = new Gson().toJson(item.getChild());
                intent.putExtra(DEVICE_WITH_GROUP_LIST, deviceList);
                startActivity(intent);
            }

            @Override
            public void onDeviceItemClick(DeviceListResponseBean item) {
                String deviceId = item.getDeviceId();
                Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
                intent.putExtra("device_id", deviceId);
                startActivity(intent);
            }
        });

        // The search key only hides the keyboard, because searching already happens as the text
        // changes; returning false leaves the default action handling in place.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (context == null) return false;
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
            }
            return false;
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the search function is not available, a dialog is shown and neither the key
                // nor the list is updated, although the typed text stays in the field.
                if (CommonUtils.noFunction(getActivity(), FunctionCodeConstants.search)){
                    CommonUtils.getFunctionCheckAlertDialog(getActivity()).show();
                    return;
                }

                // Every change stores the key and sends a new query, so typing "abc" sends three
                // requests, for "a", "ab" and "abc".
                mSearchListener.onSetSearchKey(s.toString());
                mIconDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                initData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pull-to-refresh reloads using whatever is currently in the search field.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);

        recyclerView.setAdapter(mAdapter);

        // Builds the buttons revealed under a swiped row; instantiateUnderlayButton decides them
        // from the row's view type.
        new SwipeHelper(getContext(), recyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder holder, List<UnderlayButton> underlayButtons) {
                // Index 0 labels the edit button, 1 the unbind button, 2 the permission button and
                // 3 the group management button.
                String[] array = DeviceListFragment.this.getContext().getResources().getStringArray(R.array.device_long_click_array);
                // A group row gets one button, which opens group management in "manageGroup" mode
                // once the addGroup function check passes.
                if (holder.getItemViewType() == MainRecyclerAdapter.ITEM_TYPE_DEVICE_GROUP){
                    // 分组
                    underlayButtons.add(new UnderlayButton(array[3], 0, DeviceListFragment.this.getContext().getColor(R.color.orange), pos1 -> {
                        if (CommonUtils.noFunction(getActivity(), FunctionCodeConstants.addGroup)){
                            CommonUtils.getFunctionCheckAlertDialog(getActivity()).show();
                            return;
                        }

                        Intent intent = new Intent(getActivity(), GroupManagementActivity.class);
                        intent.putExtra("source", "manageGroup");
                        startActivity(intent);
                    }));
                }else if (holder.getItemViewType() == MainRecyclerAdapter.ITEM_TYPE_DEVICE){
                    // The position is taken when the buttons are built; the edit button reads the
                    // list at that position again when it is tapped.
                    int position = holder.getAdapterPosition();
                    DeviceListResponseBean bean = (DeviceListResponseBean) groupAndDeviceList.get(position);
                    underlayButtons.add(new UnderlayButton(array[0], 0, DeviceListFragment.this.getContext().getColor(R.color.lightgrey), pos -> {
                        Intent intent = new Intent(getActivity(), SaveOrUpdateDeviceActivity.class);
                        intent.putExtra("is_edit", true);
                        intent.putExtra("edit_data", (DeviceListResponseBean) groupAndDeviceList.get(position));
                        startActivity(intent);
                    }));

                    // The permission button appears only on devices where the user is admin, and
                    // it is also gated by the auth function check.
                    if(bean.isAdmin()){
                        underlayButtons.add(new UnderlayButton(array[2], 0, DeviceListFragment.this.getContext().getColor(R.color.orange), pos -> {
                            if (CommonUtils.noFunction(getActivity(), FunctionCodeConstants.auth)){
                                CommonUtils.getFunctionCheckAlertDialog(getActivity()).show();
                                return;
                            }
                            Intent intent_up = new Intent(getActivity(), UserManagerActivity.class);
                            intent_up.putExtra("device_id", bean.getDeviceId());
                            startActivity(intent_up);
                        }));
                    }
                        // Every device gets an unbind button; the confirmation text depends on
                        // isAdmin, success reloads the list and failure shows the error message.
                        underlayButtons.add(new UnderlayButton(array[1], 0, DeviceListFragment.this.getContext().getColor(R.color.red), pos -> new AlertDialog.Builder(DeviceListFragment.this.getContext())
                                .setTitle(R.string.tip)
                                .setMessage(bean.isAdmin() ? R.string.unbind_tips : R.string.unbind_tips_normal)
                                .setPositiveButton(R.string.confirm, (dialog, which) -> Api.getInstance().unbind(DeviceListFragment.this.getContext(), bean.getDeviceId()).subscribe(result -> {
                                    initData();
                                }, throwable -> Toast.makeText(DeviceListFragment.this.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show()))
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show()));
                }
            }
        };

        // On a group page this fills the list from the intent now that the adapter exists.
        initIntentData();

        // Registered with each view and unregistered when the view is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(Constants.NOTIFICATION_UPDATE_DEVICE_LIST));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 如果是子页面或者已经请求过了，就不再请求数据
        if (CollUtil.isEmpty(groupAndDeviceList) && !isChildShow){
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so each created view holds exactly one
        // registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the update-device-list action reloads using the current search
            // text.
            if (Objects.equals(intent.getAction(), Constants.NOTIFICATION_UPDATE_DEVICE_LIST)) {
                initData();
            }
        }
    };

    /**
     * Depth-first search: each group's id is compared, then its child groups are searched before
     * moving to its next sibling. If "b" is nested in "a", "a" fails the match, the search
     * recurses into a's children and returns "b"; it returns null when nothing matches.
     */
    private UserDeviceListResponseBean.GroupItem findGroupItem(String id, List<UserDeviceListResponseBean.GroupItem> groupItem){
        if (groupItem == null) {
            return null;
        }
        for (UserDeviceListResponseBean.GroupItem item : groupItem ) {
            if (item.getGroupId().equals(id)){
                return item;
            }
            List<UserDeviceListResponseBean.GroupItem> groupItems;
            if (item.getChild() != null){
                groupItems =item.getChild().getGroupItem();
            }else{
                groupItems = null;
            }
            if (groupItems != null) {
                UserDeviceListResponseBean.GroupItem targetGroupItem = findGroupItem(id, groupItems);
                if (targetGroupItem != null) {
                    return targetGroupItem;
                }
            }
        }
        return null;
    }

    /**
     * 请求设备列表
     */
    private void initData() {

        // The spinner is shown for every reload, not only for pull-to-refresh, and both callbacks
        // hide it.
        mSwipeRefreshLayout.setRefreshing(true);
        Api.getInstance().queryDeviceList(getContext(), mEtSearch.getText().toString()).subscribe(userDeviceListResponseBean -> {
            mSwipeRefreshLayout.setRefreshing(false);
            groupAndDeviceList.clear();
            // A group page fetches the whole tree and picks out its own group, wherever it is
            // nested.
            if (StrUtil.isNotBlank(sourceGroupId)) {
                if (CollUtil.isNotEmpty(userDeviceListResponseBean.getGroupItem())) {
                    UserDeviceListResponseBean.GroupItem result = findGroupItem(sourceGroupId, userDeviceListResponseBean.getGroupItem());
                    // A group gone from the server, or one without children, leaves the page empty.
                    if (result != null && result.getChild() != null) {
                        groupAndDeviceList.addAll(result.getChild().getGroupItem());
                        groupAndDeviceList.addAll(result.getChild().getDeviceList());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }else {
                // A top-level page shows every top-level group followed by the loose devices.
                groupAndDeviceList.addAll(userDeviceListResponseBean.getGroupItem());
                groupAndDeviceList.addAll(userDeviceListResponseBean.getDeviceList());
                mAdapter.notifyDataSetChanged();
            }
            // The no-data view depends only on whether the list ended up empty in either branch.
            mNoData.setVisibility(CollUtil.isEmpty(groupAndDeviceList) ? View.VISIBLE : View.GONE);
        }, throwable -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // A failed request shows the no-data view and a toast, and does not change the list
            // contents.
            mNoData.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        });

        // Each reload also refreshes the device type list cached in DataManager, separately from
        // the device list request and its result.
        Api.getInstance().queryTypeList(getContext()).subscribe(typeList -> {
            DataManager.getInstance().setTypeList(typeList);
        }, throwable -> Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show());

    }

    /**
     * Implemented by the host activity so the search key outlives this fragment's view: it is read
     * when the view is created and written on each text change.
     */
    public interface ISearchListener {
        String onGetSearchKey();

        void onSetSearchKey(String key);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the top-level page gets the always-visible add button.
        if (!isChildShow) {
            MenuItem item = menu.add(R.string.add);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(R.drawable.ic_add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // On the top-level page any menu item opens SaveOrUpdateDeviceActivity with no extras; the
       // edit path passes is_edit and edit_data instead.
       if (!isChildShow) {
           startActivity(new Intent(getActivity(), SaveOrUpdateDeviceActivity.class));
       }
        return super.onOptionsItemSelected(item);
    }
}

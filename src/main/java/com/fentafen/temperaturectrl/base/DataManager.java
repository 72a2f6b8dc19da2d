/*
 * Keeps the device type list in memory for the process through one eagerly created instance,
 * stored with setTypeList and read back with getTypeList.
 */
package com.fentafen.temperaturectrl.base;

import com.fentafen.temperaturectrl.bean.response.TypeListResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存数据缓存：设备类型列表
 */
public class DataManager {
    private static final DataManager sInstance = new DataManager();

    /**
     * Starts empty rather than null; the setter replaces the reference and the getter hands back
     * the stored list itself.
     */
    private List<TypeListResponseBean> mTypeList = new ArrayList<>();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return sInstance;
    }

    public List<TypeListResponseBean> getTypeList() {
        return mTypeList;
    }

    public void setTypeList(List<TypeListResponseBean> typeList) {
        mTypeList = typeList;
    }
}

/*
 * Represents a device group that may hold nested child groups, forming a tree that can be passed
 * between Android components as a Parcelable. writeToParcel writes the id, the name, the
 * showDelete flag and then the children. The Parcel constructor reads them back in that same order
 * and builds each child through CREATOR. Lombok adds equals, hashCode and toString, and all three
 * include the children.
 */
package com.fentafen.temperaturectrl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UserDeviceGroupRespBean implements Parcelable {

    /**
     * groupId : e1d91667d99c4103b1d7ddbad2eadeb8
     * groupName : 物联
     */
    private String groupId;
    private String groupName;
    //用于区别是对设备分组进行管理
    private boolean showDelete=false;
    private List<UserDeviceGroupRespBean> children;

    public UserDeviceGroupRespBean(String groupId, String groupName, boolean showDelete, List<UserDeviceGroupRespBean> children) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.showDelete = showDelete;
        this.children = children;
    }

    public UserDeviceGroupRespBean() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    protected UserDeviceGroupRespBean(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        showDelete = in.readInt() == 1;
        // The list is always created fresh, so a bean read from a parcel has non-null children
        // even when the written one had null.
        children = new ArrayList<UserDeviceGroupRespBean>();
        in.readTypedList(children, UserDeviceGroupRespBean.CREATOR);
    }

    public static final Creator<UserDeviceGroupRespBean> CREATOR = new Creator<UserDeviceGroupRespBean>() {
        @Override
        public UserDeviceGroupRespBean createFromParcel(Parcel in) {
            return new UserDeviceGroupRespBean(in);
        }

        @Override
        public UserDeviceGroupRespBean[] newArray(int size) {
            return new UserDeviceGroupRespBean[size];
        }
    };

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public List<UserDeviceGroupRespBean> getChildren() {
        return children;
    }

    public void setChildren(List<UserDeviceGroupRespBean> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeInt(showDelete ? 1 : 0);
        // Writes the child count and then each child through its own writeToParcel, recursing into
        // grandchildren.
        dest.writeTypedList(children);
    }
}

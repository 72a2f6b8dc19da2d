/*
 * Describes one dialing-code country entry. Lombok generates the accessors, the builder and both
 * constructors. As a Parcelable it can travel between Android components: it writes its five
 * fields in a fixed order, and the Parcel constructor reads them back in that order.
 */
package com.fentafen.temperaturectrl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@ToString
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PhoneCountryCodeListBean implements Parcelable {

    private String id;//编号
    private String name;//名称
    private Integer sortNo;//用于排序
    private String countryCode;//国家代码
    private String phoneCode;//手机号码前缀

    /**
     * Builds a new instance field by field through the builder; o must not be null.
     */
    public static PhoneCountryCodeListBean copy(PhoneCountryCodeListBean o) {
        return PhoneCountryCodeListBean.builder()
                .id(o.getId())
                .name(o.getName())
                .sortNo(o.getSortNo())
                .countryCode(o.getCountryCode())
                .phoneCode(o.getPhoneCode())
                .build();
    }

    public static final Creator<PhoneCountryCodeListBean> CREATOR = new Creator<PhoneCountryCodeListBean>() {
        @Override
        public PhoneCountryCodeListBean createFromParcel(Parcel in) {
            return new PhoneCountryCodeListBean(in);
        }

        @Override
        public PhoneCountryCodeListBean[] newArray(int size) {
            return new PhoneCountryCodeListBean[size];
        }
    };

    //实现parcelable接口的方法
    @Override
    public int describeContents() {
        return 0;
    }


    //序列化，跨组件、页面之间对象的传递，将对象及其状 态保存在存储媒质（如内存等）中，以便可以在下次使 用的时候重建同一个对象副本（如序列号）
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // A marker byte tells the reader whether an int follows: sortNo 5 writes byte 1 and then
        // 5, while null writes only byte 0.
        if (sortNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sortNo);
        }
        dest.writeString(countryCode);
        dest.writeString(phoneCode);
    }

    /**
     * Reads in exactly the order that writeToParcel writes; moving or adding a field in one
     * without the other misaligns every later value.
     */
    protected PhoneCountryCodeListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        if (in.readByte() == 0) {
            sortNo = null;
        } else {
            sortNo = in.readInt();
        }
        countryCode = in.readString();
        phoneCode = in.readString();
    }
}

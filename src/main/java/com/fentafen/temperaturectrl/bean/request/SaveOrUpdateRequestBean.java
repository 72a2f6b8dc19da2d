/*
 * Public device save-or-update fields; installAddrPic carries the picture as an OkHttp multipart
 * part.
 */
package com.fentafen.temperaturectrl.bean.request;

import okhttp3.MultipartBody;

public class SaveOrUpdateRequestBean {
    public String deviceId;
    public String deviceTypeId;
    public String id;
    public MultipartBody.Part installAddrPic;
    public String name;
}

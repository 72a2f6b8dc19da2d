/*
 * Declares the app's Retrofit endpoints for accounts, devices, realtime readings, permissions,
 * device groups and notifications. Each call posts to a path resolved against the Retrofit base
 * URL and emits a CommonNetBean envelope holding a code, a message and data, which
 * ResponseTransformer.handleResult can unwrap into the data alone. Authenticated calls take the
 * session token as a per-call argument and send it in the EW-TOKEN header; request beans go out as
 * the body through the Retrofit converter. downloadApk is the exception: a streaming GET to an
 * absolute URL, returned as a plain Call with a raw body outside the envelope.
 */
package com.fentafen.temperaturectrl.net;

import com.fentafen.temperaturectrl.bean.CommonNetBean;
import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.request.ChartRequestBean;
import com.fentafen.temperaturectrl.bean.request.ConfigParamRequestBean;
import com.fentafen.temperaturectrl.bean.request.DataListRequestBean;
import com.fentafen.temperaturectrl.bean.request.DataQueryRequestBean;
import com.fentafen.temperaturectrl.bean.request.DeviceAuthRequestBean;
import com.fentafen.temperaturectrl.bean.request.DeviceIdAndPropertyIdReqBean;
import com.fentafen.temperaturectrl.bean.request.DeviceSwitchBean;
import com.fentafen.temperaturectrl.bean.request.LoginRequestBean;
import com.fentafen.temperaturectrl.bean.request.ModifyUserDevicePropertyAuthReq;
import com.fentafen.temperaturectrl.bean.request.RegisterCodeRequestBean;
import com.fentafen.temperaturectrl.bean.request.RegisterRequestBean;
import com.fentafen.temperaturectrl.bean.request.ResetPwdRequestBean;
import com.fentafen.temperaturectrl.bean.request.SingleDeviceIDBean;
import com.fentafen.temperaturectrl.bean.request.SingleUserNameBean;
import com.fentafen.temperaturectrl.bean.request.UserDeviceGroupReqBean;
import com.fentafen.temperaturectrl.bean.request.UserDevicePropertyAuthListReq;
import com.fentafen.temperaturectrl.bean.request.UserHidePropertyReqBean;
import com.fentafen.temperaturectrl.bean.response.AuthListResponseBean;
import com.fentafen.temperaturectrl.bean.response.ChartDataResponseBean;
import com.fentafen.temperaturectrl.bean.response.DataListResponseBean;
import com.fentafen.temperaturectrl.bean.response.DeviceInfoResponseBean;
import com.fentafen.temperaturectrl.bean.response.HistoryWarnResponseBean;
import com.fentafen.temperaturectrl.bean.response.LoginResponseBean;
import com.fentafen.temperaturectrl.bean.response.NewestVersionResponseBean;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.bean.response.PhoneCountryCodeListBean;
import com.fentafen.temperaturectrl.bean.response.PurchaserInfoResponseBean;
import com.fentafen.temperaturectrl.bean.response.ResetPwdResponseBean;
import com.fentafen.temperaturectrl.bean.response.SimUserInfoRespBean;
import com.fentafen.temperaturectrl.bean.response.SmsNotifyConfigRespBean;
import com.fentafen.temperaturectrl.bean.response.TypeListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;
import com.fentafen.temperaturectrl.bean.response.UserHidePropertyRespBean;
import com.fentafen.temperaturectrl.bean.response.UserListResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    public static final String TOKEN = "EW-TOKEN";

    @Streaming
    @GET
    Call<ResponseBody> downloadApk(@Header(TOKEN) String token, @Url String fileUrl);

    /**
     * Sends no token header, so it can run before login; the payload is typed Object, so success
     * is judged by the envelope code alone.
     */
    @POST("api/user/register/getVerifyCode")
    Observable<CommonNetBean<Object>> getVerifyCode(@Body RegisterCodeRequestBean bean);

    /**
     * Returns the same LoginResponseBean type as login and also needs no token, so a successful
     * registration yields a login-shaped result.
     */
    @POST("api/user/register/v2")
    Observable<CommonNetBean<LoginResponseBean>> register(@Body RegisterRequestBean bean);

    @POST("api/user/login")
    Observable<CommonNetBean<LoginResponseBean>> login(@Body LoginRequestBean bean);

    @POST("api/user/resetPsw")
    Observable<CommonNetBean<ResetPwdResponseBean>> resetPsw(@Body ResetPwdRequestBean bean);

    /**
     * POST with no body: the token in the header is the only thing sent to identify the session
     * being ended.
     */
    @POST("api/user/logOut")
    Observable<CommonNetBean<Object>> logOut(@Header(TOKEN) String token);

    /**
     * Takes the same SingleUserNameBean as updateUser; the two calls differ only in the path they
     * post to.
     */
    @POST("api/user/updateEmail")
    Observable<CommonNetBean<Object>> updateEmail(@Header(TOKEN) String token, @Body SingleUserNameBean body);

    @POST("api/user/update")
    Observable<CommonNetBean<Object>> updateUser(@Header(TOKEN) String token, @Body SingleUserNameBean body);

    /**
     * POST with no body; only the token header is sent.
     */
    @POST("api/device/type/list")
    Observable<CommonNetBean<List<TypeListResponseBean>>> queryTypeList(@Header(TOKEN) String token);

    @POST("api/user/device/info")
    Observable<CommonNetBean<DeviceInfoResponseBean>> queryDeviceInfo(@Header(TOKEN) String token, @Body SingleDeviceIDBean body);

    @POST("api/user/device/onOrOff")
    Observable<CommonNetBean<Object>> switchDevice(@Header(TOKEN) String token, @Body DeviceSwitchBean body);

    /**
     * The payload is declared as ArrayList rather than List, so the deserialized value has that
     * concrete type.
     */
    @POST("api/device/config/list")
    Observable<CommonNetBean<ArrayList<
            ParamsListResponseBean>>> queryParamsList(@Header(TOKEN) String token, @Body SingleDeviceIDBean body);

    /**
     * Writes a configuration value described by ConfigParamRequestBean; queryParamsList above
     * reads the configuration list for a device.
     */
    @POST("api/device/config/value")
    Observable<CommonNetBean<Object>> configParam(@Header(TOKEN) String token, @Body ConfigParamRequestBean body);

    /**
     * Chart, table and table export all read realtime data; table and export take the same
     * DataListRequestBean, so an export can reuse the query built for the table.
     */
    @POST("api/device/realtime/chart")
    Observable<CommonNetBean<List<ChartDataResponseBean>>> queryChartList(@Header(TOKEN) String token, @Body ChartRequestBean body);

    @POST("api/device/realtime/table")
    Observable<CommonNetBean<List<DataListResponseBean>>> queryDataList(@Header(TOKEN) String token, @Body DataListRequestBean body);

    /**
     * The payload is Object: the response data is not mapped to any bean.
     */
    @POST("api/device/realtime/table/export")
    Observable<CommonNetBean<Object>> exportDataList(@Header(TOKEN) String token, @Body DataListRequestBean body);

    @POST("api/user/device/unbind")
    Observable<CommonNetBean<Object>> unbind(@Header(TOKEN) String token, @Body SingleDeviceIDBean body);

    /**
     * Returns the same AuthListResponseBean list type as getAuthTypeList, but from a different
     * path.
     */
    @POST("api/user/device/authList")
    Observable<CommonNetBean<List<AuthListResponseBean>>> queryAuthList(@Header(TOKEN) String token);

    @POST("api/user/device/children")
    Observable<CommonNetBean<List<UserListResponseBean>>> listUser(@Header(TOKEN) String token, @Body SingleDeviceIDBean body);

    @POST("api/user/simUserInfo")
    Observable<CommonNetBean<SimUserInfoRespBean>> simUserInfo(@Header(TOKEN) String token);

    @POST("api/user/device/auth")
    Observable<CommonNetBean<Object>> setAuth(@Header(TOKEN) String token, @Body DeviceAuthRequestBean body);

    /**
     * Reads the visible-property list for a device; setDevicePropertyVisibility below changes it
     * with a UserHidePropertyReqBean.
     */
    @POST("api/user/device/listVisibleProperty")
    Observable<CommonNetBean<List<UserHidePropertyRespBean>>> listVisibleProperty(@Header(TOKEN) String token, @Body SingleDeviceIDBean body);

    // 设置子用户可见属性
    @POST("api/user/device/propertyVisibility")
    Observable<CommonNetBean<Object>> setDevicePropertyVisibility(@Header(TOKEN) String token, @Body UserHidePropertyReqBean body);

    // 设备报警列表
    @POST("api/alarm/list")
    Observable<CommonNetBean<List<HistoryWarnResponseBean>>> queryAlarmList(@Header(TOKEN) String token, @Body SingleDeviceIDBean body);

    // 获取最新版本信息
    @POST("api/app/newest/android")
    Observable<CommonNetBean<NewestVersionResponseBean>> getNewestVersion(@Header(TOKEN) String token);

    /**
     * Same response type as queryAuthList, served under the configPropertyAuth path that also
     * hosts the list, modify and quickModify calls that follow.
     */
    @POST("api/user/device/configPropertyAuth/authTypeList")
    Observable<CommonNetBean<List<AuthListResponseBean>>> getAuthTypeList(@Header(TOKEN) String token);

    // 属性修改权限列表
    @POST("api/user/device/configPropertyAuth/list")
    Observable<CommonNetBean<List<UserDevicePropertyConfigAuthResp>>> getUserDevicePropertyConfigAuthList(@Header(TOKEN) String token, @Body UserDevicePropertyAuthListReq body);

    // 修改某个子用户的属性修改权限
    @POST("api/user/device/configPropertyAuth/modify")
    Observable<CommonNetBean<Object>> setPropertyAuth(@Header(TOKEN) String token, @Body ModifyUserDevicePropertyAuthReq body);

    // 快速设置权限
    @POST("api/user/device/configPropertyAuth/quickModify")
    Observable<CommonNetBean<Object>> quickSetPropertyAuth(@Header(TOKEN) String token, @Body ModifyUserDevicePropertyAuthReq body);

    // 获取采购商列表
    @POST("api/purchaserInfo/list")
    Observable<CommonNetBean<List<String>>> getPurchaserCodeList();

    // 获取采购商公共信息
    @POST("api/purchaserInfo/detail")
    Observable<CommonNetBean<PurchaserInfoResponseBean>> getPurchaserInfo(@Header(TOKEN) String token);

    // 获取设备组列表
    @POST("api/user/device/group/list")
    Observable<CommonNetBean<List<UserDeviceGroupRespBean>>> getUserDeviceGroup(@Header(TOKEN) String token);

    // 获取设备组内设备列表
    @POST("api/user/device/group/deviceList")
    Observable<CommonNetBean<UserDeviceListResponseBean>> queryDeviceList(@Header(TOKEN) String token, @Body DataQueryRequestBean body);

    // 删除设备组
    @POST("api/user/device/group/remove")
    Observable<CommonNetBean<Object>> deleteUserDeviceGroup(@Header(TOKEN) String token, @Body UserDeviceGroupReqBean body);

    // 新增设备组
    @POST("api/user/device/group/add")
    Observable<CommonNetBean<UserDeviceGroupRespBean>> addUserDeviceGroup(@Header(TOKEN) String token, @Body UserDeviceGroupReqBean body);

    // 上传设备属性和图标
    @Multipart
    @POST("api/user/device/saveOrUpdate")
    Observable<CommonNetBean<Object>> saveOrUpdate(@Header(TOKEN) String token, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    // 设备推送短信通知配置信息列表
    @POST("api/user/device/smsNotifyConfig/list")
    Observable<CommonNetBean<SmsNotifyConfigRespBean>> getSmsNotifyConfig(@Header(TOKEN) String token, @Body SingleDeviceIDBean req);

    // 打开某个属性的短信推送
    @POST("api/user/device/smsNotifyConfig/open")
    Observable<CommonNetBean<SmsNotifyConfigRespBean>> openSmsNotify(@Header(TOKEN) String token, @Body DeviceIdAndPropertyIdReqBean req);

    // 关闭某个属性的短信推送
    @POST("api/user/device/smsNotifyConfig/close")
    Observable<CommonNetBean<SmsNotifyConfigRespBean>> closeSmsNotify(@Header(TOKEN) String token, @Body DeviceIdAndPropertyIdReqBean req);

    // 设备推送邮箱通知配置信息列表
    @POST("api/user/device/smsNotifyConfig/listEmail")
    Observable<CommonNetBean<SmsNotifyConfigRespBean>> getEmailNotifyConfig(@Header(TOKEN) String token, @Body SingleDeviceIDBean req);

    // 打开某个属性的邮箱推送
    @POST("api/user/device/smsNotifyConfig/openEmail")
    Observable<CommonNetBean<SmsNotifyConfigRespBean>> openEmailNotify(@Header(TOKEN) String token, @Body DeviceIdAndPropertyIdReqBean req);

    // 关闭某个属性的邮箱推送
    @POST("api/user/device/smsNotifyConfig/closeEmail")
    Observable<CommonNetBean<SmsNotifyConfigRespBean>> closeEmailNotify(@Header(TOKEN) String token, @Body DeviceIdAndPropertyIdReqBean req);

    // 获取手机国家代码
    @POST("api/phoneCountyCode/list")
    Observable<CommonNetBean<List<PhoneCountryCodeListBean>>> getPhoneCountryCodeList();

    // 同步服务器设备属性
    @POST("api/device/property/sync")
    Observable<CommonNetBean<List<DeviceProperty>>> syncDeviceProperty();
}

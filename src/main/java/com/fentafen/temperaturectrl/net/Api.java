/*
 * Gives each server endpoint one method that returns an RxJava stream, or, for the installer
 * download, a Retrofit Call. Most methods read the "token" string saved in SPUtils and build the
 * request bean the service method expects. They call that method on HttpManager's service,
 * subscribe on the io scheduler, deliver on the Android main thread, and apply
 * ResponseTransformer.handleResult() to reach the declared element type. Seven methods send no
 * token: getVerifyCode, register, login, resetPsw, syncDeviceProperty, getPhoneCountryCodeList and
 * getPurchaserCodeList. The single Api instance holds no other state, so the only input shared
 * between calls is the "token" value, read again on every call.
 */
package com.fentafen.temperaturectrl.net;

import android.content.Context;
import android.text.TextUtils;

import com.fentafen.temperaturectrl.TempUrl;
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
import com.fentafen.temperaturectrl.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 请求接口
 */
public class Api {

    /**
     * Lazily created shared instance: it stays null until the first getInstance call and is only
     * ever assigned inside getInstance.
     */
    private static Api sInstance;

    /**
     * 获取单例对象
     */
    public static Api getInstance() {

        // Fast path: once the instance exists, callers get it back without taking the class lock.
        if (sInstance == null) {

            // The lock is on the Api class object, so only one thread at a time can run the
            // creation check below.
            synchronized (Api.class) {

                // Checked again under the lock because two threads may both pass the first check;
                // the first to enter creates the instance and the second finds it already set.
                if (sInstance == null) {

                    // Api declares no constructor, so the default one runs and creation under the
                    // lock does no other work.
                    sInstance = new Api();
                }
            }
        }

        // After the first call, every call returns this same object.
        return sInstance;
    }

    /**
     * 注册验证码获取
     */
    public Observable<Object> getVerifyCode(String phone, String type, String countryCodeId) {

        // No token is read, so this call does not depend on anything stored in SPUtils. phone,
        // type and countryCodeId go into RegisterCodeRequestBean as given, with no checks here.
        // Because compose comes after observeOn, any operators that handleResult adds run on the
        // main thread unless they switch threads themselves.
        return HttpManager.getInstance()
                .getService()
                .getVerifyCode(new RegisterCodeRequestBean(phone, type, countryCodeId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 注册
     */
    public Observable<LoginResponseBean> register(String password, String phone, String verifyCode, String countryCodeId, String purchaserCode) {

        // No token is sent here either. sourceType is always the fixed string "1", while the five
        // caller values go into the builder unchanged. The result is typed as a LoginResponseBean.
        return HttpManager.getInstance()
                .getService()
                .register(RegisterRequestBean.builder()
                        .password(password)
                        .phone(phone)
                        .verifyCode(verifyCode)
                        .sourceType("1")
                        .purchaserCode(purchaserCode)
                        .countryCodeId(countryCodeId)
                        .build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 登录
     */
    public Observable<LoginResponseBean> login(String phone, String password, String countryCodeId) {

        // Credentials go into LoginRequestBean positionally as phone, password, countryCodeId.
        // Swapping these strings still compiles, so the order must be kept. This method neither
        // reads nor stores a token; anything the caller needs from LoginResponseBean it must keep
        // itself.
        return HttpManager.getInstance()
                .getService()
                .login(new LoginRequestBean(phone, password, countryCodeId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 重置密码
     */
    public Observable<ResetPwdResponseBean> resetPsw(String phone, String password, String verifyCode, String countryCodeId) {

        // Sent without a token. The four strings go positionally into ResetPwdRequestBean as
        // phone, password, verifyCode, countryCodeId, and that order must match the bean's
        // constructor.
        return HttpManager.getInstance()
                .getService()
                .resetPsw(new ResetPwdRequestBean(phone, password, verifyCode, countryCodeId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 登出
     */
    public Observable<Object> logOut(Context context, String login, String password) {

        // The token is read at call time, so the request carries whatever SPUtils holds under
        // "token" at that moment; nothing in this method clears it afterwards.
        String token = SPUtils.getString(context, "token");

        return HttpManager.getInstance()
                .getService()
                .logOut(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 请求设备类型列表
     */
    public Observable<List<TypeListResponseBean>> queryTypeList(Context context) {

        // Token-only request with no body; the list arrives on the main thread typed as
        // List<TypeListResponseBean>.
        String token = SPUtils.getString(context, "token");

        return HttpManager.getInstance()
                .getService()
                .queryTypeList(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 设备列表查询
     */
    public Observable<UserDeviceListResponseBean> queryDeviceList(Context context, String query) {

        // query is the search text. It is passed through unchanged, with no check here.
        String token = SPUtils.getString(context, "token");

        // The search text is wrapped in DataQueryRequestBean as the request body, while the token
        // goes to the service as a separate argument.
        return HttpManager.getInstance()
                .getService()
                .queryDeviceList(token, new DataQueryRequestBean(query))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 绑定/修改设备
     *
     * @param context         上下文
     * @param InstallAddrPic  安装位置照片
     * @param deviceId        设备id
     * @param deviceTypeId    设备类型id
     * @param deviceName      设备名称
     * @param userDeviceId    用户设备绑定id
     * @param groupId         分组id
     * @param InstallAddrDesc 安装位置描述
     */
    public Observable<Object> saveOrUpdate(Context context, String InstallAddrPic, String deviceId, String deviceTypeId, String deviceName, String userDeviceId, String groupId, String InstallAddrDesc) {

        // 安装位置照片
        MultipartBody.Part multipartBody = null;
        // TextUtils.isEmpty is true for both null and "", so with no photo path multipartBody
        // stays null and is passed to the service as null.
        if (!TextUtils.isEmpty(InstallAddrPic)) {

            // The file is not read at this point; OkHttp opens it only when the request body is
            // written, so a missing file fails when the request is sent, not at this line.
            File file = new File(InstallAddrPic);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // The form field is named "installAddrPic" and the uploaded file name is the last path
            // segment; for example, a path ending in /pics/a.jpg is sent as a.jpg.
            multipartBody = MultipartBody.Part.createFormData("installAddrPic", file.getName(), requestFile);
        }

        // Each text value becomes its own part, keyed by form field name; note that userDeviceId
        // is sent as "id" and deviceName as "name". RequestBody.create reads each string, so none
        // of the six values may be null.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("deviceId", RequestBody.create(MediaType.parse("application/json"), deviceId));
        params.put("deviceTypeId", RequestBody.create(MediaType.parse("application/json"), deviceTypeId));
        params.put("name", RequestBody.create(MediaType.parse("application/json"), deviceName));
        params.put("id", RequestBody.create(MediaType.parse("application/json"), userDeviceId));
        params.put("groupId", RequestBody.create(MediaType.parse("application/json"), groupId));
        params.put("installAddrDesc", RequestBody.create(MediaType.parse("application/json"), InstallAddrDesc));

        String token = SPUtils.getString(context, "token");

        // The token, the map of text parts and the optional photo part are passed in that order to
        // the service's saveOrUpdate; the result type is Object.
        return HttpManager.getInstance()
                .getService()
                .saveOrUpdate(token, params, multipartBody)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }


    /**
     * 设备参数查询
     */
    public Observable<DeviceInfoResponseBean> queryDeviceInfo(Context context, String DeviceId) {

        String token = SPUtils.getString(context, "token");

        // SingleDeviceIDBean carries only the device id. The same wrapper is reused below by the
        // alarm, params, user list, unbind, visibility and notification-status queries.
        return HttpManager.getInstance()
                .getService()
                .queryDeviceInfo(token, new SingleDeviceIDBean(DeviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 设备开关机
     */
    public Observable<Object> switchDevice(Context context, String deviceId, boolean deviceOn) {

        // deviceOn is passed straight into the switch bean for the device.
        String token = SPUtils.getString(context, "token");

        // The element type is Object, so the caller receives no typed response fields from this
        // call.
        return HttpManager.getInstance()
                .getService()
                .switchDevice(token, new DeviceSwitchBean(deviceId, deviceOn))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 报警记录查询
     */
    public Observable<List<HistoryWarnResponseBean>> queryAlarmList(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // Returns the device's alarm history as a List; this method imposes no count or order on
        // the entries.
        return HttpManager.getInstance()
                .getService()
                .queryAlarmList(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 可设置参数列表
     */
    public Observable<ArrayList<ParamsListResponseBean>> queryParamsList(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // The element type is declared as ArrayList rather than List, unlike the other list
        // queries in this class.
        return HttpManager.getInstance()
                .getService()
                .queryParamsList(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 设置参数
     *
     * @param context           上下文
     * @param deviceId          设备id
     * @param propertyCode      参数编号(code)
     * @param propertyCodeValue 设置参数值
     */
    public Observable<Object> configParam(Context context, String deviceId, String propertyCode, String propertyCodeValue) {

        String token = SPUtils.getString(context, "token");

        // Sets one property per call: deviceId, propertyCode and propertyCodeValue all travel as
        // strings in ConfigParamRequestBean. Any numeric value must therefore be formatted by the
        // caller, and the three positional strings must stay in this order.
        return HttpManager.getInstance()
                .getService()
                .configParam(token, new ConfigParamRequestBean(deviceId, propertyCode, propertyCodeValue))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 数据查询
     *
     * @param context         上下文
     * @param deviceId        设备id
     * @param startDateString 开始时间
     * @param endDateString   结束时间
     */
    public Observable<List<DataListResponseBean>> queryDataList(Context context, String deviceId, String startDateString, String endDateString) {

        String token = SPUtils.getString(context, "token");

        // Start and end are passed as the caller formatted them. No parsing or range check happens
        // here, so, for example, an end earlier than the start reaches the server unchanged.
        return HttpManager.getInstance()
                .getService()
                .queryDataList(token, new DataListRequestBean(deviceId, startDateString, endDateString))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 实时温湿度导出
     *
     * @param context        上下文
     * @param deviceId       设备id
     * @param startTime      开始时间
     * @param endDateString  结束时间
     */
    public Observable<Object> exportDataList(Context context, String deviceId, String startTime, String endDateString) {

        String token = SPUtils.getString(context, "token");

        // Builds the same DataListRequestBean as queryDataList but calls a different service
        // method, so one device and time range serves both viewing and export; the result type is
        // Object.
        return HttpManager.getInstance()
                .getService()
                .exportDataList(token, new DataListRequestBean(deviceId, startTime, endDateString))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }
    /**
     * 历史趋势查询
     *
     * @param context  上下文
     * @param deviceId 设备id
     */
    public Observable<List<ChartDataResponseBean>> queryChartList(Context context, String deviceId, String startTime, String endTime) {

        String token = SPUtils.getString(context, "token");

        // The start and end strings go into ChartRequestBean unformatted, positioned after the
        // device id in that order.
        return HttpManager.getInstance()
                .getService()
                .queryChartList(token,new ChartRequestBean(deviceId, startTime, endTime))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 用户列表
     *
     * @param context  上下文
     * @param deviceId 设备id
     */
    public Observable<List<UserListResponseBean>> listUser(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // Only the device id, wrapped in SingleDeviceIDBean, and the token are sent.
        return HttpManager.getInstance()
                .getService()
                .listUser(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 解绑设备
     *
     * @param context  上下文
     * @param deviceId 设备id
     */
    public Observable<Object> unbind(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // Sends the device id and the token; the result type is Object.
        return HttpManager.getInstance()
                .getService()
                .unbind(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 用户授权设置
     *
     * @param context       上下文
     * @param deviceId      设备id
     * @param bindId        绑定id
     * @param labelUserAuth 授权类型
     */
    public Observable<Object> setAuth(Context context, String deviceId, String bindId, String labelUserAuth) {

        String token = SPUtils.getString(context, "token");

        // Three strings go into DeviceAuthRequestBean in constructor order deviceId, bindId,
        // labelUserAuth. Swapping them still compiles because all three are String, so the order
        // must be kept.
        return HttpManager.getInstance()
                .getService()
                .setAuth(token, new DeviceAuthRequestBean(deviceId, bindId, labelUserAuth))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 权限列表
     *
     * @param context 上下文
     */
    public Observable<List<AuthListResponseBean>> queryAuthList(Context context) {

        String token = SPUtils.getString(context, "token");

        // Token-only request. getAuthTypeList further down returns the same element type from a
        // different service method.
        return HttpManager.getInstance()
                .getService()
                .queryAuthList(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 修改名字
     */
    public Observable<Object> updateUser(Context context, String userName) {

        String token = SPUtils.getString(context, "token");

        // SingleUserNameBean is built with only userName set. updateEmail reuses the same bean
        // type with only email set, so the two updates differ just in which field is filled.
        return HttpManager.getInstance()
                .getService()
                .updateUser(token, SingleUserNameBean.builder().userName(userName).build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 修改邮箱
     */
    public Observable<Object> updateEmail(Context context, String email) {

        String token = SPUtils.getString(context, "token");

        // Only email is set on the builder; the bean's other fields stay unset.
        return HttpManager.getInstance()
                .getService()
                .updateEmail(token, SingleUserNameBean.builder().email(email).build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 获取最新版本号
     *
     * @param context 上下文
     */
    public Observable<NewestVersionResponseBean> getNewestVersion(Context context) {

        String token = SPUtils.getString(context, "token");

        // Only fetches version details typed as NewestVersionResponseBean; the installer file
        // itself is fetched with downloadApk.
        return HttpManager.getInstance()
                .getService()
                .getNewestVersion(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 下载新版本
     *
     * @param context     上下文
     * @param downloadUrl 下载地址
     */
    public Call<ResponseBody> downloadApk(Context context, String downloadUrl) {

        String token = SPUtils.getString(context, "token");

        String baseUrl = TempUrl.getBasicIp();
        // Drops the last character of the base address before downloadUrl is appended; for
        // example, base "X/" and path "/app.apk" give "X/app.apk". If getBasicIp returns an empty
        // string, substring throws StringIndexOutOfBoundsException.
        baseUrl = baseUrl.substring(0, baseUrl.length() - 1);


        // Unlike every other method here, no scheduler or handleResult is applied. The raw
        // Retrofit Call is returned with the full address, so the caller chooses execute or
        // enqueue, reads the ResponseBody itself and must close it.
        return HttpManager.getInstance().getService().downloadApk(token, baseUrl + downloadUrl);
    }

    /**
     * 同步设备元参数
     */
    public Observable<List<DeviceProperty>> syncDeviceProperty() {

        // Takes no context and sends no token, so it does not depend on the stored token. Its
        // elements are the DeviceProperty type that the BLE value callbacks also carry.
        return HttpManager.getInstance()
                .getService()
                .syncDeviceProperty()
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 查询用户对属性的可见性
     *
     * @param context  上下文
     * @param deviceId 设备id
     */
    public Observable<List<UserHidePropertyRespBean>> listVisibleProperty(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // The element type matches what setDevicePropertyVisibility accepts, so a fetched list can
        // be edited and sent back.
        return HttpManager.getInstance()
                .getService()
                .listVisibleProperty(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 查询属性短信是否开启
     *
     * @param context  上下文
     * @param deviceId 设备id
     */
    public Observable<SmsNotifyConfigRespBean> getSmsNotifyConfig(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // Reads the SMS settings for one device; the open and close calls below return the same
        // SmsNotifyConfigRespBean type.
        return HttpManager.getInstance()
                .getService()
                .getSmsNotifyConfig(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 设置短信通知
     *
     * @param context    上下文
     * @param deviceId   设备id
     * @param propertyId 属性id
     */
    public Observable<SmsNotifyConfigRespBean> openSmsNotifyConfig(Context context, String deviceId, String propertyId) {

        String token = SPUtils.getString(context, "token");

        // DeviceIdAndPropertyIdReqBean targets one property of one device. Open and close differ
        // only in the service method called, and the SMS and email toggles all use this bean.
        return HttpManager.getInstance()
                .getService()
                .openSmsNotify(token, DeviceIdAndPropertyIdReqBean.builder()
                        .deviceId(deviceId)
                        .propertyId(propertyId)
                        .build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 关闭短信通知
     *
     * @param context    上下文
     * @param deviceId   设备id
     * @param propertyId 属性id
     */
    public Observable<SmsNotifyConfigRespBean> closeSmsNotifyConfig(Context context, String deviceId, String propertyId) {

        String token = SPUtils.getString(context, "token");

        // Mirror of openSmsNotifyConfig with the same bean. Nothing here tracks the current state,
        // so calling it twice sends two identical requests.
        return HttpManager.getInstance()
                .getService()
                .closeSmsNotify(token, DeviceIdAndPropertyIdReqBean.builder()
                        .deviceId(deviceId)
                        .propertyId(propertyId)
                        .build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 查询属性邮件是否开启
     *
     * @param context  上下文
     * @param deviceId 设备id
     */
    public Observable<SmsNotifyConfigRespBean> getEmailNotifyConfig(Context context, String deviceId) {

        String token = SPUtils.getString(context, "token");

        // Email counterpart of getSmsNotifyConfig; it reuses SmsNotifyConfigRespBean as its result
        // type.
        return HttpManager.getInstance()
                .getService()
                .getEmailNotifyConfig(token, new SingleDeviceIDBean(deviceId))
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 设置邮件通知
     *
     * @param context    上下文
     * @param deviceId   设备id
     * @param propertyId 属性id
     */
    public Observable<SmsNotifyConfigRespBean> openEmailNotifyConfig(Context context, String deviceId, String propertyId) {

        String token = SPUtils.getString(context, "token");

        // Same request shape as the SMS toggles, sent to openEmailNotify instead.
        return HttpManager.getInstance()
                .getService()
                .openEmailNotify(token, DeviceIdAndPropertyIdReqBean.builder()
                        .deviceId(deviceId)
                        .propertyId(propertyId)
                        .build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 关闭邮箱通知
     *
     * @param context    上下文
     * @param deviceId   设备id
     * @param propertyId 属性id
     */
    public Observable<SmsNotifyConfigRespBean> closeEmailNotifyConfig(Context context, String deviceId, String propertyId) {

        String token = SPUtils.getString(context, "token");

        // Sent to closeEmailNotify; the result type is again SmsNotifyConfigRespBean.
        return HttpManager.getInstance()
                .getService()
                .closeEmailNotify(token, DeviceIdAndPropertyIdReqBean.builder()
                        .deviceId(deviceId)
                        .propertyId(propertyId)
                        .build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 查询用户信息
     *
     * @param context   上下文
     */
    public Observable<SimUserInfoRespBean> simUserInfo(Context context) {

        String token = SPUtils.getString(context, "token");

        // Token-only request; no other parameter is passed, and the result is a single
        // SimUserInfoRespBean.
        return HttpManager.getInstance()
                .getService()
                .simUserInfo(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 区号列表查询
     */
    public Observable<List<PhoneCountryCodeListBean>> getPhoneCountryCodeList() {

        // Takes no context and sends no token, so it does not depend on anything saved in SPUtils.
        return HttpManager.getInstance()
                .getService()
                .getPhoneCountryCodeList()
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 购货人编码列表查询
     */
    public Observable<List<String>> getPurchaserCodeList() {

        // Also needs no token and no context; the elements are plain strings rather than beans.
        return HttpManager.getInstance()
                .getService()
                .getPurchaserCodeList()
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 设置设备属性可见性
     *
     * @param context              上下文
     * @param deviceId             设备id
     * @param hidePropertyRespList 属性列表
     */
    public Observable<Object> setDevicePropertyVisibility(Context context, String deviceId, List<UserHidePropertyRespBean> hidePropertyRespList) {

        String token = SPUtils.getString(context, "token");

        // Sends the whole property list together with the device id in one request, using the same
        // element type that listVisibleProperty returns.
        return HttpManager.getInstance()
                .getService()
                .setDevicePropertyVisibility(token, UserHidePropertyReqBean.builder()
                        .deviceId(deviceId)
                        .hidePropertyList(hidePropertyRespList)
                        .build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 购货人详情
     *
     * @param context 上下文
     */
    public Observable<PurchaserInfoResponseBean> getPurchaserInfo(Context context) {

        String token = SPUtils.getString(context, "token");

        // Token-only request; the result is a single PurchaserInfoResponseBean, not a list.
        return HttpManager.getInstance()
                .getService()
                .getPurchaserInfo(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 获取分组列表
     *
     * @param context 上下文
     */
    public Observable<List<UserDeviceGroupRespBean>> getUserDeviceGroup(Context context) {

        String token = SPUtils.getString(context, "token");

        // Token-only request returning the group list typed as List<UserDeviceGroupRespBean>.
        return HttpManager.getInstance()
                .getService()
                .getUserDeviceGroup(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 添加设备分组
     *
     * @param context       上下文
     * @param name          分组名
     * @param parentGroupId 父级分组id
     */
    public Observable<UserDeviceGroupRespBean> addUserDeviceGroup(Context context, String name, String parentGroupId) {

        String token = SPUtils.getString(context, "token");

        // Only groupName and parentGroupId are set; groupId stays unset on creation, and the
        // created group comes back as a UserDeviceGroupRespBean.
        return HttpManager.getInstance()
                .getService()
                .addUserDeviceGroup(token, UserDeviceGroupReqBean.builder().groupName(name).parentGroupId(parentGroupId).build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 删除设备分组
     *
     * @param context 上下文
     * @param groupId 组id
     */
    public Observable<Object> deleteUserDeviceGroup(Context context, String groupId) {

        String token = SPUtils.getString(context, "token");

        // Reuses UserDeviceGroupReqBean with only groupId set, leaving the name and parent unset.
        return HttpManager.getInstance()
                .getService()
                .deleteUserDeviceGroup(token, UserDeviceGroupReqBean.builder().groupId(groupId).build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 查询用户设备权限属性配置列表
     *
     * @param context          上下文
     * @param deviceId         设备id
     * @param bindDeviceUserId 绑定设备用户的id
     */
    public Observable<List<UserDevicePropertyConfigAuthResp>> getUserDevicePropertyConfigAuthList(Context context, String deviceId, String bindDeviceUserId) {

        String token = SPUtils.getString(context, "token");

        // The builder sets bindDeviceUserId and deviceId by name, so their order in the chain does
        // not matter, unlike the positional bean constructors above.
        return HttpManager.getInstance()
                .getService()
                .getUserDevicePropertyConfigAuthList(token, UserDevicePropertyAuthListReq.builder().bindDeviceUserId(bindDeviceUserId).deviceId(deviceId).build())
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 获取Auth列表
     *
     * @param context 上下文
     */
    public Observable<List<AuthListResponseBean>> getAuthTypeList(Context context) {

        String token = SPUtils.getString(context, "token");

        // Same element type as queryAuthList but a different service method, so the two are told
        // apart by the method called, not by the result type.
        return HttpManager.getInstance()
                .getService()
                .getAuthTypeList(token)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 批量设置权限(全新设置权限)
     *
     * @param context 上下文
     * @param req     请求体
     */
    public Observable<Object> setPropertyAuth(Context context, ModifyUserDevicePropertyAuthReq req) {

        String token = SPUtils.getString(context, "token");

        // The caller's ModifyUserDevicePropertyAuthReq is passed through untouched; this method
        // adds only the token and the threading.
        return HttpManager.getInstance()
                .getService()
                .setPropertyAuth(token, req)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

    /**
     * 快速设置权限
     *
     * @param context 上下文
     * @param req     入参
     */
    public Observable<Object> quickSetPropertyAuth(Context context, ModifyUserDevicePropertyAuthReq req) {

        String token = SPUtils.getString(context, "token");

        // Takes the same request type as setPropertyAuth and differs only in the service method
        // called, so the two can be swapped without a compile error; the endpoint must be chosen
        // deliberately.
        return HttpManager.getInstance()
                .getService()
                .quickSetPropertyAuth(token, req)
                .subscribeOn(Schedulers.io()) // 被观察者在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程
                .compose(ResponseTransformer.handleResult());
    }

}

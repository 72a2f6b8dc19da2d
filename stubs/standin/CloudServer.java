// Stand-in for the app's cloud server (net/ApiService.java; the real one commands devices and cannot be had):
// keeps users, tokens, verify codes, groups, devices, their settings and reading history in memory and answers
// every path from them. Start: CloudServer.start(port) (0 = a free port) and give the app -Dew.base.url=<baseUrl()>,
// or run `java -cp <app classpath> standin.CloudServer [port]` (default 8765).
package standin;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.response.AuthListResponseBean;
import com.fentafen.temperaturectrl.bean.response.ChartDataResponseBean;
import com.fentafen.temperaturectrl.bean.response.DataListResponseBean;
import com.fentafen.temperaturectrl.bean.response.DeviceInfoResponseBean;
import com.fentafen.temperaturectrl.bean.response.DeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.HistoryWarnResponseBean;
import com.fentafen.temperaturectrl.bean.response.LoginResponseBean;
import com.fentafen.temperaturectrl.bean.response.NewestVersionResponseBean;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.bean.response.PhoneCountryCodeListBean;
import com.fentafen.temperaturectrl.bean.response.PurchaserInfoResponseBean;
import com.fentafen.temperaturectrl.bean.response.SimUserInfoRespBean;
import com.fentafen.temperaturectrl.bean.response.SmsNotifyConfigRespBean;
import com.fentafen.temperaturectrl.bean.response.SmsNotifyConfigRespItemBean;
import com.fentafen.temperaturectrl.bean.response.TypeListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDevicePropertyConfigAuthResp;
import com.fentafen.temperaturectrl.bean.response.UserHidePropertyRespBean;
import com.fentafen.temperaturectrl.bean.response.UserListResponseBean;
import com.fentafen.temperaturectrl.net.ApiService;
import com.fentafen.temperaturectrl.utils.LimitValueUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import cn.hutool.core.lang.Pair;

import static com.fentafen.temperaturectrl.net.CustomException.ACCOUNT_PWD_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.GET_VERIFY_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.INFO_CHECK_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.PARAMS_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.PARAMS_NULL;
import static com.fentafen.temperaturectrl.net.CustomException.SUCCESS;
import static com.fentafen.temperaturectrl.net.CustomException.SYSTEM_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.TOKEN_NULL_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.TOKEN_OUT_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.USER_EXIST_ERROR;
import static com.fentafen.temperaturectrl.net.CustomException.VERIFY_CODE_ERROR;

public class CloudServer {

    /** 唯一的设备型号：蓝牙帧里的 10 字节型号字段，也是属性表的 deviceTypeId */
    public static final String DEVICE_TYPE = "330LAN";
    public static final String DEVICE_TYPE_NAME = "温控器";

    /**
     * 设备属性定义(api/device/property/sync)。sortNo 为行序；rt 1 实时读数，0 可设置常量；读写码是 EwByteUtil 帧里的
     * 2 字节前缀(4 位十六进制)；限值类型 0 无，1 范围 "min,max"(再加 start/end 偏差)，2 可选值列表(unit 为各值的名称)；
     * divide 为换算除数；groupLabel 用于参数与权限的分组。
     */
    private static final String[][] PROPERTIES = {
            // id    parent name          rt   read    write   unit              limit defaultLimit start  end   divide default groupLabel
            {"101", "",    "温度1",      "1", "0001", "",     "℃",              "0", "",          "",    "",   "10", "",    ""},
            {"102", "",    "温度2",      "1", "0002", "",     "℃",              "0", "",          "",    "",   "10", "",    ""},
            {"103", "",    "湿度",       "1", "0003", "",     "%",              "0", "",          "",    "",   "10", "",    ""},
            {"201", "",    "温度上限",   "0", "0011", "0021", "℃",              "1", "-40,120",   "0",   "0",  "10", "26",  "温度控制"},
            {"202", "",    "温度下限",   "0", "0012", "0022", "℃",              "1", "-40,120",   "0",   "0",  "10", "18",  "温度控制"},
            {"203", "",    "工作模式",   "0", "0013", "0023", "制冷,制热,自动", "2", "0,1,2",     "",    "",   "1",  "0",   "温度控制"},
            {"204", "",    "压缩机延时", "0", "0014", "0024", "min",            "0", "",          "",    "",   "1",  "3",   "温度控制"},
            {"205", "",    "报警设置",   "0", "",     "",     "",               "0", "",          "",    "",   "1",  "",    "报警"},
            {"206", "205", "高温报警值", "0", "0015", "0025", "℃",              "1", "-40,120",   "0",   "10", "10", "35",  "报警"},
            {"207", "205", "低温报警值", "0", "0016", "0026", "℃",              "1", "-40,120",   "-10", "0",  "10", "5",   "报警"},
    };

    // id, name, sortNo, countryCode, phoneCode
    private static final String[][] COUNTRY_CODES = {
            {"1", "中国", "1", "CN", "86"}, {"2", "美国", "2", "US", "1"}, {"3", "英国", "3", "GB", "44"}, {"4", "中国香港", "4", "HK", "852"}};
    // code, name, linkTelephone, introduction
    private static final String[][] PURCHASERS = {
            {"EW001", "示例温控科技有限公司", "400-800-1234", "专注冷库与仓储的温湿度监控。"},
            {"EW002", "华东冷链设备有限公司", "021-5555-0100", "冷库与冷藏车温控设备供应商。"},
            {"EW003", "西南仓储服务有限公司", "028-6666-0200", "仓库温湿度托管服务。"}};
    /** 采购商开通的功能码(见 FunctionCodeConstants)：前两家开通了全部功能 */
    private static final String ALL_FUNCTION_CODES = "E101,E102,E103,E104,E105,E106,E107,E108,E109,E110,E111,E201,E202,E301";
    /** EW003 未开通设备查询、授权、分组、蓝牙与 Wi-Fi 配网 */
    private static final Map<String, String> FUNCTION_CODES = Map.of("EW003", "E102,E103,E105,E106,E107,E108,E109,E111,E301");
    // id, name: 与 Constants.ADMIN / WRITE / READ 一致；属性权限只用后两种
    private static final String[][] AUTH_TYPES = {{"1", "管理员"}, {"2", "读写"}, {"3", "只读"}};
    private static final String ADMIN = "1", READ = "3";
    // 全局通知项：propertyId, name
    private static final String[][] GLOBAL_NOTICES = {{"offline", "设备离线"}, {"online", "设备恢复在线"}};

    private static final String ROOT = "/temperature/";
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    /** 读数每 10 分钟一个；一次最多回 MAX_POINTS 个时刻，区间更长就加大间隔 */
    private static final long STEP = 10 * MINUTE;
    private static final int MAX_POINTS = 1000;
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm", DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    private static final Map<String, DeviceProperty> PROPS = new LinkedHashMap<>();
    private static final Map<String, String> GROUP_LABELS = new HashMap<>();

    static {
        for (DeviceProperty p : deviceProperties()) {
            PROPS.put(p.getId(), p);
        }
        for (String[] r : PROPERTIES) {
            GROUP_LABELS.put(r[0], r[13]);
        }
    }

    /** 属性表的新副本(蓝牙控制器的替身也用它) */
    public static List<DeviceProperty> deviceProperties() {
        List<DeviceProperty> list = new ArrayList<>();
        for (int i = 0; i < PROPERTIES.length; i++) {
            String[] r = PROPERTIES[i];
            DeviceProperty p = new DeviceProperty();
            p.setId(r[0]);
            p.setParentId(r[1]);
            p.setName(r[2]);
            p.setRealTime(Integer.valueOf(r[3]));
            p.setReadCode(r[4]);
            p.setWriteCode(r[5]);
            p.setUnit(r[6]);
            p.setConfigLimitType(Integer.valueOf(r[7]));
            p.setDefaultConfigLimit(r[8]);
            p.setLimitValueDesc("2".equals(r[7]) ? r[6] : "");
            p.setRangeStartDiff(r[9]);
            p.setRangeEndDiff(r[10]);
            p.setDivideValue(Integer.valueOf(r[11]));
            p.setDefaultValue(r[12]);
            p.setDeviceTypeId(DEVICE_TYPE);
            p.setDataType("2".equals(r[7]) ? "2" : "1");
            p.setSubDataType("1");
            p.setCodeType(0);
            p.setShowInApp(1);
            p.setSortNo(i + 1);
            // 实时温度对应的设置与报警限值
            if ("1".equals(r[3]) && "℃".equals(r[6])) {
                p.setMaxConfigId("201");
                p.setMinConfigId("202");
                p.setMaxAlarmId("206");
                p.setMinAlarmId("207");
            }
            list.add(p);
        }
        return list;
    }

    private static class User {
        String id, phone, countryCodeId, password, name, email = "", purchaserCode;
    }

    private static class Group {
        String id, userId, name, parentId;
    }

    private static class Device {
        String id;
        double baseTemp;//读数曲线的基准温度
        boolean online = true, on = true;
        long offlineAt;
        Map<String, String> config = new HashMap<>();

        String value(String propertyId) {
            return config.getOrDefault(propertyId, PROPS.get(propertyId).getDefaultValue());
        }
    }

    /** 用户与设备的绑定：名称、分组、安装信息、权限和通知都按用户记 */
    private static class Binding {
        String userId, deviceId, name, groupId = "", pic = "", placeDesc = "", authId;
        Map<String, Integer> rights = new HashMap<>();
        Set<String> hidden = new HashSet<>(), sms = new HashSet<>(), email = new HashSet<>();

        boolean admin() {
            return ADMIN.equals(authId);
        }

        int right(String propertyId) {
            return admin() ? 2 : rights.getOrDefault(propertyId, Integer.valueOf(authId));
        }
    }

    private record Served(String type, byte[] bytes) {
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Object NOT_FOUND = new Object();

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone = ZoneId.systemDefault();
    private final long historyStart;
    private int seq = 100;
    private String newestVersion;
    private boolean enforce;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();//token → user id
    private final Map<String, String> verifyCodes = new HashMap<>();//phone/use → 未用的验证码
    private final Map<String, String> lastSms = new HashMap<>();//phone → 最近发出的验证码
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Binding> bindings = new ArrayList<>();
    private final Map<String, Served> files = new HashMap<>();//GET 路径(ROOT 之后) → 内容

    private CloudServer(HttpServer http) {
        this.http = http;
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloud-standin");
            t.setDaemon(true);
            return t;
        });
        long now = System.currentTimeMillis();
        historyStart = (now - 30 * DAY) / STEP * STEP;

        User demo = addUser("13800000000", "abc123", "演示用户", "demo@example.com");
        User other = addUser("13900000000", "abc123", "李工", "");
        Group cold = addGroup(demo, "冷库", "");
        Group area2 = addGroup(demo, "二号库区", cold.id);
        Device d1 = addDevice("79286F03", 4, Map.of("201", "8", "202", "2", "206", "8", "207", "1"));
        Device d2 = addDevice("79286F04", -18, Map.of("201", "-15", "202", "-20", "206", "-10", "207", "-25"));
        Device d3 = addDevice("79286F05", 24, Map.of("203", "2"));
        d3.online = false;
        d3.offlineAt = now - 26 * HOUR;
        bind(demo, d1, "冷库1号温控器", cold.id, "一号冷库门内东侧", ADMIN);
        bind(demo, d2, "冷冻间温控器", area2.id, "二号库区冷冻间北墙", ADMIN);
        bind(demo, d3, "办公室温控器", "", "办公室空调旁", ADMIN);
        bind(other, d1, "冷库温控", "", "", READ);
        User limited = addUser("13700000000", "abc123", "王工", "");
        limited.purchaserCode = PURCHASERS[2][0];
        addGroup(limited, "仓库", "");
        // 高温报警值 0℃：一直报警；安装照片用标志图
        bind(limited, addDevice("79286F06", 6, Map.of("206", "0")), "仓库温控器", "", "仓库门口", ADMIN).pic = baseUrl() + "static/logo.png";

        files.put("static/logo.png", new Served("image/png", logo()));
        for (String[] p : PURCHASERS) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h3>" + p[1]
                    + "</h3><p>" + p[3] + "</p><p>联系电话：" + p[2] + "</p></body></html>";
            files.put("static/company/" + p[0] + ".html", new Served("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
        }
        setNewestVersion("1.0.0", false);
    }

    public static CloudServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            CloudServer server = new CloudServer(http);
            http.createContext(ROOT, server::handle);
            http.setExecutor(server.executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("cloud stand-in: " + server.baseUrl() + " (13800000000 / abc123)");
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** 最近发给该手机号的验证码(代替短信) */
    public synchronized String lastVerifyCode(String phone) {
        return lastSms.get(phone);
    }

    /** api/app/newest/android 报的最新版本；其安装包由 GET static/app-<版本>.apk 提供 */
    public synchronized void setNewestVersion(String versionNo, boolean enforce) {
        this.newestVersion = versionNo;
        this.enforce = enforce;
        files.put("static/app-" + versionNo + ".apk", new Served("application/vnd.android.package-archive", apk(versionNo)));
    }

    /** 后台改属性的分组标签(空为不分组)，参数与权限列表随之分组；返回原标签 */
    public synchronized String setGroupLabel(String propertyId, String label) {
        return GROUP_LABELS.put(propertyId, label);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if ("GET".equals(ex.getRequestMethod())) {
                    System.out.println("GET " + path + " → " + serve(ex, path));
                    return;
                }
                String code = SUCCESS, msg = "操作成功";
                Object data;
                try {
                    data = answer(path, ex, body);
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = null;
                } catch (JsonParseException | IllegalStateException e) {
                    code = PARAMS_ERROR;
                    msg = "请求格式错误";
                    data = null;
                } catch (RuntimeException e) {
                    code = SYSTEM_ERROR;
                    msg = "系统错误：" + e;
                    data = null;
                }
                if (data == NOT_FOUND) {
                    ex.sendResponseHeaders(404, -1);
                    System.out.println(path + " → 404");
                    return;
                }
                JsonObject out = new JsonObject();
                out.addProperty("code", code);
                out.addProperty("msg", msg);
                if (data != null) {
                    out.add("data", GSON.toJsonTree(data));
                }
                byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                System.out.println(path + " → " + code);
            }
        }
    }

    /** 文件下载，支持 DownLoadService 的 "RANGE: bytes=N-" 断点续传 */
    private int serve(HttpExchange ex, String path) throws IOException {
        Served file = files.get(path);
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            return 404;
        }
        int length = file.bytes().length, from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-").matcher(range == null ? "" : range);
        if (m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (from >= length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                ex.sendResponseHeaders(416, -1);
                return 416;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        int status = m.matches() ? 206 : 200;
        ex.getResponseHeaders().set("Content-Type", file.type());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(status, length - from);
        ex.getResponseBody().write(file.bytes(), from, length - from);
        return status;
    }

    private Object answer(String path, HttpExchange ex, byte[] body) {
        if ("api/user/device/saveOrUpdate".equals(path)) {
            return saveOrUpdate(me(ex), multipart(body, ex.getRequestHeaders().getFirst("Content-Type")));
        }
        JsonObject q = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String deviceId = str(q, "deviceId");
        return switch (path) {
            // 账号(前四个无需登录)
            case "api/user/register/getVerifyCode" -> sendVerifyCode(str(q, "phone"), str(q, "type"));
            case "api/user/register/v2" -> register(q);
            case "api/user/login" -> login(str(q, "phone"), str(q, "password"), str(q, "countryCodeId"));
            case "api/user/resetPsw" -> resetPsw(str(q, "phone"), str(q, "password"), str(q, "verifyCode"));
            case "api/user/logOut" -> {
                me(ex);
                tokens.remove(ex.getRequestHeaders().getFirst(ApiService.TOKEN));
                yield null;
            }
            case "api/user/updateEmail" -> updateEmail(me(ex), str(q, "email").trim());
            case "api/user/update" -> updateName(me(ex), str(q, "userName").trim());
            case "api/user/simUserInfo" -> simUserInfo(me(ex));
            // 基础数据(前三个无需登录)
            case "api/phoneCountyCode/list" -> countryCodes();
            case "api/purchaserInfo/list" -> Arrays.stream(PURCHASERS).map(p -> p[0]).toList();
            case "api/device/property/sync" -> deviceProperties();
            case "api/purchaserInfo/detail" -> purchaserInfo(me(ex));
            case "api/device/type/list" -> {
                me(ex);
                yield typeList();
            }
            case "api/app/newest/android" -> {
                me(ex);
                yield newestVersion();
            }
            // 分组
            case "api/user/device/group/list" -> groupTree(me(ex), "");
            case "api/user/device/group/add" -> newGroup(me(ex), str(q, "groupName").trim(), str(q, "parentGroupId"));
            case "api/user/device/group/remove" -> removeGroup(me(ex), str(q, "groupId"));
            case "api/user/device/group/deviceList" -> deviceTree(me(ex), "", str(q, "query").trim().toLowerCase());
            // 设备
            case "api/user/device/unbind" -> unbind(binding(me(ex), deviceId));
            case "api/user/device/info" -> deviceInfo(binding(me(ex), deviceId));
            case "api/user/device/onOrOff" -> switchDevice(binding(me(ex), deviceId), q.get("deviceOn"));
            case "api/alarm/list" -> alarms(devices.get(binding(me(ex), deviceId).deviceId));
            // 设备用户与权限
            case "api/user/device/authList" -> {
                me(ex);
                yield authTypes(0);
            }
            case "api/user/device/configPropertyAuth/authTypeList" -> {
                me(ex);
                yield authTypes(1);
            }
            case "api/user/device/children" -> deviceUsers(adminBinding(me(ex), deviceId));
            case "api/user/device/auth" -> setUserAuth(adminBinding(me(ex), deviceId), str(q, "userId"), str(q, "authId"));
            case "api/user/device/configPropertyAuth/list" -> propertyAuthList(me(ex), deviceId, str(q, "bindDeviceUserId"));
            case "api/user/device/configPropertyAuth/modify" -> setPropertyAuth(me(ex), q, false);
            case "api/user/device/configPropertyAuth/quickModify" -> setPropertyAuth(me(ex), q, true);
            case "api/user/device/listVisibleProperty" -> visibility(binding(me(ex), deviceId));
            case "api/user/device/propertyVisibility" -> setVisibility(binding(me(ex), deviceId), q.getAsJsonArray("hidePropertyList"));
            // 短信/邮件通知
            case "api/user/device/smsNotifyConfig/list" -> notices(binding(me(ex), deviceId).sms);
            case "api/user/device/smsNotifyConfig/open" -> setNotice(binding(me(ex), deviceId).sms, str(q, "propertyId"), true);
            case "api/user/device/smsNotifyConfig/close" -> setNotice(binding(me(ex), deviceId).sms, str(q, "propertyId"), false);
            case "api/user/device/smsNotifyConfig/listEmail" -> notices(binding(me(ex), deviceId).email);
            case "api/user/device/smsNotifyConfig/openEmail" -> setNotice(binding(me(ex), deviceId).email, str(q, "propertyId"), true);
            case "api/user/device/smsNotifyConfig/closeEmail" -> setNotice(binding(me(ex), deviceId).email, str(q, "propertyId"), false);
            // 参数与数据
            case "api/device/config/list" -> paramsList(binding(me(ex), deviceId));
            case "api/device/config/value" -> configValue(binding(me(ex), deviceId), str(q, "propertyCode"), str(q, "propertyCodeValue").trim());
            case "api/device/realtime/chart" -> chart(binding(me(ex), deviceId), q);
            case "api/device/realtime/table" -> table(binding(me(ex), deviceId), q);
            case "api/device/realtime/table/export" -> {
                Binding b = binding(me(ex), deviceId);
                times(devices.get(b.deviceId), q);
                yield null;
            }
            default -> NOT_FOUND;
        };
    }

    // ---------------------------------------------------------------- 账号

    private User me(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst(ApiService.TOKEN);
        if (token == null || token.isEmpty()) {
            throw new Fail(TOKEN_NULL_ERROR, "缺少登录凭证");
        }
        String userId = tokens.get(token);
        if (userId == null) {
            throw new Fail(TOKEN_OUT_ERROR, "登录已过期，请重新登录");
        }
        return users.get(userId);
    }

    private User userByPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private Object sendVerifyCode(String phone, String use) {
        require(phone.matches("\\d{5,15}"), PARAMS_ERROR, "手机号格式不正确");
        require("register".equals(use) || "resetPsw".equals(use), PARAMS_ERROR, "验证码用途不正确");
        User known = userByPhone(phone);
        require(!"register".equals(use) || known == null, USER_EXIST_ERROR, "该手机号已注册");
        require(!"resetPsw".equals(use) || known != null, GET_VERIFY_ERROR, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        verifyCodes.put(phone + "/" + use, code);
        lastSms.put(phone, code);
        System.out.println("[短信] " + phone + " " + use + " 验证码 " + code);
        return null;
    }

    private void useVerifyCode(String phone, String use, String code) {
        require(code.equals(verifyCodes.get(phone + "/" + use)), VERIFY_CODE_ERROR, "验证码错误");
        verifyCodes.remove(phone + "/" + use);
    }

    private Object register(JsonObject q) {
        String phone = str(q, "phone"), password = str(q, "password"), purchaser = str(q, "purchaserCode");
        String country = str(q, "countryCodeId").isEmpty() ? COUNTRY_CODES[0][0] : str(q, "countryCodeId");
        require(phone.matches("\\d{5,15}"), PARAMS_ERROR, "手机号格式不正确");
        require(password.matches("[A-Za-z0-9]{6,16}"), PARAMS_ERROR, "密码须为6～16位字母或数字");
        require(Arrays.stream(COUNTRY_CODES).anyMatch(c -> c[0].equals(country)), PARAMS_ERROR, "国家区号不存在");
        require(purchaser.isEmpty() || Arrays.stream(PURCHASERS).anyMatch(p -> p[0].equals(purchaser)), PARAMS_ERROR, "采购商编号不存在");
        require(userByPhone(phone) == null, USER_EXIST_ERROR, "该手机号已注册");
        useVerifyCode(phone, "register", str(q, "verifyCode"));
        User u = addUser(phone, password, phone, "");
        u.countryCodeId = country;
        u.purchaserCode = purchaser.isEmpty() ? PURCHASERS[0][0] : purchaser;
        return session(u);
    }

    private Object login(String phone, String password, String countryCodeId) {
        String country = countryCodeId.isEmpty() ? COUNTRY_CODES[0][0] : countryCodeId;
        User u = userByPhone(phone);
        require(u != null && u.countryCodeId.equals(country) && u.password.equals(password), ACCOUNT_PWD_ERROR, "账号或密码错误");
        return session(u);
    }

    /** 答 LoginResponseBean：它含 ResetPwdResponseBean 的全部字段 */
    private Object resetPsw(String phone, String password, String verifyCode) {
        User u = userByPhone(phone);
        require(u != null, ACCOUNT_PWD_ERROR, "该手机号未注册");
        require(password.matches("[A-Za-z0-9]{6,16}"), PARAMS_ERROR, "密码须为6～16位字母或数字");
        useVerifyCode(phone, "resetPsw", verifyCode);
        u.password = password;
        return session(u);
    }

    private LoginResponseBean session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        LoginResponseBean r = new LoginResponseBean();
        r.userName = u.name;
        r.vip = 0;
        r.token = token;
        r.functionCodes = FUNCTION_CODES.getOrDefault(u.purchaserCode, ALL_FUNCTION_CODES);
        r.email = u.email;
        return r;
    }

    private Object updateEmail(User u, String email) {
        require(email.isEmpty() || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), PARAMS_ERROR, "邮箱格式不正确");
        u.email = email;
        return null;
    }

    private Object updateName(User u, String name) {
        require(!name.isEmpty(), PARAMS_NULL, "用户名不能为空");
        u.name = name;
        return null;
    }

    private Object simUserInfo(User u) {
        SimUserInfoRespBean r = new SimUserInfoRespBean();
        r.setUserId(u.id);
        r.setUserName(u.name);
        r.setVip(0);
        return r;
    }

    // ---------------------------------------------------------------- 基础数据

    private Object countryCodes() {
        return Arrays.stream(COUNTRY_CODES).map(c -> PhoneCountryCodeListBean.builder()
                .id(c[0]).name(c[1]).sortNo(Integer.valueOf(c[2])).countryCode(c[3]).phoneCode(c[4]).build()).toList();
    }

    private Object purchaserInfo(User u) {
        String[] p = Arrays.stream(PURCHASERS).filter(x -> x[0].equals(u.purchaserCode)).findFirst().orElseThrow();
        return new PurchaserInfoResponseBean(p[1], p[2], baseUrl() + "static/logo.png", baseUrl() + "static/company/" + p[0] + ".html");
    }

    private Object typeList() {
        TypeListResponseBean type = new TypeListResponseBean();
        type.setId(DEVICE_TYPE);
        type.setName(DEVICE_TYPE_NAME);
        return List.of(type);
    }

    private Object newestVersion() {
        NewestVersionResponseBean r = new NewestVersionResponseBean();
        r.setVersionNo(newestVersion);
        r.setPackagePath(baseUrl() + "static/app-" + newestVersion + ".apk");
        r.setIsEnforce(enforce ? 1 : 0);
        r.setTitle("发现新版本 " + newestVersion);
        r.setContent("<p>版本 " + newestVersion + (enforce ? "（必须更新）" : "") + "</p><p>1. 优化设备列表与数据图表</p><p>2. 修复已知问题</p>");
        return r;
    }

    // ---------------------------------------------------------------- 分组

    private String next() {
        return String.valueOf(++seq);
    }

    private User addUser(String phone, String password, String name, String email) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.password = password;
        u.name = name;
        u.email = email;
        u.countryCodeId = COUNTRY_CODES[0][0];
        u.purchaserCode = PURCHASERS[0][0];
        users.put(u.id, u);
        return u;
    }

    private Group addGroup(User u, String name, String parentId) {
        Group g = new Group();
        g.id = next();
        g.userId = u.id;
        g.name = name;
        g.parentId = parentId;
        groups.put(g.id, g);
        return g;
    }

    private boolean ownGroup(User u, String groupId) {
        Group g = groups.get(groupId);
        return g != null && g.userId.equals(u.id);
    }

    private Object newGroup(User u, String name, String parentGroupId) {
        require(!name.isEmpty(), PARAMS_NULL, "分组名不能为空");
        require(parentGroupId.isEmpty() || ownGroup(u, parentGroupId), PARAMS_ERROR, "上级分组不存在");
        Group g = addGroup(u, name, parentGroupId);
        return new UserDeviceGroupRespBean(g.id, g.name, false, new ArrayList<>());
    }

    /** 删除分组及其子分组，其中的设备变为未分组 */
    private Object removeGroup(User u, String groupId) {
        require(ownGroup(u, groupId), PARAMS_ERROR, "分组不存在");
        groups.remove(groupId);
        bindings.stream().filter(b -> b.groupId.equals(groupId)).forEach(b -> b.groupId = "");
        for (Group child : new ArrayList<>(groups.values())) {
            if (child.parentId.equals(groupId) && groups.containsKey(child.id)) {
                removeGroup(u, child.id);
            }
        }
        return null;
    }

    private List<UserDeviceGroupRespBean> groupTree(User u, String parentId) {
        List<UserDeviceGroupRespBean> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.userId.equals(u.id) && g.parentId.equals(parentId)) {
                list.add(new UserDeviceGroupRespBean(g.id, g.name, false, groupTree(u, g.id)));
            }
        }
        return list;
    }

    /** 分组树：每个分组都带 child(其子分组和设备)；查询只筛设备(名称或 id 含查询文字)，分组都保留 */
    private UserDeviceListResponseBean deviceTree(User u, String parentId, String query) {
        List<UserDeviceListResponseBean.GroupItem> items = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.userId.equals(u.id) && g.parentId.equals(parentId)) {
                items.add(UserDeviceListResponseBean.GroupItem.builder().groupId(g.id).groupName(g.name)
                        .parentGroupId(g.parentId).child(deviceTree(u, g.id, query)).build());
            }
        }
        List<DeviceListResponseBean> list = new ArrayList<>();
        for (Binding b : bindings) {
            if (b.userId.equals(u.id) && b.groupId.equals(parentId)
                    && (b.name.toLowerCase().contains(query) || b.deviceId.toLowerCase().contains(query))) {
                list.add(deviceRow(b));
            }
        }
        UserDeviceListResponseBean node = new UserDeviceListResponseBean();
        node.setGroupItem(items);
        node.setDeviceList(list);
        return node;
    }

    // ---------------------------------------------------------------- 设备

    private Device addDevice(String id, double baseTemp, Map<String, String> config) {
        Device d = new Device();
        d.id = id;
        d.baseTemp = baseTemp;
        d.config.putAll(config);
        devices.put(id, d);
        return d;
    }

    private Binding bind(User u, Device d, String name, String groupId, String placeDesc, String authId) {
        Binding b = new Binding();
        b.userId = u.id;
        b.deviceId = d.id;
        b.name = name;
        b.groupId = groupId;
        b.placeDesc = placeDesc;
        b.authId = authId;
        bindings.add(b);
        return b;
    }

    private Binding binding(User u, String deviceId) {
        return bindings.stream().filter(b -> b.userId.equals(u.id) && b.deviceId.equals(deviceId)).findFirst()
                .orElseThrow(() -> new Fail(PARAMS_ERROR, "设备不存在或未绑定"));
    }

    private Binding adminBinding(User u, String deviceId) {
        Binding b = binding(u, deviceId);
        require(b.admin(), INFO_CHECK_ERROR, "仅设备管理员可操作");
        return b;
    }

    /**
     * 绑定(id 为空)或修改设备。一个用户只绑定一台设备一次，绑定 id 就用设备的 deviceId(见 deviceRow)。
     * 新绑定的设备若还没有用户，绑定者成为管理员，否则为只读用户。
     */
    private Object saveOrUpdate(User u, Map<String, Part> form) {
        String id = text(form, "id"), deviceId = text(form, "deviceId").trim(), name = text(form, "name").trim();
        String groupId = text(form, "groupId");
        require(!name.isEmpty(), PARAMS_NULL, "设备名称不能为空");
        require(groupId.isEmpty() || ownGroup(u, groupId), PARAMS_ERROR, "分组不存在");
        Binding b;
        if (id.isEmpty()) {
            require(!deviceId.isEmpty(), PARAMS_NULL, "设备ID不能为空");
            require(DEVICE_TYPE.equals(text(form, "deviceTypeId")), PARAMS_ERROR, "设备类型不存在");
            require(bindings.stream().noneMatch(x -> x.userId.equals(u.id) && x.deviceId.equals(deviceId)), PARAMS_ERROR, "该设备已绑定，请勿重复绑定");
            Device d = devices.containsKey(deviceId) ? devices.get(deviceId) : addDevice(deviceId, 20, Map.of());
            boolean first = bindings.stream().noneMatch(x -> x.deviceId.equals(deviceId));
            b = bind(u, d, name, groupId, "", first ? ADMIN : READ);
        } else {
            b = binding(u, id);
        }
        b.name = name;
        b.groupId = groupId;
        b.placeDesc = text(form, "installAddrDesc").trim();
        Part pic = form.get("installAddrPic");
        if (pic != null && pic.filename != null && pic.bytes.length > 0) {
            String type = URLConnection.guessContentTypeFromName(pic.filename);
            String path = "pic/" + b.deviceId + "-" + next() + pic.filename.replaceAll("^.*?(\\.\\w+)?$", "$1");
            files.put(path, new Served(type == null ? "image/jpeg" : type, pic.bytes));
            b.pic = baseUrl() + path;
        }
        return null;
    }

    /** 管理员解绑：所有用户都失去该设备 */
    private Object unbind(Binding b) {
        if (b.admin()) {
            bindings.removeIf(x -> x.deviceId.equals(b.deviceId));
        } else {
            bindings.remove(b);
        }
        return null;
    }

    private Object switchDevice(Binding b, JsonElement deviceOn) {
        require(deviceOn != null && deviceOn.isJsonPrimitive(), PARAMS_NULL, "缺少开关状态");
        devices.get(b.deviceId).on = deviceOn.getAsBoolean();
        return null;
    }

    private DeviceListResponseBean deviceRow(Binding b) {
        Device d = devices.get(b.deviceId);
        DeviceListResponseBean r = new DeviceListResponseBean();
        r.setId(d.id);
        r.setDeviceId(d.id);
        r.setName(b.name);
        r.setDeviceTypeId(DEVICE_TYPE);
        r.setDeviceTypeName(DEVICE_TYPE_NAME);
        r.setGroupId(b.groupId);
        r.setGroupName(b.groupId.isEmpty() ? "" : groups.get(b.groupId).name);
        r.setInstallAddrPic(b.pic);
        r.setPlaceDesc(b.placeDesc);
        r.setOnline(d.online);
        r.setAlarm(alarm(d));
        r.setAdmin(b.admin());
        r.setPropertyDetailList(details(d, visible(b), lastReading(d), DeviceListResponseBean.PropertyDetailListBean.class));
        return r;
    }

    private Object deviceInfo(Binding b) {
        Device d = devices.get(b.deviceId);
        DeviceInfoResponseBean r = new DeviceInfoResponseBean();
        r.setDeviceId(d.id);
        r.setName(b.name);
        r.setDeviceTypeId(DEVICE_TYPE);
        r.setDeviceTypeName(DEVICE_TYPE_NAME);
        r.setInstallAddrPic(b.pic);
        r.setPlaceDesc(b.placeDesc);
        r.setOnline(d.online);
        r.setAlarm(alarm(d));
        r.setDeviceOn(d.on);
        r.setPropertyDetailList(details(d, visible(b), lastReading(d), DeviceInfoResponseBean.PropertyDetailListBean.class));
        return r;
    }

    // ---------------------------------------------------------------- 设备用户与权限

    private Object authTypes(int from) {
        List<AuthListResponseBean> list = new ArrayList<>();
        for (String[] a : Arrays.copyOfRange(AUTH_TYPES, from, AUTH_TYPES.length)) {
            AuthListResponseBean r = new AuthListResponseBean();
            r.setId(a[0]);
            r.setName(a[1]);
            list.add(r);
        }
        return list;
    }

    private Object deviceUsers(Binding admin) {
        List<UserListResponseBean> list = new ArrayList<>();
        for (Binding b : bindings) {
            if (b.deviceId.equals(admin.deviceId)) {
                UserListResponseBean r = new UserListResponseBean();
                r.setUserId(b.userId);
                r.setUserName(users.get(b.userId).name);
                r.setAuthId(b.authId);
                r.setDeviceId(b.deviceId);
                list.add(r);
            }
        }
        return list;
    }

    private Binding userBinding(Binding admin, String userId) {
        return bindings.stream().filter(b -> b.deviceId.equals(admin.deviceId) && b.userId.equals(userId)).findFirst()
                .orElseThrow(() -> new Fail(PARAMS_ERROR, "该用户未绑定此设备"));
    }

    private static List<DeviceProperty> settable() {
        return PROPS.values().stream().filter(p -> !p.getWriteCode().isEmpty()).toList();
    }

    /** 设置用户对设备的权限：2/3 同时设定其全部属性权限 */
    private Object setUserAuth(Binding admin, String userId, String authId) {
        Binding target = userBinding(admin, userId);
        require(Arrays.stream(AUTH_TYPES).anyMatch(a -> a[0].equals(authId)), PARAMS_ERROR, "权限类型不存在");
        target.authId = authId;
        if (!target.admin()) {
            settable().forEach(p -> target.rights.put(p.getId(), Integer.valueOf(authId)));
        }
        return null;
    }

    private Object propertyAuthList(User u, String deviceId, String bindDeviceUserId) {
        Binding target = userBinding(adminBinding(u, deviceId), bindDeviceUserId.isEmpty() ? u.id : bindDeviceUserId);
        List<UserDevicePropertyConfigAuthResp> list = new ArrayList<>();
        for (DeviceProperty p : settable()) {
            int right = target.right(p.getId());
            list.add(new UserDevicePropertyConfigAuthResp(p.getId(), p.getName(), GROUP_LABELS.get(p.getId()), right, AUTH_TYPES[right - 1][1]));
        }
        return list;
    }

    /** modify 设一个属性的权限，quickModify 设全部属性(并记为该用户的权限) */
    private Object setPropertyAuth(User u, JsonObject q, boolean all) {
        Binding target = userBinding(adminBinding(u, str(q, "deviceId")), str(q, "bindDeviceUserId"));
        String authType = str(q, "authType");
        require("2".equals(authType) || "3".equals(authType), PARAMS_ERROR, "权限类型不存在");
        require(!target.admin(), PARAMS_ERROR, "管理员拥有全部权限");
        if (all) {
            target.authId = authType;
            settable().forEach(p -> target.rights.put(p.getId(), Integer.valueOf(authType)));
        } else {
            require(settable().stream().anyMatch(p -> p.getId().equals(str(q, "propertyId"))), PARAMS_ERROR, "属性不存在");
            target.rights.put(str(q, "propertyId"), Integer.valueOf(authType));
        }
        return null;
    }

    private static List<DeviceProperty> realTime() {
        return PROPS.values().stream().filter(p -> p.getRealTime() == 1).toList();
    }

    /** 该用户看得见的读数属性 */
    private static List<DeviceProperty> visible(Binding b) {
        return realTime().stream().filter(p -> !b.hidden.contains(p.getId())).toList();
    }

    private Object visibility(Binding b) {
        List<UserHidePropertyRespBean> list = new ArrayList<>();
        for (DeviceProperty p : realTime()) {
            UserHidePropertyRespBean r = new UserHidePropertyRespBean();
            r.setPropertyId(p.getId());
            r.setDeviceId(b.deviceId);
            r.setPropertyName(p.getName());
            r.setIsVisible(b.hidden.contains(p.getId()) ? 0 : 1);
            list.add(r);
        }
        return list;
    }

    private Object setVisibility(Binding b, JsonArray items) {
        require(items != null, PARAMS_NULL, "缺少属性列表");
        for (JsonElement e : items) {
            String id = str(e.getAsJsonObject(), "propertyId");
            require(realTime().stream().anyMatch(p -> p.getId().equals(id)), PARAMS_ERROR, "属性不存在");
            if ("0".equals(str(e.getAsJsonObject(), "isVisible"))) {
                b.hidden.add(id);
            } else {
                b.hidden.remove(id);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 通知

    private Object notices(Set<String> open) {
        SmsNotifyConfigRespBean r = new SmsNotifyConfigRespBean();
        r.setGlobal(new ArrayList<>());
        for (String[] g : GLOBAL_NOTICES) {
            r.getGlobal().add(notice(g[0], g[1], open));
        }
        r.setProperty(new ArrayList<>());
        for (DeviceProperty p : realTime()) {
            r.getProperty().add(notice(p.getId(), p.getName(), open));
        }
        return r;
    }

    private static SmsNotifyConfigRespItemBean notice(String id, String name, Set<String> open) {
        SmsNotifyConfigRespItemBean item = new SmsNotifyConfigRespItemBean();
        item.setPropertyId(id);
        item.setPropertyName(name);
        item.setOpen(open.contains(id));
        return item;
    }

    private Object setNotice(Set<String> open, String id, boolean on) {
        require(Arrays.stream(GLOBAL_NOTICES).anyMatch(g -> g[0].equals(id)) || realTime().stream().anyMatch(p -> p.getId().equals(id)),
                PARAMS_ERROR, "通知项不存在");
        if (on) {
            open.add(id);
        } else {
            open.remove(id);
        }
        return notices(open);
    }

    // ---------------------------------------------------------------- 参数

    private Object paramsList(Binding b) {
        Device d = devices.get(b.deviceId);
        ArrayList<ParamsListResponseBean> list = new ArrayList<>();
        for (DeviceProperty p : PROPS.values()) {
            if (p.getRealTime() == 0 && p.getParentId().isEmpty()) {
                ParamsListResponseBean bean = param(d, p);
                ArrayList<ParamsListResponseBean> children = new ArrayList<>();
                for (DeviceProperty c : PROPS.values()) {
                    if (c.getParentId().equals(p.getId())) {
                        children.add(param(d, c));
                    }
                }
                // 没有子参数时 children 保持 null：界面据此区分直接修改和进入子参数页
                if (!children.isEmpty()) {
                    bean.setChildren(children);
                }
                list.add(bean);
            }
        }
        return list;
    }

    private static ParamsListResponseBean param(Device d, DeviceProperty p) {
        ParamsListResponseBean bean = new ParamsListResponseBean();
        bean.setId(p.getId());
        bean.setName(p.getName());
        bean.setValue(d.value(p.getId()));
        bean.setUnit(p.getUnit());
        bean.setConfigLimitType(p.getConfigLimitType());
        bean.setDefaultConfigLimit(p.getDefaultConfigLimit());
        bean.setWriteCode(p.getWriteCode());
        bean.setRangeStartDiff(p.getRangeStartDiff());
        bean.setRangeEndDiff(p.getRangeEndDiff());
        bean.setGroupLabel(GROUP_LABELS.get(p.getId()));
        return bean;
    }

    /** propertyCode 可以是属性的写码或 id；值按属性的限值检查后保存 */
    private Object configValue(Binding b, String propertyCode, String value) {
        DeviceProperty p = settable().stream().filter(x -> x.getWriteCode().equals(propertyCode) || x.getId().equals(propertyCode))
                .findFirst().orElseThrow(() -> new Fail(PARAMS_ERROR, "参数不存在"));
        require(b.right(p.getId()) == 2, INFO_CHECK_ERROR, "无权修改该参数");
        BigDecimal v;
        try {
            v = new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Fail(PARAMS_ERROR, "请输入正确的数值");
        }
        if (p.getConfigLimitType() == 1) {
            Pair<String, String> limit = LimitValueUtil.getPairValueByLimitValue(
                    LimitValueUtil.getRealLimitValue(p.getDefaultConfigLimit(), p.getRangeStartDiff(), p.getRangeEndDiff()));
            require(v.compareTo(new BigDecimal(limit.getKey())) >= 0 && v.compareTo(new BigDecimal(limit.getValue())) <= 0,
                    PARAMS_ERROR, "设置值超出范围（" + limit.getKey() + "～" + limit.getValue() + p.getUnit() + "）");
        } else if (p.getConfigLimitType() == 2) {
            require(Arrays.asList(p.getDefaultConfigLimit().split(",")).contains(value), PARAMS_ERROR,
                    "设置值只能是 " + p.getDefaultConfigLimit() + " 之一");
        }
        devices.get(b.deviceId).config.put(p.getId(), v.stripTrailingZeros().toPlainString());
        return null;
    }

    // ---------------------------------------------------------------- 读数与报警

    /** 某时刻的读数：由设备基准温度和时间算出(一天一个周期，叠加 3 小时的小波动) */
    private static String reading(Device d, DeviceProperty p, long t) {
        double k = p.getSortNo(), day = 2 * Math.PI * (t % DAY) / DAY;
        boolean temp = "℃".equals(p.getUnit());
        double v = (temp ? d.baseTemp + 1.5 * (k - 1) : 60) + (temp ? 3 : 10) * Math.sin(day + k)
                + 0.4 * Math.sin(2 * Math.PI * t / (3 * HOUR));
        int decimals = (int) Math.round(Math.log10(p.getDivideValue()));
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** 最后一个读数的时刻：在线设备为现在，离线设备为离线时 */
    private long lastReading(Device d) {
        return (d.online ? System.currentTimeMillis() : d.offlineAt) / STEP * STEP;
    }

    private <T> List<T> details(Device d, List<DeviceProperty> props, long t, Class<T> type) {
        JsonArray list = new JsonArray();
        for (DeviceProperty p : props) {
            JsonObject o = new JsonObject();
            o.addProperty("name", p.getName());
            o.addProperty("value", reading(d, p, t));
            o.addProperty("unit", p.getUnit());
            list.add(o);
        }
        return GSON.fromJson(list, TypeToken.getParameterized(List.class, type).getType());
    }

    /** 读数超出报警限值时的报警内容，否则 null */
    private static String alarmText(Device d, DeviceProperty p, long t) {
        if (p.getMaxAlarmId() == null) {
            return null;
        }
        String value = reading(d, p, t), high = d.value(p.getMaxAlarmId()), low = d.value(p.getMinAlarmId());
        if (new BigDecimal(value).compareTo(new BigDecimal(high)) > 0) {
            return p.getName() + " " + value + p.getUnit() + " 高于" + PROPS.get(p.getMaxAlarmId()).getName() + " " + high + p.getUnit();
        }
        if (new BigDecimal(value).compareTo(new BigDecimal(low)) < 0) {
            return p.getName() + " " + value + p.getUnit() + " 低于" + PROPS.get(p.getMinAlarmId()).getName() + " " + low + p.getUnit();
        }
        return null;
    }

    private boolean alarm(Device d) {
        return realTime().stream().anyMatch(p -> alarmText(d, p, lastReading(d)) != null);
    }

    /** 近 7 天的报警：读数每次越出限值记一条，新的在前 */
    private Object alarms(Device d) {
        List<HistoryWarnResponseBean> list = new ArrayList<>();
        long last = lastReading(d);
        for (DeviceProperty p : realTime()) {
            boolean was = false;
            for (long t = Math.max(historyStart, last - 7 * DAY); t <= last; t += STEP) {
                String text = alarmText(d, p, t);
                if (text != null && !was) {
                    HistoryWarnResponseBean w = new HistoryWarnResponseBean();
                    w.setCreateTime(format(t, DATE_FORMAT_FULL));
                    w.setContent(text);
                    list.add(w);
                }
                was = text != null;
            }
        }
        list.sort(Comparator.comparing(HistoryWarnResponseBean::getCreateTime).reversed());
        return list;
    }

    /** 请求区间内有读数的时刻(startTime/endTime 为 yyyy-MM-dd HH:mm[:ss] 或 yyyy-MM-dd) */
    private List<Long> times(Device d, JsonObject q) {
        long from = time(str(q, "startTime"), false), to = time(str(q, "endTime"), true);
        require(from <= to, PARAMS_ERROR, "开始时间不能晚于结束时间");
        long first = Math.max(from, historyStart), last = Math.min(to, lastReading(d));
        List<Long> list = new ArrayList<>();
        if (first > last) {
            return list;
        }
        long step = STEP * Math.max(1, ((last - first) / STEP + MAX_POINTS) / MAX_POINTS);
        for (long t = (first + step - 1) / step * step; t <= last; t += step) {
            list.add(t);
        }
        return list;
    }

    private long time(String text, boolean end) {
        for (String pattern : new String[]{DATE_FORMAT_FULL, DATE_FORMAT}) {
            try {
                return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(pattern)).atZone(zone).toInstant().toEpochMilli();
            } catch (DateTimeParseException ignored) {
            }
        }
        try {
            return LocalDate.parse(text).plusDays(end ? 1 : 0).atStartOfDay(zone).toInstant().toEpochMilli() - (end ? 1 : 0);
        } catch (DateTimeParseException e) {
            throw new Fail(PARAMS_ERROR, "时间格式不正确：" + text);
        }
    }

    private String format(long t, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(t).atZone(zone));
    }

    private Object chart(Binding b, JsonObject q) {
        Device d = devices.get(b.deviceId);
        List<Long> times = times(d, q);
        List<ChartDataResponseBean> list = new ArrayList<>();
        for (DeviceProperty p : visible(b)) {
            ChartDataResponseBean line = new ChartDataResponseBean();
            line.setId(p.getId());
            line.setName(p.getName());
            line.setUnit(p.getUnit());
            line.setValues(new ArrayList<>());
            for (long t : times) {
                ChartDataResponseBean.ValuesBean v = new ChartDataResponseBean.ValuesBean();
                v.setDateTime(t);
                v.setValue(reading(d, p, t));
                line.getValues().add(v);
            }
            list.add(line);
        }
        return list;
    }

    private Object table(Binding b, JsonObject q) {
        Device d = devices.get(b.deviceId);
        List<DataListResponseBean> rows = new ArrayList<>();
        for (long t : times(d, q)) {
            DataListResponseBean row = new DataListResponseBean();
            row.setTime(format(t, DATE_FORMAT));
            row.setPropertyDetailList(details(d, visible(b), t, DataListResponseBean.PropertyDetailListBean.class));
            rows.add(row);
        }
        return rows;
    }

    // ---------------------------------------------------------------- 小工具

    private static void require(boolean ok, String code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static class Part {
        String filename;
        byte[] bytes;
    }

    private static String text(Map<String, Part> form, String name) {
        Part p = form.get(name);
        return p == null ? "" : new String(p.bytes, StandardCharsets.UTF_8);
    }

    /** multipart/form-data 正文 → 按 name 的各部分 */
    private static Map<String, Part> multipart(byte[] body, String contentType) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        require(boundary.find(), PARAMS_ERROR, "请求格式错误");
        Map<String, Part> parts = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + boundary.group(1)))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headEnd < 0 ? "" : chunk.substring(0, headEnd));
            if (!name.find()) {
                continue;
            }
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(chunk.substring(0, headEnd));
            Part p = new Part();
            p.filename = filename.find() ? filename.group(1) : null;
            p.bytes = chunk.substring(headEnd + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), p);
        }
        return parts;
    }

    private static byte[] logo() {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                boolean ring = Math.abs(Math.hypot(x - 48, y - 48) - 30) < 6;
                img.setRGB(x, y, ring ? 0xFFFFFF : 0x1E88E5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 几 KB 的安装包：一个 zip，含版本号 */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("versionName=" + version + "\n").getBytes(StandardCharsets.UTF_8));
            byte[] filler = new byte[6000];
            for (int i = 0; i < filler.length; i++) {
                filler[i] = (byte) (i * 31 + (i >> 8));
            }
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(filler);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

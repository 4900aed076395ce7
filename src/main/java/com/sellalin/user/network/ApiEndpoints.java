/*
 * Collects the service locations for the networking layer. A static initializer picks one set of
 * base URLs from the value of environment. If the backend.url system property is set, it then
 * points every base at that one host. Last, it copies the results into a second set of alias
 * fields. The other members are relative request paths with no host and no leading slash, some
 * with {name} placeholder segments, that callers join to one of these bases. All of this runs
 * once, when the class is first loaded, so the order of steps inside the static block decides
 * every URL the rest of the program reads.
 */
package com.sellalin.user.network;

/**
 * Description ：Api集合地址
 */
public class ApiEndpoints {
    /**
     * Only the static block reads this, once at class load, so assigning it later changes none of
     * the URLs. Only "STG" and "PROD" fill the base fields. "UAT" or any other value leaves every
     * base as the empty string unless the backend.url property is set.
     */
    public static String environment = "PROD";

    /**
     * Like the other base fields it starts empty and only the static block fills it, so callers
     * get "" when environment matches no branch that fills the fields.
     */
    public static String baseUrl = "";

    /**
     * Neither environment branch sets this, so it stays empty unless the backend.url property
     * redirects every base to one host.
     */
    public static String auxiliaryUrl = "";

    /**
     * Base for the login and registration paths further down; both environments give it a service
     * prefix different from baseUrl.
     */
    public static String authUrl = "";                         // 用户登陆注册接口

    /**
     * Both environment branches give this the same value as baseUrl, patientApiUrl and
     * patientServiceUrl. They are still separate fields, so a branch can change one without
     * touching the others.
     */
    public static String patientAppUrl = "";

    public static String shopUrl = "";// 商城接口

    /**
     * Web host without a hash route; patientH5Url adds the "#/" route prefix to the same host.
     */
    public static String patientWebUrl = "";

    public static String shopH5Url = "";// 商城 H5 页面

    /**
     * Ends in "#/", so a route appended to it lands after the hash, in the page's client-side
     * route, not in the server path.
     */
    public static String patientH5Url = "";

    /**
     * Both branches set the same folder name, and the backend.url override leaves it alone, so it
     * keeps its value even when every URL is redirected.
     */
    public static String appFolder = "";

    public static String patientApiUrl = "";

    /**
     * Its value reaches callers through the alias patientAppPathUrl, which is copied at the end of
     * the static block.
     */
    public static String patientServiceUrl = "";

    public static String localFileUrl = "";// 获取本地文件路径

    public static String h5Url = "";// H5 页面

    /**
     * Ends with an open token query parameter, so the token value is appended straight after "=".
     * The override rebuilds it as the backend host plus "#/?token=".
     */
    public static String tokenH5Url = "";// H5 页面

    /**
     * Ends with "/" in both branches, so a share path is appended with no separator added.
     */
    public static String shareUrl = "";// 分享 URl

    public static String apiAppUrl = "";

    /**
     * The only environment-set base with an identical value in both branches; both point at the
     * same external host.
     */
    public static String textinUrl = "";//textin.com 网址

    // The old v1 service of app.Config.URL
    public static String v1Url = "https://api.health.example/";

    // The same URLs under the names that ApiClient and the screens read
    public static String defaultUrl, authApiUrl, patientAppRootUrl, patientAppApiUrl, patientAppPathUrl, textinOcrUrl;

    /**
     * These aliases and the ones declared just above are assigned only at the end of the static
     * block, after the override. Until then they hold null, not "".
     */
    public static String patientHashUrl, doctorHashUrl, shopHashUrl, tokenAppsUrl, localFileProxyUrl;


    static {//根据线上版本进行切换
        // Static fields initialize in textual order, so environment already holds its initial
        // value here. A null environment would make equals throw, and the class would then fail to
        // load.
        if (environment.equals("STG")) {//线上测试
            // In STG, baseUrl, patientAppUrl, patientApiUrl and patientServiceUrl all get the same
            // test host and prefix.
            baseUrl = "https://micro-api-test.health.example/patient-app/";
            authUrl = "https://micro-api-test.health.example/api-auth/";
            patientAppUrl = "https://micro-api-test.health.example/patient-app/";
            patientApiUrl = "https://micro-api-test.health.example/patient-app/";
            patientServiceUrl = "https://micro-api-test.health.example/patient-app/";
            shopUrl = "https://shoptest.health.example";
            patientWebUrl = "https://patest.health.example";
            shopH5Url = "https://shoptest.health.example/#/";
            patientH5Url = "https://patest.health.example/#/";
            shareUrl = "https://micro-share-test.health.example/";
            appFolder = "app";
            // Ends with "/", so a file identifier is appended directly after it.
            localFileUrl = "https://proxytest.health.example/api/localdoctor/upload/getLocalFile/";
            h5Url = "https://doctortest.health.example/#/";
            tokenH5Url = "https://apps.health.example/#/?token=";
            apiAppUrl = "https://micro-api-test.health.example/api-app/";
            textinUrl = "https://api.textin.com/";
        } else if (environment.equals("PROD")) {//线上正式
            // Sets the same fields as the STG branch, in another order. Order inside a branch does
            // not matter because no assignment reads another field.
            patientAppUrl = "https://micro-api.health.example/patient-app/";
            baseUrl = "https://micro-api.health.example/patient-app/";
            patientApiUrl = "https://micro-api.health.example/patient-app/";
            patientServiceUrl = "https://micro-api.health.example/patient-app/";
            shopUrl = "https://shop-app.health.example/";// 商城接口
            patientWebUrl = "https://patient-app.health.example/";
            shopH5Url = "https://shop-app.health.example/#/";// 商城 H5 页面
            patientH5Url = "https://patient-app.health.example/#/";
            authUrl = "https://micro-api.health.example/api-auth/";
            shareUrl = "https://micro-share.health.example/";
            appFolder = "app";
            localFileUrl = "https://proxyprod.health.example/api/localdoctor/upload/getLocalFile/";
            h5Url = "https://andiropro.health.example/#/";// H5 页面
            tokenH5Url = "https://apps-pro.health.example/#/?token=";
            apiAppUrl = "https://micro-api.health.example/api-app/";
            textinUrl = "https://api.textin.com/";            //textin.com 网址
        } else if (environment.equals("UAT")) {

        }
        // The setting: -Dbackend.url=http://127.0.0.1:PORT/ points every base URL at the backend stand-in
        String backend = System.getProperty("backend.url");
        // Only a missing property skips the redirect. An empty value still passes this check, so
        // every base becomes "" and the H5 fields become just "#/".
        if (backend != null) {
            // The chained assignment gives all six fields the same string. The property value is
            // used as given, with no slash added; for example backend "B/" makes baseUrl "B/" and
            // authUrl "B/".
            baseUrl = auxiliaryUrl = authUrl = patientAppUrl = shopUrl = patientWebUrl = backend;
            // appFolder is in neither list and keeps the value its environment branch gave it.
            patientApiUrl = patientServiceUrl = localFileUrl = shareUrl = apiAppUrl = textinUrl = backend;
            // the web pages keep their routes
            shopH5Url = patientH5Url = h5Url = backend + "#/";
            // With backend "B/" this gives "B/#/?token=", the same open token parameter form that
            // the environment values use.
            tokenH5Url = backend + "#/?token=";
            // The only assignment to v1Url besides its initializer. With the property set it
            // becomes "B/v1/"; without it, it keeps its fixed value whatever environment holds.
            v1Url = backend + "v1/";
        }
        // The aliases are copied after the override so they see the redirected values; placed
        // above it, they would keep the environment URLs. Each copy is taken once, so assigning
        // baseUrl or any other source field later does not update its alias.
        defaultUrl = baseUrl;
        authApiUrl = authUrl;
        patientAppRootUrl = patientAppUrl;
        patientAppApiUrl = patientApiUrl;
        patientAppPathUrl = patientServiceUrl;
        textinOcrUrl = textinUrl;
        patientHashUrl = patientH5Url;
        // doctorHashUrl comes from h5Url, the general H5 field, not from a field of its own.
        doctorHashUrl = h5Url;
        shopHashUrl = shopH5Url;
        tokenAppsUrl = tokenH5Url;
        // auxiliaryUrl, shopUrl, patientWebUrl, appFolder, shareUrl, apiAppUrl and v1Url get no
        // alias field.
        localFileProxyUrl = localFileUrl;
    }


    /**
     * From here on every constant is a path relative to a base, with no leading slash. Which base
     * a path goes with is not recorded here, so the caller must pair it with the right base field.
     */
    public static final String OAUTH_CLIENT_TOKEN = "oauth/client/token";

    /**
     * 登录注册接口
     */

    // 发送验证码
    public static final String SEND_AUTH_CODE = "app/common/sendAuthenticationCode";

    // 新版注册
    public static final String REGISTER_V3 = "app/common/register/v3";

    //登录
    public static final String LOGIN_V3 = "app/common/login/v3";

    /**
     * Shares LOGIN_V3's prefix with a different version segment; both constants exist side by side
     * and neither replaces the other here.
     */
    public static final String LOGIN_V4 = "app/common/login/v4";

    public static final String VERIFY_MOBILE = "app/common/verify/mobile";

    public static final String VERIFY_LOGIN = "app/common/verify/login";

    public static final String PERFECT_STEP = "app/common/perfect/step";

    public static final String PERFECT_INFO = "app/common/perfect/info";

    /**
     * {mobile} is a placeholder segment that the phone number replaces for each request, so the
     * string is not a usable path as written.
     */
    public static final String REGISTER_STATUS = "app/common/regis/status/{mobile}";

    //获取应用版本信息
    public static final String VERSION_UPDATE = "app/version/verUpdate";

    /**
     * 首页接口
     */
    // 获取轮播图
    public static final String BANNER_LIST = "app/homePage/bannerList";

    // 首页活动列表
    public static final String EVENT_LIST = "app/homePage/eventList";

    // 首页科室列表
    public static final String HOME_DEPARTMENT_LIST = "app/homePage/departmentList";

    // 首页搜索医生
    public static final String HOME_DOCTOR_SEARCH = "app/homePage/homePageDocSearch";

    // 首页搜索药品
    public static final String HOME_DRUG_SEARCH = "app/homePage/homePageDrugSearch";

    // 首页搜索
    public static final String HOME_SEARCH = "app/homePage/homePageSearch";

    // 商城创建订单
    public static final String ADD_SHOP_DRUG_ORDER = "web/shop/addShopDrugOrder";

    /**
     * Sits under web/shop like ADD_SHOP_DRUG_ORDER, not under the app/homePage prefix of the
     * surrounding home-page paths.
     */
    public static final String SHOP_STORE = "web/shop/getShopStore";

    //城市列表
    public static final String CITY_LIST = "app/homePage/cityList";

    /**
     * A bare word rather than a service path with slashes, unlike the constants around it.
     */
    public static final String HOME = "home";


    /**
     * 好友接口
     */
    // 查询我的医生列表
    public static final String MY_DOCTOR_LIST = "app/user/myDoctorList";

    /**
     * Starts with "Web/" in capitals while other web paths use "web/". Servers may match paths
     * case-sensitively, so keep the casing exactly.
     */
    public static final String DOCTOR_ON_DUTY_LIST = "Web/DoctorInfo/getDoctorOnDutyListNew";

    //查询个人信息
    public static final String GET_USER = "app/user/getUser";

    // 获取自己的二维码
    public static final String PATIENT_FRIEND_CODE = "app/friend/getPatientFriendCode";

    // 查询好友列表
    public static final String PATIENT_FRIENDS_V3 = "app/friend/getPatientFriends/v3";

    // 查询好友请求列表
    public static final String PATIENT_FRIEND_REQUESTS = "app/friend/getPatientFriendRequests";

    // 同意好友信息
    public static final String UPDATE_FRIENDSHIP_V3 = "app/friend/updateFriendship/v3";

    //获取聊天记录
    public static final String USER_MESSAGE_LIST_V3 = "websocket/userMessagelist/v3";

    //结束聊天
    public static final String CLOSE_CHAT = "websocket/closechat";

    //	用药提醒
    public static final String CURRENT_MEDICATION_REMINDERS_V3 = "medication/reminder/listCurrentMedicationReminder/v3";

    //修改用药时间及状态
    public static final String UPDATE_MEDICATION_REMINDER_V3 = "medication/reminder/updateMedicationReminder/v3";

    //	按时间查询用药提醒
    public static final String MEDICATION_HISTORY = "medication/reminder/listMedicationHistory";

    //	用药提醒详情
    public static final String MEDICATION_REMINDER_DETAIL = "medication/reminder/getMedicationReminderDetail/{remindId}";

    //	查询医嘱
    public static final String MEDICAL_ADVICE_BY_PATIENT = "medical/advice/listMedicalAdviceByPatient";


    //	设置提醒
    public static final String UPDATE_PATIENT_BASIC_CONFIG = "basics/config/updatePatientBasicConfig";


    //获取提醒状态
    public static final String GET_PATIENT_BASIC_CONFIG = "basics/config/getPatientBasicConfig";

    //	查询用药提醒（带状态）

    public static final String CURRENT_REMINDERS = "medication/reminder/listCurrentReminder";


    //	稍后提醒用药
    public static final String LATER_MEDICATION_REMINDER = "medication/reminder/laterMedicationReminder";

    //发送语音消息
    public static final String SEND_VOICE = "websocket/sendVoice";

    //  获取未读消息数量
    public static final String UNREAD_COUNT = "websocket/unread/count";

    // 华为Token
    public static final String CHECK_HUAWEI = "app/common/check/huawei";

    //登出
    public static final String LOGOUT = "app/common/logout";
    //查询提醒列表
    public static final String REMINDERS_BY_REMIND_IDS = "medication/reminder/listMedicationReminderByRemindIds";


    /**
     * 随访接口
     */

    // 查询随访详情信息
    public static final String FOLLOWED_DETAIL = "follow/followed/detail/{followedId}";

    // 生成随访问卷
    public static final String FOLLOW_SAVE = "follow/save";

    // 随访提醒邀请患者
    public static final String FOLLOW_INVITE = "follow/invite";

    // 查询随访问卷信息
    public static final String FOLLOW_DETAIL = "follow/detail/{followid}";

    // 更新随访配置项
    public static final String FOLLOW_CONFIG_UPDATE = "follow/config/update";

    // 随访问卷患者填报
    public static final String FOLLOW_UPDATE = "follow/update";

    // 查询随访问卷列表
    public static final String FOLLOW_SEARCH_LIST = "follow/search/list";

    // 查询随访配置项列表
    public static final String FOLLOW_CONFIG_LIST = "follow/config/list";

    // 查询随访用药提醒列表
    public static final String FOLLOWED_MEDICATION_LIST_V3 = "follow/followed/medication/list/v3";

    // 查询随访医嘱列表
    public static final String FOLLOWED_MEDICAL_LIST = "follow/followed/medical/list";

    // 查询随访医嘱列表 (新版本)
    public static final String FOLLOWED_MEDICAL_LIST_V3 = "follow/followed/medical/list/v3";

    // 查询已随访列表
    public static final String FOLLOWED_DOCTOR_LIST = "follow/followed/doctor/list";

    // 查询未读随访任务数量
    public static final String FOLLOW_UNREAD_NUMBER = "follow/unread/number";

    // 清除随访未读消息
    public static final String FOLLOW_UNREAD_EMPTY = "follow/unread/empty";


    /**
     * IM 新版
     */

    // IM 新版 发送文本消息
    public static final String SEND_MESSAGE = "websocket/sendMessage";

    //清空未读消息
    public static final String UNREAD_EMPTY = "websocket/unread/empty";

    /**
     * patient/base/info groups update, detail, location/info and get; detail and get are two
     * distinct paths, not one.
     */
    public static final String PATIENT_INFO_UPDATE = "patient/base/info/update";

    public static final String PATIENT_INFO_DETAIL = "patient/base/info/detail";

    public static final String PATIENT_LOCATION_INFO = "patient/base/info/location/info";

    // 文件上传
    public static final String UPLOAD_IMG_BY_SIZE = "QiNiu/Upload/uploadImgBySize";

    public static final String PATIENT_INFO_GET = "patient/base/info/get";

    /**
     * Carries no placeholder, while GET_DOCTOR_BASE_INFO puts the doctor id into the path itself.
     */
    public static final String GET_DOCTOR_INFO = "web/doctor/getDoctorInfo";

    public static final String GET_DOCTOR_BASE_INFO = "app/friend/getDoctorBaseInfo/{doctorId}";

    /**
     * 医嘱改版接口
     */


    //查询医嘱列表
    public static final String MEDICAL_ADVICE_LIST_V3 = "medical/advice/list/v3";

    // 查询医嘱列表
    public static final String MEDICAL_ADVICE_LIST_IDS = "medical/advice/list/ids";


    /**
     * 基础数据管理
     */
    //获取系统基础数据信息
    public static final String LIST_BASICS = "basics/listBasics";
    //医嘱默认保价期间修改
    public static final String MARGIN_UPDATE = "medical/advice/margin/update";


    /**
     * 医嘱 商品
     */
    // 加入患者购物车
    public static final String CART_GOODS_SAVE = "buyercart/goods/save";

    // 查询患者购物车
    public static final String CART_LIST = "buyercart/list";

    // 查询患者购物车总数量
    public static final String CART_TOTAL = "buyercart/total";

    // 用户收货地址删除
    public static final String RECEIVING_DELETE = "app/receiving/delete/{id}";

    // 更新购物车
    public static final String CART_GOODS_UPDATE = "buyercart/goods/update";

    // 删除购物车商品
    public static final String CART_GOODS_DEL = "buyercart/goods/del";

    // 批量删除购物车商品
    public static final String CART_GOODS_BATCH_DEL = "buyercart/goods/batch/del";

    // 查询医嘱版本
    public static final String ORDER_VERSION = "medical/advice/order/version";

    // app端患者创建订单（有效处方单）
    public static final String ORDER_CREATE = "medical/advice/order/create";

    // 查询订单列表
    public static final String ORDER_LIST = "medical/advice/order/list";

    //  app端患者查询订单物流
    public static final String ORDER_LOGISTICS = "medical/advice/order/logistics/{orderNo}";

    // 查询收货地址列表
    public static final String RECEIVING_LIST = "app/receiving/list";

    // app端患者提交订单（有效处方单）
    public static final String ORDER_SUBMIT = "medical/advice/order/submit";

    // app端患者修改订单
    public static final String ORDER_UPDATE = "medical/advice/order/update";

    // app端患者取消订单
    public static final String ORDER_CANCEL = "medical/advice/order/cancel/{orderNo}";

    // app端患者删除订单
    public static final String ORDER_DEL = "medical/advice/order/del/{orderNo}";

    // app端患者确认订单(完成订单)
    public static final String ORDER_CONFIRM = "medical/advice/order/confim/{orderNo}";

    // 根据订单号查询处方单列表
    public static final String ORDER_PRESCRIPTION_LIST = "medical/advice/order/pres/list/{orderNo}";

    //新增收货地址
    public static final String RECEIVING_ADD = "app/receiving/add";

    //获取收货地址详情
    public static final String RECEIVING_DETAIL = "app/receiving/detail/{id}";


    //修改收货地址
    public static final String RECEIVING_UPDATE = "app/receiving/update";

    //	获取环信账号信息
    public static final String HUANXIN_INFO = "app/common/huanxin/info";

    //判断是否好友
    public static final String IS_FRIEND = "app/friend/isFriend";

    //添加好友并授权
    public static final String INSERT_FRIENDSHIP = "app/friend/insertFriendship";

    //特需管理创建订单
    public static final String SPECIAL_MANAGEMENT_ORDER_CREATE = "special/management/order/create";

    //特需管理提交订单
    public static final String SPECIAL_MANAGEMENT_ORDER_SUBMIT = "special/management/order/submit";


    // 立即购买
    public static final String ORDER_BUY_NOW = "medical/advice/order/buy/now";

    public static final String HOSPITAL_NET_LIST = "hospital/info/net/list";

    // 获取部门列表
    public static final String DEPARTMENT_LIST = "department/list";

    //获取完善病历档案二维码
    public static final String ARCHIVE_GENERATE = "medical/record/archive/generate";

    //获取完善病历档案信息详情
    public static final String ARCHIVE_DETAIL = "medical/record/archive/detail/{medicalRecordArchiveId}";

    /**
     * Update and save of the archive's patient info are separate paths under the same prefix.
     */
    public static final String ARCHIVE_PATIENT_INFO_UPDATE = "medical/record/archive/patient/info/update";

    public static final String ARCHIVE_PATIENT_INFO_SAVE = "medical/record/archive/patient/info/save";

    // 更新病历档案
    public static final String ARCHIVE_UPDATE = "medical/record/archive/update";

    //获取档案列表
    public static final String ARCHIVE_LIST = "medical/record/archive/list";


    /**
     * {doctorId} is replaced by the doctor's id for each call.
     */
    public static final String ILLNESS_INFO = "app/illness/info/{doctorId}";

    //获取保价订单详情
    public static final String ORDER_INFO = "medical/advice/order/info/{orderNo}";

    // 首页 消息系统 查询账单未读消息数量
    public static final String NOTIFY_UNREAD_COUNT = "sys/notify/unread/count";

    //首页 消息系统 查询账单消息列表
    public static final String NOTIFY_LIST = "sys/notify/list";

    //首页 消息系统 全部已读
    public static final String NOTIFY_READ_ALL = "sys/notify/read/all";

    //首页 消息系统 已读单条消息
    public static final String NOTIFY_READ = "sys/notify/read/{msgId}";

    //首页 消息系统 删除单条消息
    public static final String NOTIFY_DELETE = "sys/notify/delMsg/{msgId}";

    //意见反馈
    public static final String FEEDBACK_SAVE = "feedback/save";


    //新用户领取优惠券
    public static final String COUPON_GRANT_NEW_USER = "coupon/grant/newuser";

    //优惠券列表
    public static final String COUPON_LIST = "coupon/list";


    //快递单号查询
    public static final String ORDER_LOGISTICS_TRACK = "medical/advice/order/logistics/track/{orderNo}";

    //优惠卷数量查询
    public static final String COUPON_COUNT = "coupon/count/{status}";

    // 问诊列表
    public static final String ILLNESS_DOCTOR_LIST = "app/illness/doctor/list";


    /**
     * These special/ paths lack the management segment of SPECIAL_MANAGEMENT_ORDER_CREATE and
     * SUBMIT; the two sets are different endpoints.
     */
    public static final String SPECIAL_DOCTOR_DETAIL = "special/doctor/detail/{doctorid}";

    public static final String SPECIAL_CREATE_ORDER = "special/create/order";

    public static final String SPECIAL_SUBMIT = "special/submit";

    public static final String SPECIAL_MONTHLY_SEARCH = "special/monthly/search";

    /**
     * 预约
     */
    public static final String APPOINTMENT_DOCTOR_INFO = "appointment/info/doctor";

    public static final String APPOINTMENT_SIMPLE_INITIATE = "appointment/simple/initiate";

    public static final String APPOINTMENT_FREE_INITIATE = "appointment/free/initiate";

    public static final String APPOINTMENT_MINE = "appointment/mine";

    public static final String APPOINTMENT_RECORD_LIST = "appointment/list/record";

    /**
     * Extends APPOINTMENT_DOCTOR_INFO's path with /base, so the shared prefix does not make them
     * the same endpoint.
     */
    public static final String APPOINTMENT_DOCTOR_BASE_INFO = "appointment/info/doctor/base";

    /**
     * {scheduleId} must be filled in before the request.
     */
    public static final String APPOINTMENT_DETAIL = "appointment/detail/{scheduleId}";

    public static final String APPOINTMENT_MODIFY = "appointment/modify";

    public static final String APPOINTMENT_STATUS = "appointment/status";

    // 查询档案病史
    public static final String ARCHIVE_INFO_DETAIL = "medical/record/archive/info/detail/{medicalRecordArchiveInfoId}";

    //  档案基础信息即时保存
    public static final String ARCHIVE_INFO_SAVE = "medical/record/archive/info/save";

    //保存档案病史
    public static final String ARCHIVE_ILLNESS_STATE_SAVE = "medical/record/archive/info/basic/illness/state/save";

    // 更新档案病史
    public static final String ARCHIVE_ILLNESS_STATE_UPDATE = "medical/record/archive/info/basic/illness/state/update";

    //  病历检查（检验）保存
    public static final String ARCHIVE_INSPECTION_SAVE = "medical/record/archive/info/inspection/save";
    // 更新检查（检验）
    public static final String ARCHIVE_INSPECTION_UPDATE = "medical/record/archive/info/inspection/update";
    // 病历用药即时保存
    public static final String ARCHIVE_MEDICATION_SAVE = "medical/record/archive/info/medication/save";

    // 病历用药即时更新
    public static final String ARCHIVE_MEDICATION_UPDATE = "medical/record/archive/info/medication/update";

    // 删除档案信息
    public static final String ARCHIVE_INFO_DELETE = "medical/record/archive/info/delete/{medicalRecordArchiveInfoId}";


    // 删除临时档案
    public static final String ARCHIVE_REMOVE_TEMP = "medical/record/archive/remove/temp";


    /**
     *  微信第三方
     */
    // 微信登录Android端
    public static final String WX_LOGIN = "app/common/wx/login/{openId}";

    /**
     * Holds the same string as LIST_BASICS, so either constant yields an identical request path.
     */
    public static final String BASICS_LIST = "basics/listBasics";

    public static final String REPORT_RECORD_SAVE = "report/record/save";
    // 药品模块
    // ※商城
    public static final String SHOP_GOODS = "drug/shop/goods";
    public static final String SHOP_INSTRUCTION = "drug/shop/instruction";
    public static final String SHOP_TYPES = "drug/shop/types";
    /**
     * Here and in SHOP_BUY_NOW the drug id goes into the path through {drugId}, not into the
     * request body.
     */
    public static final String SHOP_ADD_CART = "drug/shop/add/cart/{drugId}";
    public static final String SHOP_BUY_NOW = "drug/shop/buy/now/{drugId}";
    // ※常用药
    public static final String COMMON_DRUG_SAVE = "commonly/used/drug/save/{drugId}";
    public static final String COMMON_DRUG_DELETE = "commonly/used/drug/delete/{drugId}";
    public static final String COMMON_DRUG_LIST = "commonly/used/drug/list";
    // ※支付
    public static final String BANK_LIST = "bank/list";

    /**
     * 医生等级
     */
    public static final String DOCTOR_LEVEL_CURRENT = "doctor/level/current";
    /**
     * Same value as DOCTOR_LEVEL_CURRENT; the two are interchangeable.
     */
    public static final String CURRENT_DOCTOR_LEVEL = "doctor/level/current";
    public static final String DOCTOR_LEVEL_RANK = "doctor/level/page/rank";
    /**
     * {yearStr} is replaced by the year text for each request.
     */
    public static final String DOCTOR_LEVEL_HISTORY = "doctor/level/history/{yearStr}";

    /**
     *    私人医生
     */

    public static final String OW_SELECT_LIST = "pd/new/ow/select/list";
    public static final String SELECT_ONE_FEE = "pd/new/select/one/fee/{owId}";
    public static final String FEE_ADD = "pd/new/fee/add";
    public static final String ABOUT_ME_OW = "pd/new/about/me/ow";
    public static final String FEE_SELECT_ONE_FEE = "pd/new/fee/select/one/fee/{owId}";
    /**
     * Two placeholders, {owId} then {feeId}; values must be substituted into the matching segments
     * in this order.
     */
    public static final String CANCEL_FEE = "pd/new/cancel/fee/{owId}/{feeId}";
    public static final String NEW_OFFER = "pd/new/new/offer";
    public static final String ABOUT_ME_OW_QUANTITY = "pd/new/about/me/ow/quantity";
    /**
     * Uses the websocket prefix even though it sits among the pd/new paths, and takes {doctorId}
     * then {hxUserName}.
     */
    public static final String DEL_PATIENT_LIST = "websocket/delPatientList/{doctorId}/{hxUserName}";
    public static final String GET_PUSH_ROUTE = "pd/new/get/push/route";
    public static final String SETUP_PUSH_ROUTE = "pd/new/setup/push/route";
    public static final String OW_ADD_ACCOMPANY = "pd/new/owadd/accompany";
    public static final String PD_HOSPITAL = "pd/new/hospital";
    /**
     * The hospital name is placed in the path, so a name with "/" or other reserved characters
     * needs URL encoding before substitution.
     */
    public static final String PD_HOSPITAL_ADD = "pd/new/hospital/add/{hospitalName}";
    public static final String OW_ADD_BUY_DRUG = "pd/new/owadd/bugdrug";
    /**
     * Under pd/regis, outside the pd/new prefix used by most paths in this group.
     */
    public static final String PD_REGIS = "pd/regis/{patientId}";
    public static final String DOCTOR_DEPARTMENTS = "web/doctor/user/getDepartments";
    public static final String PD_DEPARTMENT = "pd/new/department";
    /**
     * As with PD_HOSPITAL_ADD, the department name goes into a path segment and needs the same
     * encoding.
     */
    public static final String PD_DEPARTMENT_ADD = "pd/new/department/add/{departmentName}";
    public static final String OW_ADD_DOOR = "pd/new/owadd/door";
    public static final String OW_ADD_OUT = "pd/new/owadd/out";
    public static final String OW_ADD_HOSPITALIZATION = "pd/new/owadd/hospitalization";

    public static final String OW_ADD_CHECK = "pd/new/owadd/check";
    public static final String OW_ADD_ONLINE = "pd/new/owadd/online";

    public static final String OW_ADD_OTHER = "pd/new/owadd/other";
    public static final String OW_ADD_REGISTER = "pd/new/owadd/register";

    public static final String PD_NEW_STATUS_NUMS = "pd/new/status/nums";
    /**
     * Differs from PD_NEW_STATUS_NUMS only by the missing new segment; they are separate
     * endpoints.
     */
    public static final String PD_STATUS_NUMS = "pd/status/nums";
    public static final String INFORMATION_LIST = "pd/new/information/list/{status}";
    public static final String INFORMATION_DETAIL = "pd/new/information/detail/{id}";
    public static final String OFFER_LIST = "pd/new/offer/list/{id}";
    public static final String PD_SUBMIT = "pd/new/submit";
    /**
     * PD_CANCEL and PD_NEW_CANCEL differ only by the new segment and both take {id}.
     */
    public static final String PD_CANCEL = "pd/cancle/{id}";
    public static final String PD_OK = "pd/new/ok/{id}";
    public static final String COMMENT_ADD = "pd/new/comment/add";
    public static final String EVENT_ADD = "pd/new/event/add";

    public static final String EVENT_FIND = "pd/new/event/find";
    public static final String EVENT_CONFIRM = "pd/new/event/confirm";
    public static final String ADTAL_SUBMIT = "pd/new/adtal/submit";
    public static final String APPEAL_ADD = "pd/new/appeal/add";
    public static final String APPEAL_GET = "pd/new/appeal/get";
    /**
     * Takes {appealId} before {owId}; EVENT_DEL below uses the same order with {eventId}.
     */
    public static final String APPEAL_DEL = "pd/new/appeal/del/{appealId}/{owId}";
    public static final String EVENT_DEL = "pd/new/event/del/{eventId}/{owId}";
    public static final String PD_NEW_CANCEL = "pd/new/cancle/{id}";
    public static final String USER_SELECT = "pd/new/user/select";
    public static final String COMPANY_AUTH = "pd/new/company/auth";

    /**
     * 钱包  余额
     */
    // 是否锁定钱包
    public static final String WALLET_LOCK_STATUS = "wallet/account/lock/status";

    // 获取我的钱包账单
    public static final String WALLET_RECORD_LIST = "wallet/record/list";

    // 获取收益详情
    public static final String WALLET_RECORD_DETAIL = "wallet/record/detail/{tradeInfoId}";

    // 银行卡签约
    public static final String BANK_CARD_SIGN = "robot/v1.0/api/bank_card";

    // 申请注销账户
    public static final String APPLY_CANCELLATION = "app/common/apply/cancellation/cccount";

    // 账户注销
    public static final String CANCELLATION = "app/common/cancellation/cccount/{code}";

    // 发送验证码
    public static final String SEND_CANCELLATION_SMS = "app/common/send/cancellation/cccount/smscode";

    /**
     * 钱包
     */

    //检验交易密码
    public static final String CHECK_PWD = "wallet/check/pwd";

    //设置交易密码
    public static final String SETUP_PWD = "wallet/setup/pwd";

    //发送绑定银行卡验证码
    public static final String BIND_BANKCARD_SMS = "wallet/bind/bankcard/sms/{mobile}";

    //绑定银行账户
    public static final String BIND_BANKCARD = "wallet/bind/bankcard";

    //获取用户银行卡信息
    public static final String BANKCARD_LIST = "wallet/bankcard/list";

    //解绑银行卡
    public static final String UNBIND_BANKCARD = "wallet/unbind/bankcard";

    //提现验证调用
    public static final String JUDGE_PWD = "wallet/judge/pwd/{pwd}";

    //修改密码
    public static final String UPDATE_PWD = "wallet/update/pwd";

    //重设交易密码短信验证
    public static final String RETRIEVE_PWD_SMS = "wallet/retrieve/pwd/sms";

    //忘记交易密码调用
    public static final String RETRIEVE_PWD = "wallet/retrieve/pwd";

    // 提现方案
    public static final String WITHDRAWAL_DETAIL = "wallet/withdrawal/detail";

    // 提现
    public static final String WITHDRAWAL_APPLY = "wallet/withdrawal/apply";

    // 获取用户流水及金额
    public static final String SEARCH_BALANCE = "wallet/search/balance";




}

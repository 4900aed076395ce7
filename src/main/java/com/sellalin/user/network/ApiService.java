/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation at runtime from
 * these annotations. Each method maps a relative path, resolved against the Retrofit instance's
 * base URL, to either an rx.Observable or a Call. Observable methods send nothing until subscribed
 * and send a fresh request on each subscription, so an RxJava 1 call adapter must be registered.
 * Call methods are one-shot and run through execute or enqueue. Bodies, path segments, query maps
 * and headers are supplied on each call, and the interface keeps no state. Many server routes can
 * be reached through several method names.
 */
package com.sellalin.user.network;

import com.google.gson.JsonObject;
import com.sellalin.user.bean.AccountRecordReq;
import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.bean.ApplicationApprovedReq;
import com.sellalin.user.bean.AppointmentInfoBean;
import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.CityReq;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.CouponGrantUserBean;
import com.sellalin.user.bean.CouponReq;
import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HistoryReqV3;
import com.sellalin.user.bean.HuaWeiKg;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MyDoctorReq;
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.PatientBaseInfoBean;
import com.sellalin.user.bean.PatientHxBean;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.bean.RemindTagBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.bean.TokenBean;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UnitReq;
import com.sellalin.user.bean.UpdateAllowanceReq;
import com.sellalin.user.bean.UpdateReq;
import com.sellalin.user.bean.UploadCertificateBean;
import com.sellalin.user.bean.UploadLocationReq;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedListReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.AddHospitalReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DoorToDoorServiceReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.GoOutForConsultationReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.HospitalizationReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.InspectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitOtherReq;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateAppointReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * API 接口定义
 */
public interface ApiService {

    /**
     * 登录
     */
    @POST("app/common/login/v3")
    Observable<JsonObject> login(@Body LoginReq req);

    /**
     * 密码登录
     */
    @POST("app/common/login/v4")
    Observable<JsonObject> loginV4(@Body NewLoginReq req);

    /**
     * 注册
     */
    @POST("app/common/register/v3")
    Observable<JsonObject> register(@Body RegisterReq req);

    /**
     * 完善资料
     */
    @POST("app/common/perfect/info")
    Observable<JsonObject> perfectInfo(@Body RequestBody body);

    /**
     * 激活 注册
     */
    @POST("app/common/regis/status/{mobile}")
    Observable<JsonObject> preRegis(@Path("mobile") String mobile);

    /**
     * 登录|注册 验证手机是否合法
     */
    @POST("app/common/verify/mobile")
    Observable<JsonObject> phoneVerify(@Body RequestBody body);

    /**
     * 校验登录
     */
    @POST("app/common/verify/login")
    Observable<JsonObject> loginVerify(@Body RequestBody body);

    /**
     * 获取完善信息下一步
     */
    @POST("app/common/perfect/step")
    Observable<JsonObject> nextStep();

    /**
     * 获取注册下一步
     */
    @POST("app/common/perfect/step")
    Call<Result<Object>> nextRegStep();

    /**
     * 发送登录要验证码手机,注册发送验证码
     */
    @POST("app/common/sendAuthenticationCode")
    Observable<JsonObject> sendCode(@Body CodeReq req);

    /**
     * 检查华为开关
     */
    @POST("app/common/check/huawei")
    Call<Result<HuaWeiKg>> checkHw();

    /**
     * 获取消息好友列表
     */
    @POST("app/friend/getPatientFriends/v3")
    Observable<JsonObject> getFriendInfo(@Body DoctorReq req);

    /**
     * 获取环信id和密码
     */
    @POST("app/common/huanxin/info")
    Call<Result<PatientHxBean>> getHuanxiPassWord();

    /**
     * 获取我的医生列表
     */
    @POST("app/user/myDoctorList")
    Observable<JsonObject> getMyDoctor(@Body MyDoctorReq req);

    /**
     * 备份聊天记录到服务器
     */
    @POST("websocket/sendMessage")
    Call<Object> sendMessage(@QueryMap Map<String, Object> param);

    /**
     * 关闭聊天
     */
    @GET("websocket/closechat")
    Call<Void> closeChat();

    /**
     * 清空未读消息
     */
    @POST("websocket/unread/empty")
    Call<Object> clearUnreadMessages(@QueryMap Map<String, Object> param);

    /**
     * 读取缓存的消息体
     */
    @GET("websocket/userMessagelist/v3")
    Observable<JsonObject> readUserMessage();

    /**
     * 获取未读消息数
     */
    @GET("websocket/unread/count")
    Observable<JsonObject> getUnreadMessage(@Query("toUser") int type);

    /**
     * 首页搜索
     */
    @POST("app/homePage/homePageSearch")
    Observable<JsonObject> searchHomePage(@Body DoctorSearchReq req);

    /**
     * 获取用药提醒
     */
    @POST("medication/reminder/listMedicationReminderByRemindIds")
    Observable<JsonObject> getHistroyCommon(@Body DoctorReq req);

    /**
     * 获取当前用药提醒
     */
    @POST("medication/reminder/listCurrentReminder")
    Observable<JsonObject> getCurrlyMedicCommon(@Body HistoryReq req);

    /**
     * 获取图文咨询
     */
    @POST("medical/advice/list/v3")
    Observable<JsonObject> getTuWen(@Body HistoryReqV3 req);

    /**
     * 图文咨询详情
     */
    @GET("medical/advice/order/info/{orderNo}")
    Observable<JsonObject> getTwDetail(@Path("orderNo") String orderNo);

    /**
     * 获取个人信息
     */
    @POST("app/user/getUser")
    Observable<JsonObject> getUser(@QueryMap Map<String, Object> param);

    /**
     * 获取用药提醒
     */
    @POST("medication/reminder/listCurrentMedicationReminder/v3")
    Observable<JsonObject> getCurrentMedication(@Body DoctorReq req);

    /**
     * 提交图文咨询订单
     */
    @POST("medical/advice/order/submit")
    Observable<JsonObject> submitGraphicConsult(@Header("version") String version, @Body RequestBody body);

    /**
     * 创建图文订单
     */
    @POST("medical/advice/order/create")
    Observable<JsonObject> createYwOrder(@Header("version") String version, @Body GoodsReq req);

    /**
     * 创建专属管理订单
     */
    @POST("special/management/order/create")
    Observable<JsonObject> createManageOrder(@Header("version") String version, @Body ManagementServerReq req);

    /**
     * 更新图文咨询订单
     */
    @POST("medical/advice/order/update")
    Observable<JsonObject> submitTwCf(@Body RequestBody body);

    /**
     * 取消图文咨询
     */
    @POST("medical/advice/order/cancel/{orderNo}")
    Observable<JsonObject> getTwCancle(@Path("orderNo") String orderNo);

    /**
     * 退款保证金
     */
    @POST("medical/advice/margin/update")
    Observable<JsonObject> refundTw(@Body UpdateAllowanceReq req);

    /**
     * 删除图文
     */
    @POST("medical/advice/order/del/{orderNo}")
    Observable<JsonObject> deleteTw(@Path("orderNo") String orderNo);

    /**
     * 根据绑定医生id获取医生详情
     */
    @POST("web/doctor/getDoctorInfo")
    Observable<JsonObject> getDoctorInfo(@QueryMap Map<String, Object> param);

    /**
     * 上传用户位置信息
     */
    @POST("patient/base/info/location/info")
    Call<Object> uploadLocation(@Body UploadLocationReq req);

    /**
     * 根据医院id获得商城主页信息
     */
    @POST("web/shop/getShopStore")
    Observable<JsonObject> getShopStore(@QueryMap Map<String, Object> param);

    /**
     * 立即购买
     */
    @POST("drug/shop/buy/now/{drugId}")
    Observable<JsonObject> buyDrugNow(@Path("drugId") String drugId, @Header("version") String version);

    /**
     * 加入购物车
     */
    @POST("drug/shop/add/cart/{drugId}")
    Observable<JsonObject> addToCart(@Path("drugId") String drugId);

    /**
     * 获取药品分类
     */
    @POST("drug/shop/types")
    Observable<JsonObject> getDrugTypes();

    /**
     * 获取药品说明书
     */
    @POST("drug/shop/instruction")
    Observable<JsonObject> getInstruction(@Body DrugManualReq req);

    /**
     * 获取购物车商品信息
     */
    @POST("buyercart/list")
    Observable<JsonObject> getShopInfo();

    /**
     * 获取预约医生信息
     */
    @POST("appointment/info/doctor")
    Observable<JsonObject> getAppointmentDoctorInfo(@Body AppointmentReq req);

    /**
     * 删除购物车
     */
    @POST("buyercart/goods/batch/del")
    Observable<JsonObject> delShopCar(@Body DeleteShopCarReq req);

    /**
     * 更新购物车商品
     */
    @POST("buyercart/goods/update")
    Observable<JsonObject> submitShopCar(@Body RequestBody body);

    /**
     * 保存购物车
     */
    @POST("buyercart/goods/save")
    Observable<JsonObject> saveShopCar(@Body ShopInfoBean bean);

    /**
     * 购物车商品总价
     */
    @POST("buyercart/total")
    Observable<JsonObject> getTotal();

    /**
     * 筛选商城分类
     */
    @POST("drug/shop/goods")
    Observable<JsonObject> filterShop(@Body DrugReq req);

    /**
     * 删除购物车商品
     */
    @POST("buyercart/goods/del")
    Observable<JsonObject> deleteShopCarGoods(@Body RequestBody body);

    /**
     * 获取用药提醒历史记录
     */
    @POST("medication/reminder/listMedicationHistory")
    Observable<JsonObject> getMedicationHistory(@Body HistoryReq req);

    /**
     * 保存随访
     */
    @POST("follow/save")
    Observable<JsonObject> saveFollow(@Body MyFocusReq req);

    /**
     * 获取随访搜索历史
     */
    @GET("follow/search/list")
    Observable<JsonObject> getFollowSearchHistory();

    /**
     * 获取随访邀请
     */
    @GET("follow/invite")
    Observable<JsonObject> getFollowInvites();

    /**
     * 添加商城药品订单
     */
    @POST("web/shop/addShopDrugOrder")
    Observable<JsonObject> addShopDrugOrder(@QueryMap Map<String, Object> param);

    /**
     * 获取我的处方单
     */
    @POST("medical/advice/order/list")
    Observable<JsonObject> getMyPrescribe(@Body DoctorReq req);

    /**
     * 获取订单的处方列表
     */
    @POST("medical/advice/order/pres/list/{orderNo}")
    Observable<JsonObject> getOrderPrescriptions(@Path("orderNo") String orderNo);

    /**
     * 确认处方订单
     */
    @POST("medical/advice/order/confim/{orderNo}")
    Observable<JsonObject> confirmPrescriptionOrder(@Path("orderNo") String orderNo);

    /**
     * 获取未读抢单
     */
    @POST("pd/status/nums")
    Observable<JsonObject> getUnReadMsg();

    /**
     * 随访未读清零
     */
    @GET("follow/unread/empty")
    Observable<JsonObject> setZeroFollow();

    /**
     * 获取数据版本号
     */
    @GET("medical/advice/order/version")
    Observable<JsonObject> apiCheck();

    /**
     * 获取专属管理服务
     */
    @POST("special/submit")
    Observable<JsonObject> getSpecial(@Header("version") String version, @Body SubmitOrderReq body);

    /**
     * 获取选中的管理服务
     */
    @POST("special/create/order")
    Observable<JsonObject> getSpecialDelive(@Header("version") String version, @Body CreateOrderReq body);

    /**
     * 获取个人的住院病历列表(需求大厅)
     */
    @POST("pd/new/about/me/ow")
    Observable<JsonObject> getInHospitalNeeds(@Body OwnPdSelectReq body);

    /**
     * 获取个人的的住院病历个数
     */
    @POST("pd/new/about/me/ow/quantity")
    Observable<JsonObject> getInHospitalCounts();

    /**
     * 获取我的诊疗事件列表
     */
    @POST("pd/new/event/find")
    Observable<JsonObject> getMyEvents(@Body TicketEventDetailReq body);

    /**
     * 删除诊疗事件
     */
    @POST("pd/new/event/del/{eventId}/{owId}")
    Observable<JsonObject> deleteEvent(@Path("eventId") String eventId, @Path("owId") String owId);

    /**
     * 获取事件的费用
     */
    @POST("pd/new/fee/select/one/fee/{owId}")
    Observable<JsonObject> getOwFeeList(@Path("owId") String owId);

    /**
     * 需求大厅接单 id
     */
    @POST("pd/new/ok/{id}")
    Observable<JsonObject> confirmOrder(@Path("id") String id);

    /**
     * 添加新的诊疗事件
     */
    @POST("pd/new/event/add")
    Observable<JsonObject> submitZlList(@Body TicketEventAddReq body);

    /**
     * 添加新的意见
     */
    @POST("pd/new/new/offer")
    Observable<JsonObject> newOffer(@Body OwnPdNewOfferBean body);

    /**
     * 设置推送路由
     */
    @POST("pd/new/setup/push/route")
    Observable<JsonObject> setPushRoute(@Body SetPushReq body);

    /**
     * 获取推送路由
     */
    @GET("pd/new/get/push/route")
    Observable<JsonObject> getPushRoute();

    /**
     * 诊疗事件接单
     */
    @POST("pd/new/offer/list/{id}")
    Observable<JsonObject> getEventOrderList(@Path("id") String id);

    /**
     * 追加化验检查
     */
    @POST("pd/new/adtal/submit")
    Observable<JsonObject> appendInspect(@Header("version") String version, @Body RequestBody body);

    /**
     * 添加化验检查
     */
    @POST("pd/new/adtal/submit")
    Observable<JsonObject> newInspect(@Body RequestBody body);

    /**
     * 添加医院
     */
    @POST("pd/new/hospital")
    Observable<JsonObject> addHospital(@Body AddHospitalReq body);

    /**
     * 获取科室
     */
    @GET("department/list")
    Observable<JsonObject> getDeparts();

    /**
     * 添加自定义科室
     */
    @POST("pd/new/department/add/{departmentName}")
    Observable<JsonObject> addDept(@Path("departmentName") String name);

    /**
     * 添加自定义医院
     */
    @POST("pd/new/hospital/add/{hospitalName}")
    Observable<JsonObject> addHospital2(@Path("hospitalName") String name);

    /**
     * 获取报销信息
     */
    @GET("hospital/info/net/list")
    Observable<JsonObject> getHospitalBX(@QueryMap Map<String, Object> param);

    /**
     * 获取市的列表
     */
    @POST("app/homePage/cityList")
    Observable<JsonObject> getCityLists(@Body CityReq body);

    /**
     * 删除聊天列表
     */
    @GET("websocket/delPatientList/{doctorId}/{hxUserName}")
    Observable<JsonObject> deleteChatList(@Path("doctorId") String doctorId, @Path("hxUserName") String hxUserName);

    /**
     * 添加意见回馈
     */
    @POST("feedback/save")
    Observable<JsonObject> addFeedback(@Body RequestBody body);

    /**
     * 获取绑卡的支持银行表
     */
    @POST("bank/list")
    Observable<JsonObject> getBanks();

    /**
     * 绑定银行卡
     */
    @POST("wallet/bind/bankcard")
    Observable<JsonObject> bindMoney(@Body BindBankCardReq body);

    /**
     * 获取手机验证码
     */
    @POST("wallet/bind/bankcard/sms/{mobile}")
    Observable<JsonObject> getBindBankCardSmsCode(@Path("mobile") String mobile);

    /**
     * 检查钱包密码
     */
    @POST("wallet/check/pwd")
    Observable<JsonObject> checkWalletPassword();

    /**
     * 钱包账户锁定状态
     */
    @POST("wallet/account/lock/status")
    Observable<JsonObject> checkMoney();

    /**
     * 校验钱包服务器密码
     */
    @POST("wallet/judge/pwd/{pwd}")
    Observable<JsonObject> checkMoneyServer(@Path("pwd") String pwd);

    /**
     * 设置钱包密码
     */
    @POST("wallet/setup/pwd")
    Observable<JsonObject> setMoneyPass(@Body SetPassWordReq body);

    /**
     * 展示钱包余额
     */
    @POST("wallet/search/balance")
    Observable<JsonObject> showMoney();

    /**
     * 钱包流水
     */
    @POST("wallet/record/list")
    Observable<JsonObject> moneyFlowlist(@Body AccountRecordReq body);

    /**
     * 钱包流水详情
     */
    @GET("wallet/record/detail/{tradeInfoId}")
    Observable<JsonObject> moneyFlowDetail(@Path("tradeInfoId") String tradeInfoId);

    /**
     * 获取银行卡列表
     */
    @POST("wallet/bankcard/list")
    Observable<JsonObject> getYhkLists();

    /**
     * 解绑银行卡
     */
    @POST("wallet/unbind/bankcard")
    Observable<JsonObject> jieBindYhk(@Body UnbindBankCardReq body);

    /**
     * 忘记钱包密码
     */
    @POST("wallet/retrieve/pwd/sms")
    Observable<JsonObject> forgetPass();

    /**
     * 设置忘记密码
     */
    @POST("wallet/retrieve/pwd")
    Observable<JsonObject> forgetSetPass(@Body ForgetSetPassWordReq body);

    /**
     * 修改钱包密码
     */
    @POST("wallet/update/pwd")
    Observable<JsonObject> updateMoneyPassWord(@Body UpdatePassWordReq body);

    /**
     * 提现详情
     */
    @POST("wallet/withdrawal/detail")
    Observable<JsonObject> goTxDetail();

    /**
     * 提现申请
     */
    @POST("wallet/withdrawal/apply")
    Observable<JsonObject> goTx(@Body WithDrawApplyReq body);

    /**
     * 删除抢单列表需求
     */
    @POST("pd/cancle/{id}")
    Observable<JsonObject> deleteEventList(@Path("id") String id);


    /**
     * 我的诊疗事件状态查询
     */
    @POST("pd/new/status/nums")
    Observable<JsonObject> checkZljdStatus();

    /*
     *  查询居民档案
     */
    @GET("medical/record/archive/list")
    Observable<JsonObject> getArchive(@QueryMap Map<String, Object> param);

    /*
     *  增加居民档案
     */
    @POST("medical/record/archive/generate")
    Observable<JsonObject> addArchive();

    /*
     *  删除临时居民档案
     */
    @POST("medical/record/archive/remove/temp")
    Call<Object> deleteTempArchive();

    /*
     *  根据id查询居民档案
     */
    @GET("medical/record/archive/detail/{medicalRecordArchiveId}")
    Observable<JsonObject> getArchiveById(@Path("medicalRecordArchiveId") String id);

    /*
     *  更新居民档案
     */
    @POST("medical/record/archive/update")
    Observable<JsonObject> updateArchive(@Body RecordArchiveReq body);

    /*
     *  居民档案基本信息
     */
    @GET("medical/record/archive/info/detail/{medicalRecordArchiveInfoId}")
    Observable<JsonObject> getFamilyBaseInfor(@Path("medicalRecordArchiveInfoId") String id);

    /*
     *  获得患者基本信息详情
     */
    @GET("patient/base/info/detail")
    Observable<JsonObject> getPatientInfor();

    /*
     *  保存居民档案基本信息
     */
    @POST("medical/record/archive/info/save")
    Observable<JsonObject> saveFamilyBaseInfor(@Body MedicalDetailReq body);

    /*
     *  初始化患者基本信息
     */
    @GET("patient/base/info/get")
    Observable<JsonObject> initPatientInfor();

    /*
     *  修改居民档案基本信息
     */
    @POST("medical/record/archive/patient/info/update")
    Observable<JsonObject> updateFamilyBaseInfor(@Body MedicalBasicReq body);

    /*
     *  修改患者基本信息
     */
    @POST("patient/base/info/update")
    Observable<JsonObject> updatePatientBaseInfor(@Body IllnessBaseReq body);

    /*
     *  保存居民档案基本信息
     */
    @POST("medical/record/archive/patient/info/save")
    Observable<JsonObject> saveFamilyBaseInfor2(@Body MedicalBasicReq body);

    /*
     *  主要疾病史
     */
    @POST("medical/record/archive/info/basic/illness/state/update")
    Observable<JsonObject> updateMainDisease(@Body RequestBody body);

    /*
     *  主要疾病史
     */
    @POST("medical/record/archive/info/basic/illness/state/save")
    Observable<JsonObject> saveMainDisease(@Body RequestBody body);


    /*
     *  更新检查化验
     */
    @POST("medical/record/archive/info/inspection/update")
    Observable<JsonObject> updateJchy(@Body RequestBody body);

    /*
     *  新增检查化验
     */
    @POST("medical/record/archive/info/inspection/save")
    Observable<JsonObject> addJchy(@Body RequestBody body);

    /*
     *  更新用药记录
     */
    @POST("medical/record/archive/info/medication/update")
    Observable<JsonObject> updateYyjl(@Body RequestBody body);

    /*
     *  新增用药记录
     */
    @POST("medical/record/archive/info/medication/save")
    Observable<JsonObject> addYyjl(@Body RequestBody body);

    /*
     *  发送账号注销验证码
     */
    @POST("app/common/send/cancellation/cccount/smscode")
    Observable<JsonObject> accountCancel();

    /*
     *  账号注销验证码
     */
    @POST("app/common/cancellation/cccount/{code}")
    Observable<JsonObject> accountCancelCode(@Path("code") String code);

    /**
     * 取消需求
     */
    @POST("pd/new/cancle/{id}")
    Observable<JsonObject> cancelDemand(@Path("id") String id);

    /*
     *  非住院订单查询
     */
    @POST("special/monthly/search")
    Observable<JsonObject> getFzyInfors(@Body MySpecialReq body);

    /*
     *  删除检查化验信息
     */
    @POST("medical/record/archive/info/delete/{medicalRecordArchiveInfoId}")
    Observable<JsonObject> deleteInfo(@Path("medicalRecordArchiveInfoId") String id);

    /*
     *  退出登录
     */
    @POST("app/common/logout")
    Observable<JsonObject> logout();

    /*
     *  app升级
     */
    @POST("app/version/verUpdate")
    Observable<JsonObject> checkUpDate(@Body UpdateReq body);

    /*
     * 上传证书
     */
    @POST("pd/new/company/auth")
    Call<Result<Object>> uploadCertificate(@Body UploadCertificateBean id);

    /**
     * 上传图片
     */
    @POST("QiNiu/Upload/uploadImgBySize")
    Call<Result<ImageInfo>> uploadPicture(@Body RequestBody body);

    /**
     * 获取token
     */
    @POST("oauth/client/token")
    Call<TokenBean> getHXToken(@Header("client_id") String clientId, @Header("client_secret") String clientSecret);

    /*
     * AI上传银行卡
     */
    @POST("robot/v1.0/api/bank_card")
    Call<Object> uploadBankCard(@Body RequestBody requestBody,
                                @Header("x-ti-app-id") String app_id,
                                @Header("x-ti-secret-code") String secretCoded,
                                @Header("Content-Type") String content_type);

    /**
     * 获得待审核事件检查信息
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getDsbwCheckInfor(@Path("id") String id, @Body NeedReq body);

    /**
     * 获得诊疗事件检查信息
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getEventCheckInfor(@Path("id") String id);

    /**
     * 获得互助金情况
     */
    @POST("pd/new/information/list/{status}")
    Observable<JsonObject> getHzjChecks(@Path("status") String status, @Body MyNeedListReq body);

    /**
     * 获得诊疗事件检查信息
     */
    @POST("pd/new/information/list/{status}")
    Observable<JsonObject> getCheckEvent(@Path("status") String status);

    /**
     * 支付费用
     */
    @POST("pd/new/fee/add")
    Observable<JsonObject> payTicketFee(@Body OwnPdFeelReq body);

    /**
     * 取消费用
     */
    @POST("pd/new/cancel/fee/{owId}/{feeId}")
    Observable<JsonObject> unPayTicketFee(@Path("owId") String owId, @Path("feeId") String feeId);

    /**
     * 创建底部tab键
     */
    @GET("home")
    Observable<JsonObject> getHomeTab();

    /**
     * 获取科室
     */
    @POST("pd/new/department")
    Observable<JsonObject> getDepartment();

    /**
     * ai提交等待问诊医生
     */
    @POST("pd/new/user/select")
    Observable<JsonObject> aiPdList();

    /**
     * ai提交等待问诊医生
     */
    @POST("pd/new/submit")
    Observable<JsonObject> submitAiDemand(@Body RequestBody body);

    /**
     * 添加收货地址
     */
    @POST("app/receiving/add")
    Observable<JsonObject> addAddress(@Body AddAddressReq body);

    /**
     * 删除收货地址
     */
    @POST("app/receiving/delete/{id}")
    Observable<JsonObject> deleteAddress(@Path("id") String id);

    /**
     * 收货地址详情
     */
    @POST("app/receiving/detail/{id}")
    Observable<JsonObject> getAddressDetail(@Path("id") String id);

    /**
     * 收货地址列表
     */
    @POST("app/receiving/list")
    Observable<JsonObject> addressList();

    /**
     * 更新收货地址
     */
    @POST("app/receiving/update")
    Observable<JsonObject> updateAddress(@Body AddAddressReq body);

    /**
     * 全局评价模板
     */
    @POST("pd/new/comment/add")
    Observable<JsonObject> submitPj(@Body PjNeedsReq body);

    /**
     * 确认诊疗事件
     */
    @POST("pd/new/event/confirm")
    Observable<JsonObject> confirmZlsj(@Body TicketEventConfirmReq body);

    /**
     * 获取上诉信息
     */
    @POST("pd/new/appeal/get")
    Observable<JsonObject> getAppeal(@Body TicketEventAppealGetReq body);

    /**
     * 添加申诉
     */
    @POST("pd/new/appeal/add")
    Observable<JsonObject> addAppeal(@Body TicketEventAppealAddReq body);

    /**
     * 删除申诉
     */
    @POST("pd/new/appeal/del/{appealId}/{owId}")
    Observable<JsonObject> delAppeal(@Path("appealId") String appealId, @Path("owId") String owId);

    /**
     * 提交临时就诊人
     */
    @POST("pd/regis/{patientId}")
    Observable<JsonObject> submitTempPatient(@Path("patientId") String patientId);

    /**
     * 住院申请
     */
    @POST("pd/new/owadd/hospitalization")
    Observable<JsonObject> zyAdd(@Body HospitalizationReq body);

    /**
     * 住院申请检验
     */
    @POST("pd/new/owadd/check")
    Observable<JsonObject> zyCheck(@Body InspectReq body);

    /**
     * 远程咨询
     */
    @POST("pd/new/owadd/online")
    Observable<JsonObject> yczxAdd(@Body OnlineReq body);

    /**
     * 上门服务
     */
    @POST("pd/new/owadd/door")
    Observable<JsonObject> wczxAdd(@Body DoorToDoorServiceReq body);

    /**
     * 外出会诊
     */
    @POST("pd/new/owadd/out")
    Observable<JsonObject> wchzAdd(@Body GoOutForConsultationReq body);

    /**
     * 陪诊
     */
    @POST("pd/new/owadd/accompany")
    Observable<JsonObject> pjAdd(@Body SubmitAccompanyReq body);

    /**
     * 代买药
     */
    @POST("pd/new/owadd/bugdrug")
    Observable<JsonObject> dmyAdd(@Body BuyMedicineReq body);

    /**
     * 其他
     */
    @POST("pd/new/owadd/other")
    Observable<JsonObject> otherAdd(@Body SubmitOtherReq body);

    /**
     * 注册服务
     */
    @POST("pd/new/owadd/register")
    Observable<JsonObject> zcAdd(@Body com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.RegisterReq body);

    /**
     * 以老患着身份加好友
     */
    @POST("app/friend/insertFriendship")
    Observable<JsonObject> insertFriendship(@Body CodeDoctorBean body);

    /**
     * 判断是否为好友
     */
    @POST("app/friend/isFriend")
    Observable<JsonObject> checkIsFriend(@Body CodeDoctorBean body);

    /**
     * 提交专属管理订单
     */
    @POST("special/management/order/submit")
    Observable<JsonObject> submitManageOrder(@Header("version") String version, @Body SubmitOrderReq body);

    /**
     * 保存报告记录
     */
    @POST("report/record/save")
    Call<Result<Object>> saveReportRecord(@Body RequestBody body);

    /**
     * 首页banner
     */
    @POST("app/homePage/bannerList")
    Observable<JsonObject> getBannerList();


    /**
     * 获取通知列表
     */
    @POST("sys/notify/list")
    Observable<JsonObject> getHospitalNotice();

    /**
     * 获取未读的通知数量
     */
    @POST("sys/notify/unread/count")
    Observable<JsonObject> getUnReadHospitalNotice();

    /**
     * 标记为已阅读
     */
    @POST("sys/notify/read/{msgId}")
    Observable<JsonObject> markNoticeRead(@Path("msgId") String msgId);


    /**
     * 删除通知
     */
    @POST("sys/notify/delMsg/{msgId}")
    Observable<JsonObject> disMissNotice(@Path("msgId") String msgId);

    /**
     * 获取随访配置
     */
    @POST("follow/config/list")
    Observable<JsonObject> getNoticeSet(@Body FocusConfigReq body);

    /**
     * 配置随访
     */
    @POST("follow/config/update")
    Observable<JsonObject> submitSfConfig(@Body FocusConfigReq body);

    /**
     * 获得需求大厅住院
     */
    @POST("pd/new/ow/select/list")
    Observable<JsonObject> getDemandHospitalization(@Body DemandHallReq body);

    /**
     * 申请注销账号
     */
    @POST("app/common/apply/cancellation/cccount")
    Observable<JsonObject> killAccount();

    /**
     * 随访详情
     */
    @GET("follow/followed/detail/{followedId}")
    Observable<JsonObject> sfMedicalRecheck(@Path("followedId") String followedid);

    /**
     * 查看已发送的随访
     */
    @GET("follow/detail/{followid}")
    Observable<JsonObject> sfQuestionTable(@Path("followid") String followid);

    /**
     * 推迟用药提醒时间
     */
    @POST("medication/reminder/laterMedicationReminder")
    Observable<JsonObject> laterMedicationReminder(@Body DoctorReq body);

    /**
     * 医生下达用药提醒
     */
    @POST("medication/reminder/updateMedicationReminder/v3")
    Observable<JsonObject> saveQianYao(@Body DoctorReq body);

    /**
     * 我的随访
     */
    @POST("follow/followed/doctor/list")
    Observable<JsonObject> followMine(@Body FocusConfigReq body);

    /**
     * 随访病历列表
     */
    @POST("follow/followed/medical/list")
    Observable<JsonObject> followMedical(@Body MedicationReq body);

    /**
     * 随访病历列表
     */
    @POST("follow/followed/medical/list/v3")
    Observable<JsonObject> followMedicalV3(@Body MedicationReq body);

    /**
     * 随访用药列表
     */
    @POST("follow/followed/medication/list/v3")
    Observable<JsonObject> followMedicationV3(@Body FocusConfigReq body);

    /**
     * 获取好友申请列表
     */
    @POST("app/friend/getPatientFriendRequests")
    Observable<JsonObject> getFriendRequests(@Body DoctorApplyReq body);

    /**
     * 查询值班医生列表
     */
    @POST("Web/DoctorInfo/getDoctorOnDutyListNew")
    Observable<JsonObject> getDoctorOnDutyList(@QueryMap Map<String, Object> param);

    /**
     * 查询科室id 名称
     */
    @POST("web/doctor/user/getDepartments")
    Observable<JsonObject> getDepartment2(@QueryMap Map<String, Object> param);

    /**
     * 查询基础数据
     */
    @POST("basics/listBasics")
    Observable<JsonObject> listBasics(@Body CodeReq body);

    /**
     * 专属医生详情
     */
    @POST("special/doctor/detail/{doctorid}")
    Observable<JsonObject> getSpecialDoctorDetail(@Path("doctorid") String doctorid);


    /**
     * 获取提醒标签
     */
    @POST("basics/listBasics")
    Call<Result<List<RemindTagBean>>> getRemindTag(@Body UnitReq body);

    /**
     * 关闭聊天
     */
    @GET("websocket/closechat")
    Observable<Void> closeChat(@Query("id") String userId);

    /**
     * 电子血压计,体温计,血糖仪
     */
    @POST("basics/config/updatePatientBasicConfig")
    Observable<JsonObject> submitDataTx(@Body TxConfigReq body);

    /**
     * 获取患者测量数据
     */
    @POST("basics/config/getPatientBasicConfig")
    Observable<JsonObject> getPatientBasicConfig(@Body TxConfigReq body);

    /**
     * 全部通知标记为已阅读
     */
    @POST("sys/notify/read/all")
    Observable<JsonObject> readAllNotice();

    /**
     * 微信登录
     */
    @POST("app/common/wx/login/{openId}")
    Observable<JsonObject> wxLogin(@Path("openId") String openId);

    /**
     * 带版本号提交需求
     */
    @POST("pd/new/submit")
    Observable<JsonObject> submitAiDemandWithVersion(@Header("version") String version, @Body RequestBody body);

    /**
     * 优惠券数量
     */
    @GET("coupon/count/{status}")
    Observable<JsonObject> getCouponCount(@Path("status") String status);

    /**
     * 随访未读数
     */
    @GET("follow/unread/number")
    Observable<JsonObject> getFollowUnreadNumber();

    /**
     * 发放新用户优惠券
     */
    @POST("coupon/grant/newuser")
    Call<Result<CouponGrantUserBean>> grantNewUserCoupon();

    /**
     * 当前医生等级
     */
    @GET("doctor/level/current")
    Observable<JsonObject> getCurrentDoctorLevel();

    /**
     * 订单物流
     */
    @POST("medical/advice/order/logistics/{orderNo}")
    Observable<JsonObject> getOrderLogistics(@Path("orderNo") String orderNo);

    /**
     * 预约记录列表
     */
    @POST("appointment/list/record")
    Observable<JsonObject> getAppointRecords(@Body AppointRecordReq body);

    /**
     * 物流轨迹
     */
    @GET("medical/advice/order/logistics/track/{orderNo}")
    Observable<JsonObject> getLogisticsTrack(@Path("orderNo") String orderNo);

    /**
     * 查询单个需求的费用
     */
    @POST("pd/new/select/one/fee/{owId}")
    Observable<JsonObject> getSelectOneFee(@Path("owId") String owId);

    /**
     * 发起免费预约
     */
    @POST("appointment/free/initiate")
    Observable<JsonObject> submitFreeAppointment(@Body SubmitAppointment body, @Header("version") String version);

    /**
     * 获取基本信息
     */
    @GET("app/friend/getDoctorBaseInfo/{doctorId}")
    Call<Result<PatientBaseInfoBean>> getPatientBaseInfo(@Path("doctorId") String patientId);

    /**
     * 患者的图文咨询列表
     */
    @POST("medical/advice/listMedicalAdviceByPatient")
    Observable<JsonObject> getMedicalAdviceByPatient(@Body HistoryReq body);

    /**
     * 首页搜索医生
     */
    @POST("app/homePage/homePageDocSearch")
    Observable<JsonObject> searchHomePageDoctor(@Body DoctorSearchReq body);

    /**
     * 发起简易预约
     */
    @POST("appointment/simple/initiate")
    Observable<JsonObject> submitSimpleAppointment(@Body SubmitAppointment body, @Header("version") String version);

    /**
     * 疾病信息
     */
    @GET("app/illness/info/{doctorId}")
    Observable<JsonObject> getIllnessInfo(@Path("doctorId") String doctorId);

    /**
     * 同意好友申请
     */
    @POST("app/friend/updateFriendship/v3")
    Observable<JsonObject> approveFriendApplication(@Body ApplicationApprovedReq body);

    /**
     * 保存常用药
     */
    @POST("commonly/used/drug/save/{drugId}")
    Observable<JsonObject> saveCommonDrug(@Path("drugId") String drugId);

    /**
     * 疾病医生列表
     */
    @POST("app/illness/doctor/list")
    Observable<JsonObject> getIllnessDoctorList(@Body DoctorReq body);

    /**
     * 修改预约
     */
    @POST("appointment/modify")
    Observable<JsonObject> modifyAppointment(@Body UpdateAppointReq body);

    /**
     * 优惠券列表
     */
    @POST("coupon/list")
    Observable<JsonObject> getCouponList(@Body CouponReq body);

    /**
     * 删除常用药
     */
    @POST("commonly/used/drug/delete/{drugId}")
    Observable<JsonObject> deleteCommonDrug(@Path("drugId") String drugId);

    /**
     * 预约详情
     */
    @GET("appointment/detail/{scheduleId}")
    Observable<JsonObject> getAppointmentDetail(@Path("scheduleId") String scheduleId);

    /**
     * 常用药列表
     */
    @GET("commonly/used/drug/list")
    Observable<JsonObject> getCommonDrugList(@QueryMap Map<String, Object> param);

    /**
     * 预约医生基本信息
     */
    @POST("appointment/info/doctor/base")
    Call<Result<AppointmentInfoBean>> getAppointmentDoctorBase(@Body AppointmentReq body);

    /**
     * 更新随访
     */
    @POST("follow/update")
    Observable<JsonObject> updateFollow(@Body FocusConfigReq body);

    /**
     * 更新预约状态
     */
    @POST("appointment/status")
    Observable<JsonObject> updateAppointmentStatus(@Body UpdateDetailReq body);

    /**
     * 获取医生基本信息
     */
    @GET("app/friend/getDoctorBaseInfo/{doctorId}")
    Call<Result<DoctorListInfo>> getDoctorBaseInfo(@Path("doctorId") String doctorId);

    /**
     * 获取好友码
     */
    @POST("app/friend/getPatientFriendCode")
    Observable<JsonObject> getFriendCode(@Body FriendCodeReq body);

    /**
     * 我的预约
     */
    @GET("appointment/mine")
    Observable<JsonObject> getMyAppointment();

    /**
     * 首页科室列表
     */
    @POST("app/homePage/departmentList")
    Observable<JsonObject> getHomePageDepartments(@Body DoctorSearchReq body);

    /**
     * 首页活动列表
     */
    @POST("app/homePage/eventList")
    Observable<JsonObject> getHomePageEvents();

    /**
     * 发送语音消息
     */
    @POST("websocket/sendVoice")
    Call<Object> uploadVoice(@Body RequestBody body, @QueryMap Map<String, Object> param);

    /**
     * 首页搜索药品
     */
    @POST("app/homePage/homePageDrugSearch")
    Observable<JsonObject> searchHomePageDrug(@Body DoctorSearchReq body);

    /**
     * 根据id列表获取图文咨询
     */
    @POST("medical/advice/list/ids")
    Observable<JsonObject> getMedicalAdviceByIds(@Body MyYwMoreReq body);

    /**
     * 用药提醒详情
     */
    @GET("medication/reminder/getMedicationReminderDetail/{remindId}")
    Observable<JsonObject> getMedicationReminderDetail(@Path("remindId") int remindId);

    /**
     * 立即购买
     */
    @POST("medical/advice/order/buy/now")
    Observable<JsonObject> buyNow(@Header("version") String version, @Body BuyShopBean body);

    // Under the names that the presenters, models and screens call



    @POST("pd/new/department/add/{departmentName}")
    Observable<JsonObject> addDepartment(@Path("departmentName") String departmentName);


    @POST("pd/new/department/add/{departmentName}")
    Observable<JsonObject> addPushDepartment(@Path("departmentName") String departmentName);









    /**
     * Hits the same order-deletion route as deleteTw. The order number becomes a single encoded
     * path segment, and no request body is sent beyond the empty one Retrofit supplies for a
     * body-less POST. As with every Observable here, nothing happens until a subscriber attaches.
     * Each subscription sends the delete again, so subscribing twice issues two deletions.
     */
    @POST("medical/advice/order/del/{orderNo}")
    Observable<JsonObject> deleteDrugOrder(@Path("orderNo") String orderNo);

    /**
     * Posts to "pd/new/cancle/{id}", the route that cancelDemand and cancelRelease also use. This
     * is a different route from deleteEventList, whose path has no "new" segment. Choosing between
     * them changes which server action runs, even though the method names suggest similar work.
     */
    @POST("pd/new/cancle/{id}")
    Observable<JsonObject> cancelOnlineConsultation(@Path("id") String id);

    /**
     * Third alias for the "pd/new/cancle/{id}" cancellation route, matching cancelDemand and
     * cancelOnlineConsultation. The id is the only input. A null id fails in Retrofit before any
     * request is sent, and an empty string leaves an empty path segment at the end of the URL.
     */
    @POST("pd/new/cancle/{id}")
    Observable<JsonObject> cancelRelease(@Path("id") String id);





    /**
     * Targets the same order-confirmation route as confirmPrescriptionOrder. The path literal,
     * including its "confim" segment, must match the server route character for character, because
     * Retrofit sends it unchanged. The order number is the only variable part.
     */
    @POST("medical/advice/order/confim/{orderNo}")
    Observable<JsonObject> confirmDrugOrderReceipt(@Path("orderNo") String orderNo);


    /**
     * Same route, header and body type as createManageOrder. The "version" header is added only
     * when the argument is non-null; Retrofit skips a null header, so the server then receives no
     * version at all. The ManagementServerReq is serialized by the registered converter, and a
     * null body raises IllegalArgumentException.
     */
    @POST("special/management/order/create")
    Observable<JsonObject> createManagementOrder(@Header("version") String version, @Body ManagementServerReq body);

    /**
     * Identical request to getSpecialDelive: a CreateOrderReq posted to "special/create/order"
     * with an optional "version" header. The route differs from createManagementOrder's
     * "special/management/order/create", so the two order-creation calls reach different server
     * handlers even though both carry a version header.
     */
    @POST("special/create/order")
    Observable<JsonObject> createMonthOrder(@Header("version") String version, @Body CreateOrderReq body);




    /**
     * Shares its route with deleteInfo. The argument is an archive-info id, not the archive id
     * that getMedicalDetail takes. Passing an archive id here would address a different record or
     * none, because the server resolves the segment as an info id.
     */
    @POST("medical/record/archive/info/delete/{medicalRecordArchiveInfoId}")
    Observable<JsonObject> deleteMedicalRecord(@Path("medicalRecordArchiveInfoId") String medicalRecordArchiveInfoId);


    /**
     * Same route as delAppeal. Two path segments are filled in order: appealId first, then owId.
     * Both parameters are Strings, so the compiler cannot catch swapped arguments, and swapping
     * them sends a URL naming a different appeal.
     */
    @POST("pd/new/appeal/del/{appealId}/{owId}")
    Observable<JsonObject> deleteTicketAppeal(@Path("appealId") String appealId, @Path("owId") String owId);

    /**
     * Same route as deleteEvent, with eventId in the first segment and owId in the second. As with
     * deleteTicketAppeal, both are Strings, so the caller must keep the order. Passing ("e1",
     * "o9") sends ".../event/del/e1/o9".
     */
    @POST("pd/new/event/del/{eventId}/{owId}")
    Observable<JsonObject> deleteTicketEvent(@Path("eventId") String eventId, @Path("owId") String owId);

    /**
     * GETs the doctor base-info route that getPatientBaseInfo and getDoctorBaseInfo also use.
     * Those two return a typed Result through a Call. This one returns the raw JsonObject through
     * an Observable, so the subscriber parses the fields itself and the request starts only on
     * subscription.
     */
    @GET("app/friend/getDoctorBaseInfo/{doctorId}")
    Observable<JsonObject> fetchDetail(@Path("doctorId") String doctorId);



    /**
     * Same GET as moneyFlowDetail. The trade id is encoded into the path. Because this is a GET,
     * no body is sent. A non-2xx reply reaches the subscriber as an error rather than as a
     * JsonObject.
     */
    @GET("wallet/record/detail/{tradeInfoId}")
    Observable<JsonObject> getAccountRecordDetail(@Path("tradeInfoId") String tradeInfoId);



    /**
     * Posts to the same address-detail route as getAddressDetail, with an empty body. The id alone
     * selects the address. An empty id leaves a trailing empty segment, and a null id makes
     * Retrofit throw before sending.
     */
    @POST("app/receiving/detail/{id}")
    Observable<JsonObject> getAddress(@Path("id") String id);








    /**
     * Uses "pd/new/fee/select/one/fee/{owId}", the route of getOwFeeList. This differs from the
     * shorter "pd/new/select/one/fee/{owId}" of getSelectOneFee and selectOwnPdOneFee. Despite the
     * similar names, the two groups reach separate server routes and may return different data.
     */
    @POST("pd/new/fee/select/one/fee/{owId}")
    Observable<JsonObject> getBidderDetail(@Path("owId") String owId);

    /**
     * Third method for "pd/new/offer/list/{id}", alongside getEventOrderList and getOfferDetail.
     * All three send the same empty-body POST for a given id, so they are interchangeable apart
     * from the name the caller uses.
     */
    @POST("pd/new/offer/list/{id}")
    Observable<JsonObject> getBidders(@Path("id") String id);




    /**
     * One of six methods bound to "pd/new/information/detail/{id}". getDsbwCheckInfor is the only
     * one that also sends a body (a NeedReq). This method and the other four send an empty body,
     * so the server sees only the id.
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getDemandDetail(@Path("id") String id);





    /**
     * Another body-less alias for the information-detail route, giving the same request as
     * getDemandDetail, getInformationDetail, getMyNeedDetail and getEventCheckInfor. To send
     * request fields, a caller needs getDsbwCheckInfor instead.
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getDetail(@Path("id") String id);



    /**
     * Same route as getSpecialDoctorDetail. The doctor id is percent-encoded into the final path
     * segment, and the POST carries an empty body. Any detail the server returns comes back
     * untyped in the JsonObject.
     */
    @POST("special/doctor/detail/{doctorid}")
    Observable<JsonObject> getDoctorProfile(@Path("doctorid") String doctorid);








    /**
     * Reaches "follow/followed/detail/{followedId}", the route of sfMedicalRecheck. This is a
     * different route from getFocusDetailInfo's "follow/detail/{followid}". The two ids come from
     * different records, so passing one where the other is expected targets the wrong resource.
     */
    @GET("follow/followed/detail/{followedId}")
    Observable<JsonObject> getFocusDetail(@Path("followedId") String followedId);

    /**
     * Same GET as sfQuestionTable. It takes a follow id, unlike getFocusDetail, which takes a
     * followed id under the extra "followed" path segment.
     */
    @GET("follow/detail/{followid}")
    Observable<JsonObject> getFocusDetailInfo(@Path("followid") String followid);






    /**
     * Body-less information-detail request, the same as getDemandDetail and getDetail. A non-null
     * id is required, and the server response is passed through as an unparsed JsonObject.
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getInformationDetail(@Path("id") String id);

    /**
     * GET for the logistics track route, identical to getLogisticsTrack. Its path ends in
     * "/track/", which sets it apart from getLogisticsList. That method POSTs to the logistics
     * route without "track" and so reaches a different handler.
     */
    @GET("medical/advice/order/logistics/track/{orderNo}")
    Observable<JsonObject> getLogisticsDetails(@Path("orderNo") String orderNo);

    /**
     * Same POST as getOrderLogistics. It sends an empty body and keys the request only on the
     * order number in the path.
     */
    @POST("medical/advice/order/logistics/{orderNo}")
    Observable<JsonObject> getLogisticsList(@Path("orderNo") String orderNo);


    /**
     * Same GET as getArchiveById. The argument is the archive id. getMedicalRecordDetail and
     * deleteMedicalRecord instead take the id of an info entry inside an archive.
     */
    @GET("medical/record/archive/detail/{medicalRecordArchiveId}")
    Observable<JsonObject> getMedicalDetail(@Path("medicalRecordArchiveId") String medicalRecordArchiveId);

    /**
     * Same GET as getIllnessInfo. The route is keyed by a doctor id in the path, and the response
     * comes back as a raw JsonObject for the subscriber to read.
     */
    @GET("app/illness/info/{doctorId}")
    Observable<JsonObject> getMedicalInfo(@Path("doctorId") String doctorId);





    /**
     * Same GET as getFamilyBaseInfor, keyed by an archive-info id. Retrofit sends the id in a
     * single path segment, with "/" and other reserved characters percent-encoded.
     */
    @GET("medical/record/archive/info/detail/{medicalRecordArchiveInfoId}")
    Observable<JsonObject> getMedicalRecordDetail(@Path("medicalRecordArchiveInfoId") String medicalRecordArchiveInfoId);



    /**
     * Sixth method for the information-detail route, again without a body. It sends exactly what
     * getDetail sends for the same id.
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getMyNeedDetail(@Path("id") String id);

    /**
     * Same request as getHzjChecks. The status goes into the path and the MyNeedListReq is
     * serialized as the body. Both are required: a null status or a null body makes Retrofit throw
     * IllegalArgumentException. getCheckEvent hits the same route without any body.
     */
    @POST("pd/new/information/list/{status}")
    Observable<JsonObject> getMyNeedList(@Path("status") String status, @Body MyNeedListReq body);




    /**
     * Same empty-body POST to the offer-list route as getBidders and getEventOrderList.
     */
    @POST("pd/new/offer/list/{id}")
    Observable<JsonObject> getOfferDetail(@Path("id") String id);

    /**
     * Same GET as getTwDetail. The order number forms the last path segment.
     */
    @GET("medical/advice/order/info/{orderNo}")
    Observable<JsonObject> getOrderDetail(@Path("orderNo") String orderNo);























    /**
     * Same route as accountCancelCode. The code in the path is the SMS code, which the comments
     * above say accountCancel sends, so accountCancel is expected to run first. The code travels
     * in the URL, not in a body.
     */
    @POST("app/common/cancellation/cccount/{code}")
    Observable<JsonObject> logoff(@Path("code") String code);


    /**
     * Same route as getTwCancle. It is a POST with an empty body, keyed by the order number alone.
     */
    @POST("medical/advice/order/cancel/{orderNo}")
    Observable<JsonObject> cancelDrugOrder(@Path("orderNo") String orderNo);















    /**
     * Same GET as getMedicationReminderDetail. The int is written into the path as its decimal
     * text, so remindId 42 gives ".../getMedicationReminderDetail/42", and a negative value keeps
     * its minus sign.
     */
    @GET("medication/reminder/getMedicationReminderDetail/{remindId}")
    Observable<JsonObject> queryYyDetail(@Path("remindId") int remindId);




    /**
     * Same route, header and body as submitManageOrder. Retrying through this method issues a new
     * independent POST each time it is subscribed.
     */
    @POST("special/management/order/submit")
    Observable<JsonObject> resubmitOrder(@Header("version") String version, @Body SubmitOrderReq body);










    /**
     * Uses the shorter "pd/new/select/one/fee/{owId}" route shared with getSelectOneFee, not the
     * "pd/new/fee/select/one/fee" route of getOwFeeList and getBidderDetail.
     */
    @POST("pd/new/select/one/fee/{owId}")
    Observable<JsonObject> selectOwnPdOneFee(@Path("owId") String owId);




    /**
     * Same route as getBindBankCardSmsCode. The mobile number is carried in the path and
     * percent-encoded, and the POST body is empty.
     */
    @POST("wallet/bind/bankcard/sms/{mobile}")
    Observable<JsonObject> sendVerifyCode(@Path("mobile") String mobile);




    /**
     * Posts to "appointment/simple/initiate", the route of submitSimpleAppointment, not the
     * free-appointment route. The header parameter comes after the body here, but Retrofit sets
     * each value by its annotation, so parameter order does not change the request. A null version
     * drops the header.
     */
    @POST("appointment/simple/initiate")
    Observable<JsonObject> submitAppointment(@Body SubmitAppointment body, @Header("version") String version);














    /**
     * Same route as getSpecial ("special/submit"). resubmitOrder and submitManageOrder post to
     * "special/management/order/submit" instead, so the body type matches but the handler differs.
     */
    @POST("special/submit")
    Observable<JsonObject> submitOrder(@Header("version") String version, @Body SubmitOrderReq body);










    /**
     * Posts to the same unread-clearing route as clearUnreadMessages but sends no query parameters
     * and an empty body. The result type is Void, so the reply body is discarded. The Call can be
     * executed or enqueued only once; a second attempt needs clone().
     */
    @POST("websocket/unread/empty")
    Call<Void> updateMessageStatus();




    @POST("QiNiu/Upload/uploadImgBySize")
    Call<Result<ImageInfo>> uploadFile(@Body MultipartBody body);

    /**
     * Selected only when the argument's static type is RequestBody. To upload a MultipartBody
     * through this Observable version, the caller must cast it, e.g. uploadFile((RequestBody)
     * body). Without the cast, the compiler binds the Call overload above.
     */
    @POST("QiNiu/Upload/uploadImgBySize")
    Observable<JsonObject> uploadFile(@Body RequestBody body);

    /**
     * Posts to the image-upload route with no body; Retrofit supplies an empty one. The string
     * travels as the "value" query parameter and is URL-encoded. If value is null, Retrofit omits
     * the parameter entirely rather than sending an empty one.
     */
    @POST("QiNiu/Upload/uploadImgBySize")
    Observable<JsonObject> uploadImage(@Query("value") String value);





    /**
     * Same route and headers as uploadBankCard, but typed to take a MultipartBody. Retrofit parses
     * the explicit Content-Type header and uses it in place of the body's own type, and a
     * malformed value throws. The value must therefore carry the body's boundary for the server to
     * split the parts.
     */
    @POST("robot/v1.0/api/bank_card")
    Call<Object> uploadOcrImage(@Body MultipartBody body, @Header("x-ti-app-id") String appId, @Header("x-ti-secret-code") String secretCode, @Header("Content-Type") String contentType);


    /**
     * Same route as uploadVoice. The body is sent unchanged and every map entry becomes a query
     * parameter, using each value's toString. A null map, key or value makes Retrofit throw
     * IllegalArgumentException before sending.
     */
    @POST("websocket/sendVoice")
    Call<Object> uploadVoiceMessage(@Body MultipartBody body, @QueryMap Map<String, Object> params);


    /**
     * Same route as checkMoneyServer. The string is percent-encoded into one path segment, so
     * "12/34" is sent as "12%2F34". The POST body is empty, and the server's verdict arrives only
     * inside the returned JsonObject.
     */
    @POST("wallet/judge/pwd/{pwd}")
    Observable<JsonObject> verifyPayPassword(@Path("pwd") String pwd);
}

/*
 * Declares each HTTP endpoint the user app calls as a Retrofit method, and Retrofit generates a
 * client that builds each request from these annotations and the call's arguments. Most methods
 * return an RxJava Observable, usually of a raw Gson JsonObject that callers read field by field.
 * A smaller set returns a Retrofit Call, often typed as Result of a bean, which the caller runs
 * with execute or enqueue. No path starts with a slash, so each one resolves under the base URL of
 * the Retrofit instance. Nothing is stored here: ids, codes, headers and bodies arrive per call,
 * and getToken's result is never passed into another method here.
 */
package com.sellalin.user.http;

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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.RegisterReq;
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
 * Retrofit.create turns this interface into a proxy and reads each method's annotations the first
 * time that method is used. A bad mix of annotations therefore throws when the method is first
 * called, not when the code compiles. Methods that return Observable only work if an RxJava 1 call
 * adapter is registered on the builder. Methods that return JsonObject or a bean need a JSON
 * converter that can produce those types.
 */
public interface APIService {


    @POST("oauth/client/token")
    Call<TokenBean> getToken(@Header("client_id") String clientId, @Header("client_secret") String clientSecret);

    @POST("app/common/sendAuthenticationCode")
    Observable<JsonObject> veryCode(@Body CodeReq req);


    /**
     * Login has two routes with different request beans: v4 here with NewLoginReq, and v3 in
     * getLogin with LoginReq. Changing one bean leaves the other endpoint's JSON unchanged.
     */
    @POST("app/common/login/v4")
    Observable<JsonObject> newLogin(@Body NewLoginReq req);

    @POST("app/common/register/v3")
    Observable<JsonObject> getRegister(@Body com.sellalin.user.bean.RegisterReq req);


    /**
     * This call uses GET while the home page calls below use POST. The verb is part of the route
     * the server matches, so it has to stay as declared.
     */
    @GET("home")
    Observable<JsonObject> getHomeInfo();

    @POST("app/homePage/bannerList")
    Observable<JsonObject> getBannerInfo();

    @POST("app/homePage/eventList")
    Observable<JsonObject> getEventsInfo();

    @POST("app/homePage/departmentList")
    Observable<JsonObject> getDepartmentInfo(@Body DoctorSearchReq req);

    @GET("department/list")
    Observable<JsonObject> getDepartmentList();

    /**
     * The filters go into the query string, not a body, even though the verb is POST. Each entry
     * becomes key=value from its value's toString(), so {page=1, size=10} gives ?page=1&size=10 in
     * the map's iteration order. A null value in the map makes Retrofit throw
     * IllegalArgumentException, so callers must leave unset filters out of the map rather than
     * store null.
     */
    @POST("Web/DoctorInfo/getDoctorOnDutyListNew")
    Observable<JsonObject> findDoctorList(@QueryMap Map<String, Object> map);


    /**
     * The three search calls take the same DoctorSearchReq and differ only by route. One request
     * object can serve the combined, doctor-only and drug-only searches, and any field added to it
     * reaches all three routes, plus getDepartmentInfo above.
     */
    @POST("app/homePage/homePageSearch")
    Observable<JsonObject> getSearchAll(@Body DoctorSearchReq req);

    @POST("app/homePage/homePageDocSearch")
    Observable<JsonObject> getSearchDoctor(@Body DoctorSearchReq req);


    @POST("app/homePage/homePageDrugSearch")
    Observable<JsonObject> getSearchShop(@Body DoctorSearchReq req);

    @POST("app/homePage/cityList")
    Observable<JsonObject> getCityList(@Body CityReq req);


    /**
     * Cancelling an account uses three separate requests. This one sends an empty POST,
     * logoffAccount carries a code in its path, and applyLogoffAccount is its own call. None of
     * them depends on another through shared state here.
     */
    @POST("app/common/send/cancellation/cccount/smscode")
    Observable<JsonObject> getLogoffAccountYzm();

    @POST("app/common/cancellation/cccount/{code}")
    Observable<JsonObject> logoffAccount(@Path("code") String code);


    @POST("app/common/apply/cancellation/cccount")
    Observable<JsonObject> applyLogoffAccount();

    @POST("sys/notify/list")
    Observable<JsonObject> getSystemMessageList();

    @POST("sys/notify/read/all")
    Observable<JsonObject> systemReadAll();

    /**
     * The message id fills a single path segment, so an empty string leaves an empty segment in
     * the URL instead of dropping it.
     */
    @POST("sys/notify/read/{msgId}")
    Observable<JsonObject> systemReadMsgId(@Path("msgId") String msgId);


    @POST("sys/notify/delMsg/{msgId}")
    Observable<JsonObject> delMsgById(@Path("msgId") String msgId);

    @POST("sys/notify/unread/count")
    Observable<JsonObject> getSystemUnreadCount();


    @POST("app/common/login/v3")
    Observable<JsonObject> getLogin(@Body LoginReq req);

    @POST("app/common/logout")
    Observable<JsonObject> getLoginOut();

    @POST("app/user/myDoctorList")
    Observable<JsonObject> getDoctorList(@Body MyDoctorReq req);


    @POST("medication/reminder/listCurrentReminder")
    Observable<JsonObject> getCurrentReminder(@Body HistoryReq req);

    /**
     * DoctorReq is the request body for several unrelated calls here: medication lists, reminder
     * updates, friend lists and drug order lists. A field added to it changes the JSON that each
     * of those endpoints receives.
     */
    @POST("medication/reminder/listCurrentMedicationReminder/v3")
    Observable<JsonObject> getMedicationList(@Body DoctorReq doctorReq);

    @POST("medication/reminder/listMedicationReminderByRemindIds")
    Observable<JsonObject> getRecentPatientReminded(@Body DoctorReq doctorReq);

    @POST("medication/reminder/listMedicationHistory")
    Observable<JsonObject> historyReminder(@Body HistoryReq req);

    @POST("medication/reminder/laterMedicationReminder")
    Observable<JsonObject> laterMedicationReminder(@Body DoctorReq doctorReq);

    /**
     * Retrofit converts the int to its decimal string, so 42 gives
     * .../getMedicationReminderDetail/42. A primitive can't be null, so this path is always
     * filled.
     */
    @GET("medication/reminder/getMedicationReminderDetail/{remindId}")
    Observable<JsonObject> yyDetail(@Path("remindId") int remindId);

    @POST("bank/list")
    Observable<JsonObject> getBankCardTypeList();

    /**
     * getBaseDataLIST below uses the same route with a different body. This variant posts a
     * CodeReq and returns raw JSON through an Observable. That one posts a UnitReq and parses the
     * reply into Result of a RemindTagBean list through a Call, which only works if the reply fits
     * that bean.
     */
    @POST("basics/listBasics")
    Observable<JsonObject> getAllowanceBasic(@Body CodeReq unitReq);


    @POST("basics/listBasics")
    Call<Result<List<RemindTagBean>>> getBaseDataLIST(@Body UnitReq unitReq);

    @POST("basics/config/getPatientBasicConfig")
    Observable<JsonObject> getTx(@Body TxConfigReq req);

    @POST("basics/config/updatePatientBasicConfig")
    Observable<JsonObject> updateTx(@Body TxConfigReq req);

    @POST("medical/record/archive/update")
    Observable<JsonObject> saveArchiveInfo(@Body RecordArchiveReq stringRequestBody);

    /**
     * The caller passes a ready-made OkHttp RequestBody, so the caller picks the content type and
     * bytes and no converter touches them. The same holds for every RequestBody parameter below.
     */
    @POST("feedback/save")
    Observable<JsonObject> saveSuggestions(@Body RequestBody stringRequestBody);

    @POST("app/common/perfect/info")
    Observable<JsonObject> setPrefectInfo(@Body RequestBody stringRequestBody);

    @GET("websocket/unread/count")
    Observable<JsonObject> getMessageNum(@Query("toUser") int tousers);


    @GET("websocket/userMessagelist/v3")
    Observable<JsonObject> getMessageList();

    /**
     * The fields go in the query string even though the verb is POST. The Object result type means
     * the converter hands back its generic form of the JSON instead of a typed bean.
     */
    @POST("websocket/sendMessage")
    Call<Object> hxSendMessage(@QueryMap Map<String, Object> map);


    /**
     * One request carries two parts: the raw body holds the payload and the map adds query
     * parameters. Both must be ready before the call is made. A null map value throws just as it
     * does in findDoctorList.
     */
    @POST("websocket/sendVoice")
    Call<Object> uploadVoice
            (@Body RequestBody requestBody, @QueryMap Map<String, Object> map);


    /**
     * This route and the one below take the same AppointmentReq. This one returns a typed
     * Result<AppointmentInfoBean> through a Call, and getAppointmentInfo returns raw JSON through
     * an Observable.
     */
    @POST("appointment/info/doctor/base")
    Call<Result<AppointmentInfoBean>> getDoctorAppointInfo(@Body AppointmentReq doctorId);

    @POST("appointment/info/doctor")
    Observable<JsonObject> getAppointmentInfo(@Body AppointmentReq doctorId);


    /**
     * Each id fills its own named placeholder and is encoded separately. Both must be non-null,
     * and their order in the signature does not matter.
     */
    @GET("websocket/delPatientList/{doctorId}/{hxUserName}")
    Observable<JsonObject> deleteChatMessage(@Path("doctorId") String doctorId, @Path("hxUserName") String hxUserName);


    @POST("websocket/unread/empty")
    Call<Object> messageIsRead(@QueryMap Map<String, Object> map);

    /**
     * This call and closeSockets below hit the same route. A null chatId makes Retrofit leave out
     * the id query, which turns this into the same request closeSockets sends. With Void as the
     * result type, Retrofit discards the response body and delivers null.
     */
    @GET("websocket/closechat")
    Observable<Void> closeSocket(@Query("id") String chatId);

    @GET("websocket/closechat")
    Call<Void> closeSockets();

    @POST("medication/reminder/updateMedicationReminder/v3")
    Observable<JsonObject> updateReminder(@Body DoctorReq map);

    @GET("appointment/mine")
    Observable<JsonObject> getAppointList();

    /**
     * The version header is sent separately from the body. Passing null leaves the header out
     * instead of sending an empty value, and the same applies to each version header below.
     */
    @POST("appointment/simple/initiate")
    Observable<JsonObject> submitAppointment(@Body SubmitAppointment me, @Header("version") String version);

    @POST("appointment/free/initiate")
    Observable<JsonObject> submitFreeAppointment(@Body SubmitAppointment me, @Header("version") String version);

    /**
     * Changing an appointment and changing its status are separate routes with separate beans.
     * updateDetailStatus does not go through this method.
     */
    @POST("appointment/modify")
    Observable<JsonObject> updateAppointment(@Body UpdateAppointReq req);

    @GET("appointment/detail/{scheduleId}")
    Observable<JsonObject> getDoctorAppointDetail(@Path("scheduleId") String scheduleId);

    @POST("appointment/status")
    Observable<JsonObject> updateDetailStatus(@Body UpdateDetailReq req);

    @POST("appointment/list/record")
    Observable<JsonObject> getAppointRecordList(@Body AppointRecordReq me);


    @POST("wallet/setup/pwd")
    Observable<JsonObject> setPassword(@Body SetPassWordReq req);

    /**
     * Retrofit percent-encodes the password before putting it in the path, so a '/' or '#' in it
     * is sent encoded and cannot alter the route. Sending an empty string leaves an empty segment
     * in the URL.
     */
    @POST("wallet/judge/pwd/{pwd}")
    Observable<JsonObject> isPasswordOk(@Path("pwd") String pwd);

    @POST("wallet/bind/bankcard/sms/{mobile}")
    Observable<JsonObject> sendBindCode(@Path("mobile") String mobile);


    @POST("wallet/bind/bankcard")
    Observable<JsonObject> bindBankCard(@Body BindBankCardReq req);


    /**
     * Both steps of resetting the password go to the server separately: this empty POST first,
     * then forgetSetPassword with its own bean. The client keeps nothing between the two calls.
     */
    @POST("wallet/retrieve/pwd/sms")
    Observable<JsonObject> forgetPasswordCode();

    @POST("wallet/retrieve/pwd")
    Observable<JsonObject> forgetSetPassword(@Body ForgetSetPassWordReq req);

    @POST("wallet/check/pwd")
    Observable<JsonObject> isSetPassword();

    @POST("wallet/record/list")
    Observable<JsonObject> getAccountRecordList(@Body AccountRecordReq req);

    @POST("wallet/account/lock/status")
    Observable<JsonObject> getAccountLockStatus();

    @POST("wallet/bankcard/list")
    Observable<JsonObject> getCardBankList();

    @POST("wallet/unbind/bankcard")
    Observable<JsonObject> unbindBankCard(@Body UnbindBankCardReq req);

    @POST("wallet/search/balance")
    Observable<JsonObject> getBalanceInfo();

    @GET("wallet/record/detail/{tradeInfoId}")
    Observable<JsonObject> getBillDetail(@Path("tradeInfoId") String tradeInfoId);

    @POST("wallet/withdrawal/apply")
    Observable<JsonObject> withdrawApply(@Body WithDrawApplyReq req);

    @POST("wallet/withdrawal/detail")
    Observable<JsonObject> getWithdrawRecord();

    @POST("wallet/update/pwd")
    Observable<JsonObject> updatePassword(@Body UpdatePassWordReq req);

    /**
     * This overload shares its route with the one-argument getNeedsDetail further down. This one
     * also posts a NeedReq, while the other sends an empty body. Java picks between them by the
     * number of arguments.
     */
    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getNeedsDetail(@Path("id") String id, @Body NeedReq req);

    @POST("pd/new/about/me/ow")
    Observable<JsonObject> ownPdSelect(@Body OwnPdSelectReq req);

    @POST("pd/new/select/one/fee/{owId}")
    Observable<JsonObject> informationDetail(@Path("owId") String owId);

    @POST("pd/new/about/me/ow/quantity")
    Observable<JsonObject> getOwQuantity();

    /**
     * Two separate path placeholders are filled, and both ids must be present. If either one is
     * null, Retrofit throws before sending.
     */
    @POST("pd/new/cancel/fee/{owId}/{feeId}")
    Observable<JsonObject> ownCancel(@Path("owId") String owId, @Path("feeId") String feeId);


    @POST("pd/new/event/find")
    Observable<JsonObject> ticketEventDetail(@Body TicketEventDetailReq req);

    @POST("pd/new/event/confirm")
    Observable<JsonObject> ticketEventConfirm(@Body TicketEventConfirmReq req);

    @POST("pd/new/comment/add")
    Observable<JsonObject> pjNeedsOrder(@Body PjNeedsReq req);

    @POST("pd/new/event/add")
    Observable<JsonObject> ticketEventAdd(@Body TicketEventAddReq req);

    @POST("pd/new/appeal/get")
    Observable<JsonObject> ticketEventAppealGet(@Body TicketEventAppealGetReq req);

    @POST("pd/new/appeal/add")
    Observable<JsonObject> ticketEventAppealAdd(@Body TicketEventAppealAddReq req);

    @POST("pd/new/appeal/del/{appealId}/{owId}")
    Observable<JsonObject> ticketEventAppealDel(@Path("appealId") String appealId, @Path("owId") String owId);

    @POST("pd/new/event/del/{eventId}/{owId}")
    Observable<JsonObject> ticketEventConDel(@Path("eventId") String eventId, @Path("owId") String owId);

    @POST("pd/cancle/{id}")
    Observable<JsonObject> cancelNeedsOrder(@Path("id") String id);

    @POST("pd/new/cancle/{id}")
    Observable<JsonObject> pdEventCancle(@Path("id") String id);

    @POST("pd/new/ok/{id}")
    Observable<JsonObject> completeNeedsOrder(@Path("id") String id);

    @POST("pd/new/ow/select/list")
    Observable<JsonObject> demandHall(@Body DemandHallReq req);

    /**
     * This and the next method share the route and the status path segment. This overload adds a
     * MyNeedListReq body, and the one without a body sends an empty POST.
     */
    @POST("pd/new/information/list/{status}")
    Observable<JsonObject> getNeedsList(@Path("status") String status, @Body MyNeedListReq req);

    @POST("pd/new/information/list/{status}")
    Observable<JsonObject> getNeedsList(@Path("status") String status);

    @POST("pd/new/new/offer")
    Observable<JsonObject> ownPdNewOffer(@Body OwnPdNewOfferBean req);

    @POST("pd/new/status/nums")
    Observable<JsonObject> getFbStatusNum();

    /**
     * Each method under the owadd routes pairs one route with one request bean. The bean's fields
     * become the JSON body, so each bean has to match what its own route expects.
     */
    @POST("pd/new/owadd/other")
    Observable<JsonObject> otherAdd(@Body SubmitOtherReq req);


    @POST("pd/new/owadd/check")
    Observable<JsonObject> addCheck(@Body InspectReq req);


    @POST("pd/new/owadd/accompany")
    Observable<JsonObject> accompanyAdd(@Body SubmitAccompanyReq req);


    @POST("pd/new/owadd/door")
    Observable<JsonObject> doorAdd(@Body DoorToDoorServiceReq req);


    @POST("pd/new/owadd/hospitalization")
    Observable<JsonObject> addHospitalization(@Body HospitalizationReq req);


    @POST("pd/new/owadd/register")
    Observable<JsonObject> addRegister(@Body RegisterReq req);

    /**
     * Fetching hospitals posts an AddHospitalReq body. Adding one, in addHospital, instead puts
     * the name in the path.
     */
    @POST("pd/new/hospital")
    Observable<JsonObject> getPdHospitalsList(@Body AddHospitalReq req);

    @POST("pd/new/owadd/bugdrug")
    Observable<JsonObject> bugdrugAdd(@Body BuyMedicineReq req);

    @POST("pd/new/owadd/out")
    Observable<JsonObject> outAdd(@Body GoOutForConsultationReq req);

    @POST("pd/new/owadd/online")
    Observable<JsonObject> getOnline(@Body OnlineReq req);

    @POST("pd/new/fee/select/one/fee/{owId}")
    Observable<JsonObject> ownPdSelectOneFee(@Path("owId") String owId);

    @POST("pd/regis/{patientId}")
    Observable<JsonObject> regisPatient(@Path("patientId") String patientId);

    @POST("pd/new/fee/add")
    Observable<JsonObject> ownPdFee(@Body OwnPdFeelReq req);


    /**
     * The name travels as a path segment, so Retrofit percent-encodes it. "City Hospital" becomes
     * City%20Hospital, and non-ASCII characters are sent as UTF-8 escapes. addDepartment further
     * down works the same way.
     */
    @POST("pd/new/hospital/add/{hospitalName}")
    Observable<JsonObject> addHospital(@Path("hospitalName") String hospitalName);

    /**
     * The caller builds the body, for example a multipart image body, and Retrofit sends it as
     * given. The reply is parsed into Result<ImageInfo>.
     */
    @POST("QiNiu/Upload/uploadImgBySize")
    Call<Result<ImageInfo>> upLoadImage(@Body RequestBody requestBody);

    /**
     * Retrofit reads the Content-Type argument and uses it as the body's media type, replacing
     * whatever type the body carried. A malformed value throws IllegalArgumentException, and a
     * null value leaves the body's own type in place. The path is still resolved under the same
     * base URL as every other method here.
     */
    @POST("robot/v1.0/api/bank_card")
    Call<Object> upLoadImageNew(@Body RequestBody image, @Header("x-ti-app-id") String appId, @Header("x-ti-secret-code") String secretCode, @Header("Content-Type") String contentType);

    @POST("app/common/huanxin/info")
    Call<Result<PatientHxBean>> getHxPatient();

    @POST("app/common/check/huawei")
    Call<Result<HuaWeiKg>> huaweiSwitch();

    @GET("patient/base/info/detail")
    Observable<JsonObject> getPatientBasicInfo();

    @POST("app/friend/insertFriendship")
    Observable<JsonObject> sendFriendApply(@Body CodeDoctorBean codeDoctorBean);

    @POST("app/friend/getPatientFriendRequests")
    Observable<JsonObject> getDoctorApplyList(@Body DoctorApplyReq req);

    @POST("app/friend/getPatientFriendCode")
    Observable<JsonObject> getFriendCode(@Body FriendCodeReq req);

    @POST("app/friend/updateFriendship/v3")
    Observable<JsonObject> getApplicationApproved(@Body ApplicationApprovedReq req);

    @POST("app/friend/getPatientFriends/v3")
    Observable<JsonObject> getMyDoctorList(@Body DoctorReq map);

    @POST("app/illness/doctor/list")
    Observable<JsonObject> getMyBlDoctorList(@Body DoctorReq map);

    @POST("app/friend/isFriend")
    Observable<JsonObject> getDoctorPatientIsFriend(@Body CodeDoctorBean codeDoctorBean);


    /**
     * getPrefectStepNew further down hits the same route. This variant returns raw JSON through an
     * Observable, and that one returns a Call parsed into Result<Object>.
     */
    @POST("app/common/perfect/step")
    Observable<JsonObject> getPrefectStep();


    @POST("app/user/getUser")
    Observable<JsonObject> getPersonInfo(@QueryMap Map<String, Object> map);


    @GET("patient/base/info/get")
    Observable<JsonObject> personInfoV2();

    @POST("patient/base/info/update")
    Observable<JsonObject> savePatientBasicInfo(@Body IllnessBaseReq req);

    /**
     * The Call<Object> result means the reply is turned into a generic object, not a bean. Callers
     * that don't need it can enqueue the call and ignore the body.
     */
    @POST("patient/base/info/location/info")
    Call<Object> uploadLocationInfo(@Body UploadLocationReq req);

    @GET("app/illness/info/{doctorId}")
    Observable<JsonObject> getMedicalDetail(@Path("doctorId") String doctorId);

    /**
     * getPatientBaseInfo below hits this same route. One parses the reply into
     * Result<DoctorListInfo> and the other into Result<PatientBaseInfoBean>, so each bean sees
     * only the fields it declares.
     */
    @GET("app/friend/getDoctorBaseInfo/{doctorId}")
    Call<Result<DoctorListInfo>> getDoctorBaseInfo(@Path("doctorId") String doctorId);

    @POST("app/common/perfect/step")
    Call<Result<Object>> getPrefectStepNew();

    @GET("app/friend/getDoctorBaseInfo/{doctorId}")
    Call<Result<PatientBaseInfoBean>> getPatientBaseInfo(@Path("doctorId") String doctorId);

    @POST("follow/save")
    Observable<JsonObject> addMyFocusPerson(@Body MyFocusReq req);


    @GET("follow/invite")
    Observable<JsonObject> getNewInvitationList();

    @POST("follow/config/list")
    Observable<JsonObject> getFollowConfig(@Body FocusConfigReq req);

    @POST("follow/config/update")
    Observable<JsonObject> updateFollowConfig(@Body FocusConfigReq req);

    @POST("follow/followed/doctor/list")
    Observable<JsonObject> getHisDoctorList(@Body FocusConfigReq req);


    @POST("follow/update")
    Observable<JsonObject> agreeFollow(@Body FocusConfigReq req);

    @GET("follow/unread/empty")
    Observable<JsonObject> getUpdateRead();

    @GET("follow/detail/{followid}")
    Observable<JsonObject> getFollowDetail(@Path("followid") String followId);

    @GET("follow/unread/number")
    Observable<JsonObject> getFollowUnreadNumber();


    /**
     * The v3 routes and the route without v3 are separate endpoints. getHisMedicalListV3 and
     * getHisMedication post the same MedicationReq to both.
     */
    @POST("follow/followed/medication/list/v3")
    Observable<JsonObject> getTodayMedication(@Body FocusConfigReq req);

    @POST("follow/followed/medical/list/v3")
    Observable<JsonObject> getHisMedicalListV3(@Body MedicationReq req);

    @POST("follow/followed/medical/list")
    Observable<JsonObject> getHisMedication(@Body MedicationReq req);


    @GET("follow/followed/detail/{followedId}")
    Observable<JsonObject> getMyFocusDetail(@Path("followedId") String followedId);

    @GET("follow/search/list")
    Observable<JsonObject> myFollowList();

    /**
     * The two overloads post to the same route. This one sends no version header, which is the
     * same request the two-argument form sends when version is null. zjFeeSubmit further down is
     * split the same way.
     */
    @POST("pd/new/submit")
    Observable<JsonObject> submitOrderInfo(@Body RequestBody progressInfoRequest);

    @POST("pd/new/submit")
    Observable<JsonObject> submitOrderInfo
            (@Header("version") String version, @Body RequestBody upLoadPrescriptionsImage);

    @POST("medical/advice/order/update")
    Observable<JsonObject> orderUpdate(@Body RequestBody upLoadPrescriptionsImage);


    /**
     * Updating and submitting an order both take raw bodies. Only submitting carries the version
     * header, so a version change affects this call and not orderUpdate.
     */
    @POST("medical/advice/order/submit")
    Observable<JsonObject> orderSubmit(@Header("version") String version, @Body RequestBody upLoadPrescriptionsImage);


    @POST("pd/new/adtal/submit")
    Observable<JsonObject> zjFeeSubmit(@Body RequestBody zjFeeSubmit);

    @POST("pd/new/adtal/submit")
    Observable<JsonObject> zjFeeSubmit
            (@Header("version") String version, @Body RequestBody upLoadPrescriptionsImage);


    /**
     * Logistics comes from two routes: a POST here with the order number in the path, and a GET on
     * the track route in getOrderLogistics. They return separate replies.
     */
    @POST("medical/advice/order/logistics/{orderNo}")
    Observable<JsonObject> getLogisticsDetail(@Path("orderNo") String orderNo);


    @POST("medical/advice/order/confim/{orderNo}")
    Observable<JsonObject> getConfirmReceipt(@Path("orderNo") String orderNo);

    @GET("medical/advice/order/logistics/track/{orderNo}")
    Observable<JsonObject> getOrderLogistics(@Path("orderNo") String orderNo);


    @GET("medical/advice/order/version")
    Observable<JsonObject> getRequestVersion();

    @POST("medical/advice/list/ids")
    Observable<JsonObject> getMyYwMoreList(@Body MyYwMoreReq req);

    @POST("medical/advice/listMedicalAdviceByPatient")
    Observable<JsonObject> ywDetail(@Body HistoryReq healthHistory);

    @POST("medical/advice/margin/update")
    Observable<JsonObject> updateAllowanceInfo(@Body UpdateAllowanceReq req);

    @POST("medical/advice/order/list")
    Observable<JsonObject> getPersonDrugOrder(@Body DoctorReq doctorReq);

    @GET("medical/advice/order/info/{orderNo}")
    Observable<JsonObject> getOrderDetailInfo(@Path("orderNo") String orderNo);

    @POST("medical/advice/order/pres/list/{orderNo}")
    Observable<JsonObject> getPresList(@Path("orderNo") String orderNo);

    @POST("medical/advice/order/cancel/{orderNo}")
    Observable<JsonObject> cancelOrder(@Path("orderNo") String orderNo);

    @POST("medical/advice/order/del/{orderNo}")
    Observable<JsonObject> deleteOrder(@Path("orderNo") String orderNo);

    /**
     * Retrofit binds arguments by their annotations, not their positions. Putting the header first
     * and the body second changes nothing on the wire.
     */
    @POST("medical/advice/order/create")
    Observable<JsonObject> creatOrderPay(@Header("version") String version, @Body GoodsReq req);

    @POST("app/common/regis/status/{mobile}")
    Observable<JsonObject> isRegisterUser(@Path("mobile") String mobile);


    /**
     * Both verification calls take raw bodies the caller builds, so the caller alone sets their
     * field names and content type.
     */
    @POST("app/common/verify/mobile")
    Observable<JsonObject> getMobile(@Body RequestBody builder);

    @POST("app/common/verify/login")
    Observable<JsonObject> loginOneKey(@Body RequestBody builder);


    /**
     * This GET takes its filters from the map. An empty map sends no query string at all.
     */
    @GET("commonly/used/drug/list")
    Observable<JsonObject> commonlyDrugList(@QueryMap Map<String, Object> map);

    @POST("commonly/used/drug/save/{drugId}")
    Observable<JsonObject> saveCyyDrug(@Path("drugId") String drugId);

    @POST("commonly/used/drug/delete/{drugId}")
    Observable<JsonObject> deleteCyyDrug(@Path("drugId") String drugId);


    /**
     * Each save/update pair under archive info takes a raw body. The save and update routes are
     * separate, so the caller must pick between them for each record.
     */
    @POST("medical/record/archive/info/medication/save")
    Observable<JsonObject> saveYyQk(@Body RequestBody builder);

    @POST("medical/record/archive/info/medication/update")
    Observable<JsonObject> updateYyQk(@Body RequestBody builder);

    @POST("medical/record/archive/info/basic/illness/state/save")
    Observable<JsonObject> saveBasicBq(@Body RequestBody builder);

    @POST("medical/record/archive/info/basic/illness/state/update")
    Observable<JsonObject> updateBasicBq(@Body RequestBody builder);

    @POST("medical/record/archive/info/inspection/save")
    Observable<JsonObject> saveJcJy(@Body RequestBody builder);

    @POST("medical/record/archive/info/inspection/update")
    Observable<JsonObject> updateJcJy(@Body RequestBody builder);


    /**
     * Detail records and patient basics are saved through separate beans and routes.
     * saveMedicalBasic and updateMedicalBasic share MedicalBasicReq.
     */
    @POST("medical/record/archive/info/save")
    Observable<JsonObject> saveMedicalInfo(@Body MedicalDetailReq medicalDetailReq);


    @POST("medical/record/archive/patient/info/save")
    Observable<JsonObject> saveMedicalBasic(@Body MedicalBasicReq medicalDetailReq);

    @POST("medical/record/archive/patient/info/update")
    Observable<JsonObject> updateMedicalBasic(@Body MedicalBasicReq medicalDetailReq);

    @POST("medical/record/archive/generate")
    Observable<JsonObject> getEmptyMedicalRecord();

    /**
     * This POST sends an empty body. It returns Call<Object>, so it can run on its own without an
     * Rx subscriber.
     */
    @POST("medical/record/archive/remove/temp")
    Call<Object> deleteTempRecord();

    @GET("medical/record/archive/list")
    Observable<JsonObject> getFamilyMember(@QueryMap Map<String, Object> map);

    @GET("medical/record/archive/detail/{medicalRecordArchiveId}")
    Observable<JsonObject> getMedicalDaDetail(@Path("medicalRecordArchiveId") String medicalRecordArchiveId);

    @GET("medical/record/archive/info/detail/{medicalRecordArchiveInfoId}")
    Observable<JsonObject> getMedicalInfo(@Path("medicalRecordArchiveInfoId") String medicalRecordArchiveInfoId);

    @POST("medical/record/archive/info/delete/{medicalRecordArchiveInfoId}")
    Observable<JsonObject> deleteMedicalInfo(@Path("medicalRecordArchiveInfoId") String medicalRecordArchiveInfoId);

    /**
     * The report is a raw body and its reply is parsed into Result<Object>, which leaves the data
     * untyped.
     */
    @POST("report/record/save")
    Call<Result<Object>> reportRecordSave(@Body RequestBody requestBody);

    @POST("medical/advice/list/v3")
    Observable<JsonObject> getMyDrugListV3(@Body HistoryReqV3 req);

    @POST("drug/shop/goods")
    Observable<JsonObject> getDrugList(@Body DrugReq req);

    @POST("drug/shop/types")
    Observable<JsonObject> getDrugTypeList();


    @POST("buyercart/list")
    Observable<JsonObject> getShopCarList();


    /**
     * Cart items are removed through two routes. This one takes a raw body, and batchDeleteShopCar
     * takes a DeleteShopCarReq bean. They are not interchangeable, because each route reads its
     * own body format.
     */
    @POST("buyercart/goods/del")
    Observable<JsonObject> deleceShopCar(@Body RequestBody requestBody);

    @POST("buyercart/total")
    Observable<JsonObject> getShopCarNum();

    @POST("medical/advice/order/buy/now")
    Observable<JsonObject> getBuyShop(@Header("version") String version, @Body BuyShopBean req);

    @POST("buyercart/goods/batch/del")
    Observable<JsonObject> batchDeleteShopCar(@Body DeleteShopCarReq requestBody);


    @POST("buyercart/goods/save")
    Observable<JsonObject> addShopToShopCar(@Body ShopInfoBean requestBody);


    @POST("buyercart/goods/update")
    Observable<JsonObject> updateShopNum(@Body RequestBody requestBody);

    @POST("drug/shop/add/cart/{drugId}")
    Observable<JsonObject> drugShopAddCartDrugIdSuccess(@Path("drugId") String drugId);

    /**
     * The drug id goes in the path and the version goes in a header. A null drug id throws, while
     * a null version only leaves the header out.
     */
    @POST("drug/shop/buy/now/{drugId}")
    Observable<JsonObject> drugShopBuyNowDrugid(@Path("drugId") String drugId, @Header("version") String version);

    @POST("drug/shop/instruction")
    Observable<JsonObject> getDrugInstruction(@Body DrugManualReq req);


    /**
     * Creating and submitting are separate requests with separate beans, ManagementServerReq and
     * SubmitOrderReq, and each sends its own version header. getCreateOrder and getSubmitOrder
     * below follow the same split.
     */
    @POST("special/management/order/create")
    Observable<JsonObject> createManagementServerOrder(@Header("version") String version, @Body ManagementServerReq req);

    @POST("special/management/order/submit")
    Observable<JsonObject> submitManagementServerOrder(@Header("version") String version, @Body SubmitOrderReq req);

    @POST("special/monthly/search")
    Observable<JsonObject> getMySpecialList(@Body MySpecialReq req);

    @POST("special/doctor/detail/{doctorid}")
    Observable<JsonObject> getDoctorProfileInfo(@Path("doctorid") String doctorId);


    @POST("special/create/order")
    Observable<JsonObject> getCreateOrder(@Header("version") String version, @Body CreateOrderReq req);


    @POST("special/submit")
    Observable<JsonObject> getSubmitOrder(@Header("version") String version, @Body SubmitOrderReq req);

    /**
     * The order fields go in the query string of a POST, so long values lengthen the URL.
     * getStoreShop and getDoctorDetail send their maps the same way.
     */
    @POST("web/shop/addShopDrugOrder")
    Observable<JsonObject> addShopDrugOrder(@QueryMap Map<String, Object> map);

    @POST("app/version/verUpdate")
    Observable<JsonObject> getVersionUpdate(@Body UpdateReq req);


    @POST("web/shop/getShopStore")
    Observable<JsonObject> getStoreShop(@QueryMap Map<String, Object> map);

    @POST("app/receiving/list")
    Observable<JsonObject> getAddressList();

    @POST("coupon/list")
    Observable<JsonObject> getCouponList(@Body CouponReq req);

    /**
     * This POST sends an empty body and parses the reply into Result<CouponGrantUserBean>.
     */
    @POST("coupon/grant/newuser")
    Call<Result<CouponGrantUserBean>> getCouponGrantUser();

    @POST("web/doctor/user/getDepartments")
    Observable<JsonObject> getDepartmentsList(@QueryMap Map<String, Object> map);

    /**
     * The {id} placeholder is filled by the parameter annotated with it, so the Java parameter
     * name di does not matter.
     */
    @POST("app/receiving/detail/{id}")
    Observable<JsonObject> getQueryAddressDetail(@Path("id") String di);

    @POST("app/receiving/delete/{id}")
    Observable<JsonObject> deleteAddress(@Path("id") String id);

    @POST("app/receiving/add")
    Observable<JsonObject> addAddress(@Body AddAddressReq addAddressReq);


    @POST("app/receiving/update")
    Observable<JsonObject> getEditaAddress(@Body AddAddressReq addAddressReq);

    @GET("hospital/info/net/list")
    Observable<JsonObject> getHospitalList(@QueryMap Map<String, Object> map);

    @POST("web/doctor/getDoctorInfo")
    Observable<JsonObject> getDoctorDetail(@QueryMap Map<String, Object> map);

    /**
     * The status is a String, so any text goes into the path after encoding. An empty string
     * leaves an empty segment.
     */
    @GET("coupon/count/{status}")
    Observable<JsonObject> getPatientCouponNum(@Path("status") String status);

    /**
     * The certificate bean is serialized as the body and the reply becomes Result<Object>. Callers
     * check the Result instead of a typed payload.
     */
    @POST("pd/new/company/auth")
    Call<Result<Object>> uploadCertificateInfo(@Body UploadCertificateBean object);

    @POST("pd/new/department")
    Observable<JsonObject> getDepartment();

    @POST("pd/new/department/add/{departmentName}")
    Observable<JsonObject> addDepartment(@Path("departmentName") String departmentName);

    @POST("pd/new/information/detail/{id}")
    Observable<JsonObject> getNeedsDetail(@Path("id") String id);

    @GET("pd/new/get/push/route")
    Observable<JsonObject> getPushSetting();

    /**
     * Reading the push settings uses GET and saving them uses POST with SetPushReq. The two verbs
     * go to different routes.
     */
    @POST("pd/new/setup/push/route")
    Observable<JsonObject> setPushSetting(@Body SetPushReq req);

    @POST("pd/new/user/select")
    Observable<JsonObject> getPatientCertificateInfo();

    @POST("pd/new/offer/list/{id}")
    Observable<JsonObject> getBidderList(@Path("id") String id);

    @POST("pd/status/nums")
    Observable<JsonObject> getNeedsNum();

    @GET("doctor/level/current")
    Observable<JsonObject> getDoctorLevel();

    /**
     * The openId is placed in the path and percent-encoded. A null openId throws
     * IllegalArgumentException before any request is sent.
     */
    @POST("app/common/wx/login/{openId}")
    Observable<JsonObject> weiXinLogin(@Path("openId") String openId);

}

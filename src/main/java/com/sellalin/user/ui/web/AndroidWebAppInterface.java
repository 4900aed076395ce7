/*
 * Exposes methods that page script in a WebView calls: recording and sending a voice message,
 * opening a doctor chat, showing a dialog, and returning a chosen address. Recording spans two
 * calls, touchStart then touchEnd, which share begin and seconds; touchStart must run first, or
 * begin is still null when touchEnd subtracts it. The chat calls write doctor fields into static
 * Const values before launching ChatActivity. The address calls report back through an EventBus
 * event, Const.ADDRESS_ID or a new activity. flag and isFrom stay 0 unless the longest constructor
 * is used.
 */
package com.sellalin.user.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellalin.user.R;
import com.sellalin.user.common.Const;
import com.sellalin.user.dialog.UpdateDialog;
import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.utils.BaseEvent;
import com.sellalin.user.utils.EventBusUtils;
import com.sellalin.user.utils.PreUtils;
import com.sellalin.user.utils.ToastUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AndroidWebAppInterface {

    private String fileName;
    /**
     * Whole seconds between touchStart and touchEnd. uploadFile sends this as contenttime and
     * refuses zero.
     */
    private long seconds;
    private Date begin;
    private Date end;
    private String hxName;
    private String doctorId;
    private String doctorUrl;
    private String doctorName;
    private RelativeLayout rlYw;
    private ImageView ivYw;
    private GoodsReq goodsReq;
    /**
     * Only the value 1 lets checkinbox report the address and close the page.
     */
    private int flag;
    /**
     * Only the value 0 makes baochun open OrderPayActivity before closing.
     */
    private int isFrom;
    private BuyShopBean mBuyShopBean;
    private Activity mContext;

    public AndroidWebAppInterface(String doctorId, String hxName, String doctorUrl, String doctorName, Activity activity) {
        this.doctorId = doctorId;
        this.mContext = activity;
        this.hxName = hxName;
        this.doctorUrl = doctorUrl;
        this.doctorName = doctorName;
    }
    /**
     * Only this constructor sets goodsReq, mBuyShopBean, flag and isFrom, which checkinbox and
     * baochun read.
     */
    public AndroidWebAppInterface(String doctorId, String hxName, String doctorUrl, String doctorName, Activity activity,RelativeLayout rlYw,GoodsReq goodsReq,int flag,int isFrom,
    BuyShopBean mBuyShopBean) {
        this.doctorId = doctorId;
        this.mContext = activity;
        this.hxName = hxName;
        this.doctorUrl = doctorUrl;
        this.doctorName = doctorName;
        this.rlYw = rlYw;
        this.goodsReq = goodsReq;
        this.flag = flag;
        this.isFrom = isFrom;
        this.mBuyShopBean = mBuyShopBean;
    }

    public AndroidWebAppInterface(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Starts recording when the page signals a press. It stamps begin first, then sets MP3 format
     * before start, so the file is written in that format.
     */
    @JavascriptInterface
    public void touchStart(String json) {
        Log.i("lyh","开始");
        // The time is formatted and parsed back at millisecond precision, so the length in whole
        // seconds follows the real time between touchStart and touchEnd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String curDate = sdf.format(new Date(System.currentTimeMillis()));//获取当前时间
        try {
            begin = sdf.parse(curDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fileName = String.valueOf(new Date().getTime());
        // 获取RecordManager 实例 可以灵活配置并且可以录音、暂停、继续、停止、音量获取、删除等功能
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().start();//初始化录音机并开始录音
    }

    @JavascriptInterface
    public void touchEnd(final String json) {
        Log.i("lyh","结束");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String curDate = sdf.format(new Date(System.currentTimeMillis()));
        try {
            end = sdf.parse(curDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops the remainder: 1,750 ms gives 1 second and 900 ms gives 0, which
        // uploadFile later rejects with a toast.
        seconds = (end.getTime() - begin.getTime()) / 1000;
        Log.i("lyh123", end.getTime() + "=========" + begin.getTime());
        Log.i("lyh123", seconds + "");
        RecordManager.getInstance().stop();//停止录音，自动保存录音文件
        // The listener receives the saved file. Only a json value of "1" uploads it; any other
        // value leaves the file unsent.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                //录音保存回调的文件，回调后即可拿到录音文件
                Log.i("lyh", result.getPath());
                if ("1".equals(json)) {
                    uploadFile(result);
                }
            }
        });
        Log.i("lyh1234", json);
    }

    @JavascriptInterface
    public void touchMove(String json) {
        Log.i("lyh","松开");
        Log.i("lyh123", json);
    }

    /**
     * Stores the name that the delayed runnable passes to the chat. It opens the chat at once only
     * when hxName is non-empty, and then uses the constructor's doctor fields.
     */
    @JavascriptInterface
    public void consultDoctor3(String json) {
        Log.i("lyh123", "随访姓名"+json);
        name=json;
        if (!TextUtils.isEmpty(hxName)) {
            Const.HX_Id = doctorId;
            Const.HX_NAME = hxName;
            Const.DOCTOR_AVATAR = doctorUrl;
            ChatActivity.start2(mContext,hxName,doctorName,1,doctorUrl);
        }
    }

    /**
     * Works the same way as consultDoctor3, but stores the avatar URL in headPic.
     */
    @JavascriptInterface
    public void consultDoctor2(String json) {
        Log.i("lyh123", "随访头像"+json);
        headPic = json;
        if (!TextUtils.isEmpty(hxName)) {
            Const.HX_Id = doctorId;
            Const.HX_NAME = hxName;
            Const.DOCTOR_AVATAR = doctorUrl;
            ChatActivity.start2(mContext,hxName,doctorName,1,doctorUrl);
        }
    }
    private String hxNameNew;

    private String headPic;
    private String name;
    private Handler mainHandler;
    /**
     * Runs 500 ms after consultDoctor when hxName is empty, using whatever hxNameNew, headPic and
     * name hold at that moment. Values from consultDoctor2 or consultDoctor3 calls that arrive
     * within the delay are included; later ones are not.
     */
    private Runnable runnable = () -> {
        Const.HX_Id = doctorId;
        Const.HX_NAME = hxNameNew;
        Const.DOCTOR_AVATAR = headPic;
        ChatActivity.start2(mContext,hxNameNew,name,1,headPic);
        Log.i("lyh123","3");
    };

    /**
     * When hxName is set, the constructor's doctor fields are used and the json id is only stored.
     * Otherwise the chat opens after a delay, using the values supplied by the page.
     */
    @JavascriptInterface
    public void consultDoctor(String json) {
        Log.i("lyh123", "随访环信id"+json);
        hxNameNew = json;
        if (!TextUtils.isEmpty(hxName)) {
            Const.HX_Id = doctorId;
            Const.HX_NAME = hxName;
            Const.DOCTOR_AVATAR = doctorUrl;
            ChatActivity.start2(mContext,hxName,doctorName,1,doctorUrl);
        } else {
            mainHandler = new Handler();
            mainHandler.postDelayed(runnable,500);
        }
    }

    /**
     * Shows a dialog from the dialog_ycx layout. Tapping its tv_cancel view closes it, and so do a
     * back press or a touch outside.
     */
    @JavascriptInterface
    public void explain(String json) {
        UpdateDialog dla = new UpdateDialog(mContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ycx);
        ImageView tv_cancel = dla.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> dla.dismiss());
        dla.setCanceledOnTouchOutside(true);
        dla.setCancelable(true);
        dla.show();
    }


    /**
     * 添加健康档案成功后关闭页面
     * @param data
     */
    @JavascriptInterface
    public void addPatientSuccess(String data){
        mContext.finish();
    }

    /**
     * Sends the recording as a multipart form field named file. It adds the sender id from
     * PreUtils, doctorId as the receiver and seconds as contenttime.
     */
    private void uploadFile(File file) {
        // An empty path returns early, so neither a request nor a toast follows.
        if (TextUtils.isEmpty(file.getPath())) return;
        File imageFile = new File(file.getPath());
        MediaType imageType = MediaType.parse("image/png");
        MultipartBody request = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "PhotoFile.jpg",
                        RequestBody.create(imageType, imageFile))
                .build();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("toUser", doctorId);
        parameters.put("fromUser", PreUtils.get("user_id", ""));
        parameters.put("type", "user");
        parameters.put("contenttime", seconds);
        // This check runs after the body is built but before sending: a recording shorter than one
        // second shows a toast and is not sent.
        if (seconds == 0) {
            ToastUtil.show("说话时间太短");
            return;
        }
        RetrofitUtils.getMessageService().uploadVoice(request, parameters)
                .enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The reply is only logged. A failed request is reported to the user in onFailure.
                if (response.body() != null) {
                    Log.i("lyh", response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.show("发送失败");
            }
        });
    }

    /**
     * Stores the address id in the static Const.ADDRESS_ID. It posts no event and does not close
     * the page.
     */
    @JavascriptInterface
    public void tolist(String json) {
        Const.ADDRESS_ID = json;
    }

    /**
     * 选中地址后回传地址id并关闭页面
     * @param json
     */
    @JavascriptInterface
    public void checkinbox(String json) {
        Log.i("lyh123",json);
        // Under the shorter constructors flag stays 0, so this call only logs.
        if (flag == 1) {
            EventBusUtils.post(new BaseEvent("newAddressId",json,null));
            mContext.finish();
        }
    }
    /**
     * 获取地址
     * @param json
     */
    @JavascriptInterface
    public void baochun(String json) {
        Log.i("lyh1234",json);
        // The event is posted whatever isFrom holds, and the page closes in every case.
        EventBusUtils.post(new BaseEvent("newAddressId",json,null));
        // When isFrom is 0, the chosen address id, goodsReq and mBuyShopBean go to
        // OrderPayActivity as extras before this page finishes.
        if (isFrom == 0) {
            Intent intent = new Intent(mContext, OrderPayActivity.class);
            intent.putExtra("newAddressId",json);
            intent.putExtra("goodsBean",goodsReq);
            intent.putExtra("goodsBuy",mBuyShopBean);
            mContext.startActivity(intent);
        }
        mContext.finish();
    }
}

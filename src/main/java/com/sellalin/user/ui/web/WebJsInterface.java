/*
 * Bridges JavaScript in a WebView to native screens: each JavascriptInterface method, called from
 * page script, records and uploads a voice message, opens a dialog, stores a value in
 * AppConstants, starts the chat or order-payment screen, or finishes the hosting activity. One
 * voice press needs touchStart and then touchEnd: touchStart stores startTime and starts MP3
 * recording, and touchEnd turns the elapsed time into whole seconds, stops recording and, for flag
 * "1", uploads the file with that duration. The constructor used decides which fields hold values,
 * so the chat methods depend on chatId, toUserId, chatToken and chatName, while baochun and
 * checkinbox depend on payFlag, checkInFlag, goodsReq and shopBean.
 */
package com.sellalin.user.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.chat.ChatActivity;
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

public class WebJsInterface {
    private String toUserId;
    private String chatId;
    private String chatToken;
    private String chatName;
    private Activity activity;
    private RelativeLayout container;
    /**
     * Only the value 1 lets checkinbox post the address and close the screen.
     */
    private int checkInFlag;
    /**
     * Only the value 0 makes baochun open the payment screen before closing.
     */
    private int payFlag;
    private BuyShopBean shopBean;
    /**
     * Set by consultDoctor and read later by chatRunnable as both the chat target and
     * AppConstants.gender.
     */
    private String easemobId;
    private String recordTimeStamp;           //语音长按录音的起始时间
    private long speakDuration;               //说话时间
    private Date startTime;
    private Date endTime;
    private Handler delayHandler;
    private ImageView imageView;
    /**
     * Set by consultDoctor2 and read by chatRunnable as the chat avatar.
     */
    private String avatarUrl;
    /**
     * Set by consultDoctor3 and read by chatRunnable as the chat title.
     */
    private String patientName;
    private GoodsReq goodsReq;

    /**
     * Only the activity is set, so chatId is null and both flags are 0; checkinbox then does
     * nothing and baochun opens the payment screen with null beans.
     */
    public WebJsInterface(Activity activity) {
        this.activity = activity;
    }
    public WebJsInterface(String toUserId, String chatId, String chatToken,
                          String chatName, Activity activity) {
        this.toUserId = toUserId;
        this.activity = activity;
        this.chatId = chatId;
        this.chatToken = chatToken;
        this.chatName = chatName;
    }

    /**
     * Full form for address-picking pages, where the flags and beans decide what baochun and
     * checkinbox do.
     */
    public WebJsInterface(String toUserId, String chatId, String chatToken,
                          String chatName, Activity activity, RelativeLayout container,
                          GoodsReq goodsReq, int checkInFlag, int payFlag, BuyShopBean shopBean) {
        this.toUserId = toUserId;
        this.activity = activity;
        this.chatId = chatId;
        this.chatToken = chatToken;
        this.chatName = chatName;
        this.container = container;
        this.goodsReq = goodsReq;
        this.checkInFlag = checkInFlag;
        this.payFlag = payFlag;
        this.shopBean = shopBean;
    }

    /**
     * Ends a press: speakDuration is the whole seconds between startTime and now. For example,
     * 1200 ms after the start's second mark and 3900 ms after it differ by 2700 ms, and 2700 /
     * 1000 gives 2. The file is uploaded only when flag is "1".
     */
    @JavascriptInterface
    public void touchEnd(String flag) {

        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // Formatting and parsing back keeps the milliseconds, as in touchStart, so the whole
        // seconds follow the real time between the two ends.
        String date = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        try {
            endTime = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 日期相减得到日期差
        speakDuration = (endTime.getTime() - startTime.getTime()) / 1000;

        RecordManager.getInstance().stop();
        // The result listener is replaced on each call, so the flag from the latest touchEnd
        // decides whether the recorded file is uploaded.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                file.getPath();
                if ("1".equals(flag)) {
                    uploadVoice(file);
                }
            }
        });
    }

    /**
     * Sends the recording as the multipart part "file", with toUser, the fromUser stored under
     * user_id, type "user" and contenttime; an empty path sends nothing.
     */
    private void uploadVoice(File file) {
        if (!TextUtils.isEmpty(file.getPath())) {
            File voiceFile = new File(file.getPath());
            MediaType mediaType = MediaType.parse("image/png");
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(mediaType, voiceFile))
                    .build();
            Map<String, Object> map = new HashMap<>();
            map.put("toUser", toUserId);
            map.put("fromUser", SpUtil.get("user_id", ""));
            map.put("type", "user");
            map.put("contenttime", speakDuration);
            // Integer division in touchEnd makes any press under 1000 ms count as 0, which shows
            // the too-short toast and skips the upload.
            if (speakDuration == 0) {
                ToastUtil.showAppToast("说话时间太短");

            } else {
                // Runs asynchronously; the reply is only read, and a failure is told to the user.
                ApiClient.getService5().uploadVoiceMessage(requestBody, map).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.body() != null) {
                            response.body().toString();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        ToastUtil.showAppToast("发送失败");
                    }
                });
            }
        }
    }

    /**
     * Notes the start of the press to the millisecond (see touchEnd) and begins MP3 recording.
     * uniqueKey is not used.
     */
    @JavascriptInterface
    public void touchStart(String uniqueKey) {
        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String date = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        try {
            startTime = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The start time in epoch milliseconds, kept as text.
        recordTimeStamp = String.valueOf(new Date().getTime());
        // The format is set before start so this recording is written as MP3.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().start();

    }

    @JavascriptInterface
    public void touchMove(String uniqueKey) {

    }

    /**
     * Shows the dialog_ycx layout as a cancelable dialog that closes from its tv_cancel image,
     * back, or a tap outside; scene is not read.
     */
    @JavascriptInterface
    public void explain(String scene) {
        CustomDialog dialog = new CustomDialog(activity,
                R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ycx);
        ImageView img = dialog.findViewById(R.id.tv_cancel);
        img.setOnClickListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Closes the hosting activity; tempText is not read.
     */
    @JavascriptInterface
    public void addPatientSuccess(String tempText) {

        activity.finish();
    }

    /**
     * Puts the page's text in the static AppConstants.tempText, where any later reader of that
     * field sees it.
     */
    @JavascriptInterface
    public void tolist(String tempText) {

        AppConstants.tempText = tempText;
    }

    /**
     * With a chatId from the constructor, chat opens at once using chatName and chatToken as the
     * avatar. Without one, chatRunnable runs after 500 ms using hxId, plus whatever consultDoctor2
     * and consultDoctor3 stored in that time.
     */
    @JavascriptInterface
    public void consultDoctor(String hxId) {
        easemobId = hxId;
        if(!TextUtils.isEmpty(chatId)){//跳转到聊天
            AppConstants.cardNo = toUserId;
            AppConstants.gender = chatId;
            AppConstants.avatarUrl = chatToken;
            ChatActivity.start2(activity, chatId, chatName, 1, AppConstants.avatarUrl);
        }else {//延迟跳转
            delayHandler = new Handler();
            delayHandler.postDelayed(chatRunnable, 500);
        }
    }

    /**
     * Stores the avatar for a pending chatRunnable; with chatId set it also opens chat right away,
     * using chatToken rather than this avatar.
     */
    @JavascriptInterface
    public void consultDoctor2(String avatar) {
        this.avatarUrl = avatar;
        if(!TextUtils.isEmpty(chatId)){//跳转到聊天
            AppConstants.cardNo = toUserId;
            AppConstants.gender = chatId;
            AppConstants.avatarUrl = chatToken;
            ChatActivity.start2(activity, chatId, chatName, 1, AppConstants.avatarUrl);
        }
    }

    /**
     * Stores the name for a pending chatRunnable; with chatId set it opens chat at once, as
     * consultDoctor2 does.
     */
    @JavascriptInterface
    public void consultDoctor3(String name) {
        this.patientName = name;
        if(!TextUtils.isEmpty(chatId)){//跳转到聊天
            AppConstants.cardNo = toUserId;
            AppConstants.gender = chatId;
            AppConstants.avatarUrl = chatToken;
            ChatActivity.start2(activity, chatId, chatName, 1, AppConstants.avatarUrl);
        }
    }

    /**
     * Reads easemobId, avatarUrl and patientName when it runs, not when it is posted, so values
     * that arrive during the 500 ms delay are used.
     */
    private Runnable chatRunnable = () -> {
        AppConstants.cardNo = toUserId;
        AppConstants.gender = easemobId;
        AppConstants.avatarUrl = avatarUrl;
        ChatActivity.start2(WebJsInterface.this.activity, easemobId,
                patientName, 1, AppConstants.avatarUrl);
    };

    /**
     * Posts the chosen address id on the event bus. With payFlag 0 it also opens OrderPayActivity
     * carrying the address and both beans. The hosting activity finishes in every case.
     */
    @JavascriptInterface
    public void baochun(String addressId) {
        EventBusUtils.postEvent(new EventMessage("newAddressId", addressId, null));
        if (payFlag == 0) {
            Intent intent = new Intent(activity, OrderPayActivity.class);
            intent.putExtra("newAddressId", addressId);
            intent.putExtra("goodsBean", goodsReq);
            intent.putExtra("goodsBuy", shopBean);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /**
     * With any flag other than 1 the call has no effect and the page stays open.
     */
    @JavascriptInterface
    public void checkinbox(String addressId) {
        if (checkInFlag == 1) {
            EventBusUtils.postEvent(new EventMessage("newAddressId", addressId, null));
            activity.finish();
        }
    }
}

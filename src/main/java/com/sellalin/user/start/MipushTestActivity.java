/*
 * Handles a tap on a push notification delivered through the Umeng notify-click base class and
 * sends the user to a screen chosen from the message's extra fields. onMessage takes the JSON body
 * from the launching intent and hands it to the handler. The handler parses it with Gson into a
 * UMessage and reads routing keys such as skipType, remindIds and nativeSkipPage. A NATIVE_SKIP
 * message with a remind ID list opens the main screen at once. Otherwise nativeSkipPage picks a
 * screen that opens after a two-second delay, and the chat case first fetches the doctor through
 * openChat.
 */
package com.sellalin.user.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.drugorder.LogisticsDetailsActivity;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.ui.reminder.mydoctor.NewDoctorActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushTestActivity.class.getName();

    /**
     * Created with no looper argument while the activity is being built on the main thread, so
     * handleMessage runs on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String body = (String) msg.obj;
            Gson gson = new GsonBuilder().create();
            UMessage msg1 = gson.fromJson(body, UMessage.class);
            // extra holds the push's custom key/value pairs, and every routing key below is read
            // from it.
            Map<String, String> map = msg1.extra;
            map.toString();
            String skipType = map.get("skipType");
            String remindIds = map.get("remindIds");
            String nativeSkipPage = map.get("nativeSkipPage");
            String scheduleId = map.get("scheduleId");
            String fromUser = map.get("fromUser");
            String owId = map.get("owId");
            String orderNo = map.get("orderNo");
            // Parses remindIds as a JSON integer array, e.g. "[3,7]" gives [3, 7]. If remindIds is
            // absent, Gson returns null and control falls to the nativeSkipPage branches.
            ArrayList<Integer> strings = gson.fromJson(remindIds, new TypeToken<ArrayList<Integer>>() {}.getType());
            // Messages whose skipType is not NATIVE_SKIP cause no navigation.
            if ("NATIVE_SKIP".equals(skipType)) {
                if (strings != null) {
                    // Writes the route marker and the raw remindIds text into shared statics
                    // before MainActivity starts, alongside the parsed list in the RemindIdsInfo
                    // extra.
                    AppConstants.serverUrl = "remind";
                    AppConstants.appVersion = remindIds;
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("RemindIdsInfo", strings);
                    intent.putExtra("push", "miPush");
                    intent.setClass(MipushTestActivity.this, MainActivity.class);
                    startActivity(intent);
                    MipushTestActivity.this.finish();
                    overridePendingTransition(0, 0);
                } else {
                    if ("marginReminder".equals(nativeSkipPage)) {
                        // Navigation is skipped when AppConstants.intentFlagKey already equals
                        // IS_MY_MEDICINE; the appointment branch uses the same guard with
                        // detailIntentKey.
                        if (!"IS_MY_MEDICINE".equals(AppConstants.intentFlagKey)) {
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(MipushTestActivity.this, MyMedicineActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                MipushTestActivity.this.finish();
                            }, 2000);
                        }
                    } else if ("APPOINTMENT_DETAIL".equals(nativeSkipPage)) {
                        if (!"IS_DETAIL_APPOINT".equals(AppConstants.detailIntentKey)) {
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(MipushTestActivity.this, AppointmentDetailActivity.class);
                                // scheduleId must be decimal integer text, because
                                // Integer.parseInt throws on null or non-numeric input inside the
                                // delayed runnable.
                                intent.putExtra("scheduleId", Integer.parseInt(scheduleId));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                MipushTestActivity.this.finish();
                            }, 2000);
                        }

                    } else if ("chat".equals(nativeSkipPage)) {
                        // openChat is itself asynchronous, so the chat screen appears only after
                        // the delay plus the network round trip.
                        new Handler().postDelayed(() -> openChat(fromUser), 2000);
                    } else if ("friendApply".equals(nativeSkipPage)) {
                        // This branch and orderLogistics start their screen without finishing this
                        // activity.
                        new Handler().postDelayed(() -> startActivity(new Intent(MipushTestActivity.this, NewDoctorActivity.class)), 2000);
                    } else if ("orderLogistics".equals(nativeSkipPage)) {
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(MipushTestActivity.this, LogisticsDetailsActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }, 2000);
                    }
                }
            }
        }
    };

    /**
     * Looks up the doctor by ID. Only when the response has a body does it store the doctor's ID,
     * hx_username and photo URL in AppConstants and open ChatActivity as chatType 1, keyed by that
     * hx_username. A failed call or empty body leaves the user on this activity.
     */
    private void openChat(String doctorId) {
        ApiClient.getApiService().getDoctorBaseInfo(doctorId).enqueue(new Callback<Result<DoctorListInfo>>() {
            @Override
            public void onResponse(Call<Result<DoctorListInfo>> call, Response<Result<DoctorListInfo>> response) {
                if (response.body() != null) {
                    DoctorListInfo doctorListInfo = response.body().data;
                    AppConstants.avatarUrl = doctorListInfo.doctorid + "";
                    AppConstants.cardNo = doctorListInfo.hx_username + "";
                    AppConstants.gender = doctorListInfo.docphotourl;
                    Intent intent = new Intent(MipushTestActivity.this, ChatActivity.class);
                    intent.putExtra("conversationId", AppConstants.cardNo);
                    intent.putExtra("chatType", 1);
                    intent.putExtra("username", doctorListInfo.docname);
                    intent.putExtra("headUrl", AppConstants.gender);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    MipushTestActivity.this.finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onFailure(Call<Result<DoctorListInfo>> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The payload arrives as a JSON string in the body extra and is passed to the handler, so
        // routing and startActivity run on the main thread.
        String body = intent.getStringExtra("body");
        Message msg = Message.obtain();
        msg.obj = body;
        handler.sendMessage(msg);
    }
}

/*
 * Shows chat conversations in a pull-to-refresh list, with a header holding a notification badge,
 * a system-message line and its unread count. Loads go through presenter.loadMessages(false) from
 * initViews, pull-to-refresh, onResume after 2 s, an incoming chat message after 1 s, the polling
 * handler and a finished delete; showMessages then refills messageList, the list the adapter
 * renders. A tap copies row fields into AppConstants and opens ChatActivity. A long press deletes
 * through the presenter and keeps the row in selectedMessage for markMessageRead. The scan button
 * leads to onActivityResult, which routes the decrypted QR content.
 */
package com.sellalin.user.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.common.thread.ThreadHelper;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.MessageAdapter;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.MyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.NewInvitationActivity;
import com.sellalin.user.ui.vip.SystemMessageActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing MedicalContract.View2 makes this fragment receive every presenter callback, but
 * only showMessages, showRecordsResult, showExchangeResult and showProfile have bodies; every
 * other callback is empty.
 */
public class MyMessageFragment extends BasePresenterFragment<MedicalPresenter> implements MedicalContract.View2 {

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView rvMyMessage;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout rfLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Null until the first confirmed delete; markMessageRead reads it without a null check, so it
     * must be set before showExchangeResult runs.
     */
    private MessageBean selectedMessage;
    private MessageAdapter messageAdapter;
    private TextView tvNotification;
    private TextView tvTime;

    private TextView tvSystemMessage;
    /**
     * The same instance is handed to the adapter in initViews, so reloads must change it in place
     * with clear and addAll; a new list assigned here would leave the adapter showing the old
     * rows.
     */
    private ArrayList<MessageBean> messageList;
    /**
     * Passed to startActivityForResult for the scanner and matched again in onActivityResult.
     */
    private int requestCodeScan = 0x05;

    private View headerView;
    private TextView tvMessageNum;

    /**
     * Kept so that the exact instance can be removed from the chat manager in initViews and
     * onDestroy.
     */
    private EMMessageListener messageListener;
    private CustomDialog tipDialog;
    /**
     * Created by startPolling and set back to null by stopPolling, so a non-null value means a
     * timer is scheduled.
     */
    private Timer timer;
    /**
     * Pull-to-refresh reloads the conversation list and the notice unread count together; the
     * spinner is turned off in showMessages.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        presenter.loadMessages(false);
        presenter.loadNoticeUnreadCount();

    };

    /**
     * Enqueues closeChat each time the fragment resumes; the response is neither checked nor used,
     * and failures are ignored.
     */
    private void reportOnline() {
        ApiClient.getService5().closeChat()
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        response.toString();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                    }
                });
    }

    /**
     * Receives what == 1 from the polling TimerTask, so the load runs on the Looper of the thread
     * that built the fragment rather than on the Timer thread. Other message codes are passed to
     * the superclass only.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A stored token is the guard for every load here; with no token, the tick
                    // does nothing.
                    if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                        presenter.loadMessages(false);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initViews() {
        // The first load is requested before the adapter exists; showMessages only runs when the
        // presenter answers, by which point messageList has been created below.
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            presenter.loadMessages(false);
        }
        rvMyMessage.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvMyMessage.setHasFixedSize(true);
        rvMyMessage.setNestedScrollingEnabled(false);
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(R.layout.item_my_message, messageList);
        // Inflated with no parent and then added as the adapter header; its three click areas open
        // the invitation, care and system-message screens.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_my_care_view, null);
        tvNotification = headerView.findViewById(R.id.tv_notification);
        tvTime = headerView.findViewById(R.id.tv_time);
        tvMessageNum = headerView.findViewById(R.id.tv_message_num);
        tvSystemMessage = headerView.findViewById(R.id.tv_message_system);
        headerView.findViewById(R.id.ll_new_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, NewInvitationActivity.class));
            }
        });
        headerView.findViewById(R.id.ll_my_care).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyCareActivity.class));
            }
        });
        headerView.findViewById(R.id.ll_new_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SystemMessageActivity.class));
            }
        });
        // The header must be added before setAdapter so that it is the first row shown.
        messageAdapter.addHeaderView(headerView);
        rvMyMessage.setAdapter(messageAdapter);
        rfLayout.setOnRefreshListener(refreshListener);
        rfLayout.setColorSchemeResources(R.color.color_code);
        // The position is used directly as an index into messageList, the list the adapter was
        // built on.
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A delflag of 2 shows the deleted-account dialog and opens no chat.
                if (messageList.get(position).delflag == 2) {
                    showDeletedAccountDialog();
                } else {
                    // Rows without an hxUserName cannot open a chat, so only a toast is shown.
                    if (!TextUtils.isEmpty(messageList.get(position).hxUserName)) {
                        // These statics are overwritten on every tap, so they describe the most
                        // recently opened conversation.
                        AppConstants.avatarUrl = "" + messageList.get(position).doctorid;
                        AppConstants.cardNo = "" + messageList.get(position).hxUserName;
                        AppConstants.gender = messageList.get(position).doctoridurl;
                        AppConstants.duration = messageList.get(position).owId;
                        AppConstants.sortOrder = messageList.get(position).doctoridnickname;
                        // Only a doctorid of -1 writes AppConstants.department; every other tap
                        // leaves its previous value in place.
                        if (messageList.get(position).doctorid == -1) {
                            AppConstants.department = "BLZ_FLAG";
                        }
                        // The last argument is doctoridurl, the same value just stored in
                        // AppConstants.gender.
                        ChatActivity.start2(context, messageList.get(position).hxUserName, messageList.get(position).doctoridnickname, 1, AppConstants.gender);
                    } else {
                        showToast("该用户不存在");
                    }
                }
            }
        });

        // A long press asks for confirmation before deleting. Returning true consumes the event.
        messageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A new dialog is built on every long press and replaces tipDialog, so onDestroy
                // dismisses only the most recent one.
                tipDialog = new CustomDialog(context,
                        R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tv_cancel = tipDialog.findViewById(R.id.tv_cancel);
                TextView tv_sure = tipDialog.findViewById(R.id.tv_confirm);
                TextView tv_content = tipDialog.findViewById(R.id.tv_content);
                tv_content.setText("是否删除该条消息？");
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onClick(View v) {
                        // The row is kept because the delete result in showExchangeResult
                        // reads it back through selectedMessage.
                        selectedMessage = messageList.get(position);
                        // Any negative doctorid is sent as "-1"; for example, -3 becomes "-1" and
                        // 42 becomes "42". markMessageRead applies the same mapping.
                        if (messageList.get(position).doctorid < 0) {
                            presenter.deleteMessage("-1", messageList.get(position).hxUserName);
                        } else {
                            presenter.deleteMessage("" + messageList.get(position).doctorid, messageList.get(position).hxUserName);
                        }
                        tipDialog.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                return true;
            }
        });
        rvMyMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only when the first visible child's top is at or
                // below the list's top edge. For example, a header scrolled up to top = -40
                // disables it, and an empty list keeps top = 0 and leaves it enabled.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                rfLayout.setEnabled(top >= 0);
            }
        });

        // If initViews runs again, the earlier listener is removed first so that one chat message
        // does not trigger two reloads.
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // The SDK callback hands its work to ThreadHelper. The Handler created inside the
                // posted task needs that thread to have a Looper, and it delays the reload by 1000
                // ms.
                ThreadHelper.getInstance().post(() -> {

                    if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                        //收到消息
                        new Handler().postDelayed(() -> presenter.loadMessages(false), 1000);
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被撤回
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
            }
        };
        // Registered for as long as the fragment lives; onDestroy removes it.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

    }


    /**
     * Left empty; all setup happens in initViews.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message;
    }

    @OnClick({R.id.iv_scan})
    void btScan() {
        // A repeat tap within 2000 ms that ClickUtils reports as fast is dropped, so the server
        // check below is not sent twice.
        if (ClickUtils.isFastClick(2000L)) {
            return;
        }
        // With the camera already granted, the server is asked first whether the user may scan.
        if (AndPermission.hasPermissions(context, Manifest.permission.CAMERA)) {
            ApiClient.getService1().nextRegStep()
                    .enqueue(new Callback<Result<Object>>() {
                        @Override
                        public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                            // The scanner opens only when the body is present, code is 0 and data
                            // equals "ok". Other non-null data shows the restriction tip. A null
                            // body or a non-zero code does nothing; a failure shows a toast.
                            if (response.body() != null && response.body().code == 0 && response.body().data != null) {
                                if ("ok".equals(response.body().data)) {
                                    Intent intent = new Intent(context, ScanQrCodeActivity.class);
                                    startActivityForResult(intent, requestCodeScan);
                                } else {
                                    showCompleteDialog();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Result<Object>> call, Throwable t) {
                            ToastUtil.showAppToast("网络异常，请稍后重试");
                        }
                    });

        } else {
            // This only asks for the permission; the scan does not continue afterwards, so the
            // user must tap again once it is granted.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .start();
        }
    }

    /**
     * The list is cleared before the null check. When data is null, rows stay empty and llNoData
     * keeps its current visibility. The adapter is notified after every reload.
     */
    @Override
    public void showMessages(Result<List<MessageBean>> result) {
        result.toString();
        rfLayout.setRefreshing(false);
        messageList.clear();
        if (result.data != null) {
            if (result.data.size() > 0) {
                messageList.addAll(result.data);
                llNoData.setVisibility(View.GONE);
            } else {
                llNoData.setVisibility(View.VISIBLE);
            }
        }
        messageAdapter.notifyDataSetChanged();

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showRecordStatus(Object result) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {
        // result.data is serialized with Gson, with HTML escaping off so characters such as < and
        // & stay literal, and then read back as a fastjson object so that fields can be fetched by
        // name.
        JSONObject json = JSON.parseObject(new GsonBuilder().disableHtmlEscaping().create().toJson(result.data));
        tvTime.setText(json.getString("date"));
        tvSystemMessage.setText(json.getString("msg"));
        // The count may arrive as a decimal string, so it is parsed as a double and truncated; for
        // example, "3.0" gives 3 and shows the badge, while "0.0" hides it.
        int count = Double.valueOf(json.getString("count")).intValue();
        if (count > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText("" + count);
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowances) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String data, String action, int id) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> datas) {

    }

    @Override
    public void showAddResult(Object data) {

    }

    @Override
    public void showAddShopResult(Result<Object> code) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showExchangeResult(Object ga) {
        // Runs after the delete confirmed in the long-press dialog. The row kept at confirmation
        // is marked read, then the list is reloaded.
        ToastUtil.showAppToast("删除成功");
        markMessageRead();
        // markMessageRead only enqueues its request, so this reload can run before the unread
        // clear has been answered.
        presenter.loadMessages(false);
    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> beans) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> list) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> list) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object doctor, String password) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorSaved(Object data, String phone, int pos) {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showProfile(Object result) {

        // The value is converted to a string and then read as a double; for example, "2.0" becomes
        // 2 and shows the badge, and 0 hides it.
        int count = Double.valueOf(result.toString()).intValue();
        if (count > 0) {
            tvNotification.setVisibility(View.VISIBLE);
            tvNotification.setText("" + count);
        } else {
            tvNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHistoryResult(Object result) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showConfirmResult(Result<Object> result) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq result, int flag) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfigSaved(Object result) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean data, String tel) {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> list) {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> applies) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetail) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans and other request codes are ignored.
        if (requestCode == requestCodeScan && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getExtras() == null) return;
                // The scanner returns the raw QR text in the "codedContent" extra.
                String contentUrl = data.getStringExtra("codedContent");
                try {
                    // The QR text is decrypted first. A decrypt failure, a JSON parse error or a
                    // null result all fall into the catch below.
                    String result = AesCrypter.getInstance().decrypt(contentUrl);
                    Gson gson = new Gson();
                    CodeDoctorBean codeDoctorBean = gson.fromJson(result, new TypeToken<CodeDoctorBean>() {
                    }.getType());
                    // Routing checks the decrypted text for substrings, testing "doctorid" before
                    // "patientid", so text that contains both opens the doctor route.
                    if (result.contains("doctorid")) {
                        // Without a token, the login screen opens and the scanned doctor id is not
                        // passed on.
                        if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                            Intent intent = new Intent(context, NewLoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, DoctorProfileActivity.class);
                            intent.putExtra("doctorId", codeDoctorBean.doctorid);
                            startActivity(intent);
                        }
                    } else if (result.contains("patientid")) {
                        Intent intent = new Intent(context, AddMyCareActivity.class);
                        intent.putExtra("WEB_TILENAME", "");
                        intent.putExtra("patientId", codeDoctorBean.patientid);
                        startActivity(intent);
                    } else {
                        ToastUtil.showAppToast("二维码出错1");
                    }
                } catch (Exception e) {
                    ToastUtil.showAppToast("二维码出错2");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer, detaches the chat listener and dismisses any open dialog, so that no
        // callback reaches the fragment after it is destroyed.
        stopPolling();
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * The TimerTask runs on the Timer's own thread, so it only posts what = 1 to handler. With a
     * delay of 0, the first tick is immediate, and then one follows every 5000 ms.
     */
    private void startPolling() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 0, 5000); // 每5秒执行一次
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops polling, just as onPause does.
        if (hidden) {
            stopPolling();
        } else {
            TextUtils.isEmpty((String) SpUtil.get("token", ""));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止计时器
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            // The Handler is created in onResume, which runs on the main thread, so the reload
            // arrives there 2000 ms later.
            new Handler().postDelayed(() -> {
                presenter.loadMessages(false);
            }, 2000);
        }
        // reportOnline runs on every resume whether or not a token is stored.
        reportOnline();
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            presenter.loadNoticeUnreadCount();
        }
    }

    private void stopPolling() {
        if (timer != null) {
            // The field is set to null after cancel, so stopPolling can be called again from
            // onPause, onHiddenChanged and onDestroy without harm.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Relies on selectedMessage, which is set when a delete is confirmed. A negative doctorid is
     * sent as the string "-1", for example -5 becomes "-1", while other ids are sent as the
     * integer itself.
     */
    private void markMessageRead() {
        Map<String, Object> map = new HashMap<>();
        if (selectedMessage.doctorid < 0) {
            map.put("fromUser", "-1");
        } else {
            map.put("fromUser", selectedMessage.doctorid);
        }
        map.put("hxUserName", selectedMessage.hxUserName);
        ApiClient.getService1().clearUnreadMessages(map)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        response.toString();
                        // On any response, the string "readMessage" is posted on the default
                        // EventBus for its String subscribers; failures post nothing.
                        org.greenrobot.eventbus.EventBus.getDefault().post("readMessage");
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * 提示该用户已注销
     */
    private void showDeletedAccountDialog() {
        // The cancel button is hidden, so only the confirm button shows, and both buttons just
        // dismiss the dialog.
        tipDialog = new CustomDialog(getActivity(),
                R.style.DialogNoTitleStyleTranslucentBg, R.layout.logoff_account_tips_dialog_layout);
        TextView tv_content = tipDialog.findViewById(R.id.tv_content);
        TextView tv_cancel = tipDialog.findViewById(R.id.tv_cancle);
        TextView tv_sure = tipDialog.findViewById(R.id.tv_sure);
        tv_content.setText("该用户已注销，无法查看聊天记录");
        tv_cancel.setVisibility(View.GONE);
        tv_sure.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

}

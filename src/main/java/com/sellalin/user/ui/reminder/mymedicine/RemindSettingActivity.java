/*
 * Drives a reminder-settings screen with three switches: push notifications, message reminders and
 * phone reminders. initViews asks the presenter for the phone (type 2) and message (type 1)
 * reminder settings, and showTxConfig paints each switch and records its state in phoneTxFlag or
 * msgTxFlag. Tapping a reminder switch sends saveTxConfig with the opposite value, and
 * showTxConfigSaved repaints that switch from the acknowledged request. The push switch calls
 * AppSettingsUtils.openNotificationSettings and flips its icon through pushHandler. Each onResume
 * then repaints the push switch with updatePushSwitch, which shows the reminder rows only when
 * notifications are enabled. Throughout, icon_switch_close is the drawable shown for an enabled
 * state and icon_switch_open for a disabled one.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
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
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.util.AppSettingsUtils;
import com.sellalin.user.util.SpUtil;

import java.util.List;

/**
 * Implements every MedicalContract.View2 callback, but only the TxConfig ones act on their data;
 * the rest are left empty.
 */
public class RemindSettingActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_switch_msg_push)
    ImageView ivPush;
    @BindView(R.id.iv_switch_phone_tx)
    ImageView ivPhoneTx;
    @BindView(R.id.iv_switch_msg_tx)
    ImageView ivMsgTx;
    @BindView(R.id.tv_push_content)
    TextView tvPushContent;
    @BindView(R.id.rl_msg_tx)
    RelativeLayout rlMsgTx;
    @BindView(R.id.rl_phone_tx)
    RelativeLayout rlPhoneTx;
    //1消息提醒 2电话提醒 -1未选择
    private int selectedTx = -1;
    /**
     * Message codes for pushHandler: CLOSE paints icon_switch_close and OPEN paints
     * icon_switch_open.
     */
    private static final int MSG_PUSH_CLOSE = 1;
    private static final int MSG_PUSH_OPEN = 2;

    @SuppressLint("HandlerLeak")
    private Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PUSH_CLOSE:
                    ivPush.setImageResource(R.drawable.icon_switch_close);
                    break;
                case MSG_PUSH_OPEN:
                    ivPush.setImageResource(R.drawable.icon_switch_open);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Holds "true" only after a load reports the reminder as on. Any other value, including null
     * before the first load, lets the tip dialog appear when the switch is turned on.
     */
    private String msgTxFlag;
    private String phoneTxFlag;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_remind_setting);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("用药提醒设置");
        // The two settings are requested separately, phone and then message. showTxConfig tells
        // the answers apart by its type argument. An empty user_id is sent if none is stored.
        presenter.loadTxConfig(new TxConfigReq((String) SpUtil.get("user_id", ""), 2), true, 2);
        presenter.loadTxConfig(new TxConfigReq((String) SpUtil.get("user_id", ""), 1), true, 1);
        // All three switches share one listener that tells them apart by identity, and their
        // clicks are attached here rather than by annotation.
        ivPush.setOnClickListener(switchClickListener);
        ivMsgTx.setOnClickListener(switchClickListener);
        ivPhoneTx.setOnClickListener(switchClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1: no reminder switch tapped since the screen came back.
        selectedTx = -1;
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        // The label is read again on every resume, so it follows any change made while the
        // activity was in the background.
        if (notification.areNotificationsEnabled()) {
            tvPushContent.setText("已开启");
        } else {
            tvPushContent.setText("去开启");
        }
        //推送开关显示
        updatePushSwitch();
    }

    View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // v is compared against each switch in turn, so only the block for the tapped switch
            // runs.
            if (v == ivPush) {
                AppSettingsUtils.openNotificationSettings(RemindSettingActivity.this);
                // The current icon is identified by comparing drawable constant states. This flip
                // is only provisional, since updatePushSwitch repaints the icon from the real
                // notification state on the next onResume.
                if (ivPush.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RemindSettingActivity.this, R.drawable.icon_switch_close).getConstantState())) {
                    pushHandler.sendEmptyMessage(MSG_PUSH_OPEN);
                } else {
                    pushHandler.sendEmptyMessage(MSG_PUSH_CLOSE);
                }
            }
            if (v == ivMsgTx) {
                selectedTx = 1;
                // A switch showing icon_switch_open is off, so the tap saves value 1. For example,
                // a loaded value 0 paints icon_switch_open and sets the flag to "false". A tap
                // then shows the tip dialog and sends TxConfigReq(user, 1, 1), and the
                // acknowledgement paints icon_switch_close.
                if (ivMsgTx.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RemindSettingActivity.this, R.drawable.icon_switch_open).getConstantState())) {
                    if (!("true").equals(msgTxFlag)) {
                        // The dialog is informational only: the save below is sent at once without
                        // waiting for the dialog to close.
                        showTipDialog("消息提醒", "开启后可以收到服药消息通知", R.drawable.icon_xx_tp);
                    }
                    // The icon is not changed here; showTxConfigSaved sets it once the save is
                    // acknowledged.
                    presenter.saveTxConfig(new TxConfigReq((String) SpUtil.get("user_id", ""), 1, 1), true);

                } else {
                    // Clearing the flag before saving means the tip dialog appears again the next
                    // time this switch is turned on.
                    msgTxFlag = "false";
                    presenter.saveTxConfig(new TxConfigReq((String) SpUtil.get("user_id", ""), 1, 0), true);

                }
            }
            if (v == ivPhoneTx) {
                selectedTx = 2;
                // Same toggle as the message switch, using type 2 and phoneTxFlag.
                if (ivPhoneTx.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RemindSettingActivity.this, R.drawable.icon_switch_open).getConstantState())) {

                    if (!("true").equals(phoneTxFlag)) {
                        showTipDialog("电话提醒", "在服药时间超时5分钟后收到电话通知", R.drawable.icon_dh_tp);
                    }
                    presenter.saveTxConfig(new TxConfigReq((String) SpUtil.get("user_id", ""), 2, 1), true);


                } else {
                    phoneTxFlag = "false";
                    presenter.saveTxConfig(new TxConfigReq((String) SpUtil.get("user_id", ""), 2, 0), true);

                }
            }
        }
    };

    /**
     * Any value other than 1 or 2 leaves both rows unchanged.
     */
    private void showTxLayouts(int type) {
        //1显示 2隐藏
        if (type == 1) {
            rlMsgTx.setVisibility(View.VISIBLE);
            rlPhoneTx.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            rlMsgTx.setVisibility(View.GONE);
            rlPhoneTx.setVisibility(View.GONE);
        }

    }

    private void updatePushSwitch() {
        // When notifications are enabled, the push switch is painted as on and the reminder rows
        // are shown; otherwise the rows are hidden.
        if (AppSettingsUtils.isNotificationEnabled(RemindSettingActivity.this)) {
            ivPush.setImageResource(R.drawable.icon_switch_close);
            showTxLayouts(1);

        } else {
            ivPush.setImageResource(R.drawable.icon_switch_open);
            showTxLayouts(2);
        }
    }

    private void showTipDialog(String title, String message, int imageRid) {
        // Each call builds a new dialog, and both its close and confirm buttons only dismiss it.
        final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_tx_tz, "share");
        TextView tvTitle = dialog.findViewById(R.id.tv_tz_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        ImageView ivImage = dialog.findViewById(R.id.iv_tx_image);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(message);
        ivImage.setImageResource(imageRid);
        dialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btBack)
    void btBack() {
        finish();
    }

    /**
     * Empty because this activity calls only loadTxConfig and saveTxConfig on the presenter, so
     * only showTxConfig and showTxConfigSaved act on results.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> data) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> data) {

    }

    @Override
    public void showProfile(Object data) {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object data) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> data) {

    }

    @Override
    public void showHistoryResult(Object data) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> data) {

    }


    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> data) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showExchangeResult(Object data) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> data) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> list) {
    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> data) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctors) {

    }

    @Override
    public void showAddResult(Object data) {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorSaved(Object data, String userId, int type) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> list) {

    }

    /**
     * No progress indicator is shown while settings load or save.
     */
    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq data, int type) {
        data.toString();
        // Type 2 is the phone switch, and any other type is treated as the message switch.
        if (type == 2) {
            // Value 0 paints the off icon and sets the flag to "false". Any non-zero value paints
            // the on icon and sets "true", which suppresses the tip dialog when that switch is
            // next turned on.
            if (data.value == 0) {
                ivPhoneTx.setImageResource(R.drawable.icon_switch_open);
                phoneTxFlag = "false";
            } else {
                ivPhoneTx.setImageResource(R.drawable.icon_switch_close);
                phoneTxFlag = "true";
            }
        } else {
            if (data.value == 0) {
                ivMsgTx.setImageResource(R.drawable.icon_switch_open);
                msgTxFlag = "false";
            } else {
                ivMsgTx.setImageResource(R.drawable.icon_switch_close);
                msgTxFlag = "true";
            }
        }
    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object data) {
        // data is the request just saved: its type names the switch and its value the state it
        // now shows, whichever switch was tapped last.
        TxConfigReq saved = (TxConfigReq) data;
        // Types other than 1 and 2 repaint nothing, and neither flag is changed here.
        if (saved.type == 1) {
            if (saved.value == 1) {
                ivMsgTx.setImageResource(R.drawable.icon_switch_close);
            } else {
                ivMsgTx.setImageResource(R.drawable.icon_switch_open);
            }
        }
        if (saved.type == 2) {
            if (saved.value == 1) {
                ivPhoneTx.setImageResource(R.drawable.icon_switch_close);
            } else {
                ivPhoneTx.setImageResource(R.drawable.icon_switch_open);
            }
        }
    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean list, String data) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> data, String key, String uid, int x) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> list) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object data, String key) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> list) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    /**
     * This is the last of the callbacks this screen leaves empty, since nothing here requests
     * medical records.
     */
    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> list) {

    }
}

/*
 * Drives the reminder home screen. It loads today's medication reminders, unread and apply counts,
 * the cart count, three progress-ring values and an update check through three presenters, and
 * opens a dialog that cannot be dismissed by the back key or an outside tap for reminders that are
 * currently due. loadData, onResume and onHiddenChanged send the requests, and presenter callbacks
 * such as showHomeRemind, showReminder, showDoctorSaved and showDoctorInfoResult write the results
 * back into the views and shared fields. While a login token exists, a 30-second Timer posts to
 * pollHandler, which asks for due reminders again. Reminder ids that arrive through EventBus or
 * through AppConstants follow loadCurrentReminder to showCurrentReminder. Inside the dialog, the
 * selection lives in selectedCount, allSelected and selectedIdsAll, which toggleSelectAll, the
 * item listener and removeSelectedReminders must keep consistent with the adapter's rows.
 */
package com.sellalin.user.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.ring.CircleProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.BannerBean;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DepartmentBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.EventBean;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HomeRemindBean;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReminderList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyDoctorBean;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.RemindersList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateBean;
import com.sellalin.user.bean.UpdateReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.callback.Callback2;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.home.HomeContract;
import com.sellalin.user.home.HomePresenter;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.AccountContract;
import com.sellalin.user.ui.account.AccountPresenter;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.MyReleaseDemandHallMyQuotationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.MyNeedsListActivity;
import com.sellalin.user.ui.adapter.MedicationAdapter;
import com.sellalin.user.ui.adapter.MyDrugDialogAdapter;
import com.sellalin.user.ui.adapter.ReminderTimeAdapter;
import com.sellalin.user.ui.adapter.TxAdapter;
import com.sellalin.user.ui.buymedical.bean.CarsInfoBean;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.mydoctor.MyDoctorListActivity;
import com.sellalin.user.ui.reminder.mydoctor.NewDoctorActivity;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.MyCareActivity;
import com.sellalin.user.ui.reminder.mymedicine.MedicineHistoryActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;
import com.sellalin.user.ui.reminder.mymedicine.RemindSettingActivity;
import com.sellalin.user.ui.reminder.videoteaching.VideoTeachingActivity;
import com.sellalin.user.ui.search.DrugSearchTwoActivity;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.AppSettingsUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.DialogUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The base class supplies the MedicalPresenter as presenter. A separate HomePresenter and
 * AccountPresenter are attached in initViews and detached in onDestroy. Many contract callbacks
 * below have empty bodies because this screen ignores those results.
 */
public class ReminderFragment extends BasePresenterFragment<MedicalPresenter> implements MedicalContract.View2, HomeContract.View2, AccountContract.AccountView {
    /**
     * Static, so every instance shares it. It holds the time of the last call to isFastRepeatClick
     * that was let through, which is the start of the one-second window.
     */
    private static long lastClickTime;
    @BindView(R.id.rc_medical_list)
    RecyclerView rcMedical;
    @BindView(R.id.rc_medical_list_new)
    RecyclerView rcMedicalListNew;
    @BindView(R.id.iv_zk)
    ImageView ivZk;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_care_num)
    TextView tvCareNum;
    @BindView(R.id.tv_doctor_num)
    TextView tvDoctorNum;
    @BindView(R.id.tv_shop_car_num)
    TextView tvShopCarNum;
    @BindView(R.id.sw_yy)
    SwipeRefreshLayout swYY;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.circleprogress)
    CircleProgress circleProgress;
    @BindView(R.id.circleprogress2)
    CircleProgress circleProgress2;
    @BindView(R.id.circleprogress3)
    CircleProgress circleProgress3;
    @BindView(R.id.tv_progress1)
    TextView tvProgress1;
    @BindView(R.id.tv_progress2)
    TextView tvProgress2;
    @BindView(R.id.tv_progress3)
    TextView tvProgress3;
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    @BindView(R.id.tv_my_doctor_notification)
    TextView tvMyDoctorNotification;
    @BindView(R.id.ll_no_date)
    LinearLayout llNoDate;
    @BindView(R.id.ll_more_date)
    LinearLayout llMoreData;
    @BindView(R.id.ll_have_date)
    LinearLayout llHaveData;
    /**
     * Serves the home reminder list, the due reminders for a set of ids, and the update check. Its
     * results come back through showHomeRemind, showCurrentReminder and showUpdate.
     */
    private HomePresenter reminderPresenter;
    /**
     * Wraps medicationReminders. showHomeRemind changes that list in place and then notifies, so
     * the list object must not be replaced once this adapter is built.
     */
    private ReminderTimeAdapter todayMedicalAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * A scratch id list shared by the today-list item clicks and the dialog's close button. Each
     * user clears it and refills it before sending a request.
     */
    private List<String> selectedIds;
    /**
     * The last due-reminder payload, set by showCurrentReminder and showReminder.
     * showReminderDialog reads reminders and nowTime from it, so it must be non-null before the
     * dialog is built.
     */
    private CurrentReminderBean currentReminderBean;
    private boolean hasResult;
    /**
     * The index of the last delay picked in showDelayPicker. The next picker opens on that index,
     * and it carries over across dialogs.
     */
    private int selectedDelayIndex;
    private CustomDialog reminderDialog;
    private TextView tvWfy;
    private TextView tvShTx;
    private TextView tvYfy;
    private LinearLayout llTxNew;
    private RecyclerView rcTxNew;
    private ImageView ivCheckBox;
    private ImageView ivClose;
    /**
     * The number of rows currently flagged as selected in the dialog adapter.
     * removeSelectedReminders returns at once while this is 0, and the multi-reminder buttons
     * refuse to act.
     */
    private int selectedCount = 0;
    /**
     * The string ids of the selected dialog rows. toggleSelectAll and the item listener clear it
     * and rebuild it from the rows' select flags after every change.
     */
    private List<String> selectedIdsAll = new ArrayList<>();
    /**
     * Holds only the id of the first reminder. The three action buttons fill it so that the
     * single-reminder path can send a one-element list.
     */
    private List<String> singleSelectedIds = new ArrayList<>();
    /**
     * Is true when every dialog row is selected. toggleSelectAll reads it to decide which way to
     * flip, so it must match the rows' actual flags.
     */
    private boolean allSelected = false;
    private MyDrugDialogAdapter reminderAdapter;
    private AccountPresenter accountPresenter;
    private RecyclerView rcTx;
    private TextView tvAll;
    /**
     * A new list filled from currentReminderBean.reminders each time the dialog opens. The close
     * button and the single-reminder shortcuts read it, not the adapter's list.
     */
    private List<RemindersList> reminderList;
    private HomeRemindBean homeRemindBean;
    /**
     * When true, showHomeRemind shows only the first medication reminder. When false it shows all
     * of them. It starts true, and btMoreData flips it.
     */
    private boolean expanded = true;
    /**
     * Is null whenever no polling is active. stopPolling sets it back to null after cancelling.
     */
    private Timer pollTimer;
    /**
     * The stored user id as a string. It is parsed with Integer.parseInt for the unread-count
     * request, and onResume reads it again before use.
     */
    private String userId;
    private List<String> bannerImages;
    /**
     * The request code for the scanner activity. onActivityResult only hands the scan result on
     * when the returned code matches this value.
     */
    private int scanRequestCode = 5;
    private TxAdapter myDoctorAdapter;
    /**
     * The backing list of todayMedicalAdapter. It holds either the first home reminder group or
     * all of them, depending on expanded.
     */
    private List<MedicationReminderList> medicationReminders;
    private MedicationAdapter newMedicalAdapter;
    /**
     * Pull-to-refresh reloads everything with fromClick false. The spinner is stopped in
     * showReminder, showHomeRemind, showUpdate and the medication callbacks, not here.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> loadData(false);
    @SuppressLint("HandlerLeak")
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only the poll tick, what 1, triggers a request. Any other message goes straight to
            // the default handling.
            if (msg.what == 1)
                if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    // This is the same request loadData sends, with the filter "first" and
                    // fromClick false. showReminder may therefore reopen the due-reminder dialog
                    // every 30 seconds while the server keeps the remind flag set.
                    presenter.loadReminder(new HistoryReq(1, 1000, (String) SpUtil.get("user_id", "")), "first", false);
                }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns false and records the time when at least 1000 ms have passed since the last recorded
     * call. Otherwise it returns true without recording. Example: calls at 0, 600 and 1100 ms
     * return false, true, false, because the call at 600 did not move the window. This keeps two
     * reminder payloads arriving close together from opening the dialog twice.
     */
    public static boolean isFastRepeatClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Builds a download-only task with the version-check library and replaces both of its dialogs
     * with this app's layouts. Only the download URL, vernumber and identification come from
     * updateBean. The title and content are fixed strings.
     */
    private void showUpdateDialog(UpdateBean updateBean) {
        DownloadBuilder builder = com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance().downloadOnly(UIData.create().setTitle("更新内容").setContent("1、UI界面改版\r\n2、已知问题修复").setDownloadUrl(updateBean.url));
        builder.setForceRedownload(true);
        // The library calls this for a forced update, and every activity in ActivityStack is then
        // cleared.
        builder.setForceUpdateListener(() -> ActivityStack.getInstance().clearActivityStack());
        builder.setCustomVersionDialogListener((context2, versionParams) -> {
            CustomDialog dialog = new CustomDialog(context2,
                    R.style.DialogNoTitleStyleTranslucentBg,
                    R.layout.dialog_update);
            // An identification of 1 hides both the cancel text and the close icon, so this dialog
            // offers no way to skip the update. Any other value shows both.
            if (updateBean.identification == 1) {
                dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.GONE);
                dialog.findViewById(R.id.iv_close).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            }
            // The close icon and the cancel text both just cancel the dialog, and the library's
            // own callbacks handle what follows.
            dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.cancel();
            });
            dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setOnClickListener(v -> {
                dialog.cancel();
            });
            dialog.findViewById(R.id.vw_update).setVisibility(View.VISIBLE);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            TextView tvVersion = dialog.findViewById(R.id.tv_version);
            tvTitle.setText(versionParams.getTitle()); // 更新的标题
            tvContent.setText(versionParams.getContent()); // 更新的内容
            tvVersion.setText("V " + updateBean.vernumber); // 版本号
            TextView tvCancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            // Paint.setFlags replaces all existing flags with the underline flag alone. That is
            // why anti-aliasing is switched back on in the next step.
            tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvCancel.getPaint().setAntiAlias(true);
            return dialog;
        });
        // The downloading dialog shows the version. updateUI is called with an integer progress,
        // for example 42, which sets the bar to 42 and the text to "42%".
        builder.setCustomDownloadingDialogListener(new com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context2, int result, UIData updateAppBean) {
                Dialog tDialog = new CustomDialog(context2,
                        R.style.DialogNoTitleStyleTranslucentBg,
                        R.layout.dialog_download);
                TextView tvVersion = tDialog.findViewById(R.id.tv_version);
                tvVersion.setText("V " + updateBean.vernumber);
                return tDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData updateAppBean) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
        });
        // Starts the check and download with the fragment's context. The dialogs above are built
        // when the library asks for them.
        builder.executeMission(context);
    }

    /**
     * Decrypts the raw scan text with AesCrypter, parses it as JSON into CodeDoctorBean, and then
     * routes on substrings of the decrypted text. "doctorid" is tested first, so a payload that
     * contains both keys goes to the doctor profile. Any exception from decryption or parsing
     * lands in the catch and shows the second error toast.
     */
    private void handleQrCodeResult(String mRawResult) {
        try {
            String stringBuilder = AesCrypter.getInstance().decrypt(mRawResult);
            CodeDoctorBean beans = new Gson().fromJson(stringBuilder, new TypeToken<CodeDoctorBean>() {
            }.getType());
            // Only the doctor route needs a login. Without a token the login screen opens and the
            // profile is skipped. The patient route opens AddMyCareActivity without checking.
            if (stringBuilder.contains("doctorid")) {
                if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    startActivity(new Intent(context, NewLoginActivity.class));
                    return;
                }
                Intent intent = new Intent(context, DoctorProfileActivity.class);
                intent.putExtra("doctorId", beans.doctorid);
                startActivity(intent);
            } else if (stringBuilder.contains("patientid")) {
                Intent intent = new Intent(context, AddMyCareActivity.class);
                intent.putExtra("WEB_TILENAME", "");
                intent.putExtra("patientId", beans.patientid);
                startActivity(intent);
            } else {
                ToastUtil.showAppToast("二维码出问题1");
            }
        } catch (Exception e) {
            ToastUtil.showAppToast("二维码出问题2");
            e.printStackTrace();
        }
    }

    /**
     * Walks the adapter's rows from the end so that removals do not shift rows not yet visited.
     * Example: with a selected, b not selected and c selected, c is removed first, then b is kept,
     * then a is removed. The count is forced to 0 at the end in any case. When no rows are left,
     * the dialog is dismissed.
     */
    private void removeSelectedReminders() {
        // A count of 0 returns before any row is touched, even if some rows still carry the select
        // flag.
        if (selectedCount == 0) {
            return;
        }
        for (int i = reminderAdapter.getReminders().size(); i > 0; i--) {
            RemindersList reminder = reminderAdapter.getReminders().get(i - 1);
            if (reminder.isSelect()) {
                reminderAdapter.getReminders().remove(reminder);
                selectedCount--;
            }
        }
        selectedCount = 0;
        reminderAdapter.notifyDataSetChanged();
        if (reminderAdapter.getReminders().size() == 0) {
            if (reminderDialog != null)
                reminderDialog.dismiss();
        }
    }

    /**
     * Sends every screen request only when a login token is stored: home reminders, due reminders,
     * unread count, doctor applies and the update check. fromClick is passed to the first two
     * only. The rest always use false.
     */
    private void loadData(boolean fromClick) {
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            reminderPresenter.loadHomeRemind(fromClick);
            presenter.loadReminder(new HistoryReq(1, 1000, (String) SpUtil.get("user_id", "")), "first", fromClick);
            // userId is read in initViews and again on resume and must be numeric whenever a token exists;
            // otherwise parseInt throws.
            presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
            presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
            // The result of the update check arrives in showUpdate, which opens showUpdateDialog
            // when the server version compares higher.
            reminderPresenter.checkUpdate(new UpdateReq("1", "1"), false);
        }
    }

    /**
     * Shows a wheel of six fixed delays. The picked label is cut at "分" to a number string, for
     * example "20分钟" becomes "20", and sent with postponeReminders. type picks the id list and the
     * result tag: "AllNew" sends singleSelectedIds tagged "Close", so the dialog is dismissed.
     * "single" and any other type send selectedIdsAll.
     */
    private void showDelayPicker(final int position, String type) {
        /**
         *@Desc:自定义选择器
         */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取分辨率宽度
        float width = dm.widthPixels;
        //获取当前的逻辑密度
        float density = dm.density;
        List<String> options1Items = new ArrayList<>();
        options1Items.add("5分钟");
        options1Items.add("10分钟");
        options1Items.add("20分钟");
        options1Items.add("30分钟");
        options1Items.add("60分钟");
        options1Items.add("120分钟");
        cn.qqtheme.framework.picker.OptionPicker wheelDialog1 = new cn.qqtheme.framework.picker.OptionPicker(getActivity(), options1Items);
        wheelDialog1.setBackgroundColor(getResources().getColor(R.color.white));
        wheelDialog1.setTopHeight(55);
        // Density cancels out, so the picker is 228/360 of the screen width. Example: a screen
        // 1080 px wide gives (int)(1080 * 228 / 360) = 684 px at any density.
        int resWidth = (int) (width / density / 360.0f * 228.0f * density);
        wheelDialog1.setWidth(resWidth);
        wheelDialog1.setTopBackgroundColor(getResources().getColor(R.color.white));
        // Reopens on the delay picked last time. It is 0, the first option, until the user picks
        // one.
        wheelDialog1.setSelectedIndex(selectedDelayIndex);
        wheelDialog1.setTitleText("稍后提醒");
        wheelDialog1.setGravity(Gravity.CENTER);
        wheelDialog1.setTextSize(17);
        wheelDialog1.setCancelTextColor(getResources().getColor(R.color.color_black));
        wheelDialog1.setTopLineColor(getResources().getColor(R.color.line));
        wheelDialog1.setDividerColor(getResources().getColor(R.color.line));
        wheelDialog1.setSubmitTextColor(getResources().getColor(R.color.color_code));
        wheelDialog1.setTitleTextColor(getResources().getColor(R.color.color_black));
        wheelDialog1.setTextColor(getResources().getColor(R.color.color_black));
        wheelDialog1.setCycleDisable(false);
        wheelDialog1.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                String item1 = options1Items.get(index);
                selectedDelayIndex = index;
                // Every option contains "分", so indexOf never returns -1 here and substring keeps
                // only the leading digits.
                item1 = item1.substring(0, item1.indexOf("分"));
                if ("single".equals(type)) {
                    // Tag "single" reaches showDoctorInfoResult, which leaves the dialog open and
                    // removes the selected rows.
                    presenter.postponeReminders(new DoctorReq(selectedIdsAll, item1), "single");
                } else if ("AllNew".equals(type)) {
                    presenter.postponeReminders(new DoctorReq(singleSelectedIds, item1), "Close");
                } else {
                    // Tag "All" likewise keeps the dialog open and removes only the selected rows
                    // once the server replies.
                    presenter.postponeReminders(new DoctorReq(selectedIdsAll, item1), "All");
                }
            }
        });
        wheelDialog1.show();
    }

    /**
     * Rebuilds the due-reminder dialog from currentReminderBean each time. Any dialog already
     * showing is dismissed first, so a poll result replaces the open dialog and resets its
     * selection. Back and outside taps are disabled, so the dialog only closes through the close
     * icon or an action whose reply dismisses it.
     */
    private void showReminderDialog() {
        if (reminderDialog != null && reminderDialog.isShowing()) {
            reminderDialog.dismiss();
        }
        reminderDialog = new CustomDialog(context,
                R.style.DialogNoTitleStyleTranslucentBg,
                R.layout.dialog_tx);
        reminderDialog.setCanceledOnTouchOutside(false);
        reminderDialog.setCancelable(false);
        TextView tvTime = reminderDialog.findViewById(R.id.tv_time);
        TextView tvName = reminderDialog.findViewById(R.id.tv_patient_name);
        // These views belong to the current dialog. The button listeners and toggleSelectAll reach
        // them through fields, so they always refer to the newest dialog.
        rcTx = reminderDialog.findViewById(R.id.rc_tx);
        tvWfy = reminderDialog.findViewById(R.id.tv_wfy);
        tvShTx = reminderDialog.findViewById(R.id.tv_sh_tx);
        tvYfy = reminderDialog.findViewById(R.id.tv_yfy);
        ivCheckBox = reminderDialog.findViewById(R.id.check_box);
        ivClose = reminderDialog.findViewById(R.id.iv_close);
        llTxNew = reminderDialog.findViewById(R.id.ll_tx_new);
        rcTxNew = reminderDialog.findViewById(R.id.rc_tx_new);
        tvAll = reminderDialog.findViewById(R.id.tv_all);
        reminderList = new ArrayList<>();
        reminderList.clear();
        reminderList.addAll(currentReminderBean.reminders);
        ivClose.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                // When the adapter still has rows, every id in reminderList is postponed by "5"
                // under tag "Close". showDoctorInfoResult then dismisses the dialog. With no rows
                // left nothing is sent.
                if (reminderAdapter.getReminders().size() != 0) {
                    selectedIds.clear();
                    for (int i = 0; i < reminderList.size(); i++) {
                        selectedIds.add("" + reminderList.get(i).id);
                    }
                    presenter.postponeReminders(new DoctorReq(selectedIds, "5"), "Close");
                }
            }
        });
        // The adapter and layout manager are recreated per dialog, so the selection state of an
        // earlier dialog's rows is never reused.
        reminderAdapter = new MyDrugDialogAdapter(context);
        linearLayoutManager = new LinearLayoutManager(context);
        // Five or more reminders go into the alternate container rcTxNew inside llTxNew. Fewer go
        // into rcTx. Both use the same adapter, so the selection logic does not depend on which
        // list is visible.
        if (reminderList.size() >= 5) {
            llTxNew.setVisibility(View.VISIBLE);
            rcTxNew.setVisibility(View.VISIBLE);
            rcTx.setVisibility(View.GONE);
            rcTxNew.setLayoutManager(linearLayoutManager);
            rcTxNew.setAdapter(reminderAdapter);
        } else {
            llTxNew.setVisibility(View.GONE);
            rcTxNew.setVisibility(View.GONE);
            rcTx.setVisibility(View.VISIBLE);
            rcTx.setLayoutManager(linearLayoutManager);
            rcTx.setAdapter(reminderAdapter);
        }
        // Every dialog opens with nothing selected: allSelected is set to true first, so
        // toggleSelectAll takes its clear-all branch and ends with selectedCount at 0 and no ids.
        // A lone reminder has no selection UI. The single-item branches of the action buttons
        // never read the selection; they send reminderList.get(0) directly. updateReminders has
        // to run before toggleSelectAll, because toggleSelectAll walks the adapter's list.
        this.allSelected = true;
        if (reminderList.size() == 1) {
            reminderAdapter.updateReminders(reminderList, false, "gone");
            ivCheckBox.setVisibility(View.GONE);
            tvAll.setVisibility(View.INVISIBLE);
        } else {
            reminderAdapter.updateReminders(reminderList, false, "visible");
            ivCheckBox.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.VISIBLE);
        }
        toggleSelectAll();

        // Sends status 3. With one reminder it goes straight to the server under
        // "dialogWfySingle", whose reply dismisses the dialog. With several it needs at least one
        // selected row and sends selectedIdsAll under "dialogWfyAll", whose reply removes those
        // rows.
        tvWfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleSelectedIds.clear();
                singleSelectedIds.add("" + reminderList.get(0).id);
                if (reminderList.size() == 1) {
                    presenter.updateRemindStatus(new DoctorReq(singleSelectedIds, 3), true, "dialogWfySingle", 0);
                    return;
                }
                if (selectedCount == 0) {
                    showToast("请选择您要操作的药品");
                } else {
                    presenter.updateRemindStatus(new DoctorReq(selectedIdsAll, 3), true, "dialogWfyAll", 0);
                }
            }
        });
        // Opens the delay picker. With one reminder it uses "AllNew", which postpones that id and
        // closes the dialog. With several it needs a selection and uses "All", which postpones
        // selectedIdsAll and removes those rows.
        tvShTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleSelectedIds.clear();
                singleSelectedIds.add("" + reminderList.get(0).id);
                if (reminderList.size() == 1) {
                    showDelayPicker(0, "AllNew");
                    return;
                }
                if (selectedCount == 0) {
                    showToast("请选择您要操作的药品");
                } else {
                    showDelayPicker(0, "All");
                }

            }
        });
        // Sends status 4. The single-reminder case reuses the "dialogWfySingle" tag, so it also
        // dismisses the dialog. The multi case uses "dialogYfyAll", which removes the selected
        // rows.
        tvYfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleSelectedIds.clear();
                singleSelectedIds.add("" + reminderList.get(0).id);
                if (reminderList.size() == 1) {
                    presenter.updateRemindStatus(new DoctorReq(singleSelectedIds, 4), true, "dialogWfySingle", 0);
                    return;
                }
                if (selectedCount == 0) {
                    showToast("请选择您要操作的药品");
                } else {
                    presenter.updateRemindStatus(new DoctorReq(selectedIdsAll, 4), true, "dialogYfyAll", 0);
                }
            }
        });
        // The icon set here is immediately overwritten by toggleSelectAll, which picks the final
        // icon from the new state.
        ivCheckBox.setOnClickListener(new View.OnClickListener() {//全选/全不选
            @Override
            public void onClick(View v) {
                ivCheckBox.setImageResource(R.drawable.icon_select);
                toggleSelectAll();
            }
        });
        // Flips one row's flag and adjusts the count. allSelected becomes true only when the count
        // reaches the row count and false on any deselect. selectedIdsAll is then rebuilt from the
        // flags. Example: three rows with none selected; tapping rows 0, 1 and 2 gives a count of
        // 3, which sets allSelected and the selected icon.
        reminderAdapter.setOnItemClickListener(new MyDrugDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<RemindersList> reminderList) {
                // Ignores taps whose position is outside the list passed in, so a stale position
                // after a removal cannot throw.
                if (position < 0 || position >= reminderList.size()) return;
                RemindersList reminder = reminderList.get(position);
                selectedIdsAll.clear();
                if (!reminder.isSelect()) {
                    selectedCount++;
                    reminder.setSelect(true);
                    if (selectedCount == reminderList.size()) {
                        allSelected = true;
                    }
                } else {
                    reminder.setSelect(false);
                    selectedCount--;
                    allSelected = false;
                }
                reminderAdapter.notifyDataSetChanged();
                for (int i = 0; i < reminderList.size(); i++) {
                    if (reminderList.get(i).isSelect) {
                        selectedIdsAll.add("" + reminderList.get(i).getId());
                    }
                }
                String text = selectedIdsAll.toString() + "========" + allSelected;
                if (allSelected) {
                    ivCheckBox.setImageResource(R.drawable.icon_select);
                } else {
                    ivCheckBox.setImageResource(R.drawable.icon_no_select);
                }
            }
        });
        // Shows the server-supplied nowTime text as given.
        tvTime.setText(currentReminderBean.nowTime);
        reminderDialog.show();
    }

    /**
     * Runs only when AppConstants.serverUrl holds "remind". AppConstants.appVersion is then parsed
     * by Gson as a JSON array of reminder ids. showCurrentReminder clears serverUrl, so the same
     * ids are not requested again on a later call.
     */
    private void loadRemindFromCache() {
        if ("remind".equals(AppConstants.serverUrl)) {
            List<Long> ids = new Gson().fromJson(AppConstants.appVersion, List.class);
            if (ids != null && !TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                reminderPresenter.loadCurrentReminder(new DoctorReq(ids));
            }
        }
    }

    /**
     * The banner's items are drawable resource ids kept as strings and parsed back to ints in
     * onBindView. The needs banner is always first. The second image is added only when
     * isSleepMonitorVideoShow is true. showHomeRemind calls this on every load, so the adapter is
     * rebuilt each time.
     */
    private void setupBanner(HomeRemindBean result) {
        bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.banner_my_needs + "");
        if (result.isSleepMonitorVideoShow) {
            bannerImages.add(R.mipmap.banner_healthy + "");
        }
        banner.setAdapter(new BannerImageAdapter<String>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Glide loads the resource id and rounds the corners with a radius of 7 px.
                com.bumptech.glide.Glide.with(holder.itemView)
                        .load(Integer.parseInt(data))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                        .into(holder.imageView);

            }
        });
        banner.setIndicator(new RectangleIndicator(context));
        // The indicator gaps and widths are given in dp and converted to pixels for the device.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(3f));
        banner.setIndicatorNormalWidth((int) BannerUtils.dp2px(5f));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(9f));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Clicks are routed by position: 0 opens the needs list with the name "全部", 1
                // opens video teaching. The second position exists only when the second banner was
                // added.
                switch (position) {
                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra("name", "全部");
                        intent.setClass(context, MyNeedsListActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, VideoTeachingActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });

    }

    @Override
    protected void initViews() {
        userId = (String) SpUtil.get("user_id", "");
        selectedIds = new ArrayList<>();
        EventBus.getDefault().register(this);
        medicationReminders = new ArrayList<>();
        reminderPresenter = new HomePresenter();
        reminderPresenter.attachView(this);
        banner.addBannerLifecycleObserver(this);
        loadData(false);
        rcMedicalListNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setSmoothScrollbarEnabled(true);
        rcMedicalListNew.setHasFixedSize(true);
        rcMedicalListNew.setNestedScrollingEnabled(false);
        medicationReminders = new ArrayList<>();
        todayMedicalAdapter = new ReminderTimeAdapter(R.layout.item_today_medical, medicationReminders);
        rcMedicalListNew.setAdapter(todayMedicalAdapter);
        // A tap sends status 3 and a long press sends status 4 for that row's id, both tagged
        // "list". showDoctorSaved has no branch for "list", so a success only reloads the home
        // reminders.
        todayMedicalAdapter.setOnChildClickListener(new ReminderTimeAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(View view, int position, List<MedicationList> medicationReminders) {
                // 处理子项点击事件
                selectedIds.clear();
                selectedIds.add("" + medicationReminders.get(position).id);
                presenter.updateRemindStatus(new DoctorReq(selectedIds, 3), true, "list", position);
            }

            @Override
            public void onItemLongClick(View view, int position, List<MedicationList> medicationReminders) {
                selectedIds.clear();
                selectedIds.add("" + medicationReminders.get(position).id);
                presenter.updateRemindStatus(new DoctorReq(selectedIds, 4), true, "list", position);
            }

            @Override
            public void onItemChildClick(View view, int position, List<MedicationList> medicationReminders) {
                // A buyered value of 0 means the item can still be added. A cart entry is built
                // with the doctor as business, adviceid as goods, drugid as sub-goods and
                // totalNumber parsed as a double quantity. Any other value shows the already-added
                // toast. showAddShopResult then reloads the cart count and the list.
                if (medicationReminders.get(position).buyered == 0) {
                    ShopInfoBean shopInfoBean = new ShopInfoBean();
                    CarsInfoBean carsInfoBean = new CarsInfoBean();
                    if (medicationReminders != null && medicationReminders.size() > 0) {
                        MedicationList carsInfoss = medicationReminders.get(position);
                        if (carsInfoss != null) {
                            carsInfoBean.businessId = carsInfoss.doctorId;
                            carsInfoBean.businessName = carsInfoss.doctorName;
                            carsInfoBean.goodsId = carsInfoss.adviceid;
                            // Double.parseDouble throws NumberFormatException when totalNumber is
                            // not numeric, and NullPointerException when it is null.
                            carsInfoBean.quantity = Double.parseDouble(carsInfoss.totalNumber);
                            carsInfoBean.subGoodsId = carsInfoss.drugid;
                            shopInfoBean.carInfos.add(carsInfoBean);
                            presenter.addShop(shopInfoBean);
                        }
                    }
                } else {
                    showToast("已加入购物车");
                }
            }
        });
        // The refresh spinner uses the app's code color. It stays spinning until one of the result
        // callbacks calls setRefreshing(false).
        swYY.setOnRefreshListener(refreshListener);
        swYY.setColorSchemeResources(R.color.color_code);
        accountPresenter = new AccountPresenter();
        accountPresenter.attachView(this);
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            // The profile result arrives in onPersonDetail, which copies it into AppConstants.
            accountPresenter.loadPerson(true);
        }
        loadRemindFromCache();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onPersonInfoLoaded(PersonBean personBean) {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {


    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {

    }

    @Override
    public void showEvent(EventBean eventBean) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq illnessBaseReq) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> basics) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object result) {
        result.toString();
    }

    /**
     * Clears AppConstants.serverUrl so loadRemindFromCache will not request the same ids again.
     * The dialog opens only when remind is true, more than a second has passed since the last
     * opening, and at least one reminder exists. isFastRepeatClick runs before the size check, so
     * an empty payload still takes up the one-second window.
     */
    @Override
    public void showCurrentReminder(CurrentReminderBean reminderList) {
        reminderList.toString();
        AppConstants.serverUrl = "";
        currentReminderBean = reminderList;
        if (currentReminderBean.remind) {
            if (!isFastRepeatClick()) {
                if (reminderList.reminders.size() > 0) {
                    showReminderDialog();
                }
            }
        }
    }

    @Override
    public void showConfirmLoading() {

    }

    /**
     * Reads a count from result.data as a string. DecimalFormat("#") prints it without decimals,
     * for example "3.0" becomes "3". Zero or less hides the badge but keeps its space. A null or
     * empty data value leaves the badge as it was.
     */
    @Override
    public void showConfirmResult(Result<Object> result) {
        if (result != null) {
            if (null != result.data && !TextUtils.isEmpty(result.data.toString())) {
                DecimalFormat df = new DecimalFormat("#");
                if (Double.parseDouble(result.data.toString()) > 0) {
                    tvShopCarNum.setVisibility(View.VISIBLE);
                    tvShopCarNum.setText(df.format(Double.parseDouble(result.data.toString())));
                } else {
                    tvShopCarNum.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void showDoctorApplyLoading() {

    }

    /**
     * The badge shows how many doctor applies came back and is removed from the layout when there
     * are none.
     */
    @Override
    public void showDoctorApplies(List<DoctorApplyBean> result) {
        if (result.size() > 0) {
            tvMyDoctorNotification.setVisibility(View.VISIBLE);
            tvMyDoctorNotification.setText("" + result.size());
        } else {
            tvMyDoctorNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String patientName, String time, int position) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    /**
     * The content of result is not read. Any reply reloads the cart count and the home reminders,
     * so buyered and the badge update together.
     */
    @Override
    public void showAddShopResult(Result<Object> result) {
        presenter.loadCartCount();
        reminderPresenter.loadHomeRemind(true);
    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showExchangeResult(Object result) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showMyDoctor(MyDoctorBean myDoctors) {

    }

    @Override
    public void showBanners(List<BannerBean> result) {

    }

    /**
     * This and the similar navigation buttons below ignore clicks that come within 1000 ms of the
     * last accepted one, through ClickUtils.isFastClick.
     */
    @OnClick(R.id.bt_my_care)
    void btMyCare() {
        if (!ClickUtils.isFastClick(1000)) {
            startActivity(new Intent(context, MyCareActivity.class));
        }
    }

    @OnClick(R.id.bt_new_doctor)
    void btNewDoctor() {
        if (!ClickUtils.isFastClick(1000)) {
            startActivity(new Intent(context, NewDoctorActivity.class));
        }
    }

    @OnClick(R.id.bt_my_doctor)
    void btMyDoctor() {
        if (!ClickUtils.isFastClick(1000)) {
            startActivity(new Intent(context, MyDoctorListActivity.class));
        }
    }

    @OnClick(R.id.bt_medicine)
    void btMedicine() {
        if (!ClickUtils.isFastClick(1000)) {
            startActivity(new Intent(context, MyMedicineActivity.class));
        }
    }

    @OnClick(R.id.bt_history)
    void btHistory() {
        if (!ClickUtils.isFastClick(1000)) {
            startActivity(new Intent(context, MedicineHistoryActivity.class));
        }
    }

    /**
     * Flips expanded and its label and icon, then fetches the home reminders again. It does not
     * reslice the cached homeRemindBean, so showHomeRemind applies the new state once the reply
     * arrives.
     */
    @OnClick(R.id.ll_more_date)
    void btMoreData() {
        if (expanded) {
            expanded = false;
            tvLookMore.setText("收起");
            ivZk.setImageResource(R.drawable.icon_look_more);
        } else {
            expanded = true;
            tvLookMore.setText("查看更多");
            ivZk.setImageResource(R.drawable.icon_sq_new);
        }
        reminderPresenter.loadHomeRemind(true);
    }

    @OnClick(R.id.bt_cloud_drug)
    void btCloudDrug() {
        if (!ClickUtils.isFastClick(1000)) {
            startActivity(new Intent(context, DrugSearchTwoActivity.class));
        }
    }

    @OnClick(R.id.bt_add_car)
    void btAddCar() {
        startActivity(new Intent(context, BuyMedicalListActivity.class));
    }

    @OnClick(R.id.bt_horizontal_serious)
    void btWdYw() {
        startActivity(new Intent(context, RemindSettingActivity.class));
    }

    /**
     * The health-data page URL is tokenAppsUrl with the stored token appended directly. An empty
     * token yields the bare base URL.
     */
    @OnClick({R.id.bt_healthy, R.id.bt_healthy2})
    void btXX() {
        if (!ClickUtils.isFastClick(1000)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("WEB_TILENAME", "健康数据");
            intent.putExtra("WEB_URL", ApiEndpoints.tokenAppsUrl + SpUtil.get("token", ""));
            startActivity(intent);
        }
    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalListV3Beans) {

    }

    @OnClick(R.id.bt_publish_needs)
    void btPublishNeeds() {
        if (!ClickUtils.isFastClick(1000)) {
            Intent intent = new Intent();
            intent.putExtra("name", "全部");
            intent.setClass(context, MyNeedsListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Uses a 2000 ms click throttle. When storage and camera permissions are already granted, the
     * server's nextRegStep decides whether the scanner opens. Otherwise the permissions are
     * requested.
     */
    @OnClick(R.id.iv_scan2)
    void btScan() {
        if (!ClickUtils.isFastClick(2000)) {
            final String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (com.yanzhenjie.permission.AndPermission.hasPermissions(getActivity(), needPermissions)) {
                ApiClient.getService1().nextRegStep()
                        .enqueue(new retrofit2.Callback<Result<Object>>() {
                            @Override
                            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                                // The scanner opens only for code 0 with data "ok". Any other
                                // non-null data shows the completion dialog. A null body or a
                                // non-zero code does nothing; a network failure shows a toast.
                                if (response.body() != null && response.body().code == 0) {
                                    if (response.body().data != null) {
                                        if ("ok".equals(response.body().data)) {
                                            Intent intent = new Intent(context, ScanQrCodeActivity.class);
                                            // The scan result returns through onActivityResult,
                                            // which only accepts this request code.
                                            startActivityForResult(intent, scanRequestCode);
                                        } else {
                                            showCompleteDialog();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Result<Object>> call, Throwable t) {
                                ToastUtil.showAppToast("网络异常，请稍后重试");
                            }
                        });
            } else {
                // Only a denial action is registered on this request. Granting the permissions
                // does not open the scanner, so the scan only starts on a later tap, when
                // hasPermissions passes.
                com.yanzhenjie.permission.AndPermission.with(this)
                        .runtime()
                        .permission(needPermissions)
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // After a denial, the dialog that leads to app settings is shown
                                // only when the hasAlwaysDeniedPermission check passes.
                                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(getActivity(), needPermissions)) {
                                    DialogUtils.showCameraPowerDialog(getActivity(), "该功能需允许“山屿海医生用户版”拍摄照片和录制视频以及读写设备上的照片及文件", new Callback2() {
                                        @Override
                                        public void invoke() {
                                            AppSettingsUtils.openAppSettings(getActivity());
                                        }
                                    });
                                }
                            }
                        })
                        .start();
            }
        }
    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorListInfos) {

    }

    /**
     * Receives the reply to postponeReminders. The "Close" tag dismisses the dialog first.
     * removeSelectedReminders then always runs, and it does nothing when selectedCount is 0, as
     * after the close icon.
     */
    @Override
    public void showDoctorInfoResult(Object o, String finalType) {
        if ("Close".equals(finalType)) {
            if (reminderDialog != null) {
                reminderDialog.dismiss();
            }
        }
        removeSelectedReminders();
    }

    @Override
    public void onQuantityLoaded(OwQuantityBean owQuantityBean) {

    }

    @Override
    public void onNeedsNumLoaded(NeedsNumBean needsNumBean) {

    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean needsNumBean) {

    }

    @Override
    public void onResultReceived(Result<Object> listResult) {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showAddResult(Object o) {

    }

    @Override
    public void showHistoryResult(Object o) {

    }

    @Override
    public void onObjectLoaded(Object o) {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void showTxConfigSaved(Object o) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void hideCurrentReminderLoading() {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int position) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void hideMyDoctorLoading() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void hideEventLoading() {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideHomeRemindLoading() {

    }

    @Override
    public void showDepartments(List<DepartmentBean> departmentBeans) {

    }

    @Override
    public void showProfile(Object recordDetailBean) {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> myMedicalNewBeans) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> messageBeans) {

    }

    @Override
    public void onCertificateLoaded(PatientCertificateBean patientCertificateBean) {

    }

    @Override
    public void showMedications(List<MedicationList> medicationLists) {
        // The refresh spinner is stopped and the medication list itself is not used.
        swYY.setRefreshing(false);
    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void hideDepartmentLoading() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalListBeans) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void showMedicationsLoading() {
        // This is the loading callback, yet it stops the spinner too, so the spinner shows only
        // briefly for this request.
        swYY.setRefreshing(false);
    }

    @Override
    public void showReminderLoading() {

    }

    /**
     * Stores the payload and stops the spinner. Only the "first" filter can open the dialog, and
     * the same remind flag, one-second window and non-empty checks as showCurrentReminder apply.
     * Unlike showCurrentReminder, AppConstants.serverUrl is left untouched.
     */
    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String filterType) {
        currentReminderBean.toString();
        swYY.setRefreshing(false);
        this.currentReminderBean = currentReminderBean;
        if ("first".equals(filterType)) {
            if (currentReminderBean.remind) {
                if (!isFastRepeatClick()) {
                    if (currentReminderBean.reminders.size() > 0) {
                        showReminderDialog();
                    }
                }
            }
        }
    }

    /**
     * result is unboxed as a Boolean, and false does nothing. On true the home list is reloaded.
     * "dialogWfyAll" and "dialogYfyAll" remove the selected rows, "dialogWfySingle" dismisses the
     * dialog, and "list" needs no further step. myDoctorAdapter is only notified when it has been
     * set.
     */
    @Override
    public void showDoctorSaved(Object result, String type, int position) {
        if (hasResult = (Boolean) result) {
            reminderPresenter.loadHomeRemind(true);
            if ("dialogWfyAll".equals(type)) {
                removeSelectedReminders();
            } else if ("dialogYfyAll".equals(type)) {
                removeSelectedReminders();
            } else if ("dialogWfySingle".equals(type)) {
                if (reminderDialog != null) {
                    reminderDialog.dismiss();
                }
            }
            if (myDoctorAdapter != null) {
                myDoctorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRetryComplete() {

    }

    @Override
    public void onCouponCountFinished() {

    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        swYY.setRefreshing(false);
        if (updateBean != null) {
            // The dialog opens only when ClickUtils.compareVersion returns 1 for the server
            // vernumber against the installed app version. Any other result is treated as no
            // update. A null bean only stops the spinner.
            if (ClickUtils.compareVersion(updateBean.vernumber, ClickUtils.getAppVersion(context)) == 1) {
                showUpdateDialog(updateBean);
            }
        }
    }

    @Override
    public void hideUpdateLoading() {

    }

    /**
     * An EventBus subscriber on the default bus. The generic type is erased, so it is matched by
     * List alone. With a token stored, the ids are requested and the reply goes to
     * showCurrentReminder.
     */
    @Subscribe
    public void getRemindId(List<Long> ids) {
        if (ids != null && !TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            reminderPresenter.loadCurrentReminder(new DoctorReq(ids));
        }
    }

    @Subscribe
    public void homeStatus(String homeStatusBean) {
        // Only the "RefreshTx" text reloads the home reminders. Every other String posted on the
        // bus is ignored here.
        if ("RefreshTx".equals(homeStatusBean)) {
            reminderPresenter.loadHomeRemind(false);
        }
    }

    @Override
    public void onPersonDetail(PersonBean result) {
        // Copies the profile into global AppConstants fields. String concatenation turns a null
        // name or id into the text "null", not an empty value.
        AppConstants.headPic = result.headpic;
        AppConstants.gender = result.gender + "";
        AppConstants.userName = result.name + "";
        AppConstants.userId = result.userId + "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is used only for this screen's request code, an OK result and a non-null
        // intent. An intent with no extras returns early.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            handleQrCodeResult(data.getStringExtra("codedContent"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reminder;
    }

    @Override
    public void onDestroy() {
        // Stops the timer and unregisters from EventBus so neither reaches this fragment after it
        // is destroyed. Then both presenters created in initViews are detached.
        super.onDestroy();
        stopPolling();
        EventBus.getDefault().unregister(this);
        if (reminderPresenter != null) reminderPresenter.detachView();
        if (accountPresenter != null) accountPresenter.detachView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops polling. Showing restarts it and reloads the list, but only with a token.
        // The unread count and doctor applies are refreshed on both hide and show whenever a token
        // exists.
        if (hidden) {
            stopPolling();
        } else {
            if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                startPolling();
                reminderPresenter.loadHomeRemind(false);
            }
        }
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
            presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which starts polling again only when a token is stored.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing here runs while logged out. reminderPresenter is the one attached in initViews.
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            startPolling();
            // userId is read again before parsing, so a login after initViews is picked up here.
            userId = (String) SpUtil.get("user_id", "");
            presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
            presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
            presenter.loadCartCount();
            reminderPresenter.loadHomeRemind(false);
        }
    }

    @Override
    public void hideBannerLoading() {

    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean result) {

    }

    /**
     * Keeps the payload, rebuilds the banner and refills the today list. With no groups the empty
     * view shows. With one group, that group shows without the toggle. With more, the toggle
     * shows, and expanded true keeps only the first: three groups with expanded true show one,
     * with expanded false all three.
     */
    @Override
    public void showHomeRemind(HomeRemindBean homeRemindBean) {
        homeRemindBean.toString();
        swYY.setRefreshing(false);
        this.homeRemindBean = homeRemindBean;
        setupBanner(homeRemindBean);
        medicationReminders.clear();
        if (homeRemindBean.medicationReminder.size() > 0) {
            if (homeRemindBean.medicationReminder.size() > 1) {
                if (expanded) {
                    medicationReminders.add(homeRemindBean.medicationReminder.get(0));
                } else {
                    medicationReminders.addAll(homeRemindBean.medicationReminder);
                }
                llMoreData.setVisibility(View.VISIBLE);
            } else {
                medicationReminders.add(homeRemindBean.medicationReminder.get(0));
                llMoreData.setVisibility(View.GONE);
            }
            llHaveData.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        } else {
            llHaveData.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        }
        todayMedicalAdapter.notifyDataSetChanged();
        // Both badges are removed from the layout at zero and otherwise show the raw count.
        if (homeRemindBean.followUnreadCount == 0) {
            tvCareNum.setVisibility(View.GONE);
        } else {
            tvCareNum.setVisibility(View.VISIBLE);
            tvCareNum.setText(homeRemindBean.followUnreadCount + "");
        }
        if (homeRemindBean.friendApplyingCount == 0) {
            tvDoctorNum.setVisibility(View.GONE);
        } else {
            tvDoctorNum.setVisibility(View.VISIBLE);
            tvDoctorNum.setText(homeRemindBean.friendApplyingCount + "");
        }
        // Rings are filled only when seriesData has exactly 7 entries. Entries 6, 5 and 4 feed
        // rings 1, 2 and 3, using color_FF9135 below 50 and color_17B68A otherwise. Example:
        // entries 4 to 6 of "62", "30", "75" give ring 1 at 75 in the second color, ring 2 at 30
        // in the first and ring 3 at 62 in the second. An empty list zeroes all three. Other
        // sizes, or a null healthInfo, leave them unchanged.
        if (null != homeRemindBean.healthInfo) {
            if (homeRemindBean.healthInfo.seriesData.size() > 0) {
                if (homeRemindBean.healthInfo.seriesData != null &&
                        homeRemindBean.healthInfo.seriesData.size() == 7) {
                    circleProgress.setProgress(Integer.parseInt(homeRemindBean.healthInfo.seriesData.get(6)));
                    tvProgress1.setText(homeRemindBean.healthInfo.seriesData.get(6));
                    if (Integer.parseInt(homeRemindBean.healthInfo.seriesData.get(6)) < 50) {
                        circleProgress.setRingProgressColor(context.getResources().getColor(R.color.color_FF9135));
                    } else {
                        circleProgress.setRingProgressColor(context.getResources().getColor(R.color.color_17B68A));
                    }
                    circleProgress2.setProgress(Integer.parseInt(homeRemindBean.healthInfo.seriesData.get(5)));
                    tvProgress2.setText(homeRemindBean.healthInfo.seriesData.get(5));
                    if (Integer.parseInt(homeRemindBean.healthInfo.seriesData.get(5)) < 50) {
                        circleProgress2.setRingProgressColor(context.getResources().getColor(R.color.color_FF9135));
                    } else {
                        circleProgress2.setRingProgressColor(context.getResources().getColor(R.color.color_17B68A));
                    }
                    circleProgress3.setProgress(Integer.parseInt(homeRemindBean.healthInfo.seriesData.get(4)));
                    tvProgress3.setText(homeRemindBean.healthInfo.seriesData.get(4));
                    if (Integer.parseInt(homeRemindBean.healthInfo.seriesData.get(4)) < 50) {
                        circleProgress3.setRingProgressColor(context.getResources().getColor(R.color.color_FF9135));
                    } else {
                        circleProgress3.setRingProgressColor(context.getResources().getColor(R.color.color_17B68A));
                    }
                }
            } else {
                circleProgress.setProgress(0);
                tvProgress1.setText("0");
                circleProgress2.setProgress(0);
                tvProgress2.setText("0");
                circleProgress3.setProgress(0);
                tvProgress3.setText("0");
            }
        }
    }

    @OnClick(R.id.ll_my_needs)
    public void onViewClicked() {
        if (!ClickUtils.isFastClick(1000)) {
            // Opens the demand and quotation screen with isNeed set to true.
            Intent myNeeds = new Intent(getContext(), MyReleaseDemandHallMyQuotationActivity.class);
            myNeeds.putExtra("isNeed", true);
            startActivity(myNeeds);
        }
    }

    /**
     * Flips the whole selection based on allSelected. false selects every adapter row and sets the
     * count to the row count. true clears every row and sets the count to 0. selectedIdsAll is
     * then rebuilt from the flags. Example: four rows with allSelected false end with four ids, a
     * count of 4 and the selected icon. Without an adapter only the id list is cleared.
     */
    private void toggleSelectAll() {
        selectedIdsAll.clear();
        if (reminderAdapter == null) {
            return;
        }
        if (!allSelected) {
            int size = reminderAdapter.getReminders().size();
            for (int i = 0; i < size; i++) {
                reminderAdapter.getReminders().get(i).setSelect(true);
            }
            selectedCount = reminderAdapter.getReminders().size();
            ivCheckBox.setImageResource(R.drawable.icon_select);
            allSelected = true;
        } else {
            int size = reminderAdapter.getReminders().size();
            for (int i = 0; i < size; i++) {
                reminderAdapter.getReminders().get(i).setSelect(false);
            }
            selectedCount = 0;
            ivCheckBox.setImageResource(R.drawable.icon_no_select);
            allSelected = false;
        }
        for (int i = 0; i < reminderAdapter.getReminders().size(); i++) {
            if (reminderAdapter.getReminders().get(i).isSelect) {
                selectedIdsAll.add("" + reminderAdapter.getReminders().get(i).getId());
            }
        }
        reminderAdapter.notifyDataSetChanged();
    }

    /**
     * A count of 0 disables all three dialog actions and gives them the disabled text color and
     * background. Any other count enables them with the active styles. It reads the dialog's
     * button fields, so a dialog must have been built first.
     */
    private void updateButtonState(int selectedCount) {
        if (selectedCount == 0) {
            tvWfy.setEnabled(false);
            tvWfy.setTextColor(getResources().getColor(R.color.color_jf_bkd));
            tvShTx.setEnabled(false);
            tvShTx.setBackground(getResources().getDrawable(R.drawable.shape_yfy_bkd_concer));
            tvYfy.setEnabled(false);
            tvYfy.setBackground(getResources().getDrawable(R.drawable.shape_yfy_bkd_concer));
        } else {
            tvWfy.setEnabled(true);
            tvWfy.setTextColor(getResources().getColor(R.color.color_jf_kd));
            tvShTx.setEnabled(true);
            tvShTx.setBackground(getResources().getDrawable(R.drawable.shape_yfy_concer));
            tvYfy.setEnabled(true);
            tvYfy.setBackground(getResources().getDrawable(R.drawable.shape_yfy_concer));
        }
    }

    /**
     * A new Timer is created on every call, after stopPolling cancels the one before. stopPolling
     * is the only place that cancels it, and it runs on pause, hide and destroy too.
     */
    private void startPolling() {
        stopPolling();
        pollTimer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                pollHandler.sendMessage(message);
            }
        };
        // A first delay of 0 makes the first tick fire at once, then every 30 000 ms. The task
        // runs on the Timer's own thread and only posts a message, so the request itself starts
        // from pollHandler's thread.
        pollTimer.schedule(task, 0, 1000 * 30);
    }

    private void stopPolling() {
        if (pollTimer != null) {
            // cancel stops future ticks, but a message already posted to pollHandler may still be
            // handled. Setting the field to null marks polling as stopped for the null check on
            // the next call.
            pollTimer.cancel();
            pollTimer = null;
        }
    }
}

/*
 * Collects the fields of an outside-consultation request, uploads attached pictures, and hands the
 * finished request to the presenter. The hospital and department picker screens return through
 * onActivityResult. Each picked picture is uploaded at once, and its returned URL goes to the
 * front of imageList, ahead of the trailing "add" tile. Releasing, from the release button or from
 * the back button's save prompt, opens an anonymity dialog that sets anonymousFlag. It then builds
 * a GoOutForConsultationReq from the view texts, startTime, endTime and the image URLs, and calls
 * the presenter. A separate path sends a chat invitation and rewrites stored message history.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation;

import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.PatientBaseInfoBean;
import com.sellalin.user.bean.PatientListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.greendaoentity.MessageHistoryDaoUtil;
import com.sellalin.user.bean.greendaoentity.MessageListHistory;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital.AddHospitalsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.GoOutForConsultationReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.RegisterReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationImageAdapter;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.CalendarList;
import com.sellalin.user.view.ExpectedTimePickerDialog;
import com.sellalin.user.view.RoundedCornersTransform;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its own form rows, through onClick(View), and as the contract
 * view the presenter reports to. The presenter instance comes from BasePresenterActivity, and the
 * only call made on it here is submitGoOutForConsultation.
 */
public class GoOutForConsultationActivity extends BasePresenterActivity<GoOutForConsultationPresenter> implements View.OnClickListener, GoOutForConsultationContract.GoOutForConsultationView {
    /**
     * ButterKnife injects each of these views by its resource id. The TextViews are both what the
     * user sees and the values the release handlers read back with getText(), so their text is the
     * form's state and no separate model holds it.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.ll_treatment_method)
    LinearLayout llTreatmentMethod;
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    @BindView(R.id.ll_physician_level)
    LinearLayout llPhysicianLevel;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_doctor_name)
    EditText etDoctorName;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_physician_level)
    TextView tvPhysicianLevel;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    @BindView(R.id.tv_treatment_method)
    TextView tvTreatmentMethod;

    /**
     * Read from the "ptId" intent extra in initViews, and replaced by "0" when the extra is
     * absent. The request later turns it into the patient id with Integer.parseInt, so the extra
     * has to be a decimal integer string or that parse throws NumberFormatException.
     */
    private String patientId;

    /**
     * Written only by the two rows of the anonymity dialog and copied into the request as it
     * stands. Every release handler shows a toast and returns without building a request while it
     * equals "-1".
     */
    private String anonymousFlag = "0";//-1  未选择； 0 公开； 1匿名
    /**
     * Shared by the physician-level sheet and the anonymity dialog, and replaced each time either
     * is built. The dismiss listeners read this field when tapped, so they close whichever dialog
     * was created last, not necessarily the one they were attached from.
     */
    private CustomDialog customDialog;
    /**
     * Backed by imageList itself, so every change to that list must be followed by
     * notifyDataSetChanged. The code posts that call through runOnUiThread because uploads finish
     * in Retrofit callbacks.
     */
    private OnlineConsultationImageAdapter imageAdapter;
    private List<LocalMedia> selectedMedia;
    /**
     * Created in initViews with one entry whose path is "add", which the adapter shows as the add
     * tile. Uploaded URLs are inserted at index 0, so that entry stays last. Every consumer that
     * wants real images skips it by comparing the path with "add".
     */
    List<OnlineConsultationImageBean> imageList;
    /**
     * Rebuilt from imageList on each release so that it holds only real image URLs, in list order,
     * newest upload first.
     */
    private ArrayList<String> imagePaths;
    /**
     * Start and end of the chosen range as yyyy-MM-dd strings, set together by either date picker.
     * They stay null until a range is confirmed. The release validation checks tvTime, not these
     * fields.
     */
    private String startTime;
    private String endTime;
    /**
     * Set from the "PatientListBean" extra returned for request code 101. Its ptid goes into the
     * request only when patientId is null, and its ptname is shown in tvSelectPatient.
     */
    private PatientListBean patientBean;
    /**
     * Rebuilt on every release tap before the fast-click check runs, so it reflects the form at
     * the most recent tap even when that tap does not reach the presenter.
     */
    private GoOutForConsultationReq request;
    private RegisterReq registerReq;
    /**
     * Written by handleSentMessage while it compares the freshly built history entry against the
     * matched stored rows.
     */
    private MessageListHistory currentHistory;
    private MessageHistoryDaoUtil historyDaoUtil;
    private Handler handler;
    private String currentHxUserName;

    /**
     * The same text is sent as the chat message body, posted to the server as content and stored
     * as the history entry's msg, so all three copies carry identical wording.
     */
    private String invitationText = "我为您发布了一个外出会诊需求点击查看详情>>>";

    /**
     * Looks up the patient's base info by ptId. Only when both the body and its data are present
     * does it send a one-to-one Hyphenate text message to the patient's chat user name, carrying
     * pdId and issueBll "1" as message attributes. It then posts "reFreshList" on EventBus,
     * records the message in local history through handleSentMessage, and reports the same text to
     * the server's sendMessage endpoint. A failure of either request produces no toast and no
     * change on screen.
     */
    private void sendInvitation(String ptId, String pdId) {
        ApiClient.getService().getPatientBaseInfo(ptId).enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    PatientBaseInfoBean data = response.body().data;
                    // createTxtSendMessage takes the message text and the receiver's chat user
                    // name. Setting ChatType.Chat marks the message for a single-user conversation
                    // rather than a group or room.
                    EMMessage message = EMMessage.createTxtSendMessage(invitationText, data.getHx_username());
                    message.setChatType(EMMessage.ChatType.Chat);
                    // Attributes travel with the message to the receiver. pdId is passed through
                    // exactly as the caller gave it, and issueBll is the fixed string "1".
                    message.setAttribute("pdId", pdId);
                    message.setAttribute("issueBll", "1");
                    EMClient.getInstance().chatManager().sendMessage(message);
                    EventBus.getDefault().post("reFreshList");
                    // handleSentMessage calls finish() at its end, so the activity is already
                    // finishing when the server report below is enqueued.
                    handleSentMessage(data);
                    // Body of the sendMessage call: the invitation text, the patient's id from the
                    // base-info response as toUser, the integer type 1, and the patient's chat
                    // user name.
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", invitationText);
                    map.put("toUser", data.getId());
                    map.put("type", 1);
                    map.put("hxUserName", data.getHx_username());
                    ApiClient.getService().sendMessage(map).enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            response.toString();
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Result<PatientBaseInfoBean>> call, Throwable t) {

            }
        });

    }

    /**
     * Leaves the screen directly unless every required field holds text. When all are filled it
     * first asks whether to save; confirming runs the same anonymity dialog and submit steps as
     * the release button, and cancelling finishes the activity. When patientId is null, the chosen
     * patient label is required too; otherwise only hospital, department, address and time are
     * checked. hideKeyboard runs after either branch, even after finish() has been requested.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        if (patientId == null) {
            if (!TextUtils.isEmpty(tvSelectPatient.getText().toString())
                    && !TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                    && !TextUtils.isEmpty(tvDepartmentName.getText().toString())
                    && !TextUtils.isEmpty(etAddress.getText().toString())
                    && !TextUtils.isEmpty(tvTime.getText().toString())) {
                // dialog_ty is the generic two-button prompt. tv_content gets the save question,
                // tv_confirm leads to submitting and tv_cancel leads to leaving.
                CustomDialog saveDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = saveDialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = saveDialog.findViewById(R.id.tv_confirm);
                TextView tvContent = saveDialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The prompt is dismissed before the anonymity dialog is built, so only
                        // one of the two is on screen at a time. customDialog is replaced here,
                        // and the tv_dismiss listener reads the field when tapped.
                        saveDialog.dismiss();
                        customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        TextView tvDismiss = customDialog.findViewById(R.id.tv_dismiss);
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout llRealName = customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout llNm = customDialog.findViewById(R.id.ll_nm);
                        ImageView ivNm = customDialog.findViewById(R.id.iv_nm);
                        ImageView ivRealName = customDialog.findViewById(R.id.iv_real_name);
                        // The two rows act as a radio pair. Each sets anonymousFlag and swaps the
                        // pressed and normal icons between the real-name and anonymous images, and
                        // neither closes the dialog.
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anonymousFlag = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anonymousFlag = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });

                        // The dialog header shows the signed-in user's name and avatar from
                        // AppConstants. Glide loads the avatar URL and applies
                        // RoundedCornersTransform with the argument 8 before drawing it into the
                        // ImageView.
                        TextView name = customDialog.findViewById(R.id.tv_name);
                        name.setText(AppConstants.userName);

                        ImageView imageView = customDialog.findViewById(R.id.iv_head_portrait);
                        String headPortraitUrl = AppConstants.headPic;
                        Glide.with(imageView).load(headPortraitUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);
                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true); // 外部点击取消
                        customDialog.setCancelable(true);
                        TextView release = customDialog.findViewById(R.id.tv_release);
                        release.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Blocks submission while anonymousFlag is "-1". The toast asks
                                // the user to choose a publishing mode and the dialog stays open.
                                if ("-1".equals(anonymousFlag)) {
                                    showToast("请选择发布方式");
                                    return;
                                }

                                // Collects every URL except the "add" tile. With imageList [urlB,
                                // urlA, add], the result is [urlB, urlA].
                                imagePaths = new ArrayList<>();
                                imagePaths.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {

                                        imagePaths.add(imageList.get(i).getPath());
                                    }
                                }
                                // Maps the physician-level label to the code sent as
                                // checkRequirements. 专家 gives "200" and 普通 gives "201". 不限, any
                                // other text, or an empty label keeps "202".
                                String physicianLevel = tvPhysicianLevel.getText().toString();
                                String checkRequirements = "202";
                                switch (physicianLevel) {
                                    case "专家":
                                        checkRequirements = "200";
                                        break;
                                    case "普通":
                                        checkRequirements = "201";
                                        break;
                                    case "不限":
                                        checkRequirements = "202";
                                        break;
                                    default:
                                        break;
                                }
                                String treatmentMethod = tvTreatmentMethod.getText().toString();
                                switch (treatmentMethod) {
                                    case "门诊":
                                        break;
                                    case "不限":
                                        break;
                                    case "办公室":
                                        break;
                                    default:
                                        break;
                                }

                                imagePaths = new ArrayList<>();
                                imagePaths.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {

                                        imagePaths.add(imageList.get(i).getPath());
                                    }
                                }
                                // Arguments are passed positionally in this order: address,
                                // anonymity flag, start date, department name, level code, doctor
                                // name, end date, hospital name, patient id, image URLs, remarks.
                                // The patient id is patientBean.ptid when patientId is null, and
                                // the parsed patientId otherwise.
                                request = new GoOutForConsultationReq(etAddress.getText().toString(), anonymousFlag, startTime, tvDepartmentName.getText().toString(), checkRequirements, etDoctorName.getText().toString(), endTime, tvDesignatedHospital.getText().toString(), patientId == null ? patientBean.ptid : Integer.parseInt(patientId), imagePaths, etRemarks.getText().toString());
                                // ClickUtils.isFastClick(2000L) is consulted only after the
                                // request is built. When it returns true, this tap just rebuilds
                                // request and the presenter is not called.
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitGoOutForConsultation(request);

                            }
                        });
                    }
                });
                // Cancel leaves without saving: finish() is requested and the prompt is dismissed
                // so its window is not left attached to a finishing activity.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        saveDialog.dismiss();
                    }
                });
                saveDialog.show();
            } else {
                finish();
            }
        } else if (!TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                && !TextUtils.isEmpty(tvDepartmentName.getText().toString())
                && !TextUtils.isEmpty(etAddress.getText().toString())
                && !TextUtils.isEmpty(tvTime.getText().toString())) {
            CustomDialog saveDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tvCancel = saveDialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = saveDialog.findViewById(R.id.tv_confirm);
            TextView tvContent = saveDialog.findViewById(R.id.tv_content);
            tvContent.setText("是否保存当前内容？");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same sequence as the no-patient branch: close the prompt, then build and
                    // show the anonymity dialog in customDialog.
                    saveDialog.dismiss();
                    customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                    TextView tvDismiss = customDialog.findViewById(R.id.tv_dismiss);
                    tvDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    LinearLayout llRealName = customDialog.findViewById(R.id.ll_real_name);
                    LinearLayout llNm = customDialog.findViewById(R.id.ll_nm);
                    ImageView ivNm = customDialog.findViewById(R.id.iv_nm);
                    ImageView ivRealName = customDialog.findViewById(R.id.iv_real_name);
                    llRealName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            anonymousFlag = "0";
                            ivRealName.setImageResource(R.drawable.icon_free_press);
                            ivNm.setImageResource(R.drawable.icon_free_nomarl);
                        }
                    });
                    llNm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            anonymousFlag = "1";
                            ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                            ivNm.setImageResource(R.drawable.icon_free_press);
                        }
                    });

                    TextView name = customDialog.findViewById(R.id.tv_name);
                    name.setText(AppConstants.userName);

                    ImageView imageView = customDialog.findViewById(R.id.iv_head_portrait);
                    String headPortraitUrl = AppConstants.headPic;
                    Glide.with(imageView).load(headPortraitUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);
                    customDialog.show();
                    customDialog.setCanceledOnTouchOutside(true); // 外部点击取消
                    customDialog.setCancelable(true);
                    TextView release = customDialog.findViewById(R.id.tv_release);
                    release.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("-1".equals(anonymousFlag)) {
                                showToast("请选择发布方式");
                                return;
                            }

                            imagePaths = new ArrayList<>();
                            imagePaths.clear();
                            for (int i = 0; i < imageList.size(); i++) {
                                if (!"add".equals(imageList.get(i).getPath())) {

                                    imagePaths.add(imageList.get(i).getPath());
                                }
                            }
                            String physicianLevel = tvPhysicianLevel.getText().toString();
                            String checkRequirements = "202";
                            switch (physicianLevel) {
                                case "专家":
                                    checkRequirements = "200";
                                    break;
                                case "普通":
                                    checkRequirements = "201";
                                    break;
                                case "不限":
                                    checkRequirements = "202";
                                    break;
                                default:
                                    break;
                            }
                            String treatmentMethod = tvTreatmentMethod.getText().toString();
                            switch (treatmentMethod) {
                                case "门诊":
                                    break;
                                case "不限":
                                    break;
                                case "办公室":
                                    break;
                                default:
                                    break;
                            }

                            imagePaths = new ArrayList<>();
                            imagePaths.clear();
                            for (int i = 0; i < imageList.size(); i++) {
                                if (!"add".equals(imageList.get(i).getPath())) {

                                    imagePaths.add(imageList.get(i).getPath());
                                }
                            }
                            // Identical to the request built in the no-patient branch and in
                            // onClick's tv_release case. A change to the request fields or the
                            // level mapping has to be made in all three copies to keep the submit
                            // paths consistent.
                            request = new GoOutForConsultationReq(etAddress.getText().toString(), anonymousFlag, startTime, tvDepartmentName.getText().toString(), checkRequirements, etDoctorName.getText().toString(), endTime, tvDesignatedHospital.getText().toString(), patientId == null ? patientBean.ptid : Integer.parseInt(patientId), imagePaths, etRemarks.getText().toString());
                            if (ClickUtils.isFastClick(2000L)) {
                                return;
                            }
                            presenter.submitGoOutForConsultation(request);

                        }
                    });
                }
            });
            // Here too, cancelling finishes the screen and drops whatever was entered.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    saveDialog.dismiss();
                }
            });
            saveDialog.show();
        } else {
            finish();
        }


        // Hides the keyboard tied to etDoctorName whichever branch ran above, including the paths
        // that have already called finish().
        hideKeyboard(context,etDoctorName);
    }
    //外出会诊的年月日
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so March is 2. The expected-time check adds 1 before comparing
     * with the picker's month text.
     */
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * Shifted to zero-based like the month: on the 5th this holds 4, and the check compares
     * currentDay + 1 with the picked day.
     */
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    /**
     * Contract callback for a successful submission. It shows a success toast and closes the
     * screen without reading the result object.
     */
    @Override

    public void onSubmitSuccess(Object result) {
  showToast("发布成功");
        finish();
    }

    /**
     * Reloads every stored conversation row through queryDrugHistory("") and builds one fresh
     * entry for the invited patient. For each stored row with the same chat user name, it writes
     * back a copy carrying the invitation text, the new send time and an unread count of 0. Rows
     * with an empty user name never match. It then schedules a delayed runnable, posts
     * "refreshMessageList" on EventBus and finishes the activity.
     */
    private void handleSentMessage(PatientBaseInfoBean data) {
        historyDaoUtil = new MessageHistoryDaoUtil(context); //实例化对象

        // The stored rows are copied into a separate list before matching, so updates made during
        // the loop do not change the list being iterated.
        List<MessageListHistory> queryDrugHistory = historyDaoUtil.queryDrugHistory("");

        List<MessageListHistory> doctorList5 = new ArrayList<>();
        doctorList5.clear();
        doctorList5.addAll(queryDrugHistory);

        List<MessageListHistory> mHistoryList = new ArrayList<>();

        mHistoryList.clear();
        MessageListHistory messageListHistory = new MessageListHistory();
        messageListHistory.hxUserName = data.getHx_username();
        messageListHistory.msg = invitationText;
        // DateFormat.format(Object) accepts a Number as epoch milliseconds. The current time
        // therefore passes through Double and is formatted as yyyy-MM-dd HH:mm:ss in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = System.currentTimeMillis();
        messageListHistory.lastSendTime = sdf.format(Double.parseDouble(time + ""));
        // The fresh entry has no id. Each matched row below copies the stored row's id instead, so
        // the update it sends carries the id of the existing record.
        messageListHistory.id = null;
        mHistoryList.add(messageListHistory);
        List<MessageListHistory> list = new ArrayList<>();
        list.clear();
        for (MessageListHistory bean : doctorList5) {
            for (MessageListHistory bean1 : mHistoryList) {
                // Matching is by chat user name only. Nickname, userid, avatar URL, gender,
                // relation, monthly flag and dateTime are copied from the stored row unchanged;
                // only msg, lastSendTime and unread come from the new message.
                if (!TextUtils.isEmpty(bean.hxUserName) && bean.hxUserName.equals(bean1.hxUserName)) {
                    MessageListHistory entity = new MessageListHistory();
                    entity.id = bean.id;
                    entity.userurl = bean.userurl;
                    entity.nickname = bean.nickname;
                    entity.userid = bean.userid;
                    entity.msg = bean1.msg;
                    entity.unread = 0;
                    entity.gender = bean.gender;
                    entity.hxUserName = bean1.hxUserName;
                    entity.isMonthlyUser = bean.isMonthlyUser;
                    entity.relation = bean.relation;
                    entity.dateTime = bean.dateTime;
                    entity.lastSendTime = bean1.lastSendTime;
                    entity.toString();
                    list.add(entity);
                    historyDaoUtil.updateDrugHistory(entity);
                }
            }
        }
        // list is non-empty only when at least one stored row matched. The branch decides which
        // runnable is posted through a new Handler with a one-second delay.
        if (list.size() > 0) {
            for (MessageListHistory bean2 : mHistoryList) {
                for (MessageListHistory bean3 : list) {
                    if (!TextUtils.isEmpty(bean2.hxUserName) && !bean2.hxUserName.equals(bean3.hxUserName)) {
                        bean2.toString();
                        currentHistory = bean2;
                        handler = new Handler();
                        handler.postDelayed(refreshRunnable, 1000);
                    }
                }
            }
        } else {
            for (int i = 0; i < mHistoryList.size(); i++) {
                currentHxUserName = mHistoryList.get(i).hxUserName;
                handler = new Handler();
                handler.postDelayed(notifyRunnable, 1000);
            }
        }
        // Posted on the default EventBus after the history rows have been written and just before
        // finish() closes the screen.
        EventBus.getDefault().post("refreshMessageList");
        finish();
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Supplies the layout to BasePresenterActivity. The views bound above come from
     * activity_go_out_for_consultation.
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_go_out_for_consultation);
    }

    /**
     * Sets input limits, resolves the patient id, sends every row's clicks to this activity's
     * onClick(View), and seeds the image grid with its "add" tile.
     */
    @Override
    protected void initViews() {
        // Android applies the filters in array order: TextFilters.TEXT_FILTER first, then the
        // length cap. Remarks stop at 200 characters and the doctor name at 1000.
        etRemarks.setFilters(new InputFilter[]{TextFilters.TEXT_FILTER,new InputFilter.LengthFilter(200)});
        etDoctorName.setFilters(new InputFilter[]{TextFilters.TEXT_FILTER,new InputFilter.LengthFilter(1000)});
        // A missing extra becomes "0", so patientId is non-null from here on and the
        // patient-selection row is hidden.
        patientId = getIntent().getStringExtra("ptId");
        if (patientId == null) patientId = "0";
        if (patientId != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        tvTitle.setText("外出会诊");


        // Every row, the release button and tv_dismiss are routed into onClick(View), which
        // switches on the view id.
        llSelectPatient.setOnClickListener(this);
        llTreatmentMethod.setOnClickListener(this);
        llDesignatedHospital.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llPhysicianLevel.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        llTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);

        // The grid starts with only the add tile. openGallery counts this entry when it computes
        // how many more pictures may be picked.
        imageList = new ArrayList<>();
        OnlineConsultationImageBean adBean = new OnlineConsultationImageBean();
        adBean.setPath("add");
        imageList.add(adBean);
        imageAdapter = new OnlineConsultationImageAdapter(imageList);
        // onAddClick comes from the "add" tile and opens the camera-or-gallery chooser.
        // onDeleteClick removes that bean from imageList through List.remove(Object) and redraws
        // the grid.
        imageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showImageSourceDialog();
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean bean) {
                imageList.remove(bean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(imageAdapter);

    }
    /**
     * Offers camera or gallery in an action sheet without a title that cannot be dismissed with
     * back or an outside tap. Both items start PictureSelector with CHOOSE_REQUEST.
     */
    private void showImageSourceDialog()   {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

                openCamera();
            }
        });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                openGallery();
            }


        });
        dialog.show();
    }
    /**
     * The cap allows nine real pictures in total, because imageList also holds the add tile. With
     * three uploaded pictures, size is 4 and the cap is 9 - 4 + 1 = 6. selectionMode 2 is
     * PictureSelector's multiple-choice mode, and compress(true) gives each result a compressed
     * path.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9 - imageList.size() + 1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }    private void openCamera() {

        // The camera uses the same request code CHOOSE_REQUEST as the gallery, so one branch in
        // onActivityResult handles both.
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Only RESULT_OK results are handled. CHOOSE_REQUEST is picked media, 101 is the patient, 103 is the
     * hospital and 102 is the department. A cancelled picker leaves the current field values as
     * they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including a cancelled picker, fall through untouched, so
        // data is only read when the child screen reported success.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked item is uploaded separately, using the compressed path produced
                    // by compress(true). Without a connection, the error toast appears once per
                    // item and nothing is uploaded.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            selectedMedia.get(i).getCompressPath();
                            if (ClickUtils.isNetworkConnected(context)) {
                                //上传图片
                                uploadImage(selectedMedia.get(i).getCompressPath());
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }

                    }
                    break;
                case 101:
                    // The cast expects the patient screen to put a PatientListBean under
                    // "PatientListBean". Only ptname is shown; the whole bean is kept for its
                    // ptid.
                    patientBean = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(patientBean.ptname);
                    break;
                case 103:
                    // The hospital and department screens return their choice as a Serializable
                    // extra. Only the displayed name is kept, in the TextView that the release
                    // handlers later read.
                    HospitalsListBean info = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                    tvDesignatedHospital.setText(info.getHospitalName());
                    break;
                case 102:
                    DepartmentNameBean bean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                    tvDepartmentName.setText(bean.getDepartment());
                    break;
                default:
                    break;

            }

        }
    }
    //上传图片
    private void uploadImage(String url) {
        // Sends the file at this path as one multipart form part named "file", with filename
        // PhotoFile.jpg and content type image/png. An empty or null path skips the upload and
        // shows no indicator.
        if (!TextUtils.isEmpty(url)){
            File file = new File(url);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            MultipartBody requestBody =
                    new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("file", "PhotoFile.jpg",
                                    RequestBody.create(MEDIA_TYPE_PNG, file)).build();
            Call<Result<ImageInfo>> call = ApiClient.getService().uploadFile(requestBody);
        // The loading indicator is shown for each upload and hidden in both callbacks. Parallel
        // uploads from one multi-pick therefore each show and hide it.
        showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                             @Override
                             public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                                 dismissLoading2();
                                 // A missing body or missing data ends the callback after the
                                 // indicator is hidden, leaving imageList unchanged.
                                 if (response.body() == null || response.body().data == null) {
                                     return;
                                 }
                                 // Only an HTTP 200 with a non-empty returned URL adds an image.
                                 // Other responses change nothing and show no message.
                                 if (response.code() == 200) {
                                     if (!TextUtils.isEmpty(response.body().data.url)) {

                                                 OnlineConsultationImageBean bean = new OnlineConsultationImageBean();
                                                 bean.setPath(response.body().data.url);
                                                 // With ten entries (nine URLs plus the add tile),
                                                 // the entry at index 7 is removed first. The size
                                                 // stays 10 after the new URL goes to index 0, which
                                                 // keeps the newest upload first and the add tile
                                                 // last.
                                                 if (imageList.size() >= 10) {
                                                     imageList.remove(7);
                                                 }

                                                 imageList.add(0, bean);
                                                 runOnUiThread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         imageAdapter.notifyDataSetChanged();
                                                     }
                                                 });

                                     }
                                 }
                             }

                             @Override
                             public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                                 // A transport failure hides the indicator and shows the
                                 // connection-error string. The picked picture is not added.
                                 dismissLoading2();
                                 showToast(context.getResources().getString(R.string.connect_error));
                             }
                         }
            );

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDetailLoaded(Object details) {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Dispatches clicks from the rows wired in initViews. The hospital and department screens are
     * started with request codes 103 and 102, which onActivityResult maps back to their TextViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_treatment_method:
                showTreatmentMethodDialog();
                break;
            case R.id.ll_designated_hospital:
                startActivityForResult(new Intent(this, AddHospitalsActivity.class), 103);
                break;
            case R.id.ll_department_name:
                startActivityForResult(new Intent(this, DepartmentNameActivity.class), 102);
                break;
            case R.id.ll_physician_level:
                // The level sheet writes the tapped option's text into tvPhysicianLevel. The
                // release handlers switch on exactly that text, so the labels in
                // dialog_physician_level_type must read 专家, 普通 or 不限, or the code "202" is sent.
                customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_physician_level_type, true);
                TextView tvExpert = customDialog.findViewById(R.id.tv_expert);
                tvExpert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPhysicianLevel.setText(tvExpert.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tvOrdinary = customDialog.findViewById(R.id.tv_ordinary);
                tvOrdinary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPhysicianLevel.setText(tvOrdinary.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tvUnlimited = customDialog.findViewById(R.id.tv_unlimited);
                tvUnlimited.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPhysicianLevel.setText(tvUnlimited.getText());
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                customDialog.setCanceledOnTouchOutside(true); // 外部点击取消
                customDialog.setCancelable(true);
                break;
            // Uses the calendar range sheet. The wheel-based showExpectedTimePicker is the other
            // way of setting the same three values.
            case R.id.ll_time:
                showDateRangePicker();
                break;

            case R.id.tv_release:
                // Checks run in this order and stop at the first failure with a toast: patient
                // (only when patientId is null), hospital, department, doctor-name characters,
                // address, then time. The doctor name is checked only through
                // CommonUtils.containsSpecialChar; there is no emptiness check on it.
                if (patientId == null && (tvSelectPatient.getText() == null||"".equals(tvSelectPatient.getText()))) {
                    ToastUtil.showAppToast("请选择患者");
                    return;
                }
                if (TextUtils.isEmpty(tvDesignatedHospital.getText())) {
                    ToastUtil.showAppToast("请选择指定医院");
                    return;
                }
                if (TextUtils.isEmpty(tvDepartmentName.getText().toString())) {
                    ToastUtil.showAppToast("请选择科室");
                    return;
                }
                if (CommonUtils.containsSpecialChar(etDoctorName.getText().toString())) {
                    showToast("医生姓名不可包含特殊符号");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtil.showAppToast("请输入目的地");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    ToastUtil.showAppToast("请选择预期时间");
                    return;
                }
                // Opens the anonymity dialog. Releasing from it builds and submits the request the
                // same way as the back-button save path.
                customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                TextView tvDismiss = customDialog.findViewById(R.id.tv_dismiss);
                tvDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                LinearLayout llRealName = customDialog.findViewById(R.id.ll_real_name);
                LinearLayout llNm = customDialog.findViewById(R.id.ll_nm);
                ImageView ivNm = customDialog.findViewById(R.id.iv_nm);
                ImageView ivRealName = customDialog.findViewById(R.id.iv_real_name);
                llRealName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        anonymousFlag = "0";
                        ivRealName.setImageResource(R.drawable.icon_free_press);
                        ivNm.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                llNm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        anonymousFlag = "1";
                        ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                        ivNm.setImageResource(R.drawable.icon_free_press);
                    }
                });

                TextView name = customDialog.findViewById(R.id.tv_name);
                name.setText(AppConstants.userName);

                ImageView imageView = customDialog.findViewById(R.id.iv_head_portrait);
                String headPortraitUrl = AppConstants.headPic;
                Glide.with(imageView).load(headPortraitUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);
                customDialog.show();
                customDialog.setCanceledOnTouchOutside(true); // 外部点击取消
                customDialog.setCancelable(true);
                TextView release = customDialog.findViewById(R.id.tv_release);
                release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("-1".equals(anonymousFlag)) {
                            showToast("请选择发布方式");
                            return;
                        }

                        // The same list is rebuilt again further down before the request is made,
                        // so the request always gets the list built last.
                        imagePaths = new ArrayList<>();
                        imagePaths.clear();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!"add".equals(imageList.get(i).getPath())) {

                                imagePaths.add(imageList.get(i).getPath());
                            }
                        }
                        String physicianLevel = tvPhysicianLevel.getText().toString();
                        String checkRequirements = "202";
                        switch (physicianLevel) {
                            case "专家":
                                checkRequirements = "200";
                                break;
                            case "普通":
                                checkRequirements = "201";
                                break;
                            case "不限":
                                checkRequirements = "202";
                                break;
                            default:
                                break;
                        }
                        String treatmentMethod = tvTreatmentMethod.getText().toString();
                        switch (treatmentMethod) {
                            case "门诊":
                                break;
                            case "不限":
                                break;
                            case "办公室":
                                break;
                            default:
                                break;
                        }

                        imagePaths = new ArrayList<>();
                        imagePaths.clear();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!"add".equals(imageList.get(i).getPath())) {

                                imagePaths.add(imageList.get(i).getPath());
                            }
                        }
                        request = new GoOutForConsultationReq(etAddress.getText().toString(), anonymousFlag, startTime, tvDepartmentName.getText().toString(), checkRequirements, etDoctorName.getText().toString(), endTime, tvDesignatedHospital.getText().toString(), patientId == null ? patientBean.ptid : Integer.parseInt(patientId), imagePaths, etRemarks.getText().toString());
                        if (ClickUtils.isFastClick(2000L)) {
                            return;
                        }
                           presenter.submitGoOutForConsultation(request);

                    }
                });
                break;
            // tv_dismiss closes the form without prompting, unlike the back button, which offers
            // to save a filled form.
            case R.id.tv_dismiss:
                finish();
                break;
            default:
                break;
        }


    }

    //预期时间的选择器
    private void showExpectedTimePicker() {
        // Builds zero-padded option lists for the wheel picker: the ten years in the loop range,
        // months 01 to 12, and days 01 to 31 whatever the month. Start and end each get their own
        // copy of every list.
        ArrayList<String> indexYear = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                indexYear.add("0" + i);
            } else {
                indexYear.add(i + "");
            }
        }
        ArrayList<String> indexMonth = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                indexMonth.add("0" + i);
            } else {
                indexMonth.add(i + "");
            }
        }
        ArrayList<String> indexDay = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                indexDay.add("0" + i);
            } else {
                indexDay.add(i + "");
            }
        }
        ArrayList<String> indexYearEnd = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                indexYearEnd.add("0" + i);
            } else {
                indexYearEnd.add(i + "");
            }
        }
        ArrayList<String> indexMonthEnd = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                indexMonthEnd.add("0" + i);
            } else {
                indexMonthEnd.add(i + "");
            }
        }
        ArrayList<String> indexDayEnd = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                indexDayEnd.add("0" + i);
            } else {
                indexDayEnd.add(i + "");
            }
        }

        // Separate but identical lists for start and end let each group of wheels scroll on its
        // own.
        ExpectedTimePickerDialog expectedTimePickerDialog = new ExpectedTimePickerDialog(this, indexYear, indexMonth, indexDay, indexYearEnd, indexMonthEnd, indexDayEnd);
        expectedTimePickerDialog.setUseWeight(true);
        expectedTimePickerDialog.setCycleDisable(true);
        expectedTimePickerDialog.setTitleText("预期时间");
        expectedTimePickerDialog.setStartYearLabel(null, "-");
        expectedTimePickerDialog.setStartMonthLabel(null, "-");
        expectedTimePickerDialog.setStartDayLabel(null, "-");
        expectedTimePickerDialog.setEndYearLabel("", "-");
        expectedTimePickerDialog.setEndMonthLabel(null, "-");
        expectedTimePickerDialog.setEndDayLabel(null, "");
        expectedTimePickerDialog.setSubmitTextColor(getResources().getColor(R.color.tv_color));
        expectedTimePickerDialog.setDividerColor(getResources().getColor(R.color.line));
        expectedTimePickerDialog.setTopLineColor(getResources().getColor(R.color.line));
        expectedTimePickerDialog.setTextColor(getResources().getColor(R.color.color_code));
        expectedTimePickerDialog.setLabelTextColor(getResources().getColor(R.color.color_code));
        expectedTimePickerDialog.setTextColor(getResources().getColor(R.color.tv_color));
        expectedTimePickerDialog.setLabelTextColor(getResources().getColor(R.color.tv_color));
        expectedTimePickerDialog.setSelectedIndex(currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
        expectedTimePickerDialog.setTextSize(14);
        expectedTimePickerDialog.setContentPadding(10, 10);
        expectedTimePickerDialog.show();
        expectedTimePickerDialog.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected values come back as the padded strings from the lists above, so
                // Integer.parseInt reads "03" as 3.
                String startYear = expectedTimePickerDialog.getSelectedStartYear();
                String startMonth = expectedTimePickerDialog.getSelectedStartMonth();
                String startDay = expectedTimePickerDialog.getSelectedStartDay();
                String endYear = expectedTimePickerDialog.getSelectedEndYear();
                String endMonth = expectedTimePickerDialog.getSelectedEndMonth();
                String endDay = expectedTimePickerDialog.getSelectedEndDay();
                // Compares end against start by year, then month, then day. Example: start 03-10
                // and end 03-09 in the same year fail the day test, and the dialog stays open.
                if (Integer.parseInt(endYear) < Integer.parseInt(startYear) || (Integer.parseInt(endYear) == Integer.parseInt(startYear) && Integer.parseInt(endMonth) < Integer.parseInt(startMonth)) || (Integer.parseInt(endYear) == Integer.parseInt(startYear) && Integer.parseInt(endMonth) == Integer.parseInt(startMonth) && Integer.parseInt(endDay) < Integer.parseInt(startDay))) {
                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                    return;
                }
                // Rejects a start earlier than today within the current year, using the zero-based
                // fields plus one. On month 3, day 5, a start of 03-04 fails because 4 < 5, while
                // 03-05 passes.
                if ((currentYear == Integer.parseInt(startYear) && (currentMonth + 1) > Integer.parseInt(startMonth)) || ((currentYear) == Integer.parseInt(startYear) && (currentMonth + 1) == Integer.parseInt(startMonth) && (currentDay + 1) > Integer.parseInt(startDay))) {
                    ToastUtil.showAppToast("预期时间不可小于当前时间");
                    return;
                }
                // tvTime joins both ends with "-", while startTime and endTime keep each end
                // separately for the request.
                tvTime.setText(startYear + "-" + startMonth + "-" + startDay + "-" + endYear + "-" + endMonth + "-" + endDay);

                startTime = startYear + "-" + startMonth + "-" + startDay;
                endTime = endYear + "-" + endMonth + "-" + endDay;
                expectedTimePickerDialog.dismiss();
            }
        });
    }

    //预期时间
    private void showDateRangePicker() {
        TextView textView;
        // Shows the calendar range sheet. Tapping the ll area closes it, and tv_release reads the
        // range from CalendarList.getDate() and writes tvTime, startTime and endTime.
        final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, true);
        View ll = dialog.findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        CalendarList mCalendarList = dialog.findViewById(R.id.calendarList);
        mCalendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String from, String to) {

            }

        });
        textView = dialog.findViewById(R.id.tv_release);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDate() returns the range as an array of start and end. With no start chosen,
                // the toast asks for a time and the sheet stays open.
                Date dateRange[] = mCalendarList.getDate();
                if (dateRange[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }
                // Both ends are formatted as yyyy-MM-dd, so tvTime reads yyyy-MM-dd-yyyy-MM-dd,
                // the same shape the wheel picker writes.
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
                String startDate = simpleDate.format(dateRange[0]);
                String endDate = simpleDate.format(dateRange[1]);
                tvTime.setText(startDate + "-" + endDate);

                startTime = startDate;
                endTime = endDate;
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
    }

    //治疗方式
    private void showTreatmentMethodDialog() {
        // The views tv_outpatient_department, tv_office and tv_unlimited each copy their own text
        // into tvTreatmentMethod and close the sheet.
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_show_treatment_method, true);
        TextView cancelTextView = dialog.findViewById(R.id.tv_outpatient_department);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTreatmentMethod.setText(cancelTextView.getText().toString());
                dialog.dismiss();
            }
        });
        TextView shanghaiTextView = dialog.findViewById(R.id.tv_office);
        shanghaiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTreatmentMethod.setText(shanghaiTextView.getText().toString());
                dialog.dismiss();
            }
        });
        TextView beijingTextView = dialog.findViewById(R.id.tv_unlimited);
        beijingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTreatmentMethod.setText(beijingTextView.getText().toString());
                dialog.dismiss();
            }
        });
        // The cancel flags are set before show() here, after it in the other sheets. Either order
        // leaves the sheet closable by back or an outside tap.
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        dialog.show();

    }
}

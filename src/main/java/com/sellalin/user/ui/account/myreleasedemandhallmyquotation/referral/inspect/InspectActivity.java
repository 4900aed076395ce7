/*
 * Collects an inspection request for a patient: hospital, inspection item, expected date range,
 * optional hospitalization-certificate details (paid or unpaid, billing date, report images),
 * consultation images, remarks and an anonymity choice. Picked images go through PictureSelector
 * and uploadImage, and each returned URL is inserted at the head of a list that ends in an "add"
 * placeholder tile. On release, onClick validates the form, then a bottom sheet asks for the
 * publish mode, and its release button builds an InspectReq for presenter.submitInspect.
 * showSubmitResult then toasts and finishes. The back handler offers the same sheet before
 * leaving. sendInspectMessage and updateMessageHistory send a chat message to the patient and
 * refresh the local message-history table.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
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
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital.AddHospitalsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.InspectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationImageAdapter;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.CalendarList;
import com.sellalin.user.view.ExpectedTimePickerDialog;
import com.sellalin.user.view.RoundedCornersTransform;
import com.sellalin.user.view.ThreeLevelPicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as the click listener for the rows wired in initViews, and as InspectContract.InspectView
 * so the presenter can report submit and cancel outcomes through showSubmitResult and the other
 * view callbacks.
 */
public class InspectActivity extends BasePresenterActivity<InspectPresenter> implements View.OnClickListener, InspectContract.InspectView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    @BindView(R.id.et_department_name)
    EditText etDepartmentName;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    /**
     * Holds the chosen expected range as display text. The release and back checks only test it
     * for emptiness; the dates themselves travel in startDate and endDate.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.ll_expected_time)
    LinearLayout llExpectedTime;
    @BindView(R.id.view_expected_time)
    View viewExpectedTime;
    /**
     * The hospitalization-certificate switch. When checked, the certificate flag is sent as "1"
     * and the payment, billing-time and report-image checks in onClick apply.
     */
    @BindView(R.id.switch_bt)
    SwitchButton switchButton;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Kept exclusive with cbUnpaid by the listeners in initViews. Only this box's state is sent,
     * as "1" when checked and "0" otherwise.
     */
    @BindView(R.id.cb_payment)
    CheckBox cbPayment;
    @BindView(R.id.cb_unpaid)
    CheckBox cbUnpaid;
    /**
     * Filled by showBillingTimePicker as zero-padded year-month-day text and sent to InspectReq
     * exactly as shown.
     */
    @BindView(R.id.tv_billingtime)
    TextView tvBillingTime;
    @BindView(R.id.ll_billing_time)
    LinearLayout llBillingTime;
    @BindView(R.id.ll_is_hospitalization_certificate)
    LinearLayout llIsHospitalizationCertificate;
    @BindView(R.id.rv_ll_is_hospitalization_certificate)
    RecyclerView rvLlIsHospitalizationCertificate;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Toggles anonymousFlag and hides or shows the expected-time row (listener in initViews).
     */
    @BindView(R.id.cb_anonymous_publishing)
    CheckBox cbAnonymousPublishing;
    /**
     * The publish-type bottom sheet. It is rebuilt on each release or save confirmation and kept
     * in a field so its inner listeners can dismiss it.
     */
    private CustomDialog anonymousDialog;
    /**
     * Sent first in InspectReq: "0" after tapping the real-name row, "1" after tapping the ll_nm
     * row. It starts at "0" and keeps its last value across sheet openings.
     */
    private String publishMode = "0";
    /**
     * Written only by showDateRangePicker or showExpectedTimePicker in yyyy-MM-dd form, and null
     * until a range is confirmed. Checking anonymous clears tvTime but leaves these fields as they
     * are.
     */
    private String startDate;
    private String endDate;
    /**
     * "1" while cbAnonymousPublishing is checked, otherwise "0". When it is "0", release requires
     * an expected time.
     */
    private String anonymousFlag = "0";
    /**
     * The same text is used as the chat message body, the server message content and the local
     * history msg.
     */
    private String defaultMessage = "我为您发布了一个检查需求点击查看详情>>>";
    private OnlineConsultationImageAdapter consultImageAdapter;
    private InspectImageAdapter reportImageAdapter;
    /**
     * Recreated on every call to updateMessageHistory.
     */
    private MessageHistoryDaoUtil messageHistoryDao;
    /**
     * Rebuilt on each submit from reportImages with the "add" placeholder skipped; the result is
     * the report-URL argument of InspectReq.
     */
    private List<String> imageUrls;
    /**
     * Rebuilt on each submit from consultImages with the "add" placeholder skipped.
     */
    private List<String> consultImageUrls;
    /**
     * Items shown by consultImageAdapter. The list is seeded with a single "add" placeholder, and
     * uploads insert at index 0, so the placeholder stays last.
     */
    List<OnlineConsultationImageBean> consultImages;
    /**
     * Items shown by reportImageAdapter, with the same placeholder-last layout as consultImages. A
     * size below 2 therefore means no real image has been uploaded yet.
     */
    private ArrayList<OnlineConsultationImageBean> reportImages;
    private List<LocalMedia> selectedMedia;
    /**
     * Set from request 101's result; it is read at submit only when patientId is null.
     */
    private PatientListBean selectedPatient;
    /**
     * Taken from the "ptId" extra and parsed with Integer.parseInt at submit, so a non-numeric
     * extra throws NumberFormatException when the request is built.
     */
    private String patientId;
    /**
     * Replaced by a new Handler each time updateMessageHistory posts a delayed runnable.
     */
    private Handler handler;
    /**
     * Must be assigned before updateMessageHistory runs, because that method reads its hx
     * username; sendInspectMessage keeps this order.
     */
    private PatientBaseInfoBean patientInfo;
    /**
     * Assigned in updateMessageHistory right before pendingRunnable is posted.
     */
    private MessageListHistory lastHistory;
    /**
     * Assigned in updateMessageHistory right before fallbackRunnable is posted.
     */
    private String lastHxUserName;
    /**
     * The last request built by a publish sheet; showCancelResult reads it, and it stays null
     * until a submit has been built.
     */
    private InspectReq inspectReq;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    /**
     * Back handler. When the form holds enough input, it asks whether to save, and confirming runs
     * the same publish-type sheet and submit as release; otherwise it finishes at once. With
     * patientId null, the patient, inspection item and expected time must all be filled for the
     * prompt; with patientId set, the item and time are enough. For example, with patientId "0",
     * the item filled and tvTime empty, the activity simply finishes.
     */
    @OnClick(R.id.ll_back)
    void btBack() {
        if (patientId == null) {
            if (!TextUtils.isEmpty(tvSelectPatient.getText().toString()) && !TextUtils.isEmpty(etDepartmentName.getText().toString())) {
                if (!TextUtils.isEmpty(tvTime.getText().toString())) {
                    // A generic two-button prompt whose content text asks whether to save the
                    // current input.
                    CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                    TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
                    TextView tvContent = dialog.findViewById(R.id.tv_content);
                    tvContent.setText("是否保存当前内容？");
                    // Confirm swaps the prompt for the publish-type sheet. The steps below match
                    // the sheet built in onClick's release branch.
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The trailing true is passed to this CustomDialog constructor the
                            // same way in every bottom sheet built in this class.
                            anonymousDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                            TextView tvDismiss = anonymousDialog.findViewById(R.id.tv_dismiss);
                            tvDismiss.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    anonymousDialog.dismiss();
                                }
                            });
                            LinearLayout llRealName = anonymousDialog.findViewById(R.id.ll_real_name);
                            LinearLayout llNm = anonymousDialog.findViewById(R.id.ll_nm);
                            ImageView ivRealName = anonymousDialog.findViewById(R.id.iv_real_name);
                            ImageView ivNm = anonymousDialog.findViewById(R.id.iv_nm);
                            // The two rows act as a radio pair: each sets publishMode and swaps
                            // the pressed and normal icons between ivRealName and ivNm.
                            llRealName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    publishMode = "0";
                                    ivRealName.setImageResource(R.drawable.icon_free_press);
                                    ivNm.setImageResource(R.drawable.icon_free_nomarl);
                                }
                            });
                            llNm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    publishMode = "1";
                                    ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                    ivNm.setImageResource(R.drawable.icon_free_press);
                                }
                            });
                            // The sheet header shows AppConstants.cityName in tv_name, and Glide
                            // loads AppConstants.birthday into the portrait with 8-unit rounded
                            // corners.
                            TextView tvName = anonymousDialog.findViewById(R.id.tv_name);
                            tvName.setText(AppConstants.cityName);
                            ImageView ivHeadPortrait = anonymousDialog.findViewById(R.id.iv_head_portrait);
                            String avatar = AppConstants.birthday;
                            RequestManager requestManager = Glide.with(ivHeadPortrait);
                            requestManager.load(avatar).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPortrait);
                            anonymousDialog.show();
                            anonymousDialog.setCanceledOnTouchOutside(true);
                            anonymousDialog.setCancelable(true);
                            TextView tvRelease = anonymousDialog.findViewById(R.id.tv_release);
                            tvRelease.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A publishMode of "-1" stops with a prompt to choose a mode;
                                    // the shown listeners only ever set "0" or "1".
                                    if (("-1").equals(publishMode)) {
                                        showToast("请选择发布方式");
                                    } else {
                                        // Collects uploaded URLs in list order, skipping the "add"
                                        // placeholder. For example, [urlB, urlA, add] yields
                                        // [urlB, urlA], newest first.
                                        imageUrls = new ArrayList<>();
                                        imageUrls.clear();
                                        for (int i = 0; i < reportImages.size(); i++) {
                                            if (!("add").equals(reportImages.get(i).getPath())) {
                                                imageUrls.add(reportImages.get(i).getPath());
                                            }
                                        }
                                        consultImageUrls = new ArrayList<>();
                                        consultImageUrls.clear();
                                        for (int i = 0; i < consultImages.size(); i++) {
                                            if (!("add").equals(consultImages.get(i).getPath())) {
                                                consultImageUrls.add(consultImages.get(i).getPath());
                                            }
                                        }

                                        // InspectReq arguments in order: mode, start date,
                                        // certificate flag, paid flag, report URLs, billing text,
                                        // end date, hospital text, inspection item, patient id,
                                        // consult URLs, remarks and anonymity flag. The patient id
                                        // comes from selectedPatient when patientId is null,
                                        // otherwise from parsing patientId.
                                        inspectReq = new InspectReq(publishMode, startDate, switchButton.isChecked() ? "1" : "0"
                                                , cbPayment.isChecked() ? "1" : "0", imageUrls
                                                , tvBillingTime.getText().toString(), endDate, tvDesignatedHospital.getText().toString(), etDepartmentName.getText().toString()
                                                , patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId), consultImageUrls, etRemarks.getText().toString(),
                                                anonymousFlag);
                                        // The request is already built at this point, but a tap
                                        // that ClickUtils.isFastClick(2000L) reports as repeated
                                        // returns without submitting.
                                        if (ClickUtils.isFastClick(2000L)) {
                                            return;
                                        }
                                        presenter.submitInspect(inspectReq);
                                    }
                                }
                            });
                        }
                    });
                    // Cancel discards the input and leaves; finish runs first, then the prompt is
                    // dismissed.
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            // The branch taken whenever patientId holds a value, which initViews always sets.
            if (!TextUtils.isEmpty(etDepartmentName.getText().toString()) && !TextUtils.isEmpty(tvTime.getText().toString())) {
                CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                // Same publish-type sheet and submit steps as in the null-patientId branch above.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        anonymousDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        TextView tvDismiss = anonymousDialog.findViewById(R.id.tv_dismiss);
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anonymousDialog.dismiss();
                            }
                        });
                        LinearLayout llRealName = anonymousDialog.findViewById(R.id.ll_real_name);
                        LinearLayout llNm = anonymousDialog.findViewById(R.id.ll_nm);
                        ImageView ivRealName = anonymousDialog.findViewById(R.id.iv_real_name);
                        ImageView ivNm = anonymousDialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishMode = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishMode = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = anonymousDialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView ivHeadPortrait = anonymousDialog.findViewById(R.id.iv_head_portrait);
                        String avatar = AppConstants.birthday;
                        RequestManager requestManager = Glide.with(ivHeadPortrait);
                        requestManager.load(avatar).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPortrait);
                        anonymousDialog.show();
                        anonymousDialog.setCanceledOnTouchOutside(true);
                        anonymousDialog.setCancelable(true);
                        TextView tvRelease = anonymousDialog.findViewById(R.id.tv_release);
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (("-1").equals(publishMode)) {
                                    showToast("请选择发布方式");
                                } else {
                                    imageUrls = new ArrayList<>();
                                    imageUrls.clear();
                                    for (int i = 0; i < reportImages.size(); i++) {
                                        if (!("add").equals(reportImages.get(i).getPath())) {
                                            imageUrls.add(reportImages.get(i).getPath());
                                        }
                                    }
                                    consultImageUrls = new ArrayList<>();
                                    consultImageUrls.clear();
                                    for (int i = 0; i < consultImages.size(); i++) {
                                        if (!("add").equals(consultImages.get(i).getPath())) {
                                            consultImageUrls.add(consultImages.get(i).getPath());
                                        }
                                    }

                                    // Identical request construction to the one in onClick; any
                                    // change to InspectReq's arguments must be made in all three
                                    // copies.
                                    inspectReq = new InspectReq(publishMode, startDate, switchButton.isChecked() ? "1" : "0"
                                            , cbPayment.isChecked() ? "1" : "0", imageUrls
                                            , tvBillingTime.getText().toString(), endDate, tvDesignatedHospital.getText().toString(), etDepartmentName.getText().toString()
                                            , patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId), consultImageUrls, etRemarks.getText().toString(),
                                            anonymousFlag);
                                    if (ClickUtils.isFastClick(2000L)) {
                                        return;
                                    }
                                    presenter.submitInspect(inspectReq);
                                }
                            }
                        });
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                finish();
            }
        }
        // Runs after the prompt is shown or finish is requested, because finish does not return
        // from this method.
        hideKeyboard(context, etDepartmentName);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_inspect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field; each view field stays null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Accepts an edit only if the inserted text consists entirely of ASCII letters, CJK
        // unified ideographs or '|' (the bar is literal inside the class). Otherwise it drops the
        // whole insertion by returning "", while null keeps the input. Typing "CT2" as one
        // insertion inserts nothing, while "CT" passes. Deletions have an empty source, which
        // fails the '+', so "" is returned, the same result as a normal deletion.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[a-zA-Z|\\u4e00-\\u9fa5]+";// 规制英文 中文
                Pattern pattern = Pattern.compile(speChat);
                java.util.regex.Matcher matcher = pattern.matcher(source.toString());
                if (!matcher.matches()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // Remarks are capped at 200 characters after TextFilters.INPUT_FILTER.
        etRemarks.setFilters(new InputFilter[]{TextFilters.INPUT_FILTER, new InputFilter.LengthFilter(200)});
        etDepartmentName.setFilters(new InputFilter[]{TextFilters.INPUT_FILTER, new InputFilter.LengthFilter(10000)});

        // setFilters replaces the whole array, so this call overrides the one above: the item
        // field ends up with the letter/ideograph filter and a 1000-character cap, without
        // TextFilters.INPUT_FILTER.
        etDepartmentName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(1000)});
        tvTitle.setText("检查");
        patientId = getIntent().getStringExtra("ptId");
        // Without the extra patientId is "0", as the patient row has no picker. As a result,
        // patientId is never null afterwards, the patient row is always hidden, and the request
        // carries the given patient id or 0.
        if (patientId == null) patientId = "0";

        if (patientId != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        //选择患者
        llSelectPatient.setOnClickListener(this);
        //指定医院
        llDesignatedHospital.setOnClickListener(this);
        //发布
        tvRelease.setOnClickListener(this);
        //选择开单时间
        llBillingTime.setOnClickListener(this);
        //预期时间
        llExpectedTime.setOnClickListener(this);
        // 取消
        tvDismiss.setOnClickListener(this);
        //是否有住院证证明
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llIsHospitalizationCertificate.setVisibility(View.VISIBLE);
                    tv.setText("有");
                } else {
                    llIsHospitalizationCertificate.setVisibility(View.GONE);
                    tv.setText("无");
                }
            }
        });
        // Unchecking one box checks the other. setChecked fires the other listener only when the
        // state changes, so the pair settles after one round. After the first tap exactly one box
        // is checked; before any tap both can be unchecked, which the release checks catch.
        cbUnpaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbPayment.setChecked(false);
                } else {
                    cbPayment.setChecked(true);
                }
            }
        });
        cbPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbUnpaid.setChecked(false);
                } else {
                    cbUnpaid.setChecked(true);
                }
            }
        });
        // Seeds the report list with the "add" tile, so the adapter starts with just the add
        // button.
        reportImages = new ArrayList<>();
        OnlineConsultationImageBean reportImageBean = new OnlineConsultationImageBean();
        reportImageBean.setPath("add");
        reportImages.add(reportImageBean);
        reportImageAdapter = new InspectImageAdapter(reportImages);
        // Tapping the add tile opens the camera/album sheet. Delete removes the first element
        // equal to the tapped bean and redraws the whole list.
        reportImageAdapter.setOnImageClickListener(new InspectImageAdapter.InspectImageClickListener() {
            @Override
            public void onAddImageClick() {
                showReportImageSheet();
            }

            @Override
            public void onDeleteImageClick(OnlineConsultationImageBean bean) {
                reportImages.remove(bean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reportImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rvLlIsHospitalizationCertificate.setAdapter(reportImageAdapter);
        // Seeds the consultation list with its "add" tile, in the same layout as reportImages.
        consultImages = new ArrayList<>();
        OnlineConsultationImageBean consultImageBean = new OnlineConsultationImageBean();
        consultImageBean.setPath("add");
        consultImages.add(consultImageBean);
        consultImageAdapter = new OnlineConsultationImageAdapter(consultImages);
        consultImageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showConsultImageSheet();
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean item) {
                consultImages.remove(item);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        consultImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(consultImageAdapter);
        //匿名发表
        cbAnonymousPublishing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    anonymousFlag = "1";
                    tvTime.setText("");
                    llExpectedTime.setOnClickListener(null);
                    llExpectedTime.setVisibility(View.GONE);
                    viewExpectedTime.setVisibility(View.GONE);
                } else {
                    anonymousFlag = "0";
                    llExpectedTime.setOnClickListener(InspectActivity.this);
                    llExpectedTime.setVisibility(View.VISIBLE);
                    viewExpectedTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Expects a non-null data intent carrying a PatientListBean under
                    // "PatientListBean"; a different type would fail the cast.
                    selectedPatient = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(selectedPatient.ptname);
                    break;
                case 102:
                    DepartmentNameBean departmentNameBean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                    etDepartmentName.setText(departmentNameBean.getDepartment());
                    break;
                case 103:
                    HospitalsListBean hospitalsListInfo = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                    tvDesignatedHospital.setText(hospitalsListInfo.getHospitalName());
                    break;
                // CHOOSE_REQUEST is the request code ending the consult-image picker chains. Each returned
                // item is uploaded with saveType 0, which targets consultImages.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Each picked item is uploaded separately, and connectivity is checked per
                    // item. Three picks while offline give three toasts and no uploads.
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            // The value is discarded; the upload call below reads the compressed
                            // path again.
                            selectedMedia.get(i).getCompressPath();
                            boolean connected = ClickUtils.isNetworkConnected(context);
                            if (connected) {
                                uploadImage(selectedMedia.get(i).getCompressPath(), 0);
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }
                    break;
                // The report-image picker result; items are uploaded with saveType 1, which
                // targets reportImages.
                case 104:
                    // 图片选择
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            selectedMedia.get(i).getCompressPath();
                            boolean connected = ClickUtils.isNetworkConnected(context);
                            if (connected) {
                                uploadImage(selectedMedia.get(i).getCompressPath(), 1);
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A bottom action sheet with no title and two items, camera and album, both ending in the
     * CHOOSE_REQUEST branch of onActivityResult. The sheet cannot be cancelled by back or by
     * tapping outside.
     */
    private void showConsultImageSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int pos) {
                openCameraForConsult();
            }
        });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int pos) {
                openAlbumForConsult();
            }
        });
        dialog.show();
    }

    /**
     * Opens the camera for any media type with compression on; the result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openCameraForConsult() {
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery for images, multiple-select, at least one and at most 10 minus the list
     * size, because consultImages counts the "add" tile. For example, 3 images plus the tile give
     * size 4, so up to 6 more can be picked, for 9 in total.
     */
    private void openAlbumForConsult() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9 - consultImages.size() + 1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same sheet as showConsultImageSheet, but both items end in request 104 and so fill
     * reportImages.
     */
    private void showReportImageSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int pos) {
                openCameraForReport();
            }
        });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int pos) {
                openAlbumForReport();
            }
        });
        dialog.show();
    }

    /**
     * Camera capture for report images, returned under request code 104.
     */
    private void openCameraForReport() {
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(104);
    }

    /**
     * Same limit rule as openAlbumForConsult, applied to reportImages: size 1 (only the tile)
     * allows 9 picks.
     */
    private void openAlbumForReport() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9 - reportImages.size() + 1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(104);
    }

    /**
     * Fetches the patient's base info by pdId and, once it arrives, sends the chat message,
     * refreshes history and records the message on the server. A missing body or data, or a failed
     * call, makes it do nothing.
     */
    private void sendInspectMessage(String pdId, String ifIssueBll) {
        Call<Result<PatientBaseInfoBean>> call = ApiClient.getService1().getPatientBaseInfo(pdId);
        call.enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, retrofit2.Response<Result<PatientBaseInfoBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    patientInfo = response.body().data;
                    // The message goes to the patient's hx username as a single-chat text message.
                    EMMessage message = EMMessage.createTxtSendMessage(defaultMessage, patientInfo.getHx_username());
                    message.setChatType(EMMessage.ChatType.Chat);
                    // The "pdId" attribute carries the ifIssueBll argument, and "issueBll" is
                    // always "1".
                    message.setAttribute("pdId", ifIssueBll);
                    message.setAttribute("issueBll", "1");
                    EMClient.getInstance().chatManager().sendMessage(message);
                    EventBus.getDefault().post("reFreshList");
                    // Must follow the patientInfo assignment above. updateMessageHistory calls
                    // finish, but execution continues, so the server call below is still enqueued.
                    updateMessageHistory();
                    // Server-side copy of the message: content, the patient id as toUser, type 1,
                    // and the hx username. The response is not inspected.
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", defaultMessage);
                    map.put("toUser", patientInfo.getId());
                    map.put("type", 1);
                    map.put("hxUserName", patientInfo.getHx_username());
                    ApiClient.getService1().sendMessage(map).enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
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
     * Matches the newly sent message against every stored history row by hx username. Each match
     * is rewritten with the new text, zero unread and the new send time, keeping its id and
     * profile fields. It then schedules one of two EventBus notices after one second, posts
     * "refreshMessageList" and finishes the activity.
     */
    private void updateMessageHistory() {
        messageHistoryDao = new MessageHistoryDaoUtil(context);
        //查询所有数据
        final List<MessageListHistory> resultHistory = messageHistoryDao.queryDrugHistory("");
        final List<MessageListHistory> shouldUpdate = new ArrayList<>();
        shouldUpdate.clear();
        List<MessageListHistory> oldMessageListHistory = new ArrayList<>();
        oldMessageListHistory.clear();
        oldMessageListHistory.addAll(resultHistory);
        List<MessageListHistory> currentMessage = new ArrayList<>();
        currentMessage.clear();
        // The single record describing the message just sent. Its id is null, so only fields
        // copied from a matching stored row carry an id into the update.
        MessageListHistory messageListHistory = new MessageListHistory();
        messageListHistory.hxUserName = patientInfo.getHx_username();
        messageListHistory.msg = defaultMessage;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = System.currentTimeMillis();
        // DateFormat.format(Object) treats a Number as epoch milliseconds, so the string-to-double
        // round trip still formats the current time as yyyy-MM-dd HH:mm:ss.
        String date = format.format(Double.parseDouble((time + "")));
        messageListHistory.lastSendTime = date;
        messageListHistory.id = null;
        currentMessage.add(messageListHistory);
        // Stored rows with an empty hx username are skipped. Every stored row whose name equals
        // the new message's is updated in place through updateDrugHistory.
        for (MessageListHistory oldHistory : oldMessageListHistory) {
            for (MessageListHistory current : currentMessage) {
                if (!TextUtils.isEmpty(oldHistory.hxUserName)) {
                    if (oldHistory.hxUserName.equals(current.hxUserName)) {
                        MessageListHistory history = new MessageListHistory();
                        history.id = oldHistory.id;
                        history.userurl = oldHistory.userurl;
                        history.nickname = oldHistory.nickname;
                        history.userid = oldHistory.userid;
                        history.msg = current.msg;
                        history.unread = 0;
                        history.gender = oldHistory.gender;
                        history.hxUserName = current.hxUserName;
                        history.isMonthlyUser = oldHistory.isMonthlyUser;
                        history.relation = oldHistory.relation;
                        history.dateTime = oldHistory.dateTime;
                        history.lastSendTime = current.lastSendTime;
                        history.toString();
                        shouldUpdate.add(history);
                        messageHistoryDao.updateDrugHistory(history);
                    }
                }
            }
        }
        // With at least one updated row, pendingRunnable is posted for each current/updated pair
        // whose hx usernames differ. With none, fallbackRunnable is posted once per current
        // record, which is once here.
        if (shouldUpdate.size() > 0) {
            for (MessageListHistory current : currentMessage) {
                for (MessageListHistory should : shouldUpdate) {
                    if (!TextUtils.isEmpty(current.hxUserName)) {
                        if (!(current.hxUserName.equals(should.hxUserName))) {
                            current.toString();
                            lastHistory = current;
                            // Handler() binds to the calling thread's looper, and the posted
                            // runnable fires one second later even though finish follows below.
                            handler = new Handler();
                            handler.postDelayed(pendingRunnable, 1000);
                        }
                    }

                }
            }
        } else {
            for (int i = 0; i < currentMessage.size(); i++) {
                lastHxUserName = currentMessage.get(i).hxUserName;
                handler = new android.os.Handler();
                handler.postDelayed(fallbackRunnable, 1000);
            }
        }
        EventBus.getDefault().post("refreshMessageList");
        finish();
    }

    /**
     * Posts the two notices that tell subscribers older history rows were updated and a last
     * message exists.
     */
    private Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post("oldMessageUpDataList");//有需要更新的消息
            EventBus.getDefault().post("lastMessage");//最后一条消息
        }
    };
    /**
     * Posts the two notices for the case where no stored row matched.
     */
    private Runnable fallbackRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post("noOldMessageUpDataList");//无需更新消息
            EventBus.getDefault().post("noLastMessage");//最后一条消息
        }
    };

    /**
     * Uploads one picked file as multipart field "file", named PhotoFile.jpg with media type
     * image/png whatever the real format. On success, the returned URL is added to consultImages
     * when saveType is 0 and to reportImages when it is 1; other values store nothing. An empty
     * path returns before the loading indicator appears.
     */
    private void uploadImage(String img, int saveType) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        File picFile = new File(img);
        MediaType type = MediaType.parse("image/png");
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(type, picFile)).build();
        Call<Result<ImageInfo>> call = ApiClient.getService1().uploadFile(body);
        // Shown before enqueue and dismissed in both callbacks, so each upload in a batch toggles
        // the indicator.
        showLoading2();
        call.enqueue(new Callback<Result<ImageInfo>>() {
            @Override
            public void onResponse(Call<Result<ImageInfo>> call, retrofit2.Response<Result<ImageInfo>>

                    response) {
                dismissLoading2();
                // an unsuccessful response carries no body
                if (response.body() == null) {
                    return;
                }
                response.body().toString();
                // The URL is stored only when the status is 200, data is present and its url is
                // non-empty; otherwise the response is dropped silently.
                if (response.code() == 200 && response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                    OnlineConsultationImageBean imageBean = new OnlineConsultationImageBean();
                    switch (saveType) {
                        case 0:
                            imageBean.setPath(response.body().data.url);
                            // At size 10 (nine images and the tile), index 7 is removed before the
                            // new URL goes in at index 0. The list stays at 10 with the tile still
                            // last. For example, [i9..i1, add] loses i2 and becomes [new, i9..i3,
                            // i1, add].
                            if (consultImages.size() >= 10) {
                                consultImages.remove(7);
                            }
                            consultImages.add(0, imageBean);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    consultImageAdapter.notifyDataSetChanged();
                                }
                            });

                            break;

                        case 1:
                            imageBean.setPath(response.body().data.url);
                            if (reportImages.size() >= 10) {
                                reportImages.remove(7);
                            }
                            reportImages.add(0, imageBean);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    reportImageAdapter.notifyDataSetChanged();
                                }
                            });
                            break;
                    }


                }
            }

            @Override
            public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                // Network failure only shows a toast; the list is unchanged.
                dismissLoading2();
                showToast(context.getResources().getString(R.string.connect_error));
            }
        });
    }

    /**
     * The presenter's progress callbacks have no UI effect here.
     */
    @Override
    public void showSubmitting() {

    }

    @Override
    public void showSubmitResult(Object data) {
        // After a successful submit, the activity finishes; nothing is cleared first.
        showToast("发布成功");
        finish();
    }

    @Override
    public void showCancelResult(Object data) {
        // Reads inspectReq, which is null unless a publish sheet has built a request.
        inspectReq.toString();
    }

    @Override
    public void showCancelling() {
    }

    /**
     * A three-column year/month/day picker for the billing date. timType 0 starts at the last
     * chosen indexes and writes the confirmed date to tvBillingTime. timType 1 starts at today and
     * only validates; it does not write anything.
     */
    public void showBillingTimePicker(int timType) {
        ArrayList<String> one = new ArrayList<String>();
        ArrayList<String> two = new ArrayList<String>();
        ArrayList<String> three = new ArrayList<String>();
        // Nine years, 2021 to 2029, all four digits, so the padding branch only matters for months
        // and days. A year index equals the year minus 2021.
        for (int i = 2021; i < 2030; i++) {
            if (i < 10) {
                one.add("0" + i);
            } else {
                one.add("" + i);
            }
        }
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                two.add("0" + i);
            } else {
                two.add("" + i);
            }
        }
        // Days always run from 01 to 31 whatever the month. Impossible dates are rejected on
        // confirm rather than hidden.
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                three.add("0" + i);
            } else {
                three.add("" + i);
            }
        }
        ThreeLevelPicker picker = new ThreeLevelPicker(this, one, two, three);
        picker.setCycleDisable(true);
        picker.setCanceledOnTouchOutside(false);
        picker.setTitleText("请选择时间");
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        switch (timType) {
            case 0:
                // The selected* indexes start at today and are replaced by each confirmed choice,
                // so reopening shows the previous pick.
                picker.setSelectedIndexes(selectedYear, selectedMonth, selectedDay);
                break;

            case 1:
                picker.setSelectedIndexes(currentYear - 2021, currentMonth, currentDay);
                break;
        }
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int options1, int options2, int options3) {
                // options3 is zero-based, so day options3+1 is valid only while options3 is below
                // the month's length. GregorianCalendar takes the zero-based month index directly.
                // In a 30-day month, choosing 31 gives options3 = 30 ≥ 30 and is rejected, while
                // 30 gives 29 and passes.
                if (options3 >= new java.util.GregorianCalendar(Integer.parseInt(one.get(options1)), options2, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    ToastUtil.showAppToast("请选择正确的日期");
                    return;
                }
                if (timType == 0) {
                    selectedYear = options1;
                    selectedMonth = options2;
                    selectedDay = options3;
                    tvBillingTime.setText(one.get(options1) + "-" + two.get(options2) + "-" + three.get(options3));
                }

            }
        });
        picker.show();
    }

    /**
     * These are evaluated once when the activity is created, so a session that crosses midnight
     * keeps the earlier date. Month and day are zero-based indexes (DAY_OF_MONTH − 1), matching
     * the picker lists.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);//当前年
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);//当前月
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;//当前日
    /**
     * A year index, not a year: the current year minus 2021, matching the first list of
     * showBillingTimePicker.
     */
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR) - 2021;//当前年
    private int selectedMonth = Calendar.getInstance().get(Calendar.MONTH);//当前月
    private int selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;//当前日

    private int maxImageCount = 9;

    /**
     * Shared handler for the rows registered in initViews and in the anonymous-checkbox listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The patient row has no action here, and initViews hides it.
            case R.id.ll_select_patient:

                break;
            case R.id.ll_designated_hospital:
                startActivityForResult(new Intent(this, AddHospitalsActivity.class), 103);
                break;
            // Checks run in order and stop at the first failure: patient (only when patientId is
            // null), inspection item, then, if the certificate switch is on, payment choice,
            // billing date and at least one report image, and finally the expected time when not
            // anonymous. Only a form passing every check gets the publish sheet.
            case R.id.tv_release:
                if (patientId == null && (tvSelectPatient.getText() == null || "".equals(tvSelectPatient.getText()))) {
                    ToastUtil.showAppToast("请选择患者");
                } else if (etDepartmentName.getText() == null || "".equals(etDepartmentName.getText().toString())) {
                    ToastUtil.showAppToast("请填写检查项目");
                } else if (switchButton.isChecked() && !cbUnpaid.isChecked() && !cbPayment.isChecked()) {
                    ToastUtil.showAppToast("请选择是否支付");
                } else if (switchButton.isChecked() && TextUtils.isEmpty(tvBillingTime.getText().toString())) {
                    ToastUtil.showAppToast("请选择开单时间");
                } else if (switchButton.isChecked() && reportImages.size() < 2) {
                    ToastUtil.showAppToast("请上传检查单图片");
                } else if ("0".equals(anonymousFlag) && (tvTime.getText() == null || "".equals(tvTime.getText()))) {
                    ToastUtil.showAppToast("请选择预期时间");
                } else {
                    // The publish-type sheet: tv_dismiss closes it, the two rows set publishMode,
                    // and its own tv_release builds the request and submits it.
                    anonymousDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                    TextView tvDismiss = anonymousDialog.findViewById(R.id.tv_dismiss);
                    tvDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            anonymousDialog.dismiss();
                        }
                    });
                    LinearLayout llRealName = anonymousDialog.findViewById(R.id.ll_real_name);
                    LinearLayout llNm = anonymousDialog.findViewById(R.id.ll_nm);
                    ImageView ivRealName = anonymousDialog.findViewById(R.id.iv_real_name);
                    ImageView ivNm = anonymousDialog.findViewById(R.id.iv_nm);
                    llRealName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            publishMode = "0";
                            ivRealName.setImageResource(R.drawable.icon_free_press);
                            ivNm.setImageResource(R.drawable.icon_free_nomarl);
                        }
                    });
                    llNm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            publishMode = "1";
                            ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                            ivNm.setImageResource(R.drawable.icon_free_press);
                        }
                    });
                    TextView tvName = anonymousDialog.findViewById(R.id.tv_name);
                    tvName.setText(AppConstants.cityName);
                    ImageView ivHeadPortrait = anonymousDialog.findViewById(R.id.iv_head_portrait);
                    String avatar = AppConstants.birthday;
                    RequestManager requestManager = Glide.with(ivHeadPortrait);
                    requestManager.load(avatar).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPortrait);
                    anonymousDialog.show();
                    anonymousDialog.setCanceledOnTouchOutside(true);
                    anonymousDialog.setCancelable(true);
                    TextView tvRelease = anonymousDialog.findViewById(R.id.tv_release);
                    tvRelease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (("-1").equals(publishMode)) {
                                showToast("请选择发布方式");
                            } else {
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < reportImages.size(); i++) {
                                    if (!("add").equals(reportImages.get(i).getPath())) {
                                        imageUrls.add(reportImages.get(i).getPath());
                                    }
                                }
                                consultImageUrls = new ArrayList<>();
                                consultImageUrls.clear();
                                for (int i = 0; i < consultImages.size(); i++) {
                                    if (!("add").equals(consultImages.get(i).getPath())) {
                                        consultImageUrls.add(consultImages.get(i).getPath());
                                    }
                                }

                                // Consult and report URLs are taken from the lists at this moment,
                                // so an upload still in flight is not included.
                                inspectReq = new InspectReq(publishMode, startDate, switchButton.isChecked() ? "1" : "0"
                                        , cbPayment.isChecked() ? "1" : "0", imageUrls
                                        , tvBillingTime.getText().toString(), endDate, tvDesignatedHospital.getText().toString(), etDepartmentName.getText().toString()
                                        , patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId), consultImageUrls, etRemarks.getText().toString(),
                                        anonymousFlag);
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitInspect(inspectReq);
                            }

                        }
                    });
                }
                break;
            case R.id.ll_billing_time:
                showBillingTimePicker(0);
                break;
            // The expected-time row opens the calendar range sheet, not showExpectedTimePicker.
            case R.id.ll_expected_time:
                showDateRangePicker();
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            // Launches item selection; request 102's result writes the chosen department into
            // etDepartmentName.
            case R.id.ll_department_name:
                startActivityForResult(new Intent(this, DepartmentNameActivity.class), 102);
                break;

        }
    }

    /**
     * A six-column start/end date picker covering 2021 to 2030. The submit button is overridden,
     * so the dialog closes only when the range is valid, and it then writes tvTime, startDate and
     * endDate.
     */
    private void showExpectedTimePicker() {
        ArrayList<String> beginOne = new ArrayList<String>();
        ArrayList<String> beginTwo = new ArrayList<String>();
        ArrayList<String> beginThree = new ArrayList<String>();
        ArrayList<String> endOne = new ArrayList<String>();
        ArrayList<String> endTwo = new ArrayList<String>();
        ArrayList<String> endThree = new ArrayList<String>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                beginOne.add("0" + i);
            } else {
                beginOne.add("" + i);
            }
        }
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                beginTwo.add("0" + i);
            } else {
                beginTwo.add("" + i);
            }
        }
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                beginThree.add("0" + i);
            } else {
                beginThree.add("" + i);
            }
        }
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                endOne.add("0" + i);
            } else {
                endOne.add("" + i);
            }
        }
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                endTwo.add("0" + i);
            } else {
                endTwo.add("" + i);
            }
        }
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                endThree.add("0" + i);
            } else {
                endThree.add("" + i);
            }
        }
        ExpectedTimePickerDialog picker = new ExpectedTimePickerDialog(this, beginOne, beginTwo, beginThree, endOne, endTwo, endThree);
        picker.setCycleDisable(true);
        picker.setCanceledOnTouchOutside(false);
        picker.setTitleText("预期时间");
        picker.setStartYearLabel(null, "-");
        picker.setStartMonthLabel(null, "-");
        picker.setStartDayLabel(null, "-");
        picker.setEndYearLabel("", "-");
        picker.setEndMonthLabel(null, "-");
        picker.setEndDayLabel(null, "");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        // Presets both ends to the current* field values.
        picker.setSelectedIndex(currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
        picker.setTextSize(14);
        picker.setContentPadding(10, 10);
        picker.show();
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beginOf = picker.getSelectedStartYear();
                String beginTo = picker.getSelectedStartMonth();
                String beginTh = picker.getSelectedStartDay();
                String endOf = picker.getSelectedEndYear();
                String endTo = picker.getSelectedEndMonth();
                String endTh = picker.getSelectedEndDay();
                // Accepts the range when end ≥ start, comparing year, then month, then day. Equal
                // dates pass, and an end in an earlier year fails whatever the months.
                if (Integer.parseInt(endOf) >= Integer.parseInt(beginOf) && (Integer.parseInt(endOf) != Integer.parseInt(beginOf) || Integer.parseInt(endTo) >= Integer.parseInt(beginTo))
                        && (Integer.parseInt(endOf) != Integer.parseInt(beginOf) || Integer.parseInt(endTo) != Integer.parseInt(beginTo) || Integer.parseInt(endTh) >= Integer.parseInt(beginTh))) {
                    // Rejects a start before today, but only when the start year is the current
                    // year; the +1 converts the zero-based current* values to the picker's 1-based
                    // numbers. If today is month 5, day 10, then currentMonth is 4 and currentDay
                    // 9, and a start of month 05 day 09 fails because 10 > 9.
                    if (currentYear == Integer.parseInt(beginOf) && ((currentMonth + 1) > Integer.parseInt(beginTo) ||
                            (currentMonth + 1) == Integer.parseInt(beginTo) && (currentDay + 1) > Integer.parseInt(beginTh))) {
                        ToastUtil.showAppToast("预期时间不可小于当前时间");
                    } else {
                        // The display joins all six parts with '-', while startDate and endDate
                        // keep the yyyy-MM-dd halves for the request.
                        tvTime.setText(beginOf + "-" + beginTo + "-" + beginTh + "-" + endOf + "-" + endTo + "-" + endTh);
                        startDate = beginOf + "-" + beginTo + "-" + beginTh;
                        endDate = endOf + "-" + endTo + "-" + endTh;
                        picker.dismiss();
                    }
                } else {
                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                }
            }
        });
    }

    /**
     * A bottom sheet holding a CalendarList. Tapping its ll container closes it, and its release
     * button reads the selected start and end dates into tvTime, startDate and endDate.
     */
    private void showDateRangePicker() {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, true);
        LinearLayout ll = dialog.findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CalendarList calendarList = dialog.findViewById(R.id.calendarList);
        calendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            // Selection is read from calendarList.getDate() on release, not through this callback.
            @Override
            public void onDateSelected(String startDate, String weeks) {
            }
        });
        TextView tvRelease = dialog.findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Date[] dates = calendarList.getDate();
                // Without a start date, the user is prompted and the sheet stays open.
                if (dates[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String da = sdf.format(dates[0]);
                // Only dates[0] is checked, so this relies on dates[1] being set whenever dates[0]
                // is; DateFormat.format throws on null.
                String db = sdf.format(dates[1]);
                // The display is start and end joined by '-', giving text in the form
                // yyyy-MM-dd-yyyy-MM-dd. Only emptiness of this text is checked elsewhere.
                tvTime.setText(da + "-" + db);
                startDate = da;
                endDate = db;
                dialog.dismiss();
            }
        });
        dialog.show();
        // Unlike the image sheets, this one can be dismissed by back or by tapping outside,
        // leaving the previous range unchanged.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
}

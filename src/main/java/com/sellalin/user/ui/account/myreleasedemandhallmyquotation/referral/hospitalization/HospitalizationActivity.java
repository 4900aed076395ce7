/*
 * Runs a form for publishing a hospitalization request: the user picks a hospital and a department
 * in other activities, sets billing and expected dates in dialogs, attaches pictures and
 * certificate images, and releases the form to the presenter. Picker screens and the image
 * selector report back through onActivityResult by request code. Each chosen image is uploaded,
 * and the returned URLs are kept in two lists, each seeded with an "add" placeholder entry that
 * drives its adapter. Releasing goes through a real-name/anonymous dialog, reached from the
 * release button after the required fields pass their checks or from the save prompt shown on
 * back; its release button copies the form into a HospitalizationReq and hands it to
 * presenter.submitHospitalization, whose outcome comes back through the contract callbacks. A
 * separate path looks up a patient's chat account, sends a chat message through Hyphenate and
 * rewrites the matching local message history rows.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.HospitalizationReq;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalizationActivity extends BasePresenterActivity<HospitalizationPresenter> implements HospitalizationContract.HospitalizationView, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.ll_billing_time)
    LinearLayout llBillingTime;
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    @BindView(R.id.ll_expected_time)
    LinearLayout llExpectedTime;
    @BindView(R.id.view_expected_time)
    View viewExpectedTime;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rv_ll_is_hospitalization_certificate)
    RecyclerView rvLlIsHospitalizationCertificate;

    @BindView(R.id.ll_is_hospitalization_certificate)
    LinearLayout llIsHospitalizationCertificate;
    @BindView(R.id.switch_bt)
    SwitchButton switchButton;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_billing_time)
    TextView tvBillingTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The picture RecyclerView is bound through an id from the picture selector library's R class,
     * so the screen's layout has to declare a view with that id.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Reused for each launch of the department and hospital pickers.
     */
    private Intent intent;
    /**
     * Filled from the 101 result in onActivityResult; its ptname is shown in the patient row and
     * its ptid is the fallback patient id when the request is built.
     */
    private PatientListBean selectedPatient;
    private OnlineConsultationImageAdapter pictureAdapter;
    //开单时间选择
    private int billingYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 2021;
    /**
     * These indexes point into the years, months and days lists of showBillingTimePicker and start
     * at today: the year is offset from 2021 to match the first list entry, the month is
     * Calendar's zero-based month and the day is shifted down by one. On 15 March 2024 they are 3,
     * 2 and 14, which select "2024", "03" and "15". Confirming the billing picker overwrites all
     * three.
     */
    private int billingMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int billingDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    /**
     * Holds uploaded picture URLs newest first, followed by the entry whose path is "add"; that
     * entry is filtered out when paths are collected for the request.
     */
    List<OnlineConsultationImageBean> pictureList;
    /**
     * Last result from PictureSelector, replaced on each picker return.
     */
    private List<LocalMedia> selectedMedia;

    //证明材料
    private ArrayList<OnlineConsultationImageBean> certificateList;
    /**
     * Shows certificateList in the certificate RecyclerView; created in initViews before any
     * upload can reach it.
     */
    private HospitalizationImageAdapter certificateAdapter;
    /**
     * Start and end of the expected range as yyyy-MM-dd, written by the date dialogs; they stay
     * null until a range is confirmed and go into the request as they stand.
     */
    private String startDate;
    private String endDate;
    //匿名发布 0-实名   1-匿名
    private String publishType = "0";
    /**
     * Set to "1" while the anonymous checkbox is checked, which hides the expected-time row and
     * drops the expected-time check on release; it is sent as the last request argument,
     * separately from publishType.
     */
    private String anonymousFlag = "0";
    /**
     * Holds the "ptId" intent extra; initViews replaces a missing value with "0", and it is parsed
     * with Integer.parseInt when the request is built, so a non-numeric extra throws
     * NumberFormatException at release.
     */
    private String patientId;
    @BindView(R.id.et_doctor)
    EditText etDoctor;
    private HospitalizationReq request;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.cb_anonymous_publishing)
    CheckBox cbAnonymousPublishing;
    /**
     * Rebuilt on each release tap from certificateList and pictureList without their "add"
     * entries, keeping the newest-first order.
     */
    private ArrayList<String> certificatePaths;
    private ArrayList<String> picturePaths;
    /**
     * Text of the chat message sent to the patient and of the matching local history entry.
     */
    private String consultMessage = "我为您发布了一个住院需求点击查看详情>>>";
    private Handler handler;
    private MessageListHistory messageHistory;
    private String chatUserName;
    private MessageHistoryDaoUtil historyDao;

    /**
     * Back press and outside taps do not close this sheet. Both items report back under request
     * code CHOOSE_REQUEST.
     */
    private void showImageSheet() {
        final ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, (ActionSheetDialog.OnSheetItemClickListener) item -> {
                    openCameraForPictures();
                }).
                addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, (ActionSheetDialog.OnSheetItemClickListener) item -> {
                    openGalleryForPictures();
                });
        dialog.show();
    }

    /**
     * Same sheet as showImageSheet, but both items route to the certificate pickers, whose results
     * come back under request code 104 and are uploaded as type 1 into certificateList.
     */
    private void showCertificateSheet() {
        final ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, (ActionSheetDialog.OnSheetItemClickListener) item -> {
                    openCameraForCertificates();
                }).
                addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, (ActionSheetDialog.OnSheetItemClickListener) item -> {
                    openGalleryForCertificates();
                });
        dialog.show();
    }

    /**
     * Results come back to onActivityResult under request code CHOOSE_REQUEST, which uploads them as type 0
     * into pictureList.
     */
    private void openGalleryForPictures() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxPictureCount)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Upper bound for the picture gallery selection, read when openGalleryForPictures runs;
     * onAddClick recomputes it from the current list size so that existing plus newly picked
     * pictures stay within nine.
     */
    private int maxPictureCount = 9;

    /**
     * Certificate gallery picks use a fixed limit of nine and request code 104, which
     * onActivityResult uploads as type 1.
     */
    private void openGalleryForCertificates() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(104);
    }

    /**
     * Camera captures share CHOOSE_REQUEST with the gallery, so a shot takes the same upload path
     * into pictureList.
     */
    private void openCameraForPictures() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera shots for certificates return under 104, the same code the certificate gallery uses.
     */
    private void openCameraForCertificates() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(104);
    }

    /**
     * Sends the publish notice to a user in two steps: getPatientBaseInfo resolves toUser to a
     * chat account, then a Hyphenate text message is sent carrying the attributes pdId (the
     * isSuccess argument) and issueBll "1". After that the local history is updated and the same
     * text is reported to the backend through sendMessage. A failed lookup is silent.
     */
    private void sendConsultMessage(String toUser, String isSuccess) {
        ApiClient.getService1().getPatientBaseInfo(toUser).enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {

                // Without a body or data, nothing is sent and no message is shown.
                if (response.body() != null && response.body().data != null) {
                    PatientBaseInfoBean bean1 = response.body().data;
                    final EMMessage message = EMMessage.createTxtSendMessage(consultMessage, bean1.getHx_username());
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("pdId", isSuccess);
                    message.setAttribute("issueBll", "1");
                    EMClient.getInstance().chatManager().sendMessage(message);
                    EventBus.getDefault().post("reFreshList");
                    // updateMessageHistory calls finish(), but finish() does not end this method,
                    // so the backend sendMessage call below is still enqueued.
                    updateMessageHistory(bean1);
                    // Backend copy of the message: type 1, with the patient's id as toUser and the
                    // chat user name alongside.
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", consultMessage);
                    map.put("toUser", bean1.getId());
                    map.put("type", 1);
                    map.put("hxUserName", bean1.getHx_username());
                    ApiClient.getService1().sendMessage(map)
                            .enqueue(new Callback<Object>() {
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
     * Today's date, captured when the activity is created: todayYear is the calendar year itself,
     * todayMonth is zero-based and todayDay is the day minus one. The expected-time check adds one
     * to month and day to compare them with the picker's one-based strings.
     */
    private int todayYear = Calendar.getInstance().get(Calendar.YEAR);
    private int todayMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int todayDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    /**
     * Builds a two-part year-month-day picker for an expected range, with years 2021 to 2030,
     * months 01 to 12 and days 01 to 31 on both sides. Its submit handler rejects an end before
     * the start and a start before today, then writes tvTime, startDate and endDate.
     */
    private void showExpectedTimePicker() {
        ArrayList<String> startYears = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                startYears.add("0" + i);
            } else {
                startYears.add("" + i);
            }
        }
        ArrayList<String> startMonths = new ArrayList<>();
        // Numbers below ten are padded to two digits, so months read "01" to "12";
        // Integer.parseInt in the submit handler strips the padding again.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                startMonths.add("0" + i);
            } else {
                startMonths.add("" + i);
            }
        }
        ArrayList<String> startDays = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                startDays.add("0" + i);
            } else {
                startDays.add("" + i);
            }
        }
        ArrayList<String> endYears = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                endYears.add("0" + i);
            } else {
                endYears.add("" + i);
            }
        }
        ArrayList<String> endMonths = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                endMonths.add("0" + i);
            } else {
                endMonths.add("" + i);
            }
        }
        ArrayList<String> endDays = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                endDays.add("0" + i);
            } else {
                endDays.add("" + i);
            }
        }
        ExpectedTimePickerDialog picker = new ExpectedTimePickerDialog(this, startYears, startMonths, startDays, endYears, endMonths, endDays);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("预期时间");
        // A "-" label after each column except the last end column makes the wheels read as two
        // dashed dates side by side.
        picker.setStartYearLabel(null, "-");
        picker.setStartMonthLabel(null, "-");
        picker.setStartDayLabel(null, "-");
        picker.setEndYearLabel("", "-");
        picker.setEndMonthLabel(null, "-");
        picker.setEndDayLabel(null, "");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        picker.setSelectedIndex(todayYear, todayMonth, todayDay, todayYear, todayMonth, todayDay);
        picker.setTextSize(14);
        picker.setContentPadding(10, 10);
        picker.show();
        // The submit listener is attached after show(). The picker is dismissed here only after
        // both checks pass; each failed check shows a toast and returns before the dismiss call.
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startYear = picker.getSelectedStartYear();
                String startMonth = picker.getSelectedStartMonth();
                String startDay = picker.getSelectedStartDay();
                String endYear = picker.getSelectedEndYear();
                String endMonth = picker.getSelectedEndMonth();
                String endDay = picker.getSelectedEndDay();
                // Compares the year, then the month within the same year, then the day within the
                // same month. Start 2024-03-15 with end 2024-03-10 fails on the day, and start
                // 2024-05-01 with end 2024-04-30 fails on the month. An end in a later year passes
                // without looking at month or day.
                if (Integer.parseInt(endYear) >= Integer.parseInt(startYear)) {
                    if (Integer.parseInt(endYear) == Integer.parseInt(startYear)) {
                        if (Integer.parseInt(endMonth) >= Integer.parseInt(startMonth)) {
                            if (Integer.parseInt(endYear) == Integer.parseInt(startYear) && Integer.parseInt(endMonth) == Integer.parseInt(startMonth)) {
                                if (Integer.parseInt(endDay) < Integer.parseInt(startDay)) {
                                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                                    return;
                                }
                            }
                        } else {
                            ToastUtil.showAppToast("结束时间不可小于开始时间");
                            return;
                        }
                    }
                } else {
                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                    return;
                }
                // The start is checked against today only when its year equals todayYear. With
                // today 15 March 2024 (todayMonth 2, todayDay 14), a start of 2024-02-28 fails
                // because 3 > 2, 2024-03-14 fails because 15 > 14, and 2024-03-15 passes.
                if (todayYear == Integer.parseInt(startYear)) {
                    if (todayMonth + 1 > Integer.parseInt(startMonth)) {
                        ToastUtil.showAppToast("预期时间不可小于当前时间");
                        return;
                    } else if (todayMonth + 1 == Integer.parseInt(startMonth)) {
                        if (todayDay + 1 > Integer.parseInt(startDay)) {
                            ToastUtil.showAppToast("预期时间不可小于当前时间");
                            return;
                        }
                    }
                }
                // tvTime joins all six parts with "-", e.g. "2024-03-15-2024-03-20", while
                // startDate and endDate keep each half as yyyy-MM-dd for the request.
                tvTime.setText(startYear + "-" + startMonth + "-" + startDay + "-" + endYear + "-" + endMonth + "-" + endDay);
                startDate = startYear + "-" + startMonth + "-" + startDay;
                endDate = endYear + "-" + endMonth + "-" + endDay;
                picker.dismiss();
            }
        });
    }

    /**
     * Uploads one local file and, on success, puts the returned URL at the front of pictureList
     * (type 0) or certificateList (type 1); any other type uploads but adds nothing. An empty path
     * is skipped without a message. The file is sent as form part "file" named PhotoFile.jpg with
     * media type image/png, whatever its real format.
     */
    private void uploadImage(String filePath, int type) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_PNG, file))
                    .build();
            Call<Result<ImageInfo>> call1 = ApiClient.getService1().uploadFile(requestBody);
            showLoading2();
            call1.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // Non-200 responses and responses without a URL dismiss the loading state and
                    // change nothing, with no message.
                    if (response.code() == 200) {
                        if (response.body().data != null && !TextUtils.isEmpty((response.body().data).url)) {
                            OnlineConsultationImageBean imageBean = new OnlineConsultationImageBean();
                            switch (type) {
                                case 0:
                                    imageBean.setPath(response.body().data.url);
                                    // Keeps the list at ten entries: with nine pictures plus the
                                    // "add" entry, the picture at index 7 is dropped before the
                                    // new one goes to index 0. For example, entries 0 to 8 are
                                    // pictures and 9 is "add"; after remove(7) and add(0, …) there
                                    // are again nine pictures, and "add" is still last.
                                    if (pictureList.size() >= 10) {
                                        pictureList.remove(7);
                                    }
                                    pictureList.add(0, imageBean);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pictureAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    break;
                                case 1:
                                    imageBean.setPath(response.body().data.url);
                                    // Same ten-entry trim as for pictures, applied to the
                                    // certificate list.
                                    if (certificateList.size() >= 10) {
                                        certificateList.remove(7);
                                    }
                                    certificateList.add(0, imageBean);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            certificateAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                }

                // A network failure leaves the lists unchanged and shows the connect_error string.
                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }


    @Override
    public void showCancelling() {

    }


    /**
     * Called by the presenter after a successful submit; the result object is not read, and the
     * screen closes after the toast.
     */
    @Override
    public void showSubmitResult(Object result) {
        showToast("发布成功");
        finish();
    }

    @Override
    public void showCancelResult(Object result) {
    }

    /**
     * Called through the contract; here it shows the 发布失败 toast and keeps the form open.
     */
    @Override
    public void showSubmitting() {
        ToastUtil.showAppToast("发布失败");
    }

    /**
     * Shows a year/month/day wheel for dates from 2021 to 2029. Type 0 starts at the remembered
     * billing indexes and writes to tvBillingTime; type 1 starts at the today fields and writes to
     * tvTime. Both types store the confirmed indexes back into the billing fields, so the next
     * type 0 picker opens on that date.
     */
    public void showBillingTimePicker(int type) {
        ArrayList<String> years = new ArrayList<>();
        // The list starts at 2021, the same base that billingYearIndex is offset from; the upper
        // bound is exclusive, so the last year offered is 2029.
        for (int i = 2021; i < 2030; i++) {
            if (i < 10) {
                years.add("0" + i);
            } else {
                years.add("" + i);
            }
        }
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add("" + i);
            }
        }
        ThreeLevelPicker picker = new ThreeLevelPicker(this, years, months, days);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择时间");
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        switch (type) {
            case 0:
                picker.setSelectedIndexes(billingYearIndex, billingMonthIndex, billingDayIndex);
                break;
            case 1:
                picker.setSelectedIndexes(todayYear, todayMonth, todayDay);
                break;
            default:
                break;
        }
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int selectedFirstIndex, int selectedSecondIndex, int selectedThirdIndex) {
                // Rejects days past the end of the chosen month. The month index goes to
                // GregorianCalendar as Calendar's zero-based month, and the day index is
                // zero-based too. For February 2023 the maximum is 28, so picking "29" (index 28)
                // shows a toast while "28" (index 27) passes; in February 2024 the maximum is 29,
                // and "29" passes.
                if (selectedThirdIndex >= new java.util.GregorianCalendar(Integer.parseInt(years.get(selectedFirstIndex)), selectedSecondIndex, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    ToastUtil.showAppToast("请选择正确的日期");
                    return;
                }
                switch (type) {
                    case 0:
                        billingYearIndex = selectedFirstIndex;
                        billingMonthIndex = selectedSecondIndex;
                        billingDayIndex = selectedThirdIndex;
                        // The padded list values give yyyy-MM-dd, e.g. "2024-03-05"; this text is
                        // what the request sends as the billing time.
                        tvBillingTime.setText(years.get(selectedFirstIndex) + "-" + months.get(selectedSecondIndex) + "-" + days.get(selectedThirdIndex));
                        break;
                    case 1:
                        billingYearIndex = selectedFirstIndex;
                        billingMonthIndex = selectedSecondIndex;
                        billingDayIndex = selectedThirdIndex;
                        tvTime.setText(years.get(selectedFirstIndex) + "-" + months.get(selectedSecondIndex) + "-" + days.get(selectedThirdIndex));
                        break;
                    default:
                        break;
                }
            }
        });
        picker.show();
    }

    private Runnable fallbackRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private Runnable pendingRunnable = () -> {
    };

    /**
     * Rewrites the stored chat history rows for the patient's chat user. It loads the rows
     * returned by queryDrugHistory(""), builds one pending entry holding consultMessage and the
     * current time, and writes an updated copy of each row whose hxUserName matches. It then posts
     * "refreshMessageList" and finishes the activity.
     */
    private void updateMessageHistory(PatientBaseInfoBean bean) {
        historyDao = new MessageHistoryDaoUtil(context);
        List<MessageListHistory> allHistorys = historyDao.queryDrugHistory("");
        List<MessageListHistory> hasHistory = new ArrayList<>();
        hasHistory.clear();

        List<MessageListHistory> historys = new ArrayList<>();
        historys.clear();
        historys.addAll(allHistorys);

        List<MessageListHistory> pendingMessages = new ArrayList<>();
        pendingMessages.clear();
        MessageListHistory history3 = new MessageListHistory();
        history3.hxUserName = bean.getHx_username();
        history3.msg = consultMessage;
        // SimpleDateFormat.format accepts a Number as milliseconds since the epoch, so the millis
        // value passed as a double is formatted in local time, e.g. "2024-03-15 09:30:00".
        history3.lastSendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Double.parseDouble(System.currentTimeMillis() + ""));
        history3.id = null;
        pendingMessages.add(history3);

        // pendingMessages holds one entry, so this loop updates each stored row that has the same
        // chat user name; rows with an empty name are skipped.
        for (MessageListHistory history2 : historys) {
            for (MessageListHistory history4 : pendingMessages) {
                if (!TextUtils.isEmpty(history2.hxUserName) && history2.hxUserName.equals(history4.hxUserName)) {
                    // The copy keeps the row's id and profile fields and replaces the message, the
                    // send time and the unread count, which becomes 0, before updateDrugHistory
                    // writes it back.
                    MessageListHistory dbHistory = new MessageListHistory();
                    dbHistory.id = history2.id;
                    dbHistory.userurl = history2.userurl;
                    dbHistory.nickname = history2.nickname;
                    dbHistory.userid = history2.userid;
                    dbHistory.msg = history4.msg;
                    dbHistory.unread = 0;
                    dbHistory.gender = history2.gender;
                    dbHistory.hxUserName = history4.hxUserName;
                    dbHistory.isMonthlyUser = history2.isMonthlyUser;
                    dbHistory.relation = history2.relation;
                    dbHistory.dateTime = history2.dateTime;
                    dbHistory.lastSendTime = history4.lastSendTime;
                    hasHistory.add(dbHistory);
                    historyDao.updateDrugHistory(dbHistory);
                }
            }
        }
        if (hasHistory.size() > 0) {
            for (MessageListHistory pending : pendingMessages) {
                for (MessageListHistory history2 : hasHistory) {
                    if (!TextUtils.isEmpty(pending.hxUserName)) {
                        if (!pending.hxUserName.equals(history2.hxUserName)) {
                            messageHistory = pending;
                            handler = new Handler();
                            handler.postDelayed(pendingRunnable, 1000);
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < pendingMessages.size(); i++) {
                chatUserName = pendingMessages.get(i).hxUserName;
                handler = new Handler();
                handler.postDelayed(fallbackRunnable, 1000);
            }
        }
        EventBus.getDefault().post("refreshMessageList");
        finish();
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        //已填写内容时提示是否发布，否则直接退出
        if (patientId == null) {
            if (!TextUtils.isEmpty(tvSelectPatient.getText().toString())
                    && !TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                    && !TextUtils.isEmpty(tvDepartmentName.getText().toString())
                    && !TextUtils.isEmpty(tvTime.getText().toString())) {
                showSaveConfirmDialog();
            } else if (!TextUtils.isEmpty(tvSelectPatient.getText().toString())
                    && !TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                    && !TextUtils.isEmpty(tvDepartmentName.getText().toString())
                    && "1".equals(anonymousFlag)) {
                showSaveConfirmDialog();
            } else {
                finish();
            }
        } else if (!TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                && !TextUtils.isEmpty(tvDepartmentName.getText().toString())
                && !TextUtils.isEmpty(tvTime.getText().toString())) {
            // Reached when hospital, department and expected time are all filled; the next branch
            // covers anonymous mode, where the expected time is hidden and not required.
            showSaveConfirmDialog();
        } else if (!TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                && !TextUtils.isEmpty(tvDepartmentName.getText().toString())
                && "1".equals(anonymousFlag)) {
            showSaveConfirmDialog();
        } else {
            // With less filled in, the screen closes without a prompt and the form is discarded.
            finish();
        }
        // Runs after finish() or after the dialog is shown, since neither ends this method.
        hideKeyboard(context, etDoctor);
    }

    /**
     * Confirm leads on to the publish-type dialog, whose release submits the form without the
     * field checks that the release button runs; cancel closes the screen without saving.
     */
    private void showSaveConfirmDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText("是否保存当前内容？");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPublishTypeDialog();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Bottom dialog for choosing real-name or anonymous publishing and then releasing. Tapping a
     * row sets publishType and swaps the two icons. publishType keeps its last value, "0" at
     * first, so releasing without tapping either row publishes under the real name. The same
     * dialog is built inline in onClick for the release button, so a change to one has to be
     * repeated in the other.
     */
    private void showPublishTypeDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
        TextView tv_dismiss = (TextView) dialog.findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_real_name = (LinearLayout) dialog.findViewById(R.id.ll_real_name);
        LinearLayout ll_nm = (LinearLayout) dialog.findViewById(R.id.ll_nm);
        ImageView icon_real_name = (ImageView) dialog.findViewById(R.id.iv_real_name);
        ImageView icon_nm = (ImageView) dialog.findViewById(R.id.iv_nm);
        ll_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishType = "0";
                icon_real_name.setImageResource(R.drawable.icon_free_press);
                icon_nm.setImageResource(R.drawable.icon_free_nomarl);
            }
        });
        ll_nm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishType = "1";
                icon_real_name.setImageResource(R.drawable.icon_free_nomarl);
                icon_nm.setImageResource(R.drawable.icon_free_press);
            }
        });
        // The name field shows AppConstants.cityName, and the head image loads
        // AppConstants.birthday through Glide with RoundedCornersTransform(8).
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        tv_name.setText(AppConstants.cityName);
        ImageView icon_head_portrait = (ImageView) dialog.findViewById(R.id.iv_head_portrait);
        String birthday = AppConstants.birthday;
        Glide.with(icon_head_portrait).load(birthday).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                .into(icon_head_portrait);
        dialog.show();
        // Back and outside taps close this dialog, unlike the image sheets.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView tv_release = (TextView) dialog.findViewById(R.id.tv_release);
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("-1".equals(publishType)) {
                    showToast("请选择发布方式");
                    return;
                }
                // The "add" placeholder entries are dropped, so only uploaded URLs, newest first,
                // reach the request.
                certificatePaths = new ArrayList<>();
                certificatePaths.clear();
                for (int i = 0; i < certificateList.size(); i++) {
                    if (!"add".equals(certificateList.get(i).getPath())) {
                        certificatePaths.add(certificateList.get(i).getPath());
                    }
                }
                picturePaths = new ArrayList<>();
                picturePaths.clear();
                for (int i = 0; i < pictureList.size(); i++) {
                    if (!"add".equals(pictureList.get(i).getPath())) {
                        picturePaths.add(pictureList.get(i).getPath());
                    }
                }
                // Arguments follow the HospitalizationReq constructor order: the switch becomes
                // "1" or "0", and the billing time, hospital and department are sent as the
                // displayed text.
                request = new HospitalizationReq(publishType,
                        startDate,
                        switchButton.isChecked() ? "1" : "0",
                        tvBillingTime.getText().toString(),
                        etDoctor.getText().toString(),
                        certificatePaths,
                        tvDepartmentName.getText().toString(),
                        endDate,
                        tvDesignatedHospital.getText().toString(),
                        patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                        picturePaths,
                        etRemarks.getText().toString(),
                        anonymousFlag
                );

                // ClickUtils.isFastClick(2000) is checked only after the request is rebuilt, so a
                // tap it rejects still refreshes request but does not reach the presenter.
                if (ClickUtils.isFastClick(2000)) {
                    return;
                }
                presenter.submitHospitalization(request);
            }
        });
    }

    /**
     * Sets up the input filters, reads the patient id extra, wires the row and switch listeners
     * and seeds both image lists with their "add" entries.
     */
    @Override
    protected void initViews() {

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Accepts an inserted chunk only when all of it consists of Latin letters, the '|'
                // character or characters in the range U+4E00 to U+9FA5. Returning "" drops the
                // whole chunk, and null keeps it. Typing "Dr" is kept, while pasting "Dr1" is
                // dropped entirely. A deletion passes an empty source, which fails the + pattern
                // and returns "", the same as the deletion itself.
                Pattern compile = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");
                Matcher matcher = compile.matcher(source.toString());
                if (matcher.matches()) {
                    return null;
                } else {
                    return "";
                }
            }
        };

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean matchSucess = true;
                for (int i = start; i < end; i++) {
                    if (!isChineseChar(source.charAt(i))) {
                        matchSucess = false;
                        break;
                    }
                }
                if (!matchSucess) {
                    return "";
                }
                return null;
            }
        };

        // Remarks go through TextFilters.TEXT_FILTER and are capped at 200 characters.
        etRemarks.setFilters(new InputFilter[]{TextFilters.TEXT_FILTER,new InputFilter.LengthFilter(200)});
        etDoctor.setFilters(new InputFilter[]{TextFilters.TEXT_FILTER,new InputFilter.LengthFilter(1000)});
        // setFilters replaces the whole array set on the line above, so the doctor field ends up
        // with the letters-and-CJK filter and the 1000-character cap, and TEXT_FILTER does not
        // apply to it.
        etDoctor.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(1000)});
        patientId = getIntent().getStringExtra("ptId");
        // Without the extra patientId is "0", as the patient row has no picker. The patient row is
        // hidden, the patientId == null branches in btBack and the release check are skipped, and
        // both request builders send the given patient id or 0.
        if (patientId == null) patientId = "0";
        if (patientId !=null){
            llSelectPatient.setVisibility(View.GONE);
        }

        tvTitle.setText("住院");
        // The switch state is sent as "1" or "0" in the request, and when it is on, release
        // requires a billing time; the switch also shows or hides the certificate section and sets
        // the label text.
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
        llSelectPatient.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llDesignatedHospital.setOnClickListener(this);
        llExpectedTime.setOnClickListener(this);
        llBillingTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        // Both image lists start with a single entry whose path is "add"; uploads are inserted in
        // front of it, and it is filtered out of the request.
        pictureList = new ArrayList<>();
        OnlineConsultationImageBean obj = new OnlineConsultationImageBean();
        obj.setPath("add");
        pictureList.add(obj);
        pictureAdapter = new OnlineConsultationImageAdapter(pictureList);
        pictureAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showImageSheet();
                // Recomputed from the list that still holds the "add" entry: with three pictures
                // the list has four entries, and the limit becomes 9 - 4 + 1 = 6. The sheet opens
                // the gallery only after a later tap, so the new value is in place by then.
                maxPictureCount = 9 - pictureList.size() + 1;
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean imageBean) {
                // Removal is by object, and the gallery limit is recalculated only on the next add
                // tap.
                pictureList.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pictureAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(pictureAdapter);
        certificateList = new ArrayList<>();
        OnlineConsultationImageBean obj1 = new OnlineConsultationImageBean();
        obj1.setPath("add");
        certificateList.add(obj1);
        // Certificates use the same "add" entry scheme, but their gallery limit stays at nine
        // whatever the list holds.
        certificateAdapter = new HospitalizationImageAdapter(certificateList);
        certificateAdapter.setOnImageClickListener(new HospitalizationImageAdapter.HospitalizationImageClickListener() {
            @Override
            public void onAddImageClick() {
                showCertificateSheet();
            }

            @Override
            public void onDeleteImageClick(OnlineConsultationImageBean imageBean) {
                certificateList.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        certificateAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rvLlIsHospitalizationCertificate.setAdapter(certificateAdapter);

        // Checking the box clears tvTime and detaches and hides the expected-time row, so release
        // skips the expected-time check. startDate and endDate are not reset here, so a range
        // chosen earlier still goes into the request. Unchecking reattaches this activity as the
        // row's click listener.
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
                    llExpectedTime.setOnClickListener(HospitalizationActivity.this);
                    llExpectedTime.setVisibility(View.VISIBLE);
                    viewExpectedTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns true for characters in the CJK ideograph blocks, general punctuation, CJK symbols
     * and punctuation, and halfwidth and fullwidth forms. For example, the fullwidth comma U+FF0C
     * is accepted, while 'a' and '1' are rejected.
     */
    private boolean isChineseChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Dispatches picker results by request code: 101 fills the patient, 102 the department and 103
     * the hospital, 104 uploads certificates as type 1 and CHOOSE_REQUEST uploads pictures as type
     * 0. Code 104 must stay distinct from PictureConfig.CHOOSE_REQUEST to keep the two lists
     * apart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    selectedPatient = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(selectedPatient.ptname);
                    break;
                case 102:
                    DepartmentNameBean departmentNameBean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                    tvDepartmentName.setText(departmentNameBean.getDepartment());
                    break;
                case 103:
                    HospitalsListBean hospitalsListInfo = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                    tvDesignatedHospital.setText(hospitalsListInfo.getHospitalName());
                    break;
                case 104:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        // Each selected image is uploaded by its compressed path in its own
                        // request; the network check runs per image, so without a connection one
                        // toast is shown for each selected image.
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            selectedMedia.get(i).getCompressPath();
                            if (ClickUtils.isNetworkAvailable(context)) {
                                uploadImage(selectedMedia.get(i).getCompressPath(), 1);
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            selectedMedia.get(i).getCompressPath();
                            if (ClickUtils.isNetworkAvailable(context)) {
                                uploadImage(selectedMedia.get(i).getCompressPath(), 0);
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes clicks from the rows registered in initViews. Department and hospital open their
     * picker activities under codes 102 and 103, expected time opens the calendar range dialog and
     * billing time opens the type 0 wheel. Dismiss closes the screen, and release validates the
     * form and then opens the publish-type dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_department_name:
                intent = new Intent(this, DepartmentNameActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.ll_designated_hospital:
                intent = new Intent(this, AddHospitalsActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.ll_expected_time:
                showDateRangeDialog();
                break;
            case R.id.ll_billing_time:
                showBillingTimePicker(0);
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.tv_release:
                // The checks run in order, and the first missing field shows its toast and stops
                // release: patient, billing time only when the certificate switch is on, hospital,
                // department, and expected time only when not anonymous.
                if (patientId == null) {
                    if (tvSelectPatient.getText() == null || "".equals(tvSelectPatient.getText())) {
                        ToastUtil.showAppToast("请选择患者");
                        return;
                    }
                }
                if (switchButton.isChecked()) {
                    if (tvBillingTime.getText() == null || "".equals(tvBillingTime.getText())) {
                        ToastUtil.showAppToast("请填写开单时间");
                        return;
                    }
                }
                if (tvDesignatedHospital.getText() == null || "".equals(tvDesignatedHospital.getText())) {
                    ToastUtil.showAppToast("请选择医院");
                    return;
                }
                if (tvDepartmentName.getText() == null || "".equals(tvDepartmentName.getText())) {
                    ToastUtil.showAppToast("请选择科室");
                    return;
                }
                if ("0".equals(anonymousFlag)) {
                    if (tvTime.getText() == null || "".equals(tvTime.getText())) {
                        ToastUtil.showAppToast("请选择预期时间");
                        return;
                    }
                }
                // Same publish-type dialog and release handling as showPublishTypeDialog, built
                // inline here once the checks above pass.
                CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                TextView tv_dismiss = (TextView) dialog.findViewById(R.id.tv_dismiss);
                tv_dismiss.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }
                );
                LinearLayout ll_real_name = dialog.findViewById(R.id.ll_real_name);
                LinearLayout ll_nm = dialog.findViewById(R.id.ll_nm);
                ImageView icon_real_name = dialog.findViewById(R.id.iv_real_name);
                ImageView icon_nm = dialog.findViewById(R.id.iv_nm);
                ll_real_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishType = "0";
                        icon_real_name.setImageResource(R.drawable.icon_free_press);
                        icon_nm.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                ll_nm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishType = "1";
                        icon_real_name.setImageResource(R.drawable.icon_free_nomarl);
                        icon_nm.setImageResource(R.drawable.icon_free_press);
                    }
                });
                TextView tv_name = dialog.findViewById(R.id.tv_name);
                tv_name.setText(AppConstants.cityName);

                ImageView icon_head_portrait = (ImageView) dialog.findViewById(R.id.iv_head_portrait);
                String birthday = AppConstants.birthday;
                Glide.with(icon_head_portrait).load(birthday).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(icon_head_portrait);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                TextView tv_release = dialog.findViewById(R.id.tv_release);
                tv_release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(publishType)) {
                            showToast("请选择发布方式");
                            return;
                        }
                        certificatePaths = new ArrayList<>();
                        certificatePaths.clear();
                        for (int i = 0; i < certificateList.size(); i++) {
                            if (!"add".equals(certificateList.get(i).getPath())) {
                                certificatePaths.add(certificateList.get(i).getPath());
                            }
                        }
                        picturePaths = new ArrayList<>();
                        picturePaths.clear();
                        for (int i = 0; i < pictureList.size(); i++) {
                            if (!"add".equals(pictureList.get(i).getPath())) {
                                picturePaths.add(pictureList.get(i).getPath());
                            }
                        }
                        request = new HospitalizationReq(publishType,
                                startDate,
                                switchButton.isChecked() ? "1" : "0",
                                tvBillingTime.getText().toString(),
                                etDoctor.getText().toString(),
                                certificatePaths,
                                tvDepartmentName.getText().toString(),
                                endDate,
                                tvDesignatedHospital.getText().toString(),
                                patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                                picturePaths,
                                etRemarks.getText().toString(),
                                anonymousFlag
                        );

                        if (ClickUtils.isFastClick(2000)) {
                            return;
                        }
                        presenter.submitHospitalization(request);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_hospitalization);
    }

    /**
     * 自定义日历样式，时间选择器
     */
    private void showDateRangeDialog() {
        // Tapping the outer ll area dismisses the dialog. The CalendarList's own selection
        // callback is ignored, and the range is read from getDate() only when release is tapped.
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, true);
        LinearLayout linearLayout = dialog.findViewById(R.id.ll);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CalendarList mCalendarList = dialog.findViewById(R.id.calendarList);
        mCalendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String startDate, String endDate) {
            }
        });
        TextView tv_release = dialog.findViewById(R.id.tv_release);
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date[] sd = mCalendarList.getDate();
                // A range without a start shows a toast and keeps the dialog open.
                if (sd[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String startTime = simpleDateFormat.format(sd[0]);
                String endTime = simpleDateFormat.format(sd[1]);
                // Shown as, for example, "2024-03-15-2024-03-20"; the two halves become startDate
                // and endDate, the same fields that showExpectedTimePicker writes.
                tvTime.setText(startTime + "-" + endTime);
                startDate = startTime;
                endDate = endTime;
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
}

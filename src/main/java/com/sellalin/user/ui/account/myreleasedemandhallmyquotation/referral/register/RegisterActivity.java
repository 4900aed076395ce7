/*
 * Collects a registration request for a patient (hospital, department, expected date range,
 * physician level, visit method, doctor name, remarks and uploaded images) and hands it to
 * RegisterPresenter as a RegisterReq. Pickers started for result and dialogs shown in the page
 * write each choice into a form TextView, and the release handler later reads those texts back,
 * mapping the level and method labels to codes. Images go from PictureSelector through
 * onActivityResult to uploadImage, and the server URLs that come back are put into imageList ahead
 * of its "add" placeholder, which the adapter displays. Release checks the required fields, then a
 * publishing dialog sets publishType before the request is built and sent; the back button offers
 * the same dialog when the form is complete.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register;

import android.content.Intent;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.PatientListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital.AddHospitalsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both as the click listener for every form row (dispatched by view id in onClick) and as
 * the view the presenter reports back to through showRegisterResult and showDoctorName.
 */
public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.RegisterView {

    /**
     * Start and end of the chosen range as yyyy-MM-dd strings, written only when a date dialog is
     * confirmed and read only when a RegisterReq is built; they stay null until a range is
     * confirmed.
     */
    private String startDate;
    private String endDate;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.tv_treatment_method)
    TextView tvTreatmentMethod;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.ll_treatment_method)
    LinearLayout llTreatmentMethod;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    @BindView(R.id.ll_physician_level)
    LinearLayout llPhysicianLevel;
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    @BindView(R.id.tv_physician_level)
    TextView tvPhysicianLevel;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.et_doctor_name)
    EditText etDoctorName;
    /**
     * Filled by result code 101 and read only when patientId is null, in both the display and the
     * request's patient id.
     */
    private PatientListBean selectedPatient;
    /**
     * Rebuilt from imageList on each release tap, so it only ever holds the URLs present at that
     * moment, never the "add" placeholder.
     */
    private List<String> imagePaths;
    /**
     * Shared by the physician-level dialog and the publishing dialog. Their listeners read this
     * field at click time, so they dismiss whichever dialog it holds then.
     */
    private CustomDialog dialog;
    /**
     * Set once in initViews from the "ptId" extra. It chooses between that value, parsed as an
     * int, and selectedPatient.ptid in the request, and it decides whether the patient check runs
     * on release and back.
     */
    private String patientId;
    /**
     * "0" is the default and is set again by the real-name row; the other row sets "1". These are
     * the only values this class assigns.
     */
    private String publishType = "0";
    /**
     * Passed to the album picker as its maximum. onAddClick recomputes it from imageList before
     * the user picks a source.
     */
    private int maxImageCount = 9;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    /**
     * Kept after each release tap so showDoctorName can resend the same request without rebuilding
     * it.
     */
    private RegisterReq registerReq;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<LocalMedia> selectedMedia;
    /**
     * Always ends with the entry whose path is "add", which the adapter uses as the add button.
     * Uploaded URLs are inserted at index 0 so that entry stays last.
     */
    List<OnlineConsultationImageBean> imageList;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    private OnlineConsultationImageAdapter imageAdapter;
    /**
     * Today's date in the Calendar's zero-based form: for 15 March, currentMonth is 2 and
     * currentDay is 14. The expected-time check adds 1 back to both before it compares them with
     * the picker's one-based strings.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    private Runnable emptyRunnable = () -> {
    };
    private Runnable placeholderRunnable = () -> {
    };

    /**
     * Request code CHOOSE_REQUEST must match the case in onActivityResult, or the picked images are never
     * uploaded.
     */
    private void openAlbum() {
        // Opens the gallery for images only, requiring at least one and at most maxImageCount,
        // with the camera entry off. Compression is on because onActivityResult uploads
        // getCompressPath() for each result.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxImageCount)
                .isCamera(false)

                .previewImage(true)

                .enableCrop(false)
                .compress(true)

                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Shows a CalendarList range picker in a bottom sheet. Confirming it writes both the displayed
     * range and startDate/endDate, which the release handler and the required-time check depend
     * on.
     */
    private void showTimeDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, true);
        // Tapping the ll area of the layout closes the sheet without changing the form.
        dialog.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CalendarList list = dialog.findViewById(R.id.calendarList);
        list.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String first, String end) {

            }
        });
        TextView tvRelease = dialog.findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDate() gives the start at index 0 and the end at index 1. With no start
                // chosen, a "please select a time" toast is shown and the sheet stays open.
                Date[] date = list.getDate();
                if (date[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }
                // With a start of 10 March 2024 and an end of 12 March 2024, first is
                // "2024-03-10", end is "2024-03-12", and tvTime shows "2024-03-10-2024-03-12".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String first = format.format(date[0]);
                String end = format.format(date[1]);
                tvTime.setText(first + "-" + end);
                startDate = first;
                endDate = end;
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Each of the three options copies its own label into tvTreatmentMethod and closes the sheet.
     * The release handler maps that label back to a code, so the labels in the layout must read
     * exactly 门诊, 办公室 or 不限, or the default code "303" is sent.
     */
    private void showTreatmentMethodDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_show_treatment_method, true);
        TextView tvTitle = dialog.findViewById(R.id.tv_doctor_level);
        // The dialog's title view has the id tv_doctor_level; its text is replaced with the
        // visit-method title here.
        tvTitle.setText("就诊方式");
        TextView tvOutpatientDepartment = dialog.findViewById(R.id.tv_outpatient_department);
        tvOutpatientDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTreatmentMethod.setText(tvOutpatientDepartment.getText().toString());
                dialog.dismiss();
            }
        });
        TextView tvOffice = dialog.findViewById(R.id.tv_office);
        tvOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTreatmentMethod.setText(tvOffice.getText().toString());
                dialog.dismiss();
            }
        });
        TextView tvUnlimited = dialog.findViewById(R.id.tv_unlimited);
        tvUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTreatmentMethod.setText(tvUnlimited.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * This uses the same request code CHOOSE_REQUEST as openAlbum, so camera and album results share one
     * handling path.
     */
    private void openCamera() {
        // Starts camera capture for any media type with compression on. The result comes back
        // under CHOOSE_REQUEST and is uploaded exactly like an album pick.
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initViews() {

        // Both fields pass input through TextFilters.filter and then a length cap: 200 characters
        // for remarks and 1000 for the doctor name.
        etRemarks.setFilters(new InputFilter[]{TextFilters.filter, new InputFilter.LengthFilter(200)});
        etDoctorName.setFilters(new InputFilter[]{TextFilters.filter, new InputFilter.LengthFilter(1000)});
        // patientId decides which fields are required and where the request's patient id comes
        // from. A non-null value hides the patient row. Without a patient from the caller the
        // request goes for patient 0, as the row has no picker.
        patientId = getIntent().getStringExtra("ptId");
        if (patientId == null) patientId = "0";
        if (patientId != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        // Every clickable row is routed to this activity's onClick, which tells them apart by view
        // id, so a new row needs both a listener here and a case there.
        tvTitle.setText("挂号");
        llSelectPatient.setOnClickListener(this);
        llTreatmentMethod.setOnClickListener(this);
        llDesignatedHospital.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llPhysicianLevel.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        llTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);

        // Seeds the list with the single "add" entry before the adapter is created, so the add
        // button shows when the list has no images yet.
        imageList = new ArrayList<>();
        OnlineConsultationImageBean imageBean = new OnlineConsultationImageBean();
        imageBean.setPath("add");
        imageList.add(imageBean);
        imageAdapter = new OnlineConsultationImageAdapter(imageList);
        imageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showImageSourceDialog();
                // Recomputes the album limit from the current list size, placeholder included.
                // With only the placeholder, 9 - 1 + 1 = 9; with three uploads plus the
                // placeholder, 9 - 4 + 1 = 6. It runs before openAlbum reads it, because the sheet
                // only calls openAlbum after the user taps an item.
                maxImageCount = 9 - imageList.size() + 1;
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean bean) {
                // Removes the tapped entry by object, and the refresh is posted to the UI thread.
                // The "add" entry is never removed here, so the add button stays.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The patient is read from the "PatientListBean" extra, and its ptname is
                    // shown. The bean is kept for the request's patient id.
                    selectedPatient = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(selectedPatient.ptname);
                    break;
                case 102:
                    // Only the department's name is kept; the request later sends
                    // tvDepartmentName's text, not an id.
                    DepartmentNameBean departmentNameBean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                    tvDepartmentName.setText(departmentNameBean.getDepartment());
                    break;
                case 103:
                    try {
                        // Any exception while reading the "HospitalsListInfo" extra or its name is
                        // printed and swallowed, leaving the hospital field unchanged rather than
                        // closing the screen.
                        HospitalsListBean hospitalsListBean = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                        tvDesignatedHospital.setText(hospitalsListBean.getHospitalName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // A null list ends handling. Otherwise each selected item is uploaded on its
                    // own, so three picks mean three requests and three separate insertions into
                    // imageList.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia == null) {
                        return;
                    }
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        selectedMedia.get(i).getCompressPath();

                        // Connectivity is checked per item. When offline, each item shows the
                        // connection-error toast and nothing is uploaded.
                        if (ClickUtils.isNetworkConnected(context)) {
                            uploadImage(selectedMedia.get(i).getCompressPath());
                        } else {
                            showToast(context.getResources().getString(R.string.connect_error));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one local file and, on success, adds its server URL to imageList. An empty or null
     * path does nothing: no request and no loading indicator.
     */
    private void uploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file=new File(path);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            // The file is sent as the form field "file" with the file name "PhotoFile.jpg" and the
            // media type image/png, whatever format the picked file has.
            MultipartBody imageBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_PNG, file))
                    .build();
            Call<Result<ImageInfo>> resultCall = ApiClient.getService1().uploadPicture(imageBody);

            // The loading indicator is shown before enqueue and dismissed first thing in both
            // onResponse and onFailure, so every finished call clears it.
            showLoading2();
            resultCall.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // A response with no body is dropped after the loading indicator is dismissed,
                    // with no message to the user.
                    if (response.body() == null) {
                        return;
                    }
                    String strJson=response.body().toString();
                    // An image is only added when the status is 200 and the returned url is
                    // non-empty. A null body or null data leaves the list unchanged.
                    if(response.code()==200&&response.body().data!=null&&!TextUtils.isEmpty(response.body().data.url)){
                        OnlineConsultationImageBean bean=new OnlineConsultationImageBean();
                        bean.setPath(response.body().data.url);
                        // With 10 or more entries (placeholder included), the entry at index 7 is
                        // dropped before the insert. With 10 entries, removing index 7 leaves 9,
                        // and adding at 0 brings the list back to 10.
                        if(imageList.size()>=10){
                            imageList.remove(7);
                        }
                        // Inserting at the front keeps "add" as the last entry, and the newest
                        // upload shows first.
                        imageList.add(0,bean);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    // A network failure clears loading and shows the same connection-error toast
                    // used when offline. The list is untouched.
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }

    /**
     * Bottom action sheet with a camera item and an album item; it can be closed neither by back
     * nor by an outside touch. Choosing an item calls openCamera or openAlbum, whose results both
     * return through CHOOSE_REQUEST.
     */
    private void showImageSourceDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.getTitleView().setVisibility(View.GONE);
        actionSheetDialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, which -> openCamera());
        actionSheetDialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, which -> openAlbum());
        actionSheetDialog.show();
    }

    /**
     * Builds a six-wheel start/end date picker. On submit it checks that the end is not before the
     * start and that the start is not before today, then writes tvTime, startDate and endDate as
     * showTimeDialog does.
     */
    private void showExpectedTimePicker() {
        ArrayList<String> startYears = new ArrayList<>();
        // Ten year strings, "2021" to "2030"; the zero-pad branch only affects values below 10,
        // which these years never are.
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                startYears.add("0" + i);
            } else {
                startYears.add("" + i);
            }
        }
        ArrayList<String> startMonths = new ArrayList<>();
        // Months and days are zero-padded to two digits (1 becomes "01"), so the dates built on
        // submit have the same yyyy-MM-dd shape as showTimeDialog's.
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
        // Each part except the end day carries a "-" label, so the wheels read as two
        // year-month-day dates.
        picker.setStartYearLabel(null, "-");
        picker.setStartMonthLabel(null, "-");
        picker.setStartDayLabel(null, "-");
        picker.setEndYearLabel("", "-");
        picker.setEndMonthLabel(null, "-");
        picker.setEndDayLabel(null, "");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        // The same current values are given for the start and end positions, so both halves open
        // on the same selection.
        picker.setSelectedIndex(currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
        picker.setTextSize(14);
        picker.setContentPadding(10, 10);
        picker.show();
        // The submit listener is set after show() and replaces the picker's own submit handling,
        // so the picker only closes when dismiss() is called below.
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For start 2024-03-10 and end 2024-03-09, the years match and the months match,
                // and day 9 is below 10, so the outer test fails and the "end time cannot be
                // earlier than start time" toast is shown.
                String startYear = picker.getSelectedStartYear();
                String startMonth = picker.getSelectedStartMonth();
                String startDay = picker.getSelectedStartDay();
                String endYear = picker.getSelectedEndYear();
                String endMonth = picker.getSelectedEndMonth();
                String endDay = picker.getSelectedEndDay();
                // 结束日期不早于开始日期时才可提交
                if (Integer.parseInt(endYear) >= Integer.parseInt(startYear)
                        && (Integer.parseInt(endYear) != Integer.parseInt(startYear)
                        || Integer.parseInt(endMonth) >= Integer.parseInt(startMonth))
                        && (Integer.parseInt(endYear) != Integer.parseInt(startYear)
                        || Integer.parseInt(endMonth) != Integer.parseInt(startMonth)
                        || Integer.parseInt(endDay) >= Integer.parseInt(startDay))) {
                    // Rejects a start earlier than today within the current year. On 15 March
                    // (currentMonth 2, currentDay 14), a start of 2024-03-14 fails because 3 == 3
                    // and 15 > 14, while 2024-03-15 passes. A start in any other year skips this
                    // check.
                    if (currentYear == Integer.parseInt(startYear) && (currentMonth + 1 > Integer.parseInt(startMonth)
                            || currentMonth + 1 == Integer.parseInt(startMonth)
                            && currentDay + 1 > Integer.parseInt(startDay))) {
                        ToastUtil.showAppToast("预期时间不可小于当前时间");
                    } else {
                        // tvTime shows all six parts joined by "-", for example
                        // "2024-03-15-2024-03-20".
                        tvTime.setText(startYear + "-" + startMonth + "-" + startDay + "-" + endYear + "-" + endMonth + "-" + endDay);
                        startDate = startYear + "-" + startMonth + "-" + startDay;
                        endDate = endYear + "-" + endMonth + "-" + endDay;
                        picker.dismiss();
                    }
                    // The return after a valid range, whether it was rejected or accepted, keeps
                    // the end-before-start toast from also firing.
                    return;
                }
                ToastUtil.showAppToast("结束时间不可小于开始时间");
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_treatment_method:
                showTreatmentMethodDialog();
                break;
            case R.id.ll_department_name:
                // Request codes 102 and 103 must match the cases in onActivityResult, or the
                // chosen department or hospital is never shown.
                Intent activity = new Intent(this, DepartmentNameActivity.class);
                startActivityForResult(activity, 102);
                break;
            case R.id.ll_designated_hospital:
                Intent intent = new Intent(this, AddHospitalsActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.ll_physician_level:
                // Stored in the shared field, so the option listeners dismiss it through the
                // field. Each option copies its label into tvPhysicianLevel, and the release
                // handler maps that label to a code.
                dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_physician_level_type, true);

                TextView tvExpert = dialog.findViewById(R.id.tv_expert);
                tvExpert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPhysicianLevel.setText(tvExpert.getText());
                        dialog.dismiss();
                    }
                });
                TextView tvOrdinary = dialog.findViewById(R.id.tv_ordinary);
                tvOrdinary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPhysicianLevel.setText(tvOrdinary.getText());
                        dialog.dismiss();
                    }
                });
                TextView tvUnlimited = dialog.findViewById(R.id.tv_unlimited);
                tvUnlimited.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPhysicianLevel.setText(tvUnlimited.getText());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                break;
            case R.id.ll_time:
                showTimeDialog();
                break;
            case R.id.tv_release:
                // Checks run in a fixed order (patient, hospital, department, expected time). The
                // first empty one shows its toast and stops, so the publishing dialog only opens
                // once all of them have a value. The patient check runs only when patientId is
                // null.
                if (patientId == null) {
                    if (tvSelectPatient.getText() == null || "".equals(tvSelectPatient.getText())) {
                        ToastUtil.showAppToast("请选择患者");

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

                if (tvTime.getText() == null || "".equals(tvTime.getText())) {
                    ToastUtil.showAppToast("请选择预期时间");

                    return;
                }
                // Publishing-mode dialog, stored in the shared field; its tv_dismiss closes it
                // without sending anything.
                dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                dialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayout llRealName = dialog.findViewById(R.id.ll_real_name);
                LinearLayout llNm = dialog.findViewById(R.id.ll_nm);
                final ImageView ivRealName = dialog.findViewById(R.id.iv_real_name);
                final ImageView ivNm = dialog.findViewById(R.id.iv_nm);
                // Each row sets publishType and swaps the two icons, so the pressed icon marks the
                // chosen mode. Reopening the dialog does not restore the icons to the stored
                // value.
                llRealName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishType = "0";
                        ivRealName.setImageResource(R.drawable.icon_free_press);
                        ivNm.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                llNm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishType = "1";
                        ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                        ivNm.setImageResource(R.drawable.icon_free_press);
                    }
                });
                TextView tvName = dialog.findViewById(R.id.tv_name);
                // The dialog shows AppConstants.cityName in its name view and loads
                // AppConstants.birthday into the head-portrait image with 8-pixel rounded corners.
                tvName.setText(AppConstants.cityName);
                ImageView ivHeadPortrait = dialog.findViewById(R.id.iv_head_portrait);
                String studentAvatar = AppConstants.birthday;
                Glide.with(ivHeadPortrait)
                        .load(studentAvatar)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivHeadPortrait);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                TextView tvRelease = dialog.findViewById(R.id.tv_release);
                // The dialog's release button builds and sends the request; the form checks above
                // have already passed by the time this dialog is open.
                tvRelease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Any label other than the three below, including an empty one when no
                        // level was picked, keeps the default "202". For example, "专家" becomes
                        // "200".
                        String physicianLevel = "202";
                        String physicianLevelText = tvPhysicianLevel.getText().toString();
                        switch (physicianLevelText) {
                            case "专家":
                                physicianLevel = "200";// 专家
                                break;
                            case "普通":
                                physicianLevel = "201";// 普通
                                break;
                            case "不限":
                                physicianLevel = "202";// 不限
                                break;
                        }
                        // Same rule for the visit method: an unmatched or empty label keeps "303",
                        // and "门诊" becomes "301".
                        String presentationMode = "303";
                        String treatmentMethodText = tvTreatmentMethod.getText().toString();
                        switch (treatmentMethodText) {
                            case "门诊":
                                presentationMode = "301";// 门诊
                                break;
                            case "办公室":
                                presentationMode = "302";// 办公室
                                break;
                            case "不限":
                                presentationMode = "303";// 不限
                                break;
                        }
                        // Only a publishType of "-1" stops here with the publishing-mode toast.
                        if ("-1".equals(publishType)) {
                            showToast("请选择发布方式");
                            return;
                        }
                        // Copies every uploaded URL in list order and skips the "add" placeholder,
                        // so three uploads give three paths.
                        imagePaths = new ArrayList<>();
                        imagePaths.clear();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!"add".equals(imageList.get(i).getPath())) {
                                imagePaths.add(imageList.get(i).getPath());
                            }
                        }
                        // The patient id is Integer.parseInt(patientId) when patientId is set (a
                        // ptId of "0" gives 0) and selectedPatient.ptid otherwise. A non-numeric
                        // ptId extra throws NumberFormatException here.
                        registerReq = new RegisterReq(
                                publishType,
                                startDate,
                                tvDepartmentName.getText().toString(),
                               physicianLevel,
                                etDoctorName.getText().toString(),
                                endDate,
                                tvDesignatedHospital.getText().toString(),
                                patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                                imagePaths,
                                etRemarks.getText().toString(),
                                presentationMode
                        );
                        // registerReq is rebuilt before this check, but when
                        // ClickUtils.isFastClick(2000) returns true the request is not sent.
                        if (ClickUtils.isFastClick(2000)) {
                            return;
                        }
                        // The presenter reports back through showRegisterResult, which closes the
                        // screen on success.
                        presenter.register(registerReq);
                    }
                });
                break;
            case R.id.tv_dismiss:
                // The tv_dismiss control in the activity's own layout closes the screen without
                // asking to save.
                finish();
                break;

        }
    }

    @Override
    public void showRegisterLoading() {

    }

    @Override
    public void showRegisterResult(Object result) {
        showToast("发布成功");
        finish();
    }

    @Override
    public void showDoctorNameLoading() {

    }

    @Override
    public void showDoctorName(Object result) {
        if (ClickUtils.isFastClick(2000)) {
            return;
        }
        presenter.register(registerReq);
    }





    /**
     * Back button. An incomplete form closes at once; a complete one asks whether to save, and
     * confirming opens the same publishing dialog and submit path as release. Once initViews has
     * run, patientId is non-null, so the else branch is the one taken.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        if (patientId == null) {
            // Leaving the patient, hospital, department or time empty counts as incomplete, and
            // the screen closes without a prompt.
            if (TextUtils.isEmpty(tvSelectPatient.getText().toString()) ||
                    TextUtils.isEmpty(tvDesignatedHospital.getText().toString()) ||
                    TextUtils.isEmpty(tvDepartmentName.getText().toString()) ||
                    TextUtils.isEmpty(tvTime.getText().toString())) {
                finish();
            }else {
                // The prompt is a local dialog, separate from the shared field; confirm dismisses
                // it before the publishing dialog is created.
                CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The publishing dialog is assigned to the shared field so the listeners
                        // below, and any later handler that uses the field, reach this instance.
                        RegisterActivity.this.dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        RegisterActivity.this.dialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RegisterActivity.this.dialog.dismiss();
                            }
                        });
                        LinearLayout llRealName = RegisterActivity.this.dialog.findViewById(R.id.ll_real_name);
                        LinearLayout llNm = RegisterActivity.this.dialog.findViewById(R.id.ll_nm);
                        final ImageView ivRealName = RegisterActivity.this.dialog.findViewById(R.id.iv_real_name);
                        final ImageView ivNm = RegisterActivity.this.dialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = RegisterActivity.this.dialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView ivHeadPortrait = RegisterActivity.this.dialog.findViewById(R.id.iv_head_portrait);
                        String studentAvatar = AppConstants.birthday;
                        Glide.with(ivHeadPortrait)
                                .load(studentAvatar)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                                .into(ivHeadPortrait);
                        RegisterActivity.this.dialog.show();
                        RegisterActivity.this.dialog.setCanceledOnTouchOutside(true);
                        RegisterActivity.this.dialog.setCancelable(true);

                        TextView tvRelease = RegisterActivity.this.dialog.findViewById(R.id.tv_release);
                        // Builds and sends the request exactly as the release path does: the same
                        // label-to-code defaults, the same placeholder filtering and the same
                        // fast-click check.
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String physicianLevel = "202";
                                String physicianLevelText = tvPhysicianLevel.getText().toString();
                                switch (physicianLevelText) {
                                    case "专家":
                                        physicianLevel = "200";// 专家
                                        break;
                                    case "普通":
                                        physicianLevel = "201";// 普通
                                        break;
                                    case "不限":
                                        physicianLevel = "202";// 不限
                                        break;
                                }
                                String presentationMode = "303";
                                String treatmentMethodText = tvTreatmentMethod.getText().toString();
                                switch (treatmentMethodText) {
                                    case "门诊":
                                        presentationMode = "301";// 门诊
                                        break;
                                    case "办公室":
                                        presentationMode = "302";// 办公室
                                        break;
                                    case "不限":
                                        presentationMode = "303";// 不限
                                        break;
                                }
                                if ("-1".equals(publishType)) {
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
                                registerReq = new RegisterReq(
                                        publishType,
                                        startDate,
                                        RegisterActivity.this.tvDepartmentName.getText().toString(),
                                        physicianLevel,
                                        RegisterActivity.this.etDoctorName.getText().toString(),
                                        endDate,
                                        RegisterActivity.this.tvDesignatedHospital.getText().toString(),
                                        RegisterActivity.this.patientId == null ? RegisterActivity.this.selectedPatient.ptid : Integer.parseInt(RegisterActivity.this.patientId),
                                        imagePaths,
                                        RegisterActivity.this.etRemarks.getText().toString(),
                                        presentationMode
                                );
                                if (ClickUtils.isFastClick(2000)) {
                                    return;
                                }
                                presenter.register(registerReq);
                            }
                        });
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the screen without sending anything, then dismisses the
                        // prompt.
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }else{
            // Same as above without the patient check: hospital, department and time must all be
            // set for the save prompt to appear.
            if (TextUtils.isEmpty(tvDesignatedHospital.getText().toString()) ||
                    TextUtils.isEmpty(tvDepartmentName.getText().toString()) ||
                    TextUtils.isEmpty(tvTime.getText().toString())) {
                finish();
            }else {
                CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // As in the patient branch, the publishing dialog goes into the shared
                        // field, and its release button sends the request built from the current
                        // form.
                        RegisterActivity.this.dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        RegisterActivity.this.dialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RegisterActivity.this.dialog.dismiss();
                            }
                        });
                        LinearLayout llRealName = RegisterActivity.this.dialog.findViewById(R.id.ll_real_name);
                        LinearLayout llNm = RegisterActivity.this.dialog.findViewById(R.id.ll_nm);
                        final ImageView ivRealName = RegisterActivity.this.dialog.findViewById(R.id.iv_real_name);
                        final ImageView ivNm = RegisterActivity.this.dialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = RegisterActivity.this.dialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView ivHeadPortrait = RegisterActivity.this.dialog.findViewById(R.id.iv_head_portrait);
                        String studentAvatar = AppConstants.birthday;
                        Glide.with(ivHeadPortrait)
                                .load(studentAvatar)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                                .into(ivHeadPortrait);
                        RegisterActivity.this.dialog.show();
                        RegisterActivity.this.dialog.setCanceledOnTouchOutside(true);
                        RegisterActivity.this.dialog.setCancelable(true);

                        TextView tvRelease = RegisterActivity.this.dialog.findViewById(R.id.tv_release);
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String physicianLevel = "202";
                                String physicianLevelText = tvPhysicianLevel.getText().toString();
                                switch (physicianLevelText) {
                                    case "专家":
                                        physicianLevel = "200";// 专家
                                        break;
                                    case "普通":
                                        physicianLevel = "201";// 普通
                                        break;
                                    case "不限":
                                        physicianLevel = "202";// 不限
                                        break;
                                }
                                String presentationMode = "303";
                                String treatmentMethodText = tvTreatmentMethod.getText().toString();
                                switch (treatmentMethodText) {
                                    case "门诊":
                                        presentationMode = "301";// 门诊
                                        break;
                                    case "办公室":
                                        presentationMode = "302";// 办公室
                                        break;
                                    case "不限":
                                        presentationMode = "303";// 不限
                                        break;
                                }
                                if ("-1".equals(publishType)) {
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
                                registerReq = new RegisterReq(
                                        publishType,
                                        startDate,
                                        RegisterActivity.this.tvDepartmentName.getText().toString(),
                                        physicianLevel,
                                        RegisterActivity.this.etDoctorName.getText().toString(),
                                        endDate,
                                        RegisterActivity.this.tvDesignatedHospital.getText().toString(),
                                        RegisterActivity.this.patientId == null ? RegisterActivity.this.selectedPatient.ptid : Integer.parseInt(RegisterActivity.this.patientId),
                                        imagePaths,
                                        RegisterActivity.this.etRemarks.getText().toString(),
                                        presentationMode
                                );
                                if (ClickUtils.isFastClick(2000)) {
                                    return;
                                }
                                presenter.register(registerReq);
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
            }
        }

        // Runs after either branch, including after finish() has been called, so the keyboard
        // opened for the doctor-name field is hidden in every back path.
        hideKeyboard(context,etDoctorName);
    }



}

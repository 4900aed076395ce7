/*
 * Collects an online consultation request and hands it to the presenter to publish. Department
 * comes back from DepartmentNameActivity, and physician level and the expected date range come
 * from dialogs. Images the user picks are compressed and uploaded one at a time, and each returned
 * URL is kept in imageList ahead of an "add" placeholder. The release button and the back button's
 * save prompt both lead to the same publish-mode sheet. That sheet reads publishMode, startTime,
 * endTime, imageList and the form views to build an OnlineReq, and the presenter's success
 * callback closes the screen.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

import android.app.Activity;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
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
 * Acts as its own click listener for the form rows and as the presenter's view. setContentLayout
 * supplies the layout, and initViews binds listeners once the views are bound. Results from the
 * department screen and the picture picker arrive in onActivityResult, and presenter callbacks
 * arrive through the contract methods below.
 */
public class OnlineConsultationActivity extends BasePresenterActivity<OnlineConsultationPresenter> implements View.OnClickListener, OnlineConsultationContract.OnlineConsultationView {
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.ll_physician_level)
    LinearLayout llPhysicianLevel;
    @BindView(R.id.tv_physician_level)
    TextView tvPhysicianLevel;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * The RecyclerView is looked up by an id from the picture library's resources, so the layout
     * has to declare its RecyclerView with that library id or the binding finds nothing.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Renders imageList, with the "add" entry shown as the add cell, and reports add and delete
     * taps back through OnImageListener.
     */
    private OnlineConsultationImageAdapter imageAdapter;
    /**
     * Holds uploaded image URLs with the newest first, followed by one bean whose path is the
     * literal "add". Anything that reads the images must skip that entry, as the release code
     * does.
     */
    List<OnlineConsultationImageBean> imageList;
    /**
     * The last batch returned by PictureSelector, overwritten on every CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectedMedia;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    /**
     * Set to "0" when ll_real_name is tapped and "1" when ll_nm is tapped in the publish sheet. It
     * starts at "0", so a user who never touches the sheet's options publishes with "0".
     */
    private String publishMode = "0";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Both fields are "yyyy-MM-dd" strings written together with tvTime when a range is confirmed.
     * They stay null until then, which is why release first checks that tvTime is not empty.
     */
    private String startTime;
    private String endTime;
    private PatientListBean patientBean;
    /**
     * Rebuilt on every publish tap from the current form state, so it never carries values from an
     * earlier attempt.
     */
    private OnlineReq onlineRequest;
    /**
     * Filled only while building a request: every non-placeholder path in imageList, in list
     * order.
     */
    private List<String> imageUrls;
    private String patientId;
    private Handler handler;
    private MessageListHistory messageHistory;
    private MessageHistoryDaoUtil messageHistoryDaoUtil;
    private String selectedImagePath;
    private String shareMessage = "我为您发布了一个在线问诊需求点击查看详情>>>";

    /**
     * The contract's cancel callbacks have no work to do on this screen.
     */
    @Override
    public void onCancelSuccess(Object data) {

    }

    @Override
    public void showCancelLoading() {

    }

    /**
     * Runs after the presenter reports a successful submit. It confirms with a toast and closes
     * the screen, which drops all form state.
     */
    @Override
    public void onSubmitSuccess(Object data) {
        showToast("发布成功");
        finish();
    }

    /**
     * Shows the same toast text whenever the presenter invokes this hook; it opens no progress
     * indicator.
     */
    @Override
    public void showSubmitLoading() {
        ToastUtil.showAppToast("发布失败");
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_online_consultation);
    }

    /**
     * Captured once when the activity object is created. currentMonth is Calendar's zero-based
     * month, and currentDay subtracts one so that it is a zero-based day index too. For example,
     * the 15th gives 14, and the expected-time picker adds 1 back when it compares.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    @Override
    protected void initViews() {
        // Remarks reject emoji through TextFilters and stop at 200 characters. Text pasted beyond
        // that limit is cut by LengthFilter.
        etRemarks.setFilters(new InputFilter[]{TextFilters.emojiFilter, new InputFilter.LengthFilter(200)});
        patientId = getIntent().getStringExtra("ptId");
        // Without the extra patientId is "0", as the patient row has no picker, so patientId is
        // never null below: the patient row is hidden, the "no patient" checks in the release and
        // back handlers never run, and the request is sent with the given patient id or 0.
        if (patientId == null) patientId = "0";
        if (patientId != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        tvTitle.setText("在线问诊");
        // Seeds the list with the single placeholder bean. Uploads are inserted at index 0, so the
        // placeholder stays last.
        imageList = new ArrayList<>();
        OnlineConsultationImageBean bean = new OnlineConsultationImageBean();
        bean.setPath("add");
        imageList.add(bean);
        imageAdapter = new OnlineConsultationImageAdapter(imageList);
        imageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                // The sheet is only shown here, and the gallery opens later on a sheet tap, so the
                // limit computed on the next line is already in place when openGalleryPicker reads
                // it.
                showPhotoSourceDialog();
                // Allows the remaining slots out of nine, counting the placeholder as one entry.
                // With the placeholder alone the size is 1 and the limit is 9. After three uploads
                // the size is 4 and the limit is 6.
                maxSelectCount = 9 - imageList.size() + 1;
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean bean) {
                // Removes by object identity from the shared list and then refreshes the whole
                // adapter. The refresh is posted to the UI thread.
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
        llSelectPatient.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llPhysicianLevel.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        llTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Row taps are routed by view id. Ids not listed here, including ll_select_patient, fall
        // to default and do nothing.
        switch (v.getId()) {
            case R.id.ll_department_name:
                Intent departmentName = new Intent(this, DepartmentNameActivity.class);
                // Request code 102 is matched in onActivityResult, which reads a
                // DepartmentNameBean extra and copies its department into tvDepartmentName.
                startActivityForResult(departmentName, 102);
                break;
            case R.id.ll_physician_level:
                // The level sheet offers three options. Each option copies its own text into
                // tvPhysicianLevel and closes the sheet, and that text is later mapped to a level
                // code when a request is built.
                CustomDialog customDialog = new CustomDialog(context,
                        R.style.ActionSheetDialogStyle, R.layout.dialog_physician_level_type, true);
                TextView tv_expert = customDialog.findViewById(R.id.tv_expert);
                tv_expert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPhysicianLevel.setText(tv_expert.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tv_ordinary = customDialog.findViewById(R.id.tv_ordinary);
                tv_ordinary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPhysicianLevel.setText(tv_ordinary.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tv_unlimited = customDialog.findViewById(R.id.tv_unlimited);
                tv_unlimited.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPhysicianLevel.setText(tv_unlimited.getText());
                        customDialog.dismiss();
                    }
                });
                // Cancel flags are set after show(), so the sheet closes on an outside tap or the
                // back key without changing the level.
                customDialog.show();
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.setCancelable(true);
                break;
            case R.id.tv_release:
                if (patientId == null) {
                    if (tvSelectPatient.getText() == null || "".equals(tvSelectPatient.getText())) {
                        com.sellalin.user.util.ToastUtil.showAppToast("请选择患者");
                        return;
                    }
                }
                // Validation runs in order: department, then expected time. The first empty field
                // shows its toast and stops, so only one message appears per tap.
                if (tvDepartmentName.getText() == null || "".equals(tvDepartmentName.getText())) {
                    com.sellalin.user.util.ToastUtil.showAppToast("请选择科室");
                    return;
                }
                if (tvTime.getText() == null || "".equals(tvTime.getText())) {
                    com.sellalin.user.util.ToastUtil.showAppToast("请选择预期时间");
                    return;
                }
                // The publish-mode sheet is built fresh on each tap with its own listeners. Its
                // real-name and ll_nm rows only toggle publishMode and the two check icons;
                // nothing is sent until its release button is tapped.
                CustomDialog customDialog1 = new CustomDialog(context,
                        R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                TextView tv_dismiss = customDialog1.findViewById(R.id.tv_dismiss);
                tv_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog1.dismiss();
                    }
                });
                LinearLayout ll_real_name = customDialog1.findViewById(R.id.ll_real_name);
                LinearLayout ll_nm = customDialog1.findViewById(R.id.ll_nm);
                ImageView iv_real_name = customDialog1.findViewById(R.id.iv_real_name);
                ImageView iv_nm = customDialog1.findViewById(R.id.iv_nm);
                ll_real_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishMode = "0";
                        iv_real_name.setImageResource(R.drawable.icon_free_press);
                        iv_nm.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                ll_nm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        publishMode = "1";
                        iv_real_name.setImageResource(R.drawable.icon_free_nomarl);
                        iv_nm.setImageResource(R.drawable.icon_free_press);
                    }
                });
                TextView tv_name = customDialog1.findViewById(R.id.tv_name);
                // Fills the sheet's name text and head portrait from AppConstants fields. The
                // portrait loads through Glide with RoundedCornersTransform(8).
                tv_name.setText(AppConstants.cityName);
                ImageView iv_head_portrait = customDialog1.findViewById(R.id.iv_head_portrait);
                String sign_URL = AppConstants.birthday;
                Glide.with(iv_head_portrait).load(sign_URL).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head_portrait);
                customDialog1.show();
                customDialog1.setCanceledOnTouchOutside(true);
                customDialog1.setCancelable(true);
                TextView tv_release = customDialog1.findViewById(R.id.tv_release);
                tv_release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(publishMode)) {
                            showToast("请选择发布方式");
                            return;
                        }
                        // Maps the level row's text to a code: the three known labels give 200,
                        // 201 and 202. Any other text, including an empty row when no level was
                        // chosen, keeps the default of 202.
                        String level = "202";
                        switch (tvPhysicianLevel.getText().toString()) {
                            case "专家":
                                level = "200";
                                break;
                            case "普通":
                                level = "201";
                                break;
                            case "不限":
                                level = "202";
                                break;
                            default:
                        }
                        // Collects every image path except the "add" placeholder. With two uploads
                        // the list holds URL-B, URL-A and "add", so imageUrls becomes URL-B and
                        // URL-A, newest first.
                        imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!"add".equals(imageList.get(i).getPath())) {
                                imageUrls.add(imageList.get(i).getPath());
                            }
                        }
                        // The patient argument comes from Integer.parseInt(patientId). A patient
                        // extra that is not a decimal integer throws NumberFormatException here,
                        // before anything is sent.
                        onlineRequest = new OnlineReq(publishMode,
                                startTime,
                                tvDepartmentName.getText().toString(),
                                level,
                                endTime,
                                patientId == null ? patientBean.ptid : Integer.parseInt(patientId),
                                imageUrls,
                                etRemarks.getText().toString());
                        // The request is built before this check, so a tap rejected by
                        // ClickUtils.isFastClick with a 2000 ms window still replaces
                        // onlineRequest but sends nothing.
                        if (ClickUtils.isFastClick(2000L)) {
                            return;
                        }
                        // The presenter carries out the submit and reports back through
                        // onSubmitSuccess or showSubmitLoading.
                        presenter.submitConsultation(onlineRequest);
                    }
                });
                break;
            case R.id.tv_dismiss:
                // The dismiss button closes the screen straight away, with none of the save prompt
                // that the back arrow shows.
                finish();
                break;
            case R.id.ll_time:
                showDateRangeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds year, month and day option lists for both ends of a range, with single-digit months
     * and days zero-padded. Years run from 2021 to 2030.
     */
    private void showExpectedTimeDialog() {

        ArrayList<String> yearBeginList = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                yearBeginList.add("0" + i);
            } else {
                yearBeginList.add(i + "");
            }
        }
        ArrayList<String> monthBeginList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                monthBeginList.add("0" + i);
            } else {
                monthBeginList.add(i + "");
            }
        }
        ArrayList<String> dayBeginList = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                dayBeginList.add("0" + i);
            } else {
                dayBeginList.add(i + "");
            }
        }
        ArrayList<String> yearEndList = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                yearEndList.add("0" + i);
            } else {
                yearEndList.add(i + "");
            }
        }
        ArrayList<String> monthEndList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                monthEndList.add("0" + i);
            } else {
                monthEndList.add(i + "");
            }
        }
        ArrayList<String> dayEndList = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                dayEndList.add("0" + i);
            } else {
                dayEndList.add(i + "");
            }
        }
        ExpectedTimePickerDialog picker = new ExpectedTimePickerDialog(this, yearBeginList, monthBeginList, dayBeginList, yearEndList, monthEndList, dayEndList);
        picker.setCycleDisable(false);
        picker.setUseWeight(false);
        picker.setTitleText("预期时间");
        picker.setStartYearLabel(null, "-");
        picker.setStartMonthLabel(null, "-");
        picker.setStartDayLabel(null, "-");
        picker.setEndYearLabel("", "-");
        picker.setEndMonthLabel(null, "-");
        picker.setEndDayLabel(null, "");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.color_code));
        picker.setCancelTextColor(getResources().getColor(R.color.tv_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.tv_color));
        // Starts both ends at the values captured when the activity was created; month and day are
        // passed as zero-based indexes.
        picker.setSelectedIndex(currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
        picker.setTextSize(14);
        picker.setContentPadding(10, 10);

        picker.show();
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startYear = picker.getSelectedStartYear();
                String startMonth = picker.getSelectedStartMonth();
                String startDay = picker.getSelectedStartDay();
                String endYear = picker.getSelectedEndYear();
                String endMonth = picker.getSelectedEndMonth();
                String endDay = picker.getSelectedEndDay();
                // Years are compared first, then months, then days, so an end date before the
                // start date is rejected. For example, a start of 2025-03-10 with an end of
                // 2025-03-09 fails on the day comparison.
                if (Integer.parseInt(endYear) < Integer.parseInt(startYear)
                        || (Integer.parseInt(endYear) == Integer.parseInt(startYear) && Integer.parseInt(endMonth) < Integer.parseInt(startMonth))
                        || (Integer.parseInt(endYear) == Integer.parseInt(startYear) && Integer.parseInt(endMonth) == Integer.parseInt(startMonth) && Integer.parseInt(endDay) < Integer.parseInt(startDay))) {
                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                } else if (currentYear == Integer.parseInt(startYear) && (currentMonth + 1 > Integer.parseInt(startMonth) || currentMonth + 1 == Integer.parseInt(startMonth) && currentDay + 1 > Integer.parseInt(startDay))) {
                    ToastUtil.showAppToast("预期时间不可小于当前时间");
                } else {
                    // A valid range fills tvTime and both request fields together and closes the
                    // picker. Rejected ranges keep the picker open.
                    tvTime.setText(startYear + "-" + startMonth + "-" + startDay + "-" + endYear + "-" + endMonth + "-" + endDay);
                    startTime = startYear + "-" + startMonth + "-" + startDay;
                    endTime = endYear + "-" + endMonth + "-" + endDay;
                    picker.dismiss();
                }
            }
        });
    }

    /**
     * The sheet can't be dismissed by an outside tap or the back key. It closes only through one
     * of its items, and each item opens either the camera or the gallery.
     */
    private void showPhotoSourceDialog() {

        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.setup();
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
                openGalleryPicker();
            }
        });
        dialog.show();
    }

    /**
     * Single camera shot, reported back under request code CHOOSE_REQUEST in onActivityResult.
     */
    private void openCamera() {
        // Uses PictureMimeType.ofAll() and requests compression. Results come back under the same
        // request code as gallery picks, so onActivityResult handles both alike.
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Read by openGalleryPicker, and recomputed from the list size on every add tap before the
     * gallery can open.
     */
    private int maxSelectCount = 9;

    /**
     * Images only, with at least one and at most maxSelectCount picks. selectionMode(2) allows
     * more than one pick, the in-gallery camera is turned off, and the chosen files are
     * compressed.
     */
    private void openGalleryPicker() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxSelectCount)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker or department screen leaves the form
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // Each selected item is uploaded separately by its compressed path.
                        // Network availability is checked per item, so an offline state shows the
                        // connection toast once per picked image.
                        selectedMedia = PictureSelector.obtainMultipleResult(data);
                        if (null != selectedMedia) {
                            for (int i = 0; i < selectedMedia.size(); i++) {
                                String path = selectedMedia.get(i).getCompressPath();
                                if (ClickUtils.isNetworkAvailable(context)) {
                                    uploadImage(selectedMedia.get(i).getCompressPath());
                                } else {
                                    showToast(context.getResources().getString(R.string.connect_error));
                                }
                            }
                        }
                        break;
                    case 101:
                        // Reads a PatientListBean extra and shows its ptname in the patient row.
                        patientBean = (PatientListBean) data.getSerializableExtra("PatientListBean");
                        tvSelectPatient.setText(patientBean.ptname);
                        break;
                    case 102:
                        DepartmentNameBean serializableExtra = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                        tvDepartmentName.setText(serializableExtra.getDepartment());
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null path is skipped without a request. Otherwise the file is posted as
     * multipart form field "file", and one loading indicator is shown per upload.
     */
    private void uploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file1 = new File(path);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            MultipartBody requestBody1 = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_PNG, file1))
                    .build();
            // Uploads run asynchronously. Several picks can be in flight at once, and each inserts
            // its URL at the front of the list in whatever order the responses arrive.
            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadPicture(requestBody1);
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // A null body, a non-200 code or an empty URL all leave the list unchanged.
                    // onFailure dismisses the loading indicator and shows a connection message.
                    if (response.body() == null) {
                        return;
                    }
                    if (response.code() == 200) {
                        if (response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                            OnlineConsultationImageBean bean = new OnlineConsultationImageBean();
                            bean.setPath(response.body().data.url);
                            // Keeps the list at no more than ten entries once it has grown to ten.
                            // With nine URLs at indexes 0 to 8 and the placeholder at 9, index 7
                            // is removed and the new URL is inserted at 0, giving ten entries
                            // again with the placeholder still last.
                            if (imageList.size() >= 10) {
                                imageList.remove(7);
                            }
                            imageList.add(0, bean);
                            // The refresh is posted to the UI thread, matching the delete handler,
                            // and redraws the whole adapter.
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
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }

    //选择时间区域-弹框
    private void showDateRangeDialog() {
        // Each open builds a new dialog with a new CalendarList, so the calendar does not show a
        // range chosen earlier.
        CustomDialog customDialog = new CustomDialog(context,
                R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, true);
        View ll = customDialog.findViewById(R.id.ll);
        // Tapping the view with id ll closes the dialog without changing the chosen range.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        CalendarList calendarList = customDialog.findViewById(R.id.calendarList);
        // The range is not taken as the user taps dates; it is read from getDate() only when
        // release is tapped.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String startDate, String endDate) {

            }
        });
        TextView tv_release = customDialog.findViewById(R.id.tv_release);
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date[] date = calendarList.getDate();
                // A null start date means no range was picked yet, so the dialog stays open with a
                // toast.
                if (date[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                } else {
                    // Both ends are written as "yyyy-MM-dd". tvTime joins them with a hyphen, and
                    // the same two strings become startTime and endTime for the request.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format1 = sdf.format(date[0]);
                    String format2 = sdf.format(date[1]);
                    tvTime.setText(format1 + "-" + format2);
                    startTime = format1;
                    endTime = format2;
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
    }

    /**
     * Bound to the back arrow through ButterKnife. Depending on which fields are filled, it either
     * finishes at once or offers to publish before leaving.
     */
    @OnClick(R.id.iv_back)
    void btBack() {
        if (patientId == null) {
            // Offers the save prompt only when patient, department and time texts are all
            // non-empty. Otherwise it finishes straight away.
            if (!TextUtils.isEmpty(tvSelectPatient.getText().toString()) &&
                    !TextUtils.isEmpty(tvDepartmentName.getText().toString()) &&
                    !TextUtils.isEmpty(tvTime.getText().toString())) {
                CustomDialog customDialog = new CustomDialog(context,
                        R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tv_cancel = customDialog.findViewById(R.id.tv_cancel);
                TextView tv_confirm = customDialog.findViewById(R.id.tv_confirm);
                TextView tv_content = customDialog.findViewById(R.id.tv_content);
                tv_content.setText("是否保存当前内容？");
                // Confirming closes the prompt and opens the same publish-mode sheet as the
                // release button. Publishing there ends the screen through onSubmitSuccess.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        CustomDialog customDialog1 = new CustomDialog(context,
                                R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        TextView tv_dismiss = customDialog1.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog1.dismiss();
                            }
                        });
                        LinearLayout ll_real_name = customDialog1.findViewById(R.id.ll_real_name);
                        LinearLayout ll_nm = customDialog1.findViewById(R.id.ll_nm);
                        ImageView iv_real_name = customDialog1.findViewById(R.id.iv_real_name);
                        ImageView iv_nm = customDialog1.findViewById(R.id.iv_nm);
                        ll_real_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishMode = "0";
                                iv_real_name.setImageResource(R.drawable.icon_free_press);
                                iv_nm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        ll_nm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                publishMode = "1";
                                iv_real_name.setImageResource(R.drawable.icon_free_nomarl);
                                iv_nm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tv_name = customDialog1.findViewById(R.id.tv_name);
                        tv_name.setText(AppConstants.cityName);
                        ImageView iv_head_portrait = customDialog1.findViewById(R.id.iv_head_portrait);
                        String sign_URL = AppConstants.birthday;
                        Glide.with(iv_head_portrait).load(sign_URL).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head_portrait);
                        customDialog1.show();
                        customDialog1.setCanceledOnTouchOutside(true);
                        customDialog1.setCancelable(true);
                        TextView tv_release = customDialog1.findViewById(R.id.tv_release);
                        tv_release.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(publishMode)) {
                                    showToast("请选择发布方式");
                                    return;
                                }
                                String level = "202";
                                switch (tvPhysicianLevel.getText().toString()) {
                                    case "专家":
                                        level = "200";
                                        break;
                                    case "普通":
                                        level = "201";
                                        break;
                                    case "不限":
                                        level = "202";
                                        break;
                                    default:
                                }
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {
                                        imageUrls.add(imageList.get(i).getPath());
                                    }
                                }
                                onlineRequest = new OnlineReq(publishMode,
                                        startTime,
                                        tvDepartmentName.getText().toString(),
                                        level,
                                        endTime,
                                        patientId == null ? patientBean.ptid : Integer.parseInt(patientId),
                                        imageUrls,
                                        etRemarks.getText().toString());
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitConsultation(onlineRequest);
                            }
                        });
                    }
                });
                // Declining finishes the activity first and then dismisses the prompt, so nothing
                // is published.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            } else {
                OnlineConsultationActivity.this.finish();
            }
        } else {
            // With a patient id, only department and time have to be filled for the prompt to
            // appear. The remarks, images and level are not checked.
            if (!TextUtils.isEmpty(tvDepartmentName.getText().toString()) &&
                    !TextUtils.isEmpty(tvTime.getText().toString())) {
                CustomDialog customDialog = new CustomDialog(context,
                        R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tv_cancel = customDialog.findViewById(R.id.tv_cancel);
                TextView tv_confirm = customDialog.findViewById(R.id.tv_confirm);
                TextView tv_content = customDialog.findViewById(R.id.tv_content);
                tv_content.setText("是否保存当前内容？");
                // Leads to the same sheet and request-building steps as the release button, so a
                // change to how requests are built must be made here, in the branch above and in
                // onClick to keep all three paths the same.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        CustomDialog customDialog1 = new CustomDialog(context,
                                R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        TextView tv_dismiss = customDialog1.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog1.dismiss();
                            }
                        });
                        LinearLayout ll_real_name = customDialog1.findViewById(R.id.ll_real_name);
                        LinearLayout ll_nm = customDialog1.findViewById(R.id.ll_nm);
                        ImageView iv_real_name = customDialog1.findViewById(R.id.iv_real_name);
                        ImageView iv_nm = customDialog1.findViewById(R.id.iv_nm);
                        ll_real_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishMode = "0";
                                iv_real_name.setImageResource(R.drawable.icon_free_press);
                                iv_nm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        ll_nm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                publishMode = "1";
                                iv_real_name.setImageResource(R.drawable.icon_free_nomarl);
                                iv_nm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tv_name = customDialog1.findViewById(R.id.tv_name);
                        tv_name.setText(AppConstants.cityName);
                        ImageView iv_head_portrait = customDialog1.findViewById(R.id.iv_head_portrait);
                        String sign_URL = AppConstants.birthday;
                        Glide.with(iv_head_portrait).load(sign_URL).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head_portrait);
                        customDialog1.show();
                        customDialog1.setCanceledOnTouchOutside(true);
                        customDialog1.setCancelable(true);
                        TextView tv_release = customDialog1.findViewById(R.id.tv_release);
                        tv_release.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(publishMode)) {
                                    showToast("请选择发布方式");
                                    return;
                                }
                                String level = "202";
                                switch (tvPhysicianLevel.getText().toString()) {
                                    case "专家":
                                        level = "200";
                                        break;
                                    case "普通":
                                        level = "201";
                                        break;
                                    case "不限":
                                        level = "202";
                                        break;
                                    default:
                                }
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {
                                        imageUrls.add(imageList.get(i).getPath());
                                    }
                                }
                                onlineRequest = new OnlineReq(publishMode,
                                        startTime,
                                        tvDepartmentName.getText().toString(),
                                        level,
                                        endTime,
                                        patientId == null ? patientBean.ptid : Integer.parseInt(patientId),
                                        imageUrls,
                                        etRemarks.getText().toString());
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitConsultation(onlineRequest);
                            }
                        });
                    }
                });
                // Declining finishes the activity and dismisses the prompt, discarding the form.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            } else {
                OnlineConsultationActivity.this.finish();
            }
        }
        // Runs after either branch, including when finish() was already called, so the soft
        // keyboard is hidden while the screen closes or the prompt is shown.
        hideKeyboard(context, tvDismiss);
    }
}

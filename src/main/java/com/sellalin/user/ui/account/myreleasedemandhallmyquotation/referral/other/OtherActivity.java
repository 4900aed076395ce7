/*
 * Collects an "other" request (department, expected date range, optional hospital, remarks and
 * uploaded images) and submits it as a SubmitOtherReq through the inherited OtherPresenter. Images
 * are taken from the camera or gallery with PictureSelector, uploaded one at a time as multipart
 * forms, and their returned URLs are stored in imageList ahead of an "add" placeholder tile that
 * the adapter uses to open the source dialog. Pickers for department and hospital return through
 * onActivityResult with request codes 102 and 103. The release button and the back button's save
 * prompt both open a publishing dialog that sets anonymousFlag and sends the request. On success
 * the screen shows a toast and closes. sendReleaseMessage and saveMessageHistory send a chat
 * notice to a patient and update the local message-history table.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other;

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
import com.sellalin.user.config.AppConfig;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital.AddHospitalsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitOtherReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationPresenter;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements two view contracts: OtherView receives the submit result from the inherited
 * presenter, and OnlineConsultationView is the view attached to presenter2. The single
 * View.OnClickListener dispatches every form row by view id in onClick.
 */
public class OtherActivity extends BasePresenterActivity<OtherPresenter> implements View.OnClickListener, OtherContract.OtherView, OnlineConsultationContract.OnlineConsultationView {

    /**
     * Although the field is named for a title view, it is bound to rl_title_layout as a TextView,
     * and initViews puts the screen title into it.
     */
    @BindView(R.id.rl_title_layout)
    TextView tvTitle;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    //时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //选择就诊患者
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    //姓名
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    //就诊方式
    @BindView(R.id.ll_treatment_method)
    LinearLayout llTreatmentMethod;
    //类型
    @BindView(R.id.tv_treatment_method)
    TextView tvTreatmentMethod;
    //指定医院
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    //指定医院
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    //科室名称
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    //科室名称
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    //医生
    @BindView(R.id.et_doctor_name)
    EditText etDoctorName;
    //医生级别
    @BindView(R.id.ll_physician_level)
    LinearLayout llPhysicianLevel;
    //医生级别
    @BindView(R.id.tv_physician_level)
    TextView tvPhysicianLevel;
    //备注
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Patient id from the "ptId" intent extra, sent as text. Submission runs it through
     * Integer.parseInt, so it must be a decimal integer string, or parsing throws
     * NumberFormatException.
     */
    String patientIdText;
    /**
     * Shared by the physician-level dialog and the publishing dialogs. Each opening replaces it,
     * and the inner dismiss listeners act on whichever instance the field holds when they are
     * clicked.
     */
    private CustomDialog dialog;
    //匿名标识
    private String anonymousFlag = "0";
    /**
     * Both hold yyyy-MM-dd text set together by showTimeDialog or showDatePicker. They stay null
     * until a range is confirmed; release checks that tvTime is non-empty before they are read.
     */
    private String startTime, endTime;
    /**
     * Filled only by a request-code-101 result, together with the patient name label.
     */
    private int patientId;
    private PatientListBean selectedPatient;
    /**
     * Separate from the inherited presenter. It is attached in initViews and must be detached in
     * onDestroy, so the view is not held after the screen is gone.
     */
    private OnlineConsultationPresenter presenter2;
    private List<LocalMedia> selectedMedia;
    /**
     * Adapter data for the image grid. It always ends with the placeholder whose path is "add".
     * Uploads are inserted at index 0, so the placeholder stays last, and size() counts it as one
     * entry.
     */
    List<OnlineConsultationImageBean> imageList;
    private OnlineConsultationImageAdapter imageAdapter;
    /**
     * Rebuilt from imageList on each submit click, keeping every path except the "add"
     * placeholder.
     */
    private List<String> imageUrls;
    /**
     * handler, lastHistory and chatUserName are written only inside saveMessageHistory when it
     * schedules its delayed runnables.
     */
    private Handler handler;
    private MessageListHistory lastHistory;
    private MessageHistoryDaoUtil historyDao;
    private String chatUserName;
    /**
     * 分享内容
     */
    private String shareMessage = "我为您发布了一个其他需求点击查看详情>>>";
    /**
     * Grid that shows imageList through imageAdapter; the adapter is attached at the end of
     * initViews.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initViews() {
        // The 200-character LengthFilter truncates typed or pasted text beyond that length, after
        // TextFilters.INPUT_FILTER has applied its own filtering.
        etRemarks.setFilters(new InputFilter[]{TextFilters.INPUT_FILTER, new InputFilter.LengthFilter(200)});
        tvTitle.setText("其他");
        patientIdText = getIntent().getStringExtra("ptId");
        // Without the "ptId" extra patientIdText is "0", as the patient row has no picker, and the
        // shown code never sets it back to null. So the patient row is always hidden, the
        // "patientIdText == null" checks in submit and back are skipped, and every submission
        // carries the given patient id or "0".
        if (patientIdText == null) patientIdText = "0";
        if (patientIdText != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        // Attached here and detached in onDestroy; attaching it any later would leave callbacks
        // with no view.
        presenter2 = new OnlineConsultationPresenter();
        presenter2.attachView(this);

        // Every row and button routes to onClick, which picks the action by view id; bt_back is
        // bound separately through @OnClick on btBack.
        llSelectPatient.setOnClickListener(this);
        llTreatmentMethod.setOnClickListener(this);
        llDesignatedHospital.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llPhysicianLevel.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        llTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);


        // The grid starts with one bean whose path is "add". The adapter turns it into the add
        // tile, and openGallery and uploadImage both count it in imageList.size().
        imageList = new ArrayList<>();
        OnlineConsultationImageBean bean = new OnlineConsultationImageBean();
        bean.setPath("add");
        imageList.add(bean);
        imageAdapter = new OnlineConsultationImageAdapter(imageList);
        // onAddClick opens the camera or gallery choice. onDeleteClick removes that exact bean by
        // equality and redraws the grid.
        imageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showImageSourceDialog();
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean mResult) {
                imageList.remove(mResult);
                // runOnUiThread runs the refresh at once when already on the main thread and posts
                // it otherwise, so the notify always happens on the UI thread.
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
     * Opens the image-only gallery for several pictures. The limit is 9 - size + 1: with only the
     * placeholder (size 1) that is 9, and with 3 uploads plus the placeholder (size 4) it is 6.
     * Compression is on, so results carry the compressPath that onActivityResult uploads.
     */
    private void openGallery() {
        PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9 - imageList.size() + 1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses the same CHOOSE_REQUEST code as the gallery, so camera results go through the same
     * upload branch in onActivityResult.
     */
    private void openCamera() {
        PictureSelector.create(this).openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds an action sheet with two items: take a photo or pick from the album. The title is
     * hidden, and back presses and outside taps are disabled, so the sheet closes only through its
     * own controls.
     */
    private void showImageSourceDialog() {
        ActionSheetDialog dialog1 = new ActionSheetDialog(context);
        dialog1.builder();
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.getTitleView().setVisibility(View.GONE);
        dialog1.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, item -> {
            openCamera();
        });
        dialog1.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, item -> openGallery());
        dialog1.show();
    }

    /**
     * Posted with a one-second delay by saveMessageHistory when lastHistory is set.
     */
    private Runnable jumpRunnable = new Runnable() {
        public void run() {
        }
    };

    /**
     * 查询患者信息后发送需求消息
     */
    private void sendReleaseMessage(String ptId, String pdId) {
        // Looks up the patient by ptId first, because the chat recipient's username and user id
        // come from that response. A failed request, or a null body or data, ends here with
        // nothing sent and no message shown.
        ApiClient.getApi().getPatientBaseInfo(ptId).enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    PatientBaseInfoBean data = response.body().data;
                    // The text message goes to the patient's chat username. It carries the pdId
                    // and issueBll="1" attributes so the receiving side can link it to the
                    // released request.
                    EMMessage message = EMMessage.createTxtSendMessage(shareMessage, data.getHx_username());
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("pdId", pdId);
                    message.setAttribute("issueBll", "1");
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // Other screens listening on the default EventBus are told to refresh before
                    // the local history is written.
                    org.greenrobot.eventbus.EventBus.getDefault().post("reFreshList");
                    // saveMessageHistory ends by calling finish(). The server call below still
                    // runs, because finish only schedules the close and the Retrofit call is
                    // queued on its own.
                    saveMessageHistory(data);
                    // The server copy of the message uses the same text, the patient's user id as
                    // recipient, type 1 and the chat username. Its response and failure are
                    // ignored.
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", shareMessage);
                    map.put("toUser", data.getId());
                    map.put("type", 1);
                    map.put("hxUserName", data.getHx_username());
                    ApiClient.getApi().sendMessage(map).enqueue(new Callback<Object>() {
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
     * 保存消息记录
     *
     * @param bean
     */
    private void saveMessageHistory(PatientBaseInfoBean bean) {
        // Reads every stored history row (the empty filter means all rows, per the original
        // comment). It then updates each row whose hxUserName matches the recipient, so the
        // conversation shows the new message text and time with unread reset to 0.
        historyDao = new MessageHistoryDaoUtil(context);
        List<MessageListHistory> mQueryList = historyDao.queryDrugHistory("");// 查询全部数据
        List<MessageListHistory> arrayList = new ArrayList();// 新建一个集合，存放更新后的数据
        arrayList.clear();
        List<MessageListHistory> allList = new ArrayList<>();
        allList.clear();
        for (int i = 0; i < mQueryList.size(); i++) {
            MessageListHistory listAll = mQueryList.get(i);
            allList.add(listAll);
        }
        List<MessageListHistory> list = new ArrayList<>();
        list.clear();
        MessageListHistory messageListHistoryNew = new MessageListHistory();
        messageListHistoryNew.hxUserName = bean.getHx_username();
        messageListHistoryNew.msg = shareMessage;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The millisecond count goes through a String and a Double before formatting.
        // DateFormat.format accepts any Number as epoch milliseconds, so the result is the current
        // local time in yyyy-MM-dd HH:mm:ss form.
        String date = simpleDateFormat.format(Double.parseDouble(System.currentTimeMillis() + ""));
        messageListHistoryNew.lastSendTime = date;
        // A null id marks this entry as not yet stored; matched rows below copy the stored row's
        // id instead, so updateDrugHistory overwrites that row.
        messageListHistoryNew.id = null;
        list.add(messageListHistoryNew);


        // list holds exactly one entry, the new message. For each stored row with a non-empty
        // matching username, a copy is made that keeps id, avatar, nickname, user id, gender,
        // monthly flag, relation and dateTime. The message, send time and unread count of 0 are
        // then taken from the new entry, and the copy is written back at once.
        for (MessageListHistory listAll : allList) {
            for (MessageListHistory messageListHistory : list) {
                if (!TextUtils.isEmpty(listAll.hxUserName) && listAll.hxUserName.equals(messageListHistory.hxUserName)) {
                    MessageListHistory bean2 = new MessageListHistory();
                    bean2.id = listAll.id;
                    bean2.userurl = listAll.userurl;
                    bean2.nickname = listAll.nickname;
                    bean2.userid = listAll.userid;
                    bean2.msg = messageListHistory.msg;
                    bean2.unread = 0;
                    bean2.gender = listAll.gender;
                    bean2.hxUserName = messageListHistory.hxUserName;
                    bean2.isMonthlyUser = listAll.isMonthlyUser;
                    bean2.relation = listAll.relation;
                    bean2.dateTime = listAll.dateTime;
                    bean2.lastSendTime = messageListHistory.lastSendTime;
                    bean2.toString();
                    arrayList.add(bean2);
                    historyDao.updateDrugHistory(bean2);
                }
            }
        }

        // arrayList is non-empty only when a stored row matched the recipient. When nothing
        // matched, the else branch records the recipient's username in chatUserName and schedules
        // notifyRunnable after one second.
        if (arrayList.size() > 0) {
            for (MessageListHistory item : list) {
                for (MessageListHistory map2 : arrayList) {
                    if (!TextUtils.isEmpty(item.hxUserName) && !item.hxUserName.equals(map2.hxUserName)) {
                        item.toString();
                        //新的__要保存和添加的
                        lastHistory = item;
                        handler = new Handler();
                        handler.postDelayed(jumpRunnable, 1000);
                    }
                }
            }
        } else {
            for (int j = 0; j < list.size(); j++) {
                MessageListHistory map = list.get(j);
                chatUserName = map.hxUserName;
                handler = new Handler();
                handler.postDelayed(notifyRunnable, 1000);
            }
        }
        // The message list is told to refresh and the screen closes whichever branch ran.
        // Runnables already posted to a Handler still fire after finish, since the Handler posts
        // to the main looper.
        org.greenrobot.eventbus.EventBus.getDefault().post("refreshMessageList");
        finish();
    }

    /**
     * Posted with a one-second delay by saveMessageHistory when no stored row matched the
     * recipient.
     */
    private Runnable notifyRunnable = new Runnable() {
        public void run() {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the form fields as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A 101 result fills the patient label, the numeric id and the bean that
                    // submission reads when patientIdText is null.
                    PatientListBean bean = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(bean.ptname);
                    patientId = bean.ptid;
                    selectedPatient = bean;
                    break;
                case 102:
                    // Department name from DepartmentNameActivity, started with code 102. The
                    // release check and the back-button prompt both require this label to be
                    // non-empty.
                    DepartmentNameBean departmentNameBean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                    tvDepartmentName.setText(departmentNameBean.getDepartment());
                    break;
                case 103:
                    // Hospital name from AddHospitalsActivity, started with code 103. It is sent
                    // as typed text and may stay empty.
                    HospitalsListBean hospitalsListBean = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                    tvDesignatedHospital.setText(hospitalsListBean.getHospitalName());
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia == null) {
                        return;
                    }
                    // Each picked file is uploaded with its own request, and connectivity is
                    // checked per file. Picking three images while offline therefore shows the
                    // error toast three times and uploads none.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        String path = selectedMedia.get(i).getCompressPath();
                        if (ClickUtils.isNetworkConnected(context)) {
                            uploadImage(selectedMedia.get(i).getCompressPath());
                        } else {
                            showToast(context.getResources().getString(R.string.connect_error));
                        }
                    }
                // The CHOOSE_REQUEST case has no break, so it falls into default, which only
                // breaks.
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        // An empty compressed path is skipped without a message. Otherwise the file is sent as a
        // form field named "file" with the fixed file name PhotoFile.jpg and content type
        // image/png.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            MediaType mediaType = MediaType.parse("image/png");
            MultipartBody body = new MultipartBody.Builder()    //以表单的方式
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(mediaType, file)) // 图片
                    .build();
            Call<Result<ImageInfo>> imageCall = ApiClient.getApi().uploadPicture(body);
            // Each upload shows and then dismisses the loading indicator on its own. With several
            // images queued, the first upload to finish dismisses it while others may still be
            // running.
            showLoading2();
            imageCall.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // A null body ends handling, and only HTTP 200 with a non-empty data.url adds
                    // an image. Other responses add nothing and show no message.
                    if (response.body() == null) {
                        return;
                    }
                    response.body().toString();
                    if (response.code() == 200) {
                        if (response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                            OnlineConsultationImageBean bean = new OnlineConsultationImageBean();
                            bean.setPath(response.body().data.url);
                            // Keeps the grid at no more than ten entries. With 9 URLs plus the
                            // placeholder (size 10), index 7, a URL, is removed before the new URL
                            // goes to index 0, leaving 9 URLs and the placeholder still last.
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
                    // Network failures dismiss the indicator and show the connection-error toast;
                    // nothing is added to the grid.
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The time row opens the calendar dialog in showTimeDialog.
            case R.id.ll_time://时间
                showTimeDialog();
                break;
            case R.id.ll_treatment_method://就诊方式
                showTreatmentMethodDialog();
                break;
            case R.id.ll_department_name://科室名称
                Intent intent = new Intent(OtherActivity.this, DepartmentNameActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.ll_designated_hospital:
                Intent hospitalsIntent = new Intent(OtherActivity.this, AddHospitalsActivity.class);
                startActivityForResult(hospitalsIntent, 103);
                break;
            case R.id.ll_physician_level:
                // Each of the three level options copies its own label text into tvPhysicianLevel
                // and closes the dialog. Tapping outside or pressing back also closes it.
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
            case R.id.tv_release:
                // Fields are checked in order: patient (only when no id came in the intent), then
                // department, then expected time. The first empty one shows a toast and stops the
                // release.
                if (patientIdText == null) {
                    if (TextUtils.isEmpty(tvSelectPatient.getText().toString())) {
                        showToast("请选择患者");
                        return;
                    }
                }
                if (TextUtils.isEmpty(tvDepartmentName.getText().toString())) {
                    ToastUtil.showAppToast("请选择科室");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    ToastUtil.showAppToast("请选择预期时间");
                    return;
                }
                // The publishing dialog replaces the shared dialog field. Its dismiss button
                // closes it and leaves the form as it was.
                dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                dialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                //实名
                LinearLayout llRealName = dialog.findViewById(R.id.ll_real_name);
                //匿名
                LinearLayout llNm = dialog.findViewById(R.id.ll_nm);

                ImageView ivRealName = dialog.findViewById(R.id.iv_real_name);
                ImageView ivNn = dialog.findViewById(R.id.iv_nm);
                // The two rows are a pair of radio-like choices: each sets anonymousFlag and swaps
                // the pressed and normal icons on both images.
                llRealName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anonymousFlag = "0";
                        ivRealName.setImageResource(R.drawable.icon_free_press);
                        ivNn.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                llNm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anonymousFlag = "1";
                        ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                        ivNn.setImageResource(R.drawable.icon_free_press);
                    }
                });

                // Shows the signed-in user's nickname and avatar from AppConfig, with the avatar
                // clipped to rounded corners of radius 8.
                TextView tvName = dialog.findViewById(R.id.tv_name);
                tvName.setText(AppConfig.nickName);
                ImageView ivAvatar = dialog.findViewById(R.id.iv_head_portrait);
                String avatarLoad = AppConfig.avatarUrl;
                Glide.with(ivAvatar)
                        .load(avatarLoad)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivAvatar);

                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                TextView tvRelease = dialog.findViewById(R.id.tv_release);
                tvRelease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(anonymousFlag)) {
                            showToast("请选择发布方式");
                            return;
                        }
                        // Image URLs are gathered before the repeat-click check, so the list is
                        // rebuilt even when ClickUtils.isFastClick(2000L) ends the click.
                        imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!"add".equals(imageList.get(i).getPath())) {
                                imageUrls.add(imageList.get(i).getPath());
                            }
                        }
                        if (ClickUtils.isFastClick(2000L)) {
                            return;
                        }
                        // Argument order is flag, start date, department, end date, hospital,
                        // patient id, image URLs, remarks. The id passes through Integer.parseInt
                        // and back to text, so an extra of "007" is sent as "7". The result
                        // arrives in onSubmitSuccess.
                        presenter.submitOtherConsultation(new SubmitOtherReq(anonymousFlag, startTime, tvDepartmentName.getText().toString(), endTime, tvDesignatedHospital.getText().toString(), String.valueOf(patientIdText == null ? selectedPatient.ptid : Integer.parseInt(patientIdText)), imageUrls, etRemarks.getText().toString()));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 弹出时间选择
     */
    private void showTimeDialog() {
        // Tapping the dialog's root view closes it without changing the form.
        CustomDialog timeTypeDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, true);
        View llRoot = timeTypeDialog.findViewById(R.id.ll);
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTypeDialog.dismiss();
            }
        });
        CalendarList date = timeTypeDialog.findViewById(R.id.calendarList);
        // The selection callback is left empty; the chosen dates are read from the calendar with
        // getDate() only when the confirm button is pressed.
        date.setOnDateSelected(new CalendarList.OnDateSelectedListener() {

            @Override
            public void onDateSelected(String startDate, String endDate) {

            }
        });
        TextView tvRelease = timeTypeDialog.findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the start date and index 1 the end date; only a missing start date is
                // reported to the user.
                Date[] dates = date.getDate();
                if (dates[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String startDate = sdf.format(dates[0]);
                String endDate = sdf.format(dates[1]);
                // The label joins two yyyy-MM-dd dates with a hyphen, giving five hyphens in all.
                // The same two strings go into startTime and endTime for the request.
                tvTime.setText(startDate + "-" + endDate);
                startTime = startDate;
                endTime = endDate;
                timeTypeDialog.dismiss();
            }
        });
        timeTypeDialog.show();
        timeTypeDialog.setCanceledOnTouchOutside(true);
        timeTypeDialog.setCancelable(true);
    }

    /**
     * Captured once when the activity is created. currentMonth is zero-based, as Calendar returns
     * it, and currentDay is the day of month minus one; showDatePicker adds 1 back to both before
     * comparing them with the picker's one-based values.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    /**
     * Builds a two-sided year, month and day wheel picker. Years cover a fixed ten-year range,
     * months 01 to 12 and days 01 to 31, zero-padded, so 5 becomes "05".
     */
    private void showDatePicker() {
        ArrayList<String> years1 = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                years1.add("0" + i);
            } else {
                years1.add("" + i);
            }
        }
        ArrayList<String> manyMonth1 = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                manyMonth1.add("0" + i);
            } else {
                manyMonth1.add("" + i);
            }
        }
        ArrayList<String> manyDays1 = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                manyDays1.add("0" + i);
            } else {
                manyDays1.add("" + i);
            }
        }
        ArrayList<String> years2 = new ArrayList<>();
        for (int i = 2021; i < 2031; i++) {
            if (i < 10) {
                years2.add("0" + i);
            } else {
                years2.add("" + i);
            }
        }
        ArrayList<String> manyMonth2 = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                manyMonth2.add("0" + i);
            } else {
                manyMonth2.add("" + i);
            }
        }
        ArrayList<String> manyDays2 = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                manyDays2.add("0" + i);
            } else {
                manyDays2.add("" + i);
            }
        }
        ExpectedTimePickerDialog picker = new ExpectedTimePickerDialog(this, years1, manyMonth1, manyDays1, years2, manyMonth2, manyDays2);

        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("预期时间");
        picker.setStartYearLabel(null, "-");
        picker.setStartMonthLabel(null, "-");
        picker.setStartDayLabel(null, "-");
        picker.setEndYearLabel("", "-");
        picker.setEndMonthLabel(null, "-");
        picker.setEndDayLabel(null, "");
        picker.setCancelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.color_code));
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setSelectedIndex(currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
        picker.setTextSize(14);
        picker.setContentPadding(10, 10);
        picker.show();

        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedYear1 = picker.getSelectedStartYear();
                String selectedMonth1 = picker.getSelectedStartMonth();
                String selectedDay1 = picker.getSelectedStartDay();
                String selectedYear2 = picker.getSelectedEndYear();
                String selectedMonth2 = picker.getSelectedEndMonth();
                String selectedDay2 = picker.getSelectedEndDay();
                // Rejects an end date before the start date by comparing year, then month, then
                // day as integers. An end date equal to the start date is allowed.
                if (Integer.parseInt(selectedYear2) < Integer.parseInt(selectedYear1) || (Integer.parseInt(selectedYear2) == Integer.parseInt(selectedYear1) && Integer.parseInt(selectedMonth2) < Integer.parseInt(selectedMonth1)) || (Integer.parseInt(selectedYear2) == Integer.parseInt(selectedYear1) && Integer.parseInt(selectedMonth2) == Integer.parseInt(selectedMonth1) && Integer.parseInt(selectedDay2) < Integer.parseInt(selectedDay1))) {
                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                } else {
                    // The check against today applies only when the start year is the current
                    // year. For example, with currentMonth 4 and day of month 10 (currentDay 9), a
                    // start of 05-09 is rejected because 10 > 9, while a start of 05-10 is
                    // accepted.
                    if (currentYear == Integer.parseInt(selectedYear1)) {
                        if ((currentMonth + 1) > Integer.parseInt(selectedMonth1) || ((currentMonth + 1) == Integer.parseInt(selectedMonth1) && (currentDay + 1) > Integer.parseInt(selectedDay1))) {
                            ToastUtil.showAppToast("预期时间不可小于当前时间");
                        } else {
                            // The label here joins the six fields as
                            // year-month-day-year-month-day. startTime and endTime get the same
                            // zero-padded yyyy-MM-dd text as showTimeDialog produces.
                            tvTime.setText(selectedYear1 + "-" + selectedMonth1 + "-" + selectedDay1 + "-" + selectedYear2 + "-" + selectedMonth2 + "-" + selectedDay2);
                            startTime = selectedYear1 + "-" + selectedMonth1 + "-" + selectedDay1;
                            endTime = selectedYear2 + "-" + selectedMonth2 + "-" + selectedDay2;
                            picker.dismiss();
                        }
                    } else {
                        tvTime.setText(selectedYear1 + "-" + selectedMonth1 + "-" + selectedDay1 + "-" + selectedYear2 + "-" + selectedMonth2 + "-" + selectedDay2);
                        startTime = selectedYear1 + "-" + selectedMonth1 + "-" + selectedDay1;
                        endTime = selectedYear2 + "-" + selectedMonth2 + "-" + selectedDay2;
                        picker.dismiss();
                    }
                }
            }
        });


    }

    private void showTreatmentMethodDialog() {
        // Offers three treatment methods; the tapped label's text is copied into tvTreatmentMethod
        // and the dialog closes. Tapping outside or pressing back closes it without a change.
        CustomDialog yhCouponTypeDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_show_treatment_method, true);
        TextView tvDepartment = yhCouponTypeDialog.findViewById(R.id.tv_outpatient_department);
        tvDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTreatmentMethod.setText(tvDepartment.getText().toString());
                yhCouponTypeDialog.dismiss();
            }
        });
        TextView tvOffice = yhCouponTypeDialog.findViewById(R.id.tv_office);
        tvOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTreatmentMethod.setText(tvOffice.getText().toString());
                yhCouponTypeDialog.dismiss();
            }
        });
        TextView tvUnlimited = yhCouponTypeDialog.findViewById(R.id.tv_unlimited);
        tvUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTreatmentMethod.setText(tvUnlimited.getText().toString());
                yhCouponTypeDialog.dismiss();
            }
        });
        yhCouponTypeDialog.setCanceledOnTouchOutside(true);
        yhCouponTypeDialog.setCancelable(true);
        yhCouponTypeDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in initViews and runs only when the presenter was created.
        if (presenter2 != null) {
            presenter2.detachView();
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_go_out_for_other);
    }

    /**
     * 提交信息返回
     *
     * @param object
     */
    @Override
    public void onSubmitSuccess(Object object) {
        showToast("发布成功");

        finish();
    }

    @Override
    public void onSubmitSuccess3(Object object) {
        // The second success callback behaves exactly like the first.
        onSubmitSuccess(object);
    }

    /**
     * Required by the view contracts; this screen shows no separate loading or cancel state for
     * these calls.
     */
    @Override
    public void showSubmitLoading() {

    }

    @Override
    public void showSubmitLoading2() {

    }

    @Override
    public void onCancelSuccess(Object object) {

    }

    @Override
    public void showCancelLoading() {

    }

    @OnClick(R.id.bt_back)
    void btBack() {
        if (patientIdText == null) {
            // With no patient id from the intent, the patient name counts as a required field,
            // just as in the release checks.
            if (!TextUtils.isEmpty(tvSelectPatient.getText().toString()) && !TextUtils.isEmpty(tvDepartmentName.getText().toString()) && !TextUtils.isEmpty(tvTime.getText().toString())) {
                CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView cancel = customDialog.findViewById(R.id.tv_cancel);
                TextView confirm = customDialog.findViewById(R.id.tv_confirm);
                TextView content = customDialog.findViewById(R.id.tv_content);
                content.setText("是否保存当前内容？");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        customDialog.dismiss();

                        dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        dialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        //实名
                        LinearLayout llRealName = dialog.findViewById(R.id.ll_real_name);
                        //匿名
                        LinearLayout llNm = dialog.findViewById(R.id.ll_nm);

                        ImageView ivRealName = dialog.findViewById(R.id.iv_real_name);
                        ImageView ivNn = dialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anonymousFlag = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNn.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anonymousFlag = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNn.setImageResource(R.drawable.icon_free_press);
                            }
                        });

                        TextView tvName = dialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConfig.nickName);
                        ImageView ivAvatar = dialog.findViewById(R.id.iv_head_portrait);
                        String avatarLoad = AppConfig.avatarUrl;
                        Glide.with(ivAvatar)
                                .load(avatarLoad)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                                .into(ivAvatar);

                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);

                        TextView tvRelease = dialog.findViewById(R.id.tv_release);
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(anonymousFlag)) {
                                    showToast("请选择发布方式");
                                    return;
                                }
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {
                                        imageUrls.add(imageList.get(i).getPath());
                                    }
                                }
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitOtherConsultation(new SubmitOtherReq(anonymousFlag, startTime, tvDepartmentName.getText().toString(), endTime, tvDesignatedHospital.getText().toString(), String.valueOf(patientIdText == null ? selectedPatient.ptid : Integer.parseInt(patientIdText)), imageUrls, etRemarks.getText().toString()));
                            }
                        });
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finish only schedules the close, so the dialog is still dismissed here
                        // before its window goes away.
                        finish();
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            } else {
                finish();
            }
        } else {
            // When a patient id came with the intent, only department and time decide whether the
            // save prompt appears.
            if (!TextUtils.isEmpty(tvDepartmentName.getText().toString()) && !TextUtils.isEmpty(tvTime.getText().toString())) {
                CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView cancel = customDialog.findViewById(R.id.tv_cancel);
                TextView confirm = customDialog.findViewById(R.id.tv_confirm);
                TextView content = customDialog.findViewById(R.id.tv_content);
                content.setText("是否保存当前内容？");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        customDialog.dismiss();

                        dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        dialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        //实名
                        LinearLayout llRealName = dialog.findViewById(R.id.ll_real_name);
                        //匿名
                        LinearLayout llNm = dialog.findViewById(R.id.ll_nm);

                        ImageView ivRealName = dialog.findViewById(R.id.iv_real_name);
                        ImageView ivNn = dialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anonymousFlag = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNn.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anonymousFlag = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNn.setImageResource(R.drawable.icon_free_press);
                            }
                        });

                        TextView tvName = dialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConfig.nickName);
                        ImageView ivAvatar = dialog.findViewById(R.id.iv_head_portrait);
                        String avatarLoad = AppConfig.avatarUrl;
                        Glide.with(ivAvatar)
                                .load(avatarLoad)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                                .into(ivAvatar);

                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);

                        TextView tvRelease = dialog.findViewById(R.id.tv_release);
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(anonymousFlag)) {
                                    showToast("请选择发布方式");
                                    return;
                                }
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {
                                        imageUrls.add(imageList.get(i).getPath());
                                    }
                                }
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitOtherConsultation(new SubmitOtherReq(anonymousFlag, startTime, tvDepartmentName.getText().toString(), endTime, tvDesignatedHospital.getText().toString(), String.valueOf(patientIdText == null ? selectedPatient.ptid : Integer.parseInt(patientIdText)), imageUrls, etRemarks.getText().toString()));
                            }
                        });
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            } else {
                finish();
            }
        }

        // Runs in every branch, right after a dialog is shown or finish is requested, so the
        // keyboard opened by the doctor-name field is hidden.
        hideKeyboard(context, etDoctorName);
    }
}

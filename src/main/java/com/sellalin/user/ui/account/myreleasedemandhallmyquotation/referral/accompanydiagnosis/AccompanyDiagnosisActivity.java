/*
 * Collects an accompany-diagnosis request and publishes it through the presenter's
 * submitAccompany. Department and hospital come back from child screens under request codes 102
 * and 103, the date comes from a three-column picker, and the half-day choice comes from three
 * buttons that set timeflag. Two image lists, imageList and cerlist, start with an "add" entry;
 * each picked photo is uploaded on its own and its returned URL is inserted at the front. Release,
 * or back with the required fields filled, opens a publishing-type dialog that sets nmzt and then
 * builds the request, leaving out the "add" entries. onSubmitSuccess2 shows a toast and closes the
 * screen.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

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
import com.sellalin.user.config.AppConfig;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital.AddHospitalsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationPresenter;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.ExpectedTimePickerDialog;
import com.sellalin.user.view.RoundedCornersTransform;
import com.sellalin.user.view.ThreeLevelPicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class AccompanyDiagnosisActivity extends BasePresenterActivity<AccompanyDiagnosisPresenter> implements View.OnClickListener, AccompanyDiagnosisContract.View2, OnlineConsultationContract.OnlineConsultationView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.et_doctor)
    EditText etDoctor;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    @BindView(R.id.ll_expected_time)
    LinearLayout llExpectedTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_sw)
    ImageView ivSw;
    @BindView(R.id.iv_xw)
    ImageView ivXw;
    @BindView(R.id.iv_qt)
    ImageView ivQt;
    @BindView(R.id.switch_bt)
    SwitchButton switchButton;
    @BindView(R.id.ll_billing_time)
    LinearLayout llBillingTime;
    @BindView(R.id.tv_billing_time)
    TextView tvBillingTime;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_ll_is_hospitalization_certificate)
    RecyclerView rvLlIsHospitalizationCertificate;
    @BindView(R.id.ll_is_hospitalization_certificate)
    LinearLayout llIsHospitalizationCertificate;
    @BindView(R.id.ed_ms)
    EditText EdMs;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Reused for each child screen started from onClick; only the latest launch is held.
     */
    private Intent launchIntent;

    /**
     * Overwritten by every picker result in onActivityResult; it only matters during that call,
     * while its entries are handed to uploadImage.
     */
    private List<LocalMedia> selectList;
    /**
     * Rebuilt on each submit from imageList with the "add" entry left out, so it holds uploaded
     * URLs with the newest first.
     */
    private List<String> imagepath;
    /**
     * Certificate images shown in the second grid. The "add" entry stays last because uploads are
     * inserted at index 0.
     */
    private ArrayList<OnlineConsultationImageBean> cerlist;
    /**
     * Set from the patient returned under request code 101.
     */
    private int ptId;
    /**
     * Patient returned under request code 101; submission reads its ptid only when patient_id is
     * null.
     */
    private PatientListBean patientListBean;
    /**
     * One of the three half-day labels written by btSw, btXw or btQt. While it is empty, release
     * stops with a toast and back skips the save prompt.
     */
    private String timeflag;
    /**
     * The billing picker's year column is 1980 plus its index, so the current year minus 1980
     * selects the current year's entry. After a confirm that passes validation, these three fields
     * hold the chosen indexes, so the picker reopens on the last choice.
     */
    private int Pos_y = Calendar.getInstance().get(Calendar.YEAR) - 1980;    // 年份列表从 1980 开始，默认选中当前年份
    /**
     * Calendar.MONTH is zero-based, which matches the month column where index 0 is "01".
     */
    private int Pos_m = Calendar.getInstance().get(Calendar.MONTH);          // 默认选中当前月份
    /**
     * DATE is 1-based and the day column is 0-based, so the 15th maps to index 14.
     */
    private int Pos_d = Calendar.getInstance().get(Calendar.DATE) - 1;       // 默认选中当天

    /**
     * Raw "ptId" extra from the launching intent. The submit paths pass it through
     * Integer.parseInt, so a non-numeric value throws NumberFormatException there.
     */
    private String patient_id;

    /**
     * Camera and gallery results under this code are uploaded with flag 0, which sends them into
     * imageList.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 188;
    /**
     * Used both as the picker's request code and as the onActivityResult case for photos that go
     * into cerlist (flag 1).
     */
    private static final int REQUEST_SELECT_CEEETIFICATE_CODE = 104;

    /**
     * Attached in initViews so its callbacks reach this activity through OnlineConsultationView,
     * and detached in onDestroy.
     */
    private OnlineConsultationPresenter onlineConsultationPresenter;
    private OnlineConsultationImageAdapter imageAdapter2;
    /**
     * Holds "0" or "1" as picked in the publishing dialog and goes in as the first
     * SubmitAccompanyReq argument. It is a field, so a choice made once carries over to later
     * dialogs on this screen.
     */
    private String nmzt = "0";
    /**
     * Set inside recordMessageHistory.
     */
    private MessageListHistory messageLis;
    private Handler handler;
    /**
     * Used both as the chat message body and as the last-message text written into local history,
     * so the two always match.
     */
    private String yc = "我为您发布了一个陪诊需求点击查看详情>>>";
    private String hxUserName;
    /**
     * Created anew on each recordMessageHistory call.
     */
    private MessageHistoryDaoUtil messageHistoryDaoUtil;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_accompany_diagnosis);
    }

    /**
     * Runs once the layout is bound. It caps the description, resolves the patient id, attaches
     * the second presenter, wires the rows to onClick(View), and seeds both image grids with a
     * single entry whose path is "add". The submit code skips that entry, so it acts as the add
     * tile and not as an image.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("陪诊");
        // Caps the description at 200 characters after TextFilters.INPUT_FILTER is applied; longer
        // pasted text is cut to the limit.
        EdMs.setFilters (new InputFilter[] {TextFilters.INPUT_FILTER, new InputFilter.LengthFilter(200)});
        patient_id = getIntent().getStringExtra("ptId");
        // Without a patient from the caller the request goes for patient 0, as the row has no picker.
        if (patient_id == null) patient_id = "0";
        if ("0" != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        // Second presenter for this screen; it needs a view attached before any of its calls can
        // report back.
        onlineConsultationPresenter = new OnlineConsultationPresenter();
        onlineConsultationPresenter.attachView(this);
        // Shows the certificate grid while the switch is on and hides it when off. Images already
        // in cerlist are kept either way and are still sent on submit.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llIsHospitalizationCertificate.setVisibility(View.VISIBLE);
                    ToastUtil.showAppToast("true");
                } else {
                    llIsHospitalizationCertificate.setVisibility(View.GONE);
                    ToastUtil.showAppToast("false");
                }
            }
        });
        // Each of these views is handled by the id switch in onClick(View).
        llSelectPatient.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llDesignatedHospital.setOnClickListener(this);
        llExpectedTime.setOnClickListener(this);
        llBillingTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        tvRelease.setOnClickListener(this);

        // Main image list. Index 0 is the newest upload, and the "add" entry sits at the end.
        imageList = new ArrayList<OnlineConsultationImageBean>();
        OnlineConsultationImageBean imageUrl = new OnlineConsultationImageBean();
        imageUrl.setPath("add");
        imageList.add(imageUrl);
        imageAdapter = new OnlineConsultationImageAdapter(imageList);
        imageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showPickDialog();
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean imageBean) {
                // List.remove(Object) matches by equals, and it removes the first matching entry
                // only.
                imageList.remove(imageBean);
                // The adapter refresh is posted to the main thread, so the grid redraws there
                // whatever thread calls the listener.
                runOnUiThread(new Runnable() {
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        recyclerView.setAdapter(imageAdapter);
        cerlist = new ArrayList<OnlineConsultationImageBean>();
        OnlineConsultationImageBean imageBean2 = new OnlineConsultationImageBean();
        imageBean2.setPath("add");
        // Same seeding as imageList; without an entry whose path is "add", the second grid would
        // start empty.
        cerlist.add(imageBean2);
        imageAdapter2 = new OnlineConsultationImageAdapter(cerlist);
        imageAdapter2.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                // Uses the certificate request code, so results land in cerlist through flag 1.
                showPickDialog2();

            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean imageBean2) {
                // Removes only the tapped certificate entry; the "add" entry is removed only if it
                // is the one passed in.
                cerlist.remove(imageBean2);
                runOnUiThread(new Runnable() {
                    public void run() {
                        imageAdapter2.notifyDataSetChanged();
                    }
                });

            }
        });
        rvLlIsHospitalizationCertificate.setAdapter(imageAdapter2);
    }

    /**
     * Left empty; upload progress uses showLoading2 and dismissLoading2 from the base class.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onSubmitSuccess(Object o) {


    }

    @Override
    public void showSubmitLoading() {

    }

    @Override
    public void onCancelSuccess(Object o) {

    }

    @Override
    public void showCancelLoading() {

    }

    @Override
    public void onSubmitSuccess2(Object o) {
        showToast("发布成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Anything but RESULT_OK, for example a cancelled picker or child screen, leaves every
        // field as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 101:
                // Reads the serializable extras straight away, which needs data and the extra to
                // be present whenever RESULT_OK comes back.
                patientListBean = (PatientListBean) data.getSerializableExtra("PatientListBean");
                tvSelectPatient.setText(patientListBean.ptname);
                ptId = patientListBean.ptid;
                break;
            case 102:
                // Only the department name is kept; it is read back from tvDepartmentName at
                // submit time.
                DepartmentNameBean departmentNameBean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                tvDepartmentName.setText(departmentNameBean.getDepartment());
                break;
            case 103:

                // The hospital goes into the request as this TextView's text, and release requires
                // it to be non-empty.
                HospitalsListBean hospitalsListBean = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                tvDesignatedHospital.setText(hospitalsListBean.getHospitalName());
                break;
            case REQUEST_SELECT_IMAGES_CODE:
                // Each picked file gets its own upload request, so picking four photos starts four
                // requests and shows the loading view four times.
                selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // Network is checked per file, so with no connection the error toast
                        // repeats once for each picked file.
                        if (ClickUtils.isNetworkAvailable(context)) {
                            // Uses the compressed path because the pickers set compress(true). An
                            // empty path makes uploadImage send nothing.
                            uploadImage(selectList.get(i).getCompressPath(), 0);
                        } else
                            showToast(context.getResources().getString(R.string.connect_error));

                    }

                }
                break;
            // Same flow as REQUEST_SELECT_IMAGES_CODE, except flag 1 sends results into cerlist.
            case REQUEST_SELECT_CEEETIFICATE_CODE:
                selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        if (ClickUtils.isNetworkAvailable(context)) {
                            uploadImage(selectList.get(i).getCompressPath(), 1);

                        } else
                            showToast(context.getResources().getString(R.string.connect_error));
                    }

                }
                break;
        }
    }

    private OnlineConsultationImageAdapter imageAdapter;
    /**
     * Package-visible list backing imageAdapter; the two delete listeners and uploadImage all
     * change it in place.
     */
    List<OnlineConsultationImageBean> imageList;

    /**
     * Opens an action sheet offering camera or gallery for the main grid. Back and outside taps do
     * not close it, and both options return under REQUEST_SELECT_IMAGES_CODE.
     */
    private void showPickDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this.context);

        dialog.builder();
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Passing the main code makes takePhoto return its result under that code, which
                // routes it to flag 0.
                takePhoto(REQUEST_SELECT_IMAGES_CODE);
            }
        });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                onImageSelect(REQUEST_SELECT_IMAGES_CODE);

            }
        });

        dialog.show();
    }

    /**
     * Same action sheet as showPickDialog, except both options use the certificate request code,
     * so results go to cerlist.
     */
    private void showPickDialog2() {
        ActionSheetDialog dialog = new ActionSheetDialog(this.context);

        dialog.builder();
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                takePhoto(REQUEST_SELECT_CEEETIFICATE_CODE);
            }
        });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                onImageSelect(REQUEST_SELECT_CEEETIFICATE_CODE);
            }
        });
        dialog.show();
    }

    //拍照
    private void takePhoto(int i) {
        if (i == REQUEST_SELECT_IMAGES_CODE) {
            PictureSelector.create(this)
                    .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                    .previewImage(true)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(REQUEST_SELECT_IMAGES_CODE);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                    .previewImage(true)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(REQUEST_SELECT_CEEETIFICATE_CODE);//结果回调onActivityResult code
        }
    }

    /**
     * 进入相册
     */
    private void onImageSelect(int i) {
        if (i == REQUEST_SELECT_IMAGES_CODE) {
            PictureSelector.create(AccompanyDiagnosisActivity.this)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9 - imageList.size()+1)
                    .isCamera(false)
                    .previewImage(true)
                    .enableCrop(false)
                    .compress(true)
                    .selectionMode(2)
                    .forResult(REQUEST_SELECT_IMAGES_CODE);
        } else {
            PictureSelector.create(AccompanyDiagnosisActivity.this)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9)
                    .isCamera(false)
                    .previewImage(true)
                    .enableCrop(false)
                    .compress(true)
                    .selectionMode(2)
                    .forResult(REQUEST_SELECT_CEEETIFICATE_CODE);
        }
    }


    /**
     * Sends one file as a multipart form under the field "file", named "PhotoFile.jpg" with type
     * image/png. On success the returned URL becomes a new entry at the front of imageList (flag
     * 0) or cerlist (flag 1); any other flag value changes nothing.
     */
    private void uploadImage(String path, int flag) {
        // An empty or null path sends no request and shows nothing.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            MediaType MEDIA_TYPE = MediaType.parse("image/png");
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE, file))
                    .build();
            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadFile(body);
            // Shown before enqueue and hidden in both callbacks, so every upload hides the loading
            // view once it completes.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // An empty body hides the loading view and returns quietly: no toast, and the
                    // list is unchanged.
                    if (response.body() == null) {
                        return;
                    }
                    // A URL is added only when all three hold: HTTP 200, a data object, and a
                    // non-empty url.
                    if (response.code() == 200 && response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                        OnlineConsultationImageBean bean = new OnlineConsultationImageBean();
                        switch (flag) {
                            case 0:
                                bean.setPath(response.body().data.url);
                                // At ten entries (nine images plus the "add" entry), one entry is
                                // dropped before the insert, so the list stays at ten.
                                if (imageList.size() >= 10) {
                                    imageList.remove(9 - 2);
                                }
                                // Inserting at the front keeps the newest image first and the
                                // "add" entry last.
                                imageList.add(0, bean);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;
                            case 1:
                                bean.setPath(response.body().data.url);

                                // Same ten-entry bound as the main list, applied to cerlist.
                                if (cerlist.size() >= 10) {
                                    cerlist.remove(9 - 2);
                                }
                                cerlist.add(0, bean);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        imageAdapter2.notifyDataSetChanged();
                                    }
                                });

                                break;
                        }
                    }
                }

                // A network failure hides the loading view and shows a toast; the list is unchanged.
                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }

    /**
     * Looks up the patient by id, then sends them a chat text through EMClient addressed to their
     * hx username, carrying the pdId and an issueBll attribute of "1". It then updates local
     * history, which also finishes the activity, and reports the message to the server. A failed
     * lookup or an empty body leaves everything as it was.
     */
    private void sendConsultationMessage(String patientId, String pdId) {
        ApiClient.getService1().getPatientBaseInfo(patientId).enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    PatientBaseInfoBean patientBaseInfoBean = response.body().data;
                    // The second argument is the receiving chat user, taken from the patient's
                    // base info.
                    EMMessage bjmessage = EMMessage.createTxtSendMessage(yc, patientBaseInfoBean.getHx_username());

                    bjmessage.setChatType(EMMessage.ChatType.Chat);
                    bjmessage.setAttribute("pdId", pdId);
                    bjmessage.setAttribute("issueBll", "1");


                    EMClient.getInstance().chatManager().sendMessage(bjmessage);
                    // Lets String subscribers on EventBus reload their lists once the chat message
                    // has been sent.
                    EventBus.getDefault().post("reFreshList");
                    recordMessageHistory(patientBaseInfoBean);
                    // Server copy of the message: the same text, the patient's id as toUser, type
                    // 1, and the chat username. Both callbacks are empty, so the outcome of this
                    // call is not checked.
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", yc);
                    map.put("toUser", patientBaseInfoBean.getId());
                    map.put("type", 1);
                    map.put("hxUserName", patientBaseInfoBean.getHx_username());
                    ApiClient.getService1().sendMessage(map).enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {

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
     * Loads the stored conversation rows and builds a new entry for the patient's chat username
     * holding yc and the current time. For each stored row with the same non-empty username, it
     * writes an updated copy that keeps the stored id and profile fields but takes the new message
     * and time and resets unread to 0. It ends by posting "refreshMessageList" and finishing the
     * activity.
     */
    private void recordMessageHistory(PatientBaseInfoBean patientBaseInfoBean) {
        messageHistoryDaoUtil = new MessageHistoryDaoUtil(context);
        List<MessageListHistory> messageListHistories = messageHistoryDaoUtil.queryDrugHistory("");
        List<MessageListHistory> messageListHistories2 = new ArrayList<>();
        messageListHistories2.clear();
        List<MessageListHistory> listdbcanshu = new ArrayList<>();
        listdbcanshu.clear();
        listdbcanshu.addAll(messageListHistories);

        List<MessageListHistory> listdbcanshu2 = new ArrayList<>();
        listdbcanshu2.clear();
        MessageListHistory drugInfo = new MessageListHistory();
        drugInfo.setHxUserName(patientBaseInfoBean.getHx_username());
        drugInfo.setMsg(yc);
        // SimpleDateFormat.format(Object) accepts a Number as milliseconds since the epoch, so
        // turning the millis into a string and parsing it back as a double gives the same instant
        // as formatting a Date.
        drugInfo.setLastSendTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Double.parseDouble(System.currentTimeMillis() + "")));
        // The id stays null here; only copies made for matching stored rows carry a stored id.
        drugInfo.setId(null);
        listdbcanshu2.add(drugInfo);
        for (MessageListHistory messageListHistory : listdbcanshu) {
            for (MessageListHistory drugInfo1 : listdbcanshu2) {
                if (!TextUtils.isEmpty(messageListHistory.getHxUserName()) && messageListHistory.getHxUserName().equals(drugInfo1.getHxUserName())) {
                    MessageListHistory drugInfo22 = new MessageListHistory();
                    // Keeps the stored row's id so the update lands on that row and not on a new
                    // one.
                    drugInfo22.setId(messageListHistory.getId());
                    drugInfo22.setUserurl(messageListHistory.getUserurl());
                    drugInfo22.setNickname(messageListHistory.getNickname());
                    drugInfo22.setUserid(messageListHistory.getUserid());
                    drugInfo22.setMsg(drugInfo1.getMsg());
                    // The row now shows the just-sent message as its latest, so unread is reset to
                    // 0.
                    drugInfo22.setUnread(0);
                    drugInfo22.setGender(messageListHistory.getGender());
                    drugInfo22.setHxUserName(drugInfo1.getHxUserName());
                    drugInfo22.setIsMonthlyUser(messageListHistory.getIsMonthlyUser());
                    drugInfo22.setRelation(messageListHistory.getRelation());
                    drugInfo22.setDateTime(messageListHistory.getDateTime());
                    drugInfo22.setLastSendTime(drugInfo1.getLastSendTime());
                    drugInfo22.toString();
                    messageListHistories2.add(drugInfo22);
                    messageHistoryDaoUtil.updateDrugHistory(drugInfo22);

                }
            }
        }
        // The list is non-empty only when at least one stored row's username matched the
        // patient's.
        if (messageListHistories2.size() > 0) {
            for (MessageListHistory messageListHistory : listdbcanshu2) {
                for (MessageListHistory drugInfo1 : messageListHistories2) {
                    if (!TextUtils.isEmpty(messageListHistory.getHxUserName()) && !messageListHistory.getHxUserName().equals(drugInfo1.getHxUserName())) {
                        messageListHistory.toString();
                        //传递信息
                        messageLis = messageListHistory;

                        handler = new Handler();
                        handler.postDelayed(runnable, 1000); // 1 秒后执行 runnable
                    }
                }
            }
        } else {
            for (int i = 0; i < listdbcanshu2.size(); i++) {
                hxUserName = listdbcanshu2.get(i).getHxUserName();
                handler = new Handler();
                handler.postDelayed(runnable2, 1000); // 1 秒后执行 runnable2
            }
        }
        // Posted before finish(), so subscribers hear about the change while this screen is
        // closing.
        EventBus.getDefault().post("refreshMessageList");
        finish();
    }

    private Runnable runnable = new Runnable() {

        public void run() {
        }
    };
    private Runnable runnable2 = new Runnable() {

        public void run() {
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_department_name:
                launchIntent = new Intent(this, DepartmentNameActivity.class);

                // The result comes back in onActivityResult under 102 and fills tvDepartmentName.
                startActivityForResult(launchIntent, 102);
                break;
            case R.id.ll_designated_hospital:
                launchIntent = new Intent(this, AddHospitalsActivity.class);
                // The result comes back under 103 and fills tvDesignatedHospital.
                startActivityForResult(launchIntent, 103);
                break;
            case R.id.ll_expected_time:
                showExpectedTimePicker();
                break;
            case R.id.ll_billing_time:
                showBillingTimePicker();
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.tv_release:

                if (patient_id == null && TextUtils.isEmpty(tvSelectPatient.getText().toString())) {
                    showToast("请选择患者");
                    return;
                }
                if (TextUtils.isEmpty(tvDesignatedHospital.getText())) {
                    showToast("请选择医院");
                    return;
                }
                if (TextUtils.isEmpty(tvBillingTime.getText())) {
                    showToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(timeflag)) {
                    showToast("请选择时间段");
                    return;
                }
                // Publishing-type dialog. Its own tv_dismiss closes it, and its tv_release builds
                // and sends the request.
                final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                customDialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                LinearLayout ll_nm = customDialog.findViewById(R.id.ll_real_name);
                LinearLayout ll_real_name = customDialog.findViewById(R.id.ll_nm);
                ImageView real_name = customDialog.findViewById(R.id.iv_real_name);
                ImageView nm = customDialog.findViewById(R.id.iv_nm);
                // The row with id ll_real_name sets nmzt to "0" and highlights iv_real_name; the
                // row with id ll_nm sets "1" and highlights iv_nm.
                ll_nm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        nmzt = "0";
                        real_name.setImageResource(com.sellalin.user.R.drawable.icon_free_press);
                        nm.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });

                ll_real_name.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        nmzt = "1";
                        real_name.setImageResource(R.drawable.icon_free_nomarl);
                        nm.setImageResource(R.drawable.icon_free_press);
                    }
                });
                ((TextView) customDialog.findViewById(R.id.tv_name)).setText(AppConfig.userName);
                ImageView iv_head_portrait = customDialog.findViewById(R.id.iv_head_portrait);
                String headUrl = AppConfig.headUrl;
                Glide.with(iv_head_portrait).load(headUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head_portrait);

                customDialog.show();
                // Back or an outside tap closes the dialog without submitting.
                customDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
                customDialog.setCancelable(true);
                customDialog.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(nmzt)) {
                            showToast("请选择发布方式");
                            return;
                        }

                        // URLs are gathered with the "add" entries left out, keeping list order,
                        // so the newest image comes first in both lists.
                        imagepath = new ArrayList<>();
                        imagepath.clear();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!"add".equals(imageList.get(i).getPath())) {
                                imagepath.add(imageList.get(i).getPath());
                            }
                        }
                        List<String> cerpath = new ArrayList<>();
                        for (int i = 0; i < cerlist.size(); i++) {
                            if (!"add".equals(cerlist.get(i).getPath())) {
                                cerpath.add(cerlist.get(i).getPath());
                            }
                        }
                        // Runs after the lists are built; if ClickUtils.isFastClick with a 2000 ms
                        // window reports a repeat tap, no request is sent.
                        if (ClickUtils.isFastClick(2000L)) return;
                        // Argument order matters: nmzt, an empty string, certificate URLs, the
                        // date text, the half-day label, the department text, an empty string, the
                        // hospital text, the patient id, image URLs, and the description. When
                        // patient_id is set, it goes through parseInt and back to a string, so
                        // "007" is sent as "7".
                        presenter.submitAccompany(new SubmitAccompanyReq(nmzt,
                                
                                "",
                                cerpath,
                                tvBillingTime.getText().toString(),
                                timeflag,
                                tvDepartmentName.getText().toString(),
                                "",
                                tvDesignatedHospital.getText().toString(),
                                String.valueOf(patient_id == null ? patientListBean.ptid : Integer.parseInt(patient_id))
                              ,
                                imagepath,
                                EdMs.getText().toString()));
                    }
                });
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.bt_sw)
    void btSw() {
        timeflag = "上午";
        ivSw.setImageResource(R.drawable.icon_free_press);
        ivXw.setImageResource(R.drawable.icon_free_nomarl);
        ivQt.setImageResource(R.drawable.icon_free_nomarl);
    }

    @OnClick(R.id.bt_xw)
    void btXw() {
        timeflag = "下午";
        ivSw.setImageResource(R.drawable.icon_free_nomarl);
        ivXw.setImageResource(R.drawable.icon_free_press);
        ivQt.setImageResource(R.drawable.icon_free_nomarl);
    }

    @OnClick(R.id.bt_qt)
    void btQt() {
        timeflag = "全天";
        ivSw.setImageResource(R.drawable.icon_free_nomarl);
        ivXw.setImageResource(R.drawable.icon_free_nomarl);
        ivQt.setImageResource(R.drawable.icon_free_press);
    }

    /**
     * Builds matching start and end columns for a range picker: years 2020 through 2029 (ten
     * entries, index 0 is 2020), months "01" to "12", and days "01" to "31" for every month. All
     * six columns open at index 0, the first year and "01".
     */
    private void showExpectedTimePicker() {
        ArrayList<String> op_date_y = new ArrayList<>();
        int min_y = 2020;
        int max_y = 2030;
        for (int i = min_y; i < max_y; i++) {
            // Values are padded to two digits below 10, which only takes effect in the month and
            // day loops; every year here already has four digits.
            if (i < 10) {
                op_date_y.add("0" + i);
            } else {
                op_date_y.add("" + i);
            }
        }
        ArrayList<String> op_date_m = new ArrayList<>();
        int min_m = 1;
        int max_m = 13;
        for (int i = min_m; i < max_m; i++) {
            if (i < 10) {
                op_date_m.add("0" + i);
            } else {
                op_date_m.add("" + i);
            }
        }
        ArrayList<String> op_date_d = new ArrayList<>();
        int min_d = 1;
        int max_d = 32;
        for (int i = min_d; i < max_d; i++) {
            if (i < 10) {
                op_date_d.add("0" + i);
            } else {
                op_date_d.add("" + i);
            }
        }
        //第二个
        ArrayList<String> op_date_y_2 = new ArrayList<>();
        for (int i = min_y; i < max_y; i++) {
            if (i < 10) {
                op_date_y_2.add("0" + i);
            } else {
                op_date_y_2.add("" + i);
            }
        }
        ArrayList<String> op_date_m_2 = new ArrayList<>();
        for (int i = min_m; i < max_m; i++) {
            if (i < 10) {
                op_date_m_2.add("0" + i);
            } else {
                op_date_m_2.add("" + i);
            }
        }
        ArrayList<String> op_date_d_2 = new ArrayList<>();
        for (int i = min_d; i < max_d; i++) {
            if (i < 10) {
                op_date_d_2.add("0" + i);
            } else {
                op_date_d_2.add("" + i);
            }
        }

        ExpectedTimePickerDialog picker = new ExpectedTimePickerDialog(this, op_date_y, op_date_m, op_date_d, op_date_y_2, op_date_m_2, op_date_d_2);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(false);
        picker.setTitleText("预期时间");
        picker.setStartYearLabel(null, "年");
        picker.setStartMonthLabel(null, "月");
        picker.setStartDayLabel(null, "日");

        // The "-" prefix on the end year separates the start columns from the end columns in the
        // picker.
        picker.setEndYearLabel("-", "年");
        picker.setEndMonthLabel(null, "月");
        picker.setEndDayLabel(null, "日");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        picker.setSelectedIndex(0, 0, 0, 0, 0, 0);
        picker.setTextSize(14);
        picker.setContentPadding(10, 10);
        picker.show();
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Year, month and day picker for the date sent with the request. Years run from 1980 through
     * 2029, 50 entries, so index = year - 1980. Months and days are two-digit strings, and all 31
     * days are listed whatever the month.
     */
    public void showBillingTimePicker() {
        ArrayList<String> op_date_y = new ArrayList<>();
        int min_y = 1980;
        int max_y = 2030;
        for (int i = min_y; i < max_y; i++) {
            if (i < 10) {
                op_date_y.add("0" + i);
            } else {
                op_date_y.add("" + i);
            }
        }
        ArrayList<String> op_date_m = new ArrayList<>();
        int min_m = 1;
        int max_m = 13;
        for (int i = min_m; i < max_m; i++) {
            if (i < 10) {
                op_date_m.add("0" + i);
            } else {
                op_date_m.add("" + i);
            }
        }
        ArrayList<String> op_date_d = new ArrayList<>();
        int min_d = 1;
        int max_d = 32;
        for (int i = min_d; i < max_d; i++) {
            if (i < 10) {
                op_date_d.add("0" + i);
            } else {
                op_date_d.add("" + i);
            }
        }
        ThreeLevelPicker picker = new ThreeLevelPicker(this, op_date_y, op_date_m, op_date_d);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(false);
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
        // Opens on the last confirmed indexes, or on today's indexes before any confirm.
        picker.setSelectedIndexes(Pos_y, Pos_m, Pos_d);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int selectedIndex1, int selectedIndex2, int selectedIndex3) {
                // Day indexes are zero-based, so index >= days in month means a day past the
                // month's end. The month index goes straight into GregorianCalendar, whose months
                // are zero-based too. For February (index 1) in a non-leap year the maximum is 28,
                // so index 28 ("29") is rejected and index 27 ("28") passes.
                if (selectedIndex3 >= new java.util.GregorianCalendar(Integer.parseInt(op_date_y.get(selectedIndex1)), selectedIndex2, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    ToastUtil.showAppToast("请选择正确的日期");
                    return;
                }
                // Positions are stored only after validation passes, so a rejected choice does not
                // move the picker's next starting point.
                Pos_y = selectedIndex1;
                Pos_m = selectedIndex2;
                Pos_d = selectedIndex3;
                // Written as year-MM-dd with a two-digit month and day. This text is sent as-is in
                // the request, and release checks that it is non-empty.
                tvBillingTime.setText(op_date_y.get(selectedIndex1) + "-" + op_date_m.get(selectedIndex2) + "-" + op_date_d.get(selectedIndex3));
            }
        });
        picker.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenter this activity created is detached here; the base-class presenter is
        // left to the base class.
        if (onlineConsultationPresenter != null) {
            onlineConsultationPresenter.detachView();
        }

    }

    @OnClick(R.id.bt_back)
    void btBack() {
        if (patient_id == null){
            if (!TextUtils.isEmpty(
                    tvSelectPatient.getText().toString())
                    && !TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                    && !TextUtils.isEmpty(tvBillingTime.getText().toString())
                    && !TextUtils.isEmpty(timeflag)
                    ) {

                // Asks whether to keep the current content. Confirm opens the same publishing
                // dialog and submission as the release button; cancel closes the screen without
                // sending anything.
                final CustomDialog dialog_no_number = new CustomDialog(context, com.sellalin.user.R.style.DialogNoTitleStyleTranslucentBg, com.sellalin.user.R.layout.dialog_ty);
                TextView cancel = dialog_no_number.findViewById(com.sellalin.user.R.id.tv_cancel);
                TextView confirm = dialog_no_number.findViewById(com.sellalin.user.R.id.tv_confirm);
                TextView tv_content = dialog_no_number.findViewById(com.sellalin.user.R.id.tv_content);
                tv_content.setText("是否保存当前内容？");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_no_number.dismiss();
                        // Same dialog, nmzt handling and request build as the release path in
                        // onClick; a change to one copy needs the same change in all three.
                        final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        customDialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout ll_nm = customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout ll_real_name = customDialog.findViewById(R.id.ll_nm);
                        ImageView real_name = customDialog.findViewById(R.id.iv_real_name);
                        ImageView nm = customDialog.findViewById(R.id.iv_nm);
                        ll_nm.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                nmzt = "0";
                                real_name.setImageResource(com.sellalin.user.R.drawable.icon_free_press);
                                nm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });

                        ll_real_name.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                nmzt = "1";
                                real_name.setImageResource(R.drawable.icon_free_nomarl);
                                nm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        ((TextView) customDialog.findViewById(R.id.tv_name)).setText(AppConfig.userName);
                        ImageView iv_head_portrait = customDialog.findViewById(R.id.iv_head_portrait);
                        String headUrl = AppConfig.headUrl;
                        Glide.with(iv_head_portrait).load(headUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head_portrait);

                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
                        customDialog.setCancelable(true);
                        customDialog.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(nmzt)) {
                                    showToast("请选择发布方式");
                                    return;
                                }

                                imagepath = new ArrayList<>();
                                imagepath.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {
                                        imagepath.add(imageList.get(i).getPath());
                                    }
                                }
                                List<String> cerpath = new ArrayList<>();
                                for (int i = 0; i < cerlist.size(); i++) {
                                    if (!"add".equals(cerlist.get(i).getPath())) {
                                        cerpath.add(cerlist.get(i).getPath());
                                    }
                                }
                                if (ClickUtils.isFastClick(2000L)) return;
                                presenter.submitAccompany(new SubmitAccompanyReq(nmzt,
                                        "",
                                        cerpath,
                                        tvBillingTime.getText().toString(),
                                        timeflag,
                                        tvDepartmentName.getText().toString(),
                                        "",
                                        tvDesignatedHospital.getText().toString(),
                                        String.valueOf(patient_id == null ? patientListBean.ptid : Integer.parseInt(patient_id))
                                       ,
                                        imagepath,
                                        EdMs.getText().toString()));
                            }
                        });

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finish() only schedules the close, so dismissing the dialog right after
                        // it still works.
                        finish();
                        dialog_no_number.dismiss();
                    }
                });
                dialog_no_number.show();
            }else {
                finish();
            }
        }else {
            // Patient already supplied by the caller, so only hospital, date and half-day decide
            // whether to prompt.
            if (
                           !TextUtils.isEmpty(tvDesignatedHospital.getText().toString())
                            && !TextUtils.isEmpty(tvBillingTime.getText().toString())
                            && !TextUtils.isEmpty(timeflag)
                            ) {

                final CustomDialog dialog_no_number = new CustomDialog(context, com.sellalin.user.R.style.DialogNoTitleStyleTranslucentBg, com.sellalin.user.R.layout.dialog_ty);
                TextView cancel = dialog_no_number.findViewById(com.sellalin.user.R.id.tv_cancel);
                TextView confirm = dialog_no_number.findViewById(com.sellalin.user.R.id.tv_confirm);
                TextView tv_content = dialog_no_number.findViewById(com.sellalin.user.R.id.tv_content);
                tv_content.setText("是否保存当前内容？");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_no_number.dismiss();
                        // Identical publishing flow to the branch above, reached when patient_id
                        // is set.
                        final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        customDialog.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout ll_nm = customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout ll_real_name = customDialog.findViewById(R.id.ll_nm);
                        ImageView real_name = customDialog.findViewById(R.id.iv_real_name);
                        ImageView nm = customDialog.findViewById(R.id.iv_nm);
                        ll_nm.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                nmzt = "0";
                                real_name.setImageResource(com.sellalin.user.R.drawable.icon_free_press);
                                nm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });

                        ll_real_name.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                nmzt = "1";
                                real_name.setImageResource(R.drawable.icon_free_nomarl);
                                nm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        ((TextView) customDialog.findViewById(R.id.tv_name)).setText(AppConfig.userName);
                        ImageView iv_head_portrait = customDialog.findViewById(R.id.iv_head_portrait);
                        String headUrl = AppConfig.headUrl;
                        Glide.with(iv_head_portrait).load(headUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head_portrait);

                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
                        customDialog.setCancelable(true);
                        customDialog.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(nmzt)) {
                                    showToast("请选择发布方式");
                                    return;
                                }

                                imagepath = new ArrayList<>();
                                imagepath.clear();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (!"add".equals(imageList.get(i).getPath())) {
                                        imagepath.add(imageList.get(i).getPath());
                                    }
                                }
                                List<String> cerpath = new ArrayList<>();
                                for (int i = 0; i < cerlist.size(); i++) {
                                    if (!"add".equals(cerlist.get(i).getPath())) {
                                        cerpath.add(cerlist.get(i).getPath());
                                    }
                                }
                                if (ClickUtils.isFastClick(2000L)) return;
                                // With patient_id set, this goes through Integer.parseInt, so the
                                // caller's extra has to be numeric.
                                presenter.submitAccompany(new SubmitAccompanyReq(nmzt,
                                        "",
                                        cerpath,
                                        tvBillingTime.getText().toString(),
                                        timeflag,
                                        tvDepartmentName.getText().toString(),
                                        "",
                                        tvDesignatedHospital.getText().toString(),
                                        String.valueOf(patient_id == null ? patientListBean.ptid : Integer.parseInt(patient_id))
                                        ,
                                        imagepath,
                                        EdMs.getText().toString()));
                            }
                        });

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing without saving discards the form, including any images already
                        // uploaded.
                        finish();
                        dialog_no_number.dismiss();
                    }
                });
                dialog_no_number.show();
            }else {
                // Nothing to save, so back simply closes the screen.
                finish();
            }
        }
        // Runs on every path, including the ones that have already called finish(), so the
        // keyboard attached to the doctor field is put away before the screen goes.
        hideKeyboard(context, etDoctor);

    }
}

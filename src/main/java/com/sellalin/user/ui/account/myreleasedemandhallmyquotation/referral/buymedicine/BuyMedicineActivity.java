/*
 * Collects a medicine-purchase request on one form and publishes it through BuyMedicinePresenter.
 * initViews wires the delivery selector, the certificate switch and two image lists that each end
 * with an "add" placeholder. Picker screens and dialogs fill the text fields, and image picks come
 * back through onActivityResult, where uploadImage posts each file and inserts the returned URL
 * ahead of that placeholder. Publishing goes through onClick's release branch, which checks the
 * fields in order and then opens a publish-mode dialog; that dialog builds BuyMedicineReq from the
 * fields as they stand and calls submitBuyMedicine, and onBuyMedicineSuccess closes the screen.
 * The back button either closes at once or offers to publish first, feeding into the same checks
 * and dialog.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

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

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationImageAdapter;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.ExpectedTimePickerDialog;
import com.sellalin.user.view.ProvinceLoader;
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

/**
 * Serves both as the view for BuyMedicinePresenter and as the shared click listener for the form
 * rows registered in initViews; onClick dispatches those clicks by view id.
 */
public class BuyMedicineActivity extends BasePresenterActivity<BuyMedicinePresenter> implements View.OnClickListener, BuyMedicineContract.BuyMedicineView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.et_drugName)
    EditText etDrugName;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.ll_department_name)
    LinearLayout llDepartmentName;
    @BindView(R.id.tv_designated_hospital)
    TextView tvDesignatedHospital;
    @BindView(R.id.ll_designated_hospital)
    LinearLayout llDesignatedHospital;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_expected_time)
    LinearLayout llExpectedTime;
    @BindView(R.id.tv_billing_time)
    TextView tvBillingTime;
    @BindView(R.id.ll_billing_time)
    LinearLayout llBillingTime;
    @BindView(R.id.et_quantity_of_drugs)
    EditText etQuantityOfDrugs;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.iv_nm)
    ImageView ivNm;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contactstel)
    EditText etContactstel;
    @BindView(R.id.ll_home_address)
    LinearLayout llHomeAddress;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    /**
     * Bound with an id from the picture library's R class rather than the app's, so the layout's
     * medicine image list must carry that library id for the binding to resolve.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.et_doctor)
    EditText etDoctor;
    @BindView(R.id.switch_bt)
    SwitchButton switchButton;
    @BindView(R.id.ll_is_hospitalization_certificate)
    LinearLayout llIsHospitalizationCertificate;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Reused by each picker screen launched from onClick; it holds only the Intent of the most
     * recent launch.
     */
    private Intent intent;
    /**
     * Patient id taken from the ptId string extra; initViews replaces a missing extra with "0".
     * Where it is non-null, the request builders parse it with Integer.parseInt; otherwise they
     * use selectedPatient.ptid.
     */
    private String patientId;
    /**
     * Set only by a request code 101 result in onActivityResult; the request builders read its
     * ptid when patientId is null.
     */
    private PatientListBean selectedPatient;

    /**
     * Last batch returned by PictureSelector; each image result overwrites it, and only that same
     * result handling reads it.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Certificate images held as uploaded URLs followed by one entry whose path is "add", which
     * the adapter shows as the add button. Uploads insert at index 0 so that entry stays last.
     */
    private ArrayList<OnlineConsultationImageBean> certificateImageList;
    private OnlineConsultationImageAdapter medicineImageAdapter;
    /**
     * Medicine images, laid out like certificateImageList: uploaded URLs first, the "add"
     * placeholder last. Its size, placeholder included, sets how many more images the album picker
     * allows.
     */
    List<OnlineConsultationImageBean> medicineImageList;
    private BuyMedicineImageAdapter certificateImageAdapter;
    @BindView(R.id.rv_ll_is_hospitalization_certificate)
    RecyclerView rvLlIsHospitalizationCertificate;
    /**
     * Rebuilt from certificateImageList on every press of the dialog's release button, leaving out
     * the "add" entry; medicineImageUrls is built the same way from medicineImageList.
     */
    private ArrayList<String> certificateUrls;
    private ArrayList<String> medicineImageUrls;
    /**
     * Most recent request handed to the presenter; it is rebuilt on every release press, so it
     * reflects the form at that moment.
     */
    private BuyMedicineReq buyMedicineRequest;
    private MessageHistoryDaoUtil historyDaoUtil;
    /**
     * A new Handler is created for each delayed post in refreshDrugHistory; the no-argument
     * constructor binds it to the looper of the creating thread.
     */
    private Handler handler;
    /**
     * Set by refreshDrugHistory to the chat user name of the new history entry just before
     * secondRunnable is posted.
     */
    private String pendingHxUserName;
    /**
     * Set by refreshDrugHistory to the entry recorded for insertion just before firstRunnable is
     * posted.
     */
    private MessageListHistory currentHistory;
    /**
     * Province, city and county ids in that order, cleared and refilled on every address
     * selection; the county slot holds "-1" when no county was chosen.
     */
    private List<String> areaCodes;
    /**
     * Starting names handed to ProvinceLoader. A selection replaces them, and the request sends
     * them, so before any pick the request carries these initial values.
     */
    private String provinceName = "北京市";
    private String cityName = "市辖区";
    private String countyName = "东城区";
    /**
     * "-1" marks an id that has not been chosen yet; the address callback replaces all three, and
     * countyId returns to "-1" for a city without counties.
     */
    private String provinceId = "-1";
    private String cityId = "-1";
    private String countyId = "-1";
    /**
     * Empty until the user taps one of the two delivery icons, then "快递" or "现场". While empty,
     * btBack closes without asking and the release branch stops with a toast.
     */
    private String deliveryMode = "";
    /**
     * Holds "0" or "1", set by the two rows of the publish dialog. It is an activity field, so the
     * last choice outlives each dialog and is what the request sends.
     */
    private String publishMode = "0";
    /**
     * Indexes into the billing picker lists. The year list starts at 1980, so year 2024 maps to
     * index 44. Calendar.MONTH is already 0-based, matching the "01".."12" list, and DATE minus 1
     * maps day 15 to index 14.
     */
    private int billingYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 1980;
    private int billingMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int billingDayIndex = Calendar.getInstance().get(Calendar.DATE) - 1;
    /*预期时间*/
    private int expectedYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 1980;
    /**
     * Same index scheme as the billing fields; showBillingTimePicker reads and writes these only
     * when called with types 1.
     */
    private int expectedMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int expectedDayIndex = Calendar.getInstance().get(Calendar.DATE) - 1;
    /**
     * Text used both for the chat message and for the saved history entry in sendMessageToPatient
     * and refreshDrugHistory.
     */
    private String drugMessage = "我为您发布了一个买药需求点击查看详情>>>";

    /**
     * Back button handler. It closes at once when a required field is empty; otherwise it asks
     * whether to save, and on confirm it goes through the same publish path as the release button.
     */
    @OnClick(R.id.iv_back)
    void btBack() {
        // The two branches differ only in what counts as incomplete: when patientId is null, an
        // empty selected-patient label also lets the screen close without asking.
        if (patientId != null) {
            // An empty drug name, quantity or delivery mode means there is nothing worth saving,
            // so the screen finishes with no prompt.
            if (TextUtils.isEmpty(etDrugName.getText().toString()) || TextUtils.isEmpty(etQuantityOfDrugs.getText().toString()) || TextUtils.isEmpty(deliveryMode)) {
                finish();
            } else {
                /*dialog*/
                final CustomDialog ctsDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = (TextView) ctsDialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) ctsDialog.findViewById(R.id.tv_confirm);
                TextView tvContent = (TextView) ctsDialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctsDialog.dismiss();
                        // Express delivery still needs the recipient and address checks, and an
                        // unparseable quantity needs its error toast. Routing to
                        // onClick(tvRelease) runs the full validation, which opens the publish
                        // dialog itself once every check passes. Only on-site delivery with a
                        // parseable quantity goes straight to the dialog from here.
                        if ("快递".equals(deliveryMode) || !isQuantityValid()) {
                            BuyMedicineActivity.this.onClick(tvRelease);
                            return;
                        }
                        /*弹窗*/
                        final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        // The publish-mode dialog's own tv_dismiss closes only that dialog; the
                        // form stays open with its content.
                        TextView tvCancel = (TextView) customDialog.findViewById(R.id.tv_dismiss);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout realName = (LinearLayout) customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout nm = (LinearLayout) customDialog.findViewById(R.id.ll_nm);
                        // These locals shadow the activity's ivRealName and ivNm fields, so the
                        // listeners below change the dialog's icons only and leave the
                        // delivery-mode icons on the form alone.
                        ImageView ivRealName = (ImageView) customDialog.findViewById(R.id.iv_real_name);
                        ImageView ivNm = (ImageView) customDialog.findViewById(R.id.iv_nm);
                        realName.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Real-name row: publishMode becomes "0" and the pressed icon
                                // moves to this row; the other row sets "1" the same way.
                                publishMode = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        nm.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                publishMode = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = (TextView) customDialog.findViewById(R.id.tv_name);
                        // Shows AppConstants.cityName in the dialog's name view and loads
                        // AppConstants.birthday through Glide into the head image, applying
                        // RoundedCornersTransform(8).
                        tvName.setText(AppConstants.cityName);
                        ImageView imageView = (ImageView) customDialog.findViewById(R.id.iv_head_portrait);
                        String birthday = AppConstants.birthday;
                        Glide.with(imageView).load(birthday).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);
                        // Both cancel paths are enabled once the dialog is shown. The release
                        // listener is attached on the same pass, before any tap can reach it.
                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);
                        customDialog.setCancelable(true);
                        TextView tvMethod = (TextView) customDialog.findViewById(R.id.tv_release);
                        tvMethod.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if ("-1".equals(publishMode)) {
                                    showToast("请选择发布方式");
                                } else {
                                    // The URL lists are rebuilt from the image lists at press
                                    // time, so images deleted while the dialog was open are not
                                    // sent, and pressing again does not duplicate entries.
                                    certificateUrls = new ArrayList<>();
                                    certificateUrls.clear();
                                    // Entries whose path is "add" are the placeholder buttons, so
                                    // only uploaded URLs reach the request.
                                    for (int i = 0; i < certificateImageList.size(); i++) {
                                        if (!"add".equals(certificateImageList.get(i).getPath())) {
                                            certificateUrls.add(certificateImageList.get(i).getPath());
                                        }
                                    }
                                    medicineImageUrls = new ArrayList<>();
                                    medicineImageUrls.clear();
                                    for (int i = 0; i < medicineImageList.size(); i++) {
                                        if (!"add".equals(medicineImageList.get(i).getPath())) {
                                            medicineImageUrls.add(medicineImageList.get(i).getPath());
                                        }
                                    }
                                    // Integer.parseInt runs on the quantity text, which was checked
                                    // to fit in an int before this dialog opened.
                                    buyMedicineRequest = new BuyMedicineReq(etAddress.getText().toString(),
                                            publishMode,
                                            "",
                                            cityName,
                                            etContacts.getText().toString(),
                                            etContactstel.getText().toString(),
                                            countyName,
                                            tvDepartmentName.getText().toString(),
                                            deliveryMode,
                                            etDrugName.getText().toString(),
                                            Integer.parseInt(etQuantityOfDrugs.getText().toString()),
                                            certificateUrls,
                                            "",
                                            tvDesignatedHospital.getText().toString(),
                                            patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                                            medicineImageUrls,
                                            provinceName,
                                            etRemarks.getText().toString());
                                    // A press that ClickUtils.isFastClick reports within its 2000
                                    // ms window returns without submitting, so a double tap does
                                    // not send two requests; the request object has already been
                                    // rebuilt by then.
                                    if (ClickUtils.isFastClick(2000L)) {
                                        return;
                                    } else {
                                        // The presenter reports success through
                                        // onBuyMedicineSuccess, which closes the screen.
                                        presenter.submitBuyMedicine(buyMedicineRequest);
                                    }
                                }
                            }
                        });
                    }
                });
                // Declining the save closes the screen without publishing; finish is requested
                // first, then the prompt is dismissed.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        ctsDialog.dismiss();
                    }
                });
                ctsDialog.show();
            }
        } else {
            // Same exit test as the branch above, plus the selected-patient label, because without
            // patientId the patient has to come from the request code 101 result.
            if (TextUtils.isEmpty(tvSelectPatient.getText().toString()) || TextUtils.isEmpty(etDrugName.getText().toString()) || TextUtils.isEmpty(etQuantityOfDrugs.getText().toString()) || TextUtils.isEmpty(deliveryMode)) {
                finish();
            } else {
                /*dialog*/
                final CustomDialog ctsDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = (TextView) ctsDialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) ctsDialog.findViewById(R.id.tv_confirm);
                TextView tvContent = (TextView) ctsDialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctsDialog.dismiss();
                        // As in the branch above: express delivery or an unparseable quantity is
                        // sent back through onClick for the full check sequence.
                        if ("快递".equals(deliveryMode) || !isQuantityValid()) {
                            BuyMedicineActivity.this.onClick(tvRelease);
                            return;
                        }
                        /*弹窗*/
                        final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        // From here on, this branch repeats the publish dialog of the first
                        // branch: mode rows, head image, and a release button that builds and
                        // submits the request.
                        TextView tvCancel = (TextView) customDialog.findViewById(R.id.tv_dismiss);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout realName = (LinearLayout) customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout nm = (LinearLayout) customDialog.findViewById(R.id.ll_nm);
                        // Dialog-local icons again, separate from the form's delivery icons of the
                        // same names.
                        ImageView ivRealName = (ImageView) customDialog.findViewById(R.id.iv_real_name);
                        ImageView ivNm = (ImageView) customDialog.findViewById(R.id.iv_nm);
                        realName.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                publishMode = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        nm.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                publishMode = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = (TextView) customDialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView imageView = (ImageView) customDialog.findViewById(R.id.iv_head_portrait);
                        String birthday = AppConstants.birthday;
                        Glide.with(imageView).load(birthday).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);

                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);
                        customDialog.setCancelable(true);
                        TextView tvMethod = (TextView) customDialog.findViewById(R.id.tv_release);
                        tvMethod.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if ("-1".equals(publishMode)) {
                                    showToast("请选择发布方式");
                                } else {
                                    // Placeholder entries are skipped for both lists, exactly as
                                    // in the first branch.
                                    certificateUrls = new ArrayList<>();
                                    certificateUrls.clear();
                                    for (int i = 0; i < certificateImageList.size(); i++) {
                                        if (!"add".equals(certificateImageList.get(i).getPath())) {
                                            certificateUrls.add(certificateImageList.get(i).getPath());
                                        }
                                    }
                                    medicineImageUrls = new ArrayList<>();
                                    medicineImageUrls.clear();
                                    for (int i = 0; i < medicineImageList.size(); i++) {
                                        if (!"add".equals(medicineImageList.get(i).getPath())) {
                                            medicineImageUrls.add(medicineImageList.get(i).getPath());
                                        }
                                    }
                                    // Arguments follow BuyMedicineReq's constructor order. The two
                                    // "" arguments are fixed, and the patient id falls back to
                                    // selectedPatient.ptid only when patientId is null.
                                    buyMedicineRequest = new BuyMedicineReq(etAddress.getText().toString(),
                                            publishMode,
                                            "",
                                            cityName,
                                            etContacts.getText().toString(),
                                            etContactstel.getText().toString(),
                                            countyName,
                                            tvDepartmentName.getText().toString(),
                                            deliveryMode,
                                            etDrugName.getText().toString(),
                                            Integer.parseInt(etQuantityOfDrugs.getText().toString()),
                                            certificateUrls,
                                            "",
                                            tvDesignatedHospital.getText().toString(),
                                            patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                                            medicineImageUrls,
                                            provinceName,
                                            etRemarks.getText().toString());
                                    // The same 2000 ms guard keeps repeated taps from submitting
                                    // twice.
                                    if (ClickUtils.isFastClick(2000L)) {
                                        return;
                                    } else {
                                        presenter.submitBuyMedicine(buyMedicineRequest);
                                    }
                                }
                            }
                        });
                    }
                });
                // Cancel on the save prompt closes the screen, discarding the form.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        ctsDialog.dismiss();
                    }
                });
                ctsDialog.show();
            }
        }
        // Runs on every path through btBack, including after finish or a dialog has been
        // requested, and passes etDoctor to hideKeyboard.
        hideKeyboard(context, etDoctor);
    }

    @Override
    protected void initViews() {
        // Remarks text passes TextFilters.filter and is cut at 200 characters.
        etRemarks.setFilters(new InputFilter[]{TextFilters.filter, new InputFilter.LengthFilter(200)});
        Intent intent = getIntent();
        // ptId arrives as a string extra. A missing one becomes "0", which Integer.parseInt later
        // turns into patient id 0 in the request.
        patientId = intent.getStringExtra("ptId");
        if (patientId == null) patientId = "0";
        if ("0" != null) {
            llSelectPatient.setVisibility(View.GONE);
        }
        tvTitle.setText("买药");
        // The form's two icons double as the delivery selector. ivRealName picks express ("快递")
        // and shows the recipient block llInformation; ivNm picks on-site ("现场") and hides it.
        // Only express delivery checks the fields inside that block.
        ivRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryMode = "快递";
                ivRealName.setImageResource(R.drawable.icon_free_press);
                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                llInformation.setVisibility(View.VISIBLE);
            }
        });
        ivNm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryMode = "现场";
                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                ivNm.setImageResource(R.drawable.icon_free_press);
                llInformation.setVisibility(View.GONE);
            }
        });
        // The switch only shows or hides the certificate section. Certificates already uploaded
        // stay in certificateImageList and are still sent when the section is hidden.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // 开启切换
                    llIsHospitalizationCertificate.setVisibility(View.VISIBLE);
                    ToastUtil.showAppToast("true");
                } else {
                    // 关闭切换
                    llIsHospitalizationCertificate.setVisibility(View.GONE);
                    ToastUtil.showAppToast("false");
                }
            }

        });
        // Every form row and both bottom buttons route to onClick, which dispatches on view id.
        llSelectPatient.setOnClickListener(this);
        llDepartmentName.setOnClickListener(this);
        llDesignatedHospital.setOnClickListener(this);
        llExpectedTime.setOnClickListener(this);
        llBillingTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        llHomeAddress.setOnClickListener(this);
        // Each image list starts with a single "add" entry that the adapter renders as the add
        // button; uploads are inserted in front of it.
        medicineImageList = new ArrayList<>();
        areaCodes = new ArrayList<>();
        /*添加一个添加按钮图片*/
        OnlineConsultationImageBean onlineConsultationImage = new OnlineConsultationImageBean();
        onlineConsultationImage.setPath("add");
        medicineImageList.add(onlineConsultationImage);
        medicineImageAdapter = new OnlineConsultationImageAdapter(medicineImageList);
        medicineImageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                // Choosing camera or album here ends in onActivityResult under CHOOSE_REQUEST,
                // which uploads with type 0.
                showImageSourceDialog();
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean image) {
                // Removes the bean the adapter hands back, then refreshes the adapter through
                // runOnUiThread; the list changes on the calling thread before the refresh runs.
                medicineImageList.remove(image);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        medicineImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(medicineImageAdapter);

        certificateImageList = new ArrayList<>();
        /*添加一个添加按钮图片*/
        OnlineConsultationImageBean onlineConsultationImage1 = new OnlineConsultationImageBean();
        onlineConsultationImage1.setPath("add");
        certificateImageList.add(onlineConsultationImage1);
        certificateImageAdapter = new BuyMedicineImageAdapter(certificateImageList);
        certificateImageAdapter.setOnImageActionListener(new BuyMedicineImageAdapter.OnImageActionListener() {
            @Override
            public void onAddImageClick() {
                // Certificate pickers return under request code 104, which uploads with type 1.
                showCertificateSourceDialog();
            }

            @Override
            public void onDeleteImageClick(OnlineConsultationImageBean image) {
                // Removal and refresh follow the same order as for medicine images.
                certificateImageList.remove(image);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        certificateImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rvLlIsHospitalizationCertificate.setAdapter(certificateImageAdapter);
    }

    /**
     * Action sheet for certificate images offering camera or album. It is set not cancelable by
     * back or by an outside touch, so one of its items or its own controls must close it.
     */
    private void showCertificateSourceDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);

        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, i -> {
            openCertificateCamera();
        });

        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, i -> {
            openCertificateAlbumPicker();
        });

        dialog.show();
    }

    /**
     * Same sheet as showCertificateSourceDialog, but it opens the medicine-image camera and album
     * pickers.
     */
    private void showImageSourceDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);

        // Camera and album both return under request code CHOOSE_REQUEST, which routes the result to the
        // medicine image list.
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, i -> {
            openCamera();
        });

        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, i -> {
            openAlbumPicker();
        });

        dialog.show();
    }

    /**
     * Routes results by request code: 101 patient, 102 department, 103 hospital, CHOOSE_REQUEST
     * medicine images, 104 certificate images. Anything other than RESULT_OK is ignored, so a
     * cancelled picker leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The patient picker returns the whole PatientListBean under
                    // "PatientListBean". Its ptname fills the label, and its ptid is used at
                    // publish time when patientId is null.
                    selectedPatient = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(selectedPatient.ptname);
                    break;
                case 102:
                    // Only the department text is kept; it reaches the request through
                    // tvDepartmentName.
                    DepartmentNameBean departmentNameBean = (DepartmentNameBean) data.getSerializableExtra("DepartmentNameBean");
                    tvDepartmentName.setText(departmentNameBean.getDepartment());
                    break;
                case 103:
                    // The hospital name goes to tvDesignatedHospital, and from there into the
                    // request's hospital argument.
                    HospitalsListBean hospitalsListInfo = (HospitalsListBean) data.getSerializableExtra("HospitalsListInfo");
                    tvDesignatedHospital.setText(hospitalsListInfo.getHospitalName());
                    break;
                /*上传药品图片*/
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked item is uploaded by its compressed path, one request per item.
                    // With no network, a toast appears for each item and that item is not
                    // uploaded. Type 0 places the returned URL in the medicine list.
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
                /*上传证明图片*/
                case 104:
                    // Same flow as for medicine images, but type 1 places the URLs in the
                    // certificate list.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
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
            }
        }
    }

    /**
     * Uploads one local file as the multipart form part "file". On success, the returned URL goes
     * to the front of the list chosen by i: 0 for medicine images, 1 for certificates. An empty
     * path is skipped without any request.
     */
    private void uploadImage(String path, int i) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_PNG, file))
                    .build();
            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadPicture(multipartBody);
            // The loading view is shown for each upload and dismissed in both callbacks, so a
            // batch of several images shows and dismisses it once per request.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, final Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // Only HTTP 200 with a non-empty data.url adds an image; any other response is
                    // dropped without a message once loading is closed.
                    if (response.code() == 200 && response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                        OnlineConsultationImageBean onlineConsultationImage = new OnlineConsultationImageBean();
                        switch (i) {
                            case 0:
                                onlineConsultationImage.setPath(response.body().data.url);

                                // At ten or more entries, one existing entry is removed before the
                                // new one is added. The list therefore never grows past ten
                                // entries, placeholder included.
                                if (medicineImageList.size() >= 10) {
                                    medicineImageList.remove(7);
                                }
                                // Inserting at index 0 keeps the "add" placeholder as the last
                                // entry.
                                medicineImageList.add(0, onlineConsultationImage);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        medicineImageAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;
                            case 1:
                                onlineConsultationImage.setPath(response.body().data.url);

                                if (certificateImageList.size() >= 10) {
                                    certificateImageList.remove(7);
                                }
                                certificateImageList.add(0, onlineConsultationImage);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        certificateImageAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    // A network failure only closes loading and shows the connection error;
                    // nothing is added to either list.
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });

        }
    }

    /**
     * Handles the form rows and the two bottom buttons. tv_release checks the form field by field,
     * stops at the first problem with a toast, and opens the publish dialog only when every check
     * passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_department_name:
                // Department and hospital pickers return under 102 and 103; onActivityResult
                // copies their names into the form.
                intent = new Intent(this, DepartmentNameActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.ll_designated_hospital:
                intent = new Intent(this, AddHospitalsActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.ll_expected_time:
                showExpectedTimePicker();
                break;
            case R.id.ll_billing_time:
                // Argument 0 makes the picker read and write the billing index fields and
                // tvBillingTime.
                showBillingTimePicker(0);
                break;
            case R.id.ll_home_address:
                showAddressPicker();
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.tv_release:
                // The patient choice is checked only when no patientId is set.
                if (patientId == null && (tvSelectPatient.getText() == null || "".equals(tvSelectPatient.getText()))) {
                    ToastUtil.showAppToast("请选择患者");
                    break;
                } else if (etDrugName.getText() == null || "".equals(etDrugName.getText().toString())) {
                    ToastUtil.showAppToast("请输入药品名称");
                    break;
                } else if (etQuantityOfDrugs.getText() == null || "".equals(etQuantityOfDrugs.getText().toString())) {
                    ToastUtil.showAppToast("请输入购买数量");
                    break;
                } else if (!isQuantityValid()) {
                    // Catches quantity text that is not a number or is too large for an int, such
                    // as "12a" or "3000000000", before Integer.parseInt runs on it in the dialog.
                    ToastUtil.showAppToast("请输入正确的购买数量");
                    break;
                } else if (TextUtils.isEmpty(deliveryMode)) {
                    ToastUtil.showAppToast("请选择取药方式");
                    break;
                } else if ("快递".equals(deliveryMode)) {
                    // Express delivery requires a recipient name, a phone text of at least 11
                    // characters, a region chosen in the address picker and a detailed address.
                    if (TextUtils.isEmpty(etContacts.getText().toString())) {
                        showToast("请输入收货人姓名");
                        break;
                    } else if (etContactstel.getText().toString().length() < 11) {
                        // Only the length is checked: a 10-character entry fails, and any 11 or
                        // more characters pass.
                        showToast("请输入正确的收货人手机号");
                        break;
                    } else if (TextUtils.isEmpty(tvHomeAddress.getText().toString())) {
                        showToast("请选择所在地区");
                        break;
                    } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                        showToast("请输入详细地址");
                        break;
                    } else {
                        /*弹窗*/
                        final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                        // Publish dialog for express delivery, reached only after all recipient
                        // checks pass; it works as the one opened from btBack.
                        TextView tvCancel = (TextView) customDialog.findViewById(R.id.tv_dismiss);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout realName = (LinearLayout) customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout nm = (LinearLayout) customDialog.findViewById(R.id.ll_nm);
                        // Dialog-local icons shadowing the form fields, so mode taps do not change
                        // the delivery icons.
                        ImageView ivRealName = (ImageView) customDialog.findViewById(R.id.iv_real_name);
                        ImageView ivNm = (ImageView) customDialog.findViewById(R.id.iv_nm);
                        realName.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                publishMode = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        nm.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                publishMode = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = (TextView) customDialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView imageView = (ImageView) customDialog.findViewById(R.id.iv_head_portrait);
                        String birthday = AppConstants.birthday;
                        Glide.with(imageView).load(birthday).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);
                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);
                        customDialog.setCancelable(true);
                        TextView tvMethod = (TextView) customDialog.findViewById(R.id.tv_release);
                        tvMethod.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if ("-1".equals(publishMode)) {
                                    showToast("请选择发布方式");
                                } else {
                                    // Both URL lists are rebuilt at press time, skipping the "add"
                                    // placeholder entries.
                                    certificateUrls = new ArrayList<>();
                                    certificateUrls.clear();
                                    for (int i = 0; i < certificateImageList.size(); i++) {
                                        if (!"add".equals(certificateImageList.get(i).getPath())) {
                                            certificateUrls.add(certificateImageList.get(i).getPath());
                                        }
                                    }
                                    medicineImageUrls = new ArrayList<>();
                                    medicineImageUrls.clear();
                                    for (int i = 0; i < medicineImageList.size(); i++) {
                                        if (!"add".equals(medicineImageList.get(i).getPath())) {
                                            medicineImageUrls.add(medicineImageList.get(i).getPath());
                                        }
                                    }
                                    buyMedicineRequest = new BuyMedicineReq(etAddress.getText().toString(),
                                            publishMode,
                                            "",
                                            cityName,
                                            etContacts.getText().toString(),
                                            etContactstel.getText().toString(),
                                            countyName,
                                            tvDepartmentName.getText().toString(),
                                            deliveryMode,
                                            etDrugName.getText().toString(),
                                            Integer.parseInt(etQuantityOfDrugs.getText().toString()),
                                            certificateUrls,
                                            "",
                                            tvDesignatedHospital.getText().toString(),
                                            patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                                            medicineImageUrls,
                                            provinceName,
                                            etRemarks.getText().toString());
                                    // The same 2000 ms fast-click guard is applied before
                                    // submitting.
                                    if (ClickUtils.isFastClick(2000L)) {
                                        return;
                                    } else {
                                        presenter.submitBuyMedicine(buyMedicineRequest);
                                    }
                                }
                            }
                        });
                    }
                    // Every express outcome reaches this break, whether a toast was shown or the
                    // dialog opened.
                    break;
                } else {
                    /*弹窗*/
                    final CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_anonymous_publishing_type, true);
                    // On-site delivery skips the recipient and address checks and opens the
                    // publish dialog directly; the address fields are still read into the request
                    // as they stand, including the initial province, city and county names.
                    TextView tvCancel = (TextView) customDialog.findViewById(R.id.tv_dismiss);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    LinearLayout realName = (LinearLayout) customDialog.findViewById(R.id.ll_real_name);
                    LinearLayout nm = (LinearLayout) customDialog.findViewById(R.id.ll_nm);
                    ImageView ivRealName = (ImageView) customDialog.findViewById(R.id.iv_real_name);
                    ImageView ivNm = (ImageView) customDialog.findViewById(R.id.iv_nm);
                    realName.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            publishMode = "0";
                            ivRealName.setImageResource(R.drawable.icon_free_press);
                            ivNm.setImageResource(R.drawable.icon_free_nomarl);
                        }
                    });
                    nm.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            publishMode = "1";
                            ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                            ivNm.setImageResource(R.drawable.icon_free_press);
                        }
                    });
                    TextView tvName = (TextView) customDialog.findViewById(R.id.tv_name);
                    tvName.setText(AppConstants.cityName);
                    ImageView imageView = (ImageView) customDialog.findViewById(R.id.iv_head_portrait);
                    String birthday = AppConstants.birthday;
                    Glide.with(imageView).load(birthday).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(imageView);
                    customDialog.show();
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.setCancelable(true);
                    TextView tvMethod = (TextView) customDialog.findViewById(R.id.tv_release);
                    // Building and submitting here follow the express branch exactly.
                    tvMethod.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if ("-1".equals(publishMode)) {
                                showToast("请选择发布方式");
                            } else {
                                certificateUrls = new ArrayList<>();
                                certificateUrls.clear();
                                for (int i = 0; i < certificateImageList.size(); i++) {
                                    if (!"add".equals(certificateImageList.get(i).getPath())) {
                                        certificateUrls.add(certificateImageList.get(i).getPath());
                                    }
                                }
                                medicineImageUrls = new ArrayList<>();
                                medicineImageUrls.clear();
                                for (int i = 0; i < medicineImageList.size(); i++) {
                                    if (!"add".equals(medicineImageList.get(i).getPath())) {
                                        medicineImageUrls.add(medicineImageList.get(i).getPath());
                                    }
                                }
                                buyMedicineRequest = new BuyMedicineReq(etAddress.getText().toString(),
                                        publishMode,
                                        "",
                                        cityName,
                                        etContacts.getText().toString(),
                                        etContactstel.getText().toString(),
                                        countyName,
                                        tvDepartmentName.getText().toString(),
                                        deliveryMode,
                                        etDrugName.getText().toString(),
                                        Integer.parseInt(etQuantityOfDrugs.getText().toString()),
                                        certificateUrls,
                                        "",
                                        tvDesignatedHospital.getText().toString(),
                                        patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId),
                                        medicineImageUrls,
                                        provinceName,
                                        etRemarks.getText().toString());
                                // The fast-click guard also protects the on-site path from a
                                // double submit.
                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                } else {
                                    presenter.submitBuyMedicine(buyMedicineRequest);
                                }
                            }
                        }
                    });
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Picker for an expected date range: start and end each pick a year from 2020 to 2029, a month
     * and a day. The result is kept only as text in tvTime.
     */
    private void showExpectedTimePicker() {
        ArrayList<String> options1Items = new ArrayList<>();
        // The lists hold "2020".."2029" for years, "01".."12" for months and "01".."31" for days;
        // the submit handler parses them back with Integer.parseInt.
        for (int i = 2020; i < 2030; i++) {
            if (i < 10) {
                options1Items.add("0" + i);
            } else {
                options1Items.add(i + "");
            }
        }
        ArrayList<String> options2Items = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                options2Items.add("0" + i);
            } else {
                options2Items.add(i + "");
            }
        }
        ArrayList<String> options3Items = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                options3Items.add("0" + i);
            } else {
                options3Items.add(i + "");
            }
        }

        ArrayList<String> options4Items = new ArrayList<>();
        for (int i = 2020; i < 2030; i++) {
            if (i < 10) {
                options4Items.add("0" + i);
            } else {
                options4Items.add(i + "");
            }
        }
        ArrayList<String> options5Items = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                options5Items.add("0" + i);
            } else {
                options5Items.add(i + "");
            }
        }
        ArrayList<String> options6Items = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                options6Items.add("0" + i);
            } else {
                options6Items.add(i + "");
            }
        }
        final ExpectedTimePickerDialog picker = new ExpectedTimePickerDialog(this, options1Items, options2Items, options3Items, options4Items, options5Items, options6Items);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("预期时间");
        picker.setStartYearLabel(null, "年");
        picker.setStartMonthLabel(null, "月");
        picker.setStartDayLabel(null, "日");
        picker.setEndYearLabel("-", "年");
        picker.setEndMonthLabel(null, "月");
        picker.setEndDayLabel(null, "日");

        picker.setCancelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.color_code));

        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        // Every wheel opens at its first entry, whatever tvTime currently shows.
        picker.setSelectedIndex(0, 0, 0, 0, 0, 0);
        picker.setTextSize(14);

        picker.setContentPadding(10, 10);
        picker.show();
        // This handler dismisses the picker only for a valid range; after either error toast the
        // picker stays open for correction.
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expectedStartYear = picker.getSelectedStartYear();
                String expectedStartMonth = picker.getSelectedStartMonth();
                String expectedStartDay = picker.getSelectedStartDay();
                String expectedEndYear = picker.getSelectedEndYear();
                String expectedEndMonth = picker.getSelectedEndMonth();
                String expectedEndDay = picker.getSelectedEndDay();
                // Compares year, then month, then day. Start 2021/05/10 with end 2021/05/09 has
                // equal year and month and a smaller end day, so it is rejected; an end of
                // 2021/04/30 is rejected on the month.
                if (Integer.parseInt(expectedEndYear) < Integer.parseInt(expectedStartYear) || Integer.parseInt(expectedEndYear) == Integer.parseInt(expectedStartYear) && Integer.parseInt(expectedEndMonth) < Integer.parseInt(expectedStartMonth) || Integer.parseInt(expectedEndYear) == Integer.parseInt(expectedStartYear) && Integer.parseInt(expectedEndMonth) == Integer.parseInt(expectedStartMonth) && Integer.parseInt(expectedEndDay) < Integer.parseInt(expectedStartDay)) {
                    ToastUtil.showAppToast("结束时间不可小于开始时间");
                } else if (Integer.parseInt(expectedStartDay) > new java.util.GregorianCalendar(Integer.parseInt(expectedStartYear), Integer.parseInt(expectedStartMonth) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                        || Integer.parseInt(expectedEndDay) > new java.util.GregorianCalendar(Integer.parseInt(expectedEndYear), Integer.parseInt(expectedEndMonth) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    // Reached when a day exceeds its month's length. That length comes from
                    // GregorianCalendar with month minus 1, since Calendar months are 0-based, and
                    // getActualMaximum. Day 30 of February 2021 fails because that month has 28
                    // days; day 29 of February 2024 passes.
                    ToastUtil.showAppToast("请选择正确的日期");
                } else {
                    // Written as display text only, in the form start 年月日 "-" end 年月日; no field
                    // keeps the picked values.
                    tvTime.setText(expectedStartYear + "年" + expectedStartMonth + "月" + expectedStartDay + "日-" + expectedEndYear + "年" + expectedEndMonth + "月" + expectedEndDay + "日");
                    picker.dismiss();
                }
            }
        });

    }

    /**
     * Single-date picker shared by two targets: types 0 uses the billing index fields and
     * tvBillingTime, types 1 the expected index fields and tvTime. For any other value the picker
     * opens without a preset position, and confirming writes nothing.
     */
    public void showBillingTimePicker(final int types){
        ArrayList<String> options1Items = new ArrayList<>();
        // Years run from 1980 to 2029, so a list index equals year minus 1980, matching how the
        // index fields are initialised from Calendar.
        for (int i = 1980; i < 2030; i++) {
            if (i < 10) {
                options1Items.add("0" + i);
            } else {
                options1Items.add(i + "");
            }
        }
        ArrayList<String> options2Items = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                options2Items.add("0" + i);
            } else {
                options2Items.add(i + "");
            }
        }
        ArrayList<String> options3Items = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                options3Items.add("0" + i);
            } else {
                options3Items.add(i + "");
            }
        }
        // The three lists feed ThreeLevelPicker as independent wheels, so any day 01..31 can be
        // combined with any month; the confirm handler rejects impossible days.
        final ThreeLevelPicker picker = new ThreeLevelPicker(this, options1Items, options2Items, options3Items);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择时间");
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");

        picker.setCancelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.color_code));

        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        switch (types) {
            case 0:
                // Reopens at the last confirmed date, or at the indexes computed from the current
                // date before any confirm.
                picker.setSelectedIndexes(billingYearIndex, billingMonthIndex, billingDayIndex);
                break;
            case 1:
                picker.setSelectedIndexes(expectedYearIndex, expectedMonthIndex, expectedDayIndex);
                break;
        }
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int option1Index, int option2Index, int option3Index) {
                // option3Index is 0-based while getActualMaximum returns the day count, so an
                // index at or above the count is past the month's end. For February 2021 (28
                // days), index 28 (day 29) is rejected and index 27 (day 28) accepted.
                // option2Index goes straight in, since both the list position and Calendar months
                // start at 0.
                if (option3Index >= new java.util.GregorianCalendar(Integer.parseInt(options1Items.get(option1Index)), option2Index, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    ToastUtil.showAppToast("请选择正确的日期");
                    return;
                }
                switch (types) {
                    case 0:
                        billingYearIndex = option1Index;
                        billingMonthIndex = option2Index;
                        billingDayIndex = option3Index;
                        // The indexes are saved so the next open starts here; the label reads
                        // year-month-day joined by dashes, such as "2024-03-15".
                        tvBillingTime.setText(options1Items.get(option1Index) + "-" + options2Items.get(option2Index) + "-" + options3Items.get(option3Index));
                        break;
                    case 1:
                        expectedYearIndex = option1Index;
                        expectedMonthIndex = option2Index;
                        expectedDayIndex = option3Index;
                        // types 1 writes tvTime in the same dash format, replacing any range text
                        // from showExpectedTimePicker.
                        tvTime.setText(options1Items.get(option1Index) + "-" + options2Items.get(option2Index) + "-" + options3Items.get(option3Index));
                        break;
                }
            }
        });

        picker.show();
    }

    /**
     * Opens the region picker and, on selection, updates the names, the ids, the region label and
     * areaCodes together.
     */
    private void showAddressPicker() {
        ProvinceLoader provinceLoader = new ProvinceLoader(this);
        // Neither the province level nor the county level is hidden, so a selection can cover all
        // three levels.
        provinceLoader.setHideProvince(false);
        provinceLoader.setHideCounty(false);
        provinceLoader.setCallback(new ProvinceLoader.ProvinceCallback() {
            @Override
            public void onProvinceSelected(Province province, City city, County county) {
                // When the chosen city has no county, countyName and countyId are cleared, so the
                // request and areaCodes carry no county.
                if (county == null) {
                    // Without a county, the label joins the province and city names with no
                    // separator.
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = "";
                    tvHomeAddress.setText(provinceName + cityName);
                    /*获取区域编号*/
                    provinceId = province.getAreaId();
                    cityId = city.getAreaId();
                    countyId = "-1";
                } else {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = county.getAreaName();
                    tvHomeAddress.setText(provinceName + cityName + countyName);
                    provinceId = province.getAreaId();
                    cityId = city.getAreaId();
                    countyId = county.getAreaId();
                }
                // Always refilled with exactly three entries in province, city, county order.
                areaCodes.clear();
                areaCodes.add(provinceId);
                areaCodes.add(cityId);
                areaCodes.add(countyId);
            }

            @Override
            public void onNoData() {
                // A load failure only shows a toast; the previously chosen address and ids stay as
                // they were.
                showToast("数据初始化失败");
            }
        });
        // The current names are passed as execute's arguments: after a selection these are the
        // chosen names, before one the field initial values.
        provinceLoader.execute(new String[]{provinceName, cityName, countyName});
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // Camera capture for medicine images. Request code CHOOSE_REQUEST must match the case in
        // onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照
     */
    private void openCertificateCamera() {
        // Camera capture for certificate images; request code 104 makes onActivityResult upload
        // with type 1.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(104);
    }

    /**
     * 相册
     */
    private void openAlbumPicker() {
        // The medicine album's limit counts the "add" placeholder, so 9 − size + 1 equals nine
        // minus the uploaded images. With three uploaded (size 4), up to six more can be picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9 - medicineImageList.size() + 1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册
     */
    private void openCertificateAlbumPicker() {
        // The certificate album allows up to nine per pick, however many certificates the list
        // already holds.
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
     * True when the quantity text parses as an int: "12" and "-3" pass, while "", "3.5" and
     * "3000000000" fail. The publish dialogs rely on this before their own Integer.parseInt.
     */
    private boolean isQuantityValid() {
        try {
            Integer.parseInt(etQuantityOfDrugs.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_buy_medicine);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Presenter success callback: shows a toast and closes the form.
     */
    @Override
    public void onBuyMedicineSuccess(Object result) {
        showToast("发布成功");
        finish();
    }

    @Override
    public void onRemarkSuccess(Object result) {

    }

    /**
     * Looks up the patient by hxUserName, then sends drugMessage through the Hyphenate chat
     * client, refreshes the local history and reports the message to the backend. Nothing is sent
     * when the lookup fails or returns no data.
     */
    private void sendMessageToPatient(String hxUserName, String drugType) {
        ApiClient.getService1().getPatientBaseInfo(hxUserName).enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {
                // Both a body and its data are required; otherwise the callback ends without
                // sending anything.
                if (response.body() != null && response.body().data != null) {
                    PatientBaseInfoBean patientBaseInfoBean = response.body().data;
                    // The recipient is the hx_username returned by the lookup rather than the
                    // hxUserName argument the lookup was keyed by.
                    EMMessage message = EMMessage.createTxtSendMessage(drugMessage, patientBaseInfoBean.getHx_username());
                    message.setChatType(EMMessage.ChatType.Chat);
                    // pdId carries drugType and issueBll is fixed at "1"; both travel as message
                    // attributes.
                    message.setAttribute("pdId", drugType);
                    message.setAttribute("issueBll", "1");
                    EMClient.getInstance().chatManager().sendMessage(message);
                    /*刷新会话列表*/
                    EventBus.getDefault().post("reFreshList");
                    // After the send call and the "reFreshList" EventBus post, local history is
                    // updated and the screen is finished inside refreshDrugHistory, before the
                    // backend copy below is enqueued.
                    refreshDrugHistory(patientBaseInfoBean);

                    /*把消息发送到后台*/
                    Map<String, Object> map1 = new HashMap<>();
                    // Backend copy of the message: content, the recipient id from the lookup, type
                    // 1 and the chat user name. Its response and its failure are both ignored.
                    map1.put("content", drugMessage);
                    map1.put("toUser", patientBaseInfoBean.getId());
                    map1.put("type", 1);
                    map1.put("hxUserName", patientBaseInfoBean.getHx_username());
                    Call<Object> call1 = ApiClient.getService1().sendMessage(map1);
                    call1.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            response.toString();
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            /*失败了不处理*/
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Result<PatientBaseInfoBean>> call, Throwable t) {
            }
        });
    }

/*用于换对象*/
    private Runnable firstRunnable = () -> {};

/*用于新增*/
    private Runnable secondRunnable = () -> {};

    /**
     * Updates stored drug-conversation entries for the patient with the new message and time, then
     * posts "refreshMessageList" and closes the screen. A stored entry whose hxUserName matches
     * keeps its id, avatar, nickname and other fields, gets msg and lastSendTime replaced, and has
     * unread set to 0.
     */
    private void refreshDrugHistory(PatientBaseInfoBean patientBaseInfoBean) {
        // A new DAO helper is made on each call; the stored entries it returns are copied into
        // messageListHistories before matching.
        historyDaoUtil = new MessageHistoryDaoUtil(context);
        /*获取历史记录修改同步会话历史*/
        List<MessageListHistory> messageListHistory = historyDaoUtil.queryDrugHistory("");
        /*最终要发的消息列表及要更新的消息列表*/
        List<MessageListHistory> queryList = new ArrayList<>();
        queryList.clear();
        List<MessageListHistory> messageListHistories = new ArrayList<>();
        messageListHistories.clear();
        messageListHistories.addAll(messageListHistory);
        List<MessageListHistory> finalMessageHistories = new ArrayList<>();
        finalMessageHistories.clear();
        // The new entry has a null id and carries the patient's chat name, drugMessage and the
        // current time; it is the only entry in finalMessageHistories.
        MessageListHistory currentMessageHistory = new MessageListHistory();
        currentMessageHistory.hxUserName = patientBaseInfoBean.getHx_username();
        currentMessageHistory.msg = drugMessage;
        // SimpleDateFormat.format accepts any Number, so the Double built from the current millis
        // is formatted as "yyyy-MM-dd HH:mm:ss".
        currentMessageHistory.lastSendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Double.parseDouble(System.currentTimeMillis() + ""));
        currentMessageHistory.id = null;
        finalMessageHistories.add(currentMessageHistory);
        // Each stored entry with a non-empty name equal to the new entry's name yields an updated
        // copy, which is written back with updateDrugHistory and recorded in queryList.
        for (MessageListHistory mh : messageListHistories) {
            for (MessageListHistory fh : finalMessageHistories) {
                if (!TextUtils.isEmpty(mh.hxUserName) && mh.hxUserName.equals(fh.hxUserName)) {
                    MessageListHistory messageListInfo = new MessageListHistory();
                    messageListInfo.id = mh.id;
                    messageListInfo.userurl = mh.userurl;//原头像
                    messageListInfo.nickname = mh.nickname;//原名称
                    messageListInfo.userid = mh.userid;
                    messageListInfo.msg = fh.msg;//最后一条消息
                    messageListInfo.unread = 0;
                    messageListInfo.gender = mh.gender;
                    messageListInfo.hxUserName = fh.hxUserName;
                    messageListInfo.isMonthlyUser = mh.isMonthlyUser;//是否包月
                    messageListInfo.relation = mh.relation;
                    messageListInfo.dateTime = mh.dateTime;
                    messageListInfo.lastSendTime = fh.lastSendTime;//更新时间
                    messageListInfo.toString();
                    queryList.add(messageListInfo);
                    historyDaoUtil.updateDrugHistory(messageListInfo);
                }
            }
        }

        // When there was at least one match, pairs whose names differ set currentHistory and post
        // firstRunnable after 1000 ms; with no match, the else branch posts secondRunnable
        // instead.
        if (queryList.size() > 0) {
            for (MessageListHistory fh : finalMessageHistories) {
                for (MessageListHistory mh : queryList) {
                    if (!TextUtils.isEmpty(fh.hxUserName) && !fh.hxUserName.equals(mh.hxUserName)) {
                        fh.toString();
                        /*记录需要插入的数据*/
                        currentHistory = fh;
                        /*发送更换会话列表的指令*/
                        handler = new Handler();
                        handler.postDelayed(firstRunnable, 1000);
                    }
                }
            }
        } else {/*需要进入我的买药会话列表*/
            // For each new entry, pendingHxUserName is set and secondRunnable is posted after 1000
            // ms on a fresh Handler.
            for (int i = 0; i < finalMessageHistories.size(); i++) {
                pendingHxUserName = finalMessageHistories.get(i).hxUserName;
                handler = new Handler();
                handler.postDelayed(secondRunnable, 1000);
            }
        }
        // The refresh event and finish run immediately, before any runnable posted above fires.
        EventBus.getDefault().post("refreshMessageList");
        finish();
    }
}

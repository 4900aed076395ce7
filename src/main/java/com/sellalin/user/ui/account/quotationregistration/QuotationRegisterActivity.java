/*
 * Collects three photos and four text fields for a service-unit certification and posts them to
 * the server. initViews may prefill the photos and fields from a "patientInfo" certificate extra
 * when its authentication state is 1 or 2. Tapping a photo slot records that slot in
 * currentPhotoKey and opens a camera-or-gallery sheet. The picked image comes back through
 * onActivityResult and is uploaded by uploadImage, and the returned URL is shown in, and stored
 * for, the slot that currentPhotoKey names at that moment. Delete icons clear a slot's URL, and
 * submit requires every URL and text field to be non-empty before submitRegistration sends them
 * and closes the screen on success.
 */
package com.sellalin.user.ui.account.quotationregistration;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.UploadCertificateBean;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.view.ActionSheetDialog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuotationRegisterActivity extends BasePresenterActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;

    @BindView(R.id.ed_card_no)
    EditText edCardNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_department)
    EditText edDepartment;
    @BindView(R.id.ed_company)
    EditText edCompany;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Each photo slot has four views: the image, its tappable container, a delete icon and a
     * camera hint; the delete icon and the hint are always toggled opposite each other.
     */
    @BindView(R.id.iv_upload_1)
    ImageView ivUpload1;
    @BindView(R.id.rl_photo_1)
    RelativeLayout rlPhoto1;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_pz_1)
    ImageView ivPz1;

    @BindView(R.id.iv_upload_2)
    ImageView ivUpload2;
    @BindView(R.id.rl_photo_2)
    RelativeLayout rlPhoto2;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.iv_pz_2)
    ImageView ivPz2;

    @BindView(R.id.iv_upload_3)
    ImageView ivUpload3;
    @BindView(R.id.rl_photo_3)
    RelativeLayout rlPhoto3;
    @BindView(R.id.iv_delete_3)
    ImageView ivDelete3;
    @BindView(R.id.iv_pz_3)
    ImageView ivPz3;

    /**
     * URLs of the three photo slots. They are set from the prefill or from an upload response and
     * cleared by each slot's delete icon; submit requires all three to be non-empty and sends them
     * unchanged.
     */
    private String idFrontUrl;
    private String idBackUrl;
    private String qualificationUrl;
    /**
     * Holds "photo_1", "photo_2" or "photo_3". It is set only when a slot is tapped and never
     * cleared, so an upload result lands in whichever slot was tapped last by the time its
     * response arrives.
     */
    private String currentPhotoKey;

    /**
     * Opens the gallery for a single compressed image, with no camera tile, crop or GIFs; it uses
     * CHOOSE_REQUEST, the same request code as openCamera, so onActivityResult handles both
     * pickers the same way.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .isGif(false)
                .openClickSound(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Called from initViews; both the close icon and the ll_fw_gs row only dismiss the dialog.
     */
    private void showServiceDialog() {
        final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_register_tx, "telephone");
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        LinearLayout llFwgs = dialog.findViewById(R.id.ll_fw_gs);
        llFwgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Takes one compressed photo and reports it under CHOOSE_REQUEST, so it follows the same
     * upload path as a gallery pick.
     */
    private void openCamera() {
        PictureSelector.create(this).openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Certificate passed as the "patientInfo" extra; when it is absent nothing is prefilled.
     */
    private PatientCertificateBean patientCertificate;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_quotation_register);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("\u670d\u52a1\u5355\u4f4d\u8ba4\u8bc1");
        patientCertificate = (PatientCertificateBean) getIntent().getSerializableExtra("patientInfo");
        // The dialog shows before any prefill, whether or not an extra was passed.
        showServiceDialog();
        // Prefill happens only for authentication states 1 and 2; any other state, or a missing
        // extra, leaves every slot and field at its layout default.
        if (patientCertificate != null && (patientCertificate.getInt_authentication_state() == 1 || patientCertificate.getInt_authentication_state() == 2)) {
            // Each photo is prefilled on its own. A non-empty URL shows the image, swaps the
            // camera hint for the delete icon and stores the URL, so an existing photo counts as
            // present at submit without a new upload.
            if (!TextUtils.isEmpty(patientCertificate.getPic_id_front())) {
                Picasso.with(context).load(patientCertificate.getPic_id_front()).into(ivUpload1);
                ivDelete1.setVisibility(View.VISIBLE);
                ivPz1.setVisibility(View.GONE);
                idFrontUrl = patientCertificate.getPic_id_front();
            }
            if (!TextUtils.isEmpty(patientCertificate.getPic_id_after())) {
                Picasso.with(context).load(patientCertificate.getPic_id_after()).into(ivUpload2);
                ivDelete2.setVisibility(View.VISIBLE);
                ivPz2.setVisibility(View.GONE);
                idBackUrl = patientCertificate.getPic_id_after();
            }
            if (!TextUtils.isEmpty(patientCertificate.getPic_qualification())) {
                Picasso.with(context).load(patientCertificate.getPic_qualification()).into(ivUpload3);
                ivDelete3.setVisibility(View.VISIBLE);
                ivPz3.setVisibility(View.GONE);
                qualificationUrl = patientCertificate.getPic_qualification();
            }
            // Empty text values are skipped, which leaves the field as the layout defines it.
            if (!TextUtils.isEmpty(patientCertificate.getRealName())) {
                edName.setText(patientCertificate.getRealName());
            }
            if (!TextUtils.isEmpty(patientCertificate.getIdNumber())) {
                edCardNo.setText(patientCertificate.getIdNumber());
            }
            if (!TextUtils.isEmpty(patientCertificate.getCompany())) {
                edCompany.setText(patientCertificate.getCompany());
            }
            if (!TextUtils.isEmpty(patientCertificate.getHos_department())) {
                edDepartment.setText(patientCertificate.getHos_department());
            }
        }
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, is ignored, so the slot stays as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item is used, which matches single-selection mode; its
                    // compressed path is uploaded because both pickers turn compression on.
                    List<LocalMedia> pictureUrl = PictureSelector.obtainMultipleResult(data);
                    if (pictureUrl != null) {
                        uploadImage(pictureUrl.get(0).getCompressPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts the image as a multipart form and, on a usable response, shows the returned URL in the
     * slot named by currentPhotoKey. An empty path does nothing and shows no loader.
     */
    private void uploadImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            MediaType mediaType = MediaType.parse("image/png");
            // The form part is named "file" and always carries the same fixed file name, whatever
            // the picked file is called.
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg",
                            RequestBody.create(mediaType, imageFile))
                    .build();
            Call<Result<ImageInfo>> call = ApiClient.getService().uploadFile(requestBody);
            // The loader is shown only once the call is built, and both callbacks hide it first,
            // so every outcome dismisses it.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    // On failure the loader is hidden and a toast shown. The slot keeps its previous
                    // image and URL.
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }

                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // error responses carry no body
                    if (response.body() == null) {
                        return;
                    }
                    response.body().toString();
                    // Only a response with a body, HTTP 200 and a data object whose url is
                    // non-empty updates a slot; any other response returns silently, with no
                    // toast.
                    if (response.code() != 200) {
                        return;
                    }
                    if (response.body().data == null || TextUtils.isEmpty(response.body().data.url)) {
                        return;
                    }
                    String url = response.body().data.url;
                    // These are three separate ifs, but currentPhotoKey holds one value, so at
                    // most one slot changes and a null key changes none.
                    if (("photo_1").equals(currentPhotoKey)) {
                        Picasso.with(context).load(url).into(ivUpload1);
                        ivDelete1.setVisibility(View.VISIBLE);
                        ivPz1.setVisibility(View.GONE);
                        idFrontUrl = url;
                    }
                    if (("photo_2").equals(currentPhotoKey)) {
                        Picasso.with(context).load(url).into(ivUpload2);
                        ivDelete2.setVisibility(View.VISIBLE);
                        ivPz2.setVisibility(View.GONE);
                        idBackUrl = url;
                    }
                    if (("photo_3").equals(currentPhotoKey)) {
                        Picasso.with(context).load(url).into(ivUpload3);
                        ivDelete3.setVisibility(View.VISIBLE);
                        ivPz3.setVisibility(View.GONE);
                        qualificationUrl = url;
                    }
                }
            });
        }
    }

    /**
     * Copies the three URLs and the four text fields, exactly as typed, into an
     * UploadCertificateBean and posts it; the submit click has already checked that none of them
     * is empty.
     */
    private void submitRegistration() {
        UploadCertificateBean uploadCertificateBean = new UploadCertificateBean();
        uploadCertificateBean.setCompany(edCompany.getText().toString());
        uploadCertificateBean.setIdcardFront(idFrontUrl);
        uploadCertificateBean.setIdnumber(edCardNo.getText().toString());
        uploadCertificateBean.setRealName(edName.getText().toString());
        uploadCertificateBean.setIdcardReverseSide(idBackUrl);
        uploadCertificateBean.setOrdersDepartment(edDepartment.getText().toString());
        uploadCertificateBean.setQualificationCertificate(qualificationUrl);
        showLoading2();
        Call<Result<Object>> call = ApiClient.getService().uploadCertificate(uploadCertificateBean);
        call.enqueue(new Callback<Result<Object>>() {
            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
                // A network failure only hides the loader: no message is shown and the screen
                // stays open so the user can submit again.
                dismissLoading2();
            }

            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                dismissLoading2();
                Result<Object> result = response.body();
                if (response == null || result == null) {
                    return;
                }
                // Result code 0 shows a toast and closes the screen; code 1 shows the server's
                // msg; any other code does nothing visible.
                if (result.code == 0) {
                    showToast("\u63d0\u4ea4\u6210\u529f");
                    finish();
                } else if (result.code == 1) {
                    showToast(result.msg);
                }
            }
        });
    }

    /**
     * Handles submit, the three photo slots and their delete icons in one switch on the clicked
     * view's id.
     */
    @OnClick({R.id.ll_submit, R.id.rl_photo_1, R.id.iv_delete_1, R.id.rl_photo_2, R.id.iv_delete_2, R.id.rl_photo_3, R.id.iv_delete_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_1:
                // Clearing the URL is what makes submit reject this slot again; the placeholder
                // drawable and camera hint are restored to match.
                idFrontUrl = null;
                ivUpload1.setImageResource(R.drawable.icon_rxm);
                ivDelete1.setVisibility(View.GONE);
                ivPz1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete_2:
                idBackUrl = null;
                ivUpload2.setImageResource(R.drawable.icon_gw);
                ivDelete2.setVisibility(View.GONE);
                ivPz2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete_3:
                qualificationUrl = null;
                ivUpload3.setImageResource(R.drawable.icon_yyzz);
                ivDelete3.setVisibility(View.GONE);
                ivPz3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_photo_1:
                // The key has to be set before the sheet opens, because the upload callback reads
                // it later to pick the slot.
                currentPhotoKey = "photo_1";
                showPhotoSheet();
                break;
            case R.id.rl_photo_2:
                currentPhotoKey = "photo_2";
                showPhotoSheet();
                break;
            case R.id.rl_photo_3:
                currentPhotoKey = "photo_3";
                showPhotoSheet();
                break;
            case R.id.ll_submit:

                // The checks run in screen order, but for the department before the company, and
                // stop at the first missing item, so only one toast shows at a time. Photos are
                // checked before text.
                if (TextUtils.isEmpty(idFrontUrl)) {
                    showToast("\u8bf7\u4e0a\u4f20\u4eba\u50cf\u9762");
                    return;
                }
                if (TextUtils.isEmpty(idBackUrl)) {
                    showToast("\u8bf7\u4e0a\u4f20\u56fd\u5fbd\u9762");
                    return;
                }
                if (TextUtils.isEmpty(qualificationUrl)) {
                    showToast("\u8bf7\u4e0a\u4f20\u8425\u4e1a\u6267\u7167");
                    return;
                }
                if (TextUtils.isEmpty(edName.getText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
                    return;
                }
                if (TextUtils.isEmpty(edCardNo.getText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
                    return;
                }
                if (TextUtils.isEmpty(edDepartment.getText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u79d1\u5ba4");
                    return;
                }
                if (TextUtils.isEmpty(edCompany.getText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u5355\u4f4d\u540d\u79f0");
                    return;
                }
                submitRegistration();
                break;
            default:
                break;
        }
    }

    /**
     * Calls builder() first, then hides the title and sets both cancel options to false before
     * adding two items: the first opens the camera and the second the gallery, and neither uses
     * the index it receives.
     */
    private void showPhotoSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialog.getTitleView();
        tvTitle.setVisibility(View.GONE);
        dialog.addSheetItem("\u62cd\u7167\u4e0a\u4f20", ActionSheetDialog.SheetItemColor.Blue,
                (int which) -> openCamera());
        dialog.addSheetItem("\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9", ActionSheetDialog.SheetItemColor.Blue,
                (int which) -> openGallery());
        dialog.show();
    }
}

/*
 * Drives the add-bank-card form. btSelectBank opens BankTypeActivity, and a BankTypeBean posted on
 * EventBus arrives in getBankType, which fills the bank label and selectedBankType. The user then
 * types the remaining fields, requests an SMS code through the presenter and submits a
 * BindBankCardReq built from the current text. Of the BankCardView callbacks, only
 * onSendCodeSuccess and onBindCardFailed do anything; the rest have empty bodies. initViews
 * registers on EventBus and requests the OCR token, and onDestroy unregisters, cancels any
 * countdown and releases OCR. The camera button takes a photo with PictureSelector and uploads it
 * as multipart form data.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.util.FileUtils;
import com.sellalin.user.view.CountBankDown;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.Character.UnicodeBlock;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;//选择银行
    @BindView(R.id.ed_bank_name)
    TextView edBankName;//姓名(默认真实姓名,不可修改)
    @BindView(R.id.ed_bank_sfz)
    EditText edBankSfz;//身份证号
    @BindView(R.id.ed_bank_no)
    EditText edBankNo;//银行卡号
    @BindView(R.id.ed_bank_khy)
    EditText edBankKhy;//开户行
    @BindView(R.id.ed_bank_phone)
    EditText edBankPhone;//预留手机号
    @BindView(R.id.ed_bank_code)
    EditText edBankCode;//验证码
    @BindView(R.id.tv_band_code)
    TextView tvBandCode;//获取验证码
    /**
     * Created only when an SMS send succeeds, so it stays null until then. That is why onDestroy
     * checks it for null before cancelling.
     */
    private CountBankDown countDownTimer;
    /**
     * Set together with tvBankType's text in getBankType. Both submit paths first require that
     * text to be non-empty, and only then read bankCode and bankName from here.
     */
    private BankTypeBean selectedBankType;//绑定的银行信息
    /**
     * Request code for the scan branch in onActivityResult. The picture selector uses
     * PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int REQUEST_CODE_SCAN = 111;
    /**
     * Becomes true only in the OCR token success callback. isOcrTokenReady reads it.
     */
    private boolean ocrTokenReady = false;


    @OnClick(R.id.iv_bank_scan)
    void btBankScan() {
        openPictureSelector();
    }

    /**
     * The requestCode checked in onActivityResult is the same, and that branch uploads the first
     * picked item.
     */
    private void openPictureSelector() {
        // Opens the camera rather than the gallery, for images only, with compression on and
        // cropping off.
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(false)
                .isGif(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Wraps the file in a multipart form under the part name "file" with the fixed file name
     * PhotoFile.jpg, then posts it through ApiClient. A null or empty path does nothing: no
     * request and no loading indicator.
     */
    private void uploadBankCardImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file))
                    .build();
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                byte[] bytes = new byte[inputStream.available()];
                while (inputStream.read(bytes) != -1) {
                }
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Call<Object> post = ApiClient.getService9().uploadOcrImage(requestBody, "YOUR_OCR_APP_KEY", "YOUR_OCR_APP_SECRET", "application/json;charset=utf-8");
            // The loading indicator goes up before the asynchronous enqueue. Both onResponse and
            // onFailure dismiss it, so it comes down whichever way the call ends.
            showLoading2();
            post.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    dismissLoading2();
                    String string = response.toString();
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    dismissLoading2();
                    String string = call.toString();
                }
            });
        }
    }

    /**
     * Checks six fields from top to bottom and stops at the first empty one with a toast naming
     * it, so each tap shows at most one message. The name field is not checked. Text is not
     * trimmed, so a field holding only spaces passes.
     */
    @OnClick(R.id.tv_bind_card)
    void btBindCard() {
        if (TextUtils.isEmpty(edBankSfz.getText().toString())) {
            showToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(edBankNo.getText().toString())) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(tvBankType.getText().toString())) {
            showToast("请选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(edBankKhy.getText().toString())) {
            showToast("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(edBankPhone.getText().toString())) {
            showToast("请输入预留手机号码");
            return;
        }
        if (TextUtils.isEmpty(edBankCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        // Arguments follow BindBankCardReq's constructor order, with the card number first and the
        // opening branch last.
        presenter.bindBankCard(new BindBankCardReq(edBankNo.getText().toString(), selectedBankType.bankCode, selectedBankType.bankName, edBankName.getText().toString(), edBankSfz.getText().toString(),
                edBankPhone.getText().toString(), edBankCode.getText().toString(), edBankKhy.getText().toString()));
    }

    /**
     * Requires the trimmed phone to have at least 11 characters. An 11-character entry with a
     * trailing space passes; a 10-character entry gets the toast. The untrimmed text is what gets
     * sent.
     */
    @OnClick(R.id.tv_band_code)
    void btBindCode() {
        if (!TextUtils.isEmpty(edBankPhone.getText().toString().trim()) && edBankPhone.getText().toString().trim().length() >= 11) {
            presenter.sendVerifyCode(edBankPhone.getText().toString());
        } else {
            showToast("请输入正确的手机号码");
        }
    }

    /**
     * Uses startActivity, not startActivityForResult, so onActivityResult never hears from this
     * screen. getBankType is the only code here that sets the bank.
     */
    @OnClick(R.id.ll_select_bank)
    void btSelectBank() {
        startActivity(new Intent(context, BankTypeActivity.class));
    }

    /**
     * Leaves at once if any of the six fields is empty, so only a fully filled form shows the
     * dialog. Confirm dismisses the dialog and submits the same request btBindCard builds, without
     * finishing. Cancel dismisses the dialog and finishes.
     */
    @OnClick(R.id.iv_back)
    void btBack() {
        if (TextUtils.isEmpty(edBankSfz.getText().toString())
                || TextUtils.isEmpty(edBankNo.getText().toString())
                || TextUtils.isEmpty(tvBankType.getText().toString())
                || TextUtils.isEmpty(edBankKhy.getText().toString())
                || TextUtils.isEmpty(edBankPhone.getText().toString())
                || TextUtils.isEmpty(edBankCode.getText().toString())) {
            finish();
        } else {
            // The dialog_ty layout must contain tv_cancel, tv_confirm and tv_content. A missing id
            // returns null, and the next call on it throws a NullPointerException.
            CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
            TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setText("是否保存编辑内容？");
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    presenter.bindBankCard(new BindBankCardReq(edBankNo.getText().toString(), selectedBankType.bankCode, selectedBankType.bankName, edBankName.getText().toString(), edBankSfz.getText().toString(), edBankPhone.getText().toString(), edBankCode.getText().toString(), edBankKhy.getText().toString()));
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_add_bank_card);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("添加银行卡");
        // Registering here lets getBankType receive events while the screen lives. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initOcrToken();
        // The read-only name field shows AppConstants.cityName.
        edBankName.setText(AppConstants.cityName);
        // Filters run in array order. Input must first pass chineseOnlyFilter, then the length cap
        // limits the field to 24 characters.
        edBankKhy.setFilters(new InputFilter[]{chineseOnlyFilter, new InputFilter.LengthFilter(24)});
    }

    /**
     * Rejects the whole inserted chunk if any one character fails isChineseChar. Returning ""
     * drops the chunk; returning null keeps it unchanged. Pasting "中国A" therefore inserts nothing,
     * not "中国".
     */
    InputFilter chineseOnlyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (! isChineseChar(source.charAt(i))) {
                    return ""; // 不允许输入非中文字符
                }
            }
            return null; // 允许输入
        }
    };

    /**
     * Tests the Unicode block of a single char, not the script. Besides the basic, compatibility
     * and Extension A ideographs, it also admits general punctuation, CJK punctuation and
     * half/full-width forms such as full-width digits. ASCII letters, digits and spaces are
     * rejected. Characters outside the BMP arrive as surrogate halves and are rejected too.
     */
    private boolean isChineseChar(char c) {
        UnicodeBlock ub = UnicodeBlock.of(c);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                ub == UnicodeBlock.GENERAL_PUNCTUATION ||
                ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }


    /**
     * Runs on EventBus's default posting thread. A null event is ignored; otherwise the label and
     * selectedBankType are updated together, so they stay in step.
     */
    @Subscribe
    public void getBankType(BankTypeBean bankType) {
        if (bankType != null) {
            tvBankType.setText(bankType.bankName);
            selectedBankType = bankType;
        }
    }

    /**
     * Two separate checks run one after the other. REQUEST_CODE_SCAN runs bank-card OCR on the
     * file from FileUtils.getSaveFile. CHOOSE_REQUEST, only on RESULT_OK, uploads the first photo
     * picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            BankCardOcr.recognizeBankCard(AddBankCardActivity.this,
                    FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new BankCardOcr.OcrResultListener() {
                        @Override
                        public void onResult(String word) {
                            if (!TextUtils.isEmpty(word)) {
                                // Takes the text between "卡号：" and the last "类型". For example,
                                // "卡号：6222 0000 类型：借记卡" gives " 6222 0000 ", and removing the
                                // spaces leaves "62220000". If "类型" is absent, lastIndexOf returns
                                // -1 and substring throws.
                                String substring = word.substring(word.indexOf("卡号：") + 3, word.lastIndexOf("类型"));
                                String cardNo = substring.replace(" ", "").trim();
                                edBankNo.setText(cardNo);
                            }
                        }
                    });
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A null list is skipped. A non-null list must hold at least one item, because
                // get(0) is read without a size check.
                if (selectList != null) {
                    uploadBankCardImage(selectList.get(0).getPath());
                }
            }
        }
    }

    /**
     * Undoes what initViews and onSendCodeSuccess set up: the EventBus registration, any countdown
     * that is still running, and the OCR instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        OCR.getInstance(AddBankCardActivity.this).release();
    }


    /**
     * Returns the flag and, while it is false, also shows a long toast as a side effect.
     */
    private boolean isOcrTokenReady() {
        if (!ocrTokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return ocrTokenReady;
    }

    private void initOcrToken() {
        // Requests the OCR access token asynchronously with a key pair. Success sets
        // ocrTokenReady. The error branch only prints the stack trace, so the flag stays false.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                ocrTokenReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                String enquifyView = "获取token失败" + error.getMessage();
            }
        }, getApplicationContext(),
                "YOUR_BAIDU_OCR_API_KEY",
                "YOUR_BAIDU_OCR_SECRET_KEY");
    }

    @Override
    public void onSendCodeSuccess(Object bean) {
        // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on the code button. Each
        // successful send replaces the field with a new timer.
        countDownTimer = new CountBankDown(tvBandCode, 60000L, 1000L);
        countDownTimer.start();
    }

    /**
     * This and the other BankCardView callbacks that follow have empty bodies, apart from
     * onBindCardFailed. This screen acts only on the SMS-sent and bind results.
     */
    @Override
    public void onForgetPasswordSuccess(Object bean) {

    }

    @Override
    public void onAccountNotLocked(Object bean) {

    }

    @Override
    public void onSetPasswordSuccess(Object bean) {

    }

    @Override
    public void onUpdatePasswordSuccess(Object bean) {

    }

    @Override
    public void onWithdrawSuccess(Object bean) {

    }

    /**
     * Shows the bind-success toast and closes the screen. This is where the submit flow ends for
     * this activity.
     */
    @Override
    public void onBindCardFailed(Object bean) {
        showToast("绑定成功");
        finish();
    }

    @Override
    public void onUnbindResult(Object bean) {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> resultData) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean bean) {

    }

    @Override
    public void showBankTypes(List<BankTypeBean> bankTypes) {

    }

    @Override
    public void showBankCards(List<BankCardListBean> bankCards) {

    }

    @Override
    public void onPasswordNotSet() {

    }

    @Override
    public void onVerifyPasswordError(Object bean) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> resultData) {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void showBankCardLoading() {

    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void onWithdrawProgress(Result<Object> result) {

    }

    @Override
    public void onPasswordQueryResult(Object bean) {

    }

    @Override
    public void showBalance(Object bean) {

    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void hideQueryLoading() {
    }

    @Override
    public void onQueryStatusSuccess(Object bean) {

    }
}

/*
 * Collects a written refund reason and a set of images, then submits them as a TicketEventAddReq
 * through MyNeedsPresenter. The ids and fee arrive as intent extras, and the fee is only
 * displayed. Images go from the pick dialog to PictureSelector and come back in onActivityResult.
 * Each compressed file is then uploaded on its own, and the URL the server returns is added to
 * imageList, the list handed to imageAdapter, which starts with a single "add" entry. Submit sends
 * the reason and those URLs without the "add" entry. Of the View2 callbacks, only showDeleteResult
 * acts: it returns RESULT_OK and closes the screen.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.DeletableImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;
import com.sellalin.user.view.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退款申请
 */
public class RefundActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.View2 {

    /**
     * Bound by RefundActivity_ViewBinding, which also routes clicks on this view to onViewClicked.
     */
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_refund)
    EditText etRefund;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the fee extra as passed; the fee is neither parsed nor sent with the request.
     */
    @BindView(R.id.tv_fee)
    TextView tvFee;

    /**
     * Passed to the album picker as its maxSelectNum. It starts at 9 and is recomputed each time
     * the add entry is tapped.
     */
    private int maxImageCount = 9;
    /**
     * Rebuilt on every submit from imageList, so it holds only the uploaded URLs of the current
     * attempt.
     */
    private ArrayList<String> imagePaths;
    /**
     * Result of the latest pick; it is read only inside onActivityResult to start the uploads.
     */
    private List<LocalMedia> selectedMedia;
    private DeletableImageAdapter imageAdapter;
    /**
     * owId, feeUserId and userSend come from intent extras and are passed unchanged into
     * TicketEventAddReq; each is null if the caller did not put it.
     */
    private String owId;
    private String feeUserId;
    private String userSend;
    private String fee;

    /**
     * Holds the server URLs of uploaded images plus one entry whose path is the sentinel "add".
     * Uploads insert at index 0, and submit filters out "add", so the sentinel is never sent.
     */
    List<ImageBean> imageList;
    //文本过滤器
    InputFilter textFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //只允许字母和汉字
            String regEx = "[a-zA-Z|\u4e00-\u9fa5]+";
            Pattern pat = Pattern.compile(regEx);
            Matcher mat = pat.matcher(source.toString());
            // matches() requires the entire chunk to fit, so pasting "ab1" is refused as a whole
            // rather than cut down to "ab". Returning "" drops the insertion, while returning null
            // keeps the source as typed.
            if (!mat.matches()) {
                return "";
            }
            return null;
        }
    };

    @OnClick(R.id.btBack)
    void btBack(){
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("申请退款");
        // A missing fee extra leaves tvFee blank, because setText(null) shows empty text.
        feeUserId =getIntent().getStringExtra("feeUserId");
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");
        fee = getIntent().getStringExtra("fee");
        tvFee.setText(fee);
        imageList = new ArrayList<>();

        ImageBean imageBean = new ImageBean();
        imageBean.setPath("add");
        imageList.add(imageBean);

        imageAdapter = new DeletableImageAdapter(imageList);
        imageAdapter.setListener(new DeletableImageAdapter.DeletableImageAdapterListener() {
            @Override
            public void onAddClick() {
                showPickDialog();
                // Counts the slots left: 9 minus the uploaded images, with +1 because size also
                // counts the "add" entry. With 3 uploads, size is 4 and 9 - 4 + 1 = 6. The value
                // is set after the dialog opens but before the user picks, so openAlbum reads the
                // new value.
                maxImageCount = 9 - (imageList.size()) + 1;
            }

            @Override
            public void onDeleteClick(ImageBean imageBean) {
                // No request is sent for a deleted image; it is simply absent from imagePaths at
                // the next submit.
                imageList.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(imageAdapter);

        // Refreshes the "n/200" counter after every edit from the full text captured in
        // onTextChanged; for example, 37 characters show "37/200".
        etRefund.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = etRefund.getSelectionStart();
                selectionEnd = etRefund.getSelectionEnd();
                tvRefundNumber.setText((String.valueOf(text.length()) + "/200"));
                if (text.length() > 200) {
                    showToast("你输入的字数已经超过了！");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etRefund.setText(editable);
                    etRefund.setSelection(tempSelection);
                }
            }
        });
        etRefund.setFilters(new InputFilter[]{TextFilters.INPUT_FILTER, new InputFilter.LengthFilter(200)});
        // setFilters replaces any earlier array, so this call leaves textFilter plus a
        // 200-character LengthFilter in force.
        etRefund.setFilters(new InputFilter[]{textFilter, new InputFilter.LengthFilter(200)});
    }

    /**
     * The album and camera both use request code CHOOSE_REQUEST, so onActivityResult handles their results in
     * one branch.
     */
    private void openAlbum() {
        // compress(true) produces the compressed file whose path onActivityResult uploads.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .previewImage(true)
                .maxSelectNum(maxImageCount)
                .imageSpanCount(4)
                .isCamera(false)
                .selectionMode(2)
                .openClickSound(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果在onActivityResult中处理
    }

    private void openCamera() {
        // Unlike openAlbum, this call passes no limit from maxImageCount.
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        // A null or empty path, for example when no compressed file exists, skips the upload
        // silently and shows no loading dialog.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            // Sends the file as a single multipart form field named "file". The URL in the
            // response, not the local path, is what gets stored.
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_PNG, file))
                    .build();
            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadPicture(requestBody);
            // Each call shows the loading dialog and only its own response dismisses it, so
            // picking several images starts several overlapping uploads.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // A null body, a non-200 code or an empty URL leaves the list unchanged.
                    // A failed upload dismisses the loading dialog and shows a message.
                    if (response.body() == null) {
                        return;
                    }
                    response.body().toString();
                    // Each successful upload inserts at index 0, so images are listed from the
                    // most recently completed upload, not in picking order.
                    if (response.code() == 200 && response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPath(response.body().data.url);
                        // Keeps the list from growing past 10 entries by dropping the entry at
                        // index 7 before the insert.
                        if (imageList.size() >= 10) {
                            imageList.remove(7);
                        }
                        imageList.add(0, imageBean);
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
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }

    private void showPickDialog() {
        // Back presses and outside touches do not close this sheet.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, which -> {
            openCamera();
        });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, which -> {
            openAlbum();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker, or any other request code, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(intent);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            selectedMedia.get(i).getPath();
                            // Connectivity is checked per image, so while offline each selected
                            // image shows its own toast and none of them is uploaded.
                            if (ClickUtils.isNetworkConnected(context)) {
                                uploadImage(selectedMedia.get(i).getCompressPath());
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                //发布
                if (TextUtils.isEmpty(etRefund.getText().toString())) {
                    showToast("请填写退款说明");
                    return;
                }
                imagePaths = new ArrayList<>();
                imagePaths.clear();
                // Collects the uploaded URLs in list order and skips the sentinel; for example,
                // [url2, url1, add] gives [url2, url1].
                for (int i = 0; i < imageList.size(); i++) {
                    if (!"add".equals(imageList.get(i).getPath())) {
                        imagePaths.add(imageList.get(i).getPath());
                    }
                }
                // The other constructor arguments are the intent extras and the literal "3"; the
                // fee is not included.
                TicketEventAddReq req = new TicketEventAddReq(feeUserId, owId, imagePaths, etRefund.getText().toString(), "3",userSend);
                req.toString();
                presenter.addTicketEvent(req);
                break;
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_refund);
    }

    /**
     * Every View2 callback from here down has an empty body except showDeleteResult, so errors,
     * loading states and other results produce no visible change on this screen.
     */
    @Override
    public void showError(Object errorMsg) {

    }

    @Override
    public void showCancelResult(Object message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean data) {

    }

    @Override
    public void showSubmitResult(Object result) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> data) {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showUploadResult(Object data) {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showBidders(List<BidderBean> data) {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void showPayResult(Object data) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> data) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean data) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> data) {

    }

    @Override
    public void showConfirmResult(Object msg) {

    }

    @Override
    public void showAddResult(Object msg) {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void showFeelResult(Object data) {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> data) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Ticket event details and appeals reach this screen but are never displayed.
     */
    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> bean) {

    }

    @Override
    public void showNeedResult(Object data) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showUploadFileResult(Object data) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean data) {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showSelectResult(Object result) {

    }

    @Override
    public void showDeleteResult(Object data) {
        // Sets RESULT_OK before finishing, so a caller that started this screen for a result sees
        // success in its onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showAppeals(List<TicketEventAppealBean> bean) {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void showUpdateResult(Object msg) {

    }
}

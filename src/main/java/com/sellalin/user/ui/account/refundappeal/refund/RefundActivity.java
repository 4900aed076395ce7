/*
 * Lets the user file a refund request with a written reason and photos. Photos come from the
 * camera or the gallery through PictureSelector, and each compressed file is uploaded on its own.
 * The returned URL is inserted at the head of images, the list shared with ClickableImageAdapter,
 * whose last entry is the "add" placeholder. Tapping tv_release gathers every non-placeholder URL
 * and the intent extras into a TicketEventAddReq for the presenter, and onTicketEventAdded then
 * closes the screen with RESULT_OK.
 */
package com.sellalin.user.ui.account.refundappeal.refund;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsContract;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsPresenter;
import com.sellalin.user.ui.account.refundappeal.adapter.ClickableImageAdapter;
import com.sellalin.user.ui.account.refundappeal.bean.ImageBean;
import com.sellalin.user.util.ClickUtils;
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
 * 申请退款Activity
 */
public class RefundActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.MyNeedsView {

    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_refund)
    EditText etRefund;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //图片展示列表
    List<ImageBean> images;
    //图片展示列表适配器
    private ClickableImageAdapter imageAdapter;
    @BindView(R.id.tv_fee)
    TextView tvFee;

    /**
     * Rebuilt from images on each submit, so it holds only uploaded URLs, newest first because
     * uploads insert at index 0.
     */
    private ArrayList<String> selectedImages;

    /**
     * Returning "" drops the whole inserted chunk and null keeps it, so a pasted "abc 1" is
     * dropped entirely because the space and the digit fail the match. A deletion arrives with an
     * empty source and comes back as "", which leaves the deletion in place.
     */
    InputFilter textFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The character class accepts ASCII letters, the '|' character and the CJK unified
            // ideograph range, one or more of them.
            Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");
            Matcher matcher = pattern.matcher(source.toString());
            // Matches the inserted chunk only, not the resulting text, so each keystroke or paste
            // is judged on its own.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };

    private List<LocalMedia> selectedMedia;
    /**
     * The gallery selection limit, recomputed in onAddClick from the current grid so that one
     * gallery pick plus the existing photos stays within nine.
     */
    private int maxImageCount = 9;

    /**
     * Read from the intent in initViews; feeUserId, owId and userSend go unchanged into the submit
     * request, and fee is only displayed.
     */
    private String feeUserId;
    private String owId;
    private String userSend;
    private String fee;
    //打开相册
    private void openGallery() {
        // Multi-select of images only, with compression on so onActivityResult can upload each
        // getCompressPath; maxImageCount is read at the moment this runs.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxImageCount)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    //打开相机
    private void openCamera() {
        // ofAll lets the camera capture any media kind; the result comes back under the same
        // CHOOSE_REQUEST code as the gallery.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Uploads one file and, if a usable URL comes back, adds it to the grid; an empty path is
     * skipped without any message.
     */
    private void uploadImage(String fileAbsolutePath) {
        if (!TextUtils.isEmpty(fileAbsolutePath)) {
            // 创建 File文件 对象
            File file = new File(fileAbsolutePath);
            //构建body
            MediaType mediaType = MediaType.parse("image/png");
            // The part is sent under form field "file" with media type image/png and file name
            // PhotoFile.jpg, whatever the file on disk is.
            RequestBody requestFile = RequestBody.create(mediaType, file);
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).
                    addFormDataPart("file", "PhotoFile.jpg", requestFile).build();
            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadFile(multipartBody);
            // Loading is shown before the call is queued and dismissed first in both callbacks.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }

                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // Only an HTTP 200 with a body, a data object and a non-empty url adds an
                    // image; any other response is dropped without a message.
                    if (response.code() == 200 && response.body() != null
                            && !TextUtils.isEmpty(response.body().toString()) && response.body().data != null) {
                        if (!TextUtils.isEmpty(response.body().data.url)) {
                            final ImageBean imageBean = new ImageBean();
                            imageBean.setPath(response.body().data.url);
                            // Keeps the list at ten entries or fewer: at size 10 (nine photos and
                            // the add tile) the entry at index 7 is removed first, so the size is
                            // still 10 after the insert.
                            if (images.size() >= 10) {
                                images.remove(7);
                            }
                            // Inserting at the head keeps the "add" placeholder, which starts as
                            // the only entry, at the end of the list.
                            images.add(0, imageBean);
                            // The adapter holds this same list, so a full refresh shows the new
                            // row and re-checks the add tile's visibility.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Both sheet items open a picker that reports back with request code
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void showPhotoPicker() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        // Neither the back key nor a touch outside closes the sheet, so the user must act on the
        // sheet itself.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The sheet shows only the two choices, with no title.
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                which -> {
                    openCamera();
                });
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                which -> {
                    openGallery();
                });
        dialog.show();
    }
    /***************返回键***************/
    @OnClick(R.id.bt_back)
    void btBack() {
        this.finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_refund);
    }

    @Override
    protected void initViews() {
        // If an extra is absent, getStringExtra returns null, and setText(null) leaves tvFee
        // empty.
        tvTitle.setText("申请退款");
        feeUserId = getIntent().getStringExtra("feeUserId");
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");
        fee = getIntent().getStringExtra("fee");
        tvFee.setText(fee);

        // The single "add" entry stands for the add tile; submit filters it out by the same path
        // string.
        images = new ArrayList<>();
        ImageBean image_Bean = new ImageBean();
        image_Bean.setPath("add");
        images.add(image_Bean);

        // images is handed to the adapter and edited in place from now on, so every change needs
        // notifyDataSetChanged to appear.
        imageAdapter = new ClickableImageAdapter(images);
        imageAdapter.setListener(new ClickableImageAdapter.ClickableImageListener() {
            @Override
            public void onAddClick() {
                showPhotoPicker();
                // The picker is not open yet when this runs, because openGallery reads the value
                // only after a sheet item is tapped. images counts the placeholder, so 3 photos
                // give size 4 and 9 - 4 + 1 = 6 more picks.
                maxImageCount = 9 - images.size() + 1;
            }

            @Override
            public void onDeleteClick(ImageBean img) {
                // remove(Object) drops the first entry equal to img, and the full refresh then
                // redraws the grid and the add tile.
                images.remove(img);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(imageAdapter);

        // Updates the "n/200" counter after every change; temp holds the whole text passed to
        // onTextChanged.
        etRefund.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//输入的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etRefund.getSelectionStart();
                editEnd = etRefund.getSelectionEnd();
                tvRefundNumber.setText(String.valueOf(temp.length()) + "/200");
                // Over 200 characters, the text from the character before the cursor through the
                // selection end is removed, then the text and the cursor position are set again.
                if (temp.length() > 200) {
                    showToast("你输入的字数已经超过了！");
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etRefund.setText(s);
                    etRefund.setSelection(tempSelection);
                }
            }
        });

        // Filters run in array order: textFilter rejects disallowed chunks first, then
        // LengthFilter(200) trims what is left so the field stays within 200 characters.
        etRefund.setFilters(new InputFilter[]{textFilter, new InputFilter.LengthFilter(200)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            String path = selectedMedia.get(i).getCompressPath();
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

    /**
     * Of the MyNeedsView callbacks, only onTicketEventAdded acts on this screen; all the others
     * are empty.
     */
    @Override
    public void onModifyNeedSuccess(Object o) {

    }

    @Override
    public void onCancelNeedSuccess(Object o) {

    }

    @Override
    public void showModifyNeedLoading() {

    }

    @Override
    public void showCancelNeedLoading() {

    }

    @Override
    public void showBiddersLoading() {

    }

    @Override
    public void showBidderList(List<BidderBean> bidderBean) {

    }

    @Override
    public void showFinishNeedLoading() {

    }

    @Override
    public void onFinishNeedSuccess(Object o) {

    }

    @Override
    public void showMyNeedListLoading() {

    }

    @Override
    public void showMyNeedList(List<MyNeedsBean> myNeedsBean) {

    }

    @Override
    public void onTicketEventAdded(Object o) {
        // RESULT_OK tells the screen that opened this one that the refund request was created, and
        // then this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTicketEventAddLoading() {

    }

    @Override
    public void showMyNeedDetailLoading() {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showUploadLoading() {

    }

    @Override
    public void onUploadImagesSuccess(Object o) {

    }

    @Override
    public void showTicketDetailLoading() {

    }

    @Override
    public void showTicketEventDetail(List<TicketEventDetailBean> ticketEventDetailBean) {

    }

    @Override
    public void showTicketAppealsLoading() {

    }

    @Override
    public void showTicketAppeals(List<TicketEventAppealBean> ticketEventAppealBean) {

    }

    @Override
    public void showTicketAppealAddLoading() {

    }

    @Override
    public void onTicketAppealAdded(Object o) {

    }

    @Override
    public void showTicketAppealDelLoading() {

    }

    @Override
    public void onTicketAppealDeleted(Object o) {

    }

    @Override
    public void showTicketConDelLoading() {

    }

    @Override
    public void onTicketConDeleted(Object o) {

    }

    @Override
    public void showTicketConfirmLoading() {

    }

    @Override
    public void onTicketConfirmed(Object o) {

    }

    @Override
    public void showCommentLoading() {

    }

    @Override
    public void onCommentSuccess(Object o) {

    }

    @OnClick(R.id.tv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // Only the reason is required; with no photos an empty URL list is sent.
                if (TextUtils.isEmpty(etRefund.getText().toString())) {
                    showToast("请填写退款说明");
                } else {
                    selectedImages = new ArrayList<>();
                    selectedImages.clear();
                    // Skips the placeholder by its "add" path, so only uploaded URLs reach the
                    // request, in grid order.
                    for (int i = 0; i < images.size(); i++) {
                        if (!"add".equals(images.get(i).getPath())) {
                            selectedImages.add(images.get(i).getPath());
                        }
                    }
                    //构造请求体
                    TicketEventAddReq ticketEventAddReq = new TicketEventAddReq(
                            feeUserId,
                            owId,
                            selectedImages,
                            etRefund.getText().toString(),
                            "3",
                            userSend
                    );
                    ticketEventAddReq.toString();
                    // Hands the request to the presenter; this screen shows no loading here, and
                    // onTicketEventAdded is the callback that finishes it.
                    presenter.addTicketEvent(ticketEventAddReq);
                }
                break;
        }
    }
}

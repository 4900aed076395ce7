/*
 * Lets the user file an appeal for a ticket event: a text explanation plus images that are each
 * uploaded as soon as they are picked. initViews reads eventId, owId and userSend from the
 * launching intent and seeds imageBeans with one entry whose path is "add", which serves as the
 * add tile. Picking runs showPickDialog, then the camera or album, then onActivityResult, then
 * uploadImage. Each successful upload inserts the returned URL at the front of imageBeans.
 * tvRelease gathers every path that is not "add" into a TicketEventAppealAddReq for the presenter,
 * and the screen closes when onTicketAppealAdded is called back.
 */
package com.sellalin.user.ui.account.refundappeal.appeal;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsContract;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsPresenter;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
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
 * Implements the whole MyNeedsView contract that MyNeedsPresenter reports to, so the callbacks
 * that do not concern appeals are left empty below.
 */
public class AppealActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.MyNeedsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;

    @BindView(R.id.tv_bq)
    TextView tvBq;

    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.et_refund)
    EditText etRefund;

    /**
     * Result of the latest picker return; it is replaced on every CHOOSE_REQUEST result and read
     * only inside onActivityResult.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Largest number of images the album may return; it starts at 9 and is recomputed on each tap
     * of the add tile from how many entries imageBeans already holds.
     */
    private int maxPictureCount = 9;
    /**
     * Backing list shared with imageAdapter: uploaded image URLs, newest first, followed by the
     * "add" sentinel. Every change must be followed by notifyDataSetChanged so the grid matches
     * it.
     */
    List<ImageBean> imageBeans;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ClickableImageAdapter imageAdapter;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Rebuilt on each submit from imageBeans.
     */
    private List<String> imagePaths;

    /**
     * Intent extras passed unchanged into the appeal request; each is null if the caller did not
     * supply it.
     */
    private String eventId, owId, userSend;

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_appeal);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("申诉");

        eventId = getIntent().getStringExtra("eventId");
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");

        imageBeans = new ArrayList<>();
        // The sentinel entry with path "add" stands for the add tile; it is never uploaded and is
        // filtered out again when submitting.
        ImageBean imageBean = new ImageBean();
        imageBean.setPath("add");

        imageBeans.add(imageBean);

        imageAdapter = new ClickableImageAdapter(imageBeans);
        imageAdapter.setListener(new ClickableImageAdapter.ClickableImageListener() {
            @Override
            public void onAddClick() {
                showPickDialog();
                // imageBeans also counts the sentinel, so the +1 cancels it out. With only the
                // sentinel the limit is 9 - 1 + 1 = 9; with three uploaded images it is 9 - 4 + 1
                // = 6. openAlbum reads this field when the album item is chosen in the dialog.
                maxPictureCount = 9 - imageBeans.size() + 1;
            }

            @Override
            public void onDeleteClick(ImageBean imageBean) {
                // Removing an uploaded image only drops it from the list; image paths are
                // collected at submit time, so the removed one is not sent.
                imageBeans.remove(imageBean); // 从列表中移除被点击的图片路径
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged(); // 通知适配器数据已更改
                    }
                });
            }
        });

        recyclerView.setAdapter(imageAdapter);

        etRefund.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//当前文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = etRefund.getSelectionStart();
                editEnd = etRefund.getSelectionEnd();
                // The counter shows the length of the whole text, for example 37 characters gives
                // "37/200".
                tvRefundNumber.setText(String.valueOf(temp.length()) + "/200");
                // Above 200 characters, the text from just before the cursor to the end of the
                // selection is deleted. The text is then set back and the cursor moved to its old
                // start.
                if (temp.length() > 200) {
                    showToast("你输入的字数已经超过了！");
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etRefund.setText(editable);
                    etRefund.setSelection(tempSelection);
                }
            }
        });

        // letterFilter runs first on each insertion, then LengthFilter caps the total at 200
        // characters.
        etRefund.setFilters(new InputFilter[]{letterFilter, new InputFilter.LengthFilter(200)});
    }

    InputFilter letterFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Accepts an inserted chunk only if every character is an ASCII letter, a CJK
            // ideograph in U+4E00–U+9FA5, or a literal '|', which is not alternation inside
            // brackets. Digits, spaces or punctuation make the whole chunk fail.
            Pattern pattern = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+");
            Matcher matcher = pattern.matcher(source.toString());
            // Returning "" drops the whole insertion, and returning null keeps it as typed. A
            // deletion has an empty source, which fails the match, but replacing the deleted range
            // with "" still removes it, so deletions go through.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };

    private void openAlbum() {
        // Images only, between 1 and maxPictureCount, compressed and not cropped; the results
        // arrive in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxPictureCount)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera() {
        // Uses the same CHOOSE_REQUEST code as the album, so a capture goes through the same
        // upload loop; no count limit is set here.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void uploadImage(String url) {


        // An empty path is skipped without any message.
        if (!TextUtils.isEmpty(url)) {
            // Builds a one-part form: field "file", fixed file name "PhotoFile.jpg" and content
            // type image/png, with the body read from the local path.
            File file = new File(url);

            // 创建媒体类型
            MediaType MEDIA_TYPE_JPG = MediaType.parse("image/png");

            // 创建 RequestBody
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(MEDIA_TYPE_JPG, file))
                    .build();
            Call<Result<ImageInfo>> call = ApiClient.getApiService().uploadPicture(requestBody);
            showLoading2();
            // The call runs asynchronously, and each picked image gets its own call, so images are
            // added in the order their responses arrive.
            call.enqueue(new Callback<Result<ImageInfo>>() {

                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    dismissLoading2();
                    showToast("图片上传失败");
                }

                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // Only an HTTP 200 with a body, data and a non-empty url adds an image; any
                    // other response just closes the loading view.
                    if (response.code() == 200 && response.body() != null && response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPath(response.body().data.url);
                        // With 10 entries already present (images at 0..8, sentinel at 9), index 7
                        // is removed first. After the insert at 0 the list is again 10 entries,
                        // with the new image at 0 and the sentinel still at 9.
                        if (imageBeans.size() >= 10) {
                            imageBeans.remove(7);
                        }
                        // Inserting at index 0 keeps the sentinel last.
                        imageBeans.add(0, imageBean); // 将路径添加到列表中
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageAdapter.notifyDataSetChanged(); // 通知适配器数据已更改
                            }
                        });

                    }
                }
            });
        }
    }

    /**
     * 弹出对话框
     */
    private void showPickDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        // Back presses and taps outside the sheet do not close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                i -> openCamera());
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                i -> openAlbum());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                if (selectedMedia != null) {
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        selectedMedia.get(i).getPath();

                        // Connectivity is checked for each image, so with no network the error
                        // toast appears once per selected image.
                        if (ClickUtils.isNetworkConnected(context)) {
                            uploadImage(selectedMedia.get(i).getPath());
                        } else {
                            showToast(context.getResources().getString(R.string.connect_error));
                        }
                    }
                }

            }
        }
    }

    @OnClick({ R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release:

                // Only the explanation text is required; a submit with no images sends an empty
                // path list.
                if (TextUtils.isEmpty(etRefund.getText().toString())) {
                    showToast("请填写退款说明");
                    return;
                }

                imagePaths = new ArrayList<>();
                imagePaths.clear();
                // Skips the "add" sentinel so only uploaded URLs are sent.
                for (int i = 0; i < imageBeans.size(); i++) {
                    if (!"add".equals(imageBeans.get(i).getPath())) {
                        imagePaths.add(imageBeans.get(i).getPath());
                    }
                }

                TicketEventAppealAddReq req = new TicketEventAppealAddReq(eventId, etRefund.getText().toString(), owId, userSend, imagePaths);
                req.toString();
                // The outcome comes back through onTicketAppealAdded, which closes the screen.
                presenter.addTicketAppeal(req);
                break;
        }
    }

    /**
     * Of all the contract callbacks, onTicketAppealAdded is the only one this screen acts on; the
     * rest are empty.
     */
    @Override
    public void showMyNeedListLoading() {

    }

    @Override
    public void showMyNeedList(List<MyNeedsBean> list) {

    }

    @Override
    public void showMyNeedDetailLoading() {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showBiddersLoading() {

    }

    @Override
    public void showBidderList(List<BidderBean> bidderBeans) {

    }

    @Override
    public void showFinishNeedLoading() {

    }

    @Override
    public void onFinishNeedSuccess(Object o) {

    }

    @Override
    public void showCancelNeedLoading() {

    }

    @Override
    public void onCancelNeedSuccess(Object o) {

    }

    @Override
    public void showModifyNeedLoading() {

    }

    @Override
    public void onModifyNeedSuccess(Object o) {

    }

    @Override
    public void showTicketEventDetail(List<TicketEventDetailBean> list) {

    }

    @Override
    public void showTicketDetailLoading() {

    }

    @Override
    public void showTicketEventAddLoading() {

    }

    @Override
    public void onTicketEventAdded(Object o) {

    }

    @Override
    public void showTicketAppeals(List<TicketEventAppealBean> list) {

    }

    @Override
    public void showTicketAppealsLoading() {

    }

    @Override
    public void showTicketConDelLoading() {

    }

    @Override
    public void onTicketConDeleted(Object o) {

    }

    @Override
    public void showTicketAppealAddLoading() {

    }

    @Override
    public void onTicketAppealAdded(Object o) {
        finish();
    }

    @Override
    public void showTicketAppealDelLoading() {

    }

    @Override
    public void onTicketAppealDeleted(Object o) {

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

    @Override
    public void showUploadLoading() {

    }

    @Override
    public void onUploadImagesSuccess(Object o) {

    }
}

/*
 * Shows one refund request to the quoting side and lets the user agree to it, refuse it with a
 * written reason and photos, or start an appeal once the refund has failed. initViews reads the
 * launch extras, asks the presenter for the ticket event details and wires up the photo grid and
 * the reason box. The presenter answers through the MyNeedsContract.View2 callbacks, and
 * showTicketEventDetails fills the screen. Photos are taken or picked through PictureSelector,
 * arrive in onActivityResult and are uploaded one by one, and their returned URLs collect in
 * selectedImages. Agreeing or refusing goes out through presenter.confirmTicketEvent. The result
 * callbacks showUpdateResult and showSelectResult set RESULT_OK and close the screen.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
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
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.DeletableImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.SimpleImageAdapter;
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
 * 退款理由
 */

public class MyOfferRefuseRefundActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.View2 {

    @BindView(R.id.dismiss_refund)
    TextView dismissRefund;
    @BindView(R.id.agree_refund)
    TextView agreeRefund;
    @BindView(R.id.et_refund)
    EditText etRefund;
    /**
     * This grid is bound with the id recyclerView from the picture library's R class, not the
     * app's own R, and it shows selectedImages for the refusal.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.tv_dd)
    TextView tvDd;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.view_complete_solid)
    View viewCompleteSolid;
    @BindView(R.id.view_complete)
    View viewComplete;
    @BindView(R.id.tv_date_complete)
    TextView tvDateComplete;
    @BindView(R.id.tv_agree_date)
    TextView tvAgreeDate;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.ll_create_date)
    LinearLayout llCreateDate;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Upper limit handed to the album picker; onAddClick recomputes it from the grid's size before
     * the user can choose a source.
     */
    private int maxPicCount = 9;
    /**
     * Most recent picker result; each entry's compressed path is uploaded separately.
     */
    private List<LocalMedia> selectedMedia;
    private DeletableImageAdapter imageSelectAdapter;
    private List<String> imagePaths;
    /**
     * Refusal photos: the list starts with one entry whose path is the literal "add". Uploaded
     * URLs are inserted in front of it, and it is skipped when the refusal is sent.
     */
    List<ImageBean> selectedImages;
    /**
     * Photos already attached to the refund request, filled from tui_img in showTicketEventDetails
     * and shown by refundAdapter.
     */
    List<ImageBean> refundImages;
    private SimpleImageAdapter refundAdapter;
    private Intent intent;
    /**
     * eventId, feeUserId, owId and userSend come from the launch intent and are passed on to the
     * presenter requests and to the next screen unchanged.
     */
    private String eventId;
    private String feeUserId;
    private String owId;
    private String userSend;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_wd_image)
    ImageView ivWdYw;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private String fee;

    /**
     * Of the View2 callbacks, only showUpdateResult, showSelectResult and showTicketEventDetails
     * act here; the others have empty bodies.
     */
    @Override
    public void showRetry() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> list) {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> list) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void showPayResult(Object result) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showFeelResult(Object result) {

    }

    @Override
    public void showSubmitResult(Object result) {

    }

    @Override
    public void showDeleteResult(Object result) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> list) {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean needsDeatilsBean) {

    }

    @Override
    public void showBidders(List<BidderBean> Bidders) {

    }

    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> Bidders) {

    }

    @Override
    public void showAppeals(List<TicketEventAppealBean> appealBeans) {

    }

    @Override
    public void showNeedResult(Object result) {

    }

    @Override
    public void showUploadResult(Object result) {

    }

    @Override
    public void showCancelResult(Object result) {


    }

    /**
     * Reports the cancellation to the user, then hands RESULT_OK back so the caller can reload.
     */
    @Override
    public void showUpdateResult(Object result) {
        ToastUtil.showAppToast("取消退款成功");
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void showSelectResult(Object result) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUploadFileResult(Object result) {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> Bidders) {
        // Only entries whose int_type is "3" fill the screen; any others in the list are passed
        // over.
        for (int i = 0; i < Bidders.size(); i++) {
            TicketEventDetailBean ticketEventDetailBean = Bidders.get(i);
            if ("3".equals(ticketEventDetailBean.int_type)) {
                tvDd.setText(Bidders.get(i).SN);
                // is_pass picks the state: "0" shows the refund as in progress, "1" marks it as
                // succeeded, and "2" shows it as failed with the refusal text. Any other value
                // leaves the status text unchanged.
                switch (ticketEventDetailBean.is_pass) {
                    case "0"://	待审核
                        tvRefund.setText("退款中");
                        break;
                    case "1"://	已通过
                        tvRefund.setText("退款成功");
                        // On approval the refuse button is hidden and both progress markers switch
                        // to their completed drawables.
                        dismissRefund.setVisibility(View.GONE);
                        viewComplete.setBackgroundResource(R.drawable.line_background);
                        viewCompleteSolid.setBackgroundResource(R.drawable.view_voal_solid_background);
                        break;
                    case "2"://	未通过
                        tvRefund.setText("退款失败");
                        tvNo.setText("*失败原因：" + Bidders.get(i).refuse_txt);
                        tvNo.setVisibility(View.VISIBLE);
                        llRefund.setVisibility(View.GONE);
                        llMoney.setVisibility(View.GONE);
                        llFail.setVisibility(View.VISIBLE);
                        dismissRefund.setText("去申诉");
                        // This listener replaces the dismiss_refund handler bound by @OnClick. In
                        // the failed state the button therefore opens AppealActivity for this
                        // detail's id, not the launch eventId, and closes this screen.
                        dismissRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), AppealActivity.class);
                                intent.putExtra("eventId", ticketEventDetailBean.id);
                                intent.putExtra("owId", owId);
                                intent.putExtra("userSend", userSend);
                                startActivity(intent);
                                finish();
                            }
                        });
                        //审核不通过
                        break;
                }
                tvFee.setText(ticketEventDetailBean.total_fee);
                // Server timestamps are split at "T" and shown as date and time with a space
                // between, so "<date>T<time>" becomes "<date> <time>". All three splits share one
                // try, so an exception from any of them leaves the later fields unset while the
                // method goes on.
                try {
                    String[] split = ticketEventDetailBean.create_date.split("T");
                    tvCreateDate.setText(split[0] + " " + split[1]);
                    String[] split1 = ticketEventDetailBean.agree_date.split("T");
                    tvAgreeDate.setText(split1[0] + " " + split1[1]);
                    String[] split2 = ticketEventDetailBean.date_complete.split("T");
                    tvDateComplete.setText(split2[0] + " " + split2[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvTxt.setText(ticketEventDetailBean.tui_txt);
                tvTotalFee.setText(ticketEventDetailBean.total_fee);
                // This split runs outside the try, so create_date must hold a "T" here, or the
                // method stops with an exception.
                String[] split1 = ticketEventDetailBean.create_date.split("T");
                tvTime.setText(split1[0] + " " + split1[1]);


                // Every matching entry appends its tui_img paths to refundImages and builds a
                // fresh SimpleImageAdapter over the whole list.
                List<String> fileArr = ticketEventDetailBean.tui_img;
                for (int m = 0; m < fileArr.size(); m++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(fileArr.get(m));
                    refundImages.add(imageBean);
                }

                refundAdapter = new SimpleImageAdapter(refundImages);
                recyclerViewImage.setAdapter(refundAdapter);

            }
        }
    }

    @Override
    public void showError(Object result) {

    }

    @Override
    public void showLogin() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. Request code CHOOSE_REQUEST is shared by the gallery
        // picker and the camera, so both land in the same case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Each picked file is uploaded on its own call, and the network check runs
                    // once per file. Uploads finish in any order, and each URL goes to the front
                    // of the grid as it arrives.
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            LocalMedia media = selectedMedia.get(i);
                            media.getPath();
                            if (ClickUtils.isNetworkConnected(context)) {
                                // getCompressPath is used because both pickers are opened with
                                // compress(true); an empty path is ignored by uploadImage.
                                uploadImage(selectedMedia.get(i).getCompressPath());
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }

                    }
                    break;
                // 102 is the request code of the nested refusal screen started from onViewClicked.
                case 102:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_refuse_refund);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 创建一个拍照或者图片选择器。
     */
    private void openAlbumPicker() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxPicCount)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    private void uploadImage(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The form part is named "file", with file name "PhotoFile.jpg" and media type
            // image/png, for every picked file.
            MediaType mediaType = MediaType.parse("image/png");
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).
                    addFormDataPart("file", "PhotoFile.jpg",
                            RequestBody.create(mediaType, file)).build();
            Call<Result<ImageInfo>> call1 = ApiClient.getService1().uploadFile(requestBody);
            // The loading indicator is dismissed in both onResponse and onFailure, so every
            // started upload clears it.
            showLoading2();
            call1.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, final Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    if (response.code() == 200) {
                        // Only a 200 reply whose data carries a non-empty url adds a photo; other
                        // replies are dropped without a message.
                        if (response.body().data == null || TextUtils.isEmpty(response.body().data.url)) {
                            return;
                        }
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPath(response.body().data.url);
                        // With 10 or more entries, the one at index 7 is removed before the new
                        // URL goes in at index 0. This keeps the list at 10 entries at most and
                        // leaves the "add" entry at the end.
                        if (selectedImages.size() >= 10) {
                            selectedImages.remove(7);
                        }

                        selectedImages.add(0, imageBean);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The grid reads selectedImages directly, so a full refresh is
                                // enough after the insert.
                                imageSelectAdapter.notifyDataSetChanged();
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

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("退款理由");
        // All extras are read as strings; a missing extra leaves the field null and shows an empty
        // amount.
        fee = getIntent().getStringExtra("fee");
        eventId = getIntent().getStringExtra("eventId");
        feeUserId = getIntent().getStringExtra("feeUserId");
        tvMoney.setText(fee);
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");
        // refundImages has to exist before the detail request goes out, because
        // showTicketEventDetails appends to it.
        refundImages = new ArrayList<>();

        TicketEventDetailReq ticketEventDetailReq = new TicketEventDetailReq(feeUserId, owId, userSend);
        presenter.loadTicketEventDetail(ticketEventDetailReq);

        selectedImages = new ArrayList<>();
        // Seeds the grid with the "add" entry that onAddClick is tied to.
        ImageBean imageBean = new ImageBean();
        imageBean.setPath("add");
        selectedImages.add(imageBean);

        imageSelectAdapter = new DeletableImageAdapter(selectedImages);
        imageSelectAdapter.setListener(new DeletableImageAdapter.DeletableImageAdapterListener() {
            @Override
            public void onAddClick() {
                showImageSourceSheet();
                // The "add" entry counts in size(), hence the +1: with "add" plus 3 photos, size
                // is 4 and the picker allows 9 - 4 + 1 = 6 more. The picker only opens after the
                // user taps a sheet item, so it already sees this new value.
                maxPicCount = 9 - selectedImages.size() + 1;
            }

            // 删除 点击事件
            @Override
            public void onDeleteClick(ImageBean imageBean) {
                // Removes by object identity or equals on ImageBean; the grid then redraws in
                // full.
                selectedImages.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageSelectAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(imageSelectAdapter);

        etRefund.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保存当前输入内容，用于统计字数
                lastText = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                selStart = etRefund.getSelectionStart();
                selEnd = etRefund.getSelectionEnd();

                // The counter shows the length saved by onTextChanged against the 200-character
                // limit, for example "37/200".
                tvRefundNumber.setText(String.valueOf(lastText.length()) + "/200");
                // When the text exceeds 200 characters, the character just before the cursor is
                // deleted, the text is reset and the cursor goes back to where it was.
                if (lastText.length() > 200) {
                    showToast("你输入的字数已经超过了！");
                    s.delete(selStart - 1, selEnd);
                    int tempSlection = selStart;
                    etRefund.setText(s);
                    etRefund.setSelection(tempSlection);

                }
            }
        });
        etRefund.setFilters(new InputFilter[]{TextFilters.emojiFilter, new InputFilter.LengthFilter(200)});
        // setFilters replaces the whole array, so the filters in effect are letterFilter and the
        // 200-character limit.
        etRefund.setFilters(new InputFilter[]{letterFilter, new InputFilter.LengthFilter(200)});
    }

    private void showImageSourceSheet() {
        // The sheet can only be closed by choosing one of its two items: camera or album, and both
        // return through CHOOSE_REQUEST.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, which -> openCamera());
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, which -> openAlbumPicker());
        dialog.show();
    }

    /**
     * dismiss_refund opens another instance of this activity with request code 102.
     * On RESULT_OK for 102, onActivityResult returns RESULT_OK to the caller and closes.
     */
    @OnClick({R.id.dismiss_refund, R.id.agree_refund, R.id.tv_release})
    public void onViewClicked(View view) {
        // agree_refund and tv_release both call confirmTicketEvent: "1" agrees with only the ids,
        // "2" refuses and also sends the joined photo URLs and the reason text.
        switch (view.getId()) {
            case R.id.dismiss_refund:
                intent = new Intent(getApplicationContext(), MyOfferRefuseRefundActivity.class);
                intent.putExtra("eventId", eventId);
                intent.putExtra("feeUserId", feeUserId);
                intent.putExtra("owId", owId);
                intent.putExtra("userSend", userSend);
                startActivityForResult(intent, 102);
                break;
            case R.id.agree_refund:   //同意退款
                presenter.confirmTicketEvent(new TicketEventConfirmReq("1", eventId, owId));
                break;
            case R.id.tv_release:  //提交拒绝退款理由
                // A blank reason stops the refusal before any request is built.
                if (TextUtils.isEmpty(etRefund.getText().toString())) {
                    showToast("请填写拒绝退款理由");
                    return;
                }
                imagePaths = new ArrayList<>();
                imagePaths.clear();

                // Skips the "add" entry, so only uploaded URLs are sent.
                for (int i = 0; i < selectedImages.size(); i++) {
                    if ("add".equals(selectedImages.get(i).getPath())) {
                    } else {
                        imagePaths.add(selectedImages.get(i).getPath());
                    }
                }

                new TicketEventAppealAddReq(eventId, etRefund.getText().toString(), owId, userSend, imagePaths).toString();

                // Joins the URLs with commas and then strips the trailing one: ["a", "b"] gives
                // "a,b," and then "a,b". With no photos the string stays empty.
                String imags = "";
                for (int j = 0; j < imagePaths.size(); j++) {
                    imags = imags + imagePaths.get(j) + ",";
                }
                if (imagePaths.size() > 0) {
                    imags = imags.substring(0, imags.length() - 1);
                }

                presenter.confirmTicketEvent(new TicketEventConfirmReq("2", eventId, owId, imags, etRefund.getText().toString()));
                break;
        }
    }

    /**
     * Keeps an insertion only when the whole inserted text is ASCII letters, '|' or characters in
     * the CJK range 4E00 to 9FA5. Returning null keeps it, and "" drops it. So typing "ab" is
     * kept, while "a1" or a space is dropped as a whole. Deletions pass through, because an empty
     * source also maps to "".
     */
    InputFilter letterFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String speChat = "[a-zA-Z|\u4e00-\u9fa5]+";
            Pattern pat = Pattern.compile(speChat);
            Matcher m = pat.matcher(source.toString());
            if (m.matches()) {
                return null;
            } else {
                return "";
            }

        }
    };

}

/*
 * Lets the user write an appeal reason, attach uploaded images and send both as one appeal request
 * through the presenter. Images come from the picture selector (camera or gallery) and return
 * through onActivityResult. Each one is then uploaded on its own, and every returned URL is
 * inserted at the front of imageBeans, the list behind DeletableImageAdapter, in which the entry
 * whose path is "add" stands for the add tile. The reason field is capped at 200 characters by
 * input filters and a counting TextWatcher. On release, the uploaded paths and the three ids read
 * from the launching Intent form a TicketEventAppealAddReq, and showNeedResult closes the screen.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal;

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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealAddReq;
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
 * Implements the whole View2 contract, but showNeedResult is the only callback with a body; every
 * other override is empty.
 */
public class AppealActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.View2 {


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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Starts with one entry whose path is "add". Uploaded images are inserted at index 0, so that
     * entry stays behind them, and the adapter is notified after each change.
     */
    List<ImageBean> imageBeans;
    private DeletableImageAdapter adapter;
    /**
     * Holds the latest picker result and is read only inside onActivityResult.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Rebuilt from imageBeans on every release click that passes the empty-reason check.
     */
    private List<String> imagePaths;

    /**
     * Read from the launching Intent in initViews and passed unchanged into the appeal request;
     * each is null when its extra is absent.
     */
    private String eventId;
    private String owId;
    private String userSend;



    /**
     * Returning "" drops the whole inserted chunk and returning null keeps it as typed.
     */
    InputFilter letterFilter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The '|' inside the brackets is a literal character, so it is accepted along with
            // letters and the CJK range.
            String speChat = "[a-zA-Z|\u4E00-\u9FA5]+";//这里只保留英文和汉字
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            // One bad character rejects the whole chunk: typing "a" is kept, but pasting "ab1"
            // inserts nothing. A deletion has an empty source and also fails to match, yet
            // returning "" then replaces nothing, so deleting still works.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };



    /**
     * Open album
     *
     */
    private void openGallery() {
        // Request code CHOOSE_REQUEST must equal the case checked in onActivityResult, or picked images are
        // never uploaded.
        com.luck.picture.lib.PictureSelector.create(AppealActivity.this)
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

    /**
     * Open the camera
     *
     */
    private void openCamera() {
        // Uses the same request code CHOOSE_REQUEST as the gallery, so both sources share one result path.
        com.luck.picture.lib.PictureSelector.create(AppealActivity.this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Upload Image
     *
     */
    private void uploadImage(String filePachs) {
        // A null or empty path skips the request entirely, so no loading indicator is shown.
        if (!TextUtils.isEmpty(filePachs)) {
            File file = new File(filePachs);
            MediaType mediaType = okhttp3.MediaType.parse("image/png");
            // The form carries a single part named "file", built from the compressed image on
            // disk.
            MultipartBody body1 = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg",
                            RequestBody.create(mediaType, file))
                    .build();
            Call<Result<ImageInfo>> result = ApiClient.getService1().uploadFile(body1);
            // Each call shows the loading indicator once, and both callbacks dismiss it once.
            showLoading2();
            result.enqueue(new Callback<Result<ImageInfo>>() {

                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // A missing body, missing data or a blank url leaves the list unchanged.
                    if (response.body() == null) {
                        return;
                    }
                    response.body().toString();

                    // Only an HTTP 200 with a data object and a non-blank url adds an entry; any
                    // other response is dropped silently.
                    if (response.code()==200&&response.body().data!=null&&!TextUtils.isEmpty(response.body().data.url)){
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPath(response.body().data.url);
                        // When the list already holds 10 entries, the one at index 7 is removed
                        // before the insert, so the size stays at 10.
                        if (imageBeans.size()>=10){
                            imageBeans.remove(7);
                        }
                        // Index 0 puts the newest upload first and keeps the "add" entry after all
                        // uploaded images.
                        imageBeans.add(0, imageBean);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                }

                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    dismissLoading2();
                    // A transport failure only shows a toast, and the list is left as it was.
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }

    /**
     * show album dialog
     */
    private void showPhotoSheet() {
        // The sheet can't be dismissed by back or an outside touch, so the user has to pick one of
        // the two items.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);

        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                sheetItem -> openCamera());
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                sheetItem -> openGallery());

        dialog.show();
    }

    /**
     * Read by openGallery as the gallery's selection limit and recomputed on every add-tile click.
     */
    private int maxSelectCount = 9;

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("申诉");

        // The extras are stored only here and used later when building the request.
        eventId =getIntent().getStringExtra("eventId");
        owId =getIntent().getStringExtra("owId");
        userSend =getIntent().getStringExtra("userSend");


        //适配器
        imageBeans = new ArrayList<>();
        // The "add" path is the marker that onViewClicked filters out, so it is never sent as an
        // image.
        ImageBean imageBean0 = new ImageBean();
        imageBean0.setPath("add");
        imageBeans.add(imageBean0);
        adapter = new DeletableImageAdapter(imageBeans);
        adapter.setListener(new DeletableImageAdapter.DeletableImageAdapterListener() {

            @Override
            public void onAddClick() {  //添加图片点击
                showPhotoSheet();
                // Runs after show() returns and before the user picks a source, so the gallery
                // sees the new limit. For example, the "add" entry plus 3 images gives size 4, so
                // the limit is 9 - 4 + 1 = 6.
                maxSelectCount = 9 - imageBeans.size()+1;
            }

            @Override
            public void onDeleteClick(ImageBean imageBean) {  //删除图片
                // Removes the clicked entry from imageBeans, and the adapter then redraws from
                // that list.
                imageBeans.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);




        // temp is captured in onTextChanged so that afterTextChanged can measure the new text.
        etRefund.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                selectionStart = etRefund.getSelectionStart();
                selectionEnd = etRefund.getSelectionEnd();
                // The counter shows the current length out of 200, e.g. "57/200".
                tvRefundNumber.setText(String.valueOf(temp.length()) + "/200");
                if (temp.length() > 200) {
                    showToast("你输入的字数已经超过了！");
                    // Removes the one character just before the cursor; with the cursor at 201
                    // this deletes the range 200 to 201.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText fires afterTextChanged again, but the length is now at most 200, so
                    // this branch doesn't run a second time.
                    etRefund.setText(s);
                    etRefund.setSelection(tempSelection);
                }
            }
        });
        etRefund.setFilters(new InputFilter[]{TextFilters.inputFilter,new InputFilter.LengthFilter(200)});
        // setFilters replaces the whole array, so the filters in effect are letterFilter and a
        // 200-character LengthFilter.
        etRefund.setFilters(new InputFilter[]{letterFilter,new InputFilter.LengthFilter(200)});

    }

    @Override
    public void showNeedResult(Object o) {

        // This callback's only effect is to close the screen.
        finish();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia!=null){
                        // Each picked item triggers its own network check and upload, so three
                        // items picked while offline show three toasts.
                        for (int i=0;i<selectedMedia.size();i++){
                            selectedMedia.get(i).getPath();
                            if (ClickUtils.isNetworkAvailable(context)) {
                                // The compressed path is used because both pickers are opened with
                                // compress(true).
                                uploadImage(selectedMedia.get(i).getCompressPath());
                            }else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // A blank reason only shows a toast and sends nothing.
                if (TextUtils.isEmpty(etRefund.getText().toString())){
                    showToast("请填写申诉理由");

                }else {
                    imagePaths = new ArrayList<>();
                    imagePaths.clear();
                    // Every entry except the "add" marker is sent, in list order, which puts the
                    // newest upload first.
                    for (int i = 0;i<imageBeans.size();i++){
                        if (!"add".equals(imageBeans.get(i).getPath())){
                            imagePaths.add(imageBeans.get(i).getPath());
                        }
                    }

                    TicketEventAppealAddReq req = new TicketEventAppealAddReq(eventId,etRefund.getText().toString(),owId,userSend,imagePaths);
                    req.toString();
                    // The presenter sends the request, and showNeedResult is where this screen
                    // then closes.
                    presenter.addTicketAppeal(req);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void setContentLayout() {
        // The layout must contain every id that AppealActivity_ViewBinding looks up, or binding
        // throws.
        setContentView(R.layout.activity_appeal);

    }
    
    @Override
    public void showError(Object errorMsg) {
        
    }

    @Override
    public void showCancelResult(Object errorMsg) {
        
    }

    @Override
    public void showEmptyState() {
        
    }

    @Override
    public void showDeleteResult(Object errorMsg) {
        
    }

    @Override
    public void hideProgress() {
        
    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {
        
    }

    @Override
    public void showSubmitResult(Object errorMsg) {
        
    }

    @Override
    public void dismissDialog() {
        
    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> myNeedsBean) {
        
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
    public void showUploadResult(Object errorMsg) {
        
    }

    @Override
    public void onRefreshStart() {
        
    }

    @Override
    public void showBidders(List<BidderBean> bidderBeans) {
        
    }

    @Override
    public void showOfferResult(Object errorMsg) {
        
    }

    @Override
    public void showPayResult(Object errorMsg) {
        
    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> ownPdSelectOneFeeBean) {
        
    }

    @Override
    public void showRetry() {
        
    }

    @Override
    public void showMyNeedStatus(MyNeedsBean myNeedsBean) {
        
    }

    @Override
    public void showContentView() {
        
    }

    @Override
    public void showDemandHall(List<DemandHallBean> demandHallBeans) {
        
    }

    @Override
    public void showConfirmResult(Object errorMsg) {
        
    }

    @Override
    public void showAddResult(Object errorMsg) {
        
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
    public void showFeelResult(Object errorMsg) {
        
    }

    @Override
    public void hideEmptyView() {
        
    }

    @Override
    public void loadMore() {
        
    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> myNeedsBean) {
        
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

    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> ticketEventDetailBean) {
        
    }

    @Override
    public void dismissLoading() {
        
    }

    @Override
    public void showUploadFileResult(Object errorMsg) {
        
    }

    @Override
    public void showEmptyView() {
        
    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean needsDeatilsBean) {
        
    }

    @Override
    public void showNoNetwork() {
        
    }

    @Override
    public void showSelectResult(Object errorMsg) {
    }

    @Override
    public void closeActivity() {
        
    }

    @Override
    public void showLogin() {
        
    }

    /**
     * Appeal lists are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showAppeals(List<TicketEventAppealBean> appealBeans) {

    }

    @Override
    public void showUpdateResult(Object errorMsg) {
        
    }
}

/*
 * Displays one refund request on an offer and lets the user agree to it, reject it, or appeal a
 * failed refund. initViews reads the request keys from the Intent extras, asks the presenter for
 * the event details, and sets up an image grid for evidence photos. showTicketEventDetails then
 * fills the timeline, the amounts and the refund photos. Picked photos go from onActivityResult to
 * uploadImage, which adds each returned URL to uploadImages. That list ends with an "add"
 * placeholder and is shared by the grid, the photo limit and the submit step in onViewClicked.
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

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ApiClient;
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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.DeletableImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.SimpleImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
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
 * Screen for a refund request on the user's offer; it implements the presenter's View2 callbacks,
 * and most of them are left empty because only the detail, update and select results change this
 * screen.
 */
public class MyOfferRefundDetailsActivity extends BasePresenterActivity<MyNeedsPresenter>
        implements MyNeedsContract.View2 {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.ll_create_date)
    LinearLayout llCreateDate;
    @BindView(R.id.tv_agree_date)
    TextView tvAgreeDate;
    @BindView(R.id.tv_date_complete)
    TextView tvDateComplete;
    @BindView(R.id.view_complete)
    View viewComplete;
    @BindView(R.id.view_complete_solid)
    View viewCompleteSolid;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.dismiss_refund)
    TextView dismissRefund;
    @BindView(R.id.agree_refund)
    TextView agreeRefund;

    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.et_refund)
    EditText etRefund;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;

    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Upper bound passed to the gallery picker; onAddClick lowers it so the grid can hold no more
     * than nine uploaded photos.
     */
    private int maxImageCount = 9;
    private DeletableImageAdapter imageAdapter;
    /**
     * uploadImages backs the editable grid and always ends with the "add" placeholder entry;
     * refundImages backs the read-only grid of photos attached to the refund request.
     */
    List<ImageBean> uploadImages,refundImages;
    private List<String> imagePaths;
    private List<LocalMedia> selectedMedia;
    private SimpleImageAdapter imageListAdapter;
    private Intent refuseIntent;

    /**
     * 打开相册图片选择器
     */
    private void openGalleryPicker() {
        // Multi-select gallery of images only, with no camera tile; the result comes back in
        // onActivityResult under CHOOSE_REQUEST.
        com.luck.picture.lib.PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxImageCount)
                .isCamera(false).previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * 打开相机拍照
     */
    private void openCamera() {
        // Uses the same CHOOSE_REQUEST code as the gallery, so both sources go through one upload
        // path in onActivityResult.
        com.luck.picture.lib.PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Uploads one local file as a multipart form and, on success, puts the returned URL at the
     * front of uploadImages. An empty path does nothing and shows no loading indicator.
     */
    private void uploadImage(String path){
        if (!TextUtils.isEmpty(path)){
            File file=new File(path);
            MediaType mediaType=MediaType.parse("image/png");
            // The form part is named "file" with a fixed file name, whatever the local file is
            // called.
            MultipartBody body=new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(mediaType,file)).build();

            Call<Result<ImageInfo>> call=ApiClient.getService2().uploadPicture(body);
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
                    // Only an HTTP 200 with a body whose data carries a non-empty url adds an
                    // image; any other response just hides the loading indicator.
                    if (response.code() == 200) {
                        if (!TextUtils.isEmpty(response.body().toString())) {
                            if (response.body().data != null && !TextUtils.isEmpty(response.body().data.url)){
                                ImageBean imageBean=new ImageBean();
                                imageBean.setPath(response.body().data.url);
                                // With ten entries (nine photos plus the placeholder), the entry
                                // at index 7 is removed before the insert, so the list stays at
                                // ten.
                                if (uploadImages.size()>=10){
                                    uploadImages.remove(7);
                                }
                                // Inserting at index 0 keeps the "add" placeholder as the last
                                // entry.
                                uploadImages.add(0,imageBean);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                } );
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Request keys copied from the launching Intent; they are passed on to every presenter request
     * and to the screens opened from here.
     */
    private String eventId,feeUserId,owId,userSend,fee;

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        // Sets the title, collects the extras, starts the detail request and builds the photo grid
        // and the reason field's limits.
        tvTitle.setText("退款理由");
        fee=getIntent().getStringExtra("fee");
        eventId = getIntent().getStringExtra("eventId");
        feeUserId = getIntent().getStringExtra("feeUserId");
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");
        refundImages=new ArrayList<>();
        // showTicketEventDetails is the View2 callback that renders the list this request returns.
        presenter.loadTicketEventDetail(new TicketEventDetailReq(feeUserId, owId, userSend));
        uploadImages=new ArrayList<>();
        ImageBean imageBean=new ImageBean();
        // The "add" path marks the tile that opens the photo sheet; the submit step skips it when
        // it collects URLs.
        imageBean.setPath("add");
        uploadImages.add(imageBean);
        imageAdapter=new DeletableImageAdapter(uploadImages);
        imageAdapter.setListener(new DeletableImageAdapter.DeletableImageAdapterListener() {
            @Override
            public void onDeleteClick(ImageBean imageBean) {
                // Removes the tapped entry by object identity from the shared list, then redraws
                // the grid.
                uploadImages.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onAddClick() {
                showPhotoSheet();
                // The list still holds the placeholder, hence the +1. With only the placeholder
                // the limit is 9 - 1 + 1 = 9; with three photos it is 9 - 4 + 1 = 6. The dialog
                // does not block, so the new value is set before the user can pick the gallery.
                maxImageCount=9 - uploadImages.size()+1;
            }
        });

        recyclerView.setAdapter(imageAdapter);

        etRefund.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                text = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = etRefund.getSelectionStart();
                selectionEnd = etRefund.getSelectionEnd();
                // Shows the live count as "n/200"; for example, 35 characters reads "35/200".
                tvRefundNumber.setText((text.length()) + "/200");
                // Over 200 characters, the range from one character before the cursor to the
                // selection end is deleted, the text is set again and the cursor is put back at
                // its earlier start position.
                if (text.length() > 200) {
                    showToast("你输入的字数已经超过了！");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etRefund.setText(editable);
                    etRefund.setSelection(tempSelection);
                }
            }
        });
        etRefund.setFilters(new InputFilter[]{TextFilters.inputFilter, new InputFilter.LengthFilter(200)});
        // setFilters replaces the whole array, so after this line the filters in effect are
        // textFilter and a 200-character length limit.
        etRefund.setFilters(new InputFilter[]{textFilter, new InputFilter.LengthFilter(200)});

    }
    /**
     * 只能输入字母和汉字
     */
    InputFilter textFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String speChat = "[a-zA-Z|\u4E00-\u9FA5]+";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            // Returning "" replaces the inserted text with nothing; returning null keeps the
            // source unchanged.
            if (!matcher.matches()) {
                return "";
            } else {
                return null;
            }
        }
    };

    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> datas) {


        // Only entries with int_type "3" are shown. Each matching entry sets the same views again,
        // so the last one decides the texts, while its photos are added to refundImages.
        for (int i = 0; i < datas.size(); i++) {
            TicketEventDetailBean bean = datas.get(i);
            String int_type = bean.int_type;
            if ("3".equals(int_type)) {
                String is_pass = bean.is_pass;
                // is_pass "0" means refunding, "1" succeeded and "2" failed; any other value
                // leaves the status views as they are.
                switch (is_pass) {
                    case "0"://退款中
                        tvRefund.setText("退款中");
                        break;
                    case "1"://退款成功
                        tvRefund.setText("退款成功");
                        // After a successful refund the reject button is hidden and both timeline
                        // segments switch to their completed drawables.
                        dismissRefund.setVisibility(View.GONE);// 隐藏
                        viewComplete.setBackgroundResource(R.drawable.line_background);
                        viewCompleteSolid.setBackgroundResource(R.drawable.view_voal_solid_background);
                        break;
                    case "2"://退款失败
                        tvRefund.setText("退款失败");
                        tvNo.setText("*失败原因：" + datas.get(i).refuse_txt);
                        tvNo.setVisibility(View.VISIBLE);
                        llRefund.setVisibility(View.GONE);//隐藏
                        llMoney.setVisibility(View.GONE);
                        llFail.setVisibility(View.VISIBLE);
                        dismissRefund.setText("去申诉");
                        // A view keeps only one click listener, so this replaces the reject
                        // handler bound on dismiss_refund. After a failure the button opens
                        // AppealActivity with this entry's id instead of the reject screen.
                        dismissRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去调申诉填写页面
                                Intent intent = new Intent(getApplicationContext(), AppealActivity.class);
                                intent.putExtra("eventId", bean.id);
                                intent.putExtra("owId", owId);
                                intent.putExtra("userSend", userSend);
                                startActivity(intent);
                                // The detail screen closes once the appeal screen is started, so
                                // going back from the appeal does not return here.
                                finish();
                            }
                        });
                        break;
                }

                tvFee.setText(bean.total_fee);

                try {
                    // Each timestamp is split at "T" and shown with a space instead, so
                    // "dateTtime" becomes "date time". If any of the three lacks a "T", the index
                    // error is caught and the later dates in this block are not set.
                    String[] createDateStr = bean.create_date.split("T");
                    tvCreateDate.setText(createDateStr[0] + " " + createDateStr[1]);

                    String[] agreeDateStr = bean.agree_date.split("T");
                    tvAgreeDate.setText(agreeDateStr[0] + " " + agreeDateStr[1]);

                    String[] finishDateStr = bean.date_complete.split("T");
                    tvDateComplete.setText(finishDateStr[0] + " " + finishDateStr[1]);
                }catch (Exception e){
                    e.printStackTrace();
                }


                tvTxt.setText(bean.tui_txt);
                tvTotalFee.setText(bean.total_fee);

                String[] dateStr = bean.create_date.split("T");
                tvTime.setText(dateStr[0] + " " + dateStr[1]);

                List<String> imageList = bean.tui_img;
                // Adds every refund photo URL, then attaches a new adapter over the shared
                // refundImages list.
                for (int j = 0; j < imageList.size(); j++) {
                    ImageBean imageBean=new ImageBean();
                    imageBean.setPath(imageList.get(j));
                    refundImages.add(imageBean);
                }

                imageListAdapter = new SimpleImageAdapter(refundImages);

                recyclerViewImage.setAdapter(imageListAdapter);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers and screens are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectedMedia = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            selectedMedia.get(i).getPath();
                            // Network state is checked for each picked file, so with no connection
                            // one error toast appears for every selected item.
                            if (ClickUtils.isNetworkConnected(context)) {
                                uploadImage(selectedMedia.get(i).getPath());
                            } else {
                                showToast(context.getResources().getString(R.string.connect_error));
                            }
                        }
                    }
                    break;
                // 102 is the request code used for the reject screen; when it returns OK, this
                // screen closes too.
                case 102:
                    finish();
                    break;
            }
        }
    }


    /**
     * 底部推出的dialog，选择拍照或者从相册选择
     */
    private void showPhotoSheet() {
        // The sheet cannot be dismissed by tapping outside, and it has no title. Each item opens
        // the camera or the gallery, and both feed back into onActivityResult.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, which -> openCamera());
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, which -> openGalleryPicker());
        dialog.show();
    }
    /**
     * Closes the screen on any select result and ignores the payload.
     */
    @Override
    public void showSelectResult(Object result) {
        finish();
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showError(Object result) {}

    @Override
    public void showUploadResult(Object result) {}

    @Override
    public void showContentView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void showPayResult(Object result) {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean needsDetailRoot) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showBidders(List<BidderBean> data) {

    }

    @Override
    public void showUploadFileResult(Object result) {}
    /**
     * Shows the cancel-refund success text, then reports RESULT_OK to the caller before closing.
     */
    @Override
    public void showUpdateResult(Object result) {
        ToastUtil.showAppToast("取消退款成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDeleteResult(Object result) {

    }

    @Override
    public void showCancelResult(Object result) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> data) {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> data) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showNeedResult(Object result) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean data) {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean data) {

    }

    @Override
    public void clearData() {

    }

    /**
     * Views are bound here, after the base class's onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.agree_refund, R.id.dismiss_refund, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_refund:
                // Type "1" confirms the refund for this event.
                presenter.confirmTicketEvent(new TicketEventConfirmReq("1", eventId, owId));
                break;
            case R.id.dismiss_refund:
                // The reject screen gets the same extras this screen received and is started with
                // code 102, so its OK result closes this screen as well.
                refuseIntent = new Intent(getApplicationContext(), MyOfferRefuseRefundActivity.class);
                refuseIntent.putExtra("eventId", eventId);
                refuseIntent.putExtra("feeUserId", feeUserId);
                refuseIntent.putExtra("owId", owId);
                refuseIntent.putExtra("userSend", userSend);
                refuseIntent.putExtra("fee",fee);
                startActivityForResult(refuseIntent, 102);
                break;
            case R.id.tv_release:
                // The reason is required; an empty field shows a toast and nothing is sent.
                if (TextUtils.isEmpty(etRefund.getText().toString())) {
                    showToast("请填写拒绝退款理由");
                    return;
                }
                imagePaths = new ArrayList<>();
                imagePaths.clear();
                // Collects the uploaded photo URLs in grid order and skips the "add" placeholder.
                for (int i = 0; i < uploadImages.size(); i++) {
                    if (!"add".equals(uploadImages.get(i).getPath())) {
                        imagePaths.add(uploadImages.get(i).getPath());
                    }
                }
                TicketEventAppealAddReq req = new TicketEventAppealAddReq(eventId, etRefund.getText().toString()
                        , owId, userSend, imagePaths);
                req.toString();
                // Two requests go out one after the other without waiting: the appeal with the URL
                // list, then a type "2" confirmation carrying the same URLs as one string.
                presenter.addTicketAppeal(req);
                String fileNames = "";
                // Joins the URLs with commas and then drops the trailing comma. For example,
                // ["a","b"] gives "a,b"; with no photos the string stays empty and substring is
                // skipped.
                for (int i = 0; i < imagePaths.size(); i++) {
                    fileNames += imagePaths.get(i) + ",";
                }
                if (imagePaths.size() > 0) {
                    fileNames = fileNames.substring(0, fileNames.length() - 1);
                }
                TicketEventConfirmReq req2 = new TicketEventConfirmReq("2", eventId, owId
                        , fileNames, etRefund.getText().toString());
                presenter.confirmTicketEvent(req2);
                break;
        }
    }


    @Override
    protected void setContentLayout() {
        // Supplies the layout whose ids the bound fields above refer to.
        setContentView(R.layout.activity_my_offer_refund_details);
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Confirm results are not handled here, so the confirm requests sent from onViewClicked change
     * nothing through this callback.
     */
    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> data) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> data) {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void hideLoadingMore() {

    }

    /**
     * Appeal lists are not shown on this screen; the appeal flow runs in AppealActivity.
     */
    @Override
    public void showAppeals(List<TicketEventAppealBean> data) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showFeelResult(Object result) {

    }

    /**
     * Submit results are ignored; this screen only reacts to the detail, update and select
     * callbacks.
     */
    @Override
    public void showSubmitResult(Object result) {

    }
}

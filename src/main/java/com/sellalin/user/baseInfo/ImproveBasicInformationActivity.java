/*
 * Runs the first step of filling in a basic profile: an avatar plus a name. The avatar comes from
 * one of six preset URLs, or from a camera or gallery image that is cropped, compressed, returned
 * through onActivityResult and uploaded, with the resulting server URL kept in avatarUrl. A
 * TextWatcher and each upload recompute the next button's background from avatarUrl and the name.
 * next() only moves on when both are non-empty, passing them with the login info to
 * ImproveBasicInformation2Activity. EventBus string events tie this screen's closing to other
 * activities.
 */
package com.sellalin.user.baseInfo;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.CircularImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImproveBasicInformationActivity extends BasePresenterActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Empty until an avatar is chosen. It is set by an upload or a preset pick and reset to null
     * when the head dialog is closed. TextUtils.isEmpty treats "" and null alike, so every gate
     * here works in both states.
     */
    private String avatarUrl = "";
    /**
     * Read from the "resLoginInfo" extra in initViews and forwarded unchanged to the next screen.
     */
    private LoginBean loginInfo;
    @BindView(R.id.et_name)
    EditText et_name;

    // 默认头像URL列表
    private List<String> defaultAvatarUrls = Arrays.asList(
            "https://resource.example/img20210224191218117410.png",
            "https://resource.example/img20210224191339940317.png",
            "https://resource.example/img20210224191412871283.png",
            "https://resource.example/img20210224191425136700.png",
            "https://resource.example/img20210224191505420705.png",
            "https://resource.example/img20210224191518363471.png"
    );
    // 头像选择面板
    private void showAvatarSheet() {
        // Builds an action sheet with its title hidden, set not cancelable by back or outside
        // touch. Its first item opens the camera picker and its second the gallery picker.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getTitleView().setVisibility(View.GONE);
        
        dialog.addSheetItem("拍照上传", com.sellalin.user.view.ActionSheetDialog.SheetItemColor.Blue,
                which -> openCamera());
        
        dialog.addSheetItem("从手机相册选择", com.sellalin.user.view.ActionSheetDialog.SheetItemColor.Blue,
                which -> openGallery());
        
        dialog.show();
    }

    /**
     * Results come back through onActivityResult with request code PictureConfig.CHOOSE_REQUEST, as
     * from openCamera.
     */
    private void openGallery() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .minSelectNum(1)
            .isCamera(false)
            .previewImage(true)
            .enableCrop(true)
            .circleDimmedLayer(false)
            .showCropGrid(false)
            .selectionMode(PictureConfig.SINGLE)
            .compress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses the same request code as openGallery, so onActivityResult treats a camera shot and a
     * gallery pick alike. Both pickers enable compression, and onActivityResult uploads the
     * compressed path.
     */
    private void openCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .previewImage(true)
            .enableCrop(true)
            .circleDimmedLayer(false)
            .compress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sends the picked image as multipart form field "file". On a 200 response whose data carries
     * a non-empty url, it stores that url as avatarUrl, shows it in iv_head and refreshes the next
     * button. An empty path does nothing, and a failed call only dismisses the loading view and
     * shows a toast.
     */
    private void uploadAvatar(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            MediaType mediaType = MediaType.parse("image/png");
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg",
                            RequestBody.create(mediaType, file))
                    .build();

            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadPicture(requestBody);
            // The loading view shown here is dismissed first thing in both callbacks, so every
            // outcome clears it.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    dismissLoading2();
                    ToastUtil.show("头像上传失败，请重试");
                }

                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // 非2xx响应时没有body
                    if (response.body() == null) {
                        return;
                    }
                    response.body().toString();
                    // A 200 with a null data or a blank url leaves avatarUrl and the image
                    // unchanged, without any message.
                    if (response.code() == 200 && response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                        avatarUrl = response.body().data.url;
                        Picasso.with(context).load(avatarUrl).into(iv_head);
                        // Same rule as the name watcher: the bright background appears only when
                        // both avatarUrl and the name are non-empty.
                        if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(et_name.getText().toString())) {
                            next.setBackgroundResource(R.drawable.shape_btn_login);
                        } else {
                            next.setBackgroundResource(R.drawable.shape_btn_login_dark);
                        }
                    }
                }
            });
        }
    }

    // 处理默认头像选择
    public void selectDefaultAvatar(CircularImageView cv1,
                                    CircularImageView cv2,
                                    CircularImageView cv3,
                                    CircularImageView cv4,
                                    CircularImageView cv5,
                                    CircularImageView cv6,
                                    TextView confirmButton,
                                    View cancel) {
        // 设置默认头像URL
        avatarUrl = defaultAvatarUrls.get(0);
        // Highlights only the chosen preset: it gets the accent color and border width 5, while
        // the other five just get a transparent border color. The cv2 to cv6 listeners in
        // uploadHead repeat these steps with list indexes 1 to 5.
        cv1.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
        cv1.setBorderWidth(5);
        cv2.setBorderColor(Color.TRANSPARENT);
        cv3.setBorderColor(Color.TRANSPARENT);
        cv4.setBorderColor(Color.TRANSPARENT);
        cv5.setBorderColor(Color.TRANSPARENT);
        cv6.setBorderColor(Color.TRANSPARENT);
        // Picking a preset restyles only the dialog's confirm button; the next button is refreshed
        // when confirm is pressed.
        confirmButton.setBackgroundResource(R.drawable.shape_btn_login);
        confirmButton.setText("选好了");
        Picasso.with(context).load(avatarUrl).into(iv_head);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so finishActivityActivity receives string
        // events for this activity's whole life.
        EventBus.getDefault().register(this);
        tv_title.setVisibility(View.GONE);
        loginInfo = (LoginBean) getIntent().getSerializableExtra("resLoginInfo");
        et_name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                et_name.setHint("");
            } else {
                et_name.setHint("请输入姓名");
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the whole text with ClickUtils.filterName. When filtering changes it,
                // setText re-enters this watcher, and the recursion stops once the filtered text
                // matches the field. The cursor is moved to the end because setText resets the
                // selection.
                String txt = et_name.getText().toString();
                final String content = ClickUtils.filterName(txt);
                if (txt.equals(content) == false) {
                    et_name.setText(content);
                    et_name.setSelection(content.length());
                }

                // Example: with avatarUrl "" and name "Li", the button stays dark. After an avatar
                // is set and the name is edited again, both are non-empty and it turns bright.
                if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(et_name.getText().toString())) {
                    next.setBackgroundResource(R.drawable.shape_btn_login);
                } else {
                    next.setBackgroundResource(R.drawable.shape_btn_login_dark);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe
    public void finishActivityActivity(String backStr) {
        // Only the exact string "finishActivity" closes this screen; any other String posted on
        // the bus is ignored.
        if ("finishActivity".equals(backStr)) {
            finish();
        }
    }

    @OnClick(R.id.next)
    void next() {
        // Same two conditions as the button's look, checked again here so a tap on the dark button
        // does nothing.
        if (TextUtils.isEmpty(avatarUrl) || TextUtils.isEmpty(et_name.getText().toString())) {
            return;
        }
        Intent intent = new Intent(this, ImproveBasicInformation2Activity.class);
        intent.putExtra("avatarUrl", avatarUrl);
        // The name is trimmed before it is sent. avatarUrl is either an uploaded url or one of the
        // preset URLs.
        intent.putExtra("name", et_name.getText().toString().trim());
        intent.putExtra("resLoginInfo", loginInfo);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with CHOOSE_REQUEST is handled, and the first entry of the
        // returned list is uploaded by its compressed path.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    LocalMedia media = selectList.get(0);
                    // 上传头像
                    uploadAvatar(media.getCompressPath());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts "finishGainActivity" on the bus before closing, as toFinish does, so subscribers
        // listening for that string can close too.
        EventBus.getDefault().post("finishGainActivity");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_improve_baseinfo);
    }

    @OnClick(R.id.toFinish)
    void toFinish() {
        EventBus.getDefault().post("finishGainActivity");
        finish();
    }

    /**
     * Opens the head dialog with six presets, camera and gallery buttons, a confirm button and a
     * close icon; outside touches don't dismiss it.
     */
    @OnClick(R.id.iv_head)
    void uploadHead() {
        // 使用shareDialog直接显示头像选择界面
        CustomDialog shareDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_head,
                "share");
        shareDialog.setCanceledOnTouchOutside(false);
        ImageView close = (ImageView) shareDialog.findViewById(R.id.iv_close);
        CircularImageView cv1 = (CircularImageView) shareDialog.findViewById(R.id.iv_default1);
        CircularImageView cv2 = (CircularImageView) shareDialog.findViewById(R.id.iv_default2);
        CircularImageView cv3 = (CircularImageView) shareDialog.findViewById(R.id.iv_default3);
        CircularImageView cv4 = (CircularImageView) shareDialog.findViewById(R.id.iv_default4);
        CircularImageView cv5 = (CircularImageView) shareDialog.findViewById(R.id.iv_default5);
        CircularImageView cv6 = (CircularImageView) shareDialog.findViewById(R.id.iv_default6);
        
        ImageView carema = shareDialog.findViewById(R.id.iv_carema);
        ImageView galley = shareDialog.findViewById(R.id.iv_galley);
        TextView confirmButton = shareDialog.findViewById(R.id.tv_select_head);
        
        // This close listener is replaced by the one set further down, since a view holds a single
        // click listener.
        close.setOnClickListener(view -> shareDialog.cancel());
        
        cv1.setOnClickListener(view -> selectDefaultAvatar(cv1, cv2, cv3, cv4, cv5, cv6, confirmButton, view));
        cv2.setOnClickListener(view -> {
            avatarUrl = defaultAvatarUrls.get(1);
            cv2.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            cv2.setBorderWidth(5);
            cv1.setBorderColor(Color.TRANSPARENT);
            cv3.setBorderColor(Color.TRANSPARENT);
            cv4.setBorderColor(Color.TRANSPARENT);
            cv5.setBorderColor(Color.TRANSPARENT);
            cv6.setBorderColor(Color.TRANSPARENT);
            confirmButton.setBackgroundResource(R.drawable.shape_btn_login);
            confirmButton.setText("选好了");
            Picasso.with(context).load(avatarUrl).into(iv_head);
        });
        cv3.setOnClickListener(view -> {
            avatarUrl = defaultAvatarUrls.get(2);
            cv3.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            cv3.setBorderWidth(5);
            cv2.setBorderColor(Color.TRANSPARENT);
            cv1.setBorderColor(Color.TRANSPARENT);
            cv4.setBorderColor(Color.TRANSPARENT);
            cv5.setBorderColor(Color.TRANSPARENT);
            cv6.setBorderColor(Color.TRANSPARENT);
            confirmButton.setBackgroundResource(R.drawable.shape_btn_login);
            confirmButton.setText("选好了");
            Picasso.with(context).load(avatarUrl).into(iv_head);
        });
        cv4.setOnClickListener(view -> {
            avatarUrl = defaultAvatarUrls.get(3);
            cv4.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            cv4.setBorderWidth(5);
            cv2.setBorderColor(Color.TRANSPARENT);
            cv3.setBorderColor(Color.TRANSPARENT);
            cv1.setBorderColor(Color.TRANSPARENT);
            cv5.setBorderColor(Color.TRANSPARENT);
            cv6.setBorderColor(Color.TRANSPARENT);
            confirmButton.setBackgroundResource(R.drawable.shape_btn_login);
            confirmButton.setText("选好了");
            Picasso.with(context).load(avatarUrl).into(iv_head);
        });
        cv5.setOnClickListener(view -> {
            avatarUrl = defaultAvatarUrls.get(4);
            cv5.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            cv5.setBorderWidth(5);
            cv2.setBorderColor(Color.TRANSPARENT);
            cv3.setBorderColor(Color.TRANSPARENT);
            cv4.setBorderColor(Color.TRANSPARENT);
            cv1.setBorderColor(Color.TRANSPARENT);
            cv6.setBorderColor(Color.TRANSPARENT);
            confirmButton.setBackgroundResource(R.drawable.shape_btn_login);
            confirmButton.setText("选好了");
            Picasso.with(context).load(avatarUrl).into(iv_head);
        });
        cv6.setOnClickListener(view -> {
            avatarUrl = defaultAvatarUrls.get(5);
            cv6.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            cv6.setBorderWidth(5);
            cv2.setBorderColor(Color.TRANSPARENT);
            cv3.setBorderColor(Color.TRANSPARENT);
            cv4.setBorderColor(Color.TRANSPARENT);
            cv5.setBorderColor(Color.TRANSPARENT);
            cv1.setBorderColor(Color.TRANSPARENT);
            confirmButton.setBackgroundResource(R.drawable.shape_btn_login);
            confirmButton.setText("选好了");
            Picasso.with(context).load(avatarUrl).into(iv_head);
        });
        
        // Closing discards the choice: avatarUrl becomes null, iv_head returns to the default icon
        // and the next button goes dark, even after a preset pick or an upload.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
                avatarUrl = null;
                iv_head.setImageResource(R.drawable.icon_patient_default);
                next.setBackgroundResource(R.drawable.shape_btn_login_dark);
            }
        });
        
        // The picker starts before the dialog is dismissed; its result arrives later through
        // onActivityResult.
        carema.setOnClickListener(view -> {
            openCamera();
            shareDialog.cancel();
        });
        
        galley.setOnClickListener(view -> {
            openGallery();
            shareDialog.cancel();
        });
        
        // Confirm refuses to close without an avatar. With one, it brightens next only if a name
        // is already typed, and it never darkens it.
        confirmButton.setOnClickListener(view -> {
            if (TextUtils.isEmpty(avatarUrl)) {
                ToastUtil.show("请选择头像");
            } else {
                if(!TextUtils.isEmpty(et_name.getText().toString())){
                    next.setBackgroundResource(R.drawable.shape_btn_login);
                }
                shareDialog.cancel();
            }
        });
        shareDialog.show();
    }
}

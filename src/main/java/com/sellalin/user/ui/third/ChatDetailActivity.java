/*
 * Shows one consultation order's message thread with a doctor and lets the user reply with text,
 * recorded voice or images. The order id comes from the launching intent or a link, and
 * loadChatList fetches pages of 20 messages into a reverse-layout list. A 5-second repeating task
 * reloads page one, and every successful send also reloads page one. Voice clips go through an
 * audition screen before upload, and images are compressed before upload. The doctor's order
 * status sets canChat, which decides whether the input bar is shown and is passed to the adapter
 * with every page.
 */
package com.sellalin.user.ui.third;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.filter.EditFilter;
import com.sellalin.user.filter.TextChange;
import com.sellalin.user.filter.TextChangeHandler;
import com.sellalin.user.ui.adapter.ChatDetailAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.mode.OrderStateEnum;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.BitmapUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.FileUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.NarrowUtil;
import com.sellalin.user.utils.lameUtil.MP3Recorder;
import com.sellalin.user.view.imageload.ImageLoad;
import com.sellalin.user.view.recordbtn.IRecordButton;
import com.sellalin.user.view.recordbtn.RecordButton;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天页
 */
public class ChatDetailActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.doctor_layout)
    LinearLayout doctorLayout;
    @BindView(R.id.chat_doctor_img)
    ImageView chatDoctorImg;
    @BindView(R.id.chat_name_txt)
    TextView chatNameTxt;
    @BindView(R.id.chat_department_txt)
    TextView chatDepartmentTxt;
    @BindView(R.id.chat_title_txt)
    TextView chatTitleTxt;
    @BindView(R.id.chat_goodat_txt)
    TextView chatGoodatTxt;
    @BindView(R.id.chat_hospital_txt)
    TextView chatHospitalTxt;
    @BindView(R.id.chat_status_txt)
    TextView chatStatusTxt;

    @BindView(R.id.chat_switch_btn)
    ImageView chatSwitchBtn;
    @BindView(R.id.chat_send_btn)
    TextView chatSendBtn;
    @BindView(R.id.chat_edit)
    EditText chatEdit;
    @BindView(R.id.chat_record_btn)
    RecordButton chatRecordBtn;
    @BindView(R.id.chat_add_btn)
    ImageView chatAddBtn;
    @BindView(R.id.chat_btn_layout)
    LinearLayout chatBtnLayout;
    @BindView(R.id.chat_add_layout)
    LinearLayout chatAddLayout;

    /**
     * Order being viewed; it is sent with every list request and every upload.
     */
    private String orderId;
    /**
     * One-based page number for the next list request; reloads reset it to 1 and load-more raises
     * it.
     */
    private int pageIndex = 1;
    /**
     * Starts false and is set only by showDoctorInfo, so an unrecognised status keeps the previous
     * value.
     */
    private boolean canChat;
    private ChatDetailAdapter adapter;
    /**
     * Created during construction on the UI thread, so posted tasks such as refreshTask run on the
     * UI thread.
     */
    private Handler handler = new Handler();

    private MP3Recorder recorder;
    private BitmapUtil bitmapUtil;
    /**
     * Whole seconds of the last recording, sent with the voice upload.
     */
    private int recordSeconds;
    /**
     * Millisecond timestamp naming the current clip; it outlives the recorder so the clip can
     * still be deleted after stop.
     */
    private String recordFileName;
    /**
     * Set when recorder.start throws, so onRecordFinish discards the clip instead of opening the
     * audition screen.
     */
    private boolean recordFailed;
    private String picDomain;
    private String doctorPicDomain;

    private JSONArray answerList = new JSONArray();
    private JSONObject doctor = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_layout);
        systemBarUtil.setup(this);
        ButterKnife.bind(this);

        bitmapUtil = new BitmapUtil();
        // The extra is read first and then replaced when the activity was opened through a link.
        orderId = getIntent().getStringExtra("orderid");

        // 通过链接打开时从链接参数取订单ID
        Uri uri = getIntent().getData();
        if (uri != null) {
            // A link's "typename" query parameter overrides the extra, even when it is absent and
            // yields null.
            orderId = uri.getQueryParameter("typename");
        }

        initView();

        // The progress dialog stays up until a list response handler closes it.
        progressUtil.show(null, "加载中...", false);
        loadChatList();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.chat_switch_btn, R.id.chat_send_btn,
            R.id.chat_add_btn, R.id.chat_camera_btn, R.id.chat_photo_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn: // 返回
                ((BaseApp) getApplication()).finishActivity(this);
                CommonUtil.hideSoftInput(this, chatEdit);
                break;
            case R.id.title_right_img_btn: // 客服
                callService();
                break;
            case R.id.chat_switch_btn: // 切换录音和键盘
                // The visible record button means voice mode is active, so this branch switches
                // back to typing.
                if (chatRecordBtn.getVisibility() == View.VISIBLE) { // 点击显示键盘
                    chatEdit.clearFocus();
                    chatEdit.setVisibility(View.VISIBLE);
                    chatRecordBtn.setVisibility(View.GONE);
                    chatSwitchBtn.setImageResource(R.drawable.chat_voice_icon); // 切换成录音图标
                    chatAddBtn.setVisibility(View.VISIBLE);
                    chatSendBtn.setVisibility(View.GONE);

                    // Opening the keyboard here focuses the text field, and its focus listener
                    // closes the attachment panel.
                    CommonUtil.showKeyboard(ChatDetailActivity.this, chatEdit);
                } else { // 点击显示录音
                    chatEdit.clearFocus();
                    chatEdit.setVisibility(View.GONE);
                    chatRecordBtn.setVisibility(View.VISIBLE);
                    chatSwitchBtn.setImageResource(R.drawable.chat_keyboard_icon);
                    chatAddBtn.setVisibility(View.VISIBLE);
                    chatSendBtn.setVisibility(View.GONE);

                    // Voice mode closes the attachment panel too, so the panel and the record
                    // button never share the space.
                    if (chatAddLayout.getVisibility() == View.VISIBLE) { // 如果图片添加页面打开的状态隐藏
                        chatAddLayout.setVisibility(View.GONE);
                    }
                    CommonUtil.hideSoftInput(ChatDetailActivity.this, chatEdit);
                }
                break;
            case R.id.chat_send_btn: //发送
                // ClickUtil.canClick throttles repeated taps so one message is not posted twice.
                if (ClickUtil.canClick()) {
                    sendText();
                }
                break;
            case R.id.chat_add_btn: //添加
                // The keyboard is hidden at once while the panel only toggles 100 ms later, in
                // both branches.
                if (chatAddLayout.getVisibility() == View.GONE) {
                    chatEdit.clearFocus();
                    chatAddLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chatAddLayout.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    CommonUtil.hideSoftInput(ChatDetailActivity.this, chatEdit);
                } else {
                    chatEdit.clearFocus();
                    chatAddLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chatAddLayout.setVisibility(View.GONE);
                        }
                    }, 100);

                    CommonUtil.hideSoftInput(ChatDetailActivity.this, chatEdit);
                }
                break;
            case R.id.chat_camera_btn: //调用摄像头
                String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                // The camera opens only after the permission callback reports it granted.
                CommonUtil.checkPermissions(this, mPermissionList, new CommonUtil.PermissionsInterface() {
                    @Override
                    public void onGranted() {
                        takePhoto();
                    }
                });
                break;
            case R.id.chat_photo_btn: // 打开相册
                CommonUtil.requestAlbumPermission(this, new CommonUtil.PermissionsInterface() {
                    @Override
                    public void onGranted() {
                        openAlbum();
                    }
                });
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        titleTxt.setText("问诊详情");
        doctorLayout.setVisibility(View.GONE);
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);

        // Binds the recorder callbacks before any touch on the record button can reach them.
        setupRecordButton(chatRecordBtn); // 录音按钮

        // 网络 刷新
        handler.postDelayed(refreshTask, 5000);

        // 输入过滤
        EditFilter filter = new EditFilter();
        chatEdit.setFilters(new InputFilter[]{filter});

        // 输入监听
        chatEdit.addTextChangedListener(new TextChange(chatEdit, new TextChangeHandler() {
            @Override
            public void handleTextChange(EditText view) {
                // Picks the action button from the trimmed text: any visible character shows Send,
                // while empty or whitespace-only text shows the attachment button.
                if (chatEdit != null) {
                    String str = chatEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        chatAddBtn.setVisibility(View.GONE);
                        chatSendBtn.setVisibility(View.VISIBLE);
                    } else {
                        chatAddBtn.setVisibility(View.VISIBLE);
                        chatSendBtn.setVisibility(View.GONE);
                    }
                }
            }
        }));
        // 点击EditText，如果添加图片选择页显示，隐藏
        chatEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus closes the panel; losing focus leaves it as it is.
                if (hasFocus) {
                    if (chatAddLayout.getVisibility() == View.VISIBLE) { // 关闭图片添加布局
                        chatAddLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Adapter position 0 is drawn at the bottom and later items stack upward, so pages added
        // by load-more appear above what is already shown.
        linearLayoutManager.setReverseLayout(true); // 列表顺序颠倒
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new ChatDetailAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                    // Advances the page before the request; a failed request steps it back in
                    // onOtherResponse.
                    pageIndex++;
                    loadChatList();
            }
        }, recyclerview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject obj = (JSONObject) adapter.getItem(position);
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });

        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger going down on the list hides the keyboard and the panel; returning
                // false lets the list still scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CommonUtil.hideSoftInput(ChatDetailActivity.this, chatEdit);
                    if (chatAddLayout.getVisibility() == View.VISIBLE) {
                        chatAddLayout.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
    }

    private void loadChatList() {
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("orderid", orderId);
        // Pages are fixed at 20 items; the same 20 is the end-of-list threshold in the response
        // handler.
        paramModel.put("pageindex", pageIndex + "");
        paramModel.put("pagesize", "20");
        httpUtil.postRequest(ChatDetailActivity.this, ChatDetailActivity.this.getClass().getSimpleName(), Config.URL.userAnswerListUrl, paramModel, new HttpResponseHandler() {

            @Override
            public void onObjectResult(JSONObject jsonObject) {
                // The doctor card stays hidden until the first successful response.
                doctorLayout.setVisibility(View.VISIBLE);
                doctor = ModelUtil.getObject(jsonObject, new String[]{"data", "doctor"});
                answerList = ModelUtil.getArray(jsonObject, "data", "answerlist");
                picDomain = ModelUtil.getString(jsonObject, "picdomain");
                doctorPicDomain = ModelUtil.getString(jsonObject, "doctpicdomain");

                // Page one replaces the whole list and refreshes the doctor card first, so canChat
                // is updated before it is passed to the adapter. Later pages only append, and only
                // when non-empty.
                if (pageIndex == 1) { // 第一页 替换数据
                    showDoctorInfo();
                    adapter.replaceData(answerList, picDomain, doctorPicDomain, orderId, canChat);
                } else { // 翻页
                    if (answerList.length() > 0) {
                        adapter.addData(answerList, picDomain, doctorPicDomain, orderId, canChat);
                    }
                }
                // A short page ends paging: 13 items calls loadMoreEnd, while exactly 20 calls
                // loadMoreComplete so another page can be requested.
                if (answerList.length() < 20) { // 翻页结束
                    ChatDetailActivity.this.adapter.loadMoreEnd(true);
                } else {
                    ChatDetailActivity.this.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(int errorNo) {
                adapter.setEnableLoadMore(true);
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object object, int errorNo) {
                // Rolls back the page number after a failed load-more, so a failed page 3 leaves
                // pageIndex at 2 and the next scroll asks for page 3 again. Page one is never
                // decremented.
                adapter.loadMoreComplete();
                if (pageIndex != 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 显示医生信息
     */
    private void showDoctorInfo() {
        // Nothing on the card changes when the response has no doctor object.
        if (doctor != null) { // 如果订单中医生不为空
            ImageLoad.loadHeadImage(this, doctorPicDomain, ModelUtil.getString(doctor, "headpic"), chatDoctorImg);
            chatNameTxt.setText(ModelUtil.getString(doctor, "name"));
            chatDepartmentTxt.setText(ModelUtil.getString(doctor, "department"));
            chatTitleTxt.setText(ModelUtil.getString(doctor, "title"));
            chatGoodatTxt.setText(String.format("擅长：%s", ModelUtil.getString(doctor, "professional")));
            chatHospitalTxt.setText(ModelUtil.getString(doctor, "hospital"));
            chatStatusTxt.setText(ModelUtil.getString(doctor, "statusname"));
            // Maps the order status to canChat and a badge background: Paid and WaitReply allow
            // replies, while OrderSuccess and OrderFail do not. Other values leave both unchanged.
            int state = ModelUtil.getInt(doctor, "status");
            if (state == OrderStateEnum.Paid.getState()) {
                canChat = true;
                chatStatusTxt.setBackgroundResource(R.drawable.order_geton_bj);
            } else if (state == OrderStateEnum.OrderSuccess.getState()) {
                canChat = false;
                chatStatusTxt.setBackgroundResource(R.drawable.order_succes_bj);
            } else if (state == OrderStateEnum.WaitReply.getState()) {
                canChat = true;
                chatStatusTxt.setBackgroundResource(R.drawable.order_geton_bj);
            } else if (state == OrderStateEnum.OrderFail.getState()) {
                canChat = false;
                chatStatusTxt.setBackgroundResource(R.drawable.order_end_bj);
            }

            // The whole input bar is hidden when replies are not allowed.
            if (canChat) { // 是否可回复 输入框
                chatBtnLayout.setVisibility(View.VISIBLE);
            } else {
                chatBtnLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置录音按钮监听
     */
    private void setupRecordButton(RecordButton button) {
        // The record button drives these callbacks in order: prepare, start, then stop, and then
        // finish or cancel. getVolume is polled while recording.
        button.setAudioRecord(new IRecordButton() {

            @Override
            public void onRecordPrepare() {
                //准备录音
                if (recorder == null) {
                    // A new file name is made only when no recorder exists. Because stop clears
                    // the recorder, each recording gets its own timestamped file.
                    recordFileName = String.valueOf(new Date().getTime());
                    recorder = new MP3Recorder(new File(FileUtil.getFilePath(recordFileName + ".mp3")));
                }
            }

            @Override
            public void onRecordStart() {
                //开始录音
                recordFailed = false;
                try {
                    recorder.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    recordFailed = true;
                    // The failure is only flagged here; the partial file is removed later when
                    // onRecordFinish calls onRecordCancel.
                    alertDialogUtil.showMessage("录音失败");
                }
            }

            @Override
            public void onRecordStop() {
                //停止录音
                recorder.stop();
                // Clearing the recorder makes the next prepare create a fresh one with a new file
                // name.
                recorder = null;
            }

            @Override
            public double getVolume() {
                return recorder.getVolume();
            }

            @Override
            public void onRecordFinish(float seconds) {
                //试听录音
                if (recordFailed) {
                    onRecordCancel();
                    return;
                }
                // Fractions are dropped, so a 3.7-second clip is sent as 3 seconds.
                recordSeconds = (int) seconds;
                Intent i = new Intent(ChatDetailActivity.this, ChatAuditionActivity.class);
                i.putExtra("fileName", FileUtil.getFilePath(recordFileName + ".mp3"));
                // The audition screen answers under request code 1009, which onActivityResult uses
                // to upload or delete the clip.
                startActivityForResult(i, 1009);
                overridePendingTransition(0, 0);
            }

            @Override
            public void onRecordCancel() {
                // 录音取消
                File deleteFile = new File(FileUtil.getFilePath(recordFileName + ".mp3"));
                // Deletes by recordFileName, which survives recorder being cleared in
                // onRecordStop.
                if (deleteFile.exists()) {
                    deleteFile.delete();
                }
            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        // The picked image's URI returns to onActivityResult under request code 3000.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Config.imageMimeType);
        startActivityForResult(pickIntent, 3000);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // The camera writes to a fixed temp path, which sendCapturedImage rebuilds with the same
        // "img_temp" key and ".jpg" suffix.
        startActivityForResult(FileUtil.getCameraIntent(this, bitmapUtil.getImagePath("img_temp") + ".jpg"), 3001);
    }

    /**
     * 发送拍摄照片
     */
    public void sendCapturedImage() {
        // Must match the path given to the camera in takePhoto, or the capture will not be found.
        File sourceImage = new File(bitmapUtil.getImagePath("img_temp") + ".jpg");
        compressImage(sourceImage);
    }

    /**
     * 发送相册图片
     */
    public void sendPickedImage(Uri imageUri) {
        // Converts the content URI to a file path before compressing.
        File sourceImage = new File(bitmapUtil.getPathFromUri(this, imageUri));
        compressImage(sourceImage);
    }

    /**
     * 压缩图片后发送
     */
    private void compressImage(File file) {
        NarrowUtil.compress(ChatDetailActivity.this, file, new NarrowUtil.narrowInterface() {
            @Override
            public void onStart() {
                // Progress is shown from the start of compression, and uploadImage shows it again
                // before uploading.
                progressUtil.show(null, "发送中...", false);
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file, not the original, is what gets uploaded.
                uploadImage(file);
            }

            @Override
            public void onError() {
                progressUtil.dismiss();
                alertDialogUtil.showMessage("图片压缩失败");
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file) {
        progressUtil.show(null, "发送中...", false);
        httpUtil.uploadFileWithOrderId(ChatDetailActivity.this, ChatDetailActivity.this.getClass().getName(), Config.URL.sendImgUrl, file, orderId, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject jsonObject) {
                // A positive "result" counts as success. Only then is the panel closed, the
                // keyboard hidden and page one reloaded to show the new image.
                if (ModelUtil.getInt(jsonObject, "result") > 0) {
                    if (chatAddLayout.getVisibility() == View.VISIBLE) { // 关闭图片添加布局
                        chatAddLayout.setVisibility(View.GONE);
                    }
                    CommonUtil.hideSoftInput(ChatDetailActivity.this, chatEdit);
                    reloadFirstPage();
                }
            }

            @Override
            public void onError(int errorNo) {
            }

            @Override
            public void onOtherResponse(Object object, int errorNo) {
                // The progress dialog opened for this upload is closed here.
                progressUtil.dismiss();
            }
        }, false, -1);
    }

    /**
     * 上传音频
     */
    private void uploadAudio(File file) {
        progressUtil.show(null, "发送中...", false);
        // The clip length in recordSeconds goes with the file so the server knows its duration.
        httpUtil.uploadFileWithOrderIdAndTime(ChatDetailActivity.this, ChatDetailActivity.this.getClass().getName(), Config.URL.sendVoiceUrl, file, orderId, recordSeconds, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject jsonObject) {
                // A positive "result" reloads page one so the clip appears in the thread.
                if (ModelUtil.getInt(jsonObject, "result") > 0) {
                    reloadFirstPage();
                }
            }

            @Override
            public void onError(int errorNo) {
            }

            @Override
            public void onOtherResponse(Object object, int errorNo) {
                progressUtil.dismiss();
            }
        }, false, -1);
    }

    /**
     * 发送文字消息
     */
    private void sendText() {
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("orderid", orderId);
        // Sends the text as typed; only the Send button's visibility depends on the trimmed value.
        paramModel.put("content", chatEdit.getText().toString());
        progressUtil.show(null, "加载中...", false);
        httpUtil.postRequest(ChatDetailActivity.this, ChatDetailActivity.this.getClass().getName(), Config.URL.sendTextUrl, paramModel, new HttpResponseHandler() {

            @Override
            public void onObjectResult(JSONObject jsonObject) {
                if (ModelUtil.getInt(jsonObject, "result") > 0) {
                    // The field is cleared only after the server accepts the message, so a failed
                    // send keeps the text.
                    chatEdit.setText(""); // 清空输入框
                    if (chatAddLayout.getVisibility() == View.VISIBLE) { // 关闭图片添加布局
                        chatAddLayout.setVisibility(View.GONE);
                    }

                    CommonUtil.hideSoftInput(ChatDetailActivity.this, chatEdit);
                    reloadFirstPage();
                }
            }

            @Override
            public void onError(int errorNo) {
            }

            @Override
            public void onOtherResponse(Object object, int errorNo) {
                progressUtil.dismiss();
            }
        });
    }

    private void reloadFirstPage() {
        // Resets paging so the response replaces the list instead of appending to it.
        pageIndex = 1;
        loadChatList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any clip the adapter is playing and cancels the refresh loop, so no reloads are
        // posted after the activity is gone.
        adapter.stopAudio();
        handler.removeCallbacks(refreshTask);
    }

    // 网络 刷新
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Every tick reloads page one, replacing the list with the latest 20 messages.
            pageIndex = 1;
            loadChatList();
            // Reschedules itself, so refreshes continue every 5 seconds until onDestroy removes
            // the callback.
            handler.postDelayed(this, 5000);// 5秒钟后调用自己
        }
    };

    /**
     * 打电话
     */
    private void callService() {
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" +
                Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 返回键
                // Routes the back key through the title return button, so both finish the activity
                // and hide the keyboard the same way.
                returnBtn.performClick();
                return true;
            // Focus and camera keys are consumed so they have no effect on this screen.
            case KeyEvent.KEYCODE_FOCUS:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3000:
                // A picked image is sent only on RESULT_OK; a cancelled pick does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    sendPickedImage(data.getData());
                }
                break;
            case 3001:
                if (resultCode == Activity.RESULT_OK) {
                    sendCapturedImage();
                }
                break;
            case 1009: // 试听返回
                // The audition screen returns 2001 to send the clip, using the path it passes
                // back, and 2004 to discard it. Any other code leaves the file in place.
                if (resultCode == 2001) {
                    if (data != null) {
                        File file = new File(data.getStringExtra("fileName"));
                        uploadAudio(file);
                    }
                } else if (resultCode == 2004) {
                    File deleteFile = new File(FileUtil.getFilePath(recordFileName + ".mp3"));
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

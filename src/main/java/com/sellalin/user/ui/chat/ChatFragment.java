/*
 * Chat screen fragment built on the base chat fragment that adds appointment-driven call items,
 * call launching and event forwarding. On each resume it rebuilds the extend menu with picture and
 * camera items. Unless the department flag equals the marker, it also requests appointment data
 * over the network and, on a code 0 reply, registers voice and video items that carry the returned
 * bean. Clicking those items checks the chat client connection, then opens the voice or video call
 * screen with the conversation id plus the peer name and head url, which are kept across fragment
 * recreation. Bus events refresh the message list, notify and action events go to an optional
 * ChatEventListener, and activity results for contact selection and recorded video are handed to
 * the chat layout.
 */
package com.sellalin.user.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.UriUtils;
import com.sellalin.user.R;
import com.sellalin.user.bean.AppointmentInfoBean;
import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.common.bus.LiveDataBus;
import com.sellalin.user.common.dialog.select.OnSelectItemClickListener;
import com.sellalin.user.common.dialog.select.SelectDialogBuilder;
import com.sellalin.user.common.listener.OnChatActionListener;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.hx.base.BaseActivity;
import com.sellalin.user.hx.model.EaseEvent;
import com.sellalin.user.hx.modules.chat.EaseChatFragment;
import com.sellalin.user.hx.modules.chat.EaseChatInputMenu;
import com.sellalin.user.hx.modules.chat.EaseChatMessageListLayout;
import com.sellalin.user.hx.modules.chat.interfaces.IChatExtendMenu;
import com.sellalin.user.hx.modules.chat.interfaces.IChatLayout;
import com.sellalin.user.hx.modules.chat.interfaces.OnChatLayoutListener;
import com.sellalin.user.hx.modules.chat.interfaces.OnPopupWindowItemClickListener;
import com.sellalin.user.hx.modules.chat.interfaces.OnRecallMessageResultListener;
import com.sellalin.user.hx.modules.chat.presenter.ChatPresenterView;
import com.sellalin.user.hx.modules.interfaces.OnItemClickListener;
import com.sellalin.user.hx.modules.menu.MenuHelper;
import com.sellalin.user.hx.modules.menu.MenuItemBean;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * chat fragment
 */
public class ChatFragment extends EaseChatFragment implements OnRecallMessageResultListener, IChatLayout, ChatPresenterView, OnItemClickListener, OnChatLayoutListener, EMMessageListener, EaseChatMessageListLayout.OnMessageTouchListener, OnChatActionListener, EaseChatMessageListLayout.OnChatErrorListener {
    /**
     * Request code matched in onActivityResult; a successful result with it inserts the returned
     * username into the input through the chat layout.
     */
    private static final int REQUEST_SELECT_CONTACT = 15;
    private static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Labels for the call type dialog, in the order its position check relies on: position 0
     * starts a video call and position 1 a voice call.
     */
    private static final String[] CALL_TYPES = new String[]{"视频通话", "语音通话"};

    /**
     * Shown by the call screens and also sent as the title extra when opening the doctor profile.
     */
    private String peerName;
    /**
     * Passed to both call screens alongside the peer name; saved and restored under the bundle key
     * peerId.
     */
    private String peerHeadUrl;
    /**
     * Only ever dismissed here, when a send completes or fails; both places check for null and for
     * whether it is showing.
     */
    private Dialog progressDialog;
    /**
     * Optional receiver for notify and action events; while it is null those events are dropped.
     */
    private ChatEventListener listener;
    protected ClipboardManager clipboardManager;
    /**
     * The appointment request still in flight, kept so the next menu rebuild can cancel it before
     * clearing the menu.
     */
    private Call<Result<AppointmentInfoBean>> appointmentCall;

    /**
     * Android recreates fragments through the public no-argument constructor, so in that case both
     * peer fields come only from the saved state restored in onCreate.
     */
    public ChatFragment() {
    }

    public ChatFragment(String peerName, String peerHeadUrl) {
        this.peerName = peerName;
        this.peerHeadUrl = peerHeadUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved values override constructor values, and each lookup falls back to the current
        // field when its key is absent. A fragment rebuilt through the empty constructor gets both
        // fields back from the bundle.
        if (savedInstanceState != null) {
            peerName = savedInstanceState.getString("peerName", peerName);
            peerHeadUrl = savedInstanceState.getString("peerId", peerHeadUrl);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate; the head url is written under peerId and
        // read back under the same key.
        outState.putString("peerName", peerName);
        outState.putString("peerId", peerHeadUrl);
    }


    /**
     * Asks the server for appointment info keyed by AppConstants.avatarUrl and adds the voice and
     * video items only on a successful reply. A failure or an empty body adds nothing, so the menu
     * keeps just the picture and camera items.
     */
    private void addAppointmentMenuItems(IChatExtendMenu chatExtendMenu) {
        Call<Result<AppointmentInfoBean>> call = ApiClient.getService().getAppointmentDoctorBase(new AppointmentReq(AppConstants.avatarUrl));
        // Stored before enqueueing so a rebuild that runs before the reply arrives can still
        // cancel this exact call.
        appointmentCall = call;
        call.enqueue(new Callback<Result<AppointmentInfoBean>>() {
            @Override
            public void onResponse(Call<Result<AppointmentInfoBean>> call, Response<Result<AppointmentInfoBean>> response) {
                // The isCanceled check drops replies to a call cancelled by a newer rebuild.
                // Without it, a late reply could add a second pair of call items to the freshly
                // cleared menu.
                if(response.body() != null && !call.isCanceled()){
                    // Only code 0 counts as success; any other code leaves the menu as it is.
                    if(response.body().code == 0){
                        AppointmentInfoBean bean = response.body().data;
                        bean.toString();
                        // The bean rides along as each item's extra. The extend_item_yp id is
                        // routed to startVoiceCallIfConnected and extend_item_sp to
                        // startVideoCallIfConnected in onExtendMenuItemClick.
                        chatExtendMenu.registerMenuItem(R.string.hx_yp, R.drawable.icon_hx_yy, R.id.extend_item_yp, bean);
                        chatExtendMenu.registerMenuItem(R.string.hx_sp, R.drawable.em_chat_video_call_selector, R.id.extend_item_sp, bean);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<AppointmentInfoBean>> call, Throwable t) {

            }
        });
    }

    private void initEventBus() {

    }

    /**
     * rebuild the extend menu: picture and camera, plus the appointment items unless the department flag is set
     */
    private void refreshExtendMenu(){
        // The pending request is cancelled before clear so its reply cannot land after the
        // rebuild. For example, two quick resumes end with one picture, one camera and at most one
        // voice and one video item.
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        if (appointmentCall != null) {
            appointmentCall.cancel();
            appointmentCall = null;
        }
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture, null);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture, null);
        // Calling equals on the literal means a null department does not throw and still takes the
        // appointment branch.
        if(!"BLZ_FLAG".equals(AppConstants.department)){
            addAppointmentMenuItems(chatExtendMenu);
        }
    }

    @Override
    public Context getHostContext() {
        return null;
    }

    /**
     * on observer message event
     */
    @Override
    public void observeEvents() {
        super.observeEvents();
        initEventBus();
        //to update conversation list
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));

        // Both observers are bound to the view lifecycle owner, so they stop with the view and are
        // registered again when observeEvents runs for a new view.
        LiveDataBus.get().with("message_call_save", Boolean.class)
                .observe(getViewLifecycleOwner(), b -> {
                    // A null posted value is ignored; only true refreshes the list to the newest
                    // message, and false does nothing.
                    if (b == null) {
                        return;
                    }
                    if (b) {
                        //refresh message list
                        chatLayout.getChatMessageListLayout().refreshToLatest();
                    }
                });
        LiveDataBus.get().with("conversation_delete", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    // Only events flagged as a message change trigger a full reload, which drops
                    // the messages of the deleted conversation from the list.
                    if (event == null) {
                        return;
                    }
                    if (event.isMessageChange()) {
                        //refresh message list to remove all messages of delete conversation
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
    }

    /**
     * register recall listener
     */
    @Override
    public void registerRecallListener() {
        super.registerRecallListener();
        // Recall results from the chat layout are delivered to this fragment's
        // OnRecallMessageResultListener methods.
        chatLayout.setOnRecallMessageResultListener(this);
    }

    /**
     * initialize chat views
     */
    @Override
    public void initChatViews() {
        super.initChatViews();
        // Looked up from the hosting activity each time the chat views are initialised.
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        chatLayout.getChatMessageListLayout().setAvatarShapeType(1);
    }

    /**
     * Item click event
     */
    @Override
    public void onChatItemClick(View view, int position) {
        super.onChatItemClick(view, position);
    }

    @Override
    public void onItemTouched(View v, int id) {

    }

    /**
     * on menu item clicked
     * @return true if this item was handled here, false otherwise
     */
    @Override
    public boolean onPopupMenuItemClick(MenuItemBean item, EMMessage message) {
        // Returning true marks the click as consumed; any other item id returns false and is left
        // to the caller.
        switch (item.getItemId()) {
            case R.id.action_chat_delete:
                deleteMessage(message);
                return true;
            case R.id.action_chat_recall:
                // The recall itself is carried out by chatLayout.recallChatMessage on the next
                // line, which reports back through the recall listener set in
                // registerRecallListener.
                recallMessage();
                chatLayout.recallChatMessage(message);
                return true;
        }
        return false;
    }

    @Override
    public void onMenuPrepare(MenuHelper helper, EMMessage message) {

    }

    private void deleteMessage(EMMessage message) {
    }

    private void recallMessage() {
    }

    /**
     * notify message
     */
    @Override
    public void onNotify(String message) {
        // Forwarded unchanged to the listener, if one is set.
        if(listener != null) {
            listener.onNotify(message);
        }
    }

    @Override
    public boolean onChatTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * delegate chat input mentionList
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Mention handling only applies to group chats; in a one-to-one chat the method returns at
        // once.
        if (!chatLayout.getChatMessageListLayout().isGroupChat()) {
            return;
        }
        if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
        }
    }

    @Override
    public void onActionEvent(int action, String extra) {
        // Forwarded unchanged to the listener; with no listener the action is dropped.
        if(listener != null) {
            listener.onActionEvent(action, extra);
        }
    }

    @Override
    public MenuHelper getMenuHelper() {
        return null;
    }

    @Override
    public EaseChatMessageListLayout getChatMessageListLayout() {
        return null;
    }

    @Override
    public EaseChatInputMenu getChatInputMenu() {
        return null;
    }

    @Override
    public String getInputContent() {
        return null;
    }

    @Override
    public void setInputEnabled(boolean enable) {
    }

    @Override
    public void onMessageUpdated(EMMessage message) {
    }

    @Override
    public void onErrorReceived(int code, String error) {
    }

    @Override
    public void onDataRefresh() {
    }

    @Override
    public void onCommandText(String text) {

    }

    @Override
    public void onInputTextChanged(String text) {
    }

    @Override
    public void onFileSelected(String file) {
    }

    @Override
    public void onFileDelivered(Uri deliveredFileUri) {

    }

    @Override
    public void onAudioRecorded(String path, int time) {
    }

    @Override
    public void onVideoReady(Uri path, boolean needCompress) {
    }

    @Override
    public void onPermissionResult(boolean granted) {

    }

    @Override
    public void onExtendMenuItemClick(int id, View view) {
        // The two call item ids are handled here; every other id, including picture and camera,
        // goes to the base class.
        if (id == R.id.extend_item_yp) startVoiceCallIfConnected();
        else if (id == R.id.extend_item_sp) startVideoCallIfConnected();
        else super.onExtendMenuItemClick(id, view);
    }

    @Override
    public boolean onMessageLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onItemRecalled(EMMessage message) {

    }

    @Override
    public void onMessageSelected(EMMessage message) {
    }

    @Override
    public void recallChatMessage(EMMessage message) {

    }

    @Override
    public void sendVideoMessage(Uri videoUri, int duration) {

    }

    @Override
    public void onMessageError(EMMessage message, int code, String error) {

    }

    @Override
    public void onEmojiSelected(String name, String code) {

    }

    @Override
    public void onMessageRemoved(EMMessage message) {

    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    public void onReadAckForGroupMessageUpdated() {
        // Delegates to the default implementation declared on EMMessageListener.
        EMMessageListener.super.onReadAckForGroupMessageUpdated();
    }

    @Override
    public void onGroupMessageRead(List<EMGroupReadAck> groupReadAcks) {
        // Delegates to the default implementation declared on EMMessageListener.
        EMMessageListener.super.onGroupMessageRead(groupReadAcks);
    }

    /**
     * dismisses the progress dialog once the message is sent
     */
    @Override
    public void onMessageSent(EMMessage message) {
        // The isShowing check skips dismissing a dialog that is already hidden.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        message.toString();
    }

    @Override
    public void onMessageSendStart(EMMessage message) {

    }

    /**
     * dismisses the progress dialog when sending fails
     */
    @Override
    public void onSendError(int code, String error) {
        // Same guard as onMessageSent, so a failed send also clears the dialog.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onMessageResend(EMMessage message) {

    }

    @Override
    public void onMessageAck(EMMessage message) {
        message.toString();
    }

    @Override
    public void onMessageLogged(EMMessage message) {

    }

    /**
     * set chat list listener
     */
    public void setChatEventListener(ChatEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_CONTACT:
                    // A missing intent leaves the input unchanged.
                    if (data != null) {
                        String userName = data.getStringExtra("username");
                        chatLayout.inputAtUsername(userName, false);
                    }
                    break;
                case 11:
                    // recorded video: use the file path if present, otherwise the uri string
                    if (data != null) {
                        // Duration defaults to 0 when the extra is absent.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        String thumbPath = data.getStringExtra("uri");
                        EMLog.d(TAG, "path = " + videoPath + " uriString = " + thumbPath);
                        // TextUtils.isEmpty treats null and blank paths alike. For example, a null
                        // path with a content uri string sends the video from the parsed uri
                        // string instead.
                        if (!TextUtils.isEmpty(videoPath)) {
                            Uri videoUri = Uri.parse(videoPath);
                            chatLayout.sendVideoMessage(videoUri, duration);
                        } else {
                            // UriUtils turns the uri string into a local Uri before the chat
                            // layout sends it.
                            Uri thumbUri = UriUtils.getLocalUriFromString(thumbPath);
                            chatLayout.sendVideoMessage(thumbUri, duration);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up the current department and appointment state from
        // AppConstants.
        refreshExtendMenu();
        // Resets the shared position, count and title in AppConstants, so other readers see zero
        // counts and an empty title once this chat is in front.
        AppConstants.position = 0;
        AppConstants.totalCount = 0;
        AppConstants.titleText = "";
    }

    @Override
    public void onStop() {
        super.onStop();
        // The draft is saved only when the activity is finishing, not when it is merely sent to
        // the background, and only if the input menu exists.
        if (activity != null && activity.isFinishing()) {
            if (chatLayout.getChatInputMenu() != null) {
                saveDraft(chatLayout.getInputContent());
            }
        }
    }

    /**
     * chat event listener
     */
    public interface ChatEventListener {
        /**
         * show notify message
         */
        void onNotify(String message);

        /**
         * Receives the action and extra passed to onActionEvent, unchanged.
         */
        void onActionEvent(int action, String extra);

    }

    private void saveDraft(String draft) {
    }

    @Override
    public void onTitleChanged(String titleStr) {

    }

    @Override
    public void onExtraChanged(Object extraStr) {

    }


    protected void startVideoCall() {
        // The call screen gets the conversation id plus the peer name and head url given to the
        // constructor.
        ChatVideoCallActivity.start(activity, conversationId, peerName, peerHeadUrl);
    }

    /**
     * The connection is checked first; while disconnected, a toast is shown and no call screen
     * opens.
     */
    protected void startVideoCallIfConnected() {
        if (!EMClient.getInstance().isConnected()) {
            showToast(getResources().getString(R.string.not_connect_to_server));
        } else {
            startVideoCall();
        }
    }

    private void showToast(String text) {
        // Goes through the shared app toast helper, so it needs no view or context from this
        // fragment.
        ToastUtil.showAppToast(text);
    }

    protected void startVoiceCall() {
        // Takes the same arguments as the video call: conversation id, peer name and head url.
        ChatVoiceCallActivity.start(activity, conversationId, peerName, peerHeadUrl);
    }

    protected void startVoiceCallIfConnected() {
        // Same connection check as the video path, with the same toast on failure.
        if (!EMClient.getInstance().isConnected()) {
            showToast(getResources().getString(R.string.not_connect_to_server));
        } else {
            startVoiceCall();
        }
    }

    /**
     * Shows the CALL_TYPES list and starts the call the user picks.
     */
    private void showCallTypeDialog(){
        new SelectDialogBuilder((BaseActivity) activity).setItems(CALL_TYPES).setTextColor(R.color.black).setAnimationStyle(R.style.animate_dialog).setOnItemClickListener(new OnSelectItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without RECORD_AUDIO this only starts the permission request and no call; the
                // user has to choose a call type again after granting it.
                if (!AndPermission.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                    AndPermission.with(activity).runtime().permission(Manifest.permission.RECORD_AUDIO).start();
                } else {
                    if(position == 0){
                        startVideoCallIfConnected();
                    }
                    else if(position == 1){
                        startVoiceCallIfConnected();
                    }
                }
            }
        }).show();
    }

    @Override
    public void onStateChanged(String s, boolean b) {

    }

    @Override
    public void onLoadingChanged(int i, boolean b) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onLocationSelected(double v, double v1, String s) {

    }

    @Override
    public void onImageSelected(Uri uri) {

    }

    @Override
    public void onVideoSelected(Uri uri, int i) {

    }

    @Override
    public void onMediaRecorded(int i, int i1, int i2, String s) {

    }

    @Override
    public void onPromptShown(String s) {

    }

    @Override
    public void onWarning(String s) {

    }

    @Override
    public void onMessageProgress(EMMessage emMessage, int i) {

    }

    @Override
    public boolean canRecall(EMMessage emMessage) {
        return false;
    }

    @Override
    public boolean canDelete(EMMessage emMessage) {
        return false;
    }

    @Override
    public MenuItemBean findItem(int i) {
        return null;
    }

    @Override
    public void onPopupMenuShow(MenuItemBean item) {

    }

    @Override
    public void setOnPopupWindowItemClickListener(OnPopupWindowItemClickListener listener) {

    }

    @Override
    public void setOnRecallMessageResultListener(OnRecallMessageResultListener listener) {

    }

    @Override
    public void openDoctorProfile(String url) {
        // Only urls containing "doctor" open the profile; any other url is ignored.
        if (url.contains("doctor")) {
            Intent intent = new Intent(activity, DoctorProfileActivity.class);
            intent.putExtra("WEB_TILENAME", peerName);
            // Integer.parseInt throws NumberFormatException unless AppConstants.avatarUrl holds a
            // decimal integer, so it must contain the numeric id sent under doctorId. It is the
            // same value sent in the appointment request.
            intent.putExtra("doctorId", Integer.parseInt(AppConstants.avatarUrl));
            // The extras are read from AppConstants under the key names as written, so the profile
            // screen must use these exact keys.
            intent.putExtra("hxName", AppConstants.cardNo);
            intent.putExtra("doctorUrl", AppConstants.gender);
            startActivity(intent);
        }
    }

    @Override
    protected void onViewDestroyed() {
        super.onViewDestroyed();
    }



}

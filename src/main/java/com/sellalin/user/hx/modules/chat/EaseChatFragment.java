/*
 * Hosts one conversation: on view creation it reads its arguments, marks the conversation read,
 * shows its messages scrolled to the end and registers a message listener with the chat client,
 * which onDestroyView removes. Subclasses hook in through initChatViews, registerRecallListener,
 * observeEvents and onViewDestroyed, called in that order during the view's life. The extend-menu
 * handler starts a picker or the camera, and onActivityResult turns the returned image into a sent
 * message through the layout.
 */
package com.sellalin.user.hx.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;
import com.sellalin.user.hx.modules.chat.interfaces.OnChatLayoutListener;

import java.io.File;
import java.util.List;

/**
 * A conversation screen: reads "conversationId" and "chatType" from its arguments, shows the
 * conversation's messages and sends what is typed. Messages that arrive for the conversation are
 * shown at once and count as read. A subclass that is an OnChatLayoutListener hears the chat area's
 * events. The extend menu's album and camera items pick or take a photo and send it as an image.
 */
public class EaseChatFragment extends Fragment {
    /**
     * Request codes that onActivityResult tells apart.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected EaseChatLayout chatLayout;
    protected Activity activity;
    protected String conversationId;
    protected int chatType;
    protected File cameraFile;

    /**
     * Views may only be touched on the main thread, so the refresh is posted with runOnUiThread.
     */
    private final EMMessageListener incomingListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // One matching message is enough: the whole list is re-read from the conversation, so
            // the loop returns after the first message of this conversation instead of refreshing
            // once per message. Messages for other conversations are ignored.
            for (EMMessage message : messages) {
                if (message.conversationId().equals(conversationId) && activity != null) {
                    activity.runOnUiThread(() -> {
                        if (chatLayout != null) {
                            markAllRead();
                            chatLayout.getChatMessageListLayout().refreshToLatest();
                        }
                    });
                    return;
                }
            }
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
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity; the field is used for runOnUiThread and for the
        // camera file and its URI.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing chatType defaults to 1, a one-to-one chat; a missing conversationId stays
            // null.
            conversationId = args.getString("conversationId");
            chatType = args.getInt("chatType", 1);
        }
        // initChatViews runs before chatLayout.init, so the list has no conversation id yet at
        // that point.
        initChatViews();
        chatLayout.init(conversationId, chatType);
        // A subclass hears layout events only by implementing OnChatLayoutListener itself;
        // otherwise extend-menu clicks, album and camera included, never reach
        // onExtendMenuItemClick.
        if (this instanceof OnChatLayoutListener) {
            chatLayout.setOnChatLayoutListener((OnChatLayoutListener) this);
        }
        registerRecallListener();
        observeEvents();
        markAllRead();
        chatLayout.getChatMessageListLayout().refreshToLatest();
        // Paired with removeMessageListener in onDestroyView, so messages are followed only while
        // the view exists.
        EMClient.getInstance().chatManager().addMessageListener(incomingListener);
    }

    private void markAllRead() {
        // Called at setup and for each arriving batch, so messages that arrive while the screen
        // shows are marked read at once.
        EMClient.getInstance().chatManager().getConversation(conversationId).markAllMessagesAsRead();
    }

    public void initChatViews() {
    }

    public void observeEvents() {
    }

    public void registerRecallListener() {
    }

    public void onChatItemClick(View view, int position) {
    }

    public void onExtendMenuItemClick(int id, View view) {
        // Ids come from the items registered on the extend menu; any other id is ignored here.
        if (id == R.id.extend_item_picture) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
        } else if (id == R.id.extend_item_take_picture) {
            // A timestamp-named file in the app's external pictures directory; mkdirs creates the
            // directory when it is missing.
            cameraFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            cameraFile.getParentFile().mkdirs();
            // The authority is the package name plus ".file", which must match a FileProvider
            // declared in the manifest; the camera app writes through this URI, hence the write
            // grant.
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file", cameraFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo sends nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCAL && data != null && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        } else if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null && cameraFile.exists()) {
            chatLayout.sendImageMessage(Uri.fromFile(cameraFile));
        }
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(incomingListener);
        super.onDestroyView();
        onViewDestroyed();
    }

    protected void onViewDestroyed() {
    }
}

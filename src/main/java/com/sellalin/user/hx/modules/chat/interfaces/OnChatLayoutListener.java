/*
 * Callbacks a chat layout makes to its host. EaseChatLayout calls onExtendMenuItemClick,
 * beforeTextChanged, onTextChanged, onInputTextChanged and onNotify; an implementer still supplies
 * every method, since none has a default body.
 */
package com.sellalin.user.hx.modules.chat.interfaces;

import android.net.Uri;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.modules.menu.MenuHelper;

/**
 * What the chat area tells its host: input changes, extend-menu clicks, picked media and notices.
 */
public interface OnChatLayoutListener {
    void onExtendMenuItemClick(int id, View view);

    boolean onMessageLongClick(View v, EMMessage message);

    void onMenuPrepare(MenuHelper helper, EMMessage message);

    /**
     * beforeTextChanged and onTextChanged carry the TextWatcher arguments unchanged;
     * onInputTextChanged gets the full text after each change.
     */
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void onInputTextChanged(String text);

    void onCommandText(String text);

    void onEmojiSelected(String name, String code);

    void onNotify(String message);

    void onPermissionResult(boolean granted);

    void onFileSelected(String file);

    void onFileDelivered(Uri deliveredFileUri);

    void onAudioRecorded(String path, int time);

    void onVideoReady(Uri path, boolean needCompress);

    void onImageSelected(Uri uri);

    void onVideoSelected(Uri uri, int duration);

    void onLocationSelected(double latitude, double longitude, String address);

    void onMediaRecorded(int type, int width, int height, String path);
}

// Stand-in for the Easemob (Hyphenate) chat SDK's client. No chat server can be had here: login and
// logout are kept in memory and answer their callbacks at once, conversations and messages live in
// EMChatManager, and calls never connect (EMCallManager).
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMultiDeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    // Events of the account's other devices come from the server, so these are only kept.
    private final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not used and the SDK does no start-up; only the options are kept.
     */
    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        // Any non-empty user name and password are taken, with no account check against a server.
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        callback.onSuccess();
    }

    /**
     * True from login until logout, not a live server connection as in the SDK.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.add(listener);
    }

    public void removeMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.remove(listener);
    }
}

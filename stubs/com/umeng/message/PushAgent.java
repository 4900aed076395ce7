// Stand-in for Umeng push's agent (the served AAR's classes fail bytecode verification under
// Robolectric, and its push channel needs Umeng's servers). Aliases are kept in memory, one per alias
// type, and answer their callbacks at once.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void setAlias(String alias, String type, UTrack.ICallBack callback) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            callback.onMessage(false, "alias and type are required");
            return;
        }
        aliases.put(type, alias);
        callback.onMessage(true, "alias set");
    }

    public synchronized void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (alias == null || !alias.equals(aliases.get(type))) {
            callback.onMessage(false, "alias not set");
            return;
        }
        aliases.remove(type);
        callback.onMessage(true, "alias deleted");
    }
}

/*
 * Lazily creates one MutableLiveData per string key on first use and returns that same instance
 * afterwards. Posters and observers of a key therefore share one object.
 */
package com.sellalin.user.common.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide events by key: every key has one LiveData that posters and observers share.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking for the same new key at once cannot create two instances.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            bus.put(key, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // An unchecked cast of the shared object; values are never checked against type, so a
        // mismatch surfaces as ClassCastException where the value is used.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }
}

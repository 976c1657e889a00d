package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LeanCloud's AVQuery, which no registry serves: finds the rows of one class in
 * AVObject's in-memory store whose fields equal every condition, and answers on the main thread.
 */
public class AVQuery<T extends AVObject> {
    private final String className;
    private final Map<String, Object> conditions = new HashMap<>();

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        conditions.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        // Searches memory at once on the calling thread, unlike LeanCloud, which queries its
        // server on a background thread.
        final List<T> found = new ArrayList<>();
        synchronized (AVObject.STORE) {
            for (AVObject row : AVObject.STORE) {
                if (row.className.equals(className) && row.serverData.entrySet().containsAll(conditions.entrySet())) {
                    found.add((T) row);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(found, null);
            }
        });
    }
}

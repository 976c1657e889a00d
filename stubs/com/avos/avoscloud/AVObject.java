package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LeanCloud's AVObject, which no registry serves: one row of a class in a data store
 * kept in memory. Its fields stand in a map named serverData, as in the real object's JSON.
 */
public class AVObject {
    // Static, so Gson leaves it out of a row's JSON.
    static final List<AVObject> STORE = new ArrayList<>();

    final String className;
    final Map<String, Object> serverData = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        serverData.put(key, value);
    }

    /**
     * Saves only to an in-memory list, unlike LeanCloud, which stores rows on its server.
     */
    public void save() {
        synchronized (STORE) {
            if (!STORE.contains(this)) STORE.add(this);
        }
    }

    public void delete() {
        synchronized (STORE) {
            STORE.remove(this);
        }
    }
}

/*
 * One shared Gson instance; Gson is thread-safe, so callers can reuse it.
 */
package com.galnoto.winning.utils;

import com.google.gson.Gson;

public class JsonHelper {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}

package com.dalvalia.secondoffice.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Gson helpers for beans and for the {status, info, data} reply bodies.
 */
public class JsonUtils {

    /**
     * null or "" gives null.
     */
    public static <T> T getJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static String setJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * The "info" text of a reply body.
     */
    public static String getInfo(String json) {
        return new Gson().fromJson(json, JsonObject.class).get("info").getAsString();
    }

    /**
     * The "status" code of a reply body.
     */
    public static int getStatus(String json) {
        return new Gson().fromJson(json, JsonObject.class).get("status").getAsInt();
    }
}

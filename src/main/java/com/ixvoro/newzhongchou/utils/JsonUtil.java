/*
 * Static Gson helpers over one shared instance created in the static block, so the null checks in
 * each method always pass once the class is loaded.
 */
package com.ixvoro.newzhongchou.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson工具类
 */
public class JsonUtil {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtil() {

    }


    public static String toString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;

    }

    public static <T> T toBean(String json, Class<T> tClass) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(json, tClass);
        }
        return t;
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        List list = null;
        if (gson != null)
            list = (List) gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list;
    }

}

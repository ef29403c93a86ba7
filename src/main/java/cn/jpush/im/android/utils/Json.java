package cn.jpush.im.android.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** JSON text to and from objects, through Gson. */
public final class Json {
    private static final Gson gson = new Gson();

    private Json() {
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}

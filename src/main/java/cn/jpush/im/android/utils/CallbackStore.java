package cn.jpush.im.android.utils;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The callbacks of the requests in flight, by target, app key and request id, until they finish. */
public final class CallbackStore {
    private static final Map<String, BasicCallback> callbacks = new ConcurrentHashMap<String, BasicCallback>();
    private static final Map<String, ProgressUpdateCallback> progressCallbacks = new ConcurrentHashMap<String, ProgressUpdateCallback>();

    private CallbackStore() {
    }

    private static String key(String targetId, String appKey, int requestId) {
        return targetId + '\n' + appKey + '\n' + requestId;
    }

    public static void putCallback(String targetId, String appKey, int requestId, BasicCallback callback) {
        callbacks.put(key(targetId, appKey, requestId), callback);
    }

    public static void putProgressCallback(String targetId, String appKey, int requestId, ProgressUpdateCallback callback) {
        progressCallbacks.put(key(targetId, appKey, requestId), callback);
    }

    public static BasicCallback getCallback(String targetId, String appKey, int requestId) {
        return callbacks.get(key(targetId, appKey, requestId));
    }

    public static ProgressUpdateCallback getProgressCallback(String targetId, String appKey, int requestId) {
        return progressCallbacks.get(key(targetId, appKey, requestId));
    }

    public static void removeCallback(String targetId, String appKey, int requestId) {
        String key = key(targetId, appKey, requestId);
        callbacks.remove(key);
        progressCallbacks.remove(key);
    }
}

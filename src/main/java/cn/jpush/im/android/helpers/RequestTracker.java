package cn.jpush.im.android.helpers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The requests in flight, by target, app key and request id. */
public final class RequestTracker {
    private static final Set<String> requests = Collections.synchronizedSet(new HashSet<String>());

    private RequestTracker() {
    }

    private static String key(String targetId, String appKey, int requestId) {
        return targetId + '\n' + appKey + '\n' + requestId;
    }

    /** Notes a request as in flight; false when it already is. */
    public static boolean track(String targetId, String appKey, int requestId) {
        return requests.add(key(targetId, appKey, requestId));
    }

    public static void release(String targetId, String appKey, int requestId) {
        requests.remove(key(targetId, appKey, requestId));
    }
}

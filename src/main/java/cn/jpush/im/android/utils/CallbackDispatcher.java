/*
 * Routes SDK results to caller-supplied callbacks and guards public entry points. dispatchCallback
 * picks the UI or background executor from the callback's isRunInUIThread flag. It then either
 * queues invokeCallback through AsyncTask.call or runs it on the current thread. invokeCallback
 * uses a CallbackType code to cast the callback to its concrete interface and unpack the optional
 * results array. The check methods log failures; checkSdkReady and checkInitAndUid also report an
 * error status through the same dispatch path before returning false. Shared state is the lazily
 * created SharedObject and the strings table filled when the class loads.
 */
package cn.jpush.im.android.utils;

import vendor.bundled.core.common.shared.SharedObject;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jpush.android.util.JLog;
import cn.jpush.im.android.SdkEnvironment;
import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetGroupMembersCallback;
import cn.jpush.im.android.api.callback.GetNoDisurbListCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.InternalGroupInfo;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.helpers.RequestTracker;
import cn.jpush.im.android.cache.UserCache;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallbackDispatcher {

    /**
     * Filled once by the static initializer at the end of the class, which runs before any static
     * method here, so every index is ready on first use. strings[5] is the first argument of every
     * JLog.e and JLog.d call in this class.
     */
    private static final String[] strings;
    private static SharedObject instance;

    /**
     * Synchronized on the class, so concurrent first calls cannot create two instances; later
     * calls return the same object.
     */
    public static synchronized SharedObject getInstance() {
        if (instance == null) {
            instance = new SharedObject();
        }
        return instance;
    }

    /**
     * A null list yields an empty list, never null. Names come out in the order UserCache.getUsers
     * returns its users.
     */
    public static List<String> getUserNames(List<Long> userIDList) {
        List<String> userNames = new ArrayList<>();
        if (userIDList != null) {
            UserCache.getInstance();
            for (UserInfo userInfo : UserCache.getUsers(userIDList, -1)) {
                // Each cached user must be an InternalUserInfo. Any other type throws
                // ClassCastException, which is not caught here and reaches the caller.
                userNames.add(((InternalUserInfo) userInfo).getDisplayName(true));
            }
        }
        return userNames;
    }

    /**
     * type must match the callback's real interface. A mismatch throws ClassCastException, which
     * the catch below logs, and the callback is then never called. A missing or empty results
     * array, or a null first element, falls back to a default: 0 for the group ID, 0.0 for
     * progress, -1 for INTEGER and null otherwise. Example: CREATE_GROUP with results {42L} calls
     * gotResult(status, desc, 42); with no results it calls gotResult(status, desc, 0).
     */
    private static void invokeCallback(BasicCallback callback, int status, String desc, int type, Object... results) {
        try {
            switch (type) {
                case CallbackType.BASIC:
                    new StringBuilder(strings[15]).append(System.currentTimeMillis());
                    JLog.trace();
                    // BASIC forwards only status and desc; any results are ignored.
                    callback.gotResult(status, desc);
                    return;
                case CallbackType.CREATE_GROUP:
                    long groupId = 0;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        // results[0] must be a Long, not an Integer; an Integer would fail the
                        // cast and end in the catch below.
                        groupId = ((Long) results[0]).longValue();
                    }
                    ((CreateGroupCallback) callback).gotResult(status, desc, groupId);
                    return;
                case CallbackType.DOWNLOAD_COMPLETION:
                    File file = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        file = (File) results[0];
                    }
                    ((DownloadCompletionCallback) callback).onComplete(status, desc, file);
                    return;
                case CallbackType.GET_GROUP_ID_LIST:
                    List list = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        list = (List) results[0];
                    }
                    ((GetGroupIDListCallback) callback).gotResult(status, desc, list);
                    return;
                case CallbackType.GET_GROUP_INFO:
                    InternalGroupInfo groupInfo = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        groupInfo = (InternalGroupInfo) results[0];
                    }
                    ((GetGroupInfoCallback) callback).gotResult(status, desc, groupInfo);
                    return;
                case CallbackType.GET_GROUP_MEMBERS:
                    list = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        list = (List) results[0];
                    }
                    ((GetGroupMembersCallback) callback).gotResult(status, desc, list);
                    return;
                case CallbackType.GET_USER_INFO:
                    InternalUserInfo userInfo = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        userInfo = (InternalUserInfo) results[0];
                    }
                    ((GetUserInfoCallback) callback).gotResult(status, desc, userInfo);
                    return;
                // Only the fraction reaches the callback; status and desc are dropped. Example:
                // results {0.5} gives onProgressUpdate(0.5), and no results gives
                // onProgressUpdate(0.0).
                case CallbackType.PROGRESS:
                    double d = 0.0d;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        d = ((Double) results[0]).doubleValue();
                    }
                    Double progress = Double.valueOf(d);
                    ((ProgressUpdateCallback) callback).onProgressUpdate(progress.doubleValue());
                    return;
                case CallbackType.GET_USER_INFO_LIST:
                    list = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        list = (List) results[0];
                    }
                    ((GetUserInfoListCallback) callback).gotResult(status, desc, list);
                    return;
                case CallbackType.DOWNLOAD_AVATAR:
                    file = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        file = (File) results[0];
                    }
                    ((DownloadAvatarCallback) callback).gotResult(status, desc, file);
                    return;
                case CallbackType.GET_BLACKLIST:
                    list = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        list = (List) results[0];
                    }
                    ((GetBlacklistCallback) callback).gotResult(status, desc, list);
                    return;
                case CallbackType.CREATE_IMAGE_CONTENT:
                    ImageContent imageContent = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        imageContent = (ImageContent) results[0];
                    }
                    ((ImageContent.CreateImageContentCallback) callback).gotResult(status, desc, imageContent);
                    return;
                case CallbackType.GET_AVATAR_BITMAP:
                    Bitmap bitmap = null;
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        bitmap = (Bitmap) results[0];
                    }
                    ((GetAvatarBitmapCallback) callback).gotResult(status, desc, bitmap);
                    return;
                // Needs at least two results. If only one is passed, both lists stay null even
                // when results[0] is set. Each list may be null independently when it is at least
                // two long.
                case CallbackType.GET_NO_DISTURB_LIST:
                    list = null;
                    List list2 = null;
                    if (results != null && results.length > 1) {
                        if (results[0] != null) {
                            list = (List) results[0];
                        }
                        if (results[1] != null) {
                            list2 = (List) results[1];
                        }
                    }
                    ((GetNoDisurbListCallback) callback).gotResult(status, desc, list, list2);
                    return;
                case CallbackType.INTEGER:
                    Integer value = Integer.valueOf(-1);
                    if (!(results == null || results.length <= 0 || results[0] == null)) {
                        value = (Integer) results[0];
                    }
                    ((IntegerCallback) callback).gotResult(status, desc, value.intValue());
                    return;
                // An unknown type code is only logged, so the callback never hears back.
                default:
                    JLog.d(strings[5], strings[14]);
                    return;
            }
        } catch (Exception e) {
            JLog.e(strings[5], strings[16] + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Defaults to asynchronous delivery.
     */
    public static void dispatchCallback(BasicCallback callback, int status, String desc, int type, Object... results) {
        dispatchCallback(Boolean.valueOf(false), callback, status, desc, type, results);
    }

    /**
     * sync must not be null, because it is unboxed below. With sync true the callback runs on the
     * calling thread, whatever isRunInUIThread says.
     */
    public static void dispatchCallback(final Boolean sync, final BasicCallback callback, final int status, final String desc, final int type, final Object... results) {
        if (callback != null) {
            Executor executor;
            if (callback.isRunInUIThread()) {
                executor = AsyncTask.uiExecutor;
            } else {
                executor = AsyncTask.backgroundExecutor;
            }
            if (!sync.booleanValue()) {
                // Returns at once; the callback runs later as a separate task on the chosen
                // executor.
                AsyncTask.call(new Callable() {
                    @Override
                    public final Object call() throws Exception {
                        CallbackDispatcher.invokeCallback(callback, status, desc, type, results);
                        return null;
                    }
                }, executor);
                return;
            }
            invokeCallback(callback, status, desc, type, results);
            return;
        }
        // A null callback is not an error: nothing is delivered, and only a trace is logged.
        JLog.trace();
    }

    /**
     * Does nothing when no progress callback is registered for the triple. The entry is not
     * removed, unlike in finishOperation, so repeated updates reach the same callback.
     */
    public static void notifyProgress(String targetID, String appKey, int requestID, double progress) {
        final ProgressUpdateCallback progressUpdateCallback = CallbackStore.getProgressCallback(targetID, appKey, requestID);
        if (progressUpdateCallback != null) {
            final double d = progress;
            // Two hops: this task runs on the callback's executor and then calls dispatchCallback
            // asynchronously. That queues a second task on the same kind of executor, so the
            // callback runs in the second task.
            AsyncTask.call(new Callable() {
                // A separate table from the outer class's strings, unmasked with its own key.
                private static final String[] strings;

                // Strings are stored XOR-masked with a five-value key and unmasked when the class loads.
                static {
                    String[] encoded = {"", "", ""};
                    String[] decoded = new String[encoded.length];
                    // Each character is XORed with the key value picked by its position modulo 5,
                    // so the key repeats every five characters. Applying the same XOR again
                    // restores the stored text.
                    for (int index = 0; index < encoded.length; index++) {
                        char[] chars = encoded[index].toCharArray();
                        int position = 0;
                        while (position < chars.length) {
                            int key;
                            switch (position % 5) {
                                case 0:
                                    key = 15;
                                    break;
                                case 1:
                                    key = 119;
                                    break;
                                case 2:
                                    key = 1;
                                    break;
                                case 3:
                                    key = 54;
                                    break;
                                default:
                                    key = 99;
                                    break;
                            }
                            chars[position] = (char) (key ^ chars[position]);
                            position++;
                        }
                        // Interning makes equal strings share one instance.
                        decoded[index] = new String(chars).intern();
                    }
                    strings = decoded;
                }

                private Void reportProgress() throws Exception {
                    try {
                        // Status 0 and the desc are passed, but the PROGRESS branch of
                        // invokeCallback discards both and uses only the Double.
                        CallbackDispatcher.dispatchCallback(progressUpdateCallback, 0, strings[2], CallbackType.PROGRESS, Double.valueOf(d));
                    } catch (Throwable th) {
                        JLog.logThrowable(strings[1], strings[0], th);
                    }
                    return null;
                }

                @Override
                public final Object call() throws Exception {
                    return reportProgress();
                }
            }, progressUpdateCallback.isRunInUIThread() ? AsyncTask.uiExecutor : AsyncTask.backgroundExecutor);
        }
    }

    /**
     * Dispatch happens before removal; the async task has already captured the callback object, so
     * removing the entry next does not affect delivery. If no callback was registered, dispatch
     * only traces, but removal and RequestTracker.release still run.
     */
    public static void finishOperation(String targetID, String appKey, int requestID, int status, String desc) {
        BasicCallback callback = CallbackStore.getCallback(targetID, appKey, requestID);
        dispatchCallback(callback, status, desc, CallbackType.BASIC, new Object[0]);
        CallbackStore.removeCallback(targetID, appKey, requestID);
        RequestTracker.release(targetID, appKey, requestID);
    }

    /**
     * A user ID of 0 fails the check and is logged with functionName.
     */
    public static boolean checkUserId(String functionName) {
        if (0 != SdkState.getUserId()) {
            return true;
        }
        JLog.e(strings[5], new StringBuilder().append(functionName).append(strings[7]).toString());
        return false;
    }

    /**
     * Checks run in a fixed order, and the first failure picks the status: not initialized gives
     * 871308, no context gives 871310 and user ID 0 gives 871300. Example: initialized with a
     * context but user ID 0 logs in checkUserId, dispatches 871300 asynchronously and returns
     * false. The callback runs later on its executor, and a null callback is allowed.
     */
    public static boolean checkSdkReady(String functionName, BasicCallback callback, int type) {
        if (!checkInitialized(functionName)) {
            dispatchCallback(callback, 871308, strings[1], type);
            return false;
        } else if (!SdkState.hasContext()) {
            dispatchCallback(callback, 871310, strings[2], type);
            return false;
        } else if (checkUserId(functionName)) {
            return true;
        } else {
            dispatchCallback(callback, 871300, strings[0], type);
            return false;
        }
    }

    /**
     * Stops at the first null argument or failing collection. Other non-null objects pass
     * unchecked, and zero arguments return true.
     */
    public static boolean checkArgs(String functionName, Object... args) {
        for (int i = 0; i <= args.length - 1; i++) {
            if (args[i] == null) {
                JLog.e(strings[5], new StringBuilder().append(functionName).append(strings[6]).toString());
                return false;
            } else if ((args[i] instanceof Collection) && !checkCollectionSize(functionName, (Collection) args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike checkArgs, zero arguments fail. TextUtils.isEmpty treats both null and "" as empty,
     * and the index of the first empty argument goes into the log message.
     */
    public static boolean checkNotEmpty(String functionName, String... args) {
        if (args.length <= 0) {
            JLog.e(strings[5], functionName + strings[8]);
            return false;
        }
        for (int i = 0; i <= args.length - 1; i++) {
            if (TextUtils.isEmpty(args[i])) {
                JLog.e(strings[5], functionName + strings[10] + i + strings[9]);
                return false;
            }
        }
        return true;
    }

    /**
     * Only args[0] is examined, and the loop body runs exactly once. The limit is inclusive: 500
     * elements pass and 501 fail, and an empty collection fails first.
     */
    private static boolean checkCollectionSize(String functionName, Collection... args) {
        for (int i = 0; i <= 0; i++) {
            if (args[0].isEmpty()) {
                JLog.e(strings[5], new StringBuilder().append(functionName).append(strings[13]).toString());
                return false;
            } else if (500 < args[0].size()) {
                JLog.e(strings[5], new StringBuilder().append(functionName).append(strings[12]).toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Same as checkSdkReady without the context check, with the same statuses for the remaining
     * two failures.
     */
    public static boolean checkInitAndUid(String functionName, BasicCallback callback, int type) {
        if (!checkInitialized(functionName)) {
            dispatchCallback(callback, 871308, strings[1], type);
            return false;
        } else if (checkUserId(functionName)) {
            return true;
        } else {
            dispatchCallback(callback, 871300, strings[0], type);
            return false;
        }
    }

    /**
     * The SDK counts as initialized once SdkEnvironment.instance is non-null.
     */
    public static boolean checkInitialized(String functionName) {
        if (SdkEnvironment.instance != null) {
            return true;
        }
        JLog.e(strings[5], new StringBuilder().append(functionName).append(strings[11]).toString());
        return false;
    }

    /**
     * Synchronized on the same class lock as getInstance, so the two calls never run at the same
     * time.
     */
    public static synchronized long getServerTime() {
        long serverTime = SdkState.getServerTime();
        JLog.trace();
        return serverTime;
    }

    /**
     * Estimates the current server time as the server time at the last sync plus the local time
     * elapsed since then. Example: server 1,000,000 and local 990,000 at sync, with the local
     * clock now at 995,000, gives 5,000 elapsed and a result of 1,005,000. Changing the device
     * clock after the sync shifts the result by the same amount.
     */
    public static long getAdjustedTime() {
        long h = SdkState.getServerTimeAtSync();
        long g = SdkState.getLocalTimeAtSync();
        StringBuilder stringBuilder = new StringBuilder(strings[4]);
        stringBuilder.append(h).append(strings[3]).append(g);
        JLog.trace();
        return (System.currentTimeMillis() - g) + h;
    }

    // Strings are stored XOR-masked with a five-value key and unmasked when the class loads.
    static {
        // Same unmasking scheme as the progress task's table, but with different key values, for
        // seventeen entries.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 28;
                        break;
                    case 1:
                        key = 106;
                        break;
                    case 2:
                        key = 113;
                        break;
                    case 3:
                        key = 13;
                        break;
                    default:
                        key = 106;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    /** Kinds of callback that invokeCallback knows how to deliver. */
    public static final class CallbackType {
        public static final int BASIC = 1;
        public static final int CREATE_GROUP = 2;
        public static final int DOWNLOAD_COMPLETION = 3;
        public static final int GET_GROUP_ID_LIST = 4;
        public static final int GET_GROUP_INFO = 5;
        public static final int GET_GROUP_MEMBERS = 6;
        public static final int GET_USER_INFO = 7;
        public static final int PROGRESS = 8;
        public static final int GET_USER_INFO_LIST = 9;
        public static final int DOWNLOAD_AVATAR = 10;
        public static final int GET_BLACKLIST = 11;
        public static final int CREATE_IMAGE_CONTENT = 12;
        public static final int GET_AVATAR_BITMAP = 13;
        public static final int GET_NO_DISTURB_LIST = 14;
        public static final int INTEGER = 15;
        private static final int[] ALL_TYPES = new int[]{BASIC, CREATE_GROUP, DOWNLOAD_COMPLETION, GET_GROUP_ID_LIST,
                GET_GROUP_INFO, GET_GROUP_MEMBERS, GET_USER_INFO, PROGRESS, GET_USER_INFO_LIST, DOWNLOAD_AVATAR,
                GET_BLACKLIST, CREATE_IMAGE_CONTENT, GET_AVATAR_BITMAP, GET_NO_DISTURB_LIST, INTEGER};

        /**
         * Returns a copy, so callers cannot change the shared ALL_TYPES array.
         */
        public static int[] values() {
            return (int[]) ALL_TYPES.clone();
        }

        protected CallbackType() {
        }
    }
}

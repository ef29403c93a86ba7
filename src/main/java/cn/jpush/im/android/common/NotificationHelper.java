/*
 * Receives incoming message items and turns each one into a stored message. It then refreshes
 * conversation and contact data, posts a message event and may show a system notification.
 * dispatchMessage either hands an item straight to processMessageAsync, which runs on the
 * background executor, or holds it in queue until startProcessing sets running and drains the
 * queue on a new thread. Image and voice messages are downloaded first, and
 * DownloadCompleteListener finishes the same steps when the download ends. Notifications depend on
 * global and per-target no-disturb values, the chat that is currently open and a notification
 * flag, and both paths share lastNotifyTime to silence bursts.
 */
package cn.jpush.im.android.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.util.t;
import cn.jpush.im.android.GlobalConfig;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.InternalGroupInfo;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.proto.ImMessages2.Endpoints;
import cn.jpush.im.android.proto.ImMessages2.Item;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.storage.GroupInfoStorage;
import cn.jpush.im.android.cache.UserCache;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.Json;
import cn.jpush.im.android.util.MediaDownloader;
import cn.jpush.im.android.util.MessageFactory;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("deprecation")
public final class NotificationHelper {
    /**
     * Decoded constants are read by fixed index elsewhere, as a system service name, an intent
     * action, extra keys, a format string and text fragments, so their order must match the
     * encoded array.
     */
    private static final String[] strings;

    static {
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Every entry is decoded with the same five key values.
            strings[i] = xorDecode(encoded[i], 12, 64, 69, 46, 58);
        }
    }

    /**
     * Reverses the five-value XOR obfuscation applied to string constants.
     */
    private static String xorDecode(String s, int k0, int k1, int k2, int k3, int k4) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // The position modulo 5 picks one of k0 to k4, so the key repeats every five
            // characters; for i = 7 the key is k2.
            switch (i % 5) {
                case 0:
                    key = k0;
                    break;
                case 1:
                    key = k1;
                    break;
                case 2:
                    key = k2;
                    break;
                case 3:
                    key = k3;
                    break;
                default:
                    key = k4;
                    break;
            }
            // XOR is its own inverse, so applying the same keys again restores the input.
            cs[i] = (char) (key ^ cs[i]);
        }
        // The result is interned, so equal decoded strings share one instance.
        return new String(cs).intern();
    }

    /**
     * Shape of the JSON that a message can carry as its notification text; when it is present,
     * buildNotification takes text and ticker from it instead of composing them.
     */
    public final class NotificationContent {
        public String text;
        public String ticker;
    }

    /**
     * Callback for image and voice downloads. When the download ends it runs the same status,
     * cache, event and notification steps that processMessageAsync runs inline for other messages.
     */
    private final class DownloadCompleteListener extends DownloadCompletionCallback {
        /**
         * The message whose media was downloaded, set once in the constructor.
         */
        private InternalMessage message;

        public DownloadCompleteListener(Context context, InternalMessage msg) {
            super(false);
            // Assigns the outer helper's shared context, not a field of this listener.
            NotificationHelper.this.context = context;
            this.message = msg;
        }

        @Override
        public final void onComplete(int status, String desc, File file) {
            int noDisturb;
            ConversationImpl conversation = ConversationCache.getInstance().getOrCreateConversation(this.message.getTargetType(), this.message.getTargetID(), this.message.getTargetAppKey());
            // With no conversation for the message's target, nothing further happens.
            if (conversation == null) {
                t.d();
                return;
            }
            // Status 0 means the download succeeded; any other value marks the message as failed
            // to receive.
            if (status == 0) {
                conversation.updateMessageStatus(this.message, MessageStatus.receive_success);
            } else {
                conversation.updateMessageStatus(this.message, MessageStatus.receive_fail);
            }
            ConversationImpl conver = ConversationCache.getInstance().getOrCreateConversation(this.message.getTargetType(), this.message.getTargetID(), this.message.getTargetAppKey());
            if (conver != null) {
                conver.updateMessageStatus(this.message, status == 0 ? MessageStatus.receive_success : MessageStatus.receive_fail);
                // Custom-content messages leave the conversation summary unchanged.
                if (!(this.message.getContentType() == ContentType.custom)) {
                    conver.refreshConversationSummary();
                }
                // For a group the target id must parse as a long; if it does not, the method
                // returns before any event or notification.
                if (conver.getType() == ConversationType.group) {
                    long targeId = -1;
                    try {
                        targeId = Long.parseLong(conver.getTargetId());
                    } catch (NumberFormatException e) {
                        t.e(NotificationHelper.strings[22], NotificationHelper.strings[21]);
                        return;
                    }
                    InternalGroupInfo groupInfo = GroupInfoStorage.queryGroupInfo(targeId);
                    // Unknown group info starts a group fetch. A known group with no member ids
                    // starts only a member fetch.
                    if (groupInfo == null) {
                        new GetGroupInfoTask(targeId, null, false).execute();
                    } else {
                        List<Long> groupMemberId = groupInfo.getMemberIds();
                        if (groupMemberId == null || groupMemberId.isEmpty()) {
                            new GetGroupMembersTask(targeId, null, false).execute();
                        }
                    }
                } else {
                    UserCache.getInstance();
                    // For a single chat, user info is fetched only when the user cache has no
                    // entry for that name and app key.
                    if (UserCache.getUserByName(conver.getTargetId(), conver.getTargetAppKey()) == null) {
                        new GetUserInfoTask(conver.getTargetId(), conver.getTargetAppKey(), null, false, false).execute();
                    }
                }
                // The event is posted before any no-disturb check, so subscribers see every
                // message even when no notification is shown.
                NotificationHelper.postMessageEvent(this.message);
                int globleNoDisturb = GlobalConfig.getNoDisturbGlobal();
                int disturb = 0;
                String id = null;
                ConversationType type = this.message.getTargetType();
                // Single targets are keyed by target id plus app key and read no-disturb from
                // UserInfo; groups use the id alone and GroupInfo.
                if (ConversationType.single == type) {
                    id = this.message.getTargetID() + this.message.getTargetAppKey();
                    disturb = ((UserInfo) this.message.getTargetInfo()).getNoDisturb();
                } else {
                    id = this.message.getTargetID();
                    disturb = ((GroupInfo) this.message.getTargetInfo()).getNoDisturb();
                }
                // No notification is shown when the global or the target no-disturb value is 1, or
                // when the key equals JMessageClient.sChattingTarget.
                if (!(1 == globleNoDisturb || 1 == disturb || id.equals(JMessageClient.sChattingTarget))) {
                    noDisturb = GlobalConfig.getNotificationFlag();
                    // A notification flag of 0, or custom content, also suppresses the
                    // notification.
                    if (!(noDisturb == 0 || this.message == null || this.message.getContentType() == ContentType.custom)) {
                        // Within 5 seconds of the previous notification, notify silently
                        long now = System.currentTimeMillis();
                        // lastNotifyTime is not updated inside the window, so the window counts
                        // from the last audible notification. For example, last at 10000 ms and
                        // now 13000 ms gives 3000 < 5000, so the flag becomes 4. Math.abs also
                        // covers a clock that has moved backwards.
                        if (Math.abs(now - NotificationHelper.this.lastNotifyTime) < 5000) {
                            noDisturb = 4;
                        } else {
                            NotificationHelper.this.lastNotifyTime = now;
                        }
                        Notification notification;
						// Flag 1 gives sound and vibration, 2 vibration only, 3 sound only, and 4
						// or any other value neither.
						switch (noDisturb) {
						case 1:
							notification = NotificationHelper.this.buildNotification(this.message, true, true);
							break;
						case 2:
							notification = NotificationHelper.this.buildNotification(this.message, false, true);
							break;
						case 3:
							notification = NotificationHelper.this.buildNotification(this.message, true, false);
							break;
						case 4:
							notification = NotificationHelper.this.buildNotification(this.message, false, false);
							break;
						default:
							notification = NotificationHelper.this.buildNotification(this.message, false, false);
							break;
						}
						if(notification!=null){
	                        // The id is the hash of target id plus app key, so a newer message in
	                        // the same conversation replaces the earlier notification, and
	                        // cancelNotification can remove it with the same key.
	                        NotificationHelper.this.notificationManager.notify((this.message.getTargetID() + this.message.getTargetAppKey()).hashCode(), notification);
						}
                    }
                }
                return;
            }
            // Reached only when the second conversation lookup returns null.
            t.b();
        }
    }

    /**
     * The system service looked up with the name at strings[24].
     */
    private NotificationManager notificationManager;
    /**
     * Supplies the app icon, which serves as both the small and the large notification icon.
     */
    private ApplicationInfo appInfo;
    /**
     * Time in milliseconds of the last notification allowed to use sound or vibration; read and
     * written by both message paths.
     */
    private long lastNotifyTime = 0;
    /**
     * Set by startProcessing and cleared by clearNotifications; dispatchMessage reads it to choose
     * between direct processing and queueing.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private static NotificationHelper instance;
    /**
     * Context for intents, resources and the package name; each DownloadCompleteListener
     * constructor also reassigns it.
     */
    private Context context;
    /**
     * Holds items that arrive before processing starts; startProcessing drains it and
     * clearNotifications empties it.
     */
    TaskQueue queue;

    private NotificationHelper(Context context) {
        this.context = context;
        this.queue = new TaskQueue();
        this.notificationManager = (NotificationManager) context.getSystemService(strings[24]);
        this.appInfo = context.getApplicationInfo();
    }

    /**
     * Builds the notification from the conversation's latest message rather than from m, and
     * returns null when no conversation is found. hasSound and hasVibrate add the default sound
     * and vibration.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification buildNotification(InternalMessage m, boolean hasSound, boolean hasVibrate) {
        ConversationImpl conversation = ConversationCache.getInstance().getOrCreateConversation(m.getTargetType(), m.getTargetID(), m.getTargetAppKey());
        Notification notification = null;
        if (conversation == null) {
            t.d();
        } else {
            int unreadCount = conversation.getUnReadMsgCnt();
            InternalMessage latest = (InternalMessage) conversation.getLatestMessage();
            InternalUserInfo sender = (InternalUserInfo) latest.getFromUser();
            String title = latest.getFromName();
            // The title is the sender's note name if set, else the from-name, else the sender's
            // display name, or the from-id when there is no sender.
            if (sender != null && !TextUtils.isEmpty(sender.getNotename())) {
                title = sender.getNotename();
            } else if (TextUtils.isEmpty(title)) {
                title = sender != null ? sender.getDisplayName(false) : latest.getFromID();
            }
            String contentTitle;
            // Single chats use that title. Groups use the group name, then the conversation title,
            // then strings[4].
            if (ConversationType.group != conversation.getType()) {
                contentTitle = title;
            } else {
                InternalGroupInfo group = (InternalGroupInfo) conversation.getTargetInfo();
                contentTitle = conversation.getTitle();
                if (!TextUtils.isEmpty(group.getGroupName())) {
                    contentTitle = group.getGroupName();
                } else if (TextUtils.isEmpty(contentTitle)) {
                    contentTitle = strings[4];
                }
            }
            String ticker = "";
            String contentText = "";
            // Without notification JSON, the ticker starts with a count prefix formatted from
            // strings[9] only when more than one message is unread, followed by the title. Text
            // messages append their text to both the ticker and the content text; other types
            // append fixed strings, which differ between ticker and content text.
            if (latest.getNotificationJson() == null) {
                ticker = (unreadCount > 1 ? String.format(strings[9], unreadCount) : "") + title;
                String str;
                switch (latest.getContentType()) {
                    case text:
                        str = ((TextContent) latest.getContent()).getText();
                        contentText = ticker + str;
                        ticker = ticker + str;
                        break;
                    case image:
                        contentText = ticker + strings[18];
                        ticker = ticker + strings[13];
                        break;
                    case voice:
                        contentText = ticker + strings[16];
                        ticker = ticker + strings[1];
                        break;
                    case video:
                        contentText = ticker + strings[6];
                        ticker = ticker + strings[12];
                        break;
                    case file:
                        contentText = ticker + strings[5];
                        ticker = ticker + strings[7];
                        break;
                    case location:
                        contentText = ticker + strings[11];
                        ticker = ticker + strings[2];
                        break;
                    default:
                        contentText = ticker + strings[14];
                        ticker = ticker + strings[15];
                        break;
                }
            } else {
                // With notification JSON, its text and ticker replace the composed ones entirely.
                // The anonymous TypeToken subclass passes the target type to Json.fromJson.
                NotificationContent s = Json.fromJson(latest.getNotificationJson(), new TypeToken<NotificationContent>() {
                });
                contentText = s.text;
                ticker = s.ticker;
            }
            // A click sends a broadcast whose category is the app package and whose extras hold
            // the target id, app key, conversation type and latest message id.
            Intent intentClick = new Intent(strings[10]);
            intentClick.addCategory(this.context.getPackageName());
            intentClick.putExtra(strings[3], latest.getTargetID());
            intentClick.putExtra(strings[8], latest.getTargetAppKey());
            intentClick.putExtra(strings[17], conversation.getType().toString());
            intentClick.putExtra(strings[19], latest.getId());
            // The request code equals the notification id, and FLAG_UPDATE_CURRENT replaces the
            // extras of an existing pending intent for that conversation, so a click carries the
            // newest message id.
            PendingIntent intent = PendingIntent.getBroadcast(this.context, (m.getTargetID() + m.getTargetAppKey()).hashCode(), intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
            // Below Honeycomb the legacy constructor and setLatestEventInfo are used; up to ICS
            // MR1 the builder's getNotification is used, and after that build().
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                notification = new Notification();
                notification.setLatestEventInfo(this.context, contentTitle, contentText, intent);
                notification.icon = this.appInfo.icon;
                notification.when = System.currentTimeMillis();
                notification.tickerText = ticker;
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            } else {
                Notification.Builder builder = new Notification.Builder(this.context).setContentTitle(contentTitle).setContentText(contentText).setTicker(ticker).setSmallIcon(this.appInfo.icon).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), this.appInfo.icon)).setAutoCancel(true).setContentIntent(intent);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    notification = builder.getNotification();
                } else {
                    notification = builder.build();
                }
            }
            // The defaults are OR-ed in after building, so sound and vibration can both be set.
            if (hasSound) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (hasVibrate) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        }
        return notification;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance whatever context
     * they pass. The method lock and the inner block both use the class monitor.
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        NotificationHelper notificationHelper;
        synchronized (NotificationHelper.class) {
            if (instance == null) {
                instance = new NotificationHelper(context);
            }
            notificationHelper = instance;
        }
        return notificationHelper;
    }

    /**
     * Wraps the message in a MessageEvent with code 0 and the string at strings[23], then posts it
     * on the default EventBus.
     */
    public static void postMessageEvent(Message msg) {
        MessageEvent event = new MessageEvent(0, strings[23], msg);
        EventBus.getDefault().post(event);
    }

    /**
     * Submits the work to AsyncTask.backgroundExecutor, so the caller returns at once; each item
     * is handled on its own.
     */
    final void processMessageAsync(final Item msg) {
        AsyncTask.call(new Callable<Object>() {
            private final String[] logStrings = new String[]{
                    xorDecode("", 27, 70, 98, 24, 15),
                    xorDecode("", 27, 70, 98, 24, 15),
                    xorDecode("", 27, 70, 98, 24, 15)};

            @Override
            public final Object call() throws Exception {
                Endpoints endpoint = msg.getMeta();
                StringBuilder newStringBuilder00 = new StringBuilder(logStrings[1]);
                newStringBuilder00.append(endpoint.getHost().b());
                t.b();
                // The message is built from the item's meta host value, its token and its kind; if
                // the result is null, nothing else is done.
                InternalMessage m = (InternalMessage) MessageFactory.createMessage(endpoint.getHost().b(), msg.getToken(), msg.getKind());
                if (m == null) {
                    t.d(logStrings[2], logStrings[0]);
                    return null;
                } else if ((m.getContent() instanceof MediaContent) && m.getContentType() != ContentType.file) {
                    Context context = NotificationHelper.this.context;
                    if (m != null) {
                        MediaDownloader downloader = new MediaDownloader();
                        DownloadCompletionCallback callback;
                        switch (m.getContentType()) {
                            case image:
                                callback = NotificationHelper.this.new DownloadCompleteListener(context, m);
                                downloader.downloadImage(m, callback);
                                break;
                            case voice:
                                callback = NotificationHelper.this.new DownloadCompleteListener(context, m);
                                downloader.downloadVoice(m, callback);
                                break;
                            default:
                                break;
                        }
                    }
                    return null;
                } else {
                    int globleNoDisturb;
                    String id;
                    int disturb;
                    long now;
                    // Non-media messages and files are marked as received at once and then follow
                    // the same steps as DownloadCompleteListener.onComplete.
                    ConversationImpl conversation = ConversationCache.getInstance().getOrCreateConversation(m.getTargetType(), m.getTargetID(), m.getTargetAppKey());
                    if (conversation != null) {
                        conversation.updateMessageStatus(m, MessageStatus.receive_success);
                        if (!(m.getContentType() == ContentType.custom)) {
                            conversation.refreshConversationSummary();
                        }
                        if (conversation.getType() == ConversationType.group) {
                            long targetId = -1;
                            try {
                                targetId = Long.parseLong(conversation.getTargetId());
                            } catch (NumberFormatException e) {
                                t.e(NotificationHelper.strings[22], NotificationHelper.strings[21]);
                                return null;
                            }
                            InternalGroupInfo groupInfo = GroupInfoStorage.queryGroupInfo(targetId);
                            if (groupInfo == null) {
                                new GetGroupInfoTask(targetId, null, false).execute();
                            } else {
                                List<Long> groupMemberId = groupInfo.getMemberIds();
                                if (groupMemberId == null || groupMemberId.isEmpty()) {
                                    new GetGroupMembersTask(targetId, null, false).execute();
                                }
                            }
                        } else {
                            UserCache.getInstance();
                            if (UserCache.getUserByName(conversation.getTargetId(), conversation.getTargetAppKey()) == null) {
                                new GetUserInfoTask(conversation.getTargetId(), conversation.getTargetAppKey(), null, false, false).execute();
                            }
                        }
                        NotificationHelper.postMessageEvent(m);
                        globleNoDisturb = GlobalConfig.getNoDisturbGlobal();
                        int noDisturb = 0;
                        id = null;
                        ConversationType type = m.getTargetType();
                        if (ConversationType.single == type) {
                            id = m.getTargetID() + m.getTargetAppKey();
                            noDisturb = ((UserInfo) m.getTargetInfo()).getNoDisturb();
                        } else {
                            id = m.getTargetID();
                            noDisturb = ((GroupInfo) m.getTargetInfo()).getNoDisturb();
                        }
                        // Same gate as in onComplete: no-disturb values of 1 or an open chat
                        // matching the key suppress the notification.
                        if (!(1 == globleNoDisturb || 1 == noDisturb || id.equals(JMessageClient.sChattingTarget))) {
                            disturb = GlobalConfig.getNotificationFlag();
                            if (!(disturb == 0 || m == null || m.getContentType() == ContentType.custom)) {
                                // Within 5 seconds of the previous notification, notify silently
                                now = System.currentTimeMillis();
                                // lastNotifyTime is shared with the download path, so one
                                // five-second window covers messages from both paths.
                                if (Math.abs(now - NotificationHelper.this.lastNotifyTime) < 5000) {
                                    disturb = 4;
                                } else {
                                    NotificationHelper.this.lastNotifyTime = now;
                                }
                                Notification notification;
								switch (disturb) {
								case 1:
									notification = NotificationHelper.this.buildNotification(m, true, true);
									break;
								case 2:
									notification = NotificationHelper.this.buildNotification(m, false, true);
									break;
								case 3:
									notification = NotificationHelper.this.buildNotification(m, true, false);
									break;
								case 4:
									notification = NotificationHelper.this.buildNotification(m, false, false);
									break;
								default:
									notification = NotificationHelper.this.buildNotification(m, false, false);
									break;
								}
								if(notification!=null){
		                            // The same conversation-based id that cancelNotification uses.
		                            NotificationHelper.this.notificationManager.notify((m.getTargetID() + m.getTargetAppKey()).hashCode(), notification);
								}
                            }
                        }
                        return null;
                    }
                    // Reached only when no conversation could be obtained.
                    t.b();
                    return null;
                }
            }
        }, AsyncTask.backgroundExecutor);
    }

    /**
     * Cancels all notifications from this manager, clears running so that new items are queued
     * again, and drops the queued items.
     */
    public final void clearNotifications() {
        this.notificationManager.cancelAll();
        this.running.set(false);
        this.queue.clear();
    }

    /**
     * Shares the instance lock with startProcessing, so a dispatch waits until that call has set
     * running and started the drain thread.
     */
    public final synchronized void dispatchMessage(Item item) {
        if (this.running.get()) {
            t.b();
            processMessageAsync(item);
        } else {
            StringBuilder newStringBuilder0 = new StringBuilder(strings[0]);
            newStringBuilder0.append(this.queue.count);
            t.b();
            // Until processing starts, items are held here.
            this.queue.enqueue(item);
        }
    }

    /**
     * Removes one conversation's notification using the same hash of target id plus app key that
     * notify used. A null argument does nothing.
     */
    public final void cancelNotification(String targetId, String appkey) {
        if (!(targetId == null || appkey == null)) {
            this.notificationManager.cancel((targetId + appkey).hashCode());
        }
    }

    /**
     * Sets running so that later dispatches go straight to processMessageAsync, then drains the
     * queued items on a new thread. Each dequeued item is passed on to the background executor, so
     * the thread only feeds it.
     */
    public final synchronized void startProcessing() {
        this.running.set(true);
        if (this.running.get()) {
            StringBuilder newStringBuilder0 = new StringBuilder(strings[20]);
            newStringBuilder0.append(this.queue.count);
            t.b();
            new Thread(new Runnable() {
                private final String queueLogPrefix = xorDecode("", 31, 36, 108, 87, 70);

                @Override
                public final void run() {
                    // The loop ends as soon as the queue reports no items.
                    while (NotificationHelper.this.queue.hasItems()) {
                        StringBuilder newStringBuilder00 = new StringBuilder(queueLogPrefix);
                        newStringBuilder00.append(NotificationHelper.this.queue.count);
                        t.b();
                        Item msg = (Item) NotificationHelper.this.queue.dequeue();
                        NotificationHelper.this.processMessageAsync(msg);
                    }
                }
            }).start();
        }
    }
}

/*
 * Implements one chat conversation with a single user or a group. It stores that conversation's
 * messages in a message table addressed by conversationKey and keeps its summary (unread count,
 * latest message) in ConversationCache. Every createSend* helper funnels into createSendMessage,
 * and inbound messages enter through receiveMessage. Both build an InternalMessage via
 * buildMessage, insert it with MessageStorage, and may hand it to ConversationCache as the latest
 * message. The query, update and delete methods first pass the CallbackDispatcher.checkInitAndUid
 * gate and mostly turn a failed gate or an SQLiteException into false or null. The target's
 * UserInfo or GroupInfo is resolved lazily and memoized in targetInfo, and a background task fills
 * it in when local storage lacks it.
 */
package cn.jpush.im.android.conversation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.jpush.android.Constants;
import cn.jpush.android.util.JLog;
import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.UserSession;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.NotificationHelper;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.storage.GroupInfoStorage;
import cn.jpush.im.android.storage.MessageStorage;
import cn.jpush.im.android.storage.MessageTableHelper;
import cn.jpush.im.android.cache.UserCache;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.SqlUtil;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The fields id, type, targetId, unReadMsgCnt, lastMsgDate, latestMessage, latestText, latestType,
 * targetInfo, title and avatar are not declared here. They come from Conversation, and this class
 * fills them through its setters and lazy lookups.
 */
public final class ConversationImpl extends Conversation implements Serializable {
	
	/**
	 * Static, so it is shared by every instance. refreshConversationSummary calls therefore run
	 * one at a time across all conversations, not just per object.
	 */
	private static final Object lock = new Object();
	
	/**
	 * Names the message table passed to every MessageStorage and MessageTableHelper call. The
	 * deletes check it with isValidConversationKey first and return false when that check fails.
	 */
	protected String conversationKey;

    /**
     * An empty value means "not yet resolved". buildMessage and createSendMessage then recompute
     * it through resolveTargetName, and the fetch callbacks in getTargetInfo refresh it after a
     * successful download.
     */
    protected String displayName = "";

    /**
     * May be set to null through setTargetAppKey. getTargetAppKey substitutes a fallback in that
     * case, but the other methods here pass the raw field along.
     */
    protected String targetAppKey = "";
    
	public ConversationImpl() {
		// Every new instance gets a random id. setConversationId can replace it, for example with
		// an id loaded from storage.
		id = UUID.randomUUID().toString();
	}
	

	/**
	 * 收消息
	 */
	public Message receiveMessage(ContentType contentType,
			MessageContent msgContent, String verifyKey, String fromUserName,
			String fromAppKey, long createTime, long serverTime,
			String serverMessageId) {
		// The init and login gate runs before any argument check, so an uninitialized client
		// returns null without logging the bad arguments.
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[10], null,
				0)) {
			return null;
		}

		// A null content or an empty sender name rejects the message before anything is built or
		// stored.
		if ((null == msgContent) || TextUtils.isEmpty(fromUserName)) {
			JLog.e(decodedStrings[2], new StringBuilder(decodedStrings[11])
			    .append(msgContent).append(decodedStrings[9])
					.append(fromUserName).toString());
			return null;
		}

		InternalMessage msg = buildMessage(
				MessageDirect.receive, contentType, msgContent, verifyKey,
				fromUserName, fromAppKey, createTime, serverTime, serverMessageId);

		// Every accepted message is inserted into the table, even one older than the current
		// summary.
		MessageStorage.insertMessage(msg, conversationKey);

		// Only a message at least as new as lastMsgDate replaces the conversation's latest
		// message. The time compared is the one buildMessage settled on, so a createTime of 0 has
		// already become the adjusted current time. Example: with lastMsgDate 1000, a message
		// stamped 900 is stored but leaves the summary unchanged, while one stamped 1000 replaces
		// it.
		if (msg.getCreateTime() >= getLastMsgDate()) {
			storeMessage(msg);
		}
		return msg;
	}

	/**
	 * 生成消息实体,发送收消息都是用这一个接口.
	 */
	private InternalMessage buildMessage(
			MessageDirect msgDirect, ContentType contentType,
            MessageContent msgContent, String verifyKey, String userName,
            String appKey, long createTime, long serverTime, String serverMsgId) {
		// Resolving here gives every built message a target name. If resolution yields "", the
		// field stays empty and the next call tries again.
		if (TextUtils.isEmpty(displayName)) {
			displayName = resolveTargetName();
		}
		InternalMessage msg = new InternalMessage(
				msgDirect, contentType, msgContent, userName, appKey, verifyKey, targetId, targetAppKey, displayName, type);

		msg.initialize();
		msg.setServerTime(Long.valueOf(serverTime));
		msg.serverMessageId = serverMsgId;
		// A createTime of 0 means "now" and is replaced by CallbackDispatcher.getAdjustedTime().
		// The send path already passes that adjusted time, so only received messages rely on this
		// branch.
		if (0 == createTime) {
			msg.setCreateTime(CallbackDispatcher.getAdjustedTime());
		} else {
			msg.setCreateTime(createTime);
		}

        // The casts below rely on the pairing enforced by getTargetInfo: a UserInfo for single
        // conversations and a GroupInfo for group ones.
        Object fromInfo = getTargetInfo();
		msg.setTargetInfo(fromInfo);

		// In a single chat a received message's sender is the peer. In a group the sender is
		// looked up among the members by userName and appKey. Sent messages always carry the
		// current user's own info, and other conversation types leave the sender unset.
		if (type == ConversationType.single) {
			UserInfo info = (UserInfo) fromInfo;
			if (msg.getDirect() == MessageDirect.receive) {
                msg.setFromUser(info);
			} else if (msg.getDirect() == MessageDirect.send) {
                msg.setFromUser(JMessageClient.getMyInfo());
			}
		} else if (type == ConversationType.group) {
			GroupInfo info = (GroupInfo) fromInfo;
			if (msg.getDirect() == MessageDirect.receive) {
				UserInfo userInfo = info.getGroupMemberInfo(userName, appKey);
                msg.setFromUser(userInfo);
			} else if (msg.getDirect() == MessageDirect.send) {
                msg.setFromUser(JMessageClient.getMyInfo());
			}
		}
		return msg;
	}

	/**
	 * 更新会话的最新消息
	 * 
	 * @param msg
	 *            最新消息,可以为null
	 */
	private void storeMessage(Message msg) {
		// Passing null clears the cached latest message, which is how deleteAllMessage empties the
		// summary.
		ConversationCache.getInstance().updateLastMessage(type, targetId, targetAppKey, msg);
	}

	/**
	 * 构造目标对象名称
	 */
	private String resolveTargetName() {
		// Returns "" when nothing is found. Single targets use the cached user's display name.
		// Group targets need targetId to parse as a numeric group id and use a non-empty group
		// name; a parse failure is logged and yields "".
		String res = "";

		if (ConversationType.single == type) {
			InternalUserInfo entity = UserCache.getUserByName(targetId, targetAppKey);
			if (null != entity) {
				res = entity.getDisplayName(false);
			}
		} else if (ConversationType.group == type) {
			try {
				long groupId = Long.parseLong(targetId);
				GroupInfo entity = GroupInfoStorage.queryGroupInfo(groupId);
				if ((null != entity) && (!TextUtils.isEmpty(entity.getGroupName()))) {
					res = entity.getGroupName();
				}
			} catch (NumberFormatException e) {
				JLog.e(decodedStrings[2], decodedStrings[48]);
			}
		}
		return res;
	}

	public String getConversationKey() {
		return this.conversationKey;
	}

    /**
     * 设置会话未读消息数
     *
     * @param unReadMsgCnt
     *            未读消息数
     */
    public void setUnreadMsgCnt(int unReadMsgCnt) {
        // Changes only the in-memory count. setUnReadMessageCnt also writes the count through
        // ConversationCache.
        this.unReadMsgCnt = unReadMsgCnt;
    }
    
	public void setLastMsgDate(long lastMsgDate) {
		// receiveMessage compares incoming create times against this value to decide whether a
		// message becomes the latest one.
		this.lastMsgDate = lastMsgDate;
	}

	public void setLatestType(ContentType ct) {
		this.latestType = ct;
	}

	public void setConversationType(ConversationType ct) {
		this.type = ct;
	}

	public void setLatestMessage(Message msg) {
		// Once this is non-null, getLatestMessage returns it without querying storage.
		this.latestMessage = msg;
	}

	public void setTargetAppKey(String value) {
		this.targetAppKey = value;
	}

	/**
     * 更新消息的创建时间
     *
     * @param message 消息
     * @param createTime 创建时间
     * @return 是否更新成功
     */
	public boolean updateMessageCreateTime(Message message, long createTime) {
		// Expects an InternalMessage, such as those built here. The in-memory time is changed
		// before the database write, so if that write throws, the object keeps the new time while
		// the method returns false.
		if (!CallbackDispatcher.checkInitAndUid(
				decodedStrings[0], null, 0)) {
			return false;
		}
		try {
			((InternalMessage) message).setCreateTime(createTime);
			return MessageStorage.updateCreateTime(conversationKey, message.getId(), createTime);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 更新message显示内容
	 */
	public boolean updateMessageContent(Message message,
                                        MessageContent content) {
		if (!CallbackDispatcher.checkInitAndUid(
				ConversationImpl.decodedStrings[43], null, 0)) {
			return false;
		}

		try {
			// This check sits inside the try, but only SQLiteException is caught. The content is
			// set on the object first and then written to the row identified by message.getId().
			if ((message == null) || (content == null)) {
				JLog.e(ConversationImpl.decodedStrings[2], new StringBuilder(ConversationImpl.decodedStrings[42])
				    .append(message).append(ConversationImpl.decodedStrings[41]).append(content).toString());
				return false;
			}

			((InternalMessage) message).setContent(content);
			return MessageStorage.updateContent(conversationKey, message.getId(), content);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 更新message status
	 */
	public boolean updateMessageStatus(Message message,
                                       MessageStatus messageStatus) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[38], null,
				0)) {
			return false;
		}

		try {
			// Same flow as updateMessageContent: validate, change the object, then persist the
			// status for the row found by message id.
			if ((message == null) || (messageStatus == null)) {
				JLog.e(decodedStrings[2], new StringBuilder(decodedStrings[29])
					.append(message).append(decodedStrings[39]).append(messageStatus).toString());
				return false;
			}

			((InternalMessage) message).setStatus(messageStatus);
			return MessageStorage.updateStatus(conversationKey, message.getId(), messageStatus);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean updateMessageServerTime(Message message, Long serverTime) {
		if (!CallbackDispatcher.checkInitAndUid(ConversationImpl.decodedStrings[27], null,
				0)) {
			return false;
		}

		try {
			// Rejects zero and negative server times. For example, 0 is logged and refused, while
			// any positive value is stored both on the object and in the table.
			if ((message == null) || (0 >= serverTime)) {
				JLog.e(ConversationImpl.decodedStrings[2], new StringBuilder(ConversationImpl.decodedStrings[29])
				    .append(message).append(ConversationImpl.decodedStrings[28]).append(serverTime).toString());
				return false;
			}

			((InternalMessage) message).setServerTime(serverTime);
			return MessageStorage.updateServerTime(conversationKey, message.getId(), serverTime);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setConversationId(String value) {
		// Overwrites the random UUID that the constructor assigned.
		this.id = value;
	}

	/**
     * 未读数加一,并刷新会话的最新消息摘要
     */
	public boolean refreshConversationSummary() {
		// Reads the unread count stored in the cache, adds one, and writes that count together
		// with a summary of the latest message. Example: a stored count of 3 is written back as 4,
		// and the field also becomes 4. Holding the shared lock keeps two overlapping refreshes
		// from both reading 3.
		if (!CallbackDispatcher.checkInitAndUid(ConversationImpl.decodedStrings[36],
				null, 0)) {
			return false;
		}
		synchronized (lock) {
			unReadMsgCnt = ConversationCache
                    .getUnreadCount(type, targetId, targetAppKey);
			ContentValues values = new ContentValues();
        	values.put(ConversationImpl.decodedStrings[8], ++unReadMsgCnt);

			// May hit storage when latestMessage is unset (see getLatestMessage). Only text
			// messages contribute their text; every other type records an empty string.
			Message latestMsg = getLatestMessage();
			if (null != latestMsg) {
				values.put(ConversationImpl.decodedStrings[35], latestMsg.getContentType().toString());
				if (latestMsg.getContentType() == ContentType.text) {
					TextContent tc = (TextContent) latestMsg.getContent();
					values.put(ConversationImpl.decodedStrings[34], tc.getText());
				} else {
					values.put(ConversationImpl.decodedStrings[34], "");
				}
				values.put(ConversationImpl.decodedStrings[37], latestMsg.getCreateTime());
			} else {
				values.put(ConversationImpl.decodedStrings[35], ContentType.text.toString());
				values.put(ConversationImpl.decodedStrings[34], "");
				values.put(ConversationImpl.decodedStrings[37], 0);
			}
			boolean result = ConversationCache.getInstance()
					.updateConversation(type, targetId, targetAppKey, values, false);
			return result;
		}

	}

	public void setTargetId(String value) {
		this.targetId = value;
	}

	/**
	 * Each content-specific creator below only wraps its argument in the matching content class
	 * and delegates to createSendMessage. A null verifyKey is later replaced by the user's own
	 * display name.
	 */
	@Override
	public Message createLocationMessage(double latitude, double longitude, int scale, String address) {
		return createSendMessage(new LocationContent(latitude, longitude, scale, address));
	}

	@Override
	public Message createSendCustomMessage(Map<? extends String, ? extends String> values) {
		return createSendCustomMessage(values, null);
	}

	@Override
	public Message createSendCustomMessage(Map<? extends String, ? extends String> values, String verifyKey) {
		CustomContent content = new CustomContent();
		content.setAllValues(values);
		return createSendMessage(content, verifyKey);
	}

	@Override
	public Message createSendFileMessage(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException {
		return createSendFileMessage(file, fileName, null);
	}

	@Override
	public Message createSendFileMessage(File file, String fileName,
										 String verifyKey) throws  FileNotFoundException, JMFileSizeExceedException {
		// The FileContent constructor can throw the declared exceptions, in which case nothing is
		// built or stored.
		return createSendMessage(new FileContent(file, fileName), verifyKey);
	}

	@Override
	public Message createSendImageMessage(File file) throws FileNotFoundException {
		return createSendImageMessage(file, null);
	}

	@Override
	public Message createSendImageMessage(File file, String verifyKey) throws FileNotFoundException {
		return createSendMessage(new ImageContent(file), verifyKey);
	}

	/**
	 * 发送消息主方法
	 *
	 * @param msgContent
	 *            消息内容,不能为null
	 * */
	@Override
	public Message createSendMessage(MessageContent msgContent) {
		return createSendMessage(msgContent, null);
	}

	@Override
	public Message createSendMessage(MessageContent msgContent, String verifyKey) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[32], null,
				0)) {
			return null;
		}
		if (msgContent == null) {
			JLog.e(decodedStrings[2], decodedStrings[31]);
			return null;
		}

		// 未指定时使用自己的显示名
		if (TextUtils.isEmpty(verifyKey)) {
			InternalUserInfo entity = (InternalUserInfo) JMessageClient.getMyInfo();
			// When no own user info is available, verifyKey stays null.
			verifyKey = entity != null ? entity.getDisplayName(false) : null;
		}

		String userName = UserSession.getUserName();
    	if (TextUtils.isEmpty(displayName)) {
    		displayName = resolveTargetName();
    	}
		// Outgoing messages are stamped with this app's own key, the adjusted current time, server
		// time 0 and an empty server message id.
		InternalMessage msg = buildMessage(
				MessageDirect.send, msgContent.getContentType(), msgContent, verifyKey, userName, Constants.APP_KEY
				, CallbackDispatcher.getAdjustedTime(), 0, "");
		MessageStorage.insertMessage(msg, conversationKey);
		// Unlike receiveMessage, a sent message always becomes the latest message, without any
		// comparison against lastMsgDate.
		storeMessage(msg);
		return msg;
	}

	@Override
	public Message createSendTextMessage(String text) {
		return createSendTextMessage(text, null);
	}

	@Override
	public Message createSendTextMessage(String text, String verifyKey) {
		return createSendMessage(new TextContent(text), verifyKey);
	}

	@Override
	public Message createSendVoiceMessage(File file, int length) throws FileNotFoundException {
		return createSendVoiceMessage(file, length, null);
	}

	@Override
	public Message createSendVoiceMessage(File file, int length, String verifyKey) throws FileNotFoundException {
		return createSendMessage(new VoiceContent(file, length), verifyKey);
	}

	public void setLatestText(String latestText) {
		this.latestText = latestText;
	}

	/**
	 * 删除会话下所有message
	 */
	@Override
	public boolean deleteAllMessage() {
		if (!CallbackDispatcher.checkInitAndUid(
				decodedStrings[45], null, 0)) {
			return false;
		}

		try {
			boolean result = false;
			// A null selection and null arguments make deleteMessages remove every row of this
			// conversation's table.
			String ck = conversationKey;
			boolean isValid = MessageStorage.isValidConversationKey(ck);
			if (isValid) {
				result = MessageTableHelper.deleteMessages(ck, null, null);
			} else {
				JLog.w(decodedStrings[13], decodedStrings[44]);
			}
			// After a successful wipe, the unread count is reset, which also cancels this target's
			// notifications and reruns the init gate. The cached latest message is then cleared.
			if (result) {
				resetUnreadCount();
				storeMessage(null);
			}
			return result;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean deleteMessage(int offsetId) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[15], null,
				0)) {
			return false;
		}

		try {
			boolean result = false;
            String ck = conversationKey;
			boolean isValid = MessageStorage.isValidConversationKey(ck);
			if (isValid) {
                // Deletes the rows whose column, named by a string-table entry, matches offsetId.
                result = MessageTableHelper.deleteMessages(ck,
						SqlUtil.buildSelection(new String[]{decodedStrings[12]}),
                        new String[]{String.valueOf(offsetId)});
			} else {
                JLog.w(decodedStrings[13], decodedStrings[14]);
            }
			// After a delete, the latest message is re-read from storage, so removing the newest
			// message promotes the previous one into the summary.
			if (result) {
				Message lastMessage = MessageStorage.queryLatestMessage(getTargetInfo(),
						type, conversationKey);
				storeMessage(lastMessage);
			}
			return result;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAvatarPath(String path) {
		// The avatar is set only if the file exists at the moment of the call. A null path or a
		// missing file leaves it null.
		if (path == null) {
			this.avatar = null;
			return;
		}
		File file = new File(path);
		if (file.exists()) {
			this.avatar = file;
		} else {
			this.avatar = null;
			return;
		}
	}

	/**
	 * 返回该会话的所有消息
	 */
	@Override
	public List<Message> getAllMessage() {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[30], null,
				0)) {
			return null;
		}
		try {
			// The fresh list is passed in and then replaced by whatever queryAllMessages returns.
			// A null result therefore signals a failed gate or an SQLiteException, not an empty
			// conversation.
			List<Message> list = new ArrayList<Message>();
			list = MessageStorage.queryAllMessages(list,
					getTargetInfo(), type, conversationKey);
			return list;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getLastMsgDate() {
		return lastMsgDate;
	}

	/**
	 * 返回要显示的内容
	 * 
	 */
	@Override
	public Message getLatestMessage() {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[26], null,
				0)) {
			return null;
		}
		// The in-memory latestMessage takes precedence. Otherwise storage is queried on each call,
		// and the result is not saved back into the field.
		if (latestMessage != null) {
			return latestMessage;
		} else {
			Message message = null;
			try {
				InternalMessage lastMessage = MessageStorage.queryLatestMessage(getTargetInfo(),
						type, conversationKey);
				if (lastMessage != null) {
					// The stored row is given a freshly resolved target name before it is
					// returned.
					lastMessage.setTargetName(resolveTargetName());
				}
				message = lastMessage;
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
			return message;
		}
	}

	@Override
	public String getLatestText() {
		return latestText;
	}

	@Override
	public ContentType getLatestType() {
		return latestType;
	}

	@Override
	public Message getMessage(int descId) {
		if (!CallbackDispatcher.checkInitAndUid(
				decodedStrings[33], null, 0)) {
			return null;
		}
		try {
			// Looks the message up by descId inside this conversation's table, passing the target
			// info so the result can carry the target.
			Message msg = MessageStorage.queryMessage(descId, getTargetInfo(),
					type, conversationKey);
			return msg;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<Message> getMessagesFromNewest(int offset, int limit) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[16], null,
				0)) {
			return null;
		}
		try {
			List<Message> list = new ArrayList<Message>();
			// Uses the same helper as getMessagesFromOldest and differs only in the string-table
			// entry passed as the second argument. offset and limit are passed through unchanged.
			list = MessageStorage.queryMessages(list, decodedStrings[17], offset, limit,
					getTargetInfo(), type, conversationKey);
			return list;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<Message> getMessagesFromOldest(int offset, int limit) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[47], null,
				0)) {
			return null;
		}
		try {
			List<Message> list = new ArrayList<Message>();
			list = MessageStorage.queryMessages(list, decodedStrings[46], offset, limit,
					getTargetInfo(), type, conversationKey);
			return list;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getTargetAppKey() {
		// Only null triggers the fallback: single conversations report this app's own key, and
		// other types report "". An empty string is returned as it is.
		if (null == targetAppKey) {
			JLog.d(decodedStrings[2], decodedStrings[52]);
			if (ConversationType.single == type) {
				return Constants.APP_KEY;
			} else {
				return "";
			}
		} else {
			return targetAppKey;
		}
	}

	@Override
	public String getTargetId() {
		return targetId;
	}

	/**
	 * 根据目标ID得到一个对象,这个对象可能是[UserInfo 或 GroupInfo]
	 */
	@Override
	public Object getTargetInfo() {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[54], null,
				0)) {
			return null;
		}

		// Once set, including to a placeholder, targetInfo is returned directly. Only the fetch
		// callbacks below replace it afterwards.
		if (targetInfo != null) {
			return targetInfo;
		}

		if (type == ConversationType.single) {
			InternalUserInfo ue = UserCache.getUserByName(targetId, targetAppKey);
			// On a cache miss, a placeholder carrying the name and app key is returned at once
			// while GetUserInfoTask fetches the real record. If the fetch reports a nonzero
			// status, the placeholder stays in place.
			if (ue == null) {
				JLog.trace();
				ue = new InternalUserInfo();
				ue.setUserName(targetId);
                ue.setAppKey(targetAppKey);
				GetUserInfoTask task = new GetUserInfoTask(targetId, 
						targetAppKey, new BasicCallback() {
							@Override
							public void gotResult(final int status, final String desc) {
								// 拉取成功后刷新缓存的目标信息和显示名
								if (status == 0) {
									InternalUserInfo ue = UserCache.getUserByName(targetId, targetAppKey);
									if (ue != null) {
										targetInfo = ue;
									}
									// Runs whenever the status is 0, even when the cache lookup
									// above found nothing; in that case displayName may stay
									// empty.
									displayName = resolveTargetName();
								}
							}
				}, true, false);
				task.execute();
			} 
			targetInfo = ue;
		} else if (type == ConversationType.group) {
			// Group targets need a numeric targetId, which is parsed into the group id used for
			// lookup and for the placeholder.
			GroupInfo ge = GroupInfoStorage.queryGroupInfo(Long.parseLong(targetId));
			if (ge == null) {
				// A placeholder holding only the group id stands in until GetGroupInfoTask
				// succeeds and its callback swaps in the stored GroupInfo.
				InternalGroupInfo placeholder = new InternalGroupInfo();
				placeholder.setGroupId(Long.parseLong(targetId));
				ge = placeholder;
				GetGroupInfoTask task = new  GetGroupInfoTask(Long.parseLong(targetId), new BasicCallback() {
					@Override
					public void gotResult(final int status, final String desc) {
						// 拉取成功后刷新缓存的目标信息和显示名
						if (status == 0) {
							GroupInfo ge = GroupInfoStorage.queryGroupInfo(Long.parseLong(targetId));
							if (ge != null) {
								targetInfo = ge;
							}
							displayName = resolveTargetName();
						}
					}
				}, false);
				task.execute();
			} 
			targetInfo = ge;
		} else {
			// Types other than single and group return null and are not memoized.
			JLog.d(decodedStrings[2], decodedStrings[53]);
			return null;
		}

		return targetInfo;
	}
	
	public void setConversationKey(String conversationKey) {
		this.conversationKey = conversationKey;
	}


    /**
     * 重置消息未读数
     */
    @Override
    public boolean resetUnreadCount() {
        if (!CallbackDispatcher.checkInitAndUid(decodedStrings[40], null,
                0)) {
            return false;
        }

        // The field is zeroed before the cache write, so it stays 0 even if ConversationCache
        // reports failure.
        unReadMsgCnt = 0;
		// Clears any shown notifications for this target along with the count.
		NotificationHelper.getInstance(ImApplication.appContext).cancelNotification(targetId, targetAppKey);
        boolean result = ConversationCache.getInstance().resetUnreadCount(type, targetId, targetAppKey);
        return result;
    }

	@Override
	public boolean setUnReadMessageCnt(int unReadMsgCnt) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[7], null,
				0)) {
			return false;
		}

		// Negative counts are refused and leave both the field and the cache unchanged. Zero is
		// allowed, but unlike resetUnreadCount it does not cancel notifications.
		if (unReadMsgCnt < 0) {
			JLog.d(decodedStrings[2], decodedStrings[6]);
			return false;
		}
		this.unReadMsgCnt = unReadMsgCnt;

		ContentValues values = new ContentValues();
		values.put(ConversationImpl.decodedStrings[8], unReadMsgCnt);
		// This write passes true as its last flag, while refreshConversationSummary passes false.
		boolean result = ConversationCache.getInstance().updateConversation(type, targetId, targetAppKey, values, true);
		return result;
	}

	@Override
	public String toString() {
        // Labels come from the string table. Text-valued fields are wrapped in single quotes, and
        // the output ends with a closing brace.
        StringBuilder builder = new StringBuilder(ConversationImpl.decodedStrings[20]);
		builder.append(type).append(ConversationImpl.decodedStrings[25]).append(targetId)
			.append('\'').append(ConversationImpl.decodedStrings[24]).append(latestText)
			.append('\'').append(ConversationImpl.decodedStrings[19]).append(latestType)
			.append(ConversationImpl.decodedStrings[22]).append(lastMsgDate).append(ConversationImpl.decodedStrings[18])
			.append(unReadMsgCnt).append(ConversationImpl.decodedStrings[23]).append(conversationKey)
			.append('\'').append(ConversationImpl.decodedStrings[21]).append(targetAppKey)
            .append('\'').append('}');
		return builder.toString();
	}



	/**
	 * 更新消息的extra字段
	 */
	@Override
	public boolean updateMessageExtra(Message message, String key, Boolean value) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[4], null,
				0)) {
			return false;
		}

		try {
			// Rejects a null message, content, key or value. The extra is then set on the live
			// content object, and the whole content is rewritten through updateContent. If that
			// write throws, the object keeps the new extra while the method returns false.
			if ((message == null) || (message.getContent() == null) || (key == null) || (value == null)) {
				JLog.e(decodedStrings[2], new StringBuilder(decodedStrings[3]).append(message)
					.append(decodedStrings[1]).append(key).append(decodedStrings[5]).append(value).toString());
				return false;
			}

			InternalMessage msg = (InternalMessage) message;
			msg.getContent().setBooleanExtra(key, value);
			return MessageStorage.updateContent(conversationKey, message.getId(), msg.getContent());
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 更新消息的extra字段
	 */
	@Override
	public boolean updateMessageExtra(Message message, String key, Number value) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[4], null,
				0)) {
			return false;
		}

		try {
			// Same flow as the Boolean overload, storing a numeric extra.
			if ((message == null) || (message.getContent() == null) || (key == null) || (value == null)) {
				JLog.e(decodedStrings[2], new StringBuilder(decodedStrings[3]).append(message)
					.append(decodedStrings[1]).append(key).append(decodedStrings[5]).append(value).toString());
				return false;
			}

			InternalMessage msg = (InternalMessage) message;
			msg.getContent().setNumberExtra(key, value);
			return MessageStorage.updateContent(conversationKey, message.getId(), msg.getContent());
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 更新消息的extra字段
	 */
	@Override
	public boolean updateMessageExtra(Message message, String key, String value) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[4], null,
				0)) {
			return false;
		}

		try {
			// Same flow as the Boolean overload, storing a string extra.
			if ((message == null) || (message.getContent() == null) || (key == null) || (value == null)) {
				JLog.e(decodedStrings[2], new StringBuilder(decodedStrings[3]).append(message)
					.append(decodedStrings[1]).append(key).append(decodedStrings[5]).append(value).toString());
				return false;
			}

			InternalMessage msg = (InternalMessage) message;
			msg.getContent().setStringExtra(key, value);
			return MessageStorage.updateContent(conversationKey, message.getId(), msg.getContent());
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 更新消息的extra字段
	 */
	@Override
	public boolean updateMessageExtras(
            Message message,
            Map<String, String> newExtras) {
		if (!CallbackDispatcher.checkInitAndUid(decodedStrings[49], null,
				0)) {
			return false;
		}

		try {
			// Hands the whole map to setExtras on the content and then rewrites the stored content
			// exactly as the single-key overloads do.
			if ((message == null) || (message.getContent() == null) || (newExtras == null)) {
				JLog.e(decodedStrings[2], new StringBuilder(decodedStrings[51]).append(message)
					.append(decodedStrings[50]).append(newExtras).toString());
				return false;
			}

			InternalMessage msg = (InternalMessage) message;
			msg.getContent().setExtras(newExtras);
			return MessageStorage.updateContent(conversationKey, message.getId(), msg.getContent());
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A shared table of strings used as log tags, log messages, ContentValues keys, query
	 * arguments and toString labels, all by fixed index.
	 */
	private static final String[] decodedStrings;
    static {
        // Builds 55 entries. Each character is XORed with one of five key values chosen by its
        // position modulo 5, and the key cycle restarts for every entry.
        String[] strings = new String[55];
        for (int idx = 0; idx < strings.length; idx++) {
            // 每一项都是按位置循环异或混淆过的字面量
            char[] characters = "".toCharArray();
            for (int i = 0; i < characters.length; i++) {
                int m;
                switch (i % 5) {
                    case 0:
                        m = 20;
                        break;
                    case 1:
                        m = 113;
                        break;
                    case 2:
                        m = 101;
                        break;
                    case 3:
                        m = 89;
                        break;
                    default:
                        m = 88;
                }
                characters[i] = (char) (m ^ characters[i]);
            }
            // Interning makes equal entries share a single String instance.
            strings[idx] = new String(characters).intern();
        }
        decodedStrings = strings;
    }
}

/*
 * Turns a push payload string into a PushAction, then turns that action into a shown notification.
 * parseMessage parses the JSON, chooses the message id and copies payload fields into a
 * PushAction. processMessage accepts only types 3 and 4 and pulls a nested object; when that
 * object's code is 0, it builds a BasicNotification, fills it from the object and shows it. Most
 * failures are reported to ActionReporter with code 996 and end in a null result or an early
 * return. shouldDisplay and isValidInput are standalone checks against entries of the strings
 * table.
 */
package cn.jpush.android.control;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.data.BasicNotification;
import cn.jpush.android.data.PushAction;
import cn.jpush.android.data.PushNotification;
import cn.jpush.android.util.DeviceUtil;
import cn.jpush.android.util.JLog;
import cn.jpush.android.util.StringUtils;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessageParser {

	public static PushAction parseMessage(Context ctx, String jsonString, String appKey, String channel, String messageId) {

		JLog.b();

		// A null Context throws instead of returning null, unlike the later failures, which report
		// to ActionReporter using ctx.
		if (ctx == null) {
			throw new IllegalArgumentException(strings[2]);
		}
		if (TextUtils.isEmpty(jsonString)) {
			JLog.e();

			ActionReporter.a(strings[9], 996, ctx);

			return null;
		}

		// parseJson reports a JSONException itself, under strings[15] rather than messageId, so
		// this branch only logs.
		JSONObject json = parseJson(ctx, strings[15], jsonString);
		if (json == null) {
			JLog.b();

			return null;
		}

		// 覆盖msgid

		String msgIdinBody = json.optString(strings[13], "");
		// A non-empty id in the body replaces the argument. The second body field is tried only if
		// the id is still empty; for example, a body id of "" and an argument of "" take the
		// fallback field's value, which may also be "".
		if (!StringUtils.isEmpty(msgIdinBody)) {
			messageId = msgIdinBody;
		}
		if (StringUtils.isEmpty(messageId)) {
			messageId = json.optString(strings[6], "");
		}

		JLog.b();

		// 提取详细信息

		final boolean enabled = json.optInt(strings[4], 0) == 1;
		// flags stays 0 unless the enabled field is exactly 1; for example, an enabled field of 2
		// gives enabled false and flags 0, whatever flags field the payload holds.
		final int flags = enabled ? json.optInt(strings[11], 0) : 0;

		PushAction pushAction = new PushAction();
		{
			pushAction.msgId = messageId;
			pushAction.json = json;
			// A missing type field defaults to 3, one of the two types processMessage accepts.
			pushAction.type = json.optInt(strings[12], 3);
			pushAction.enabled = enabled;
			pushAction.flags = flags;
			pushAction.count = json.optInt(strings[8], 0);

			pushAction.title = json.optString(strings[5], "");
			pushAction.content = json.optString(strings[14], "");
			pushAction.url = json.optString(strings[10], "");
			pushAction.sound = json.optString(strings[7], "");

			// appKey and channel come from the caller, not from the payload.
			pushAction.appKey = appKey;
			pushAction.channel = channel;
			pushAction.extra = json.optString(strings[16], "");
		}

		return pushAction;
	}

	/**
	 * Returns null on malformed JSON after reporting under the given id; callers treat null as
	 * failure.
	 */
	private static JSONObject parseJson(Context ctx, String messageId, String jsonString) {
		JSONObject json = null;

		try {
			json = new JSONObject(jsonString);
		} catch (JSONException e) {
			JLog.i();

			ActionReporter.a(messageId, 996, ctx);
		}

		return json;
	}

	/**
	 * Only a null json or a value under key that is not an object is reported with 996. An empty
	 * key, a missing key or a JSON null value gives null with no report, because isNull is true
	 * for both absent and null entries.
	 */
	public static JSONObject getJsonObject(Context ctx, String messageId, JSONObject json, String key) {
		if (json == null) {
			JLog.d();

			ActionReporter.a(messageId, 996, ctx);

			return null;
		}
		if (TextUtils.isEmpty(key)) {
			JLog.d();
			return null;
		}

		JSONObject subJson;
		try {
			subJson = json.isNull(key) ? null : json.getJSONObject(key);
		} catch (JSONException e) {
			JLog.i();

			ActionReporter.a(messageId, 996, ctx);

			return null;
		}

		return subJson;
	}

	public static void processMessage(Context ctx, PushAction action) {
		JLog.a();

		if (ctx == null) {
			throw new IllegalArgumentException(strings[2]);
		}

		// action's fields are read with no null check, so a null action throws
		// NullPointerException.
		final int kPushActionType = action.type;
		final JSONObject kNonNullAction = action.json;
		final String kMessage = action.msgId;

		// Any type other than 3 or 4 is reported and dropped before the payload is inspected
		// further.
		if (kPushActionType != 3 && kPushActionType != 4) {
			JLog.b();
			ActionReporter.a(kMessage, 996, ctx);

			return;
		}

		// Returns here with no further report; getJsonObject has already reported the cases it
		// reports.
		JSONObject ndJson = getJsonObject(ctx, kMessage, kNonNullAction, strings[1]);
		if (ndJson == null) {
			JLog.d();

			return;
		}

		// A missing code field reads as -1 and so takes the reporting branch; only exactly 0 goes
		// on to build a notification.
		int errCode = ndJson.optInt(strings[0], -1);
		if (errCode == 0) {
			{
				PushNotification notification = new BasicNotification();
				{
					notification.msgId = kMessage;
					notification.type = kPushActionType;
					notification.result = errCode;
					notification.priority = action.priority;
					notification.enabled = action.enabled;
					notification.flags = action.flags;
					notification.appKey = action.appKey;
					notification.extra = action.extra;
					notification.count = action.count;
				}
				{
					// initFrom decides whether anything is shown; when it returns false, nothing
					// is shown and nothing is reported.
					boolean success = notification.initFrom(ctx, ndJson);

					JLog.a();

					if (success) {
						notification.show(ctx);

						JLog.a();
					} else {
						JLog.d();
					}
				}
			}
		} else {
			JLog.d();

			ActionReporter.a(kMessage, 996, ctx);
		}
	}

	/**
	 * Null or empty input is false. Otherwise the trimmed text must match strings[3] in full,
	 * because String.matches anchors the pattern to the whole string.
	 */
	public static boolean isValidInput(String s) {
		if (TextUtils.isEmpty(s)) {
			return false;
		}

		boolean matches = s.trim().matches(strings[3]);

		if (!matches) {
			JLog.d();

			return false;
		}

		return true;
	}
	
	/**
	 * True when enabled is set with flags 0, or when enabled is set with flags 1 and the network
	 * description equals strings[17] ignoring case. For example, enabled with flags 2 gives false.
	 * The network lookup runs even when enabled is false.
	 */
	public static boolean shouldDisplay(boolean enabled, int flags, Context ctx){
		boolean matched = strings[17].equalsIgnoreCase(DeviceUtil.getNetworkInfo(ctx));
		
		return (enabled && flags == 0) 
				|| (enabled && flags == 1 && matched);
	}
	
	private static Queue<PushNotification.PushMessageExtra> pending = new LinkedList<PushNotification.PushMessageExtra>();

	
	/**
	 * Eighteen entries that the methods above use as JSON keys, exception messages, a regex and a
	 * network name; filled once by the static block below.
	 */
	private static final String[] strings;

	// decodes the obfuscated string table
	static {
		String[] ss = new String[18];
		int index = 0;
		String s = "";
		// Same fill order as in PrefsService, with eighteen slots: the default branch fills 0,
		// state k fills k+1, and state 16 fills 17 and publishes the array.
		int state = -1;
		label_loop_0: while (true) {
			char[] chars = s.toCharArray();
			int length = chars.length;
			int pos = 0;
			int checkOnly;
			if (length == 1) {
				checkOnly = 0;
			} else {
				checkOnly = 1;
			}
			while (true) {
				if (checkOnly == 0) {
					int keyPos = pos;
					char[] buffer = chars;
					while (true) {
						char c = buffer[pos];
						int key;
						// The key repeats every five characters, and its values differ from the
						// ones in PrefsService.
						switch (keyPos % 5) {
							case 0:
								key = 0x32;
								break;

							case 1:
								key = 0x1A;
								break;

							case 2:
								key = 0x75;
								break;

							case 3:
								key = 0x25;
								break;

							default:
								key = 0x07;
								break;
						}
						buffer[pos] = (char) (key ^ c);
						pos = keyPos + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyPos = pos;
						pos = length;
					}
					checkOnly = 1;
					continue;
				}
				if (length <= pos) {
					String decoded = new String(chars).intern();

					switch (state) {
						case 0:
							ss[index] = decoded;
							index = 2;
							s = "";
							state = 1;
							continue label_loop_0;

						case 1:
							ss[index] = decoded;
							index = 3;
							s = "";
							state = 2;
							continue label_loop_0;

						case 2:
							ss[index] = decoded;
							index = 4;
							s = "";
							state = 3;
							continue label_loop_0;

						case 3:
							ss[index] = decoded;
							index = 5;
							s = "";
							state = 4;
							continue label_loop_0;

						case 4:
							ss[index] = decoded;
							index = 6;
							s = "";
							state = 5;
							continue label_loop_0;

						case 5:
							ss[index] = decoded;
							index = 7;
							s = "";
							state = 6;
							continue label_loop_0;

						case 6:
							ss[index] = decoded;
							index = 8;
							s = "";
							state = 7;
							continue label_loop_0;

						case 7:
							ss[index] = decoded;
							index = 9;
							s = "";
							state = 8;
							continue label_loop_0;

						case 8:
							ss[index] = decoded;
							index = 10;
							s = "";
							state = 9;
							continue label_loop_0;

						case 9:
							ss[index] = decoded;
							index = 11;
							s = "";
							state = 10;
							continue label_loop_0;

						case 10:
							ss[index] = decoded;
							index = 12;
							s = "";
							state = 11;
							continue label_loop_0;

						case 11:
							ss[index] = decoded;
							index = 13;
							s = "";
							state = 12;
							continue label_loop_0;

						case 12:
							ss[index] = decoded;
							index = 14;
							s = "";
							state = 13;
							continue label_loop_0;

						case 13:
							ss[index] = decoded;
							index = 15;
							s = "";
							state = 14;
							continue label_loop_0;

						case 14:
							ss[index] = decoded;
							index = 16;
							s = "";
							state = 15;
							continue label_loop_0;

						case 15:
							ss[index] = decoded;
							index = 17;
							s = "";
							state = 16;
							continue label_loop_0;

						case 16:
							ss[index] = decoded;
							strings = ss;
							break label_loop_0;

						default:
							ss[index] = decoded;
							index = 1;
							s = "";
							state = 0;
							continue label_loop_0;
					}
				}
				checkOnly = 0;
			}
		}
	}
}

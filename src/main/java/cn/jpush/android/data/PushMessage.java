package cn.jpush.android.data;

import java.io.Serializable;

/** A push message as handed between the SDK's parts. */
public class PushMessage implements Serializable {
	public String msgId;

	/** Whether the message pushes an APK. */
	public boolean isApk() {
		return false;
	}
}

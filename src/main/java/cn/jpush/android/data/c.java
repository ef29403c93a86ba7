package cn.jpush.android.data;

import java.io.Serializable;

/** A push message as handed between the SDK's parts; c_3 is its id. */
public class c implements Serializable {
	public String c_3;

	/** Whether the message pushes an APK. */
	public boolean a() {
		return false;
	}
}

package cn.jpush.android.data;

import java.io.Serializable;

/** A notification the app schedules itself (PushService, setting 6): its id, time and text. */
public class JPushLocalNotification implements Serializable {
	public long id;
	public long broadcastTime;
	public String title;
	public String content;
}

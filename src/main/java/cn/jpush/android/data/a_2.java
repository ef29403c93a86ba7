package cn.jpush.android.data;

/** A parsed push message; h_2: it came in through PushReceiver. */
public class a_2 {
	public boolean h_2;
}

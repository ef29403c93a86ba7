package cn.jpush.android.data;

/** A message that pushes an APK; P is the downloaded file. */
public class g extends c {
	public String P;

	@Override
	public boolean a() {
		return true;
	}
}

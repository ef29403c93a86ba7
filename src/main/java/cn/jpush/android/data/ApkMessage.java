package cn.jpush.android.data;

/** A message that pushes an APK; apkPath is the downloaded file. */
public class ApkMessage extends PushMessage {
	public String apkPath;

	@Override
	public boolean isApk() {
		return true;
	}
}

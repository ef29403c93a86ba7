/*
 * Part of the phone stand-in (see Device): Robolectric's built-in shadows fake TabActivity, TabHost and its TabSpec
 * (tabs are recorded, their activities never started). These shadows take their place and implement
 * nothing, so the real TabActivity, TabHost and LocalActivityManager run and start each tab's activity.
 * Registered in src/test/resources/robolectric.properties for the device and the tests alike.
 */
package device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

public class RealTabs {

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** The host's activity thread has no system context: a tab's activity is never an SDK sandbox activity. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandboxActivities {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}

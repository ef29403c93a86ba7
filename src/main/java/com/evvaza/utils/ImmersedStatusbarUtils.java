package com.evvaza.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明，标题上方留出状态栏的高度
 */
public class ImmersedStatusbarUtils {

	public static void initAfterSetContentView(Activity activity, View titleView) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || titleView == null) {
			return;
		}
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		ViewGroup.LayoutParams lp = titleView.getLayoutParams();
		lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
		titleView.setLayoutParams(lp);
	}
}

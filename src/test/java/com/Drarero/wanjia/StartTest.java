package com.Drarero.wanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.evvaza.Login.Login;
import com.evvaza.TabActivity.OneActivity;
import com.evvaza.TabActivity.ThereActivity;
import com.evvaza.TabActivity.TwoActivity;
import com.evvaza.utils.SPUtils;

/** The app's start: the four tabs, home browsing by category, log in. */
public class StartTest extends AppTestBase {

	@Test
	public void mainScreenHasFourTabsAndGatesCartAndMeBehindLogin() throws Exception {
		MainActivity main = (MainActivity) open(MainActivity.class);
		assertEquals(4, main.getTabHost().getTabWidget().getTabCount());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof OneActivity);
		run("tap home_tab_search 1");
		assertTop(Login.class);
		run("back", "tap home_tab_category 1");
		assertTop(Login.class);
		run("type zanghao 13800000001", "type mima 123456", "tap next_button");
		assertTop(MainActivity.class);
		run("tap home_tab_category 1");
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof ThereActivity);
		assertEquals("小王", text("name"));
		run("tap home_tab_search");
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof TwoActivity);
	}

	@Test
	public void homeShowsTheGoodsOfTheChosenCategory() throws Exception {
		open(MainActivity.class);
		assertEquals("保温杯", text("tv_item"));
		assertEquals("蓝牙音箱", ((TextView) device.find("tv_item", 2)).getText().toString());
		run("tap home_tab_category");
		assertEquals("4", SPUtils.getShouye(device.top()));
		assertEquals("手机", text("tv_item"));
		assertEquals("￥1999", text("jiage"));
		assertEquals("耳机", ((TextView) device.find("tv_item", 1)).getText().toString());
	}

	@Test
	public void homeLoadsOnAWifiOnlyDevice() throws Exception {
		ShadowConnectivityManager net = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
		net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		open(MainActivity.class);
		assertEquals("保温杯", text("tv_item"));
	}

	@Test
	public void loginStoresTheAccountAndAWrongPasswordShowsTheServersMessage() throws Exception {
		open(MainActivity.class);
		run("tap home_tab_category 1", "type zanghao 13800000002", "type mima wrong", "tap next_button");
		assertTop(Login.class);
		assertEquals("账号或密码错误", toast());
		run("type mima 654321", "tap next_button");
		assertTop(MainActivity.class);
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(SPUtils.gettoken(app).length() > 0);
		assertEquals("13800000002", SPUtils.getphone(app));
		assertEquals("小李", SPUtils.getusername(app));
		assertEquals("true", SPUtils.getisQuoat(app));
		assertEquals("5000", SPUtils.getEdu(app));
		assertEquals("1", SPUtils.getamount(app));
	}
}

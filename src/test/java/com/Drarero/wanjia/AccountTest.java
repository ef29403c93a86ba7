package com.Drarero.wanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;

import com.evvaza.Login.Login;
import com.evvaza.TabActivity.FaXian;
import com.evvaza.utils.SPUtils;

import server.Settings;

/** Settings (name, password, about, agreement, log out), forgotten password, forced logout, customer service, discover. */
public class AccountTest extends AppTestBase {

	/** Logs in from the app's start and opens the me tab. */
	private MainActivity meTab(String phone, String password) throws Exception {
		MainActivity main = (MainActivity) open(MainActivity.class);
		login(phone, password);
		run("tap home_tab_category 1");
		return main;
	}

	/** A request to the backend stand-in as another phone would send it. */
	private String http(String method, String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
		c.setRequestMethod(method);
		if (form != null) {
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) {
				o.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void setNameInSettingsShowsOnTheMeTab() throws Exception {
		meTab("13800000001", "123456");
		run("tap shezhi", "tap yonghuming", "type name 王小二", "tap baocun");
		assertTop(SheZhi.class);
		assertEquals("修改成功", toast());
		run("back");
		assertEquals("王小二", text("name"));
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		meTab("13800000001", "123456");
		run("tap shezhi", "tap yonghuming", "type name", "tap baocun");
		assertTop(Names.class);
		assertEquals("昵称不能为空", toast());
	}

	@Test
	public void changePasswordWithTheCodeThenOnlyTheNewOneLogsIn() throws Exception {
		meTab("13800000002", "654321");
		run("tap shezhi", "tap xiugaimima", "tap yanzhengma");
		run("type yzm " + Settings.code("13800000002"), "type mima abc123", "tap next_button");
		assertTop(SheZhi.class);
		assertEquals("修改密码成功", toast());
		login("13800000002", "654321");
		assertEquals("账号或密码错误", toast());
		run("type mima abc123", "tap next_button");
		assertEquals("登录成功", toast());
		assertTop(SheZhi.class);
	}

	@Test
	public void forgotPasswordFromLoginReturnsToLogin() throws Exception {
		open(MainActivity.class);
		run("tap home_tab_category 1", "tap wangji", "type phone 13800000001", "tap yanzhengma");
		run("type yzm " + Settings.code("13800000001"), "type mima qwerty1", "tap next_button");
		assertTop(Login.class);
		run("type zanghao 13800000001", "type mima qwerty1", "tap next_button");
		assertEquals("登录成功", toast());
		assertTop(MainActivity.class);
	}

	@Test
	public void forgotPasswordChecksThePhoneAndTheCode() throws Exception {
		open(Login.class);
		run("tap wangji", "type phone 12345678901", "tap yanzhengma");
		assertEquals("手机号输入不正确", toast());
		run("type phone 13800000001", "tap yanzhengma");
		String wrong = "000000".equals(Settings.code("13800000001")) ? "111111" : "000000";
		run("type yzm " + wrong, "type mima qwerty1", "tap next_button");
		assertTop(XiuMiMa.class);
		assertEquals("验证码错误", toast());
		login("13800000001", "123456");
		assertEquals("登录成功", toast());
	}

	@Test
	public void aboutAndAgreement() throws Exception {
		meTab("13800000001", "123456");
		run("tap shezhi", "tap guanyu");
		assertTop(GuanYu.class);
		run("back", "tap xieyi");
		assertTop(XieYi.class);
		assertTrue(text("textviews").startsWith("万家用户协议\n"));
	}

	@Test
	public void logOutClearsTheLoginAndTheTabsAskAgain() throws Exception {
		MainActivity main = meTab("13800000001", "123456");
		run("tap shezhi", "tap tuichudl", "tap button_yes");
		assertTop(MainActivity.class);
		Activity home = device.top();
		assertNotSame(main, home);
		assertTrue(main.isFinishing());
		assertFalse(home.isFinishing());
		assertEquals("", SPUtils.gettoken(home));
		run("tap home_tab_category 1");
		assertTop(Login.class);
		run("back", "tap home_tab_search 1");
		assertTop(Login.class);
	}

	@Test
	public void aReplyOf700AfterALoginElsewhereLogsOut() throws Exception {
		MainActivity main = meTab("13800000001", "123456");
		run("tap shezhi", "tap yonghuming", "type name 王小二");
		http("POST", "/v1/login.jhtml", "phone=13800000001&enpassword=123456");
		run("tap baocun");
		assertEquals("你的账号已在其他手机设备登陆", toast());
		assertTop(Login.class);
		assertTrue(main.isFinishing());
		assertEquals("", SPUtils.gettoken(device.top()));
	}

	@Test
	public void customerServiceDialsTheServicePhone() throws Exception {
		meTab("13800000001", "123456");
		run("tap kefu");
		device.command("tap button_yes");
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	@Test
	public void discoverLoadsTheFindAdPage() throws Exception {
		MainActivity main = (MainActivity) open(MainActivity.class);
		run("tap home_tab_faxian 1");
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof FaXian);
		PrintStream out = System.out;
		ByteArrayOutputStream screen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(screen, true, "UTF-8"));
		try {
			run("screen");
		} finally {
			System.setOut(out);
		}
		String shown = screen.toString("UTF-8");
		assertTrue(shown, shown.contains("发现好物") && shown.contains("蓝牙音箱 ￥"));
	}
}

package com.Drarero.wanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evvaza.model.GeRenModel;
import com.evvaza.utils.Config;
import com.evvaza.utils.SPUtils;

import server.Backend;

/** The credit product: open it, fill the profile, quota, bill, apply for a loan, loan progress. */
public class CreditTest extends AppTestBase {

	@Before
	public void freshCache() {
		Config.utils.configCurrentHttpCacheExpiry(60 * 1000); // as the app starts
	}

	/** Logs in, opens the me tab and taps "任意花". */
	private void credit(String phone, String password) throws Exception {
		login(phone, password);
		open(MainActivity.class);
		run("tap home_tab_category 1", "tap renyihua");
	}

	/** A request to the backend stand-in as the logged-in app (or the admin) would send it. */
	private void call(String method, String path, String... params) {
		Backend.Request r = new Backend.Request();
		r.method = method;
		r.path = path;
		r.token = SPUtils.gettoken(RuntimeEnvironment.getApplication());
		for (int i = 0; i < params.length; i += 2) {
			r.params.put(params[i], params[i + 1]);
		}
		backend.dispatch(r);
	}

	private String row(String list, int row, String id) {
		ListView l = (ListView) device.find(list, 0);
		return ((TextView) l.getAdapter().getView(row, null, l).findViewById(device.top().getResources()
				.getIdentifier(id, "id", device.top().getPackageName()))).getText().toString();
	}

	@Test
	public void creditProductOpensByQuotaAndPaidOrders() throws Exception {
		credit("13800000001", "123456");
		assertTop(ShoppGuang.class);
		credit("13800000003", "111111");
		assertTop(RenYiHua.class);
		credit("13800000002", "654321");
		assertTop(MyEdu2.class);
	}

	@Test
	public void fillingTheProfileGrantsAQuota() throws Exception {
		credit("13800000003", "111111");
		run("tap next_button", "type name1 万家公司", "type name2 北京路1号", "type name3 01088886666", "type name4 南京路2号",
				"type name5 张三", "tap guanxilayout", "tap sWheelView 1", "tap text_select");
		assertEquals("夫妻", text("parentsShiptext"));
		run("type name6 13900000009", "tap next_button");
		assertTop(ZiLiao.class);
		run("type name7 小张", "type name8 110105199003071239", "type name9 6222020200112233445",
				"type name10 13800000003", "tap next_button");
		assertTop(MyEdu.class);
		assertEquals("￥3000", text("mony"));
		assertEquals("true", SPUtils.getisQuoat(device.top()));
		run("tap next_button");
		assertTop(MyEdu2.class);
		assertEquals("3000", text("money"));
		run("back", "tap renyihua");
		assertTop(MyEdu2.class);
	}

	@Test
	public void availableQuotaFollowsAnApprovedLoan() throws Exception {
		credit("13800000002", "654321");
		assertEquals("5000", text("money"));
		call("POST", "m/loan", "attrId", "1000", "mark", "7天");
		call("POST", "admin/loan/approve", "id", "1");
		Thread.sleep(200); // the user comes back a moment later
		run("back", "tap renyihua");
		assertEquals("4000", text("money"));
		assertEquals("4000", SPUtils.getEdu(device.top()));
	}

	@Test
	public void billListsTheApprovedLoansWithTheirRepayTime() throws Exception {
		credit("13800000002", "654321");
		call("POST", "m/loan", "attrId", "500", "mark", "7天");
		call("POST", "m/loan", "attrId", "2000", "mark", "7天");
		call("POST", "m/loan", "attrId", "1000", "mark", "7天");
		call("POST", "admin/loan/approve", "id", "2");
		call("POST", "admin/loan/reject", "id", "3");
		run("tap zangdan");
		assertTop(MyZangDan.class);
		assertEquals(1, ((ListView) device.find("rmlist", 0)).getAdapter().getCount());
		assertEquals("待还：￥2000", row("rmlist", 0, "money"));
		assertTrue(row("rmlist", 0, "repayTime").matches("还款日：\\d{4}-\\d\\d-\\d\\d"));
	}

	@Test
	public void applyingForALoanShowsItUnderReview() throws Exception {
		credit("13800000002", "654321");
		run("tap jiekuan", "tap lunhua1", "tap wheel_view_wv 1", "tap tv_ok");
		assertEquals("￥1000", text("money"));
		run("tap next_button");
		assertTop(QueRenJieKuan.class);
		assertEquals("￥50.00", text("fuwufei"));
		assertEquals("￥950.00", text("shiji"));
		assertTrue(text("zuichi").matches("\\d{4}年\\d+月\\d+日"));
		run("tap next_button");
		assertTop(ShenQingChengGong.class);
		assertEquals("审核中", text("shenhe"));
		assertEquals("1000元", text("totalPrice"));
		assertEquals("950.00元", text("realMoney"));
	}

	@Test
	public void loanProgressShowsEachLoansCurrentStatus() throws Exception {
		credit("13800000002", "654321");
		call("POST", "m/loan", "attrId", "1500", "mark", "7天");
		run("tap jindu");
		assertEquals("零花钱：￥1500", row("rmlist", 0, "money"));
		assertEquals("审核中", row("rmlist", 0, "statu"));
		call("POST", "admin/loan/approve", "id", "1");
		Thread.sleep(200); // the user comes back a moment later
		run("back", "tap jindu");
		assertEquals("审核通过", row("rmlist", 0, "statu"));
		run("tap rmlist 0");
		assertTop(ShenQingChengGong.class);
		assertEquals("已通过", text("shenhe"));
		assertEquals("1500元", text("totalPrice"));
	}

	@Test
	public void profileRefusesAnEmptyFieldAnUnchosenRelationAndABadPhoneOrIdCard() throws Exception {
		credit("13800000003", "111111");
		run("tap next_button", "type name2 北京路1号", "type name3 01088886666", "type name4 南京路2号", "type name5 张三",
				"type name6 13900000009", "tap next_button");
		assertEquals("请输入单位名称", toast());
		run("type name1 万家公司", "tap next_button");
		assertEquals("请选择与您的关系", toast());
		assertTop(ZiLiao2.class);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZiLiao.class);
		intent.putExtra("serializableUser", new GeRenModel("万家公司", "北京路1号", "01088886666", "南京路2号", "张三", "父母", "13900000009"));
		open(intent);
		run("type name7 小张", "type name8 110105199003071239", "type name9 6222020200112233445",
				"type name10 2380000000", "tap next_button");
		assertEquals("手机号输入不正确", toast());
		run("type name10 13800000003", "type name8 110105199003071238", "tap next_button");
		assertEquals("身份证号码不正确", toast());
		assertTop(ZiLiao.class);
		assertEquals("false", SPUtils.getisQuoat(device.top()));
	}

	@Test
	public void loanNeedsAnAmountChosenAndTheUntouchedWheelGivesItsFirst() throws Exception {
		credit("13800000002", "654321");
		run("tap jiekuan", "tap next_button");
		assertEquals("请选择你的借款金额", toast());
		assertTop(JieKuan.class);
		run("tap lunhua1");
		assertTrue(((ListView) device.find("wheel_view_wv", 0)).isItemChecked(0));
		run("tap tv_ok", "tap next_button");
		assertEquals("￥500.00", text("money")); // the wheel's first amount, left untouched
	}

	@Test
	public void aClosedOrEmptyAmountWheelChoosesNothing() throws Exception {
		credit("13800000002", "654321");
		run("tap jiekuan", "tap lunhua1", "tap wheel_view_wv 1", "tap text_close", "tap next_button");
		assertEquals("请选择你的借款金额", toast());
		assertTop(JieKuan.class);
		backend.stop(); // the amounts fail to load
		Thread.sleep(150); // and the 100 ms GET cache that MyEdu2 sets on its way back can't answer for it
		run("back", "tap jiekuan");
		String shown = text("money");
		run("tap lunhua1", "tap tv_ok");
		assertEquals(shown, text("money"));
	}
}

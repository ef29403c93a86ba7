package com.Drarero.wanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import com.evvaza.TabActivity.TwoActivity;
import com.evvaza.utils.SPUtils;

/** Shopping and paying: product page, cart, check out, buy now, pay by quota, pay SDK. */
public class ShopTest extends AppTestBase {

	void product(String alert) throws Exception {
		open(new Intent(RuntimeEnvironment.getApplication(), ShagPin.class).putExtra("id", "1"));
		run("alert " + alert);
	}

	/** On an address picker: add an address, pick it, confirm: ZhiFuG shows the order. */
	void pickAddress() throws Exception {
		run("tap button", "type name 张三", "type phone 13912345678", "type dizhi 北京市朝阳区一号");
		Thread.sleep(150); // past the 100 ms the app lets the address list's GET be cached
		run("tap baocun", "tap rmlist 0", "tap queding");
	}

	void cartCheckout(String... alerts) throws Exception {
		login("13800000002", "654321");
		for (String a : alerts) {
			product(a);
		}
		open(TwoActivity.class);
		run("tap all_check", "tap tv_go_to_pay");
		assertTop(ShouHuoDiZi2.class);
		pickAddress();
		assertTop(ZhiFuG.class);
	}

	@Test
	public void addToCartListsItSelectingRowsTotalsAndSelectAll() throws Exception {
		login("13800000002", "654321");
		product("{\"id\":\"11\",\"number\":\"2\",\"cart\":\"true\"}");
		assertEquals("加入购物车成功", toast());
		product("{\"id\":\"31\",\"number\":\"1\",\"cart\":\"true\"}");
		open(TwoActivity.class);
		assertEquals("保温杯", text("shop_name"));
		assertFalse(shown("tv_go_to_pay"));
		run("tap shop_check 1");
		assertEquals("合计：￥199.0元", text("shopTotalPrice"));
		assertTrue(shown("tv_go_to_pay"));
		run("tap all_check");
		assertEquals("合计：￥317.0元", text("shopTotalPrice"));
		run("tap all_check");
		assertEquals("合计：￥0.0元", text("shopTotalPrice"));
		assertFalse(shown("tv_go_to_pay"));
	}

	@Test
	public void checkOutTheCartAndPayByQuotaShowsThePaidOrder() throws Exception {
		cartCheckout("{\"id\":\"11\",\"number\":\"2\",\"cart\":\"true\"}");
		assertEquals("￥118", text("jine"));
		run("tap next_button", "type mima 654321", "tap button_yes");
		assertTop(ZhiFuChenGong.class);
		assertEquals("4882", SPUtils.getEdu(device.top()));
		run("tap next_button");
		assertTop(ZhiFuDingdanXq.class);
		assertEquals("商品状态：已付款", text("statu"));
		assertEquals("x 2", text("suliang"));
		open(TwoActivity.class);
		assertTrue(shown("konggwc"));
		login("13800000002", "654321");
		assertEquals("4882", SPUtils.getEdu(device.top()));
		assertEquals("2", SPUtils.getamount(device.top()));
	}

	@Test
	public void buyNowAndPayWithThePaySdkShowsTheFailedResult() throws Exception {
		login("13800000002", "654321");
		product("{\"id\":\"12\",\"number\":\"1\",\"cart\":\"false\"}");
		assertTop(ShouHuoDiZi_shouye.class);
		pickAddress();
		assertTop(ZhiFuG.class);
		assertEquals("￥59", text("jine"));
		run("tap wxzhifu", "tap next_button");
		assertTop(ZhiFuShibian.class);
		assertEquals("支付失败", text("textView1"));
		run("tap next_button");
		assertTop(ZhiFuDingdanXq.class);
		assertEquals("商品状态：未付款", text("statu"));
	}

	@Test
	public void payRefusesAWrongPasswordAndTooLowAQuota() throws Exception {
		cartCheckout("{\"id\":\"81\",\"number\":\"3\",\"cart\":\"true\"}");
		run("tap next_button", "type mima 123456", "tap button_yes");
		assertEquals("支付密码错误", toast());
		run("tap next_button", "type mima 654321", "tap button_yes");
		assertEquals("可用额度不足", toast());
		assertTop(ZhiFuG.class);
		assertEquals("5000", SPUtils.getEdu(device.top()));
	}

	@Test
	public void theCartWithoutLoginIsRefusedAndAnEmptySelectionBuysNothing() throws Exception {
		open(TwoActivity.class);
		assertEquals("请先登录", toast());
		login("13800000002", "654321");
		open(new Intent(RuntimeEnvironment.getApplication(), ShouHuoDiZi2.class).putExtra("gouWc", new java.util.ArrayList<Object>()));
		pickAddress();
		assertEquals("请选择商品", toast());
		assertTop(ShouHuoDiZi2.class);
	}
}

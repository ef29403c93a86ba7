package com.Drarero.wanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.evvaza.utils.SPUtils;

import cn.jpush.android.service.PushService;
import com.google.gson.JsonParser;

/** Orders (list, filters, detail, pay, confirm receipt, delete) and the address book. */
public class OrdersTest extends AppTestBase {

	/** A request ("GET path" or a POST path) to the backend stand-in with the logged-in token; the reply's content. */
	String call(String path, String... form) throws Exception {
		boolean get = path.startsWith("GET ");
		path = path.replace("GET ", "");
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2) {
			body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/v1/" + path + ".jhtml").openConnection();
		c.setRequestMethod(get ? "GET" : "POST");
		c.setRequestProperty("token", SPUtils.gettoken(RuntimeEnvironment.getApplication()));
		if (!get) {
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("content").getAsString();
		}
	}

	String address() throws Exception {
		call("m/address/save", "recevier", "张三", "receviePhone", "13912345678", "detailed", "北京");
		return JsonParser.parseString(call("GET m/address/list")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
	}

	/** Places a buy-now order of one good (attribute id), as ShouHuoDiZi_shouye does; its id. */
	String order(String address, String attr) throws Exception {
		String pay = call("m/order/buy", "addressId", address, "foo", "true", "carts[0].attrid", attr, "carts[0].number", "1");
		return JsonParser.parseString(pay).getAsJsonObject().get("orderId").getAsString();
	}

	String pay(String id) throws Exception {
		String sn = JsonParser.parseString(call("GET m/order/" + id)).getAsJsonObject().get("sn").getAsString();
		return call("m/pay", "enpassword", "654321", "state", "quoat", "sn", sn, "orderId", id);
	}

	int rows() {
		return ((ListView) device.find("rmlist", 0)).getAdapter().getCount();
	}

	@Test
	public void myOrdersListsEachOrderWithItsGoodsUnderTheFourFilters() throws Exception {
		login("13800000002", "654321");
		String a = address();
		order(a, "11");
		pay(order(a, "31"));
		String shipped = order(a, "51");
		pay(shipped);
		call("admin/ship/" + shipped);
		open(DingDan.class);
		assertEquals(3, rows());
		assertEquals("丝巾", text("name"));
		assertEquals("89.0", text("totalPrice"));
		run("tap butt2");
		assertEquals(1, rows());
		assertEquals("蓝牙音箱", text("name"));
		run("tap butt3");
		assertEquals("丝巾", text("name"));
		run("tap butt4");
		assertEquals(0, rows());
	}

	@Test
	public void orderDetailStartsThePushSdkAndPaysAnUnpaidOrder() throws Exception {
		login("13800000002", "654321");
		order(address(), "11");
		open(DingDan.class);
		run("tap linyout 0");
		assertTop(DingDanXq.class);
		// DingDanXq initialises the push SDK, which starts its service
		Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(PushService.class.getName(), push.getComponent().getClassName());
		assertEquals("商品状态：未付款", text("statu"));
		assertEquals("白色 500ml", text("textView1"));
		run("tap tv_go_to_pay");
		assertTop(ZhiFuG.class);
		assertEquals("￥59", text("jine"));
		run("tap next_button", "type mima 654321", "tap button_yes");
		assertTop(ZhiFuChenGong.class);
	}

	@Test
	public void confirmReceiptMovesAShippedOrderToDone() throws Exception {
		login("13800000002", "654321");
		String id = order(address(), "11");
		pay(id);
		assertEquals("订单尚未发货", call("m/order/completed/" + id));
		call("admin/ship/" + id, "courierNumber", "SF1");
		open(DingDan.class);
		run("tap butt3", "tap linyout 0");
		assertTop(DingDanXq.class);
		assertEquals("快递单号：SF1", text("jia2"));
		run("tap tv_go_to_pay", "tap button_yes");
		assertTop(DingDan.class);
		assertEquals("completed", JsonParser.parseString(call("GET m/order/" + id)).getAsJsonObject().get("statu").getAsString());
	}

	@Test
	public void deleteAnOrder() throws Exception {
		login("13800000002", "654321");
		order(address(), "11");
		open(DingDan.class);
		run("tap button1 0", "tap button_yes");
		assertEquals(0, rows());
		assertEquals("[]", call("GET m/order/list"));
	}

	@Test
	public void addressBookAddsEditsDeletesAndRefreshes() throws Exception {
		login("13800000002", "654321");
		open(com.evvaza.TabActivity.ThereActivity.class);
		run("tap shouhuo");
		assertTop(ShouHuoTiZi.class);
		run("tap button", "type name 李四", "type phone 13700000000", "type dizhi 上海");
		Thread.sleep(150); // past the 100 ms the app lets the address list's GET be cached
		run("tap baocun");
		assertTop(ShouHuoTiZi.class);
		assertEquals("李四", text("name"));
		run("tap bianji 0", "type dizhi 上海浦东");
		Thread.sleep(150);
		run("tap baocun");
		assertEquals("收货地址：上海浦东", text("dizi"));
		call("m/address/save", "recevier", "王五", "receviePhone", "13600000000", "detailed", "广州");
		Thread.sleep(150);
		ListView list = (ListView) device.find("rmlist", 0);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the pull-to-refresh task is done when the touch is
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
		run("screen");
		assertEquals(2, list.getAdapter().getCount() - 2);
		run("tap sanchu 0", "tap button_yes");
		assertEquals("已删除", toast());
		assertEquals("王五", text("name"));
	}

	@Test
	public void addressFormRefusesABadPhoneAndAnEmptyFieldAndOthersAddressesAreRefused() throws Exception {
		login("13800000002", "654321");
		String mine = address();
		open(TianJiaDiZhi.class);
		run("type phone 13700000000", "type dizhi 上海", "tap baocun");
		assertEquals("请输入姓名", toast());
		run("type name 李四", "type phone 12345", "tap baocun");
		assertEquals("电话输入不正确", toast());
		login("13800000001", "123456");
		assertEquals("地址不存在", call("m/address/del", "id", mine));
		login("13800000002", "654321");
		assertTrue(call("GET m/address/list").contains(mine));
	}

	@Test
	public void theAddressPickerShowsNoPickOnceThePickedAddressIsGone() throws Exception {
		login("13800000002", "654321");
		String picked = address();
		open(new Intent(RuntimeEnvironment.getApplication(), ShouHuoDiZi_shouye.class).putExtra("id", "11").putExtra("number", "1"));
		run("tap rmlist 0");
		call("m/address/del", "id", picked); // deleted from another device
		Thread.sleep(150);
		run("tap button", "type name 李四", "type phone 13700000000", "type dizhi 上海", "tap baocun");
		assertEquals("李四", text("name"));
		assertFalse(((android.widget.CheckBox) device.find("all_check", 0)).isChecked());
	}
}

/*
 * Stand-in backend (see Backend): the shop's endpoints. Carts, delivery addresses and orders are kept
 * in memory; an order goes none (unpaid) -> already (paid) -> receipt (shipped, by the admin call)
 * -> completed (receipt confirmed). Paying by credit quota checks the pay password (the account's
 * login password) and the quota, lowers the quota and counts the paid order in Account.amount.
 */
package server;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;

import server.Backend.Reply;
import server.Backend.Request;

public class Shop {

	static class CartLine {
		String shopCartId, attrId, phone;
		int number;
	}

	static class Address {
		String id, recevier, receviePhone, detailed;
		transient String phone;
	}

	/** One good of an order, in the form the app reads (GoodsModel). */
	static class OrderGood {
		String goodId, goodname, goodprice, goodnumber, attributeList, coverimg;
	}

	/** An order in the form the app reads (DingDanxqModel). */
	static class Order {
		String id, sn, statu, recevier, receviePhone, address, createDate, totalPrice;
		String mark = "", courierNumber = "", courierName = "";
		List<OrderGood> orderGoods = new ArrayList<OrderGood>();
		transient String phone;
	}

	private final Store s;
	private final Gson gson = new Gson();
	private final List<CartLine> carts = new ArrayList<CartLine>();
	private final List<Address> addresses = new ArrayList<Address>();
	private final List<Order> orders = new ArrayList<Order>();
	private int nextId = 1;

	Shop(Store s) {
		this.s = s;
	}

	static void routes(Backend b, Store s) {
		final Shop shop = new Shop(s);
		b.route("POST m/cart/add", s.authed(shop::addToCart));
		b.route("GET m/cart", s.authed(shop::cart));
		b.route("GET m/address/list", s.authed(shop::addressList));
		b.route("POST m/address/save", s.authed(shop::saveAddress));
		b.route("POST m/address/update", s.authed(shop::saveAddress));
		b.route("POST m/address/del", s.authed(shop::deleteAddress));
		b.route("POST m/order/buy", s.authed(shop::buy));
		b.route("GET m/order/list", s.authed(shop::orderList));
		b.route("GET m/order/*", s.authed(shop::order));
		b.route("POST m/order/completed/*", s.authed(shop::complete));
		b.route("POST m/order/del/*", s.authed(shop::deleteOrder));
		b.route("POST m/pay", s.authed(shop::pay));
		b.route("POST m/appPay/code", s.authed(shop::appPay));
		b.route("POST admin/ship/*", shop::ship);
	}

	synchronized Reply addToCart(Request r, Store.Account user) {
		String attrId = r.params.get("id");
		int number = count(r.params.get("number"));
		if (attrId == null || s.goodOfAttr(attrId) == null || number < 1) {
			return Reply.error("商品不存在");
		}
		for (CartLine line : carts) {
			if (line.phone.equals(user.phone) && line.attrId.equals(attrId)) {
				line.number += number;
				return Reply.ok("");
			}
		}
		CartLine line = new CartLine();
		line.shopCartId = String.valueOf(nextId++);
		line.attrId = attrId;
		line.phone = user.phone;
		line.number = number;
		carts.add(line);
		return Reply.ok("");
	}

	synchronized Reply cart(Request r, Store.Account user) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (CartLine line : carts) {
			if (line.phone.equals(user.phone)) {
				OrderGood g = good(line.attrId, line.number);
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("shopCartId", line.shopCartId);
				item.put("goodId", g.goodId);
				item.put("goodname", g.goodname);
				item.put("goodprice", g.goodprice);
				item.put("goodnumber", g.goodnumber);
				item.put("attributeList", g.attributeList);
				item.put("coverimg", g.coverimg);
				list.add(item);
			}
		}
		return Reply.ok(gson.toJson(list));
	}

	synchronized Reply addressList(Request r, Store.Account user) {
		List<Address> list = new ArrayList<Address>();
		for (Address a : addresses) {
			if (a.phone.equals(user.phone)) {
				list.add(a);
			}
		}
		return Reply.ok(gson.toJson(list));
	}

	/** save (no id) or update (id of one of the user's addresses). */
	synchronized Reply saveAddress(Request r, Store.Account user) {
		Address a;
		if (r.path.endsWith("update")) {
			a = address(r.params.get("id"), user);
			if (a == null) {
				return Reply.error("地址不存在");
			}
		} else {
			a = new Address();
		}
		String recevier = r.params.get("recevier"), phone = r.params.get("receviePhone"), detailed = r.params.get("detailed");
		if (empty(recevier) || empty(phone) || empty(detailed)) {
			return Reply.error("请填写完整的收货信息");
		}
		a.recevier = recevier;
		a.receviePhone = phone;
		a.detailed = detailed;
		if (a.id == null) {
			a.id = String.valueOf(nextId++);
			a.phone = user.phone;
			addresses.add(a);
		}
		return Reply.ok("");
	}

	synchronized Reply deleteAddress(Request r, Store.Account user) {
		Address a = address(r.params.get("id"), user);
		if (a == null) {
			return Reply.error("地址不存在");
		}
		addresses.remove(a);
		return Reply.ok("");
	}

	/** foo=true: buy now (carts[0].attrid, carts[0].number); foo=false: the cart lines carts[i].shopCartId, carts[i].number. */
	synchronized Reply buy(Request r, Store.Account user) {
		Address a = address(r.params.get("addressId"), user);
		if (a == null) {
			return Reply.error("请选择收货地址");
		}
		Order o = new Order();
		List<CartLine> bought = new ArrayList<CartLine>();
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; r.params.containsKey("carts[" + i + "].number"); i++) {
			String attrId = r.params.get("carts[" + i + "].attrid");
			if (!"true".equals(r.params.get("foo"))) {
				CartLine line = cartLine(r.params.get("carts[" + i + "].shopCartId"), user);
				attrId = line == null ? null : line.attrId;
				bought.add(line);
			}
			int number = count(r.params.get("carts[" + i + "].number"));
			if (attrId == null || s.goodOfAttr(attrId) == null || number < 1) {
				return Reply.error("商品不存在");
			}
			OrderGood g = good(attrId, number);
			o.orderGoods.add(g);
			total = total.add(new BigDecimal(g.goodprice).multiply(BigDecimal.valueOf(number)));
		}
		if (o.orderGoods.isEmpty()) {
			return Reply.error("请选择商品");
		}
		carts.removeAll(bought);
		o.id = String.valueOf(nextId++);
		o.sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", Integer.parseInt(o.id));
		o.statu = "none";
		o.phone = user.phone;
		o.recevier = a.recevier;
		o.receviePhone = a.receviePhone;
		o.address = a.detailed;
		o.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		o.totalPrice = total.toPlainString();
		orders.add(o);
		Map<String, String> pay = new LinkedHashMap<String, String>();
		pay.put("sn", o.sn);
		pay.put("orderId", o.id);
		pay.put("price", o.totalPrice);
		return Reply.ok(gson.toJson(pay));
	}

	synchronized Reply orderList(Request r, Store.Account user) {
		List<Order> list = new ArrayList<Order>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			if (orders.get(i).phone.equals(user.phone)) {
				list.add(orders.get(i));
			}
		}
		return Reply.ok(gson.toJson(list));
	}

	synchronized Reply order(Request r, Store.Account user) {
		Order o = order(last(r.path), user);
		return o == null ? Reply.error("订单不存在") : Reply.ok(gson.toJson(o));
	}

	synchronized Reply complete(Request r, Store.Account user) {
		Order o = order(last(r.path), user);
		if (o == null) {
			return Reply.error("订单不存在");
		}
		if (!"receipt".equals(o.statu)) {
			return Reply.error("订单尚未发货");
		}
		o.statu = "completed";
		return Reply.ok(o.id);
	}

	synchronized Reply deleteOrder(Request r, Store.Account user) {
		Order o = order(last(r.path), user);
		if (o == null) {
			return Reply.error("订单不存在");
		}
		orders.remove(o);
		return Reply.ok("");
	}

	/** Pay an unpaid order with the credit quota (state=quoat); the pay password is the login password. */
	synchronized Reply pay(Request r, Store.Account user) {
		Order o = order(r.params.get("orderId"), user);
		if (o == null || !o.sn.equals(r.params.get("sn"))) {
			return Reply.error("订单不存在");
		}
		if (!"none".equals(o.statu)) {
			return Reply.error("订单已支付");
		}
		if (!user.password.equals(r.params.get("enpassword"))) {
			return Reply.error("支付密码错误");
		}
		BigDecimal quota = new BigDecimal(user.quota), price = new BigDecimal(o.totalPrice);
		if (quota.compareTo(price) < 0) {
			return Reply.error("可用额度不足");
		}
		user.quota = quota.subtract(price).toPlainString();
		user.amount = String.valueOf(Integer.parseInt(user.amount) + 1);
		o.statu = "already";
		return Reply.ok(o.id);
	}

	/** The pay SDK's order for an unpaid order: what its pay request carries, signed. */
	synchronized Reply appPay(Request r, Store.Account user) {
		Order o = order(r.params.get("orderId"), user);
		if (o == null || !o.sn.equals(r.params.get("sn"))) {
			return Reply.error("订单不存在");
		}
		if (!"none".equals(o.statu)) {
			return Reply.error("订单已支付");
		}
		Map<String, String> req = new LinkedHashMap<String, String>();
		req.put("appid", "stand-in");
		req.put("partnerid", "stand-in");
		req.put("prepayid", "prepay" + o.sn);
		req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
		req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		req.put("sign", md5(req.toString()));
		return Reply.ok(gson.toJson(req));
	}

	/** Admin call: a paid order is shipped (optional courierName, courierNumber). */
	synchronized Reply ship(Request r) {
		Order o = null;
		for (Order each : orders) {
			if (each.id.equals(last(r.path))) {
				o = each;
			}
		}
		if (o == null || !"already".equals(o.statu)) {
			return Reply.error("订单不存在或未付款");
		}
		o.statu = "receipt";
		o.courierName = r.params.containsKey("courierName") ? r.params.get("courierName") : "快递";
		o.courierNumber = r.params.containsKey("courierNumber") ? r.params.get("courierNumber") : "SF" + o.sn;
		return Reply.ok(o.id);
	}

	private OrderGood good(String attrId, int number) {
		Store.Good good = s.goodOfAttr(attrId);
		OrderGood g = new OrderGood();
		g.goodId = good.id;
		g.goodname = good.name;
		g.goodprice = good.price;
		g.goodnumber = String.valueOf(number);
		for (Store.Attr attr : good.attrs) {
			if (attr.id.equals(attrId)) {
				g.attributeList = attr.name;
			}
		}
		g.coverimg = s.image(good.id);
		return g;
	}

	private Address address(String id, Store.Account user) {
		for (Address a : addresses) {
			if (a.id.equals(id) && a.phone.equals(user.phone)) {
				return a;
			}
		}
		return null;
	}

	private CartLine cartLine(String id, Store.Account user) {
		for (CartLine line : carts) {
			if (line.shopCartId.equals(id) && line.phone.equals(user.phone)) {
				return line;
			}
		}
		return null;
	}

	private Order order(String id, Store.Account user) {
		for (Order o : orders) {
			if (o.id.equals(id) && o.phone.equals(user.phone)) {
				return o;
			}
		}
		return null;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	private static int count(String number) {
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Stand-in backend (see Backend): the credit product. Filling the profile grants a quota, the available
 * quota is the account's, loans are kept here with their status (none=unpaid, already=under review,
 * control=rejected, receipt=approved and paid out, completed=repaid); an admin call approves or rejects one.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class Credit {

	/** The amounts one may borrow, for a term of TERM_DAYS days; the fee is FEE_PERCENT of the amount. */
	static final int[] AMOUNTS = { 500, 1000, 1500, 2000, 3000 };
	static final int TERM_DAYS = 7;
	static final int FEE_PERCENT = 5;
	static final String[] PROFILE = { "companyName", "companyAddress", "companyPhone", "commonAddress", "parentsName",
			"parentsShip", "parentsPhone", "realName", "idCard", "bankId", "leavePhone" };

	/** One loan as the app reads it (ShenQingModel, DingDanModel: orderId is the loan id). */
	static class Loan {
		String orderId, totalPrice, realMoney, proMoney, createDate, bankId, statu, repayTime;
		transient String phone;
	}

	final List<Loan> loans = new ArrayList<Loan>();
	/** phone -> the bank card given with the profile */
	final Map<String, String> bankIds = new LinkedHashMap<String, String>();

	static void routes(Backend b, final Store s) {
		final Credit c = new Credit();
		final Gson gson = new Gson();
		b.route("POST m/activa/fill", s.authed((r, user) -> {
			for (String field : PROFILE) {
				String v = r.params.get(field);
				if (v == null || v.trim().isEmpty()) {
					return Backend.Reply.error("资料不完整：" + field);
				}
			}
			if (!idCardValid(r.params.get("idCard"))) {
				return Backend.Reply.error("身份证号码不正确");
			}
			if (!r.params.get("parentsPhone").matches("1[3-9]\\d{9}") || !r.params.get("leavePhone").matches("1[3-9]\\d{9}")) {
				return Backend.Reply.error("手机号码不正确");
			}
			synchronized (c) {
				user.quota = String.valueOf(grant(user));
				user.isQuoat = "true";
				c.bankIds.put(user.phone, r.params.get("bankId"));
			}
			return Backend.Reply.ok(user.quota);
		}));
		b.route("GET m/bill", s.authed((r, user) -> Backend.Reply.ok(user.quota)));
		b.route("GET m/loan", s.authed((r, user) -> {
			List<Map<String, String>> amounts = new ArrayList<Map<String, String>>();
			for (int a : AMOUNTS) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				m.put("price", String.valueOf(a));
				m.put("attrId", String.valueOf(a));
				m.put("mark", TERM_DAYS + "天");
				amounts.add(m);
			}
			return Backend.Reply.ok(gson.toJson(amounts));
		}));
		b.route("POST m/loan", s.authed((r, user) -> {
			int amount = amount(r.params.get("attrId"));
			synchronized (c) {
				if (!"true".equals(user.isQuoat)) {
					return Backend.Reply.error("请先完善资料");
				}
				if (amount == 0) {
					return Backend.Reply.error("请选择你的借款金额");
				}
				if (amount > Double.parseDouble(user.quota)) {
					return Backend.Reply.error("可用额度不足");
				}
				Loan l = new Loan();
				l.orderId = String.valueOf(c.loans.size() + 1);
				l.phone = user.phone;
				l.totalPrice = String.valueOf(amount);
				l.proMoney = String.format("%.2f", amount * FEE_PERCENT / 100.0);
				l.realMoney = String.format("%.2f", amount - amount * FEE_PERCENT / 100.0);
				l.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());
				l.bankId = c.bankIds.getOrDefault(user.phone, "");
				l.statu = "already";
				c.loans.add(l);
				return Backend.Reply.ok(l.orderId);
			}
		}));
		// before "m/loan/*", which would take "list" for an id
		b.route("GET m/loan/list", s.authed((r, user) -> {
			List<Loan> mine = new ArrayList<Loan>();
			synchronized (c) {
				for (Loan l : c.loans) {
					if (l.phone.equals(user.phone)) {
						mine.add(l);
					}
				}
				return Backend.Reply.ok(gson.toJson(mine));
			}
		}));
		b.route("GET m/loan/*", s.authed((r, user) -> {
			synchronized (c) {
				Loan l = c.loan(r.path.substring("m/loan/".length()));
				return l == null || !l.phone.equals(user.phone) ? Backend.Reply.error("借款不存在") : Backend.Reply.ok(gson.toJson(l));
			}
		}));
		// admin: approve (pays the loan out of the borrower's available quota, due TERM_DAYS later) or reject a loan under review
		b.route("POST admin/loan/*", r -> {
			synchronized (c) {
				Loan l = c.loan(r.params.get("id"));
				if (l == null || !"already".equals(l.statu)) {
					return Backend.Reply.error("没有待审核的借款");
				}
				if (r.path.equals("admin/loan/reject")) {
					l.statu = "control";
					return Backend.Reply.ok(l.orderId);
				}
				if (!r.path.equals("admin/loan/approve")) {
					return null;
				}
				Store.Account a = s.account(l.phone);
				double left = Double.parseDouble(a.quota) - Double.parseDouble(l.totalPrice);
				if (left < 0) {
					return Backend.Reply.error("可用额度不足");
				}
				a.quota = left == Math.floor(left) ? String.valueOf((long) left) : String.valueOf(left);
				Calendar due = Calendar.getInstance();
				due.add(Calendar.DATE, TERM_DAYS);
				l.repayTime = new SimpleDateFormat("yyyy-MM-dd").format(due.getTime());
				l.statu = "receipt";
				return Backend.Reply.ok(l.orderId);
			}
		});
	}

	Loan loan(String id) {
		for (Loan l : loans) {
			if (l.orderId.equals(id)) {
				return l;
			}
		}
		return null;
	}

	/** The quota granted for a filled profile: 2000, and 1000 more for each paid order, at most 5000. */
	static int grant(Store.Account user) {
		int paid = user.amount == null || user.amount.isEmpty() ? 0 : Integer.parseInt(user.amount);
		return Math.min(5000, 2000 + 1000 * paid);
	}

	/** One of AMOUNTS, or 0. */
	static int amount(String attrId) {
		for (int a : AMOUNTS) {
			if (String.valueOf(a).equals(attrId)) {
				return a;
			}
		}
		return 0;
	}

	/** 18 characters: 17 digits and a check digit (0-9 or X) by the weighted sum of the national ID number. */
	static boolean idCardValid(String id) {
		if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}
}

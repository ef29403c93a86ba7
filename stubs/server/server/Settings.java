/*
 * Stand-in backend (see Backend): the account settings: set name, change password with a code, forgotten
 * password. A code is made per request and "sent" by printing it in the log ("[server] code for PHONE: CODE").
 */
package server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Settings {

	/** phone -> the last code sent to it (by the running backend). */
	static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private static final SecureRandom random = new SecureRandom();

	/** The last code sent to the phone, as its owner would read it from the log. */
	public static String code(String phone) {
		return codes.get(phone);
	}

	static void routes(Backend b, final Store s) {
		codes.clear();
		b.route("POST m/set/name", s.authed((r, user) -> {
			String name = r.params.get("name");
			if (name == null || name.trim().isEmpty()) {
				return Backend.Reply.error("昵称不能为空");
			}
			user.name = name.trim();
			return Backend.Reply.ok("修改成功");
		}));
		b.route("GET m/set/pwd", s.authed((r, user) -> send(user.phone)));
		b.route("POST m/set/pwd", s.authed((r, user) -> reset(user, r)));
		b.route("GET psw/forget", r -> {
			Store.Account a = s.account(r.params.get("phone"));
			return a == null ? Backend.Reply.error("该手机号未注册") : send(a.phone);
		});
		b.route("POST psw/forget", r -> {
			Store.Account a = s.account(r.params.get("phone"));
			return a == null ? Backend.Reply.error("该手机号未注册") : reset(a, r);
		});
	}

	static Backend.Reply send(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		Backend.log("code for " + phone + ": " + code);
		return Backend.Reply.ok("验证码已发送");
	}

	/** Sets the password sent as enpassword when vaile is the code last sent to the account's phone. */
	static Backend.Reply reset(Store.Account a, Backend.Request r) {
		String code = r.params.get("vaile");
		if (code == null || !code.equals(codes.get(a.phone))) {
			return Backend.Reply.error("验证码错误");
		}
		codes.remove(a.phone);
		a.password = r.params.get("enpassword");
		return Backend.Reply.ok("修改成功");
	}
}

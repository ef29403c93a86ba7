/*
 * Stand-in backend (see Backend): the data it keeps in memory, loaded at start from stubs/server/data.json.
 */
package server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

public class Store {

	public static class Category {
		public String id, name;
	}

	public static class Attr {
		public String id, name;
	}

	public static class Good {
		public String id, category, name, price;
		public boolean hot;
		public List<Attr> attrs = new ArrayList<Attr>();
	}

	/** quota: the available credit quota; amount: how many orders the account has paid. */
	public static class Account {
		public String phone, password, name, isQuoat, quota, amount;
	}

	/** A handler for a request that needs a login: it gets the request's account. */
	public interface UserHandler {
		Backend.Reply handle(Backend.Request request, Account user);
	}

	public List<Category> categories = new ArrayList<Category>();
	public List<Good> goods = new ArrayList<Good>();
	public List<Account> accounts = new ArrayList<Account>();

	/** token -> phone of the valid logins; a newer login of the same phone replaces its older token. */
	final transient Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** tokens replaced by a newer login: they answer "700". */
	final transient Map<String, String> replaced = new ConcurrentHashMap<String, String>();

	/** The base of the URLs handed out for pages and images, e.g. http://127.0.0.1:8089/v1/ */
	transient String base = "";

	public static Store load(String file) throws IOException {
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, Store.class);
		}
	}

	public Account account(String phone) {
		for (Account a : accounts) {
			if (a.phone.equals(phone)) {
				return a;
			}
		}
		return null;
	}

	public Good good(String id) {
		for (Good g : goods) {
			if (g.id.equals(id)) {
				return g;
			}
		}
		return null;
	}

	/** The good that sells the attribute (SKU) id, or null. */
	public Good goodOfAttr(String attrId) {
		for (Good g : goods) {
			for (Attr a : g.attrs) {
				if (a.id.equals(attrId)) {
					return g;
				}
			}
		}
		return null;
	}

	public synchronized String login(Account account) {
		for (Map.Entry<String, String> e : tokens.entrySet()) {
			if (e.getValue().equals(account.phone)) {
				tokens.remove(e.getKey());
				replaced.put(e.getKey(), account.phone);
			}
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, account.phone);
		return token;
	}

	/** The account a request's token belongs to, or null. */
	public Account user(Backend.Request request) {
		String phone = request.token == null ? null : tokens.get(request.token);
		return phone == null ? null : account(phone);
	}

	/** The reply for a request that needs a login and has none: "700" when a newer login replaced its token. */
	public Backend.Reply notLoggedIn(Backend.Request request) {
		if (request.token != null && replaced.containsKey(request.token)) {
			return Backend.Reply.of("ERROR", "700");
		}
		return Backend.Reply.error("请先登录");
	}

	/** Wraps a handler so that it runs only for a logged-in account. */
	public Backend.Handler authed(final UserHandler handler) {
		return new Backend.Handler() {
			public Backend.Reply handle(Backend.Request request) {
				Account user = user(request);
				return user == null ? notLoggedIn(request) : handler.handle(request, user);
			}
		};
	}

	public String image(String id) {
		return base + "img/" + id + ".png";
	}

	public String goodPage(String id) {
		return base + "good/" + id + ".jhtml";
	}
}

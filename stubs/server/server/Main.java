/*
 * Stand-in backend (see Backend): builds it with the app's endpoints and starts it.
 * Run alone: java server.Main [port]   (default 8089)
 */
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.Gson;

public class Main {

	public static final String DATA = "stubs/server/data.json";

	public static Backend start(int port) throws IOException {
		Backend backend = new Backend();
		Store store = Store.load(DATA);
		routes(backend, store);
		backend.start(port);
		store.base = "http://127.0.0.1:" + backend.port() + "/v1/";
		return backend;
	}

	static void routes(Backend b, final Store s) {
		final Gson gson = new Gson();
		b.route("POST login", r -> {
			Store.Account a = s.account(r.params.get("phone"));
			if (a == null || !a.password.equals(r.params.get("enpassword"))) {
				return Backend.Reply.error("账号或密码错误");
			}
			Map<String, String> user = new LinkedHashMap<String, String>();
			user.put("token", s.login(a));
			user.put("phone", a.phone);
			user.put("name", a.name);
			user.put("amount", a.amount);
			user.put("isQuoat", a.isQuoat);
			user.put("edu", a.quota);
			return Backend.Reply.ok(gson.toJson(user));
		});
		b.route("GET index", r -> {
			String category = r.params.get("goodCategoryId");
			List<Map<String, String>> normal = new ArrayList<Map<String, String>>();
			List<Map<String, String>> commend = new ArrayList<Map<String, String>>();
			List<Map<String, String>> imgPojo = new ArrayList<Map<String, String>>();
			for (Store.Good g : s.goods) {
				if (!g.category.equals(category)) {
					continue;
				}
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("id", g.id);
				item.put("name", g.name);
				item.put("price", g.price);
				item.put("coverimg", s.image(g.id));
				(g.hot ? commend : normal).add(item);
				Map<String, String> banner = new LinkedHashMap<String, String>();
				banner.put("imgurl", s.image(g.id));
				banner.put("url", s.goodPage(g.id));
				imgPojo.add(banner);
			}
			Map<String, Object> home = new LinkedHashMap<String, Object>();
			home.put("normal", normal);
			home.put("commend", commend);
			home.put("imgPojo", imgPojo);
			return Backend.Reply.ok(gson.toJson(home));
		});
		b.route("GET good/*", r -> {
			Store.Good g = s.good(r.path.substring(5));
			return g == null ? null : Backend.Reply.html(Pages.good(g, s));
		});
		b.route("GET findAd", r -> Backend.Reply.html(Pages.findAd(s)));
		b.route("GET img/*", r -> Backend.Reply.png(placeholder(r.path)));
		Settings.routes(b, s);
		Credit.routes(b, s);
		Shop.routes(b, s);
	}

	/** A small solid square whose colour tells the images apart. */
	static byte[] placeholder(String name) {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				img.setRGB(x, y, c.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
	}
}

/*
 * Stand-in for the xUtils HTTP client (com.lidroid.xutils), which this project does not ship.
 * Real HTTP through HttpURLConnection on a background thread; callbacks on the main thread.
 * The setting `server` (system property, e.g. http://127.0.0.1:8089) replaces scheme://host:port
 * of every URL, path and query kept; unset, URLs go as written. GET replies are cached for the
 * current cache expiry (configCurrentHttpCacheExpiry, 60 s at first), keyed by the URL.
 */
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
	private static final Map<String, Object[]> GET_CACHE = new ConcurrentHashMap<String, Object[]>();

	private long currentExpiry = 60 * 1000;

	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		this.currentExpiry = expiry;
		return this;
	}

	/** Requests sent whose callback has not run yet. */
	public static int inFlight() {
		return IN_FLIGHT.get();
	}

	public <T> void send(final HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
		final RequestParams p = params == null ? new RequestParams() : params;
		final String target = redirect(url) + p.query(url.contains("?") ? '&' : '?');
		final long expiry = currentExpiry;
		final Handler main = new Handler(Looper.getMainLooper());
		IN_FLIGHT.incrementAndGet();
		EXECUTOR.execute(new Runnable() {
			public void run() {
				String body = null;
				HttpException error = null;
				try {
					body = method == HttpRequest.HttpMethod.GET ? cached(target, expiry) : null;
					if (body == null) {
						body = exchange(method, target, p);
						if (method == HttpRequest.HttpMethod.GET) {
							GET_CACHE.put(target, new Object[] { System.currentTimeMillis(), body });
						}
					}
				} catch (HttpException e) {
					error = e;
				} catch (Exception e) {
					error = new HttpException(e.toString(), e);
				}
				final String result = body;
				final HttpException failure = error;
				main.post(new Runnable() {
					@SuppressWarnings("unchecked")
					public void run() {
						try {
							if (failure != null) {
								callBack.onFailure(failure, failure.getMessage());
							} else {
								callBack.onSuccess(new ResponseInfo<T>((T) result));
							}
						} finally {
							IN_FLIGHT.decrementAndGet();
						}
					}
				});
			}
		});
	}

	private static String cached(String url, long expiry) {
		Object[] entry = GET_CACHE.get(url);
		if (entry != null && System.currentTimeMillis() - (Long) entry[0] < expiry) {
			return (String) entry[1];
		}
		return null;
	}

	public static String redirect(String url) {
		String server = System.getProperty("server");
		if (server == null || server.isEmpty()) {
			return url;
		}
		URI u = URI.create(url);
		String rest = u.getRawPath() + (u.getRawQuery() != null ? "?" + u.getRawQuery() : "");
		return server.replaceAll("/+$", "") + rest;
	}

	private static String exchange(HttpRequest.HttpMethod method, String url, RequestParams p) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(15000);
		c.setReadTimeout(15000);
		c.setRequestMethod(method.name());
		for (Map.Entry<String, String> h : p.headers().entrySet()) {
			c.setRequestProperty(h.getKey(), h.getValue());
		}
		String form = p.body();
		if (method != HttpRequest.HttpMethod.GET && form != null) {
			byte[] bytes = form.getBytes(StandardCharsets.UTF_8);
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(bytes);
			}
		}
		int code = c.getResponseCode();
		if (code >= 300) {
			throw new HttpException(code, c.getResponseMessage());
		}
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				b.write(buf, 0, n);
			}
			return b.toString("UTF-8");
		} finally {
			c.disconnect();
		}
	}
}

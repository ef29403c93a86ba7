/* Stand-in for xUtils' RequestParams (see com.lidroid.xutils.HttpUtils): headers, form body, query string. */
package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private final List<String[]> body = new ArrayList<String[]>();
	private final List<String[]> query = new ArrayList<String[]>();

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void addBodyParameter(String name, String value) {
		body.add(new String[] { name, value });
	}

	public void addQueryStringParameter(String name, String value) {
		query.add(new String[] { name, value });
	}

	public Map<String, String> headers() {
		return headers;
	}

	/** The form body, or null when no body parameter was added. */
	public String body() {
		return body.isEmpty() ? null : encode(body);
	}

	/** The query string with its leading separator, or "" when there is none. */
	public String query(char separator) {
		return query.isEmpty() ? "" : separator + encode(query);
	}

	private static String encode(List<String[]> pairs) {
		StringBuilder b = new StringBuilder();
		for (String[] pair : pairs) {
			if (b.length() > 0) {
				b.append('&');
			}
			b.append(URLEncoder.encode(pair[0], StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(pair[1] == null ? "" : pair[1], StandardCharsets.UTF_8));
		}
		return b.toString();
	}
}

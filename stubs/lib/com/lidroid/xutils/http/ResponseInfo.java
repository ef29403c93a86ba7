/* Stand-in for xUtils' ResponseInfo (see com.lidroid.xutils.HttpUtils): the reply body. */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}

/* Stand-in for xUtils' HttpException (see com.lidroid.xutils.HttpUtils): a failed request. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(int status, String message) {
		super(status + " " + message);
	}

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}

package com.evvaza.model;

/**
 * 服务器返回的数据：type 为 SUCCESS 时 content 是数据（JSON 文本），否则是提示
 */
public class ReturnData {

	private String type;
	private String content;

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}
}

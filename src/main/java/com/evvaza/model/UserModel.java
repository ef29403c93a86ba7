package com.evvaza.model;

/**
 * 登录返回的用户信息
 */
public class UserModel {

	private String token;
	private String phone;
	private String name;
	private String amount;
	private String isQuoat;
	private String edu;

	public String getToken() {
		return token;
	}

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}

	public String getAmount() {
		return amount;
	}

	public String getIsQuoat() {
		return isQuoat;
	}

	public String getEdu() {
		return edu;
	}
}

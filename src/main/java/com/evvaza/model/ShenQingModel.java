package com.evvaza.model;

/**
 * 借款申请详情
 */
public class ShenQingModel {

	private String totalPrice;
	private String realMoney;
	private String proMoney;
	private String createDate;
	private String bankId;
	private String statu;

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getRealMoney() {
		return realMoney;
	}

	public String getProMoney() {
		return proMoney;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getBankId() {
		return bankId;
	}

	public String getStatu() {
		return statu;
	}
}

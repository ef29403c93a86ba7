package com.evvaza.model;

/**
 * 借款进度列表中的一条（orderId 为借款id，repayTime 为还款日）
 */
public class DingDanModel {

	private String orderId;
	private String totalPrice;
	private String createDate;
	private String statu;
	private String repayTime;

	public String getOrderId() {
		return orderId;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getStatu() {
		return statu;
	}

	public String getRepayTime() {
		return repayTime;
	}
}

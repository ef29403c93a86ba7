package com.evvaza.model;

/**
 * 下单结果：订单号、订单id、金额
 */
public class ZhifuModel {

	private String sn;
	private String orderId;
	private String price;

	public String getSn() {
		return sn;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPrice() {
		return price;
	}
}

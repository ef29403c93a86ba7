package com.evvaza.model;

/**
 * 商品页选择的规格与数量；cart 为 true 时加入购物车，否则立即购买
 */
public class JiaRuGouWu {

	private String id;
	private String number;
	private String cart;

	public String getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}

	public String getCart() {
		return cart;
	}
}

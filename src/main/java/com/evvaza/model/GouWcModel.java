package com.evvaza.model;

/**
 * 购物车中的一条：一件商品与它的购物车id
 */
public class GouWcModel extends GoodsModel {

	private static final long serialVersionUID = 1L;

	private String shopCartId;

	/** 下单时这一条的购物车id参数名 */
	public String toName(int i) {
		return "carts[" + i + "].shopCartId";
	}

	/** 下单时这一条的数量参数名 */
	public String toValue(int i) {
		return "carts[" + i + "].number";
	}

	public String getShopCartId() {
		return shopCartId;
	}
}

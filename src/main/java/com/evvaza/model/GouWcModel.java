package com.evvaza.model;

import java.io.Serializable;

/**
 * 购物车中的一条
 */
public class GouWcModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shopCartId;
	private String goodId;
	private String goodname;
	private String goodprice;
	private String goodnumber;
	private String attributeList;
	private String coverimg;

	/** 下单时这一条的购物车id参数名 */
	public String toName(int i) {
		return "carts[" + i + "].shopCartId";
	}

	/** 下单时这一条的数量参数名 */
	public String toValue(int i) {
		return "carts[" + i + "].number";
	}

	public void setGoodnumber(String goodnumber) {
		this.goodnumber = goodnumber;
	}

	public String getShopCartId() {
		return shopCartId;
	}

	public String getGoodId() {
		return goodId;
	}

	public String getGoodname() {
		return goodname;
	}

	public String getGoodprice() {
		return goodprice;
	}

	public String getGoodnumber() {
		return goodnumber;
	}

	public String getAttributeList() {
		return attributeList;
	}

	public String getCoverimg() {
		return coverimg;
	}
}

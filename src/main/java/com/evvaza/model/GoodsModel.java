package com.evvaza.model;

import java.io.Serializable;

/**
 * 订单中的商品（购物车中的一条也是它）
 */
public class GoodsModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodId;
	private String goodname;
	private String goodprice;
	private String goodnumber;
	private String attributeList;
	private String coverimg;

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

	public void setGoodnumber(String goodnumber) {
		this.goodnumber = goodnumber;
	}

	public String getAttributeList() {
		return attributeList;
	}

	public String getCoverimg() {
		return coverimg;
	}
}

package com.evvaza.model;

/**
 * 订单中的商品
 */
public class GoodsModel {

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

	public String getAttributeList() {
		return attributeList;
	}

	public String getCoverimg() {
		return coverimg;
	}
}
